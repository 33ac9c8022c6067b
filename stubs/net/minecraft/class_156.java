// Stand-in for Minecraft's Util (class_156); class_158 is the operating system, which here prints a URL it opens.
package net.minecraft;

public class class_156 {
    public static class_158 method_668() {
        return new class_158();
    }

    public static class class_158 {
        public void method_670(String url) {
            System.out.println("[open url] " + url);
        }
    }
}
