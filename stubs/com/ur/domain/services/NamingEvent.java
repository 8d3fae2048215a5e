// Stand-in for the host program: com.ur.domain.services.NamingEvent, plain.
package com.ur.domain.services;

public class NamingEvent {}
