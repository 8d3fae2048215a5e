// Stand-in for the host program: gui.program.euromap67.Euromap67, plain.
package gui.program.euromap67;

/**
 * The Euromap67 component of the installation; the stand-in robot has none, so it is never enabled.
 */
public class Euromap67 {

	public boolean isEnabled() {
		return false;
	}
}
