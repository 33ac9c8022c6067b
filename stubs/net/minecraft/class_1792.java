// Stand-in for Minecraft's Item (class_1792); the item registry (class_7923) makes each one for its id's path.
package net.minecraft;

public class class_1792 {
    final String path;

    class_1792(String path) {
        this.path = path;
    }
}
