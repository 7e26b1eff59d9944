/*
 * Sends start, stop and restart requests for a named PLC through the runtime's PLC service and
 * blocks until a matching answer arrives or a minute passes. Every public method funnels into one
 * private call that fetches the service, registers a listener, sends a message carrying the PLC
 * name, and waits on a latch that the listener releases. The listener writes the outcome into a
 * one-element array that the waiting thread reads after the latch opens. Every failure path, from
 * a refused send to a timeout, an interrupt or a runtime error, yields FAILED, and the service is
 * always released.
 */
package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Starts, stops and restarts the PLC of a controller's FS or ST resource through the runtime's
 * PLC service. The destination is the id of the resource's device application (see SSPIDutil);
 * each call waits for the controller's answer.
 */
public class PlcService {

	/**
	 * The outcome of a call.
	 */
	public enum State {
		SUCCEEDED, FAILED
	}

	/**
	 * The runtime's PLC service, its messages and the events that answer them, as 008's
	 * PlcMessages names them (start and stop); the restarts follow them.
	 */
	private static final int PLC_SERVICE = 2;
	private static final int MSG_START = 2;
	private static final int MSG_STOP = 3;
	private static final int MSG_WARM_RESTART = 5;
	private static final int MSG_COLD_RESTART = 6;
	private static final int EVENT_START_RESPONSE = 1;
	private static final int EVENT_STOP_RESPONSE = 2;
	private static final int EVENT_WARM_RESTART_RESPONSE = 4;
	private static final int EVENT_COLD_RESTART_RESPONSE = 5;

	/**
	 * How long each call blocks at most waiting for the controller's answer.
	 */
	private static final long TIMEOUT_SECONDS = 60;

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PlcService.class);
	}

	public State start(String destinationEntityName) {
		return call(MSG_START, EVENT_START_RESPONSE, destinationEntityName);
	}

	public State stop(String destinationEntityName) {
		return call(MSG_STOP, EVENT_STOP_RESPONSE, destinationEntityName);
	}

	public State warmRestartFS(String destinationEntityName) {
		return call(MSG_WARM_RESTART, EVENT_WARM_RESTART_RESPONSE, destinationEntityName);
	}

	public State warmRestartST(String destinationEntityName) {
		// Sends the same message and waits for the same event as warmRestartFS; only the
		// destination differs.
		return call(MSG_WARM_RESTART, EVENT_WARM_RESTART_RESPONSE, destinationEntityName);
	}

	public State coldRestartFS(String destinationEntityName) {
		return call(MSG_COLD_RESTART, EVENT_COLD_RESTART_RESPONSE, destinationEntityName);
	}

	public State coldRestartST(String destinationEntityName) {
		// Sends the same message as coldRestartFS; only the destination differs.
		return call(MSG_COLD_RESTART, EVENT_COLD_RESTART_RESPONSE, destinationEntityName);
	}

	private State call(final int messageId, final int eventId, String destinationEntityName) {
		final CountDownLatch latch = new CountDownLatch(1);
		// An array, so the listener lambda can write the outcome; it starts as FAILED, so a
		// timeout or an answer that cannot be parsed reports failure.
		final State[] result = { State.FAILED };
		IService service = null;
		try {
			service = ServiceProvider.getInstance().getService(PLC_SERVICE);
			service.addListener(message -> {
				if (message.getID() == eventId) {
					try {
						JSONObject answer = new JSONObject(message.getContents());
						// An answer such as {"status":0} gives SUCCEEDED; {"status":3} gives
						// FAILED and logs the status.
						result[0] = answer.getInt("status") == 0 ? State.SUCCEEDED : State.FAILED; //$NON-NLS-1$
						if (result[0] == State.FAILED) {
							getLogger().error("PLC call " + messageId + " failed with status " + answer.getInt("status")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						}
					} catch (JSONException e) {
						// A malformed answer is logged and leaves the result at FAILED.
						ExceptionLogger.logException(e);
					}
				}
				latch.countDown();
			});
			JSONStringer params = new JSONStringer();
			// Builds the parameters as {"plcName": destinationEntityName}.
			params.object().key("plcName").value(destinationEntityName).endObject(); //$NON-NLS-1$
			IMessage sendStatus = service.send(new Message(messageId, params));
			// A status with a nonzero id means the send itself failed, so there is no answer to
			// wait for.
			if (sendStatus != null && sendStatus.getID() != 0) {
				getLogger().error(sendStatus.getContents());
				return State.FAILED;
			}
			// await returns false when the timeout runs out before the listener counts down.
			if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
				getLogger().error("No answer to PLC call " + messageId + " for " + destinationEntityName); //$NON-NLS-1$ //$NON-NLS-2$
				return State.FAILED;
			}
			return result[0];
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers further up can still see the interruption.
			Thread.currentThread().interrupt();
			return State.FAILED;
		} catch (RuntimeException e) {
			// Catches failures while getting the service or sending; org.json's JSONException is a
			// RuntimeException, so an error while building the parameters also ends up here.
			ExceptionLogger.logException(e);
			return State.FAILED;
		} finally {
			// Null when getService threw, in which case there is nothing to release.
			if (service != null) {
				service.release();
			}
		}
	}
}
