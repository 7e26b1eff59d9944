package com.dravera.pas.sspbuildsystem.model.db;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Production;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ConsumptionProductionDependency</b></em>'.
 * The productions one consumption depends on.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionProductionDependency()
 * @model
 * @generated
 */
public interface ConsumptionProductionDependency extends EObject {
	/**
	 * Returns the value of the '<em><b>Consumption</b></em>' reference.
	 * @return the value of the '<em>Consumption</em>' reference.
	 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionProductionDependency_Consumption()
	 * @generated
	 */
	Consumption getConsumption();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency#getConsumption <em>Consumption</em>}' reference.
	 * @param value the new value of the '<em>Consumption</em>' reference.
	 * @see #getConsumption()
	 * @generated
	 */
	void setConsumption(Consumption value);

	/**
	 * Returns the value of the '<em><b>Productions</b></em>' reference list.
	 * @return the value of the '<em>Productions</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionProductionDependency_Productions()
	 * @generated
	 */
	EList<Production> getProductions();

} // ConsumptionProductionDependency
