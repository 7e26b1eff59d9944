package com.dravera.pas.network.model;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object ' <em><b>Network Node</b></em>'. <!--
 * end-user-doc -->
 *
 * <!-- begin-model-doc --> Represents a sub device containing a list of NetwokDevice <!--
 * end-model-doc -->
 *
 * <p>
 *   The following features are supported:
 * </p>
 *
 * <ul>
 *   <li>{@link com.dravera.pas.network.model.NetworkNode#getRtflLine <em>Rtfl Line</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.NetworkNode#getDeviceAddress <em>Device Address</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.NetworkNode#getRtflLineAddress <em>Rtfl Line Address</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.NetworkNode#getDeviceReference <em>Device Reference</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkNode()
 * @model
 * @generated
 */
public interface NetworkNode extends PBaseObject, INetwork {
    /**
	 * Returns the value of the '<em><b>Rtfl Line</b></em>' containment reference list. The list
	 * contents are of type {@link com.dravera.pas.network.model.NetworkNode}.
	 *
	 * @return the value of the '<em>Rtfl Line</em>' containment reference list.
	 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkNode_RtflLine()
	 * @model containment="true"
	 * @generated
	 */
    EList<NetworkNode> getRtflLine();

    /**
	 * Returns the value of the '<em><b>Device Address</b></em>' attribute. The default value is
	 * <code>"0"</code>.
	 *
	 * @return the value of the '<em>Device Address</em>' attribute.
	 * @see #setDeviceAddress(int)
	 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkNode_DeviceAddress()
	 * @model default="0"
	 * @generated
	 */
    int getDeviceAddress();

    /**
	 * Sets the value of the '{@link com.dravera.pas.network.model.NetworkNode#getDeviceAddress
	 * <em>Device Address</em>}' attribute.
	 * @param value the new value of the '<em>Device Address</em>' attribute.
	 * @see #getDeviceAddress()
	 * @generated
	 */
    void setDeviceAddress(int value);

    /**
	 * Returns the value of the '<em><b>Rtfl Line Address</b></em>' attribute. The default value is
	 * <code>"0"</code>.
	 *
	 * @return the value of the '<em>Rtfl Line Address</em>' attribute.
	 * @see #setRtflLineAddress(int)
	 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkNode_RtflLineAddress()
	 * @model default="0"
	 * @generated
	 */
    int getRtflLineAddress();

    /**
	 * Sets the value of the '{@link com.dravera.pas.network.model.NetworkNode#getRtflLineAddress
	 * <em>Rtfl Line Address</em>}' attribute.
	 * @param value the new value of the '<em>Rtfl Line Address</em>' attribute.
	 * @see #getRtflLineAddress()
	 * @generated
	 */
    void setRtflLineAddress(int value);

    /**
	 * Returns the value of the '<em><b>Device Reference</b></em>' attribute.
	 *
	 * @return the value of the '<em>Device Reference</em>' attribute.
	 * @see #setDeviceReference(String)
	 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkNode_DeviceReference()
	 * @model
	 * @generated
	 */
    String getDeviceReference();

    /**
	 * Sets the value of the '{@link com.dravera.pas.network.model.NetworkNode#getDeviceReference
	 * <em>Device Reference</em>}' attribute.
	 * @param value the new value of the '<em>Device Reference</em>' attribute.
	 * @see #getDeviceReference()
	 * @generated
	 */
    void setDeviceReference(String value);

} // NetworkNode
