// Stand-in for the host program: com.ur.view.polyscope.persistence.PersistReader, plain.
package com.ur.view.polyscope.persistence;

public class PersistReader {}
