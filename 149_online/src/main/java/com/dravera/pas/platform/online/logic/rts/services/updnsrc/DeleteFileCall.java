/*
 * Deletes one file on a project server by sending a single request and blocking the calling thread
 * until a DeleteFileListener handles a reply or 30 seconds pass. run builds the JSON parameters
 * and registers the listener on the engineering-project service. It then waits on a one-count
 * latch shared with that listener, and the listener writes the outcome into the JSONResult passed
 * to the constructor. releaseService is separate from run and frees the service and ends the
 * monitor.
 */
package com.dravera.pas.platform.online.logic.rts.services.updnsrc;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.online.logic.JSONResult;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.json.JSONStringer;

public class DeleteFileCall implements IRunnableWithProgress
	{

	private String _projectServerId;
	private String _fileName;
	private IProgressMonitor _monitor;
	private IService _deleteFileService;
	private JSONResult _result;

	public DeleteFileCall( JSONResult result, String projectServerId, String fileName )
		{
		_result = result;
		_projectServerId = projectServerId;
		_fileName = fileName;
		}

	/**
	 * run never calls this, so the service fetched in run and the monitor it began stay open until
	 * the caller invokes it. Both null checks make it a no-op before run, or when no monitor was
	 * passed.
	 */
	public void releaseService()
		{
		if( _deleteFileService != null )
			{
			_deleteFileService.release();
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
		// One count: the listener or a send failure counts it down once, which wakes the await at
		// the end of run.
		CountDownLatch latch = new CountDownLatch( 1 );

		if( monitor != null )
			{
			_monitor = monitor;
			_monitor.beginTask( "", IProgressMonitor.UNKNOWN ); //$NON-NLS-1$
			}

		JSONStringer params = new JSONStringer();
		_deleteFileService = ServiceProvider.getInstance().getService( EngineeringProjectMessages.ID_SERVICE );
		_deleteFileService.addListener( new DeleteFileListener( latch, _result ) );

		IMessage sendStatus = null;
		Message msg;
		try
			{
			// Delete the given file from the server
			params.object()
					.key( EngineeringProjectMessages.PARA_EP_DEL_REQ_PSV_ID )
					.value( _projectServerId )
					.key( EngineeringProjectMessages.PARA_EP_DEL_REQ_DEST_FILE_NAME )
					.value( _fileName )
					.endObject();

			msg = new Message( EngineeringProjectMessages.MSG_EP_DELETE_FILE_REQUEST, params );
			sendStatus = _deleteFileService.send( msg );

			// A null status counts as sent. A nonzero ID is a send error, so the latch is released
			// and nothing waits for a reply that will not come.
			if( ( sendStatus != null ) && ( sendStatus.getID() != 0 ) )
				{
				PlatformCorePlugin.getLogger( DeleteFileCall.class ).error( sendStatus.getContents() );
				latch.countDown();
				return;
				}
			}
		catch( Exception ex )
			{
			PlatformCorePlugin.getLogger( DeleteFileCall.class ).error( ex.getMessage(), ex );
			latch.countDown();
			}

		// Wait on latch until listener changes state of latch
		// or the response timeout expires
		latch.await( EngineeringProjectMessages.RESPONSE_TIMEOUT_SECS, TimeUnit.SECONDS );
		}

	}
