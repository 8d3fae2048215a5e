// Stand-in for the host program: gui.program.services.TCPReference, plain.
package gui.program.services;

public class TCPReference {}
