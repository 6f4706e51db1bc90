// Stand-in for the game's class: a block, with the item that places it.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class Block implements ItemLike {
	private final Item item;

	public Block(String name) {
		this.item = new Item(name);
	}

	@Override
	public Item asItem() {
		return item;
	}
}
