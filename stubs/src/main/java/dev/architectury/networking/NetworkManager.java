// Stand-in for Architectury's NetworkManager: delivers to the player, and records what goes to the server.
package dev.architectury.networking;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;

public class NetworkManager {
    public static final List<Object> SENT_TO_SERVER = new ArrayList<>();

    public static void sendToPlayer(ServerPlayer player, Object payload) { player.received.add(payload); }
    /**
     * Records the payload for inspection instead of sending it to the server as Architectury does.
     */
    public static void sendToServer(Object payload) { SENT_TO_SERVER.add(payload); }
}
