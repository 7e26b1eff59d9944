package com.dravera.common.engtoolexport.pneexport;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Shb Expected Response</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * A response to the device's heartbeat that a remote device is expected to send.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getResponsePid <em>Response Pid</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getResponseSenderSid <em>Response Sender Sid</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getSenderIpAddress <em>Sender Ip Address</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getMaximumDelay <em>Maximum Delay</em>}</li>
 * </ul>
 *
 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getShbExpectedResponse()
 * @model
 * @generated
 */
public interface ShbExpectedResponse extends EObject {
	/**
	 * Returns the value of the '<em><b>Response Pid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Response Pid</em>' attribute.
	 * @see #setResponsePid(int)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getShbExpectedResponse_ResponsePid()
	 * @model
	 * @generated
	 */
	int getResponsePid();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getResponsePid <em>Response Pid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Response Pid</em>' attribute.
	 * @see #getResponsePid()
	 * @generated
	 */
	void setResponsePid(int value);

	/**
	 * Returns the value of the '<em><b>Response Sender Sid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Response Sender Sid</em>' attribute.
	 * @see #setResponseSenderSid(int)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getShbExpectedResponse_ResponseSenderSid()
	 * @model
	 * @generated
	 */
	int getResponseSenderSid();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getResponseSenderSid <em>Response Sender Sid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Response Sender Sid</em>' attribute.
	 * @see #getResponseSenderSid()
	 * @generated
	 */
	void setResponseSenderSid(int value);

	/**
	 * Returns the value of the '<em><b>Sender Ip Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sender Ip Address</em>' attribute.
	 * @see #setSenderIpAddress(String)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getShbExpectedResponse_SenderIpAddress()
	 * @model
	 * @generated
	 */
	String getSenderIpAddress();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getSenderIpAddress <em>Sender Ip Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Sender Ip Address</em>' attribute.
	 * @see #getSenderIpAddress()
	 * @generated
	 */
	void setSenderIpAddress(String value);

	/**
	 * Returns the value of the '<em><b>Maximum Delay</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Maximum Delay</em>' attribute.
	 * @see #setMaximumDelay(int)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getShbExpectedResponse_MaximumDelay()
	 * @model
	 * @generated
	 */
	int getMaximumDelay();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getMaximumDelay <em>Maximum Delay</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Maximum Delay</em>' attribute.
	 * @see #getMaximumDelay()
	 * @generated
	 */
	void setMaximumDelay(int value);

} // ShbExpectedResponse
