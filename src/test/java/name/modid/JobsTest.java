/*
 * Drives the stub game's HUD render, stack overlay and player tick, and checks the draw and click
 * lines that the stubs record. setUp gives each test a fresh client and a player in a client
 * world, set as that client's player; the client constructor also makes it the static instance.
 * The helpers return the shared lists context.draws and client.field_1761.clicks. These keep
 * growing across calls within one test, so later asserts either index past earlier entries or
 * check the whole list.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs with the loader agent, so the game's own methods run with the mixins applied. */
class JobsTest {
    static final class_1792 BREAD = new class_1792("bread", 64, 0);
    /**
     * Stacks to one with 100 durability, so damage 0, 50 and 75 leave 100, 50 and 25, which are
     * drawn as MAX, 50 and 25 below.
     */
    static final class_1792 PICKAXE = new class_1792("pickaxe", 1, 100);

    class_310 client;
    class_746 player;
    /**
     * At 480 by 270, the stub hotbar row starts at x 152 (480 / 2 - 88) and y 251 (270 - 19).
     */
    class_332 context = new class_332(480, 270);

    @BeforeEach
    void setUp() {
        client = new class_310();
        player = new class_746(new class_1937(true));
        client.field_1724 = player;
    }

    static class_1799 stack(class_1792 item, int count) {
        return new class_1799(item, count, 0);
    }

    List<String> renderHud() {
        new class_329(client).method_1753(context, new class_9779());
        return context.draws;
    }

    List<String> overlay(class_1799 stack) {
        // The stub draws a plain count at x + 17 - 6 per character and y + 9, so a two-digit count
        // at 100,100 lands at 105,109.
        context.method_51431(client.field_1772, stack, 100, 100);
        return context.draws;
    }

    List<String> tick(class_746 ticking) {
        ticking.method_5773();
        // Returns every click recorded so far in the test, not just this tick's; one refill
        // records three clicks.
        return client.field_1761.clicks;
    }

