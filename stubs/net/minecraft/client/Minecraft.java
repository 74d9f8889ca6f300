// Stand-in for Minecraft; its main and frame() do what Minecraft and Fabric's Mixin do.
package net.minecraft.client;

import com.example.smobufy.mixin.GuiMixin;
import java.lang.reflect.Method;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Minecraft {
    public LocalPlayer player;
    private final GuiMixin gui = new GuiMixin() {{ minecraft = Minecraft.this; }};

    private void hook(String name) throws Exception {
        Method m = GuiMixin.class.getDeclaredMethod(name, GuiGraphics.class, DeltaTracker.class, CallbackInfo.class);
        m.setAccessible(true);
        m.invoke(gui, new GuiGraphics(), new DeltaTracker(), new CallbackInfo("renderItemHotbar", false));
    }

    /** One frame of Gui.renderItemHotbar with GuiMixin woven in; returns the slot the hotbar framed. */
    public int frame() throws Exception {
        // Real Minecraft has no frame method; this one calls the head hook, reads the slot where
        // Gui would draw, then calls the tail hook.
        hook("smobufy$hotbarHead");
        int framed = player == null ? -1 : player.getInventory().selected;
        hook("smobufy$hotbarTail");
        return framed;
    }

    public static void main(String[] args) throws Exception {
        Minecraft game = new Minecraft();
        System.out.println("title screen: " + game.frame());
        game.player = new LocalPlayer();
        for (String arg : args) {
            game.player.getInventory().selected = Integer.parseInt(arg);
            System.out.print(arg + ":");
            for (int i = 0; i < 12; i++) {
                System.out.print(" " + game.frame());
                Thread.sleep(16);
            }
            System.out.println(" -> selected " + game.player.getInventory().selected);
        }
    }
}
