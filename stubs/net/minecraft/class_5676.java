// Stand-in for Minecraft's CyclingButtonWidget (class_5676), which is its own builder here: a press moves to the
// next value, wrapping, and calls back; its label reads "label: value".
package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_5676<T> extends class_4185 {
    private final Function<T, class_2561> valueText;
    private final Supplier<T> initial;
    private List<T> values;
    private T value;
    private class_2561 label;
    private BiConsumer<class_5676<T>, T> callback;

    private class_5676(Function<T, class_2561> valueText, Supplier<T> initial) {
        super(null, null);
        this.valueText = valueText;
        this.initial = initial;
    }

    public static <T> class_5676<T> method_75345(Function<T, class_2561> valueText, Supplier<T> initial) {
        return new class_5676<>(valueText, initial);
    }

    public static class_5676<Boolean> method_32614(boolean initial) {
        return method_75345((Boolean on) -> class_2561.method_43470(on ? "ON" : "OFF"), () -> initial).method_32620(List.of(true, false));
    }

    public class_5676<T> method_32620(Collection<T> values) {
        this.values = List.copyOf(values);
        return this;
    }

    /** Tooltip: this stand-in has no mouse to hover with, so it is not shown. */
    public class_5676<T> method_32618(Function<T, class_7919> tooltip) {
        return this;
    }

    public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 label, BiConsumer<class_5676<T>, T> callback) {
        method_46434(x, y, width, height);
        this.label = label;
        this.callback = callback;
        show(initial.get());
        return this;
    }

    private void show(T value) {
        this.value = value;
        message = label.method_27661().method_27693(": ").method_10852(valueText.apply(value));
    }

    @Override
    public void method_25306() {
        show(values.get((values.indexOf(value) + 1) % values.size()));
        callback.accept(this, value);
    }
}
