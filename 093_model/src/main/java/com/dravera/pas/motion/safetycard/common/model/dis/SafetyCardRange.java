package com.dravera.pas.motion.safetycard.common.model.dis;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Range</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link SafetyCardRange#getMin <em>Min</em>}</li>
 * <li>{@link SafetyCardRange#getMax <em>Max</em>}</li>
 * <li>{@link SafetyCardRange#getRule <em>Rule</em>}</li>
 * <li>{@link SafetyCardRange#getDefault <em>Default</em>}</li>
 * </ul>
 *
 * @model
 */
public interface SafetyCardRange extends EObject
{
	/**
	 * Returns the value of the '<em><b>Min</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Min</em>' attribute.
	 * @see #setMin(String)
	 * @model required="true"
	 * @generated
	 */
	String getMin();

	/**
	 * Sets the value of the
	 * '{@link SafetyCardRange#getMin <em>Min</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Min</em>' attribute.
	 * @see #getMin()
	 * @generated
	 */
	void setMin(String value);

	/**
	 * Returns the value of the '<em><b>Max</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Max</em>' attribute.
	 * @see #setMax(String)
	 * @model required="true"
	 * @generated
	 */
	String getMax();

	/**
	 * Sets the value of the
	 * '{@link SafetyCardRange#getMax <em>Max</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Max</em>' attribute.
	 * @see #getMax()
	 * @generated
	 */
	void setMax(String value);

	/**
	 * Returns the value of the '<em><b>Rule</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Rule</em>' attribute.
	 * @see #setRule(String)
	 * @model
	 * @generated
	 */
	String getRule();

	/**
	 * Sets the value of the
	 * '{@link SafetyCardRange#getRule <em>Rule</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Rule</em>' attribute.
	 * @see #getRule()
	 * @generated
	 */
	void setRule(String value);

	/**
	 * Returns the value of the '<em><b>Default</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Default</em>' attribute.
	 * @see #setDefault(BigInteger)
	 * @model
	 * @generated
	 */
	BigInteger getDefault();

	/**
	 * Sets the value of the
	 * '{@link SafetyCardRange#getDefault <em>Default</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Default</em>' attribute.
	 * @see #getDefault()
	 * @generated
	 */
	void setDefault(BigInteger value);

} // SafetyCardRange
