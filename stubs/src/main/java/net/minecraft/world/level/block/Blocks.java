// Stand-in for the game's class: air and the villager workstations the mod names.
package net.minecraft.world.level.block;

/**
 * Declares only air and these blocks; the game's Blocks declares every block.
 */
public class Blocks {
	public static final Block AIR = new Block("Air");
	public static final Block RED_BED = new Block("Red Bed");
	public static final Block BARREL = new Block("Barrel");
	public static final Block BLAST_FURNACE = new Block("Blast Furnace");
	public static final Block SMOKER = new Block("Smoker");
	public static final Block CARTOGRAPHY_TABLE = new Block("Cartography Table");
	public static final Block BREWING_STAND = new Block("Brewing Stand");
	public static final Block COMPOSTER = new Block("Composter");
	public static final Block FLETCHING_TABLE = new Block("Fletching Table");
	public static final Block CAULDRON = new Block("Cauldron");
	public static final Block LECTERN = new Block("Lectern");
	public static final Block STONECUTTER = new Block("Stonecutter");
	public static final Block LOOM = new Block("Loom");
	public static final Block SMITHING_TABLE = new Block("Smithing Table");
	public static final Block GRINDSTONE = new Block("Grindstone");
}
