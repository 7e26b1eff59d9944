/*
 * Sends a put-document request over a communication service and blocks until a PutDocumentListener
 * writes the outcome into a shared JSONResult. run builds a JSON object of destination, document
 * name and file path, sends it as message 5 on service 1, then waits on a one-count latch the
 * listener releases. Callers must call releaseService afterwards, since it releases the service
 * and ends the monitor that run stored.
 */
package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.json.JSONStringer;

public class PutDocumentCall implements IRunnableWithProgress {
	private JSONResult _result;
	private String _destinationName;
	private String _documentName;
	private String _information;
	private String _filePath;
	private IProgressMonitor _monitor;
	private IService _putDocumentService;

	private static Logger logger = null;

	/**
	 * Loads the logger lazily; if loading throws NoClassDefFoundError the error is logged, null is
	 * returned and the next call tries again.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			try {
				logger = PlatformCorePlugin.getLogger(PutDocumentCall.class);
			} catch (NoClassDefFoundError ex) {
				ExceptionLogger.logException(ex);
			}
		}
		return logger;
	}

	public PutDocumentCall(JSONResult result, String destinationName, String documentName, String filePath, String information) {
		_result = result;
		_destinationName = destinationName;
		_documentName = documentName;
		_filePath = filePath;
		_information = information;
	}

	/**
	 * Masks a signed byte into 0..255, so -1 becomes 255 and 127 stays 127.
	 */
	public static short convertToUnsigned(byte b) {
		return (short)(0xFF & b);
	}

	/**
	 * The service and monitor are each skipped when run has not set them.
	 */
	public void releaseService() {
		if (_putDocumentService != null)
			_putDocumentService.release();

		if (_monitor != null) {
			_monitor.done();
		}

	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

		// create a latch
		CountDownLatch latch = new CountDownLatch(1);

		if (monitor != null) {
			_monitor = monitor;
			_monitor.beginTask(_information, IProgressMonitor.UNKNOWN);
		}

		JSONStringer params = new JSONStringer();

		_putDocumentService = ServiceProvider.getInstance().getService(1);

		// create a new listener
		_putDocumentService.addListener(new PutDocumentListener(latch, _result));

		IMessage sendStatus = null;
		Message msg = null;

		try {
			params.object().key("para_destinationName").value(_destinationName).key("para_documentName").value(_documentName)
				.key("para_filePath").value(_filePath).endObject();

			msg = new Message(5, params);

			sendStatus = _putDocumentService.send(msg);
			// A send reply with a non-zero ID means the request failed, so run returns without
			// waiting for the listener.
			if (sendStatus != null && sendStatus.getID() != 0) {
				getLogger().error(sendStatus.getContents());
				latch.countDown();
				return;
			}
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			// Counting down here makes the await below return at once; its boolean is not checked,
			// so after a 15-minute timeout the result keeps its prior state.
			latch.countDown();
			getLogger().error(ex.getMessage(), ex);
		}

		// wait for result
		latch.await(15, TimeUnit.MINUTES);
	}
}
