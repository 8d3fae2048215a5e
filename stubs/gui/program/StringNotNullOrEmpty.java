// Stand-in for the host program: gui.program.StringNotNullOrEmpty, plain.
package gui.program;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StringNotNullOrEmpty {}
