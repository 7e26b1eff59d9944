package com.dravera.common.engtoolexport.pneexport_1_3.impl;

import com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage;
import com.dravera.common.engtoolexport.pneexport_1_3.ShbExpectedResponse_1_3;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Shb Expected Response 1 3</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbExpectedResponse_1_3Impl#getResponsePid <em>Response Pid</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbExpectedResponse_1_3Impl#getResponseSenderSid <em>Response Sender Sid</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbExpectedResponse_1_3Impl#getSenderIpAddress <em>Sender Ip Address</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbExpectedResponse_1_3Impl#getMaximumDelay <em>Maximum Delay</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ShbExpectedResponse_1_3Impl extends MinimalEObjectImpl.Container implements ShbExpectedResponse_1_3 {
	/**
	 * The default value of the '{@link #getResponsePid() <em>Response Pid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResponsePid()
	 * @generated
	 * @ordered
	 */
	protected static final int RESPONSE_PID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getResponsePid() <em>Response Pid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResponsePid()
	 * @generated
	 * @ordered
	 */
	protected int responsePid = RESPONSE_PID_EDEFAULT;

	/**
	 * The default value of the '{@link #getResponseSenderSid() <em>Response Sender Sid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResponseSenderSid()
	 * @generated
	 * @ordered
	 */
	protected static final int RESPONSE_SENDER_SID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getResponseSenderSid() <em>Response Sender Sid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResponseSenderSid()
	 * @generated
	 * @ordered
	 */
	protected int responseSenderSid = RESPONSE_SENDER_SID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSenderIpAddress() <em>Sender Ip Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSenderIpAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String SENDER_IP_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSenderIpAddress() <em>Sender Ip Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSenderIpAddress()
	 * @generated
	 * @ordered
	 */
	protected String senderIpAddress = SENDER_IP_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaximumDelay() <em>Maximum Delay</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaximumDelay()
	 * @generated
	 * @ordered
	 */
	protected static final int MAXIMUM_DELAY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaximumDelay() <em>Maximum Delay</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaximumDelay()
	 * @generated
	 * @ordered
	 */
	protected int maximumDelay = MAXIMUM_DELAY_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ShbExpectedResponse_1_3Impl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.SHB_EXPECTED_RESPONSE_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getResponsePid() {
		return responsePid;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setResponsePid(int newResponsePid) {
		int oldResponsePid = responsePid;
		responsePid = newResponsePid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__RESPONSE_PID, oldResponsePid, responsePid));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getResponseSenderSid() {
		return responseSenderSid;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setResponseSenderSid(int newResponseSenderSid) {
		int oldResponseSenderSid = responseSenderSid;
		responseSenderSid = newResponseSenderSid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__RESPONSE_SENDER_SID, oldResponseSenderSid, responseSenderSid));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSenderIpAddress() {
		return senderIpAddress;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSenderIpAddress(String newSenderIpAddress) {
		String oldSenderIpAddress = senderIpAddress;
		senderIpAddress = newSenderIpAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__SENDER_IP_ADDRESS, oldSenderIpAddress, senderIpAddress));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getMaximumDelay() {
		return maximumDelay;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMaximumDelay(int newMaximumDelay) {
		int oldMaximumDelay = maximumDelay;
		maximumDelay = newMaximumDelay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__MAXIMUM_DELAY, oldMaximumDelay, maximumDelay));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__RESPONSE_PID:
				return getResponsePid();
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__RESPONSE_SENDER_SID:
				return getResponseSenderSid();
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__SENDER_IP_ADDRESS:
				return getSenderIpAddress();
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__MAXIMUM_DELAY:
				return getMaximumDelay();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__RESPONSE_PID:
				setResponsePid((Integer)newValue);
				return;
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__RESPONSE_SENDER_SID:
				setResponseSenderSid((Integer)newValue);
				return;
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__SENDER_IP_ADDRESS:
				setSenderIpAddress((String)newValue);
				return;
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__MAXIMUM_DELAY:
				setMaximumDelay((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__RESPONSE_PID:
				setResponsePid(RESPONSE_PID_EDEFAULT);
				return;
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__RESPONSE_SENDER_SID:
				setResponseSenderSid(RESPONSE_SENDER_SID_EDEFAULT);
				return;
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__SENDER_IP_ADDRESS:
				setSenderIpAddress(SENDER_IP_ADDRESS_EDEFAULT);
				return;
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__MAXIMUM_DELAY:
				setMaximumDelay(MAXIMUM_DELAY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__RESPONSE_PID:
				return responsePid != RESPONSE_PID_EDEFAULT;
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__RESPONSE_SENDER_SID:
				return responseSenderSid != RESPONSE_SENDER_SID_EDEFAULT;
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__SENDER_IP_ADDRESS:
				return SENDER_IP_ADDRESS_EDEFAULT == null ? senderIpAddress != null : !SENDER_IP_ADDRESS_EDEFAULT.equals(senderIpAddress);
			case PneexportPackage.SHB_EXPECTED_RESPONSE_1_3__MAXIMUM_DELAY:
				return maximumDelay != MAXIMUM_DELAY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (responsePid: ");
		result.append(responsePid);
		result.append(", responseSenderSid: ");
		result.append(responseSenderSid);
		result.append(", senderIpAddress: ");
		result.append(senderIpAddress);
		result.append(", maximumDelay: ");
		result.append(maximumDelay);
		result.append(')');
		return result.toString();
	}

} //ShbExpectedResponse_1_3Impl
