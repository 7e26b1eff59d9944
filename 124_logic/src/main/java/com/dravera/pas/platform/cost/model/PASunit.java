package com.dravera.pas.platform.cost.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>PA Sunit</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.cost.model.PASunit#getAmount <em>Amount</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.cost.model.CostPackage#getPASunit()
 * @model
 * @generated
 */
public interface PASunit extends EObject {
	/**
	 * Returns the value of the '<em><b>Amount</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Amount</em>' attribute.
	 * @see #setAmount(long)
	 * @see com.dravera.pas.platform.cost.model.CostPackage#getPASunit_Amount()
	 * @model default="0" required="true"
	 * @generated
	 */
	long getAmount();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.cost.model.PASunit#getAmount <em>Amount</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Amount</em>' attribute.
	 * @see #getAmount()
	 * @generated
	 */
	void setAmount(long value);

} // PASunit
