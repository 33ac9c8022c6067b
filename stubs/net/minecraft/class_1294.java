// Stand-in for Minecraft's StatusEffects (class_1294): instant health, strength, speed.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5915 = new class_6880<>(new class_1291()),
            field_5910 = new class_6880<>(new class_1291()), field_5904 = new class_6880<>(new class_1291());
}
