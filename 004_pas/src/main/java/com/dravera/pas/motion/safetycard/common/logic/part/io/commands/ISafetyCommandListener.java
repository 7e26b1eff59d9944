/*
 * Callback through which implementers receive a Message update.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io.commands;

import com.dravera.pas.motion.common.logic.util.pojo.Message;

public interface ISafetyCommandListener {

  public void handleMessageUpdate(Message message);

}
