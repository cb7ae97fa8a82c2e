// Stand-in for Cobblemon's PosableModel: a model's poses by name.
package com.cobblemon.mod.common.client.render.models.blockbench;

import com.cobblemon.mod.common.client.render.models.blockbench.pose.Pose;
import java.util.LinkedHashMap;
import java.util.Map;

public class PosableModel {
    private final Map<String, Pose> poses = new LinkedHashMap<>();

    public PosableModel(Pose... poses) {
        for (Pose pose : poses) this.poses.put(pose.getPoseName(), pose);
    }

    public Map<String, Pose> getPoses() { return poses; }
}
