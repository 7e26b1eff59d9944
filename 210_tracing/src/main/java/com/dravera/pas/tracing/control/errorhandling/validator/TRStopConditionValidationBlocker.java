/*
 * Base class whose flag turns off when a stop condition marked as the negation of the start
 * condition is visited. Subclasses read it to skip later checks, and resetTransientContext turns
 * it back on for the next pass.
 */
package com.dravera.pas.tracing.control.errorhandling.validator;

import com.dravera.pas.tracing.control.errorhandling.TRErrorValidator;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TRStopCondition;

public abstract class TRStopConditionValidationBlocker extends TRErrorValidator {
	private boolean _shouldStopConditionBeValidated = true;
	
	
	@Override
	public TRObject caseTRStopCondition(TRStopCondition stopCond) {
		if (stopCond.getNotOfStartCondition()) {
			_shouldStopConditionBeValidated = false;
		}
		return super.caseTRStopCondition(stopCond);
	}
	
	protected boolean shouldStopConditionBeValidated() {
		return _shouldStopConditionBeValidated;
	}
	
	@Override
	public void resetTransientContext() {
		_shouldStopConditionBeValidated = true;
		super.resetTransientContext();
	}
}
