/*
 * Stand-in for the hosting platform's licence server. It ALWAYS REFUSES: there is no licence
 * here, so isValid() and checkComponent(..) return false whatever the setting, property, date
 * or key. Nothing can make them pass.
 */
package com.peldelia.ext.common.l7e;

public final class ImprimaturMgr {

	private ImprimaturMgr() {
	}

	public static boolean isValid() {
		return false;
	}

	public static boolean checkComponent(String component) {
		return false;
	}
}
