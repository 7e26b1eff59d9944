package com.dravera.pas.network.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object ' <em><b>INetwork</b></em>'. <!--
 * end-user-doc -->
 *
 * <!-- begin-model-doc --> Network can be realised as base network, safe network or
 * NetworkNode,Network Group, ComponentTF. INetwork declares common fields <!-- end-model-doc -->
 *
 * <p>
 *   The following features are supported:
 * </p>
 *
 * <ul>
 *   <li>{@link com.dravera.pas.network.model.INetwork#getNetworkType <em>Network Type</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.INetwork#getNetworkName <em>Network Name</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.network.model.NetworkPackage#getINetwork()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface INetwork extends EObject {
    /**
	 * Returns the value of the '<em><b>Network Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.network.model.NetworkType}.
	 *
	 * @return the value of the '<em>Network Type</em>' attribute.
	 * @see com.dravera.pas.network.model.NetworkType
	 * @see #setNetworkType(NetworkType)
	 * @see com.dravera.pas.network.model.NetworkPackage#getINetwork_NetworkType()
	 * @model
	 * @generated
	 */
    NetworkType getNetworkType();

    /**
	 * Sets the value of the '{@link com.dravera.pas.network.model.INetwork#getNetworkType
	 * <em>Network Type</em>}' attribute.
	 * @param value the new value of the '<em>Network Type</em>' attribute.
	 * @see com.dravera.pas.network.model.NetworkType
	 * @see #getNetworkType()
	 * @generated
	 */
    void setNetworkType(NetworkType value);

    /**
	 * Returns the value of the '<em><b>Network Name</b></em>' attribute.
	 *
	 * @return the value of the '<em>Network Name</em>' attribute.
	 * @see com.dravera.pas.network.model.NetworkPackage#getINetwork_NetworkName()
	 * @model
	 * @generated
	 */
	String getNetworkName();

        /**
	 * add a PASDevice to networknode and add reference to it
	 * @param pasDevice
	 * @return true if added
	 */
   	boolean addDevice(String pasDevice);
} // INetwork
