// Stand-in for Minecraft's Style (class_2583): a colour (a class_124 or an RGB Integer), bold, and a font.
package net.minecraft;

public record class_2583(Object color, boolean bold, class_11719 font) {
    public static final class_2583 field_24360 = new class_2583(null, false, null);

    public class_2583 method_27704(class_11719 font) {
        return new class_2583(color, bold, font);
    }

    public class_2583 method_10977(class_124 color) {
        return new class_2583(color, bold, font);
    }
}
