package com.dravera.pas.tracing.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Trace rule container
 * 
 */
public interface ITRContainer extends EObject {
	
	/**
	 * Adds a trace rule to the container
	 * 
	 * @param trace
	 * 				the trace rule
	 */
	public void addTraceRule(TraceRule trace);
	
	/**
	 * Adds a list of trace rules to the container
	 * 
	 * @param traceRules
	 * 				updated list of trace rules
	 */
	public void addTraceRules(EList<TraceRule> traceRules);
	
	/**
	 * Removes a list of trace rules from the container
	 * 
	 * @param traceRules
	 * 				updated list of trace rules
	 */
	public void removeTraceRule(EList<TraceRule> traceRules);
}
