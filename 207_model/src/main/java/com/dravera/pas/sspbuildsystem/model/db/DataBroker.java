package com.dravera.pas.sspbuildsystem.model.db;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.Production;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DataBroker</b></em>'.
 * The data broker of a device: the consumptions and productions of its entities, which productions each consumption depends on, and which production elements feed each consumption element.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getDataBroker()
 * @model
 * @generated
 */
public interface DataBroker extends ISFWEntity {
	/**
	 * Returns the value of the '<em><b>Consumptions</b></em>' reference list.
	 * @return the value of the '<em>Consumptions</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getDataBroker_Consumptions()
	 * @generated
	 */
	EList<Consumption> getConsumptions();

	/**
	 * Returns the value of the '<em><b>Productions</b></em>' reference list.
	 * @return the value of the '<em>Productions</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getDataBroker_Productions()
	 * @generated
	 */
	EList<Production> getProductions();

	/**
	 * Returns the value of the '<em><b>ConsumptionProductionDependencies</b></em>' reference list.
	 * @return the value of the '<em>ConsumptionProductionDependencies</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getDataBroker_ConsumptionProductionDependencies()
	 * @generated
	 */
	EList<ConsumptionProductionDependency> getConsumptionProductionDependencies();

	/**
	 * Returns the value of the '<em><b>ConsumptionMappings</b></em>' reference list.
	 * @return the value of the '<em>ConsumptionMappings</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getDataBroker_ConsumptionMappings()
	 * @generated
	 */
	EList<ConsumptionMapping> getConsumptionMappings();

	/**
	 * Returns the value of the '<em><b>Contains Fail Safe Data</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * True if the data broker configuration of the device holds fail-safe productions,
	 * consumptions, dependencies or mappings.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Contains Fail Safe Data</em>' attribute.
	 * @see #setContainsFailSafeData(boolean)
	 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getDataBroker_ContainsFailSafeData()
	 * @model
	 * @generated
	 */
	boolean isContainsFailSafeData();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#isContainsFailSafeData <em>Contains Fail Safe Data</em>}' attribute.
	 * @param value the new value of the '<em>Contains Fail Safe Data</em>' attribute.
	 * @see #isContainsFailSafeData()
	 * @generated
	 */
	void setContainsFailSafeData(boolean value);

} // DataBroker
