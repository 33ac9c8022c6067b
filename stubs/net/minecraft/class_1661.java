// Stand-in for Minecraft's PlayerInventory (class_1661): 36 slots.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1799[] slots = new class_1799[36];

    {
        Arrays.fill(slots, class_1799.field_8037);
    }

    /**
     * 36 here; Minecraft's adds armour and offhand.
     */
    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }
}
