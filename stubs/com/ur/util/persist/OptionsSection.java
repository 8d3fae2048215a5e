// Stand-in for the host program: com.ur.util.persist.OptionsSection, plain: one named section of Options.
package com.ur.util.persist;

public class OptionsSection extends PrimitiveDictionary {
}
