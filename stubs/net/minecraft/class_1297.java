// Stand-in for Minecraft's Entity (class_1297): a UUID, a name, its age in ticks, and whether its name label is hidden.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_2561 name;
    private final UUID uuid;
    public int field_6012;
    /** Stands for all that hides the label: invisibility, team settings, range, or being the local player in third person. */
    public boolean nameHidden;

    public class_1297(String name, UUID uuid) {
        this.name = class_2561.method_43470(name);
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return name;
    }

    public class_2561 method_5476() {
        return name;
    }
}
