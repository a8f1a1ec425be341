// Stand-in.
package net.minecraft.util;

public class Mth {
    public static float sin(float radians) { return (float) Math.sin(radians); }
    public static float cos(float radians) { return (float) Math.cos(radians); }
}
