// Stand-in for the game's class: the particle the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final ParticleOptions CLOUD = new ParticleOptions() {
		@Override
		public String toString() {
			return "cloud";
		}
	};
}
