// Stand-in for the host program: com.ur.polyscope.viewfacade.aspects.NameChange, plain.
package com.ur.polyscope.viewfacade.aspects;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NameChange {}
