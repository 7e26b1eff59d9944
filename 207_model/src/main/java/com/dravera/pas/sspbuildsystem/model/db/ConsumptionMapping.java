package com.dravera.pas.sspbuildsystem.model.db;

import com.dravera.pas.sspbuildsystem.model.Consumption;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ConsumptionMapping</b></em>'.
 * The elements of one consumption with the production elements that feed them.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMapping()
 * @model
 * @generated
 */
public interface ConsumptionMapping extends EObject {
	/**
	 * Returns the value of the '<em><b>Consumption</b></em>' reference.
	 * @return the value of the '<em>Consumption</em>' reference.
	 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMapping_Consumption()
	 * @generated
	 */
	Consumption getConsumption();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping#getConsumption <em>Consumption</em>}' reference.
	 * @param value the new value of the '<em>Consumption</em>' reference.
	 * @see #getConsumption()
	 * @generated
	 */
	void setConsumption(Consumption value);

	/**
	 * Returns the value of the '<em><b>ConsumptionMappingElements</b></em>' reference list.
	 * @return the value of the '<em>ConsumptionMappingElements</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMapping_ConsumptionMappingElements()
	 * @generated
	 */
	EList<ConsumptionMappingElement> getConsumptionMappingElements();

} // ConsumptionMapping
