// Stand-in for the game's class: a count of one item, which a rename gives a name of its own.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Blocks.AIR, 0);
	private final Item item;
	private int count;
	private Component customName;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item.asItem();
		this.count = count;
	}

	public Item getItem() {
		return isEmpty() ? Blocks.AIR.asItem() : item;
	}

	public boolean isEmpty() {
		return count <= 0;
	}

	public int getCount() {
		return count;
	}

	public void shrink(int amount) {
		count -= amount;
	}

	public void setHoverName(Component customName) {
		this.customName = customName;
	}

	// the hover name in square brackets, as the game shows it
	public Component getDisplayName() {
		return Component.literal("[" + (customName != null ? customName : item.getDescription()).getString() + "]");
	}
}
