/*
 * Turns a wandering trader into a level-2 villager when a player sneaks and right-clicks it while
 * holding one of fourteen specific block items in the main hand. The event handler forwards the
 * interaction to execute. execute checks the target, the sneak state and the held item's type. The
 * item's type picks the villager profession, and its display name picks the villager type, which
 * is plains unless the name is exactly one of six biome words. Each conversion closes the player's
 * open screen, removes the trader on the server, runs a summon command and a burst of cloud
 * particles there, and takes one matching item from a non-creative player, using getEntityGameType
 * to read the game mode on either side.
 */
package valbedex.procedures;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class TraderClickProcedure {
	/**
	 * Receives every player right-click on an entity. The event's block position is passed on as
	 * x, y and z, so the coordinates are whole numbers widened to double, and later steps add 0.5
	 * to reach the block centre.
	 */
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// An entity interaction can be raised once for each hand. Keeping only the main-hand pass
		// means one sneak-click is processed once per side instead of also running on the off-hand
		// pass.
		if (event.getHand() != InteractionHand.MAIN_HAND)
			return;
		// Passes the clicked entity as entity and the clicking player as sourceentity, along with
		// the event, so the private overload gets the same inputs the public one takes.
		execute(event, event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getTarget(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event: it delegates with a null event, so the outcome
	 * depends only on the world, the position and the two entities. The position should be a block
	 * position, because the summon adds 0.5 on x and z to centre the villager.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		execute(null, world, x, y, z, entity, sourceentity);
	}

	/**
	 * Runs fourteen item checks one after another rather than as else-if branches. At most one
	 * fires per call: the main-hand item has a single type, and taking one item afterwards can
	 * only leave that same type or an empty hand, which matches no later check. Each matched
	 * branch does the same five steps in the same order and differs only in the profession and the
	 * item taken.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// A null target or player ends the call with no effect, before any cast or method call
		// touches them.
		if (entity == null || sourceentity == null)
			return;
		// Any other entity type, including ordinary villagers, is ignored, so a villager produced
		// here is never converted again by this code.
		if (entity instanceof WanderingTrader) {
			// A red bed is the first check and yields a nitwit. The held item is read through a
			// pattern match that falls back to ItemStack.EMPTY for a source that is not a
			// LivingEntity, so a non-living source never matches. Without sneaking none of the
			// fourteen checks pass and the click has no effect here.
			if ((sourceentity.isShiftKeyDown()) && ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Blocks.RED_BED.asItem())) {
				// The biome comes from the held stack's display name, whose text is wrapped in
				// square brackets; the brackets are stripped after lower-casing. A bed renamed
				// "Desert" shows "[Desert]", becomes "desert", fails this test and goes to the
				// else branch. An unrenamed bed's default name matches none of the six words and
				// stays here with type plains. Comparison is exact, so "Snowy" or "desert " with a
				// trailing space also falls back to plains.
				if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("desert")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("jungle")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("savanna")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("snow")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("swamp")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("taiga")) {
					// Closes whatever menu the player has open before the trader vanishes. This
					// also runs on the client, since no side check guards it.
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					// The trader is removed only on the logical server, where entity state is
					// authoritative, and it is discarded rather than killed, so no death handling
					// or drops take place. Because this comes before the summon, the trader and
					// the new villager never exist together on the server.
					if (!entity.level().isClientSide())
						entity.discard();
					// The summon runs only when world is a ServerLevel, so nothing is spawned on
					// the client. The command source sits at x, y, z with permission level 4 and
					// suppressed output, so ~0.5 ~ ~0.5 resolves to the block centre (block 10,
					// 64, -3 gives 10.5, 64, -2.5) and no chat feedback appears.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:nitwit,level:2,type:plains}}"));
					// Twelve cloud particles at the same block centre, spread 1, 2 and 1 blocks on
					// x, y and z with speed 0. sendParticles on a ServerLevel sends them to nearby
					// clients.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					// Creative players keep the item. getEntityGameType can return null, for
					// non-players or when the client has no player-list entry, and null is not
					// CREATIVE; the Player pattern still limits removal to players.
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						// The fresh stack only supplies the item type that the predicate compares
						// against; it is never added to any inventory.
						ItemStack _stktoremove = new ItemStack(Blocks.RED_BED);
						// Removes at most one item whose type equals the red bed's, searching the
						// player inventory and the crafting grid passed as the third argument. The
						// name is not compared, so any red bed counts, whether renamed or not.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				} else {
					// Reached only when the cleaned name is exactly one of the six biome words.
					// The steps repeat the branch above, but the villager type comes from the name
					// instead of plains.
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// The cleaned name is joined straight into the VillagerData NBT as the type,
					// so a bed named "Taiga" yields type:taiga. In this branch the text matched
					// one of the six words in the test above.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:nitwit,level:2,type:" + ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")) + "}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					// Same removal rule as the plains branch: one red bed, matched by type alone,
					// from inventory or crafting grid, skipped in creative.
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.RED_BED);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
			}
			// A barrel yields a fisherman. It is checked after the bed, but because the hand holds
			// one item type, this block and the bed block never both run in one call.
			if ((sourceentity.isShiftKeyDown()) && ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Blocks.BARREL.asItem())) {
				// Same six-word biome test as for the bed, with the cleaned name recomputed for
				// each comparison. A barrel renamed "Swamp" fails the test and produces a swamp
				// fisherman in the else branch.
				if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("desert")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("jungle")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("savanna")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("snow")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("swamp")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("taiga")) {
					// As with the bed, the open menu is closed first, on both sides.
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A level-2 plains fisherman, summoned at the block centre by the same silent
					// level-4 command source.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:fisherman,level:2,type:plains}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					// A survival or adventure player gives up one barrel; in creative the barrel
					// stays.
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.BARREL);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				} else {
					// A name such as "[Jungle]" cleans to jungle and lands here.
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A fisherman whose type is the cleaned name, for example type:jungle for a
					// barrel named "Jungle".
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:fisherman,level:2,type:" + ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")) + "}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.BARREL);
						// One barrel removed by type, whatever the held stack is called.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
			}
			// A blast furnace yields an armorer.
			if ((sourceentity.isShiftKeyDown()) && ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Blocks.BLAST_FURNACE.asItem())) {
				// An unnamed blast furnace, or one with any name outside the six words, gives a
				// plains armorer.
				if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("desert")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("jungle")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("savanna")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("snow")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("swamp")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("taiga")) {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					// Only the server copy of the trader is discarded; on the client the check is
					// false, and the trader disappears once the server's removal reaches it.
					if (!entity.level().isClientSide())
						entity.discard();
					// A plains armorer at level 2, placed at the block centre.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:armorer,level:2,type:plains}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.BLAST_FURNACE);
						// At most one blast furnace is taken, even if the player carries a full
						// stack.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				} else {
					// The else path runs for a blast furnace named exactly one of desert, jungle,
					// savanna, snow, swamp or taiga, in any letter case.
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// An armorer whose type is the lower-cased name, so "SAVANNA" becomes
					// type:savanna.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:armorer,level:2,type:" + ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")) + "}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.BLAST_FURNACE);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
			}
			// A smoker yields a butcher.
			if ((sourceentity.isShiftKeyDown()) && ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Blocks.SMOKER.asItem())) {
				// Lower-casing makes the test case-insensitive: "Snow", "SNOW" and "snow" all
				// select the else branch.
				if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("desert")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("jungle")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("savanna")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("snow")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("swamp")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("taiga")) {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A plains butcher at level 2, summoned only on the server.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:butcher,level:2,type:plains}}"));
					// The particle burst is the only visible feedback, since the command's output
					// is suppressed.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.SMOKER);
						// One smoker is taken from a non-creative player.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				} else {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A butcher typed from the name, for example "[Snow]" becomes snow.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:butcher,level:2,type:" + ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")) + "}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.SMOKER);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
			}
			// A cartography table yields a cartographer.
			if ((sourceentity.isShiftKeyDown()) && ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Blocks.CARTOGRAPHY_TABLE.asItem())) {
				// A cartography table named "Plains" matches none of the six words, so it stays in
				// this branch, which uses plains anyway.
				if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("desert")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("jungle")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("savanna")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("snow")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("swamp")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("taiga")) {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A plains cartographer at level 2.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:cartographer,level:2,type:plains}}"));
					// Particles centre on x+0.5 and z+0.5 at the block's base height y.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.CARTOGRAPHY_TABLE);
						// One cartography table is taken, matched by item type only.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				} else {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A cartographer whose type comes from the name, for example type:desert.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:cartographer,level:2,type:" + ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")) + "}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.CARTOGRAPHY_TABLE);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
			}
			// A brewing stand yields a cleric.
			if ((sourceentity.isShiftKeyDown()) && ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Blocks.BREWING_STAND.asItem())) {
				// Same six-word test: a brewing stand renamed "Desert" produces a desert cleric in
				// the else branch.
				if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("desert")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("jungle")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("savanna")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("snow")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("swamp")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("taiga")) {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A level-2 plains cleric at the block centre.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:cleric,level:2,type:plains}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.BREWING_STAND);
						// One brewing stand leaves the inventory or crafting grid of a
						// non-creative player.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				} else {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A cleric typed from the cleaned name.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:cleric,level:2,type:" + ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")) + "}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.BREWING_STAND);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
			}
			// A composter yields a farmer.
			if ((sourceentity.isShiftKeyDown()) && ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Blocks.COMPOSTER.asItem())) {
				// Any other name, including the default one, falls through to a plains farmer.
				if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("desert")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("jungle")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("savanna")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("snow")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("swamp")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("taiga")) {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A plains farmer at level 2, summoned through a command rather than by
					// constructing the entity directly.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:farmer,level:2,type:plains}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.COMPOSTER);
						// At most one composter is taken from a non-creative player.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				} else {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A farmer typed from the name, for example a composter named "Jungle" gives
					// type:jungle.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:farmer,level:2,type:" + ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")) + "}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.COMPOSTER);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
			}
			// A fletching table yields a fletcher.
			if ((sourceentity.isShiftKeyDown()) && ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Blocks.FLETCHING_TABLE.asItem())) {
				// The name test is identical to the other blocks: only exact biome words, after
				// lower-casing and bracket removal, select the else branch.
				if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("desert")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("jungle")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("savanna")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("snow")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("swamp")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("taiga")) {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A plains fletcher at level 2.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:fletcher,level:2,type:plains}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.FLETCHING_TABLE);
						// One fletching table is consumed in survival or adventure mode.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				} else {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A fletcher typed from the cleaned name.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:fletcher,level:2,type:" + ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")) + "}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.FLETCHING_TABLE);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
			}
			// A cauldron yields a leatherworker.
			if ((sourceentity.isShiftKeyDown()) && ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Blocks.CAULDRON.asItem())) {
				// A cauldron named "Taiga" becomes "[Taiga]", cleans to taiga and goes to the else
				// branch.
				if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("desert")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("jungle")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("savanna")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("snow")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("swamp")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("taiga")) {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A plains leatherworker at level 2.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:leatherworker,level:2,type:plains}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.CAULDRON);
						// One cauldron is taken from a non-creative player.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				} else {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A leatherworker typed from the name, here type:taiga for the example above.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:leatherworker,level:2,type:" + ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")) + "}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.CAULDRON);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
			}
			// A lectern yields a librarian.
			if ((sourceentity.isShiftKeyDown()) && ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Blocks.LECTERN.asItem())) {
				// An unnamed lectern gives a plains librarian, and so does a lectern named
				// anything but the six biome words.
				if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("desert")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("jungle")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("savanna")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("snow")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("swamp")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("taiga")) {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A plains librarian at level 2, at the block centre.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:librarian,level:2,type:plains}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.LECTERN);
						// One lectern is taken, matched by item type and not by name.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				} else {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A librarian whose type is the cleaned name.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:librarian,level:2,type:" + ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")) + "}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.LECTERN);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
			}
			// A stonecutter yields a mason.
			if ((sourceentity.isShiftKeyDown()) && ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Blocks.STONECUTTER.asItem())) {
				// Same biome test; a stonecutter named "Savanna" produces a savanna mason.
				if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("desert")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("jungle")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("savanna")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("snow")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("swamp")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("taiga")) {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A plains mason at level 2.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:mason,level:2,type:plains}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.STONECUTTER);
						// One stonecutter is removed from a non-creative player.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				} else {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A mason typed from the cleaned name.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:mason,level:2,type:" + ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")) + "}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.STONECUTTER);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
			}
			// A loom yields a shepherd.
			if ((sourceentity.isShiftKeyDown()) && ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Blocks.LOOM.asItem())) {
				// Exact match only: "Swamp" selects the else branch, while "Swampy" gives plains.
				if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("desert")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("jungle")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("savanna")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("snow")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("swamp")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("taiga")) {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A plains shepherd at level 2.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:shepherd,level:2,type:plains}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.LOOM);
						// One loom is taken from inventory or crafting grid.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				} else {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A shepherd whose type is the cleaned name.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:shepherd,level:2,type:" + ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")) + "}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.LOOM);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
			}
			// A smithing table yields a toolsmith.
			if ((sourceentity.isShiftKeyDown()) && ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Blocks.SMITHING_TABLE.asItem())) {
				// Any name outside the six biome words leads to a plains toolsmith.
				if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("desert")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("jungle")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("savanna")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("snow")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("swamp")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("taiga")) {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A plains toolsmith at level 2.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:toolsmith,level:2,type:plains}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.SMITHING_TABLE);
						// One smithing table is consumed in non-creative modes.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				} else {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A toolsmith typed from the cleaned name.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:toolsmith,level:2,type:" + ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")) + "}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.SMITHING_TABLE);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
			}
			// A grindstone, the last check, yields a weaponsmith.
			if ((sourceentity.isShiftKeyDown()) && ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Blocks.GRINDSTONE.asItem())) {
				// A grindstone renamed "Desert" produces a desert weaponsmith; any other name
				// gives plains.
				if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("desert")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("jungle")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("savanna")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("snow")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("swamp")
				   && !((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")).equals("taiga")) {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A plains weaponsmith at level 2.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:weaponsmith,level:2,type:plains}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.GRINDSTONE);
						// One grindstone is taken from a non-creative player.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				} else {
					if (sourceentity instanceof Player _player)
						_player.closeContainer();
					if (!entity.level().isClientSide())
						entity.discard();
					// A weaponsmith typed from the cleaned name, for example type:desert.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("summon villager ~0.5 ~ ~0.5 {VillagerData:{profession:weaponsmith,level:2,type:" + ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDisplayName().getString().toLowerCase().replace("[", "").replace("]", "")) + "}}"));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x + 0.5, y, z + 0.5, 12, 1, 2, 1, 0);
					if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Blocks.GRINDSTONE);
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
			}
		}
	}

	/**
	 * Returns the player's game mode from whichever side's data is at hand. A ServerPlayer reads
	 * its server-side game mode manager. A client-side Player is looked up in the connection's
	 * player list by profile id. Any other entity, or a client player with no list entry, yields
	 * null.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer serverPlayer) {
			// On the server this is the player's current mode, so creative players are recognised
			// there directly.
			return serverPlayer.gameMode.getGameModeForPlayer();
		} else if (entity instanceof Player player && player.level().isClientSide()) {
			// Minecraft.getInstance is client-only, and this line is reached only when the
			// player's level is client side. The entry is keyed by the player's profile UUID.
			PlayerInfo playerInfo = Minecraft.getInstance().getConnection().getPlayerInfo(player.getGameProfile().getId());
			// A player missing from the client's player list has no entry, so the method falls
			// through to null.
			if (playerInfo != null)
				return playerInfo.getGameMode();
		}
		// Null means the mode is unknown. The caller compares the result with != CREATIVE, so null
		// counts as not creative.
		return null;
	}
}
