// Stand-in for the host program: gui.program.services.PinReference, plain.
package gui.program.services;

public class PinReference {}
