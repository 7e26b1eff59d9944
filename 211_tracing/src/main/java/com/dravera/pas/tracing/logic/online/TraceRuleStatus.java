/*
 * Describes one rule's reported state on a device resource, or stands in its list for a failed
 * listing of that resource's rules. The first constructor sets the two flags. The error
 * constructor takes device and resource from the failed result and leaves the rule name null.
 * getStatus turns the flags into the API's three states, while getError and useErrorIcon read only
 * the error, picking its message key and whether it is shown as an error.
 */
package com.dravera.pas.tracing.logic.online;

import com.dravera.pas.tracing.logic.TraceLogicUtils;

/**
 * The state of one trace rule on a device's resource, as the device's tracing service reports it;
 * or, when the resource's rules could not be listed, the error of that request in their place.
 */
public class TraceRuleStatus {

	/**
	 * The state of a rule for the API: not activated, or activated and switched on or off.
	 */
	public enum TRACE_RULE_STATUS {
		INACTIVE, SWITCHED_OFF, SWITCHED_ON
	}

	private final String _deviceName;

	private final String _resourceName;

	private final String _traceRuleName;

	private final boolean _switchedOn;

	private final boolean _activated;

	private final GenericTraceOperationResult _error;

	public TraceRuleStatus(final String deviceName, final String resourceName, final String traceRuleName,
			final boolean switchedOn, final boolean activated) {
		_deviceName = deviceName;
		_resourceName = resourceName;
		_traceRuleName = traceRuleName;
		_switchedOn = switchedOn;
		_activated = activated;
		_error = null;
	}

	/**
	 * @param error
	 *            the failed listing of the resource's rules
	 */
	public TraceRuleStatus(final GenericTraceOperationResult error) {
		_deviceName = error.getDeviceName();
		_resourceName = error.getResourceName();
		_traceRuleName = null;
		_switchedOn = false;
		// With both flags false, an error entry reports INACTIVE from getStatus.
		_activated = false;
		_error = error;
	}

	public String getDeviceName() {
		return _deviceName;
	}

	public String getResourceName() {
		return _resourceName;
	}

	public String getTraceRuleName() {
		return _traceRuleName;
	}

	public boolean isSwitchedOn() {
		return _switchedOn;
	}

	public boolean isActivated() {
		return _activated;
	}

	public TRACE_RULE_STATUS getStatus() {
		// Activation is checked first, so an inactive rule reads INACTIVE whatever its switched-on
		// flag says.
		if (!_activated) {
			return TRACE_RULE_STATUS.INACTIVE;
		}
		return _switchedOn ? TRACE_RULE_STATUS.SWITCHED_ON : TRACE_RULE_STATUS.SWITCHED_OFF;
	}

	public boolean hasError() {
		return _error != null;
	}

	/**
	 * @return the message key of the error
	 */
	public String getError() {
		if (_error == null) {
			return null;
		}
		// An internal error takes precedence: the trace status's message key is used only when the
		// internal error is INTERNAL_ERROR_NONE.
		return _error.getInternalError() != GenericTraceOperationResult.INTERNAL_ERROR_NONE
				? GenericTraceOperationResult.internalErrorToPropStr.get(_error.getInternalError())
				: GenericTraceOperationResult.traceOpStatusToPropStr.get(_error.getTraceStatus());
	}

	public boolean useErrorIcon() {
		return _error != null && (_error.getInternalError() != GenericTraceOperationResult.INTERNAL_ERROR_NONE
				|| TraceLogicUtils.useErrorIcon(_error.getOperationIndex(), _error.getTraceStatus()));
	}
}
