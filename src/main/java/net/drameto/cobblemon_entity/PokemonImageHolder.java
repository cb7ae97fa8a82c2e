/*
 * Chapter images, tasks and rewards implement this, so shared code reaches each one's single
 * settings object.
 */
package net.drameto.cobblemon_entity;

/**
 * A quest object that carries Pokémon image settings.
 */
public interface PokemonImageHolder {

    PokemonImageSettings cobblemonentity$pokemon();
}
