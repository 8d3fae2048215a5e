// Stand-in for the host program: gui.tools.LanguagePack, plain.
package gui.tools;

public class LanguagePack {}
