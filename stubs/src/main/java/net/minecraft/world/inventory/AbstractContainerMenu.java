// Stand-in for the game's class: a screen of slots that a player has open.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
}
