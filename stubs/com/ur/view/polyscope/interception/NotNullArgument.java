// Stand-in for the host program: com.ur.view.polyscope.interception.NotNullArgument, plain.
package com.ur.view.polyscope.interception;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NotNullArgument {}
