// Stand-in for Minecraft's ItemStack (class_1799): an item and its components, keyed by component type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 item;
    public final Map<Class<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    /**
     * Null for the empty stack here; Minecraft's gives air.
     */
    public class_1792 method_7909() {
        return item;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public boolean method_7960() {
        return item == null;
    }

    public <T> T method_58694(Class<T> type) {
        return type.cast(components.get(type));
    }
}
