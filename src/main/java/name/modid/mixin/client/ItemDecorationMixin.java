/*
 * Takes over the item decoration drawing in class_332's method_51431 for non-empty stacks whose
 * method_7963() is true. For those stacks it draws the remaining durability, or MAX at zero
 * damage, in a colour picked by the remaining percentage. Every other stack returns untouched,
 * leaving it to ItemCountMixin or the default code.
 */
package name.modid.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_332.class)
public class ItemDecorationMixin {

    @Inject(method = "method_51431(Lnet/minecraft/class_327;Lnet/minecraft/class_1799;II)V", at = @At("HEAD"), cancellable = true)
    private void onRenderItemDecorations(class_327 font, class_1799 stack, int x, int y, CallbackInfo ci) {
        if (stack.method_7960() || !stack.method_7963()) return;

        int maxDamage = stack.method_7936();
        int currentDurability = maxDamage - stack.method_7919();
        // Remaining share as a percentage: max 100 with 60 damage gives 40.0, which is not above
        // 50 but is above 25, so it picks the middle colour below.
        double percent = (double) currentDurability / maxDamage * 100.0;

        // MAX 或剩余值
        String text = (stack.method_7919() == 0) ? "MAX" : String.valueOf(currentDurability);

        // 颜色逻辑
        int color = (percent > 50) ? 0xFF55FF55 : (percent > 25) ? 0xFFFFFF55 : 0xFFFF5555;

        Matrix3x2fStack pose = ((class_332)(Object)this).method_51448();
        pose.pushMatrix();

        // 位置：放在物品右下角以容纳 "999"
        // 物品中心是 x+8, y+8。为了让缩放后的文字不出界，将其定在 (x+16.5, y+11.5)
        pose.translate(x + 16.5f, y + 11.5f);
        pose.scale(0.57f, 0.6f);

        int textWidth = font.method_1727(text);
        // 因为原点在物品右下角边缘，所以文字需要向左移动自己的宽度
        ((class_332)(Object)this).method_51433(font, text, -textWidth, 0, color, true);

        pose.popMatrix();
        // Cancelling returns before the target method's own body runs for this stack.
        ci.cancel();
    }
}
