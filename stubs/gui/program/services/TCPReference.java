// Stand-in for the host program: gui.program.services.TCPReference, plain.
package gui.program.services;

import com.ur.view.tcp.core.TCP;

public class TCPReference {

	private TCP tcp;

	public TCP dereference() {
		return tcp;
	}
}
