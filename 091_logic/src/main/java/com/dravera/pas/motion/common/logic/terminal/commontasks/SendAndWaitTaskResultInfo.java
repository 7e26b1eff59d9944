/*
 * Holds a send-and-wait result, starting at NONE, and an option index starting at -1.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

public class SendAndWaitTaskResultInfo {
	public GeneralSendAndWaitTask.SendAndWaitTaskResult result = GeneralSendAndWaitTask.SendAndWaitTaskResult.NONE;
	public int optionIndex = -1;
}
