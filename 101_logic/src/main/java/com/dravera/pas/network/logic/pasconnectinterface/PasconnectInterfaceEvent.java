/*
 * A project event that carries an untyped collection whose elements depend on the event type.
 */
package com.dravera.pas.network.logic.pasconnectinterface;

import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;

/**
 * Tells that PASconnect variables of a project's interface were added, removed or refactored (the
 * type names which); it carries the variables, or the old and new links of refactored ones.
 */
public class PasconnectInterfaceEvent extends PasEvent {

	private final Collection<?> _variables;

	public PasconnectInterfaceEvent(Collection<?> variables, String type, IPasProject project) {
		super(type, project);
		// Held by reference, not copied, so listeners see later changes to the caller's
		// collection.
		_variables = variables;
	}

	public Collection<?> getVariables() {
		return _variables;
	}
}
