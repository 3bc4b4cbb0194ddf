// Stand-in for Minecraft's in-game HUD: its render draws each hotbar item and its overlay.
package net.minecraft;

public class class_329 {
    private final class_310 client;

    public class_329(class_310 client) {
        this.client = client;
    }

    /**
     * Draws only the hotbar items and their overlays, unlike the game's full HUD.
     */
    public void method_1753(class_332 context, class_9779 tickCounter) {
        if (client.field_1724 != null && !client.field_1690.field_1842) {
            int x = context.method_51421() / 2 - 88;
            int y = context.method_51443() - 19;
            for (int i = 0; i < 9; i++) {
                class_1799 stack = client.field_1724.method_31548().method_5438(i);
                context.method_51427(stack, x + i * 20, y);
                context.method_51431(client.field_1772, stack, x + i * 20, y);
            }
        }
    }
}
