// Stand-in for the host program: gui.program.euromap67.Euromap67, plain.
package gui.program.euromap67;

public class Euromap67 {}
