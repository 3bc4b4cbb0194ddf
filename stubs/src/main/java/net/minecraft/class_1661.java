// Stand-in for Minecraft's player inventory: 41 slots (0-8 hotbar, 36-39 armour feet to head, 40
// offhand) and the selected one.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1799[] slots = new class_1799[41];
    public int selected;

    public class_1661() {
        Arrays.fill(slots, class_1799.EMPTY);
    }

    public int method_67532() {
        return selected;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public int method_5439() {
        return slots.length;
    }
}
