/*
 * The result of listing a resource's trace rules; the controller appends one TraceRuleStatus per
 * rule in the answer to the live list.
 */
package com.dravera.pas.tracing.logic.online;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The answer to listing the trace rules of a resource: the result and the state of each rule.
 */
public class ListTraceRulesStatusResult extends GenericTraceOperationResult {

	private final List<TraceRuleStatus> _traceRules = new ArrayList<TraceRuleStatus>();

	public ListTraceRulesStatusResult(final String deviceName, final boolean isFSResource) {
		super(deviceName, isFSResource);
	}

	/**
	 * The controller adds to this list directly.
	 */
	public List<TraceRuleStatus> getTraceRules() {
		return _traceRules;
	}

	/**
	 * @return the state of each rule, by rule name, in the order the device listed them
	 */
	public Map<String, TraceRuleStatus.TRACE_RULE_STATUS> getTracingRulesStatus() {
		final Map<String, TraceRuleStatus.TRACE_RULE_STATUS> status = new LinkedHashMap<String, TraceRuleStatus.TRACE_RULE_STATUS>();
		for (TraceRuleStatus rule : _traceRules) {
			// A name listed twice keeps its first position in the map but takes the state of its
			// last entry.
			status.put(rule.getTraceRuleName(), rule.getStatus());
		}
		return status;
	}
}
