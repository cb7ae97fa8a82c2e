// Stand-in for FTB Library's ImageComponent: an image inside a line of text.
package dev.ftb.mods.ftblibrary.util.client;

import dev.ftb.mods.ftblibrary.config.NameMap;
import dev.ftb.mods.ftblibrary.icon.Icon;
import net.minecraft.network.chat.ComponentContents;

public class ImageComponent implements ComponentContents {
    private Icon image = Icon.getIcon("none");
    private int width = 100;
    private int height = 100;
    private ImageAlign align = ImageAlign.CENTER;

    public Icon getImage() { return image; }
    public void setImage(Icon image) { this.image = image; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public ImageAlign getAlign() { return align; }
    public void setAlign(ImageAlign align) { this.align = align; }

    public enum ImageAlign {
        LEFT, CENTER, RIGHT;

        public static final NameMap<ImageAlign> NAME_MAP = NameMap.of(CENTER, values()).create();

        public static ImageAlign byName(String name) {
            for (ImageAlign align : values()) if (align.name().equalsIgnoreCase(name)) return align;
            return CENTER;
        }
    }
}
