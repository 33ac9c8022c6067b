// Stand-in for Minecraft's ButtonWidget (class_4185), which is its own builder here: a label, a place, and an
// action run when it is pressed.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    public class_2561 message;
    public int x;
    public int y;
    public int width;
    public int height;
    private final Consumer<class_4185> onPress;

    class_4185(class_2561 message, Consumer<class_4185> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new class_4185(message, onPress);
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    /** Press. */
    public void method_25306() {
        onPress.accept(this);
    }
}
