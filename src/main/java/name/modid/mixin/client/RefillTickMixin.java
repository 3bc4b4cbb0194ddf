/*
 * Runs at the start of every class_1657 method_5773 call, but acts only for client.field_1724 in a
 * world whose method_8608() is true. It asks AutoRefillHandler to top up the stack in
 * class_1268.field_5808 when that stack is stackable and below its maximum. Each call moves at
 * most one stack, so filling continues on later calls until the condition stops holding.
 */
package name.modid.mixin.client;

import name.modid.AutoRefillHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1657.class)
public class RefillTickMixin {

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        // 仅在客户端世界中执行
        if (!player.method_73183().method_8608()) return;

        class_310 client = class_310.method_1551();
        if (player != client.field_1724) return;

        class_1799 stack = player.method_5998(class_1268.field_5808);

        // 仅针对耗材：可堆叠物品，且当前数量小于最大堆叠
        if (!stack.method_7960() && stack.method_7914() > 1) {
            if (stack.method_7947() < stack.method_7914()) {
                AutoRefillHandler.tryClientRefill(client, stack.method_7909());
            }
        }
    }
}
