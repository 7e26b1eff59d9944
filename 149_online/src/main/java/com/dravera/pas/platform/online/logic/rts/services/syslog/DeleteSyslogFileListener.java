/*
 * Records the outcome of a syslog delete: message ID 3 is parsed as JSON into a success or failure
 * state plus a detailed status. The single latch the caller waits on is opened on cancellation, on
 * a parsed reply, on a JSON error and on any other message ID.
 */
package com.dravera.pas.platform.online.logic.rts.services.syslog;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.JSONResult;

import java.util.concurrent.CountDownLatch;

import org.eclipse.core.runtime.IProgressMonitor;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteSyslogFileListener implements IListener
{
	private CountDownLatch _latch;
	private JSONResult _result;
	private IProgressMonitor _monitor;
	
	public DeleteSyslogFileListener(CountDownLatch latch, JSONResult result, IProgressMonitor monitor)
	{
		_latch = latch;
		_result = result;
		_monitor = monitor;
	}

	@Override
	public synchronized void receive(IMessage message)
	{
		// handle cancel action
		if(_monitor != null && _monitor.isCanceled())
		{
			PlatformCorePlugin.getLogger(ReadSyslogListener.class).debug("Syslog delete cancelled");
			_latch.countDown();
			return;
		}

		switch(message.getID())
		{
		case 3:
			
			JSONObject jobj;
			try
			{
				jobj = new JSONObject(message.getContents());
				// Unlike the file read and write listeners, this listener makes no TraceMsgID
				// check, so the first ID-3 message is taken as the final reply.
				String deleteFileResponseStatus = jobj.getString("p_Status");
				String deleteFileDetailedStatus = jobj.getString("p_DetailedStatus");
				
				int result = Integer.parseInt(deleteFileResponseStatus);
				int detailedResult = Integer.parseInt(deleteFileDetailedStatus);
			
				_result.setState(result == 0 ? JSONResult.State.SUCCESS : JSONResult.State.FAILURE);
				_result.setDetailedStatus(detailedResult);
				_latch.countDown();
				
				PlatformCorePlugin.getLogger(DeleteSyslogFileListener.class).debug(message.getID()+" :: "+message.getContents());
				
			} catch (JSONException jsonEx)
			{
				ExceptionLogger.logException(jsonEx);
				// A JSON error opens the latch without setting a state.
				_latch.countDown();
			}
			break;
		default:
			PlatformCorePlugin.getLogger(DeleteSyslogFileListener.class).debug(message.getID()+" :: "+message.getContents());
			// Any other message ID is recorded as FAILURE.
			_result.setState(JSONResult.State.FAILURE);
			_latch.countDown();
			break;
		}
	}
}
