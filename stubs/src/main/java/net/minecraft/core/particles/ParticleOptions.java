// Stand-in for the game's interface: a kind of particle.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
