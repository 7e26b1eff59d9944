/*
 * Downloads a file from a project server by sending one read request and blocking until
 * ReadFileListener reports the final result, the transfer is cancelled, or a timeout passes. run
 * checks cancellation first, then registers a listener that shares two latches and the JSONResult.
 * It waits in two stages: up to 30 seconds for a first reply, then up to 15 minutes for the final
 * result. releaseService must be called afterwards to free the service.
 */
package com.dravera.pas.platform.online.logic.rts.services.updnsrc;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.json.JSONStringer;

public class ReadFileCall implements IRunnableWithProgress
	{

	private String _projectServerId;
	private String _destinationFilePath;
	private String _sourceFileName;
	private IService _readFileService;
	private JSONResult _result;
	private IOnlineTransferEventListener _progressListener;

	public ReadFileCall( JSONResult result, String projectServerId, String destinationFilePath, String sourceFileName, IOnlineTransferEventListener progressListener )
		{
		_result = result;
		_projectServerId = projectServerId;
		_destinationFilePath = destinationFilePath;
		_sourceFileName = sourceFileName;
		_progressListener = progressListener;
		}

	/**
	 * run never calls this, so the service obtained in run stays held until the caller invokes it;
	 * the null check covers a run that returned early on cancellation.
	 */
	public void releaseService()
		{
		if( _readFileService != null )
			{
			_readFileService.release();
			}
		}

	@Override
	public void run( IProgressMonitor monitor )
		throws InvocationTargetException, InterruptedException
		{
		// A cancellation before sending returns without touching the result or obtaining the
		// service.
		if( _progressListener != null && _progressListener.isActionCancelled() )
			{
			PlatformCorePlugin.getLogger( ReadFileCall.class ).debug( "Upload cancelled" ); //$NON-NLS-1$
			return;
			}
		// The first latch is released by any reply to the read request, the second by the final
		// result, a cancellation or an error; each has its own timeout below.
		CountDownLatch responseLatch = new CountDownLatch( 1 );
		CountDownLatch finalResultLatch = new CountDownLatch( 1 );

		JSONStringer params = new JSONStringer();
		_readFileService = ServiceProvider.getInstance().getService( EngineeringProjectMessages.ID_SERVICE );
		_readFileService.addListener( new ReadFileListener( responseLatch, finalResultLatch, _result, _progressListener ) );

		IMessage sendStatus = null;
		Message msg;
		try
			{
			// Read the given file from the server
			params.object()
					.key( EngineeringProjectMessages.PARA_EP_RD_REQ_PSV_ID )
					.value( _projectServerId )
					.key( EngineeringProjectMessages.PARA_EP_RD_REQ_DEST_FILE_PATH )
					.value( _destinationFilePath )
					.key( EngineeringProjectMessages.PARA_EP_RD_REQ_SRC_FILE_NAME )
					.value( _sourceFileName )
					.endObject();

			msg = new Message( EngineeringProjectMessages.MSG_EP_READ_FILE_REQUEST, params );
			sendStatus = _readFileService.send( msg );

			// A null status counts as sent. A nonzero ID means the request failed, so the result
			// is marked failed and run returns without waiting.
			if( ( sendStatus != null ) && ( sendStatus.getID() != 0 ) )
				{
				PlatformCorePlugin.getLogger( ReadFileCall.class ).error( sendStatus.getContents() );
				_result.setState( JSONResult.State.FAILURE );
				responseLatch.countDown();
				finalResultLatch.countDown();
				return;
				}

			}
		catch( Exception ex )
			{
			PlatformCorePlugin.getLogger( ReadFileCall.class ).error( ex.getMessage(), ex );
			_result.setState( JSONResult.State.FAILURE );
			responseLatch.countDown();
			// Both latches are released so the awaits below return at once.
			finalResultLatch.countDown();
			}

		// Wait on responseLatch for the first response,
		// then on finalResultLatch for the final result;
		// a timeout on either marks the call as failed
		if( !responseLatch.await( EngineeringProjectMessages.RESPONSE_TIMEOUT_SECS, TimeUnit.SECONDS )
				|| !finalResultLatch.await( EngineeringProjectMessages.DOWNLOAD_TIMEOUT_MINUTES, TimeUnit.MINUTES ) )
			{
			// Because of the short-circuit ||, a 30-second timeout on the first reply skips the
			// 15-minute wait entirely; an interrupted await throws InterruptedException out of run
			// instead.
			_result.setState( JSONResult.State.FAILURE );
			}
		}
	}
