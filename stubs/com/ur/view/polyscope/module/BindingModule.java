// Stand-in for the host program: com.ur.view.polyscope.module.BindingModule, plain.
package com.ur.view.polyscope.module;

public interface BindingModule {}
