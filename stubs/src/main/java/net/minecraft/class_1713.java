// Stand-in for Minecraft's slot action type: only PICKUP.
package net.minecraft;

public enum class_1713 {
    field_7790;

    @Override
    public String toString() {
        return "PICKUP";
    }
}
