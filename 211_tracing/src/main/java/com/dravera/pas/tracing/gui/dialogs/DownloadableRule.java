/*
 * Extends a trace rule with the result of its latest download attempt. The result is null until a
 * result is matched to the rule, and it is reset before each download.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.TraceRuleData;

public class DownloadableRule extends TraceRuleData {
	private GenericTraceOperationResult _result = null;

	public DownloadableRule(TraceRuleData data) {
		super(data.getDeviceName(), data.getResource(), data.getTaskName(), data.getTraceRule());
	}

	public void setResult(GenericTraceOperationResult result) {
		this._result = result;
	}

	public GenericTraceOperationResult getResult() {
		return this._result;
	}

}
