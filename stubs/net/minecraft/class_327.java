// Stand-in for Minecraft's TextRenderer (class_327): only handed on.
package net.minecraft;

public class class_327 {
}
