package name.modid;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_636;
import net.minecraft.class_746;

/**
 * 自动补充逻辑处理器
 */
@Environment(EnvType.CLIENT)
public class AutoRefillHandler {

    /**
     * Moves at most one matching stack into the selected slot per call, using three clicks. Does
     * nothing if field_1724 or field_1761 is null, or while another container than field_7498 is
     * open.
     */
    public static void tryClientRefill(class_310 client, class_1792 itemToRefill) {
        class_746 player = client.field_1724;
        class_636 interactionManager = client.field_1761;

        if (player == null || interactionManager == null) return;
        // 打开箱子等其他容器时不补充
        if (player.field_7512 != player.field_7498) return;

        class_1661 inventory = player.method_31548();
        int selectedSlot = inventory.method_67532();
        class_1799 heldStack = inventory.method_5438(selectedSlot);

        // 手持槽为空或未满时才补充
        if (heldStack.method_7960() || heldStack.method_7947() < heldStack.method_7914()) {
            // Scans from index 0 upward, so the lowest matching slot wins. The selected slot is
            // skipped so it is never paired with itself.
            for (int i = 0; i < inventory.method_5439(); i++) {
                if (i == selectedSlot) continue;

                class_1799 invStack = inventory.method_5438(i);
                if (!invStack.method_7960() && invStack.method_31574(itemToRefill)
                        && (heldStack.method_7960() || class_1799.method_31577(heldStack, invStack))) {
                    // 执行交换逻辑 (SlotActionType.PICKUP)
                    // 转换索引为 GUI 容器索引
                    int sourceSlot = convertToScreenSlot(i);
                    int targetSlot = convertToScreenSlot(selectedSlot);

                    // 发送给服务端进行交换
                    // 拿起 -> 放到快捷栏 -> 剩余放回原槽
                    interactionManager.method_2906(player.field_7512.field_7763, sourceSlot, 0, class_1713.field_7790, player);
                    interactionManager.method_2906(player.field_7512.field_7763, targetSlot, 0, class_1713.field_7790, player);
                    interactionManager.method_2906(player.field_7512.field_7763, sourceSlot, 0, class_1713.field_7790, player);

                    // Stop after the first match so one call moves only one slot.
                    return;
                }
            }
        }
    }

    /**
     * Example: index 3 becomes 39, index 20 stays 20, armour index 36 (feet) becomes 8 and the
     * offhand, index 40, becomes 45.
     */
    private static int convertToScreenSlot(int invIndex) {
        // GUI 内库索引: 5-8(盔甲), 9-35(背包), 36-44(快捷栏), 45(副手)
        // 玩家 Inventory 索引: 0-8(快捷栏), 9-35(背包), 36-39(盔甲), 40(副手)
        if (invIndex < 9) return 36 + invIndex; // 快捷栏转换
        if (invIndex == 40) return 45; // 副手
        if (invIndex > 35) return 44 - invIndex; // 盔甲: 脚 36 -> 8, 头 39 -> 5
        return invIndex; // 背包索引一致
    }
}
