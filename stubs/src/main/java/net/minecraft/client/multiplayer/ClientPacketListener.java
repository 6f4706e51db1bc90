// Stand-in for the game's class: the client's list of the players on the server.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
	private final Map<UUID, PlayerInfo> playerInfoMap = new HashMap<>();

	public void addPlayerInfo(PlayerInfo playerInfo) {
		playerInfoMap.put(playerInfo.getProfile().getId(), playerInfo);
	}

	public PlayerInfo getPlayerInfo(UUID id) {
		return playerInfoMap.get(id);
	}
}
