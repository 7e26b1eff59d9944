/*
 * Carries one trace rule offered for download with the device, resource and task it goes to, all
 * fixed at construction. The only state that changes is the selection flag, which starts true, so
 * a rule stays chosen until setSelected(false) is called.
 */
package com.dravera.pas.tracing.logic.online;

import com.dravera.pas.tracing.model.TraceRule;

/**
 * A trace rule offered for download: the device and resource (FS or ST) it goes to, the task it
 * is traced in, and whether the user chose it.
 */
public class TraceRuleData {

	private final String _deviceName;

	private final Boolean _isFSResource;

	private final String _taskName;

	private final TraceRule _traceRule;

	private boolean _selected = true;

	public TraceRuleData(final String deviceName, final Boolean isFSResource, final String taskName,
			final TraceRule traceRule) {
		_deviceName = deviceName;
		_isFSResource = isFSResource;
		_taskName = taskName;
		_traceRule = traceRule;
	}

	public String getDeviceName() {
		return _deviceName;
	}

	/**
	 * @return true for the FS resource, false for the ST resource
	 */
	public Boolean getResource() {
		return _isFSResource;
	}

	public String getTaskName() {
		return _taskName;
	}

	public TraceRule getTraceRule() {
		return _traceRule;
	}

	public String getTraceRuleName() {
		return _traceRule.getName();
	}

	/**
	 * @return the values the rule records before its start condition is met: one per variable in
	 *         each recording of the pre-tracing time
	 */
	public int getNumPreRecordedValues() {
		// The interval is raised to at least 1, so a zero or negative interval never divides by
		// zero. With integer division, a pre-tracing time of 55 and an interval of 10 give 5
		// recordings, and 3 variables make 15 values.
		final int interval = Math.max(1, _traceRule.getRecordingInterval());
		return _traceRule.getPreTracingTime() / interval * _traceRule.getTrVariables().size();
	}

	public boolean isSelected() {
		return _selected;
	}

	public void setSelected(final boolean selected) {
		_selected = selected;
	}
}
