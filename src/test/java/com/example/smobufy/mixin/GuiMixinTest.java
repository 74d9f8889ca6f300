/*
 * Drives frames through the stubbed game and checks two things: the hotbar frame eases toward the
 * selected slot, and the real selection is unchanged after each frame.
 */
package com.example.smobufy.mixin;

import static org.junit.Assert.assertEquals;

import com.example.smobufy.HotbarScrollState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import org.junit.Test;

public class GuiMixinTest {
    @Test
    public void selectionFrameGlidesAndRealSlotIsRestored() throws Exception {
        Minecraft game = new Minecraft();
        HotbarScrollState.savedSelected = 5;
        // With no player, a frame shows -1 and also resets savedSelected.
        assertEquals(-1, game.frame());
        assertEquals(-1, HotbarScrollState.savedSelected);

        game.player = new LocalPlayer();
        Inventory inv = game.player.getInventory();
        inv.selected = 2;
        // The first frame with a player starts the frame at the real slot.
        assertEquals(2, game.frame());

        inv.selected = 7;
        // Moving prevRenderTime back by 1000 lengthens the elapsed time, so visualSlot goes from 2
        // to about 4.97 toward 7, and the frame shows slot 5.
        HotbarScrollState.prevRenderTime -= 1000;
        assertEquals(5, game.frame());
        assertEquals(2 + 5 * (1 - Math.exp(-0.9)), HotbarScrollState.visualSlot, 1e-4);
        assertEquals(7, inv.selected);

        // Once it is close to the target, the next frame snaps visualSlot exactly onto 7.
        HotbarScrollState.visualSlot = 6.99f;
        game.frame();
        assertEquals(7f, HotbarScrollState.visualSlot, 0f);
    }
}
