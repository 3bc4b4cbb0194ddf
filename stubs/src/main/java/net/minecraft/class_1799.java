// Stand-in for Minecraft's item stack: an item, a count and its components, the damage taken and a
// custom name.
package net.minecraft;

import java.util.Objects;

public record class_1799(class_1792 item, int count, int damage, String name) {
    /**
     * EMPTY's item is null here, whereas the game's empty stack holds air.
     */
    public static final class_1799 EMPTY = new class_1799(null, 0, 0);

    public class_1799(class_1792 item, int count, int damage) { this(item, count, damage, null); }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.item == b.item && a.damage == b.damage && Objects.equals(a.name, b.name);
    }

    public boolean method_7960() { return item == null || count <= 0; }
    public int method_7947() { return count; }
    public int method_7914() { return item.maxCount(); }
    public boolean method_7963() { return item.maxDamage() > 0; }
    public int method_7936() { return item.maxDamage(); }
    public int method_7919() { return damage; }
    public class_1792 method_7909() { return item; }
    public boolean method_31574(class_1792 other) { return item == other; }
}
