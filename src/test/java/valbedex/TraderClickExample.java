/*
 * Sets up a server level, a wandering trader and a sneaking player holding two lecterns renamed
 * Desert, posts one main-hand click on the trader, then prints the first recorded command, whether
 * the trader was discarded and how many lecterns remain.
 */
package valbedex;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import valbedex.procedures.TraderClickProcedure;

// Plays the host's part: registers the mod's subscriber on a game bus as the loader does, then posts one right-click.
public class TraderClickExample {
	public static void main(String[] args) {
		IEventBus bus = BusBuilder.builder().build();
		// Registering the class, not an instance, binds its static listeners, and this has to
		// happen before the post below.
		bus.register(TraderClickProcedure.class);
		ServerLevel level = new ServerLevel(new MinecraftServer());
		WanderingTrader trader = new WanderingTrader(level);
		// The event carries the floored block position, here (10, 64, -5).
		trader.setPos(10.3, 64, -4.7);
		ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID()));
		player.setShiftKeyDown(true);
		ItemStack lecterns = new ItemStack(Blocks.LECTERN, 2);
		lecterns.setHoverName(Component.literal("Desert"));
		player.getInventory().setItem(0, lecterns);
		bus.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, trader));
		// get(0) throws IndexOutOfBoundsException if the click ran no command.
		System.out.println("Command performed: " + level.getServer().getCommands().performed.get(0).command());
		System.out.println("Trader gone: " + trader.isRemoved());
		System.out.println("Lecterns left: " + player.getMainHandItem().getCount());
	}
}
