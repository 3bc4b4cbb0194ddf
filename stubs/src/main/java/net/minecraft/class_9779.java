// Stand-in for Minecraft's render tick counter, which the mod only passes on.
package net.minecraft;

public class class_9779 {
}
