package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Unit Container</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link UnitContainer#getUnits <em>Units</em>}</li>
 * </ul>
 *
 */
public interface UnitContainer extends ICRC {
	/**
	 * Returns the value of the '<em><b>Units</b></em>' containment reference list.
	 * The list contents are of type
	 * {@link com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Units</em>' containment reference list.
	 * @model containment="true"
	 */
	EList<UnitConversionSettings> getUnits();

} // UnitContainer
