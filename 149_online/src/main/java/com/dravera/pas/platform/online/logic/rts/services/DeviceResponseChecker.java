package com.dravera.pas.platform.online.logic.rts.services;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.projectsync.ProjectSyncChecker;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * This class represents a query whether a device is online.
 *
 */
public class DeviceResponseChecker implements IListener
{
	/**
	 * The device-side detailed status meaning the device did not respond, as the comment in
	 * receive states.
	 */
	private static final int DEVICE_NOT_RESPONDING_DETIALED_STATUS = 19;

	private static Logger logger;

	private static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(DeviceResponseChecker.class);
		}
		return logger;
	}

	private final String _deviceName;

	private final IService _downloadService;

	private final CountDownLatch _responseLatch;

	/**
	 * Stays false unless a response with a detailed status other than 19 arrives, so a timeout or
	 * an error reports the device as not responding.
	 */
	private boolean _isResponseReceived = false;

	/**
	 * private constructorfor not thread synchronized sending of dummy documetn and listening to the service
	 *
	 * @param deviceName Name of the device to send request
	 * @param responseLatch CountDownLatch for processing the request
	 */
	private DeviceResponseChecker(final String deviceName, final CountDownLatch responseLatch)
	{
		_deviceName = deviceName;
		_responseLatch = responseLatch;
		_downloadService = ServiceProvider.getInstance().getService(1);
	}

	/**
	 * Sends a query to a specific device whether the device is online.
	 *
	 * @param deviceName The name of the device for which the response is required
	 * @return <code>true</code> if the device is online, false otherwsie
	 */
	public static boolean isDeviceResponding(final String deviceName)
	{
		final CountDownLatch responseLatch = new CountDownLatch(1);
		final DeviceResponseChecker checker = new DeviceResponseChecker(deviceName, responseLatch);
		checker.sendRequestForDummyDocument();

		try
		{
			// Fixed 30 second wait; the result of await is ignored, so a timeout simply returns
			// the current flag.
			responseLatch.await(30L, TimeUnit.SECONDS);
		}
		catch (final InterruptedException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}

		return checker.isResponseReceived();
	}

	private void sendRequestForDummyDocument()
	{
		final String devicePsLogicalId = SSPIDutil.getProjectServerId(_deviceName);

		// The device is online if it answers at all, so the content requested here does not need
		// to exist.
		final String dummyFileName = "xxx";

		try
		{
			final JSONStringer params = new JSONStringer();
			params.object()
			.key("para_destinationName").value(devicePsLogicalId)
			.key("para_contentID").value(dummyFileName)
			.key("TraceMsgID").value("Request a document to check response")
			.endObject();

			final Message msgSend = new Message(4, params);
			final IMessage msg = _downloadService.send(msgSend, this);

			getLogger().trace("sendRequestForOnlineStatus: " + msgSend);
			getLogger().trace("sendRequestForOnlineStatus returned: " + msg);

			// An empty reply with ID 0 means the answer will come later through receive; a
			// non-empty reply is handled right away as the response.
			if (msg.getContents().isEmpty())
			{
				if (msg.getID() != 0)
				{
					_isResponseReceived = false;
					_downloadService.release();
					_responseLatch.countDown();
				}
			}
			else
			{
				receive(msg);
			}
		}
		catch (final Exception ex)
		{
			ExceptionLogger.logException(ex);
			ProjectSyncChecker.getLogger().error(ex);
			_downloadService.release();
			_responseLatch.countDown();
		}
	}

	@Override
	public void receive(final IMessage message)
	{
		try
		{
			getLogger().trace("recieved: " + message);

			// Only message ID 1 sets the flag; any other ID still releases the service and opens
			// the latch in finally.
			if (message.getID() == 1)
			{
				final JSONObject jobj = new JSONObject(message.getContents());
				final int detailResponseStatus = jobj
						.getInt("para_resp_detailedStatus");

				// detailed status 19 means the device did not respond
				_isResponseReceived = detailResponseStatus != DEVICE_NOT_RESPONDING_DETIALED_STATUS;
			}
		}
		catch (final Exception ex)
		{
			ExceptionLogger.logException(ex);
			throw new RuntimeException(ex);
		}
		finally
		{
			// Runs on every path, so each check releases its service and the waiting caller is
			// always released.
			_downloadService.release();
			_responseLatch.countDown();
		}
	}

	private boolean isResponseReceived()
	{
		return _isResponseReceived;
	}

}
