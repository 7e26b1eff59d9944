package com.dravera.pas.network.model;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object ' <em><b>HB Configuration</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> A container of the HB Configuration for each node <!-- end-model-doc -->
 *
 * <p>
 *   The following features are supported:
 * </p>
 *
 * <ul>
 *   <li>{@link com.dravera.pas.network.model.HBConfiguration#getHbConfigurationList <em>Hb Configuration List</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.network.model.NetworkPackage#getHBConfiguration()
 * @model
 * @generated
 */
public interface HBConfiguration extends PBaseObject {
    /**
	 * Returns the value of the '<em><b>Hb Configuration List</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.network.model.HBConfigurationElement}.
	 * @return the value of the '<em>Hb Configuration List</em>' containment reference list.
	 * @see com.dravera.pas.network.model.NetworkPackage#getHBConfiguration_HbConfigurationList()
	 * @model containment="true"
	 * @generated
	 */
    EList<HBConfigurationElement> getHbConfigurationList();

} // HBConfiguration
