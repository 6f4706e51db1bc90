// Stand-in for the game's class: a server's world, which keeps and logs the particles sent in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
	public record Particles(ParticleOptions type, Vec3 position, int count) {
	}

	public final List<Particles> particles = new ArrayList<>();
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	/**
	 * Only records the call, ignoring spread and speed; the game's sends the particles to nearby
	 * players.
	 */
	public void sendParticles(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		Vec3 position = new Vec3(x, y, z);
		particles.add(new Particles(type, position, count));
		System.out.println("[Server] sent " + count + " " + type + " particles at " + position);
	}
}
