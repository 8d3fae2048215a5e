// Stand-in for the host program: gui.configuration.ConfigurationSettings, plain.
package gui.configuration;

/**
 * The robot's configuration settings; nothing of them is asked for.
 */
public class ConfigurationSettings {
}
