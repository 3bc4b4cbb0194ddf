// Stand-in for Minecraft's screen handler: only its sync id.
package net.minecraft;

public class class_1703 {
    public int field_7763;
}
