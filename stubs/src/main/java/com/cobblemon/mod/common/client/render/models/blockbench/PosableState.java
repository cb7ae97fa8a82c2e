// Stand-in for Cobblemon's PosableState: the animation state of a drawn model.
package com.cobblemon.mod.common.client.render.models.blockbench;

public abstract class PosableState {}
