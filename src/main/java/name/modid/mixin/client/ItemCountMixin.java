/*
 * Replaces the stack-count text for stackable items held in the local player's inventory with the
 * total of that item across the whole inventory. It runs at the head of class_332's method_51431,
 * the same point ItemDecorationMixin uses, and the two split the work by method_7963(). Totals of
 * 1000 or more are shortened with a K suffix. The text is drawn small and right-aligned at the
 * item's lower-right corner.
 */
package name.modid.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_332.class)
public class ItemCountMixin {

    /**
     * Shares this injection point with ItemDecorationMixin and leaves stacks where method_7963()
     * is true to it. Any inventory stack with method_7914() above 1 is cancelled, even if nothing
     * is drawn.
     */
    @Inject(method = "method_51431(Lnet/minecraft/class_327;Lnet/minecraft/class_1799;II)V", at = @At("HEAD"), cancellable = true)
    private void onRenderItemCount(class_327 font, class_1799 stack, int x, int y, CallbackInfo ci) {
        if (stack.method_7960()) return;

        // 1. 如果是耐久物品，不显示堆叠数（交给 ItemDecorationMixin 处理）
        if (stack.method_7963()) return;

        // 2. 只要物品可堆叠到 > 1（如 64, 16 等），就接管渲染
        if (stack.method_7914() > 1) {
            class_310 client = class_310.method_1551();
            int totalCount = 0;
            boolean inInventory = false;

            // 遍历背包获取真实总数
            if (client.field_1724 != null) {
                for (int i = 0; i < client.field_1724.method_31548().method_5439(); i++) {
                    class_1799 invStack = client.field_1724.method_31548().method_5438(i);
                    // This is an identity comparison: only a stack object that itself sits in an
                    // inventory slot counts, so an equal copy shown elsewhere falls back to
                    // default rendering.
                    if (invStack == stack) inInventory = true;

                    // Sums every slot holding the same item, including the one being drawn, so a
                    // hotbar stack of 10 plus 30 in the backpack shows 40.
                    if (!invStack.method_7960() && invStack.method_31574(stack.method_7909())) {
                        totalCount += invStack.method_7947();
                    }
                }
            }

            // 非背包物品（如箱子里的）交给默认渲染
            if (!inInventory) return;

            // 总数 > 1 时显示数量
            if (totalCount > 1) {
                String countText = formatCount(totalCount);

                Matrix3x2fStack pose = ((class_332)(Object)this).method_51448();
                pose.pushMatrix();

                float scale = 0.63f;

                // 位置：物品右下角 (x + 15.8, y + 11)
                pose.translate(x + 15.8f, y + 11f);
                pose.scale(scale, scale);

                // 绘制文本 (右对齐)
                int textWidth = font.method_1727(countText);
                ((class_332)(Object)this).method_51433(font, countText, -textWidth, 0, 0xFFFFFFFF, true);

                pose.popMatrix();
            }

            ci.cancel(); // 拦截，防止默认渲染
        }
    }

    private String formatCount(int count) {
        if (count >= 1000) {
            float kCount = (float) count / 1000;
            // 1500 gives "1.5K", 2000 gives "2K", and counts under 1000 are printed unchanged.
            if (count % 1000 == 0) return String.format("%.0fK", kCount);
            else return String.format("%.1fK", kCount);
        }
        return String.valueOf(count);
    }
}
