/*
 * Checks the right side of each trace condition comparison against the type of its left operand
 * and records tracing errors for empty, malformed, out-of-range or incompatible values. A
 * comparison whose type flag is false has a literal on the right: that literal is wrapped in a
 * generated variable declaration and compiled into a temporary AST, and the first resulting
 * diagnostic is mapped to a tracing error code. A comparison whose flag is true has a variable
 * link on the right, and its elementary type is compared with the left type. Both paths are
 * skipped once the inherited blocker has met a stop condition that negates the start condition,
 * and both do nothing when the left operand is empty.
 */
package com.dravera.pas.tracing.control.errorhandling.validator;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ElementaryTypeCompareCheckErrorManager;
import com.dravera.pas.hal.astvisitors.TypeComparabilityChecker;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.control.errorhandling.TRError;
import com.dravera.pas.tracing.control.errorhandling.TRErrorCode;
import com.dravera.pas.tracing.control.errorhandling.TRErrorDetail;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ConditionValidator extends TRStopConditionValidationBlocker {

	@Override
	public TRObject caseTRComparison(TRComparison comp) {
		// The inherited flag turns false after a stop condition marked as the negation of the
		// start condition is visited, so later comparisons in the same pass are not checked.
		if (shouldStopConditionBeValidated()) {
			// A true flag sends the comparison to the variable check and false sends the right
			// operand's text to the literal check, whatever the local's name suggests.
			boolean rhsisValue = comp.getType();
			if (!rhsisValue) {
				String value = comp.getRightHandOperand().getOperand();
				validateValue(comp, value);
			} else {
				validateVariable(comp);
			}
		}

		// The comparison is returned unchanged; validation only adds errors.
		return comp;
	}

	private void validateVariable(TRComparison comp) {
		// An empty left operand leaves no type to compare against, so it is skipped without an
		// error.
		if (comp.getLeftHandOperand().getOperand() == null || comp.getLeftHandOperand().getOperand().isEmpty()) {
			return;
		}
		// Unlike the literal path, this test does not trim, so an operand of only spaces counts as
		// present here.
		if (comp.getRightHandOperand().getOperand() == null || comp.getRightHandOperand().getOperand().isEmpty()) {
			TRError error = new TRError(comp.getRightHandOperand().getId(), null,
					new TRErrorDetail(TRErrorCode.ERROR_EMPTY_VALUE));
			error.populateDefaultErrorMessage();
			addError(error);
		} else {
			AstController astCtlr = getAstController();
			IType lhsType = astCtlr.getLibManager().getElementaryTypesLib()
					.getElementaryTypeInstance(new Link(comp.getLeftHandOperand().getOperand()).getType());
			// A null lookup means the left link's type is not elementary, and no type check is
			// made.
			if (lhsType != null) {
				TypeCompatibilityChecker typeChecker = new TypeCompatibilityChecker(astCtlr);
				IType rhsType = astCtlr.getLibManager().getElementaryTypesLib()
						.getElementaryTypeInstance(new Link(comp.getRightHandOperand().getOperand()).getType());
				// Like a non-elementary left type, a non-elementary right type gets no type check.
				if (rhsType != null && !typeChecker.isTypeCompatible(lhsType, rhsType)) {
					TRError error = new TRError(comp.getRightHandOperand().getId(), null,
							new TRErrorDetail(TRErrorCode.ERROR_INCOMPATIBLE_TYPE));
					// Message parameters are ordered right type name first, then left type name.
					error.populateDefaultErrorMessage(new String[] { rhsType.getTypeName(), lhsType.getTypeName() });
					addError(error);
				}
			}
		}
	}

	private void validateValue(TRComparison comp, String value) {
		if (comp.getLeftHandOperand().getOperand() == null || comp.getLeftHandOperand().getOperand().isEmpty()) {
			return;
		}
		// Here a value made only of whitespace counts as empty and gets ERROR_EMPTY_VALUE.
		if (value == null || value.trim().isEmpty()) {
			TRError error = new TRError(comp.getRightHandOperand().getId(), null,
					new TRErrorDetail(TRErrorCode.ERROR_EMPTY_VALUE));
			error.populateDefaultErrorMessage();
			addError(error);
		} else {
			AstController astCtlr = getAstController();
			IType lhsType = astCtlr.getLibManager().getElementaryTypesLib()
					.getElementaryTypeInstance(new Link(comp.getLeftHandOperand().getOperand()).getType());
			// Only an elementary left type can be written into the generated declaration, so other
			// types are not checked.
			if (lhsType != null) {
				List<TextError> status = getElementaryValueComparisonErrors(lhsType.getTypeName(), value);
				if (!status.isEmpty()) {
					// Only the first entry of the list decides the reported error, because
					// processErrorFound reads index 0.
					processErrorFound(status, comp.getRightHandOperand().getId(), value);
				}
			}
		}
	}

	/**
	 * Build an artificial source with a var section containing a var declaration
	 * to evaluate its type compatibility.
	 * 
	 * @param typeName The type of the variable used in the declaration
	 * @param value    The fixed value to affect to the variable
	 * @return A list of TextError detected things wrong or the empty list
	 */
	private List<TextError> getElementaryValueComparisonErrors(String typeName, String value) {
		AstController astController = null;
		List<TextError> errors = new ArrayList<TextError>();
		// The fixed id names the generated unit; its errors are looked up under this id and it is
		// deleted under the same id afterwards.
		String dummyPouId = "dummy_pou_id";
		try {
			StringBuilder pouVarSource = Utilities.buildVarSectionForVarInitTypeCheck(typeName, value);
			astController = Utilities.createAstForTypeCheckingErrros(dummyPouId, pouVarSource,
					ElementaryTypeCompareCheckErrorManager.class);
			Map<String, ArrayList<TextError>> errorsMap = astController.getEffectedErrors();
			// The map may have no entry for the id when compiling reported nothing, so a missing
			// list adds no errors.
			Optional.ofNullable(errorsMap.get(dummyPouId)).ifPresent(errorList -> errors.addAll(errorList));

			// if there are no errors or any of them is a warning then check for compatibility
			if (errors.isEmpty() || (!errors.isEmpty() && errors.stream().anyMatch(
					e -> e.getCode() instanceof ErrorCodes
							&& ((ErrorCodes) e.getCode()).getSeverity() == ErrorCodes.Severity.WARNING))) {
				TypeComparabilityChecker tcc = new TypeComparabilityChecker(astController);
				astController.apply(tcc);
				if (!tcc.isCompatible()) {
					// Inserting at index 0 puts the comparability error ahead of any warnings, so
					// processErrorFound reports it.
					errors.add(0, tcc.getError());
				}
			}
		} catch (Exception e) {
			// Any exception is logged and swallowed; the errors gathered before it are returned,
			// and an empty list leads the caller to report nothing.
			ExceptionLogger.logException(e);
		} finally {
			// The temporary source is removed even when checking throws; if the AST was never
			// created, astController is still null here and there is nothing to remove.
			if (astController != null) {
				astController.delete(dummyPouId);
			}
			astController = null;
		}
		return errors;
	}

	/**
	 * Maps the first compiler diagnostic to one tracing error on the right operand's id. Syntax
	 * and literal format codes give ERROR_INVALID_VALUE with the literal itself as parameter; type
	 * mismatch, out-of-range and millisecond precision pass the compiler's parameters on; time
	 * overflow takes none. For example, a first entry with ALL_LITERAL_OUT_OF_RANGE becomes
	 * ERROR_LITERAL_OUT_OF_RANGE with the compiler's parameters, while a code outside these
	 * branches adds no error at all.
	 */
	private void processErrorFound(List<TextError> status, String id, String value) {
		TextError textError = status.get(0);
		if (textError.getCode() == ErrorCodes.SYNTAX_ERROR_MALFORMED_GENERIC
				|| textError.getCode() == ErrorCodes.SYNTAX_ERROR
				|| textError.getCode() == ErrorCodes.SYNTAX_ERROR_INSERT
				|| textError.getCode() == ErrorCodes.SYNTAX_ERROR_DELETE
				|| textError.getCode() == ErrorCodes.SYNTAX_ERROR_MALFORMED
				|| textError.getCode() == ErrorCodes.ALL_INVALID_LITERAL_FORMAT) {
			TRError error = new TRError(id, null, new TRErrorDetail(TRErrorCode.ERROR_INVALID_VALUE));
			error.populateDefaultErrorMessage(new String[] { value });
			addError(error);
		} else if (textError.getCode() == ErrorCodes.IL_ACCUM_COMPARE_OP_TYPE_MISMATCH) {
			TRError error = new TRError(id, null, new TRErrorDetail(TRErrorCode.ERROR_INCOMPATIBLE_TYPE));
			error.populateDefaultErrorMessage(textError.getParams().toArray(new String[0]));
			addError(error);
		} else if (textError.getCode() == ErrorCodes.ALL_LITERAL_OUT_OF_RANGE
				|| textError.getCode() == ErrorCodes.ALL_QUALIFIED_LITERAL_OUT_OF_RANGE) {
			TRError error = new TRError(id, null, new TRErrorDetail(TRErrorCode.ERROR_LITERAL_OUT_OF_RANGE));
			error.populateDefaultErrorMessage(textError.getParams().toArray(new String[0]));
			addError(error);
		} else if (textError.getCode() == ErrorCodes.ALL_TIME_LITERAL_MS_PRECISION) {
			TRError error = new TRError(id, null, new TRErrorDetail(TRErrorCode.WARNING_ALL_TIME_LITERAL_MS_PRECISION));
			error.populateDefaultErrorMessage(textError.getParams().toArray(new String[0]));
			addError(error);
		} else if (textError.getCode() == ErrorCodes.ALL_TIME_LITERAL_OVERFLOW) {
			TRError error = new TRError(id, null, new TRErrorDetail(TRErrorCode.ERROR_ALL_TIME_LITERAL_OVERFLOW));
			error.populateDefaultErrorMessage();
			addError(error);
		}
	}

	@Override
	public void resetTransientContext() {
		// Only delegates, since this class keeps no state of its own to clear.
		super.resetTransientContext();
	}
}
