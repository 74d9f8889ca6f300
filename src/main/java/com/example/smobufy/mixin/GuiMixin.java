/*
 * Makes the hotbar highlight glide between slots. Before the hotbar draws, the code moves a shared
 * fractional visual slot toward the real selected slot. It then writes the rounded visual slot
 * into the inventory's selected index, so the highlight draws there. After drawing, the real index
 * is restored from a saved copy.
 */
package com.example.smobufy.mixin;

import com.example.smobufy.HotbarScrollState;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Inventory;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GuiMixin {

    @Shadow @Final protected Minecraft minecraft;

    /**
     * Exponential easing rate per second: each frame closes a fraction 1 - exp(-18 * seconds) of
     * the remaining gap.
     */
    @Unique private static final float LERP_SPEED = 18.0f;
    /**
     * Caps the elapsed time at 50 ms, so a long stall between frames still moves the highlight by
     * only one capped step.
     */
    @Unique private static final double MAX_DT    = 0.05;

    @Inject(method = "renderItemHotbar(Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/client/DeltaTracker;)V",
            at = @At("HEAD"))
    private void smobufy$hotbarHead(GuiGraphics gg, DeltaTracker dt, CallbackInfo ci) {
        // Setting -1 tells the RETURN hook there is nothing to restore.
        if (minecraft.player == null) { HotbarScrollState.savedSelected = -1; return; }
        Inventory inv = minecraft.player.getInventory();
        long now = System.currentTimeMillis();

        // A negative time means no frame has been seen yet, so the highlight snaps to the real
        // slot.
        if (HotbarScrollState.prevRenderTime < 0) {
            HotbarScrollState.visualSlot  = inv.selected;
            HotbarScrollState.prevRenderTime = now;
        } else {
            double elapsed = Math.min((now - HotbarScrollState.prevRenderTime) / 1000.0, MAX_DT);
            float diff = inv.selected - HotbarScrollState.visualSlot;
            // Example: selected 3, visual 0, elapsed capped at 0.05 gives 3 * (1 - exp(-0.9)) ≈
            // 1.78.
            HotbarScrollState.visualSlot += diff * (float)(1.0 - Math.exp(-LERP_SPEED * elapsed));
            // Uses the gap from before this step, and snaps once that gap is under 0.02 slots.
            if (Math.abs(diff) < 0.02f) HotbarScrollState.visualSlot = inv.selected;
            HotbarScrollState.prevRenderTime = now;
        }

        // Swap selected during render ONLY, restore after
        HotbarScrollState.savedSelected = inv.selected;
        inv.selected = Math.round(HotbarScrollState.visualSlot);
    }

    @Inject(method = "renderItemHotbar(Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/client/DeltaTracker;)V",
            at = @At("RETURN"))
    private void smobufy$hotbarTail(GuiGraphics gg, DeltaTracker dt, CallbackInfo ci) {
        // Restores only when the HEAD hook saved an index, then clears the marker.
        if (minecraft.player != null && HotbarScrollState.savedSelected >= 0) {
            minecraft.player.getInventory().selected = HotbarScrollState.savedSelected;
            HotbarScrollState.savedSelected = -1;
        }
    }
}
