// Stand-in for the host program: com.ur.domain.Settings, plain.
package com.ur.domain;

public class Settings {}
