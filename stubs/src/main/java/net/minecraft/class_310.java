// Stand-in for Minecraft's client (MinecraftClient): the running instance and what the mod reads of it.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_636 field_1761 = new class_636();
    public class_315 field_1690 = new class_315();
    public class_327 field_1772 = new class_327();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }
}
