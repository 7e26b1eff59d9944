/*
 * Holds one process-wide safety-mode flag in a single shared instance. The flag is volatile, so a
 * change on one thread is seen by the others.
 */
package com.dravera.pas.platform.logic.fslogin;

/**
 * Whether the user works in the safety (FS) mode or in the standard (ST) mode.
 */
public class FSModeStateManager {

	private static final FSModeStateManager INSTANCE = new FSModeStateManager();

	private volatile boolean _fsMode = false;

	private FSModeStateManager() {
	}

	public static FSModeStateManager get() {
		return INSTANCE;
	}

	public boolean isInFsMode() {
		return _fsMode;
	}

	public void setFSMode(boolean fsMode) {
		_fsMode = fsMode;
	}
}
