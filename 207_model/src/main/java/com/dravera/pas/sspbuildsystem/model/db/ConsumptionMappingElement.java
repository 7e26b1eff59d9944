package com.dravera.pas.sspbuildsystem.model.db;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ConsumptionMappingElement</b></em>'.
 * One element of a consumption, by index, with the production elements that feed it.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMappingElement()
 * @model
 * @generated
 */
public interface ConsumptionMappingElement extends EObject {
	/**
	 * Returns the value of the '<em><b>ConsumptionElementIndex</b></em>' attribute.
	 * @return the value of the '<em>ConsumptionElementIndex</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMappingElement_ConsumptionElementIndex()
	 * @generated
	 */
	int getConsumptionElementIndex();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#getConsumptionElementIndex <em>ConsumptionElementIndex</em>}' attribute.
	 * @param value the new value of the '<em>ConsumptionElementIndex</em>' attribute.
	 * @see #getConsumptionElementIndex()
	 * @generated
	 */
	void setConsumptionElementIndex(int value);

	/**
	 * Returns the value of the '<em><b>PartOfAgree</b></em>' attribute.
	 * @return the value of the '<em>PartOfAgree</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMappingElement_PartOfAgree()
	 * @generated
	 */
	boolean isPartOfAgree();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#isPartOfAgree <em>PartOfAgree</em>}' attribute.
	 * @param value the new value of the '<em>PartOfAgree</em>' attribute.
	 * @see #isPartOfAgree()
	 * @generated
	 */
	void setPartOfAgree(boolean value);

	/**
	 * Returns the value of the '<em><b>ProductionElements</b></em>' reference list.
	 * @return the value of the '<em>ProductionElements</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMappingElement_ProductionElements()
	 * @generated
	 */
	EList<ConsumptionMappingElementProductionElement> getProductionElements();

} // ConsumptionMappingElement
