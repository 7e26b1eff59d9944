package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitsConversionModelCalculator;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Units Conversion Model Calculator</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class UnitsConversionModelCalculatorImpl extends MinimalEObjectImpl.Container implements UnitsConversionModelCalculator {

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected UnitsConversionModelCalculatorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.UNITS_CONVERSION_MODEL_CALCULATOR;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Supplied by the concrete subclasses.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public abstract EList<String> getUnitsConversionProblemDescriptions(Function safetyFunction, UnitConversionSettings unitConversionSettings);

	/**
	 * <!-- begin-user-doc -->
	 * Supplied by the concrete subclasses.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public abstract void refresh();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case DisPackage.UNITS_CONVERSION_MODEL_CALCULATOR___GET_UNITS_CONVERSION_PROBLEM_DESCRIPTIONS__FUNCTION_UNITCONVERSIONSETTINGS:
				return getUnitsConversionProblemDescriptions((Function)arguments.get(0), (UnitConversionSettings)arguments.get(1));
			case DisPackage.UNITS_CONVERSION_MODEL_CALCULATOR___REFRESH:
				refresh();
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

} //UnitsConversionModelCalculatorImpl
