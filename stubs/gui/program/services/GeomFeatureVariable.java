// Stand-in for the host program: gui.program.services.GeomFeatureVariable, plain.
package gui.program.services;

public class GeomFeatureVariable {}
