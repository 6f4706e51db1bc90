// Stand-in for the game's interface: whoever a command's feedback goes to.
package net.minecraft.commands;

public interface CommandSource {
	CommandSource NULL = new CommandSource() {
	};
}
