// Stand-in for FTB Quests' Movable: something placed on a chapter's page.
package dev.ftb.mods.ftbquests.quest;

/**
 * Declares no methods here, unlike FTB Quests' Movable.
 */
public interface Movable {}
