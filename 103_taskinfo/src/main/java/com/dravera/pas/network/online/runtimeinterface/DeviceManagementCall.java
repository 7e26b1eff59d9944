/*
 * Makes a blocking request to device management. It registers a listener on the service, sends the
 * message, and waits on a latch until the event with the same number brings a status or the
 * timeout passes. The service is always released afterwards. BlinkTest, NameDevice and
 * DeviceKeyPropertyManager all go through this call.
 */
package com.dravera.pas.network.online.runtimeinterface;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one message to the runtime's device management service and waits for the device's answer.
 */
public final class DeviceManagementCall {

	private DeviceManagementCall() {
	}

	/**
	 * @return the status the device answered (0: done), null if the runtime refused the message or no answer came
	 *         in time
	 */
	public static Integer call(final int messageId, JSONObject parameters, long timeoutSeconds) {
		final CountDownLatch answered = new CountDownLatch(1);
		// A one-element array lets the listener lambda hand the status back to the waiting thread.
		final Integer[] status = { null };
		IService service = null;
		try {
			service = ServiceProvider.getInstance().getService(DeviceManagementMessages.ID_SERVICE);
			// The listener is registered before sending so that an answer arriving right after the
			// send is not missed.
			service.addListener(message -> {
				if (message.getID() == messageId) {
					try {
						status[0] = Integer.valueOf(new JSONObject(message.getContents()).getInt(DeviceManagementMessages.PARAM_RESP_STATUS));
					} catch (JSONException e) {
						// A malformed answer is logged and leaves the status null. The latch is
						// still released below, so the caller returns at once instead of waiting
						// out the full timeout.
						ExceptionLogger.logException(e);
					}
					answered.countDown();
				}
			});
			IMessage sent = service.send(new Message(messageId, parameters.toString()));
			// A returned message with a nonzero ID means the runtime refused the request; its
			// contents are logged.
			if (sent != null && sent.getID() != 0) {
				PlatformCorePlugin.getLogger(DeviceManagementCall.class).error(sent.getContents());
				return null;
			}
			// After a timeout the status is still returned; it stays null unless the answer
			// arrived in the meantime.
			if (!answered.await(timeoutSeconds, TimeUnit.SECONDS)) {
				PlatformCorePlugin.getLogger(DeviceManagementCall.class).error("No answer to device management message " + messageId); //$NON-NLS-1$
			}
			return status[0];
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the caller's thread still sees the interruption.
			Thread.currentThread().interrupt();
			return null;
		} catch (RuntimeException e) {
			// Failures such as an unavailable service are logged and reported as no answer.
			ExceptionLogger.logException(e);
			return null;
		} finally {
			// Runs on every path, including the early returns; service stays null only if
			// getService threw.
			if (service != null) {
				service.release();
			}
		}
	}
}
