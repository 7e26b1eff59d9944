/*
 * Requests the contents of one folder for a destination and blocks until a
 * ListFolderContentListener opens the latch or 181 s pass; that listener is given the latch and
 * the JSONResultWithDebugFiles. The request is message 2 with the destination name and the path.
 * releaseService is called separately to release the service afterwards.
 */
package com.dravera.pas.platform.online.logic.rts.services.syslog;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.json.JSONObject;
import org.json.JSONStringer;

public class ListFolderContentCall implements IRunnableWithProgress
{
	private JSONResultWithDebugFiles _result;
	private String _projectServerId;
	private String _filePath;
	private IService _readSyslogFileService;

	public ListFolderContentCall(JSONResultWithDebugFiles result, String projectServerId, String filePath)
	{
		_result = result;
		_projectServerId = projectServerId;
		_filePath = filePath;
	}

	public void releaseService()
	{
		if(_readSyslogFileService != null)
			_readSyslogFileService.release();
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
	{
		CountDownLatch responseLatch = new CountDownLatch(1);

		_readSyslogFileService = ServiceProvider.getInstance().getService(17);
		_readSyslogFileService.addListener(new ListFolderContentListener(responseLatch, _result));

		try
		{
			JSONStringer params = new JSONStringer();

			params
			.object()
				.key("p_dstName").value(_projectServerId)
				.key("p_Path").value(_filePath)
			.endObject();

			Message msg = new Message(2, params);
			IMessage sendStatus = _readSyslogFileService.send(msg);

			// On a non-zero send status the latch is opened and the send status body is parsed for
			// p_DetailedStatus, which is stored without changing the result state. If that body
			// cannot be parsed, the catch below logs the exception.
			if((sendStatus != null) && (sendStatus.getID() != 0))
			{
				PlatformCorePlugin.getLogger(ListFolderContentCall.class).error(sendStatus.getContents());
				
				responseLatch.countDown();
				
				JSONObject jobj = new JSONObject(sendStatus.getContents());
				String sendDetailedStatus = jobj.getString("p_DetailedStatus");
				int detailedStatus = Integer.parseInt(sendDetailedStatus);
			
				_result.setDetailedStatus(detailedStatus);
				return;
			}
		} catch (Exception ex)
		{
			PlatformCorePlugin.getLogger(ListFolderContentCall.class).error(ex.getMessage(), ex);
			// Opening the latch here makes the await below return at once.
			responseLatch.countDown();
		}

		// A timeout returns without any further step, leaving the result as it stands.
		responseLatch.await(181, TimeUnit.SECONDS);
	}

}
