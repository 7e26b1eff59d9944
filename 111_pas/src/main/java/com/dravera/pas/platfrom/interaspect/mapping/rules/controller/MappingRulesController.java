/*
 * Top-level validator for mapping selections between two lists of variables. The list form first
 * rejects some selection shapes: two sources onto one fieldbus target, and one-to-many data-sync
 * mismatches. It then pairs the elements up and sends each pair through the single-pair chain of
 * basic, IO, data type, safety type and fieldbus controllers. validateAgree is a separate entry
 * point for agree selections. Each check stops at the first failure, and a passing run prefers a
 * result that carries a warning.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.controller;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.IMultipleValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platfrom.interaspect.mapping.rules.agree.AgreeAvailabilityValidation;
import com.dravera.pas.platfrom.interaspect.mapping.rules.agree.AgreeBasicValidation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

public class MappingRulesController implements IValidator {

	/**
	 * Created lazily by getInstance; the list-based validate reaches the pair validate through it.
	 */
	private static MappingRulesController _instance;

	protected MappingRulesController() {
	}

	public static MappingRulesController getInstance() {
		if (_instance == null) {
			_instance = new MappingRulesController();
		}
		return _instance;
	}

	/**
	 * Both lists must be non-empty, because element 0 of each is read before any check. The shape
	 * checks run first and return their failure directly; only then is each pair validated, with
	 * the same warning rule as the pair chain.
	 */
	public ValidationResult validate(List<IMAbstractVariable> lhsList,
			List<IMAbstractVariable> rhsList) {

		int count = 0;
		IMAbstractVariable lhs0 = lhsList.get(count);
		IMAbstractVariable rhs0 = rhsList.get(count);
		ValidationResult validationResult = null;

		validationResult = validateAgreeSelections(lhsList, rhsList);
		if (!validationResult.isResult()) {
			return validationResult;
		}

		validationResult = validateDataFlowOneToMany(lhsList, rhsList);

		if (!validationResult.isResult()) {
			return validationResult;
		}

		// Pairs up to the longer list's length. Example: three left items and one right item give
		// the pairs (l0,r0), (l1,r0) and (l2,r0).
		if (lhsList.size() > rhsList.size()) {
			count = lhsList.size();
		} else {
			count = rhsList.size();
		}

		ValidationResult nonEmpyValidationResult = null;
		for (int i = 0; i < count; i++) {

			// Each side advances while it still has elements; a shorter side keeps its last
			// element.
			if (i < lhsList.size()) {
				lhs0 = lhsList.get(i);
			}
			if (i < rhsList.size()) {
				rhs0 = rhsList.get(i);
			}

			validationResult = MappingRulesController.getInstance().validate(
					lhs0, rhs0);

			if (!validationResult.isResult()) {
				break;
			}
			if (validationResult.getWarningString() != null) {
				nonEmpyValidationResult = validationResult;
			}
		}

		if (validationResult.isResult() && nonEmpyValidationResult != null) {
			validationResult = nonEmpyValidationResult;
		}

		return validationResult;
	}

	/**
	 * Rejects a one-to-many selection where the single side is data
	 * synchronised but the many side is not.
	 * 
	 * @param lhsList
	 * @param rhsList
	 * @return the validation result
	 */
	private ValidationResult validateDataFlowOneToMany(
			List<IMAbstractVariable> lhsList, List<IMAbstractVariable> rhsList) {

		ValidationResult validationResult = new ValidationResult(true);

		List<IMAbstractVariable> serviceAdhocList;
		List<IMAbstractVariable> manyList = null;

		// Only one-to-many shapes are checked. Equal sizes, many-to-many or an empty side keep the
		// passing result. Example: left size 3 and right size 1 make the single right item 'one'
		// and left item 0 'many'.
		if (lhsList.size() > 1 && rhsList.size() == 1) {
			serviceAdhocList = rhsList;
			manyList = lhsList;
		} else if (rhsList.size() > 1 && lhsList.size() == 1) {
			serviceAdhocList = lhsList;
			manyList = rhsList;
		} else {
			return validationResult;
		}

		Assert.isNotNull(serviceAdhocList);
		Assert.isNotNull(manyList);
		Assert.isTrue(serviceAdhocList.size() == 1);
		Assert.isTrue(manyList.size() > 1);

		IMAbstractVariable serviceAdhoc = serviceAdhocList.get(0);
		IMAbstractVariable one = serviceAdhoc;
		// Only the first element of the many side decides the outcome.
		IMAbstractVariable many = manyList.get(0);

		// Fails only when the single side is data-synchronised and the many side's first element
		// is not; the branches below just pick the message in order, with
		// IOToModbusOutputSelectionError as the fallback.
		if (MappingLogicUtils.isDataSync(one)
				&& !MappingLogicUtils.isDataSync(many)) {

			if (MappingLogicUtils.isModuleBusSynch(one)
					&& MappingLogicUtils.isVariable(many)) {
				validationResult.setResult(false);
				validationResult
						.setErrorString(PluginTexts.VarToIOOutputSelectionError);

			} else if (MappingLogicUtils.isVariableSync(one)
					&& MappingLogicUtils.isModuleBus(many)) {
				validationResult.setResult(false);
				validationResult
						.setErrorString(PluginTexts.VarToIOInputSelectionError);

			} else if (one.isInput()) {
				validationResult.setResult(false);
				validationResult
						.setErrorString(PluginTexts.VarToProfibusInputSelectionError);

			} else {
				validationResult.setResult(false);
				validationResult
						.setErrorString(PluginTexts.IOToModbusOutputSelectionError);
			}

		}

		return validationResult;

	}

	/**
	 * Rejects mapping two selections onto a single fieldbus variable unless
	 * that variable is a safe output.
	 * 
	 * @param lhsList
	 * @param rhsList
	 * @return the validation result
	 */
	private ValidationResult validateAgreeSelections(
			List<IMAbstractVariable> lhsList, List<IMAbstractVariable> rhsList) {

		ValidationResult validationResult = new ValidationResult(true, "");

		// Applies only to exactly two left items against one right item. A safe output on the
		// right passes. Otherwise the pair fails when the right item is a fieldbus and the first
		// left item is a variable or has aspect ID 3; any other case passes.
		if (rhsList.size() == 1 && lhsList.size() == 2) {
			IMAbstractVariable io = rhsList.get(0);
			if (io.getSafetytype() == Safetytype.SAFE && io.isOutput()) {
				// do nothing
			} else {
				if (MappingLogicUtils.isVariable(lhsList.get(0))
						&& MappingLogicUtils.isFieldBus(rhsList.get(0))) {
					validationResult.setResult(false);
					validationResult
							.setErrorString(PluginTexts.VarToModbusOutputSelectionError);
				} else if (lhsList.get(0).getAspectID() == 3
						&& MappingLogicUtils.isFieldBus(rhsList.get(0))) {
					validationResult.setResult(false);
					validationResult
							.setErrorString(PluginTexts.IOToModbusOutputSelectionError);
				}
			}
		}

		return validationResult;
	}

	/**
	 * Runs the five controllers in order and stops at the first failure. On success it returns the
	 * last result with a warning string, or the fieldbus controller's result if none had one.
	 */
	@Override
	public ValidationResult validate(IMAbstractVariable lhs,
			IMAbstractVariable rhs) {
		List<IValidator> validationRules;
		ValidationResult validationResult;
		ValidationResult nonEmpyValidationResult = null;
		validationRules = new ArrayList<IValidator>();
		validationResult = new ValidationResult(false);

		validationRules.add(new BasicValidationController());
		validationRules.add(new IOValidationController());
		validationRules.add(new DataTypeValidationController());
		validationRules.add(new SafetyTypeValidationController());
		validationRules.add(new FieldbusValidationController());

		for (IValidator rule : validationRules) {
			validationResult = rule.validate(lhs, rhs);
			if (!validationResult.isResult()) {
				break;
			}
			if (validationResult.getWarningString() != null) {
				nonEmpyValidationResult = validationResult;
			}
		}

		if (validationResult.isResult() && nonEmpyValidationResult != null) {
			validationResult = nonEmpyValidationResult;
		}

		return validationResult;
	}

	/**
	 * Dereferences simple structs on both sides first. Rules implementing IMultipleValidator get
	 * both whole lists; the others run once per left element against the first right element, so
	 * the right list must be non-empty. The first failure is returned; otherwise the last rule's
	 * result.
	 */
	public ValidationResult validateAgree(List<IMAbstractVariable> left,
			List<IMAbstractVariable> right) {
		ValidationResult validationResult = new ValidationResult(false, "");

		// dereference simple structs
		left = StructUtils.dereferenceSimpleStructs(left);
		right = StructUtils.dereferenceSimpleStructs(right);

		List<IValidator> validationRules = new ArrayList<IValidator>();

		validationRules.add(new AgreeBasicValidation());
		validationRules.add(new AgreeAvailabilityValidation());
		validationRules.add(new DataTypeValidationController());

		for (IValidator rule : validationRules) {

			if (rule instanceof IMultipleValidator) {
				validationResult = ((IMultipleValidator) rule).validate(left,
						right);
				if (!validationResult.isResult()) {
					break;
				}
			} else {
				IMAbstractVariable leftvar = null, rightvar = null;
				rightvar = right.get(0);
				for (int i = 0; i < left.size(); i++) {
					if (left.size() > 1) {
						leftvar = left.get(i);
					}

					validationResult = rule.validate(leftvar, rightvar);
					if (!validationResult.isResult()) {
						return validationResult;
					}
				}
			}
		}
		return validationResult;
	}

	/**
	 * Aspect ID 3 gives VarToIoOutputMappedError, IDs 4 and 5 give VarToIoInputMappedError, and
	 * any other ID gives an empty string.
	 */
	public String getErrorString(IMAbstractVariable imVar) {
		switch (imVar.getAspectID()) {
		case 3:
			return PluginTexts.VarToIoOutputMappedError;

		case 5:
		case 4:
			return PluginTexts.VarToIoInputMappedError;

		default:
			return "";
		}
	}

	/**
	 * Tests run in order and the first match decides: variable with aspect 3, then variable with
	 * variable, then aspect 3 with aspect 3. Any other pair gets an empty string.
	 */
	public String getErrorString(IMAbstractVariable imVar1,
			IMAbstractVariable imVar2) {
		if (MappingLogicUtils.isVariable(imVar1)
				&& imVar2.getAspectID() == 3) {
			return PluginTexts.VarToIoInputOutputError;
		} else if (MappingLogicUtils.isVariable(imVar1)
				&& MappingLogicUtils.isVariable(imVar2)) {
			return PluginTexts.VarToVarInputOutputError;
		} else if (imVar1.getAspectID() == 3
				&& imVar2.getAspectID() == 3) {
			return PluginTexts.IOInputOutputError;
		}
		return "";
	}
}
