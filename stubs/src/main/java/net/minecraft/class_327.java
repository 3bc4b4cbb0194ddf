// Stand-in for Minecraft's text renderer: a plain width of six pixels per character.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
