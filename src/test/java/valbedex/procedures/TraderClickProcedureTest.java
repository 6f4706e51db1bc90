/*
 * Checks TraderClickProcedure by posting entity-click events on one shared bus and reading what
 * the stubs record: the server's commands, the level's particles, the trader's removed flag, the
 * player's open menu and the held stack's count. JUnit builds a new instance per test, so each
 * test starts with its own level, server and player and with empty command and particle lists.
 */
package valbedex.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.commands.Commands;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class TraderClickProcedureTest {
	/**
	 * Static and registered once as the class loads, so every test posts to the same listener.
	 */
	private static final IEventBus BUS = BusBuilder.builder().build();

	static {
		BUS.register(TraderClickProcedure.class);
	}

	private final ServerLevel level = new ServerLevel(new MinecraftServer());
	private final List<Commands.Performed> performed = level.getServer().getCommands().performed;
	private final ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID()));
	/**
	 * A menu distinct from the player's inventoryMenu, so a test can tell whether the screen was
	 * closed.
	 */
	private final AbstractContainerMenu tradingScreen = new AbstractContainerMenu() {
	};

	private static WanderingTrader trader(Level world) {
		WanderingTrader trader = new WanderingTrader(world);
		// Floors to block (3, 64, -9): the tests expect commands from that corner and particles at
		// its centre, (3.5, 64.0, -8.5).
		trader.setPos(3.7, 64, -8.2);
		return trader;
	}

	// a sneaking player with two of the block in hand and a trading screen open
	private ItemStack hold(Player holder, Block block, String name) {
		ItemStack stack = new ItemStack(block, 2);
		if (name != null)
			stack.setHoverName(Component.literal(name));
		// Slot 0 is the main-hand slot because Inventory.selected starts at 0; the stack is
		// returned so its count can be watched.
		holder.getInventory().setItem(0, stack);
		holder.setShiftKeyDown(true);
		holder.containerMenu = tradingScreen;
		return stack;
	}

	private static void click(Player clicker, InteractionHand hand, Entity target) {
		BUS.post(new PlayerInteractEvent.EntityInteract(clicker, hand, target));
	}

	static Stream<Arguments> workstations() {
		Block[] blocks = {Blocks.RED_BED, Blocks.BARREL, Blocks.BLAST_FURNACE, Blocks.SMOKER, Blocks.CARTOGRAPHY_TABLE, Blocks.BREWING_STAND, Blocks.COMPOSTER, Blocks.FLETCHING_TABLE,
				Blocks.CAULDRON, Blocks.LECTERN, Blocks.STONECUTTER, Blocks.LOOM, Blocks.SMITHING_TABLE, Blocks.GRINDSTONE};
		String[] professions = {"nitwit", "fisherman", "armorer", "butcher", "cartographer", "cleric", "farmer", "fletcher", "leatherworker", "librarian", "mason", "shepherd", "toolsmith",
				"weaponsmith"};
		// Pairs blocks and professions by index, so both arrays must keep the same order; a
		// shorter professions array would throw.
		return IntStream.range(0, blocks.length).mapToObj(i -> Arguments.of(blocks[i], professions[i]));
	}

	@ParameterizedTest
	@MethodSource("workstations")
	void sneakingWithWorkstationTurnsTraderIntoItsVillagerOfTheNamedBiome(Block block, String profession) {
		hold(player, block, null);
		// hold turns sneaking on, so it is turned off again here: the click without sneaking must
		// run no command.
		player.setShiftKeyDown(false);
		click(player, InteractionHand.MAIN_HAND, trader(level));
		assertTrue(performed.isEmpty());
		// Mixed case checks that the type is lowercased; null leaves the stack unnamed, and plains
		// is expected.
		String[] names = {null, "Desert", "JUNGLE", "Savanna", "sNow", "Swamp", "Taiga"};
		for (String name : names) {
			WanderingTrader trader = trader(level);
			ItemStack stack = hold(player, block, name);
			click(player, InteractionHand.MAIN_HAND, trader);
			// performed accumulates over the loop, so the newest command is the last.
			Commands.Performed command = performed.get(performed.size() - 1);
			// For example LOOM with Swamp expects profession shepherd and type swamp.
			assertEquals("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:" + profession + ",level:2,type:" + (name == null ? "plains" : name.toLowerCase()) + "}}", command.command());
			assertEquals("(3.0, 64.0, -9.0)", command.source().getPosition().toString());
			assertSame(level, command.source().getLevel());
			assertTrue(trader.isRemoved());
			ServerLevel.Particles particles = level.particles.get(level.particles.size() - 1);
			assertSame(ParticleTypes.CLOUD, particles.type());
			assertEquals("(3.5, 64.0, -8.5)", particles.position().toString());
			assertEquals(12, particles.count());
			// hold reopens the trading screen each time, so this checks each conversion closed it.
			assertSame(player.inventoryMenu, player.containerMenu);
			assertEquals(1, stack.getCount());
		}
		// One command and one burst per named click also shows the first, unsneaking click added
		// none.
		assertEquals(names.length, performed.size());
		assertEquals(names.length, level.particles.size());
	}

	@Test
	void creativeKeepsTheWorkstation() {
		// The stub player starts in survival; creative is set through its gameMode.
		player.gameMode.changeGameModeForPlayer(GameType.CREATIVE);
		ItemStack stack = hold(player, Blocks.LECTERN, null);
		WanderingTrader trader = trader(level);
		click(player, InteractionHand.MAIN_HAND, trader);
		assertTrue(trader.isRemoved());
		assertEquals(2, stack.getCount());
	}

	@Test
	void onTheClientOnlyTheScreenAndTheSurvivalWorkstationGo() {
		// Constructed as a client-side level, where the test expects no trader removal and no
		// command.
		Level clientLevel = new Level(true);
		for (GameType gameMode : GameType.values()) {
			Player clientPlayer = new Player(clientLevel, new GameProfile(UUID.randomUUID())) {
			};
			// A client player has no server game mode, so its mode goes into the shared client
			// player list under its random UUID.
			Minecraft.getInstance().getConnection().addPlayerInfo(new PlayerInfo(clientPlayer.getGameProfile(), gameMode));
			ItemStack stack = hold(clientPlayer, Blocks.LECTERN, "Desert");
			WanderingTrader trader = trader(clientLevel);
			click(clientPlayer, InteractionHand.MAIN_HAND, trader);
			assertFalse(trader.isRemoved());
			assertSame(clientPlayer.inventoryMenu, clientPlayer.containerMenu);
			assertEquals(gameMode == GameType.CREATIVE ? 2 : 1, stack.getCount());
		}
		assertTrue(performed.isEmpty());
	}

	@Test
	void nothingChangesWithoutAMainHandWorkstationClickOnATrader() {
		ItemStack stack = hold(player, Blocks.LECTERN, null);
		WanderingTrader trader = trader(level);
		// Off hand, a target that is not a WanderingTrader, then a stick: none may change
		// anything.
		click(player, InteractionHand.OFF_HAND, trader);
		LivingEntity villager = new LivingEntity(level) {
		};
		click(player, InteractionHand.MAIN_HAND, villager);
		assertEquals(2, stack.getCount());
		// Swaps the lecterns in slot 0 for a single stick.
		player.getInventory().setItem(0, new ItemStack(new Item("Stick")));
		click(player, InteractionHand.MAIN_HAND, trader);
		assertTrue(performed.isEmpty());
		assertTrue(level.particles.isEmpty());
		assertFalse(trader.isRemoved());
		assertFalse(villager.isRemoved());
		assertSame(tradingScreen, player.containerMenu);
		assertEquals(1, player.getMainHandItem().getCount());
	}

	@Test
	void executeCalledDirectlyConvertsTheTrader() {
		hold(player, Blocks.LOOM, null);
		WanderingTrader trader = trader(level);
		// With a null entity no command may be recorded: the list check below allows exactly one,
		// from the call with the player.
		TraderClickProcedure.execute(level, 3, 64, -9, trader, null);
		TraderClickProcedure.execute(level, 3, 64, -9, trader, player);
		assertEquals(List.of("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:shepherd,level:2,type:plains}}"), performed.stream().map(Commands.Performed::command).toList());
		assertTrue(trader.isRemoved());
	}
}
