package com.dravera.pas.motion.safetycard.common.logic.part.io.commands;

import com.dravera.pas.motion.common.logic.util.pojo.Message;

import org.eclipse.gef.commands.Command;
import org.eclipse.jface.dialogs.IMessageProvider;

/**
 * Base safety card command, which provides the possibility to set a
 * informational status message.
 */
public class ASafetyFunctionEditorCommand extends Command
{
	private ISafetyCommandListener _listener;
	private Message _titleAreaMessage = new Message("", IMessageProvider.NONE);

	/**
	 * Set the message listener.
	 * 
	 * @param listener
	 */
	public void setListener(ISafetyCommandListener listener)
	{
		// Re-setting the same listener sends nothing, so it is not notified twice.
		if (_listener != listener)
		{
			_listener = listener;

			// If a listener is present, we want to display the error message
			// right from the beginning
			if (_listener != null)
			{
				// A new listener gets the current message at once, even if it is the empty NONE
				// message.
				_listener.handleMessageUpdate(this._titleAreaMessage);
			}
		}
	}

	/**
	 * Set a title area message.
	 * 
	 * @param message
	 *            the error message to display
	 * @param messageLevel
	 *            the error level which is representend by the mesage
	 */
	public void setTitleAreaMessage(final String message, final int messageLevel)
	{
		setTitleAreaMessage(new Message(message, messageLevel));
	}

	/**
	 * Set a title area message.
	 * 
	 * @param errorMessage
	 *            the error message to display
	 */
	public void setTitleAreaMessage(Message errorMessage)
	{
		// Null is normalised to an empty NONE message, so the field is never null and equals below
		// cannot fail.
		if (errorMessage == null)
		{
			errorMessage = new Message("", IMessageProvider.NONE);
		}

		// Listeners are notified only when the message really changes, which relies on Message
		// equality.
		if (!_titleAreaMessage.equals(errorMessage))
		{
			_titleAreaMessage = errorMessage;

			if (_listener != null)
			{
				_listener.handleMessageUpdate(errorMessage);
			}
		}
	}

	/**
	 * Retruns the current title area message.
	 * 
	 * @return the current title area message.
	 */
	public Message getTitleAreaMessage()
	{
		return _titleAreaMessage;
	}
}
