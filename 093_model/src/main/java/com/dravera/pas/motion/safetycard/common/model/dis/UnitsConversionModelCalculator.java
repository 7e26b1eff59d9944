package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Units Conversion Model Calculator</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link UnitsConversionModelCalculator#getUnitsConversionProblemDescriptions
 * <em>Units Conversion Problem Descriptions</em>}</li>
 * </ul>
 *
 */
public interface UnitsConversionModelCalculator extends EObject {
	/**
	 * Returns the value of the '<em><b>Units Conversion Problem Descriptions</b></em>' attribute list. The list contents
	 * are of type {@link String}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Units Conversion Problem Descriptions</em>'
	 *         attribute list.
	 * @model changeable="false" transient="true" volatile="true"
	 * @generated NOT
	 */
	EList<String> getUnitsConversionProblemDescriptions(Function function,
			UnitConversionSettings unitConversionSettings);

	void refresh();

} // UnitsConversionModelCalculator
