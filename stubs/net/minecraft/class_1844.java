// Stand-in for Minecraft's potion contents (class_1844); method_57397() gives its effects.
package net.minecraft;

public record class_1844(Iterable<class_1293> method_57397) {
}
