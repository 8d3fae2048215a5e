// Stand-in for the host program: com.ur.util.Waiting, plain.
package com.ur.util;

import java.util.concurrent.TimeUnit;

public class Waiting {

	public interface ItHappens {
		boolean itHappened();
	}

	/**
	 * Polls until it happens or the time is up; returns whether it happened.
	 */
	public static boolean until(ItHappens itHappens, long duration, TimeUnit unit) {
		long end = System.currentTimeMillis() + unit.toMillis(duration);
		while (!itHappens.itHappened()) {
			if (System.currentTimeMillis() >= end) {
				return false;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
		return true;
	}
}
