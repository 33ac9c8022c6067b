// Stand-in for Minecraft's DataComponentTypes (class_9334); a component type is its value's class here.
package net.minecraft;

public class class_9334 {
    public static final Class<class_1844> field_49651 = class_1844.class;
}
