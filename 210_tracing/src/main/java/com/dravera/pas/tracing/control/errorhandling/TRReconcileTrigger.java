/*
 * Listens to platform events and keeps one reconciler per project in a static map shared by all
 * trigger instances. A project activation creates and registers a fresh reconciler loaded with
 * this trigger's six validators, then passes the event to it. Closing or inactive finalisation
 * forwards the event and then removes the entry. Other events are forwarded only to an already
 * registered reconciler.
 */
package com.dravera.pas.tracing.control.errorhandling;

import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.errorhandling.validator.ConditionValidator;
import com.dravera.pas.tracing.control.errorhandling.validator.LHOperandConditionValidator;
import com.dravera.pas.tracing.control.errorhandling.validator.LinkResolvingValidator;
import com.dravera.pas.tracing.control.errorhandling.validator.TraceVariablesCountValidator;
import com.dravera.pas.tracing.control.errorhandling.validator.TracingRuleDeploymentValidator;
import com.dravera.pas.tracing.control.errorhandling.validator.TracingSupportedValidator;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class TRReconcileTrigger implements IPasEventListener {
	
	/**
	 * Static, so getTRReconcilerForProject sees reconcilers registered by any trigger instance.
	 */
	private static Map<IPasProject, TRReconciler> reconcilerMap = new HashMap<IPasProject, TRReconciler>();

	private Collection<TRErrorValidator> _validators;
	
	public TRReconcileTrigger() {
		// The same six validator instances are handed to every reconciler this trigger creates.
		_validators = Arrays.asList(
				   new TraceVariablesCountValidator(), 
				   new LHOperandConditionValidator(), 
				   new TracingRuleDeploymentValidator(), 
				   new TracingSupportedValidator(),
				   new ConditionValidator(),
				   new LinkResolvingValidator());
	}
	
	@Override
	public void handleEvent(IPasEvent event) {
		switch (event.getType()) {
			case "com.dravera.pas.platform.logic.project.activate": {
				TRReconciler projTRReconciler = new TRReconciler();
				// A second activation for the same project replaces the earlier reconciler in the
				// map.
				reconcilerMap.put(event.getProject(), projTRReconciler);
				projTRReconciler.addValidators(_validators);
				projTRReconciler.handleEvent(event);
				break;
			}
			case "com.dravera.pas.platform.logic.project.inactivefinalisation":
			case "com.dravera.pas.platform.logic.project.close":{
				if(reconcilerMap.containsKey(event.getProject())) {
					// Forwarding before removal lets the reconciler still receive the closing
					// event.
					reconcilerMap.get(event.getProject()).handleEvent(event);
					reconcilerMap.remove(event.getProject());
				}				
				break;
			}
			default:
				// Events for projects never activated, or already closed, are ignored.
				if(reconcilerMap.containsKey(event.getProject())) {
					reconcilerMap.get(event.getProject()).handleEvent(event);
				}
		}
		
	}
	
	public static TRReconciler getTRReconcilerForProject(IPasProject iPasProject) {
		// Returns null for a project not activated or already closed.
		return reconcilerMap.get(iPasProject);
	}

}
