/*
 * Asks the service to delete the syslog for one destination, then blocks until a
 * DeleteSyslogFileListener reports back; that listener shares one latch and the JSONResult. The
 * progress monitor is checked for cancellation here before anything is sent. It is also handed to
 * the listener, which checks it again when replies arrive.
 */
package com.dravera.pas.platform.online.logic.rts.services.syslog;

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

public class DeleteSyslogFileCall implements IRunnableWithProgress
{
	private String _projectServerId;
	private IService _deleteSyslogService;
	private JSONResult _result;

	public DeleteSyslogFileCall(JSONResult result, String projectServerId)
	{
		_result = result;
		_projectServerId = projectServerId;
	}

	public void releaseService()
	{
		if(_deleteSyslogService != null)
			_deleteSyslogService.release();
	}
	
	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
	{
		// Returning here leaves the service unset, so a later releaseService does nothing.
		if(monitor != null && monitor.isCanceled())
		{
			PlatformCorePlugin.getLogger(ReadSyslogCall.class).debug("Syslog delete cancelled");
			return;
		}
		
		CountDownLatch latch = new CountDownLatch(1);
		JSONStringer params = new JSONStringer();
		
		_deleteSyslogService = ServiceProvider.getInstance().getService(17);
		_deleteSyslogService.addListener(new DeleteSyslogFileListener(latch, _result, monitor));
		
		IMessage sendStatus = null;
		Message msg = null;
		
		try
		{
			params
			.object()
				.key("p_dstName").value(_projectServerId)
			.endObject();
			
			msg = new Message(3, params);
			sendStatus = _deleteSyslogService.send(msg);
			
			// A non-zero send status is logged and the latch is opened before returning, leaving
			// the result state unchanged.
			if((sendStatus != null) && (sendStatus.getID() != 0))
			{
				PlatformCorePlugin.getLogger(DeleteSyslogFileCall.class).error(sendStatus.getContents());
				latch.countDown();
				return;
			}
		} catch (Exception ex)
		{
			PlatformCorePlugin.getLogger(DeleteSyslogFileCall.class).error(ex.getMessage(), ex);
			latch.countDown();
		}

		// Waits up to 61 s; on a timeout the method simply returns, and the result state stays as
		// it was.
		latch.await(61, TimeUnit.SECONDS);
	}

}
