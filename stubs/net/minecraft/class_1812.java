// Stand-in for Minecraft's PotionItem (class_1812).
package net.minecraft;

public class class_1812 extends class_1792 {
    class_1812(String path) {
        super(path);
    }
}
