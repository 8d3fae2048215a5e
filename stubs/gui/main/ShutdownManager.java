// Stand-in for the host program: gui.main.ShutdownManager, plain.
package gui.main;

public class ShutdownManager {}
