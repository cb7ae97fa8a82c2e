/*
 * Gives a reward a flag, saved and synced with it, under which claiming it sends the player no
 * notification.
 */
package net.drameto.cobblemon_entity;

/**
 * A reward that can be given without announcing it.
 */
public interface NoAnnounceHolder {

    boolean cobblemonentity$isNoAnnounce();

    void cobblemonentity$setNoAnnounce(boolean value);
}
