// Stand-in for the game's class: a living entity, which holds nothing unless it is a player.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	public LivingEntity(Level level) {
		super(level);
	}

	public ItemStack getMainHandItem() {
		return ItemStack.EMPTY;
	}
}
