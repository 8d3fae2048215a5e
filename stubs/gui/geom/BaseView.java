// Stand-in for the host program: gui.geom.BaseView, plain.
package gui.geom;

public class BaseView {}
