/*
 * Accepts progress Message objects one at a time.
 */
package com.dravera.pas.motion.common.logic.progress;

import com.dravera.pas.motion.common.logic.util.pojo.Message;

public interface IProgressMessageReceiver {
	public void addMessage(Message msg);
}
