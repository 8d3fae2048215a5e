// Stand-in for the host program: gui.program.EntityFactory, plain.
package gui.program;

public class EntityFactory {}
