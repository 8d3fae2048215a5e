// Stand-in for the host program: gui.tools.LanguagePack, plain.
package gui.tools;

import com.ur.i18n.TextResource;

/**
 * The texts of the program, in English.
 */
public class LanguagePack {

	private static final TextResource TEXT_RESOURCE = new TextResource();
	private static final CommandNames COMMAND_NAMES = new CommandNames();

	public static TextResource getTextResource() {
		return TEXT_RESOURCE;
	}

	public static CommandNames getCommandNamesResource() {
		return COMMAND_NAMES;
	}

	/**
	 * The names of the program commands.
	 */
	public static class CommandNames {

		public String Loop() {
			return "Loop";
		}
	}
}
