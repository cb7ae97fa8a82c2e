// Stand-in for Cobblemon's FloatingState: the state of a model drawn with no entity.
package com.cobblemon.mod.common.client.render.models.blockbench;

public class FloatingState extends PosableState {}
