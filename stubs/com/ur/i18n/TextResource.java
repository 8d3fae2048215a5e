// Stand-in for the host program: com.ur.i18n.TextResource, plain.
package com.ur.i18n;

public class TextResource {}
