// Stand-in for the host program: com.ur.util.persist.TypedOptionsSection, plain: a typed dictionary kept in a document.
package com.ur.util.persist;

public class TypedOptionsSection extends TypedDictionary {
}
