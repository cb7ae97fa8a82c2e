// Stand-in for Minecraft's GuiGraphics: only its pose stack.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

/**
 * It has no drawing methods, only the pose stack.
 */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }
}
