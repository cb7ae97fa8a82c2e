// Stand-in for Cobblemon's Pose: a named pose and the pose types it serves.
package com.cobblemon.mod.common.client.render.models.blockbench.pose;

import com.cobblemon.mod.common.entity.PoseType;
import java.util.Set;

public record Pose(String getPoseName, Set<PoseType> getPoseTypes) {}
