// Stand-in for Minecraft's MinecraftClient (class_310): the local player, the open screen, and the tasks
// handed to the client thread (run by the stand-in game on its next tick).
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    /** The open screen, or null. */
    public class_437 field_1755;
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22789 = 320;
            screen.field_22790 = 240;
            screen.field_22793 = field_1772;
            screen.children.clear();
            screen.method_25426();
        }
    }
}
