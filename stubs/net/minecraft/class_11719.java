// Stand-in for Minecraft's text font (class_11719); class_11721 is a font resource named by its id.
package net.minecraft;

public interface class_11719 {
    record class_11721(class_2960 id) implements class_11719 {
    }
}
