// Stand-in for the host program: gui.configuration.ConfigurationSettings, plain.
package gui.configuration;

public class ConfigurationSettings {}
