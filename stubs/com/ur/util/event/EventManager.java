// Stand-in for the host program: com.ur.util.event.EventManager, plain.
package com.ur.util.event;

public class EventManager {}
