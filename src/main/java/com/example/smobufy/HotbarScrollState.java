/*
 * Static state carried between render frames for the gliding hotbar selection frame.
 */
package com.example.smobufy;

public class HotbarScrollState {
    public static float visualSlot;
    public static long prevRenderTime = -1;
    public static int savedSelected = -1;
}
