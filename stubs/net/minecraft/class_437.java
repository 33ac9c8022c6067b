// Stand-in for Minecraft's Screen (class_437): a title and the widgets added to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 title;
    public final List<class_4185> children = new ArrayList<>();
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** Init: run by class_310.method_1507 once the size is set. */
    protected void method_25426() {
    }

    /** Render: draws each widget's label. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        children.forEach(widget -> context.method_27534(field_22793, widget.message, widget.x + widget.width / 2, widget.y, -1));
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    public <T extends class_4185> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }
}
