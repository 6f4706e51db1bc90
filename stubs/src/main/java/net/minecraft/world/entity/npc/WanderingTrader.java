// Stand-in for the game's class: the wandering trader.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class WanderingTrader extends LivingEntity {
	public WanderingTrader(Level level) {
		super(level);
	}
}
