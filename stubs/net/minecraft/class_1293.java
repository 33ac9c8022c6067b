// Stand-in for Minecraft's StatusEffectInstance (class_1293): method_5579() its effect, method_5578() its
// amplifier (0 for level I).
package net.minecraft;

public record class_1293(class_6880<class_1291> method_5579, int method_5578) {
}
