// Stand-in for the host program: com.ur.view.polyscope.persistence.PersistWriter, plain.
package com.ur.view.polyscope.persistence;

public class PersistWriter {}
