// Stand-in for Minecraft's Entity (class_1297): a UUID, a name, and its age in ticks.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_2561 name;
    private final UUID uuid;
    public int field_6012;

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
