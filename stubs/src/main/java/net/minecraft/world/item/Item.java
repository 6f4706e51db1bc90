// Stand-in for the game's class: a kind of item, with its name.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
	private final String name;

	public Item(String name) {
		this.name = name;
	}

	public Component getDescription() {
		return Component.literal(name);
	}

	@Override
	public Item asItem() {
		return this;
	}
}
