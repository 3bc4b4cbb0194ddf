/*
 * Draws an extra row of four equipment slots to the right of the hotbar once class_329's
 * method_1753 has finished. For each class_1304 slot, in a fixed order, it draws a background
 * sprite. When the equipped stack is non-empty and method_7963() is true, it also draws the item
 * and a small right-aligned durability number in the slot's corner. The number reads MAX at zero
 * damage and otherwise shows the remaining durability, coloured by the remaining percentage.
 */
package name.modid.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.joml.Matrix3x2fStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class ArmorHudMixin {

    // 快捷栏选中框贴图，用作盔甲槽背景
    private static final class_2960 SLOT_SPRITE = class_2960.method_60656("hud/hotbar_selection");

    /**
     * Injecting at TAIL means this runs after the rest of method_1753 has drawn, so these slots
     * are painted over it.
     */
    @Inject(method = "method_1753", at = @At("TAIL"))
    private void renderArmorHud(class_332 guiGraphics, class_9779 deltaTracker, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // 玩家不存在或 HUD 隐藏时不绘制
        if (client.field_1724 == null || client.field_1690.field_1842) return;

        int screenWidth = guiGraphics.method_51421();
        int screenHeight = guiGraphics.method_51443();

        // 坐标：快捷栏右侧，X 为 screenWidth / 2 + 95
        int xBase = (screenWidth / 2) + 95;
        int yBase = screenHeight - 22;

        class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

        for (int i = 0; i < slots.length; i++) {
            // Slots are 20 apart while each sprite is 22 wide, so neighbours overlap by 2; on a
            // 400-wide screen they start at 295, 315, 335 and 355.
            int x = xBase + (i * 20);

            // 传入 RenderPipeline 参数绘制槽位背景
            guiGraphics.method_52706(class_10799.field_56883, SLOT_SPRITE, x, yBase, 22, 22);

            // 获取装备并使用 method_7963() 判断是否为耐久物品
            class_1799 stack = client.field_1724.method_6118(slots[i]);
            if (!stack.method_7960() && stack.method_7963()) {
                guiGraphics.method_51427(stack, x + 3, yBase + 3);
                renderDurabilityText(guiGraphics, client.field_1772, stack, x, yBase);
            }
        }
    }

    private void renderDurabilityText(class_332 guiGraphics, class_327 font, class_1799 stack, int x, int y) {
        int maxDamage = stack.method_7936();
        int currentDurability = maxDamage - stack.method_7919();
        double percent = (double) currentDurability / maxDamage * 100.0;

        String text = (stack.method_7919() == 0) ? "MAX" : String.valueOf(currentDurability);
        // Above 50 percent picks the first colour, above 25 the second, otherwise the third; max
        // 250 with 200 damage leaves 50, which is 20 percent and picks the third.
        int color = (percent > 50) ? 0xFF55FF55 : (percent > 25) ? 0xFFFFFF55 : 0xFFFF5555;

        Matrix3x2fStack pose = guiGraphics.method_51448();
        // The translate and scale apply only until popMatrix below, so later HUD drawing keeps its
        // own scale.
        pose.pushMatrix();
        pose.translate(x + 18.5f, y + 14.5f);
        pose.scale(0.45f, 0.45f);

        int textWidth = font.method_1727(text);
        guiGraphics.method_51433(font, text, -textWidth, 0, color, true);

        pose.popMatrix();
    }
}
