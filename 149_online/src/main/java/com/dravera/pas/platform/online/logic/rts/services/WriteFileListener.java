/*
 * Follows a file write through its messages. ID-2 messages carry JSON whose TraceMsgID marks
 * either the final response or a progress report; the final response sets the shared JSONResult
 * and opens both latches, and a progress report becomes a percentage for the progress listener. A
 * cancelled action, malformed JSON or any other message ID also opens both latches.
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

public class WriteFileListener implements IListener
{
	private CountDownLatch _firstResponseLatch;
	private CountDownLatch _finalResultLatch;
	private JSONResult _result;
	private IOnlineSourceEventListener _progressListener;
	
	public WriteFileListener(CountDownLatch firstResponseLatch, CountDownLatch finalResultLatch, JSONResult result, IOnlineSourceEventListener progressListener)
	{
		_firstResponseLatch = firstResponseLatch;
		_finalResultLatch = finalResultLatch;
		_result = result;
		_progressListener = progressListener;
	}

	@Override
	public synchronized void receive(IMessage message)
	{
		// Checked first on every message; once finish has cleared the listener, this check no
		// longer applies.
		if(_progressListener != null && _progressListener.isActionCancelled())
		{
			PlatformCorePlugin.getLogger(WriteFileListener.class).debug("Download cancelled");
			finish();
			return;
		}
		
		PlatformCorePlugin.getLogger(WriteFileListener.class).debug(message.getID()+" :: "+message.getContents());
		switch(message.getID())
		{
		case 2:
			// Opening the first-response latch here lets the caller move on to its longer final
			// wait as soon as the service answers at all.
			_firstResponseLatch.countDown();
			JSONObject jobj;
			try
			{
				jobj = new JSONObject(message.getContents());
				if(isResultMessage(jobj))
				{
					String writeFileResponseStatus = jobj.getString("p_Status");
					String writeFileDetailedStatus = jobj.getString("p_DetailedStatus");
					
					int result = Integer.parseInt(writeFileResponseStatus);
					int detailedResult = Integer.parseInt(writeFileDetailedStatus);
				
					// Status 0 maps to SUCCESS and any other value to FAILURE.
					_result.setState(result == 0 ? JSONResult.State.SUCCESS : JSONResult.State.FAILURE);
					_result.setDetailedStatus(detailedResult);
					finish();
				}
				else if(isProgressMessage(jobj))
				{
					String bytesWrittenStr = jobj.getString("p_BytesWritten");
					String totalBytesToWriteStr = jobj.getString("p_BytesTotal");
					
					long bytesWritten = Long.parseLong(bytesWrittenStr);
					long totalBytesToWrite = Long.parseLong(totalBytesToWriteStr);
				
					// Worked example: 3000 of 12000 bytes gives 300000 / 12000 = 25 percent; the
					// product is taken in long arithmetic before the cast to int.
					int percentageComplete = (int) ((bytesWritten * 100)/totalBytesToWrite);
					if(_progressListener != null)
					{
						_progressListener.updateProgress(percentageComplete);
					}
				}
			} catch (JSONException jsonEx)
			{
				ExceptionLogger.logException(jsonEx);
				// A malformed or incomplete JSON body ends the wait without setting a result
				// state.
				finish();
			}
			break;
		default:
			PlatformCorePlugin.getLogger(WriteFileListener.class).debug(message.getID()+" :: "+message.getContents());
			// Unexpected message IDs end the wait and leave the result state untouched.
			finish();
			break;
		}
	}
	
	private boolean isResultMessage(JSONObject jobj)
	{
		String writeFileResponseTraceId = jobj.optString("TraceMsgID");
		
		return writeFileResponseTraceId.equals("CEngineeringProjectService::eWriteFileResponse");
	}
	
	private boolean isProgressMessage(JSONObject jobj)
	{
		String writeFileResponseTraceId = jobj.optString("TraceMsgID");
		
		return writeFileResponseTraceId.equals("CEngineeringProjectService::eWriteFileProgress");		
	}
	
	private void finish()
	{
		_firstResponseLatch.countDown();
		_finalResultLatch.countDown();
		if(_progressListener != null)
		{
			_progressListener = null;
		}
	}
	
}
