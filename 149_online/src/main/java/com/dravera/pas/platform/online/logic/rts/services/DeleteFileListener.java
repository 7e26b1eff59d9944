package com.dravera.pas.platform.online.logic.rts.services;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.JSONResult;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This listener receives the response messages from the communication services which are sent using the
 * {@link DeleteFileCall} class.
 */
public class DeleteFileListener implements IListener
{

	/** Latch */
	private CountDownLatch _latch;
	/** Result */
	private JSONResult _result;


	/**
	 * Constructor to initialise jsonresult and latch
	 *
	 * @param latch CountDownLatch synchronized between the asynchronous receive method and the main thread
	 * @param result Result to be displayed
	 */
	public DeleteFileListener(final CountDownLatch latch, final JSONResult result)
	{
		_latch = latch;
		_result = result;

	}

	/** {@inheritDoc} */
	@Override
	public synchronized void receive(final IMessage message)
	{
		// Any message that is not a delete response is treated as a failure and still releases the
		// waiting caller.
		switch (message.getID())
		{
		case EngineeringProjectMessages.MSG_EP_DELETE_FILE_RESPONSE:
			try
			{
				JSONObject jobj = new JSONObject(message.getContents());
				String deleteFileResponseStatus = jobj
						.getString(EngineeringProjectMessages.PARA_EP_DEL_RESP_STATUS);
				String deleteFileDetailedStatus = jobj
						.getString(EngineeringProjectMessages.PARA_EP_DEL_RESP_DETAILED_STATUS);
				// Both values come as strings and are parsed here; a non-numeric value throws
				// NumberFormatException, which is not caught, so the latch is not counted down and
				// the caller waits until its timeout.
				int result = Integer.parseInt(deleteFileResponseStatus);
				int detailedResult = Integer.parseInt(deleteFileDetailedStatus);
				// Only status 0 counts as success; the detailed status is stored as given in
				// either case.
				_result.setState((result == 0) ? JSONResult.State.SUCCESS : JSONResult.State.FAILURE);
				_result.setDetailedStatus(detailedResult);
				_latch.countDown();
				PlatformCorePlugin.getLogger(DeleteFileListener.class).debug(
						message.getID() + " :: " + message.getContents());
			}
			catch (final JSONException jsonEx)
			{
				ExceptionLogger.logException(jsonEx);
				// A malformed response still counts the latch down so the caller does not wait for
				// the full timeout, but the result state is left unchanged.
				_latch.countDown();
			}
			break;

		default:
			PlatformCorePlugin.getLogger(DeleteFileListener.class).debug(
					message.getID() + " :: " + message.getContents());
			_result.setState(JSONResult.State.FAILURE);
			_latch.countDown();
			break;
		}
	}
}
