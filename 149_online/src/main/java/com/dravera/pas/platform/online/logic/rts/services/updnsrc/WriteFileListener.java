/*
 * Handles replies to a file-write request. Progress replies become a percentage for the optional
 * transfer listener, and the result reply sets SUCCESS or FAILURE on the shared JSONResult. Both
 * reply kinds use message ID 2, so the trace-ID field in the JSON body tells them apart. finish
 * releases the two latches WriteFileCall.run waits on, stops the progress timer and drops the
 * transfer listener; the timer starts on the first progress reply and is refreshed on each later
 * one.
 */
package com.dravera.pas.platform.online.logic.rts.services.updnsrc;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.platform.online.logic.rts.services.ResponseMessageTimerThread;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteFileListener implements IListener
	{

	private CountDownLatch _firstResponseLatch;
	private CountDownLatch _finalResultLatch;
	private JSONResult _result;
	private IOnlineTransferEventListener _progressListener;
	private ResponseMessageTimerThread _progressTimer;

	public WriteFileListener( CountDownLatch firstResponseLatch, CountDownLatch finalResultLatch, JSONResult result, IOnlineTransferEventListener progressListener )
		{
		_firstResponseLatch = firstResponseLatch;
		_finalResultLatch = finalResultLatch;
		_result = result;
		_progressListener = progressListener;
		_progressTimer = new ResponseMessageTimerThread( finalResultLatch );
		}

	/**
	 * @see com.dravera.pas.platform.communication.service.IListener#receive(com.dravera.pas.platform.communication.service.IMessage)
	 */
	@Override
	public synchronized void receive( final IMessage message )
		{
		// Checked on each message. Once finish nulls the transfer listener, the check is skipped
		// and later messages go through the switch as usual.
		if( _progressListener != null && _progressListener.isActionCancelled() )
			{
			PlatformCorePlugin.getLogger( WriteFileListener.class ).debug( "Download cancelled" ); //$NON-NLS-1$
			finish();
			return;
			}
		PlatformCorePlugin.getLogger( WriteFileListener.class ).debug( String.valueOf( message.getID() ) + " :: " + message.getContents() ); //$NON-NLS-1$

		switch( message.getID() )
			{
			case EngineeringProjectMessages.MSG_EP_WRITE_FILE_RESPONSE:
				// Any reply with this ID ends the 30-second first-reply wait before the body is
				// parsed, so a reply with bad JSON still ends it.
				_firstResponseLatch.countDown();
				try
					{
					JSONObject jobj = new JSONObject( message.getContents() );

					if( isResultMessage( jobj ) )
						{
						// getString throws JSONException if a field is missing; the catch logs it
						// and calls finish, leaving the result state unchanged.
						String writeFileResponseStatus = jobj.getString( EngineeringProjectMessages.PARA_EP_WR_RESP_STATUS );
						String writeFileDetailedStatus = jobj.getString( EngineeringProjectMessages.PARA_EP_WR_RESP_DETAILED_STATUS );

						int result = Integer.parseInt( writeFileResponseStatus );
						int detailedResult = Integer.parseInt( writeFileDetailedStatus );

						_result.setState( ( result == 0 ) ? JSONResult.State.SUCCESS : JSONResult.State.FAILURE );
						_result.setDetailedStatus( detailedResult );

						finish();
						}
					else if( isProgressMessage( jobj ) )
						{
						updateTimer();
						String bytesWrittenStr = jobj.getString( EngineeringProjectMessages.PARA_EP_WR_PROGRESS_BYTES_WRITTEN );
						String totalBytesToWriteStr = jobj.getString( EngineeringProjectMessages.PARA_EP_WR_PROGRESS_BYTES_TOTAL );
						long bytesWritten = Long.parseLong( bytesWrittenStr );
						long totalBytesToWrite = Long.parseLong( totalBytesToWriteStr );
						// Bytes are scaled by 100 before the long division: 750 of 1000 written
						// gives 75000 / 1000 = 75.
						int percentageComplete = (int)( bytesWritten * 100 / totalBytesToWrite );

						if( _progressListener != null )
							{
							_progressListener.updateProgress( percentageComplete );
							}
						}
					}
				catch( JSONException jsonEx )
					{
					ExceptionLogger.logException( jsonEx );
					finish();
					}
				break;

			default:
				// Any other message ID ends both waits without setting a state, so the result
				// keeps whatever it held before.
				PlatformCorePlugin.getLogger( WriteFileListener.class ).debug( String.valueOf( message.getID() ) + " :: " + message.getContents() ); //$NON-NLS-1$
				finish();
			}
		}

	private boolean isResultMessage( JSONObject jobj )
		{
		String writeFileResponseTraceId = jobj.optString( EngineeringProjectMessages.TRACE_MSG_ID );
		return writeFileResponseTraceId.equals( EngineeringProjectMessages.MSG_EP_WRITE_FILE_RESPONSE_TRACE_ID );
		}

	private boolean isProgressMessage( JSONObject jobj )
		{
		String writeFileResponseTraceId = jobj.optString( EngineeringProjectMessages.TRACE_MSG_ID );
		return writeFileResponseTraceId.equals( EngineeringProjectMessages.MSG_EP_WRITE_FILE_PROGRESS_TRACE_ID );
		}

	private void finish()
		{
		_firstResponseLatch.countDown();
		_finalResultLatch.countDown();
		_progressTimer.stopTimer();
		if( _progressListener != null )
			{
			_progressListener = null;
			}
		}

	/**
	 * isAlive is false before start, so the first progress reply starts the timer thread and every
	 * reply after that refreshes it.
	 */
	private void updateTimer()
		{
		if( !_progressTimer.isAlive() )
			{
			_progressTimer.start();
			}
		_progressTimer.updateTimer();
		}
	}
