/*
 * Turns replies to a delete request into a SUCCESS or FAILURE state on the shared JSONResult. It
 * then counts down the latch that DeleteFileCall.run waits on, so each handled message ends that
 * wait.
 */
package com.dravera.pas.platform.online.logic.rts.services.updnsrc;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.JSONResult;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteFileListener implements IListener
	{

	private CountDownLatch _latch;
	private JSONResult _result;

	public DeleteFileListener( CountDownLatch latch, JSONResult result )
		{
		_latch = latch;
		_result = result;
		}

	/**
	 * @see com.dravera.pas.platform.communication.service.IListener#receive(com.dravera.pas.platform.communication.service.IMessage)
	 */
	@Override
	public synchronized void receive( final IMessage message )
		{
		// Only the delete-response ID (3) is parsed; any other ID is logged and marks the result
		// as failed.
		switch( message.getID() )
			{
			case EngineeringProjectMessages.MSG_EP_DELETE_FILE_RESPONSE:
				try
					{
					JSONObject jobj = new JSONObject( message.getContents() );

					// Both fields arrive as strings; getString throws JSONException if one is
					// missing, and the catch below then releases the latch with the state left
					// unchanged.
					String deleteFileResponseStatus = jobj.getString( EngineeringProjectMessages.PARA_EP_DEL_RESP_STATUS );
					String deleteFileDetailedStatus = jobj.getString( EngineeringProjectMessages.PARA_EP_DEL_RESP_DETAILED_STATUS );

					int result = Integer.parseInt( deleteFileResponseStatus );
					int detailedResult = Integer.parseInt( deleteFileDetailedStatus );

					// Status "0" gives SUCCESS and any other number, such as "5", gives FAILURE;
					// the detailed status is stored either way.
					_result.setState( ( result == 0 ) ? JSONResult.State.SUCCESS : JSONResult.State.FAILURE );
					_result.setDetailedStatus( detailedResult );

					_latch.countDown();
					PlatformCorePlugin.getLogger( DeleteFileListener.class ).debug( String.valueOf( message.getID() ) + " :: " + message.getContents() ); //$NON-NLS-1$
					}
				catch( JSONException jsonEx )
					{
					ExceptionLogger.logException( jsonEx );
					_latch.countDown();
					}
				break;

			default:
				PlatformCorePlugin.getLogger( DeleteFileListener.class ).debug( String.valueOf( message.getID() ) + " :: " + message.getContents() ); //$NON-NLS-1$
				_result.setState( JSONResult.State.FAILURE );
				_latch.countDown();
			}
		}
	}
