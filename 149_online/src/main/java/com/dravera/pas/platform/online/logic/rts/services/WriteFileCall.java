/*
 * Sends one write-file request and blocks until it finishes or times out. run registers a
 * WriteFileListener that shares two latches and the JSONResult, sends message 2 with the project
 * server ID, path and file name, then waits for the listener to open the latches. releaseService
 * is called separately; it releases the service and ends the monitor task begun in run.
 */
package com.dravera.pas.platform.online.logic.rts.services;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.JSONResult;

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
	private IOnlineSourceEventListener _progressListener;
	
	public WriteFileCall(JSONResult result, String projectServerId, String filePath, String fileName, IOnlineSourceEventListener progressListener)
	{
		_result = result;
		_projectServerId = projectServerId;
		_filePath = filePath;
		_fileName = fileName;
		_progressListener = progressListener;
	}

	public void releaseService()
	{
		if(_writeFileService != null)
			_writeFileService.release();
		if(_monitor != null)
			_monitor.done();
	}
	
	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
	{
		CountDownLatch responseLatch = new CountDownLatch(1);
		CountDownLatch finalResultLatch = new CountDownLatch(1);
		
		if(monitor != null)
		{
			_monitor = monitor;
			// The total work is unknown, so the monitor only shows activity; percentages reach the
			// progress listener through the listener instead.
			_monitor.beginTask("", IProgressMonitor.UNKNOWN);
		}
		
		JSONStringer params = new JSONStringer();
		
		_writeFileService = ServiceProvider.getInstance().getService(15);
		_writeFileService.addListener(new WriteFileListener(responseLatch, finalResultLatch, _result, _progressListener));
		
		IMessage sendStatus = null;
		Message msg = null;
		
		try
		{
			params
			.object()
				.key("p_psvId").value(_projectServerId)
				.key("p_srcFilePath").value(_filePath)
				.key("p_srcFileName").value(_fileName)
			.endObject();
			
			msg = new Message(2, params);
			sendStatus = _writeFileService.send(msg);
			
			// A non-zero send status is treated as a failed send: it is logged, both latches are
			// opened and run returns without changing the result state.
			if((sendStatus != null) && (sendStatus.getID() != 0))
			{
				PlatformCorePlugin.getLogger(WriteFileCall.class).error(sendStatus.getContents());
				responseLatch.countDown();
				finalResultLatch.countDown();
				return;
			}
		} catch (Exception ex)
		{
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(WriteFileCall.class).error(ex.getMessage(), ex);
			// After an exception the latches are opened, so the awaits below return at once and
			// the result state stays as it was.
			responseLatch.countDown();
			finalResultLatch.countDown();
		}

		// Allows 30 s for the first response, then up to 15 min for the final result; the second
		// wait is skipped if the first times out, and either timeout sets FAILURE.
		if (!responseLatch.await(30, TimeUnit.SECONDS) || !finalResultLatch.await(15, TimeUnit.MINUTES))
		{
			_result.setState(JSONResult.State.FAILURE);
		}
	}

}
