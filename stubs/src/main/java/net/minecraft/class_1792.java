// Stand-in for Minecraft's item: its name, max stack count and max damage (0: not damageable).
package net.minecraft;

public record class_1792(String name, int maxCount, int maxDamage) {
}
