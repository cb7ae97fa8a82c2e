// Stand-in for Minecraft's ChatFormatting: the text colours the code uses.
package net.minecraft;

/**
 * Only two of Minecraft's many formatting values are kept.
 */
public enum ChatFormatting { GRAY, GREEN }
