/*
 * Turns incoming syslog messages about a read-file operation into latch signals and a result state
 * for ReadSyslogCall. Progress and final-result messages share one message ID and are told apart
 * by their trace ID. Any such message opens the first-response latch, and only the final result
 * sets the state and opens the final latch. Cancellation, unparsable JSON or an unexpected message
 * ID open both latches through finish, which ends the caller's wait without setting a state.
 */
package com.dravera.pas.platform.online.logic.rts.services.syslog;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.JSONResult;

import java.util.concurrent.CountDownLatch;

import org.eclipse.core.runtime.IProgressMonitor;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadSyslogListener implements IListener {

	private IProgressMonitor _monitor;
	private CountDownLatch _firstResponseLatch;
	private CountDownLatch _finalResultLatch;
	private JSONResult _result;

	public ReadSyslogListener(CountDownLatch firstResponseLatch, CountDownLatch finalResultLatch, JSONResult result,
			IProgressMonitor monitor) {
		_firstResponseLatch = firstResponseLatch;
		_finalResultLatch = finalResultLatch;
		_result = result;
		_monitor = monitor;
	}

	/**
	 * Synchronized, so messages delivered on several threads update the result and latches one at
	 * a time.
	 */
	@Override
	public synchronized void receive(IMessage message) {
		if (_monitor != null && _monitor.isCanceled()) {
			PlatformCorePlugin.getLogger(ReadSyslogListener.class).debug("Syslog upload cancelled");
			finish();
			return;
		}

		PlatformCorePlugin.getLogger(ReadSyslogListener.class).debug(message.getID() + " :: " + message.getContents());
		switch (message.getID()) {
		case SyslogEngineeringMessages.MSG_DD_READ_FILE_RESPONSE_MSG_ID:
			// Any read-file message, progress included, shows that the server answered and ends
			// the caller's first wait.
			_firstResponseLatch.countDown();
			try {
				JSONObject jobj = new JSONObject(message.getContents());
				if (isResultMessage(jobj)) {
					String readFileResponseStatus = jobj.getString(SyslogEngineeringMessages.PARA_DD_RD_RESP_STATUS);
					String readFileDetailedStatus = jobj.getString(SyslogEngineeringMessages.PARA_DD_RD_RESP_DETAILED_STATUS);
					int result = Integer.parseInt(readFileResponseStatus);
					int detailedResult = Integer.parseInt(readFileDetailedStatus);
					// Status 0 maps to SUCCESS and any other value to FAILURE; the detailed status
					// is stored either way.
					_result.setState(result == 0 ? JSONResult.State.SUCCESS : JSONResult.State.FAILURE);
					_result.setDetailedStatus(detailedResult);
					finish();
				}
				break;
			} catch (JSONException jsonEx) {
				ExceptionLogger.logException(jsonEx);
				finish();
				break;
			}

		default:
			PlatformCorePlugin.getLogger(ReadSyslogListener.class).debug(message.getID() + " :: " + message.getContents());
			finish();
		}

	}

	private boolean isResultMessage(JSONObject jobj) {
		// optString returns a default instead of throwing when TraceMsgID is absent, so a message
		// without it is never taken as the final result.
		String readFileResponseTraceId = jobj.optString(SyslogEngineeringMessages.TRACE_MSG_ID);
		return readFileResponseTraceId.equals(SyslogEngineeringMessages.MSG_DD_READ_FILE_RESPONSE_TRACE_ID);
	}

	private void finish() {
		// countDown has no effect on a latch already at zero, so finish may run after the first
		// latch has opened.
		_firstResponseLatch.countDown();
		_finalResultLatch.countDown();
	}

}
