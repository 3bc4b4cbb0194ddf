// Stand-in for Minecraft's player: its inventory, its own and its open screen handler, and its
// world. Its tick does nothing of its own here.
package net.minecraft;

public class class_1657 {
    public final class_1661 inventory = new class_1661();
    public final class_1703 field_7498 = new class_1703();
    public class_1703 field_7512 = field_7498;
    public final class_1937 world;

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(inventory.method_67532());
    }

    public class_1799 method_6118(class_1304 slot) {
        return inventory.slots[39 - slot.ordinal()];
    }

    public void method_5773() {
    }
}
