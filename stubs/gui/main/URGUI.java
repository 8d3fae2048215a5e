// Stand-in for the host program: gui.main.URGUI, plain.
package gui.main;

public class URGUI {}
