/*
 * Abstract EMF model object extended by TCPConnectionImpl and UDPConnectionImpl. On top of
 * ConnectionImpl it adds a communication type, two behaviour flags and two ModbusDataAccess
 * children held by containment, one for transmission and one for reception. Setters store the
 * value and raise a SET notification when listeners are attached. The data-access setters also
 * detach the old child and attach the new one before dispatching. The reflective eGet, eSet,
 * eUnset and eIsSet handle the RAW_CONNECTION feature ids and hand all others to ConnectionImpl,
 * while subclasses check their own ids first and then fall back to these methods.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RawConnection</b></em>'.
 */
public abstract class RawConnectionImpl extends ConnectionImpl implements RawConnection {
	private static final long serialVersionUID = 1L;

	/**
	 * TRANSMISSION is the default: a new connection starts with it, eUnset restores it,
	 * setCommunicationType substitutes it for null, and eIsSet treats it as unset.
	 */
	protected static final RawCommunicationTypes COMMUNICATION_TYPE_EDEFAULT = RawCommunicationTypes.TRANSMISSION;

	protected RawCommunicationTypes communicationType = COMMUNICATION_TYPE_EDEFAULT;

	protected static final boolean RECEIVE_IN_SEQUENCE_EDEFAULT = false;

	protected boolean receiveInSequence = RECEIVE_IN_SEQUENCE_EDEFAULT;

	protected static final boolean SEND_ONLY_IF_MODIFIED_EDEFAULT = false;

	protected boolean sendOnlyIfModified = SEND_ONLY_IF_MODIFIED_EDEFAULT;

	/**
	 * Containment slots that start null; change them only through the set or basicSet methods so
	 * each field matches its child's container link.
	 */
	protected ModbusDataAccess transmissionDataAccess;

	protected ModbusDataAccess receptionDataAccess;

