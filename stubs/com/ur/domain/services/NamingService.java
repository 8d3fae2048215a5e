// Stand-in for the host program: com.ur.domain.services.NamingService, plain.
package com.ur.domain.services;

public class NamingService {}
