/*
 * Uploads a local file to a project server by sending one write request and blocking until
 * WriteFileListener reports the final result or a timeout passes. run starts the optional progress
 * monitor and registers a listener that shares two latches and the JSONResult. It then waits up to
 * 30 seconds for a first reply and up to 15 minutes for the final result. releaseService, which
 * run does not call, frees the service and ends the monitor.
 */
package com.dravera.pas.platform.online.logic.rts.services.updnsrc;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.json.JSONStringer;

public class WriteFileCall implements IRunnableWithProgress
	{

	private String _projectServerId;
	private String _filePath;
	private String _fileName;
	private IProgressMonitor _monitor;
	private IService _writeFileService;
	private JSONResult _result;
	private IOnlineTransferEventListener _progressListener;

	public WriteFileCall( JSONResult result, String projectServerId, String filePath, String fileName, IOnlineTransferEventListener progressListener )
		{
		_result = result;
		_projectServerId = projectServerId;
		_filePath = filePath;
		_fileName = fileName;
		_progressListener = progressListener;
		}

	/**
	 * Both checks make this a no-op for members run never set, such as the monitor when run
	 * received null.
	 */
	public void releaseService()
		{
		if( _writeFileService != null )
			{
			_writeFileService.release();
			}

		if( _monitor != null )
			{
			_monitor.done();
			}
		}

	@Override
	public void run( IProgressMonitor monitor )
		throws InvocationTargetException, InterruptedException
		{
		// responseLatch ends the short wait on the first reply; finalResultLatch ends the long
		// wait on the result, a cancellation or an error.
		CountDownLatch responseLatch = new CountDownLatch( 1 );
		CountDownLatch finalResultLatch = new CountDownLatch( 1 );

		if( monitor != null )
			{
			_monitor = monitor;
			_monitor.beginTask( "", IProgressMonitor.UNKNOWN ); //$NON-NLS-1$
			}

		JSONStringer params = new JSONStringer();
		_writeFileService = ServiceProvider.getInstance().getService( EngineeringProjectMessages.ID_SERVICE );
		_writeFileService.addListener( new WriteFileListener( responseLatch, finalResultLatch, _result, _progressListener ) );

		IMessage sendStatus = null;
		Message msg;
		try
			{
			// Write the given file to the server
			params.object()
					.key( EngineeringProjectMessages.PARA_EP_WR_REQ_PSV_ID )
					.value( _projectServerId )
					.key( EngineeringProjectMessages.PARA_EP_WR_REQ_SRC_FILE_PATH )
					.value( _filePath )
					.key( EngineeringProjectMessages.PARA_EP_WR_REQ_SRC_FILE_NAME )
					.value( _fileName )
					.endObject();

			msg = new Message( EngineeringProjectMessages.MSG_EP_WRITE_FILE_REQUEST, params );
			sendStatus = _writeFileService.send( msg );

			// A null status counts as sent. On a nonzero ID the error is logged and run returns
			// without waiting, leaving the result state as it was.
			if( ( sendStatus != null ) && ( sendStatus.getID() != 0 ) )
				{
				PlatformCorePlugin.getLogger( WriteFileCall.class ).error( sendStatus.getContents() );
				responseLatch.countDown();
				finalResultLatch.countDown();
				return;
				}
			}
		catch( Exception ex )
			{
			// Both latches are counted down below so the awaits return at once; the result state
			// is not changed on this path.
			ExceptionLogger.logException( ex );
			PlatformCorePlugin.getLogger( WriteFileCall.class ).error( ex.getMessage(), ex );
			responseLatch.countDown();
			finalResultLatch.countDown();
			}

		// Wait on responseLatch for the first response,
		// then on finalResultLatch for the final result;
		// a timeout on either marks the call as failed
		if( !responseLatch.await( EngineeringProjectMessages.RESPONSE_TIMEOUT_SECS, TimeUnit.SECONDS )
				|| !finalResultLatch.await( EngineeringProjectMessages.DOWNLOAD_TIMEOUT_MINUTES, TimeUnit.MINUTES ) )
			{
			// Reached only on a timeout: 30 seconds without a first reply, or 15 minutes without
			// the final result after one.
			_result.setState( JSONResult.State.FAILURE );
			}
		}

	}
