// Stand-in for Minecraft's draw context: no pixels; each draw is recorded as one line (what, its
// position after the pose matrix, its colour) in `draws`.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    public final List<String> draws = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public Matrix3x2fStack method_51448() {
        return pose;
    }

    public void method_52706(String pipeline, class_2960 sprite, int x, int y, int width, int height) {
        record("sprite " + sprite + " " + width + "x" + height, x, y, 0xFFFFFFFF);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) record("item " + stack.method_7909().name(), x, y, 0xFFFFFFFF);
    }

    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        record("text " + text, x, y, color);
    }

    /**
     * Draws only the count, never the durability bar or cooldown that the game's stack overlay
     * also draws.
     */
    public void method_51431(class_327 font, class_1799 stack, int x, int y) {
        if (stack.method_7960() || stack.method_7947() == 1) return;
        String count = String.valueOf(stack.method_7947());
        method_51433(font, count, x + 17 - font.method_1727(count), y + 9, 0xFFFFFFFF, true);
    }

    private void record(String what, int x, int y, int color) {
        Vector2f at = pose.transformPosition(x, y, new Vector2f());
        draws.add(String.format("%s at %.1f,%.1f colour %08X", what, at.x, at.y, color));
    }
}
