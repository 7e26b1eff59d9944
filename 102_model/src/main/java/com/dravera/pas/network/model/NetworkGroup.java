package com.dravera.pas.network.model;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object ' <em><b>Network Group</b></em>'. <!--
 * end-user-doc -->
 *
 * <!-- begin-model-doc --> Represents a network Group containing a list of NetwokNode in
 * NetworkDevice List <!-- end-model-doc -->
 *
 * <p>
 *   The following features are supported:
 * </p>
 *
 * <ul>
 *   <li>{@link com.dravera.pas.network.model.NetworkGroup#getNetworkDeviceList <em>Network Device List</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkGroup()
 * @model
 * @generated
 */
public interface NetworkGroup extends PBaseObject, INetwork {

    /**
	 * Returns the value of the '<em><b>Network Device List</b></em>' containment reference list. The
	 * list contents are of type {@link com.dravera.pas.network.model.NetworkNode}.
	 *
	 * @return the value of the '<em>Network Device List</em>' containment reference list.
	 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkGroup_NetworkDeviceList()
	 * @model containment="true"
	 * @generated
	 */
    EList<NetworkNode> getNetworkDeviceList();

		@Override
	String getNetworkName();
    /**
	 * Sets the value of the '
	 * {@link com.dravera.pas.network.model.NetworkGroup#getNetworkName <em>Network Name</em>}'
	 * attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Network Name</em>' attribute.
	 * @see #getNetworkName()
	 * @generated
	 */
	void setNetworkName(String value);

} // NetworkGroup
