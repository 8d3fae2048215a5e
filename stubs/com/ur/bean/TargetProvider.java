// Stand-in for the host program: com.ur.bean.TargetProvider, plain.
package com.ur.bean;

public interface TargetProvider<T> {

	/**
	 * The current target, or null when there is none.
	 */
	T getTarget();
}
