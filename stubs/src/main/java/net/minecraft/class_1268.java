// Stand-in for Minecraft's hand: only the main hand.
package net.minecraft;

public enum class_1268 {
    field_5808
}
