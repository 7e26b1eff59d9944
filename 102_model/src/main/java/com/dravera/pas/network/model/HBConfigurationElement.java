package com.dravera.pas.network.model;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * <!-- begin-user-doc --> A representation of the model object ' <em><b>HB Configuration Element</b></em>
 * '. <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> Initial model for HB Configuration <!-- end-model-doc -->
 *
 * <p>
 *   The following features are supported:
 * </p>
 *
 * <ul>
 *   <li>{@link com.dravera.pas.network.model.HBConfigurationElement#getLhHBConfiguration <em>Lh HB Configuration</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.HBConfigurationElement#getRhHBConfiguration <em>Rh HB Configuration</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.HBConfigurationElement#isIsSafe <em>Is Safe</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.network.model.NetworkPackage#getHBConfigurationElement()
 * @model
 * @generated
 */
public interface HBConfigurationElement extends PBaseObject {
    /**
	 * Returns the value of the '<em><b>Lh HB Configuration</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Lh HB Configuration</em>' containment reference.
	 * @see #setLhHBConfiguration(HBElement)
	 * @see com.dravera.pas.network.model.NetworkPackage#getHBConfigurationElement_LhHBConfiguration()
	 * @model containment="true"
	 * @generated
	 */
    HBElement getLhHBConfiguration();

    /**
	 * Sets the value of the '{@link com.dravera.pas.network.model.HBConfigurationElement#getLhHBConfiguration <em>Lh HB Configuration</em>}' containment reference.
	 * @param value the new value of the '<em>Lh HB Configuration</em>' containment reference.
	 * @see #getLhHBConfiguration()
	 * @generated
	 */
    void setLhHBConfiguration(HBElement value);

    /**
	 * Returns the value of the '<em><b>Rh HB Configuration</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Rh HB Configuration</em>' containment reference.
	 * @see #setRhHBConfiguration(HBElement)
	 * @see com.dravera.pas.network.model.NetworkPackage#getHBConfigurationElement_RhHBConfiguration()
	 * @model containment="true"
	 * @generated
	 */
    HBElement getRhHBConfiguration();

    /**
	 * Sets the value of the '{@link com.dravera.pas.network.model.HBConfigurationElement#getRhHBConfiguration <em>Rh HB Configuration</em>}' containment reference.
	 * @param value the new value of the '<em>Rh HB Configuration</em>' containment reference.
	 * @see #getRhHBConfiguration()
	 * @generated
	 */
    void setRhHBConfiguration(HBElement value);

    /**
	 * Returns the value of the '<em><b>Is Safe</b></em>' attribute. The default value is
	 * <code>"false"</code>.
	 *
	 * @return the value of the '<em>Is Safe</em>' attribute.
	 * @see #setIsSafe(boolean)
	 * @see com.dravera.pas.network.model.NetworkPackage#getHBConfigurationElement_IsSafe()
	 * @model default="false"
	 * @generated
	 */
    boolean isIsSafe();

    /**
	 * Sets the value of the '{@link com.dravera.pas.network.model.HBConfigurationElement#isIsSafe
	 * <em>Is Safe</em>}' attribute.
	 * @param value the new value of the '<em>Is Safe</em>' attribute.
	 * @see #isIsSafe()
	 * @generated
	 */
    void setIsSafe(boolean value);

} // HBConfigurationElement