	/**
	 * Protected, so only this package or subclasses construct instances; the class is abstract, so
	 * a concrete subclass is always what exists.
	 */
	protected RawConnectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.RAW_CONNECTION;
	}

	@Override
	public RawCommunicationTypes getCommunicationType() {
		return communicationType;
	}

	/**
	 * A null argument is replaced by the default before storing, so communicationType is never
	 * null, and the notification carries the substituted value; setCommunicationType(null)
	 * therefore reports TRANSMISSION as the new value.
	 */
	@Override
	public void setCommunicationType(RawCommunicationTypes newValue) {
		RawCommunicationTypes oldCommunicationType = communicationType;
		communicationType = newValue == null ? COMMUNICATION_TYPE_EDEFAULT : newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.RAW_CONNECTION__COMMUNICATION_TYPE, oldCommunicationType, communicationType));
	}

	@Override
	public boolean isReceiveInSequence() {
		return receiveInSequence;
	}

	/**
	 * Notifies on every call, whether or not the flag changed; setSendOnlyIfModified below behaves
	 * the same way.
	 */
	@Override
	public void setReceiveInSequence(boolean newValue) {
		boolean oldReceiveInSequence = receiveInSequence;
		receiveInSequence = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.RAW_CONNECTION__RECEIVE_IN_SEQUENCE, oldReceiveInSequence, receiveInSequence));
	}

	@Override
	public boolean isSendOnlyIfModified() {
		return sendOnlyIfModified;
	}

	@Override
	public void setSendOnlyIfModified(boolean newValue) {
		boolean oldSendOnlyIfModified = sendOnlyIfModified;
		sendOnlyIfModified = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.RAW_CONNECTION__SEND_ONLY_IF_MODIFIED, oldSendOnlyIfModified, sendOnlyIfModified));
	}

	@Override
	public ModbusDataAccess getTransmissionDataAccess() {
		return transmissionDataAccess;
	}

	/**
	 * Low-level swap used by setTransmissionDataAccess and eInverseRemove: it replaces the field
	 * and adds a SET notification to msgs without touching the child's container, and the caller
	 * must dispatch the returned chain.
	 */
	public NotificationChain basicSetTransmissionDataAccess(ModbusDataAccess newValue, NotificationChain msgs) {
		ModbusDataAccess oldTransmissionDataAccess = transmissionDataAccess;
		transmissionDataAccess = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModbusPackage.RAW_CONNECTION__TRANSMISSION_DATA_ACCESS, oldTransmissionDataAccess, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the old data access, attaches the new one, then stores the field; passing the same
	 * instance skips the containment work and sends a SET with equal old and new values.
	 */
	@Override
	public void setTransmissionDataAccess(ModbusDataAccess newValue) {
		if (newValue != transmissionDataAccess) {
			NotificationChain msgs = null;
			// The negative id marks a containment without an opposite reference, so this call
			// clears the old child's container. The eInverseAdd that follows makes this connection
			// the new child's container and pulls the child out of any earlier one.
			if (transmissionDataAccess != null)
				msgs = ((InternalEObject)transmissionDataAccess).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.RAW_CONNECTION__TRANSMISSION_DATA_ACCESS, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.RAW_CONNECTION__TRANSMISSION_DATA_ACCESS, null, msgs);
			msgs = basicSetTransmissionDataAccess(newValue, msgs);
			// One dispatch delivers the detach, attach and field notifications in that order.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.RAW_CONNECTION__TRANSMISSION_DATA_ACCESS, newValue, newValue));
	}

	@Override
	public ModbusDataAccess getReceptionDataAccess() {
		return receptionDataAccess;
	}

	/**
	 * Low-level swap for the reception slot, with the same contract as
	 * basicSetTransmissionDataAccess.
	 */
	public NotificationChain basicSetReceptionDataAccess(ModbusDataAccess newValue, NotificationChain msgs) {
		ModbusDataAccess oldReceptionDataAccess = receptionDataAccess;
		receptionDataAccess = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModbusPackage.RAW_CONNECTION__RECEPTION_DATA_ACCESS, oldReceptionDataAccess, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same order as the transmission setter; a child moved here from the transmission slot is
	 * first dropped from that slot through eInverseRemove.
	 */
	@Override
	public void setReceptionDataAccess(ModbusDataAccess newValue) {
		if (newValue != receptionDataAccess) {
			NotificationChain msgs = null;
			if (receptionDataAccess != null)
				msgs = ((InternalEObject)receptionDataAccess).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.RAW_CONNECTION__RECEPTION_DATA_ACCESS, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.RAW_CONNECTION__RECEPTION_DATA_ACCESS, null, msgs);
			msgs = basicSetReceptionDataAccess(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.RAW_CONNECTION__RECEPTION_DATA_ACCESS, newValue, newValue));
	}

	/**
	 * EMF calls this on this connection when a contained data access is moved elsewhere; it clears
	 * only the field, because the caller handles the child's own container link.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModbusPackage.RAW_CONNECTION__TRANSMISSION_DATA_ACCESS:
				return basicSetTransmissionDataAccess(null, msgs);
			case ModbusPackage.RAW_CONNECTION__RECEPTION_DATA_ACCESS:
				return basicSetReceptionDataAccess(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModbusPackage.RAW_CONNECTION__COMMUNICATION_TYPE:
				return getCommunicationType();
			case ModbusPackage.RAW_CONNECTION__RECEIVE_IN_SEQUENCE:
				return isReceiveInSequence();
			case ModbusPackage.RAW_CONNECTION__SEND_ONLY_IF_MODIFIED:
				return isSendOnlyIfModified();
			case ModbusPackage.RAW_CONNECTION__TRANSMISSION_DATA_ACCESS:
				return getTransmissionDataAccess();
			case ModbusPackage.RAW_CONNECTION__RECEPTION_DATA_ACCESS:
				return getReceptionDataAccess();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts before calling the setters: a null communication type is accepted and becomes the
	 * default, while null for either flag throws NullPointerException on unboxing.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModbusPackage.RAW_CONNECTION__COMMUNICATION_TYPE:
				setCommunicationType((RawCommunicationTypes)newValue);
				return;
			case ModbusPackage.RAW_CONNECTION__RECEIVE_IN_SEQUENCE:
				setReceiveInSequence((Boolean)newValue);
				return;
			case ModbusPackage.RAW_CONNECTION__SEND_ONLY_IF_MODIFIED:
				setSendOnlyIfModified((Boolean)newValue);
				return;
			case ModbusPackage.RAW_CONNECTION__TRANSMISSION_DATA_ACCESS:
				setTransmissionDataAccess((ModbusDataAccess)newValue);
				return;
			case ModbusPackage.RAW_CONNECTION__RECEPTION_DATA_ACCESS:
				setReceptionDataAccess((ModbusDataAccess)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets through the setters, so listeners hear each reset and removed children lose their
	 * container.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModbusPackage.RAW_CONNECTION__COMMUNICATION_TYPE:
				setCommunicationType(COMMUNICATION_TYPE_EDEFAULT);
				return;
			case ModbusPackage.RAW_CONNECTION__RECEIVE_IN_SEQUENCE:
				setReceiveInSequence(RECEIVE_IN_SEQUENCE_EDEFAULT);
				return;
			case ModbusPackage.RAW_CONNECTION__SEND_ONLY_IF_MODIFIED:
				setSendOnlyIfModified(SEND_ONLY_IF_MODIFIED_EDEFAULT);
				return;
			case ModbusPackage.RAW_CONNECTION__TRANSMISSION_DATA_ACCESS:
				setTransmissionDataAccess((ModbusDataAccess)null);
				return;
			case ModbusPackage.RAW_CONNECTION__RECEPTION_DATA_ACCESS:
				setReceptionDataAccess((ModbusDataAccess)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The flags count as set only when true, the type only when it is not TRANSMISSION, and the
	 * children only when non-null.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModbusPackage.RAW_CONNECTION__COMMUNICATION_TYPE:
				return communicationType != COMMUNICATION_TYPE_EDEFAULT;
			case ModbusPackage.RAW_CONNECTION__RECEIVE_IN_SEQUENCE:
				return receiveInSequence != RECEIVE_IN_SEQUENCE_EDEFAULT;
			case ModbusPackage.RAW_CONNECTION__SEND_ONLY_IF_MODIFIED:
				return sendOnlyIfModified != SEND_ONLY_IF_MODIFIED_EDEFAULT;
			case ModbusPackage.RAW_CONNECTION__TRANSMISSION_DATA_ACCESS:
				return transmissionDataAccess != null;
			case ModbusPackage.RAW_CONNECTION__RECEPTION_DATA_ACCESS:
				return receptionDataAccess != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the inherited text. Otherwise the three attributes are appended in
	 * parentheses after ConnectionImpl's text, and the data-access children are not printed.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (communicationType: "); //$NON-NLS-1$
		result.append(communicationType);
		result.append(", receiveInSequence: "); //$NON-NLS-1$
		result.append(receiveInSequence);
		result.append(", sendOnlyIfModified: "); //$NON-NLS-1$
		result.append(sendOnlyIfModified);
		result.append(')');
		return result.toString();
	}

} //RawConnectionImpl
