/*
 * Keeps a map from list name to watch so that several lists can be watched at once, and remembers
 * in _current the watch created by the latest initialise. startCommand always runs _current, so
 * initialise must come before each startCommand. Polling and stopping instead look a watch up by
 * the name in the call's data. A name with no watch is answered through notWatched.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.interfaces.I1131VariableWatch;
import com.dravera.pas.iec1131.integration.pasapicommand.internal.InternalVariableWatchCommand;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The variable watch of the API: one watch per watch list name ("VariableWatchListName"), each
 * run by its own InternalVariableWatchCommand. initialise and startCommand start the list's
 * watch, inspectCommand polls the list named "PollVariableWatchListName", stopCommand stops the
 * list named "StopVariableWatchListName". The variables a watch could not find are handed on in
 * the test results under the list's name.
 */
public class PAS_variableWatch extends BasePASAPICommand {

	/**
	 * Holds one watch per list name; an entry leaves only after a successful stop, and a second
	 * initialise with the same name replaces it.
	 */
	private final Map<String, I1131VariableWatch> _watches = new HashMap<String, I1131VariableWatch>();

	private I1131VariableWatch _current = null;

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.variablewatch";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		super.initialise(paramData, mgr);
		String listName = (String) paramData.get("VariableWatchListName");
		_current = new InternalVariableWatchCommand();
		_watches.put(listName, _current);
		// The watch is stored before it is initialised, so it stays in the map even when
		// initialise returns false.
		boolean initialised = _current.initialise(paramData, mgr);
		// Drops what an earlier watch of this name left before copying the new watch's results.
		getTestResults().remove(listName);
		getTestResults().putAll(_current.getTestResults());
		return initialised;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_variableWatch :: startCommand");
		Map<String, Object> result = _current.startCommand();
		// Mirrors the inner watch's executed state onto this command.
		setCommandExecuted(_current.hasCommandBeenExecuted());
		return result;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		I1131VariableWatch watch = _watches.get(data.get("PollVariableWatchListName"));
		// Also answers a list whose watch exists but is not yet confirmed by the debugger.
		if (watch == null || !watch.isWatchingList()) {
			return notWatched((String) data.get("PollVariableWatchListName"));
		}
		return watch.inspectCommand(data);
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		String listName = (String) data.get("StopVariableWatchListName");
		I1131VariableWatch watch = _watches.get(listName);
		if (watch == null) {
			return notWatched(listName);
		}
		Map<String, Object> result = watch.stopCommand(data);
		// A failed stop keeps the watch in the map, so it can still be polled or stopped again.
		if (Boolean.TRUE.equals(result.get("MethodResult"))) {
			_watches.remove(listName);
		}
		return result;
	}

	private Map<String, Object> notWatched(String listName) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("MethodResult", Boolean.FALSE);
		result.put("MethodMessage", "The variable watch list " + listName + " is not being watched.");
		return result;
	}
}
