// Stand-in for the host program: gui.program.IgnoreProgramChanges, plain.
package gui.program;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreProgramChanges {
	boolean NonUIThreadOnly() default false;
}
