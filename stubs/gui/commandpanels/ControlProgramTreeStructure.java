// Stand-in for the host program: gui.commandpanels.ControlProgramTreeStructure, plain.
package gui.commandpanels;

/**
 * Controls changes of the program tree's structure; nothing is asked of it.
 */
public class ControlProgramTreeStructure {
}
