/*
 * Per-thread force-compile mark: setForceCompile marks the calling thread, setNonForceCompile
 * clears it, and isForceCompile reports whether that thread is marked.
 */
package com.peldelia.engine.core.impl.load;

public class ManualCompileFlag {
	
	private static ThreadLocal<Boolean> FORCE_COMPILE = new ThreadLocal<Boolean>();
	
	public static void setForceCompile() {
		FORCE_COMPILE.set(true);
	}
	
	public static void setNonForceCompile() {
		// It is set to null rather than false because isForceCompile tests only for non-null.
		FORCE_COMPILE.set(null);
	}
	
	public static boolean isForceCompile() {
		Boolean compile = FORCE_COMPILE.get();
		if (compile != null) {
			return true;
		}
		return false;
	}
}
