// Stand-in for the host program: com.ur.polyscope.viewfacade.NamedEntity, plain.
package com.ur.polyscope.viewfacade;

public interface NamedEntity {

	String getName();
}
