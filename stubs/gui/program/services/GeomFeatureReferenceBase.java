// Stand-in for the host program: gui.program.services.GeomFeatureReferenceBase, plain.
package gui.program.services;

public class GeomFeatureReferenceBase {}
