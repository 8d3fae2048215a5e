// Stand-in for the host program: com.ur.polyscope.security.RestrictedPoint, plain.
package com.ur.polyscope.security;

public interface RestrictedPoint<T> {

	Class<T> getLevelType();

	String name();
}
