// Stand-in for the host program: com.ur.util.event.EventNotificationService, plain.
package com.ur.util.event;

public class EventNotificationService {}
