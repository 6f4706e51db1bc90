// Stand-in for the game's enum: the game modes the mod tells apart.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL, CREATIVE
}
