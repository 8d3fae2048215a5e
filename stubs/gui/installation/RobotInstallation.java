// Stand-in for the host program: gui.installation.RobotInstallation, plain.
package gui.installation;

public class RobotInstallation {}
