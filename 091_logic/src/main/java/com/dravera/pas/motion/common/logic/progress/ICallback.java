/*
 * A single action with no arguments, run through execute.
 */
package com.dravera.pas.motion.common.logic.progress;

public interface ICallback {
	public void execute();
}
