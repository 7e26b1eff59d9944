/*
 * Turns the messages of a file read into a result. ID-1 messages are parsed as JSON and sorted by
 * TraceMsgID into a final status or a progress percentage, while cancellation, JSON errors and
 * other IDs end the wait. Two latches shared with the waiting caller are opened here, and the
 * JSONResult is filled in place for that caller to read.
 */
package com.dravera.pas.platform.online.logic.rts.services;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.JSONResult;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadFileListener implements IListener
{
	private CountDownLatch _firstResponseLatch;
	private CountDownLatch _finalResultLatch;
	private JSONResult _result;
	private IOnlineSourceEventListener _progressListener;
	
	public ReadFileListener(CountDownLatch firstResponseLatch, CountDownLatch finalResultLatch, JSONResult result, IOnlineSourceEventListener progressListener)
	{
		_firstResponseLatch = firstResponseLatch;
		_finalResultLatch = finalResultLatch;
		_result = result;
		_progressListener = progressListener;
	}

	@Override
	public synchronized void receive(IMessage message)
	{
		// Cancellation is checked before the message is looked at, so a cancelled read ends the
		// wait without recording any state.
		if(_progressListener != null && _progressListener.isActionCancelled())
		{
			PlatformCorePlugin.getLogger(ReadFileListener.class).debug("Upload cancelled");
			finish();
			return;
		}
		

		PlatformCorePlugin.getLogger(ReadFileListener.class).debug(message.getID()+" :: "+message.getContents());
		switch(message.getID())
		{
		case 1:
			// Counted down before parsing, so any ID-1 message counts as the first response, even
			// one that is neither a result nor progress.
			_firstResponseLatch.countDown();
			JSONObject jobj;
			try
			{
				jobj = new JSONObject(message.getContents());
				if(isResultMessage(jobj))
				{
					String readFileResponseStatus = jobj.getString("p_Status");
					String readFileDetailedStatus = jobj.getString("p_DetailedStatus");
					
					int result = Integer.parseInt(readFileResponseStatus);
					int detailedResult = Integer.parseInt(readFileDetailedStatus);
				
					// Only status 0 means success; the detailed status is stored either way.
					_result.setState(result == 0 ? JSONResult.State.SUCCESS : JSONResult.State.FAILURE);
					_result.setDetailedStatus(detailedResult);
					finish();
				}
				else if(isProgressMessage(jobj))
				{
					String bytesReadStr = jobj.getString("p_BytesRead");
					String totalBytesToReadStr = jobj.getString("p_BytesTotal");
					
					long bytesRead = Long.parseLong(bytesReadStr);
					long totalBytesToRead = Long.parseLong(totalBytesToReadStr);
				
					// Multiplying by 100 before dividing keeps integer precision: 512 of 2048
					// bytes gives 51200 / 2048 = 25, whereas 512 / 2048 would already be 0.
					int percentageComplete = (int) ((bytesRead * 100)/totalBytesToRead);
					if(_progressListener != null)
					{
						_progressListener.updateProgress(percentageComplete);
					}
				}
			} catch (JSONException jsonEx)
			{
				ExceptionLogger.logException(jsonEx);
				finish();
			}
			break;
		default:
			PlatformCorePlugin.getLogger(ReadFileListener.class).debug(message.getID()+" :: "+message.getContents());
			finish();
			break;
		}
	}
	
	private boolean isResultMessage(JSONObject jobj)
	{
		// optString yields an empty string when the key is absent, so a message without TraceMsgID
		// matches neither kind and is ignored.
		String readFileResponseTraceId = jobj.optString("TraceMsgID");
		
		return readFileResponseTraceId.equals("CEngineeringProjectService::eReadFileResponse");
	}
	
	private boolean isProgressMessage(JSONObject jobj)
	{
		String readFileResponseTraceId = jobj.optString("TraceMsgID");
		
		return readFileResponseTraceId.equals("CEngineeringProjectService::eReadFileProgress");		
	}
	

	private void finish()
	{
		// Counting down a latch that is already open has no effect, so repeated calls are
		// harmless.
		_firstResponseLatch.countDown();
		_finalResultLatch.countDown();
		if(_progressListener != null)
		{
			// Dropping the progress listener makes later messages skip both the cancel check and
			// the progress updates.
			_progressListener = null;
		}
	}
	
}
