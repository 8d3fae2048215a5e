/*
 * Orders URCaps by a fixed rank, the three named ids first in that order and all others after.
 * Ties compare ids ignoring case: "EthernetIP" (2) precedes "alpha" (4), and "Alpha" precedes
 * "beta".
 */
package com.ur.urcap.impl;

import com.ur.urcap.manager.URCap;

import java.util.Comparator;

public class URCapComparator implements Comparator<URCap> {

	private static int rank(String id) {
		if ("ConveyorTracking".equals(id)) {
			return 1;
		}
		if ("EthernetIP".equals(id)) {
			return 2;
		}
		if ("com.ur.urcap.profinet".equals(id)) {
			return 3;
		}

		return 4;
	}

	@Override
	public int compare(URCap cap1, URCap cap2) {
		int result;
		if (rank(cap1.getId()) < rank(cap2.getId())) {
			result = -1;
		} else if (rank(cap1.getId()) > rank(cap2.getId())) {
			result = 1;
		} else {
			result = cap1.getId().compareToIgnoreCase(cap2.getId());
		}
		return result;
	}
}
