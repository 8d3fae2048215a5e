// Stand-in for the host program: com.ur.view.tcp.core.TCP, plain.
package com.ur.view.tcp.core;

/**
 * A tool center point; a new one has no offset from the tool flange.
 */
public class TCP {
}
