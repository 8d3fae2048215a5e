// Stand-in for the host program: com.ur.util.persist.Persistable, plain.
package com.ur.util.persist;

public interface Persistable {

	void copyTo(Options options);

	void readFrom(Options options);
}
