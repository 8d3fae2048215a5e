// Stand-in for the host program: gui.tools.localization.TranslationLookup, plain.
package gui.tools.localization;

public class TranslationLookup {}
