package com.dravera.pas.platform.online.logic.rts.services;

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

/**
 * This class handles the asynchronous call of communication service to delete files from server workspaces.
 */
public class DeleteFileCall implements IRunnableWithProgress
{

	/** The number of the SSP server whose files are to be deleted */
	private String _projectServerId;
	/** The file to be deleted */
	private String _fileName;
	/** IProgressMonitor */
	private IProgressMonitor _monitor;
	/** Service */
	private IService _deleteFileService;
	/** Result */
	private JSONResult _result;

	/**
	 * Constructor to initializes JSONResult, project server id and file name
	 *
	 * @param result Result to be displayed
	 * @param projectServerId Project server id
	 * @param fileName The file to be deleted
	 */
	public DeleteFileCall(final JSONResult result, final String projectServerId,
			final String fileName)
	{
		// The result object is shared with the listener, which fills it in asynchronously; the
		// caller reads it after run returns.
		_result = result;
		_projectServerId = projectServerId;
		_fileName = fileName;
	}

	/**
	 * Handles the resources used by services
	 */
	public void releaseService()
	{
		if (_deleteFileService != null)
		{
			_deleteFileService.release();
		}
		if (_monitor != null)
		{
			// Ends the task begun in run; nothing happens when run was given no monitor.
			_monitor.done();
		}
	}

	@Override
	public void run(final IProgressMonitor monitor) throws InvocationTargetException,
	InterruptedException
	{
		final CountDownLatch latch = new CountDownLatch(1);

		if (monitor != null)
		{
			_monitor = monitor;
			_monitor.beginTask("", IProgressMonitor.UNKNOWN);
		}

		final JSONStringer params = new JSONStringer();
		// The service is kept in a field so releaseService can free it later; run itself never
		// releases it.
		_deleteFileService = ServiceProvider.getInstance().getService(
				EngineeringProjectMessages.ID_SERVICE);
		_deleteFileService.addListener(new DeleteFileListener(latch, _result));
		IMessage sendStatus = null;
		Message msg = null;
		try
		{
			params.object()
			.key(EngineeringProjectMessages.PARA_EP_DEL_REQ_PSV_ID).value(_projectServerId)
			.key(EngineeringProjectMessages.PARA_EP_DEL_REQ_DEST_FILE_NAME).value(_fileName)
			.endObject();
			msg = new Message(EngineeringProjectMessages.MSG_EP_DELETE_FILE_REQUEST, params);

			sendStatus = _deleteFileService.send(msg);
			// A non-zero send status ID means the request was not sent, so no response will come
			// and the caller returns at once.
			if ((sendStatus != null) && (sendStatus.getID() != 0))
			{
				// message send error
				PlatformCorePlugin.getLogger(DeleteFileCall.class).error(
						sendStatus.getContents());
				latch.countDown();
				return;
			}
		}
		catch (final Exception ex)
		{
			PlatformCorePlugin.getLogger(DeleteFileCall.class).error(ex.getMessage(), ex);
			// After an exception the latch is already at zero, so the await below returns at once.
			latch.countDown();
		}
		// If the response times out, the result keeps whatever state it had before, because no
		// failure is set here.
		latch.await(EngineeringProjectMessages.RESPONSE_TIMEOUT_SECS, TimeUnit.SECONDS);

	}
}
