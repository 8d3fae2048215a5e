// Stand-in for the host program: gui.program.services.GeomFeatureReference, plain.
package gui.program.services;

public class GeomFeatureReference {}
