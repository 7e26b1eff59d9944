package com.dravera.pas.sspbuildsystem.model.db;

import com.dravera.pas.sspbuildsystem.model.Production;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ConsumptionMappingElementProductionElement</b></em>'.
 * One production element, by index, that feeds a consumption element.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMappingElementProductionElement()
 * @model
 * @generated
 */
public interface ConsumptionMappingElementProductionElement extends EObject {
	/**
	 * Returns the value of the '<em><b>ProductionElementIndex</b></em>' attribute.
	 * @return the value of the '<em>ProductionElementIndex</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMappingElementProductionElement_ProductionElementIndex()
	 * @generated
	 */
	int getProductionElementIndex();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement#getProductionElementIndex <em>ProductionElementIndex</em>}' attribute.
	 * @param value the new value of the '<em>ProductionElementIndex</em>' attribute.
	 * @see #getProductionElementIndex()
	 * @generated
	 */
	void setProductionElementIndex(int value);

	/**
	 * Returns the value of the '<em><b>Production</b></em>' reference.
	 * @return the value of the '<em>Production</em>' reference.
	 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMappingElementProductionElement_Production()
	 * @generated
	 */
	Production getProduction();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement#getProduction <em>Production</em>}' reference.
	 * @param value the new value of the '<em>Production</em>' reference.
	 * @see #getProduction()
	 * @generated
	 */
	void setProduction(Production value);

} // ConsumptionMappingElementProductionElement
