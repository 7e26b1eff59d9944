/*
 * Runs one syslog file read as a progress-reporting operation: it sends a read-file request to the
 * syslog service and blocks until the service answers or time runs out. A ReadSyslogListener,
 * registered before the send, shares two latches and the result object with run. The first latch
 * opens on the first read-file message, and the second opens on the final result or on
 * cancellation. run marks the result FAILURE if either wait expires. releaseService releases the
 * service that run fetched and does nothing if run has not fetched one.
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

public class ReadSyslogCall implements IRunnableWithProgress {

	private JSONResult _result;
	private String _projectServerId;
	private String _filePath;
	private String _fileName;
	private String _destinationFilePath;
	private IService _readSyslogFileService;

	public ReadSyslogCall(JSONResult result, String projectServerId, String filePath, String fileName, String destinationPath) {
		_result = result;
		_projectServerId = projectServerId;
		_filePath = filePath;
		_fileName = fileName;
		_destinationFilePath = destinationPath;
	}

	public void releaseService() {
		if (_readSyslogFileService != null) {
			_readSyslogFileService.release();
		}
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

		// A monitor already cancelled at start makes run return without contacting the service or
		// touching _result.
		if (monitor != null && monitor.isCanceled()) {
			PlatformCorePlugin.getLogger(ReadSyslogCall.class).debug("Syslog upload cancelled");
			return;
		}

		// this latch represents that we got a response from the <PAS-4-
		// Server.
		CountDownLatch responseLatch = new CountDownLatch(1);
		// this latch represents that we got the final result response
		// (or that the upload was aborted)
		CountDownLatch finalResultLatch = new CountDownLatch(1);
		_readSyslogFileService = ServiceProvider.getInstance().getService(SyslogEngineeringMessages.ID_SERVICE);
		// The listener is added before the request is sent, so a fast reply is not missed.
		_readSyslogFileService.addListener(new ReadSyslogListener(responseLatch, finalResultLatch, _result, monitor));

		try {
			// The request body is one JSON object with four string entries: project server ID,
			// source path, file name and destination path.
			JSONStringer params = new JSONStringer();
			params.object().key(SyslogEngineeringMessages.PARA_DD_RD_REQ_PSRV_ID).value(_projectServerId)
					.key(SyslogEngineeringMessages.PARA_DD_RD_REQ_FILE_PATH).value(_filePath)
					.key(SyslogEngineeringMessages.PARA_DD_RD_REQ_FILE_NAME).value(_fileName)
					.key(SyslogEngineeringMessages.PARA_DD_RD_REQ_DST_PATH).value(_destinationFilePath).endObject();

			Message msg = new Message(SyslogEngineeringMessages.MSG_DD_READ_FILE_REQUEST, params);
			IMessage sendStatus = _readSyslogFileService.send(msg);
			// A non-null status whose ID is not 0 means the send failed. A null status is treated
			// as sent.
			if (sendStatus != null && sendStatus.getID() != 0) {
				PlatformCorePlugin.getLogger(ReadSyslogCall.class).error(sendStatus.getContents());
				// There was some error in sending the message
				responseLatch.countDown();
				finalResultLatch.countDown();
				return;
			}
		} catch (Exception ex) {
			PlatformCorePlugin.getLogger(ReadSyslogCall.class).error(ex.getMessage(), ex);
			// Both latches are opened so that the awaits below return at once rather than waiting
			// out their timeouts.
			responseLatch.countDown();
			finalResultLatch.countDown();
		}

		// no first response within the progress timeout, or no final result within the result timeout
		if (!(responseLatch.await(SyslogEngineeringMessages.READ_FILE_PROGRESS_TIMEOUT_SECS, TimeUnit.SECONDS))
				|| !(finalResultLatch.await(SyslogEngineeringMessages.READ_FILE_RESULT_TIMEOUT_MINUTES, TimeUnit.MINUTES))) {
			// Because || short-circuits, the 15-minute wait starts only after a first message
			// arrives within 31 seconds. A timeout on the first wait skips the second. The worst
			// case is 31 seconds plus 15 minutes.
			this._result.setState(JSONResult.State.FAILURE);
		}
	}

}
