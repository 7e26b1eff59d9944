package com.dravera.pas.platform.cost.model;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Catalogue</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.cost.model.Catalogue#getChargeableItem <em>Chargeable Item</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.cost.model.CostPackage#getCatalogue()
 * @model
 * @generated
 */
public interface Catalogue extends EObject {
	/**
	 * Returns the value of the '<em><b>Chargeable Item</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.cost.model.ChargeableItem}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Chargeable Item</em>' containment reference list.
	 * @see com.dravera.pas.platform.cost.model.CostPackage#getCatalogue_ChargeableItem()
	 * @model containment="true"
	 * @generated
	 */
	EList<ChargeableItem> getChargeableItem();

} // Catalogue
