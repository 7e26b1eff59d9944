/*
 * Builds the drive command text for a motion task from the task's number and its order string.
 */
package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.model.MotionTask;

public class MotionTaskHelper {

	public String motionTask2DriveCommandValue(MotionTask task) {
		StringBuffer sb = new StringBuffer(50);
		sb.append(String.valueOf(task.getNumber()));
		// A single space separates the two parts, so task number 7 gives "7 " followed by the
		// order string.
		sb.append(' ');
		sb.append(task.getOrderString());

		return sb.toString();
	}

}
