/*
 * Counts the trace variables visited since the last transient reset and adds
 * ERROR_TRACE_VARIABLES_OVER_100 for each one past the hundredth that has an id; the count
 * restarts at zero on reset.
 */
package com.dravera.pas.tracing.control.errorhandling.validator;

import com.dravera.pas.tracing.control.errorhandling.TRError;
import com.dravera.pas.tracing.control.errorhandling.TRErrorCode;
import com.dravera.pas.tracing.control.errorhandling.TRErrorDetail;
import com.dravera.pas.tracing.control.errorhandling.TRErrorValidator;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRVariable;

public class TraceVariablesCountValidator extends TRErrorValidator {

	private int _traceVarCount = 0;

	@Override
	public TRObject caseTRVariable(TRVariable trVar) {
		_traceVarCount++;
		// The count rises before the test, so the 101st variable is the first to get the error; a
		// variable without an id is counted but not reported.
		if (_traceVarCount > 100 && trVar.getId() != null) {
			TRError _trError = new TRError(trVar.getId(), trVar.getVarLink(),
					new TRErrorDetail(TRErrorCode.ERROR_TRACE_VARIABLES_OVER_100));
			_trError.populateDefaultErrorMessage();
			addError(_trError);
		}
		return trVar;
	}

	@Override
	public TRObject caseTROperand(TROperand object) {
		// Operands are returned without delegating to the superclass, so they play no part in the
		// count.
		return object;
	}

	@Override
	public void resetTransientContext() {
		super.resetTransientContext();
		_traceVarCount = 0;
	}

}
