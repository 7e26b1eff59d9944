/*
 * Reports start and stop conditions whose comparisons lack a left operand. A missing second left
 * operand is reported at once when a complex operator joins two comparisons. The id of a missing
 * first left operand is only queued and turned into ERROR_INVALID_CONDITION errors when a trace
 * variable is visited later. A stop condition marked as the negation of the start condition is not
 * checked.
 */
package com.dravera.pas.tracing.control.errorhandling.validator;

import com.dravera.pas.tracing.control.errorhandling.TRError;
import com.dravera.pas.tracing.control.errorhandling.TRErrorCode;
import com.dravera.pas.tracing.control.errorhandling.TRErrorDetail;
import com.dravera.pas.tracing.control.errorhandling.TRErrorValidator;
import com.dravera.pas.tracing.model.ComplexCompareOp;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRStartCondition;
import com.dravera.pas.tracing.model.TRStopCondition;
import com.dravera.pas.tracing.model.TRVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * This class verifies this rule: each condition must have a left operand (LHOperand). 
 *
 */
public class LHOperandConditionValidator extends TRErrorValidator {

	/**
	 * Ids of empty first-comparison left operands, sized for one start and one stop condition;
	 * both reset methods clear it.
	 */
	private List<String> _conditionIdIfPresent = new ArrayList<String>(2);

	@Override
	public TRObject caseTRVariable(TRVariable trVar) {
		if (!_conditionIdIfPresent.isEmpty()) {
			// The ids are not removed after reporting, and each error is attached to the operand's
			// id, not to the visited variable.
			_conditionIdIfPresent.stream().forEach(e -> {
				TRError error = new TRError(e, null, new TRErrorDetail(TRErrorCode.ERROR_INVALID_CONDITION));
				error.populateDefaultErrorMessage();
				addError(error);
			});
		}
		return super.caseTRVariable(trVar);

	}

	@Override
	public TRObject caseTRStartCondition(TRStartCondition startCond) {
		validateCondition(startCond);
		return super.caseTRCondition(startCond);
	}

	@Override
	public TRObject caseTRStopCondition(TRStopCondition stopCond) {
		// A stop condition flagged as the negation of the start condition skips the check but is
		// still passed on to the superclass.
		if (!stopCond.getNotOfStartCondition()) {
			validateCondition(stopCond);
		}
		return super.caseTRStopCondition(stopCond);
	}

	/**
	 * Both comparisons must be present, because the second is read even when the complex operator
	 * is NONE.
	 */
	private void validateCondition(TRCondition cond) {
		TROperand leftHandOperand = cond.getFirstTRComparison().getLeftHandOperand();
		if (leftHandOperand.getOperand() == null || leftHandOperand.getOperand().isEmpty()) {
			_conditionIdIfPresent.add(leftHandOperand.getId());
		}
		TROperand secondleftHandOperand = cond.getSecondTRComparison().getLeftHandOperand();
		// The second left operand is required only when a complex operator combines two
		// comparisons.
		if (cond.getComplexCompare() != ComplexCompareOp.NONE && (secondleftHandOperand.getOperand() == null
				|| secondleftHandOperand.getOperand().isEmpty())) {
			TRError error = new TRError(secondleftHandOperand.getId(), null,
					new TRErrorDetail(TRErrorCode.ERROR_INVALID_SECOND_CONDITION));
			error.populateDefaultErrorMessage();
			addError(error);
		}

	}

	@Override
	public void reset() {
		_conditionIdIfPresent.clear();
		super.reset();
	}

	@Override
	public void resetTransientContext() {
		_conditionIdIfPresent.clear();
		super.resetTransientContext();
	}

}
