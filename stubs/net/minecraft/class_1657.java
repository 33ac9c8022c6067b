// Stand-in for Minecraft's PlayerEntity (class_1657): an inventory, the armour worn, and messages to the player.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

public class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661();
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1657(String name, UUID uuid) {
        super(name, uuid);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    /** Prints the message, marked as action bar where overlay is true. */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }
}
