// Stand-in for the host program: gui.tools.Pair, plain.
package gui.tools;

public class Pair<T0, T1> {}
