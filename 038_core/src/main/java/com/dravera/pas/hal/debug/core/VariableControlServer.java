/*
 * Writes a control job's values in one pass and reports to the client through
 * handleWriteControlJobResponse. The static send method it uses is shared with VariableForceServer
 * for forcing and unforcing.
 */
package com.dravera.pas.hal.debug.core;

import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlServer;
import com.dravera.pas.hal.debug.adapter.model.common.AJob;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.control.ControlJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.EntityType;
import com.dravera.pas.hal.debug.core.internal.i18nresources.Messages;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Writes the values of a control client's jobs once.
 */
class VariableControlServer implements IVariableControlServer {

	private final IVariableControlClient _client;

	VariableControlServer(IVariableControlClient client) {
		_client = client;
	}

	@Override
	public void sendControlJobRequest(ControlJob job) {
		List<VariableError> errors = new java.util.ArrayList<VariableError>();
		DebugError error = send(VariableService.MSG_WRITE, job, true, errors);
		_client.handleWriteControlJobResponse(error, errors);
	}

	/**
	 * Sends the message with the job's items to each destination that serves some of them.
	 * 
	 * @param withValues whether the items' values are sent
	 * @param errors takes the errors of single variables
	 * @return the first error of a destination, or null
	 */
	static DebugError send(int messageId, AJob job, boolean withValues, List<VariableError> errors) {
		// LinkedHashMap keeps destinations in the order their first item appears, so requests go
		// out in job order. For example, items a and b on gateway G1 and item c on G2 give two
		// requests: [a, b], then [c].
		Map<String, JSONArray> destinations = new LinkedHashMap<String, JSONArray>();
		for (JobItem item : job.getJob().values()) {
			String name = item.getFullyQualifiedVariableName();
			String destination = VariableService.getDestination(name, item.getDeviceName(), EntityType.VARIABLE);
			// A name that no destination serves becomes a per-variable error, and the other items
			// are still sent.
			if (destination == null) {
				errors.add(new VariableError(name, new DebugError(Messages.getString("MSG_VARIABLE_UNKNOWN"), OnlineErrorCodes.RTS_INVALID_DATA))); //$NON-NLS-1$
				continue;
			}
			// Without values only the name is sent; this is the form VariableForceServer uses for
			// MSG_UNFORCE.
			destinations.computeIfAbsent(destination, key -> new JSONArray()).put(
					withValues ? VariableService.getVariable(name, item.getValue()) : new JSONObject().put(VariableService.NAME, name));
		}
		// Also reached for an empty job, in which case no request is made.
		if (destinations.isEmpty()) {
			return new DebugError(Messages.getString("MSG_VARIABLE_UNKNOWN"), OnlineErrorCodes.PAS_EMPTY_JOB); //$NON-NLS-1$
		}
		DebugError error = null;
		for (Map.Entry<String, JSONArray> destination : destinations.entrySet()) {
			JSONObject answer = VariableService.request(messageId, destination.getKey(), destination.getValue());
			DebugError answerError = VariableService.getError(answer);
			if (answerError != null) {
				// Only the first destination error is returned. The remaining destinations are
				// still asked, and their variable statuses are still collected.
				error = error == null ? answerError : error;
				continue;
			}
			JSONArray variables = answer.getJSONArray(VariableService.PARA_RESP_VARIABLES);
			for (int i = 0; i < variables.length(); i++) {
				// optInt gives 0 for a missing status, which counts as success.
				int status = variables.getJSONObject(i).optInt(VariableService.STATUS);
				if (status != 0) {
					errors.add(new VariableError(variables.getJSONObject(i).getString(VariableService.NAME),
							new DebugError(Messages.getString("MSG_VARIABLE_UNKNOWN"), OnlineErrorCodes.getError(status)))); //$NON-NLS-1$
				}
			}
		}
		return error;
	}
}
