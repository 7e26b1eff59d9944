/*
 * AMotionTab.startObserving hands getPollingTask() to its tab controller when an online drive is
 * shown.
 */
package com.dravera.pas.motion.common.gui.tabs;

import com.dravera.pas.motion.common.logic.terminal.commontasks.polling.IPollingTask;

public interface IPollingComponent
{
	public IPollingTask getPollingTask();
	
	public void handlePollingStopped();
}
