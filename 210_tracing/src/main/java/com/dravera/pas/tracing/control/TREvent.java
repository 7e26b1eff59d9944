/*
 * Link event that carries the tracing rules it affects, along with the event type and the project
 * it belongs to.
 */
package com.dravera.pas.tracing.control;

import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinkEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.Collection;

public class TREvent extends LinkEvent {

	private Collection<TraceRule> _traces;

	/**
	 * Always uses the IEC1131 link domain; the collection reference is kept as given.
	 */
	public TREvent(Collection<TraceRule> traceRules, String eventType, IPasProject pasProject) {
		super(eventType, pasProject, Link.Domain.IEC1131);
		_traces = traceRules;
	}

	public Collection<TraceRule> getEffectedTraceRules() {
		return _traces;
	}

}