    @Test
    void startLogsHello() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer; the finally block restores stderr even if
        // onInitialize throws.
        System.setErr(new PrintStream(out, true));
        try {
            new ItemDurabilityMod().onInitialize();
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString().contains("INFO item-durability-mod - Hello Fabric world!"));
    }

    @Test
    void armourHudDrawsSlotsPiecesAndNumbers() {
        // Slots 39 to 36 hold head to feet; the bread in 37 is not damageable, and hotbar slots
        // 0-8 stay empty, so the stub's hotbar loop records nothing.
        player.inventory.slots[39] = new class_1799(PICKAXE, 1, 0);
        player.inventory.slots[38] = new class_1799(PICKAXE, 1, 50);
        player.inventory.slots[37] = stack(BREAD, 1);
        player.inventory.slots[36] = new class_1799(PICKAXE, 1, 75);
        List<String> draws = renderHud();
        for (int i = 0; i < 4; i++) {
            // Slot backgrounds step by 20 from x 335 at y 248, giving 335, 355, 375 and 395.
            assertTrue(draws.contains("sprite minecraft:hud/hotbar_selection 22x22 at " + (335 + 20 * i) + ".0,248.0 colour FFFFFFFF"));
        }
        assertTrue(draws.contains("item pickaxe at 338.0,251.0 colour FFFFFFFF"));
        assertTrue(draws.contains("text MAX at 345.4,262.5 colour FF55FF55"));
        assertTrue(draws.contains("text 50 at 368.1,262.5 colour FFFFFF55"));
        assertTrue(draws.contains("text 25 at 408.1,262.5 colour FFFF5555"));
        assertEquals(10, draws.size());
    }

    @Test
    void noArmourHudWhenHiddenOrNoPlayer() {
        player.inventory.slots[39] = new class_1799(PICKAXE, 1, 0);
        client.field_1690.field_1842 = true;
        assertEquals(List.of(), renderHud());
        // The hide flag is reset, so this case checks only the missing player.
        client.field_1724 = null;
        client.field_1690.field_1842 = false;
        assertEquals(List.of(), renderHud());
    }

    @Test
    void durabilityOverlayReplacesCount() {
        // Damageable even though it stacks to 64, so at count 2 the overlay shows durability
        // instead of the count.
        class_1792 stackableTool = new class_1792("tool", 64, 100);
        overlay(new class_1799(stackableTool, 2, 50));
        overlay(new class_1799(PICKAXE, 1, 75));
        overlay(new class_1799(PICKAXE, 1, 0));
        assertEquals(List.of("text 50 at 109.7,111.5 colour FFFFFF55", "text 25 at 109.7,111.5 colour FFFF5555",
                "text MAX at 106.2,111.5 colour FF55FF55"), context.draws);
    }

    @Test
    void countOverlayShowsInventoryTotal() {
        player.inventory.slots[0] = stack(BREAD, 10);
        player.inventory.slots[30] = stack(BREAD, 20);
        // Slots 0 and 30 hold 10 and 20 bread, so the total is 30.
        assertEquals(List.of("text 30 at 108.2,111.0 colour FFFFFFFF"), overlay(player.inventory.slots[0]));
        // A stack that is not in the inventory keeps the stub's plain count at 105,109 (100 + 17 -
        // 12, 100 + 9); index 1 skips the draw above.
        assertEquals("text 32 at 105.0,109.0 colour FFFFFFFF", overlay(stack(BREAD, 32)).get(1));
    }

    @Test
    void countOverlayFormatsTotals() {
        for (int total : new int[] {999, 2000, 1500, 1}) {
            // Each total gets its own item, so totals never merge, and slot 0 is overwritten on
            // each pass; a total of 1 draws nothing, which leaves three lines.
            overlay(player.inventory.slots[0] = stack(new class_1792("item" + total, 64, 0), total));
        }
        assertEquals(List.of("999", "2K", "1.5K"), context.draws.stream().map(draw -> draw.split(" ")[1]).toList());
    }

    @Test
    void refillClicksLowestOtherSlotAsScreenSlot() {
        // Sync id 7 belongs to the player's own screen handler, so every click carries it.
        player.field_7512.field_7763 = 7;
        player.inventory.selected = 2;
        hold(player, 10);
        // Clicks source slot 20, then hotbar slot 2 as screen slot 38 (36 + 2), then slot 20
        // again.
        assertEquals(List.of("click sync 7 slot 20 button 0 PICKUP", "click sync 7 slot 38 button 0 PICKUP",
                "click sync 7 slot 20 button 0 PICKUP"), tick(player));
        player.inventory.slots[4] = stack(BREAD, 5);
        // Slot 4 now matches too and is lower than 20, so it is used, as screen slot 40 (36 + 4);
        // index 3 is this tick's first click.
        assertEquals("click sync 7 slot 40 button 0 PICKUP", tick(player).get(3));
        class_1792 pumpkin = new class_1792("carved_pumpkin", 64, 0);
        player.inventory.slots[2] = stack(pumpkin, 10);
        // Head slot 39 and offhand slot 40 share one pumpkin stack; 39 is lower, so it is used, as
        // screen slot 5.
        player.inventory.slots[39] = player.inventory.slots[40] = stack(pumpkin, 1);
        assertEquals("click sync 7 slot 5 button 0 PICKUP", tick(player).get(6));
        player.inventory.slots[39] = class_1799.EMPTY;
        // With the head empty, offhand slot 40 is used, as screen slot 45.
        assertEquals("click sync 7 slot 45 button 0 PICKUP", tick(player).get(9));
    }

    @Test
    void noRefillWhenFullOtherPlayerServerWorldContainerOrNoSource() {
        // Each empty assert covers the whole click list, so every case before it must also have
        // clicked nothing.
        hold(player, 10);
        // A player that is not the client's own gets no refill.
        assertEquals(List.of(), tick(hold(new class_746(new class_1937(true)), 10)));
        // A client player in a non-client world gets none either.
        client.field_1724 = hold(new class_746(new class_1937(false)), 10);
        assertEquals(List.of(), tick(client.field_1724));
        // A full stack of 64 needs no refill.
        client.field_1724 = hold(player, 64);
        assertEquals(List.of(), tick(player));
        // An open screen handler other than the player's own blocks refills.
        hold(player, 10).field_7512 = new class_1703();
        assertEquals(List.of(), tick(player));
        player.field_7512 = player.field_7498;
        // A custom name keeps the source from matching the unnamed held bread.
        player.inventory.slots[20] = new class_1799(BREAD, 5, 0, "named");
        assertEquals(List.of(), tick(player));
        player.inventory.slots[20] = stack(PICKAXE, 1);
        assertEquals(List.of(), tick(player));
    }

    /**
     * Puts the given count of bread in the selected slot and 5 bread in slot 20 as the refill
     * source, and returns the holder for chaining.
     */
    static class_746 hold(class_746 holder, int count) {
        holder.inventory.slots[holder.inventory.selected] = stack(BREAD, count);
        holder.inventory.slots[20] = stack(BREAD, 5);
        return holder;
    }
}
