// Stand-in for the host program: gui.program.Contribution, plain.
package gui.program;

public interface Contribution {}
