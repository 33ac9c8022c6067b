// Stand-in for Minecraft's Text (class_2561): a chat text component.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text, null);
    }

    /** Shown as its key's text in the mods' en_us lang files, or as the key where none holds it. */
    static class_5250 method_43471(String key) {
        return new class_5250(null, key);
    }

    static class_5250 method_43473() {
        return new class_5250("", null);
    }

    class_5250 method_27661();

    String getString();
}
