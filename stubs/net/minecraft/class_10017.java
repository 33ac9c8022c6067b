// Stand-in for Minecraft's EntityRenderState (class_10017): the name shown above the entity.
package net.minecraft;

public class class_10017 {
    public class_2561 field_53337;
}
