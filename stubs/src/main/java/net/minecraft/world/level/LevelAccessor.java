// Stand-in for the game's interface: a world as the mod's procedures see it.
package net.minecraft.world.level;

public interface LevelAccessor {
}
