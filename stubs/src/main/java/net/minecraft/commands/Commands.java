// Stand-in for the game's class: keeps and logs each command, and neither parses nor executes it.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
	public record Performed(CommandSourceStack source, String command) {
	}

	public final List<Performed> performed = new ArrayList<>();

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		performed.add(new Performed(source, command));
		System.out.println("[Server] performed '" + command + "' at " + source.getPosition());
	}
}
