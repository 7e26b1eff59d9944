package com.dravera.pas.iec1131.aparameters.control.error;

import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.util.APModelSwitch;

import java.util.Map;

/**
 * Holds at most one error. A new setError replaces the previous one.
 */
public abstract class APErrorValidator extends APModelSwitch<APObject> {

	/**
	 * Context values shared with the validator, e.g. under the keys of
	 * {@link APContextKeys}.
	 */
	private Map<String, Object> contextMap;
	
	/**
	 * The error found by the validator, or null if no error is stored.
	 */
	private APError error = null;
	
	public void setContextMap(Map<String, Object> contextMap) {
		this.contextMap = contextMap;
	}

	public APError getError() {
		return error;
	}
	
	protected void setError(APError error) {
		this.error = error;
	}
	
	public void clearError() {
		this.error = null;
	}

	/**
	 * Callers must call setContextMap first; after reset the map is null and these accessors
	 * throw.
	 */
	protected Object getContextValue(String key) {
		return contextMap.get(key);
	}

	protected void storeToContext(String key, Object value) {
		contextMap.put(key, value);
	}

	protected void clearFromContext(String key) {
		contextMap.remove(key);
	}

	/**
	 * Clears the shared map itself, so other holders of the same map also see it emptied.
	 */
	public void reset() {
		if (contextMap != null) {
			contextMap.clear();
			contextMap = null;
		}
		error = null;
	}
	
	/**
	 * By default resets the validator.
	 */
	public void dispose() {
		reset();
	}
	
	public void resetTransientContext() {
		// overridable reset of the transient context
	}

}
