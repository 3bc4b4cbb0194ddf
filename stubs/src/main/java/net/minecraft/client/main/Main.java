// Stand-in for Minecraft's main class: with the loader agent, it ticks a player once, renders one
// HUD frame and prints the clicks and draws recorded.
package net.minecraft.client.main;

import net.minecraft.*;

public class Main {
    public static void main(String[] args) {
        class_310 client = new class_310();
        class_746 player = new class_746(new class_1937(true));
        client.field_1724 = player;

        class_1792 bread = new class_1792("bread", 64, 0);
        class_1661 inventory = player.inventory;
        inventory.selected = 2;
        inventory.slots[2] = new class_1799(bread, 10, 0);
        inventory.slots[20] = new class_1799(bread, 64, 0);
        inventory.slots[30] = new class_1799(bread, 32, 0);
        inventory.slots[0] = new class_1799(new class_1792("iron_pickaxe", 1, 250), 1, 100);
        inventory.slots[39] = new class_1799(new class_1792("iron_helmet", 1, 165), 1, 0);
        inventory.slots[38] = new class_1799(new class_1792("iron_chestplate", 1, 240), 1, 200);
        inventory.slots[36] = new class_1799(new class_1792("iron_boots", 1, 195), 1, 100);

        // Ticks the player only once, whereas the game's main starts its full client loop.
        player.method_5773();
        class_332 context = new class_332(480, 270);
        new class_329(client).method_1753(context, new class_9779());

        client.field_1761.clicks.forEach(System.out::println);
        context.draws.forEach(System.out::println);
    }
}
