package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeString;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Modifier that writes position unit conversion values (numerator, denominator, decimal position,
 * name) into the safety parameters of the given settings.
 */
public class UpdateUnitsFromStoberModifier extends AEMFModifier {

	private final UnitConversionSettings _settings;
	private final long _numerator;
	private final long _denominator;
	private final int _decPos;
	private final String _name;

	/**
	 * Constructor
	 * 
	 * @param settings
	 *            The {@link UnitConversionSettings} to update
	 * @param numerator
	 *            The new position numerator
	 * @param denominator
	 *            the new position denominator
	 * @param decPos
	 *            the new decimal position
	 * @param name
	 *            the new name of the unit
	 */
	public UpdateUnitsFromStoberModifier(UnitConversionSettings settings, long numerator, long denominator, int decPos,
			String name) {
		_settings = settings;
		_numerator = numerator;
		_denominator = denominator;
		_decPos = decPos;
		_name = name;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// The three integer parameters are written before the name; each one is looked up by its
		// parameter name.
		updateIntegerParameter(SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName(), _numerator);
		updateIntegerParameter(SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName(), _denominator);
		updateIntegerParameter(SafetyParameterNames.UNITS_POSITION_DEC.getParamName(), _decPos);
		// The cast assumes the name parameter is a SafeString; a missing entry fails on setValue
		// with a NullPointerException.
		SafeString paramUnitName = (SafeString) _settings.getSafetyParametersContainer().getSafetyParameters()
				.get(SafetyParameterNames.UNITS_POSITION_NAME.getParamName());
		paramUnitName.setValue(_name);
		return Status.OK_STATUS;
	}

	/**
	 * Utility method to update a {@link SafeInteger} parameter in the settings object
	 * 
	 * @param name
	 *            name of the parameter
	 * @param value
	 *            new value
	 */
	private void updateIntegerParameter(String name, long value) {
		// The cast assumes the named parameter is a SafeInteger; a missing entry fails on setValue
		// with a NullPointerException.
		SafeInteger param = (SafeInteger) _settings.getSafetyParametersContainer().getSafetyParameters().get(name);
		// Values are stored in decimal text, e.g. 1000L becomes "1000", and the int decimal
		// position widens to long before conversion.
		param.setValue(String.valueOf(value));
	}

	@Override
	public String getDescriptionForUndoableStack() {
		// Uses the undo stack message key of UpdateEditorAxisInfoModifier.
		return Messages.UpdateEditorAxisInfoModifier_UndoStackMessage;
	}

	@Override
	public EObject getModifiableObject() {
		return _settings;
	}

}
