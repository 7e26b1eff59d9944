/*
 * Base for trace-model validators: subclasses visit model objects through the model switch, record
 * problems with addError and share state through a context map. setContextMap must be called
 * before any context access. The project, and from it the AST controller, are found through the
 * event stored under KEY_PAS_EVENT.
 */
package com.dravera.pas.tracing.control.errorhandling;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.util.TRModelSwitch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class TRErrorValidator extends TRModelSwitch<TRObject> {

    private List<TRError> _errors = new ArrayList<TRError>();
    private Map<String, Object> contextMap;

    public void setContextMap(Map<String, Object> contextMap) {
        this.contextMap = contextMap;
    }

    public List<TRError> getErrors() {
        return _errors;
    }

    protected void addError(TRError error) {
        // reset nulls the list, so it is recreated here; until then getErrors returns null.
        if (_errors == null) {
            _errors = new ArrayList<>();
        }

        // Null errors are dropped without notice.
        if (error != null) {
            _errors.add(error);
        }
    }

    public void clearError() {
        if (_errors != null) {
            _errors.clear();
        }
    }

    protected IPasProject getPasProject() {
        Object event = getContextValue(TRContextKeys.KEY_PAS_EVENT);
        // Returns null when no event is stored or the value is not an IPasEvent.
        if (event instanceof IPasEvent) {
            return ((IPasEvent) event).getProject();
        }
        return null;
    }

    protected Object getContextValue(String key) {
        // Throws NullPointerException if no map was set or reset has run since.
        return contextMap.get(key);
    }

    protected void storeToContext(String key, Object value) {
        contextMap.put(key, value);
    }

    protected void clearFromContext(String key) {
        contextMap.remove(key);
    }

    public void reset() {
        if (contextMap != null) {
            // Clears the map object itself, so the caller that passed it in also sees it emptied.
            contextMap.clear();
            contextMap = null;
        }
        _errors = null;
    }

    public void resetTransientContext() {
    }

    public void dispose() {
        reset();
    }

    /*
	 * Gets the AstController for the model of the current project
	 */
	protected AstController getAstController() {
	    // Returns null when no project is reachable through the stored event.
	    IPasProject proj = getPasProject();
		if(proj != null) {
			return AstControllerFactory.getInstance().getAstController(proj.getModel());
		}else {
			return null;
		}
	
	}

}
