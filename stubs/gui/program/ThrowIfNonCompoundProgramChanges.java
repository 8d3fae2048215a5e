// Stand-in for the host program: gui.program.ThrowIfNonCompoundProgramChanges, plain.
package gui.program;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ThrowIfNonCompoundProgramChanges {}
