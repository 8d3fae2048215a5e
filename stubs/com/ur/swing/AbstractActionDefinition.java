// Stand-in for the host program: com.ur.swing.AbstractActionDefinition, plain: a Swing action.
package com.ur.swing;

import javax.swing.AbstractAction;

public abstract class AbstractActionDefinition extends AbstractAction {
}
