/*
 * Holds serial-port connection settings (a port name, a baud rate and a flow-control mode) as an
 * EMF model object built on ConnectionSettingsImpl. Each setter stores the new value and, when
 * eNotificationRequired says a listener needs it, sends a SET notification with the feature ID (2,
 * 3 or 4) and the old and new values. The reflective eGet, eSet, eUnset and eIsSet send those same
 * IDs to the typed accessors and pass any other ID to the superclass. The ID numbers must
 * therefore match across the setters and all four reflective methods.
 */
package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.RS232ConnectionSettings;
import com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RS232ConnectionSettingsImpl extends ConnectionSettingsImpl implements RS232ConnectionSettings {

	/**
	 * The default is null, so a new object has no port. eIsSet for ID 2 stays false until a
	 * non-null name is stored.
	 */
	protected static final String COM_PORT_EDEFAULT = null;

	protected String comPort = COM_PORT_EDEFAULT;

	/**
	 * The default value of the '{@link #getBaudRate() <em>Baud Rate</em>}' attribute.
	 */
	protected static final int BAUD_RATE_EDEFAULT = 0;

	protected int baudRate = BAUD_RATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFlowControl() <em>Flow Control</em>}' attribute.
	 * 
	 * @ordered
	 */
	protected static final FlowControl FLOW_CONTROL_EDEFAULT = FlowControl.NONE;

	/**
	 * The cached value of the '{@link #getFlowControl() <em>Flow Control</em>}' attribute.
	 * 
	 * @ordered
	 */
	protected FlowControl flowControl = FLOW_CONTROL_EDEFAULT;

	protected RS232ConnectionSettingsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConfigurationModelPackage.Literals.RS232_CONNECTION_SETTINGS;
	}

	@Override
	public String getComPort() {
		return this.comPort;
	}

	@Override
	public void setComPort(String newComPort) {
		String oldComPort = this.comPort;
		this.comPort = newComPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldComPort,
					this.comPort));
	}

	@Override
	public int getBaudRate() {
		return this.baudRate;
	}

	@Override
	public void setBaudRate(int newBaudRate) {
		int oldBaudRate = this.baudRate;
		this.baudRate = newBaudRate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldBaudRate,
					this.baudRate));
	}

	@Override
	public FlowControl getFlowControl() {
		return flowControl;
	}

	@Override
	public void setFlowControl(FlowControl newFlowControl) {
		FlowControl oldFlowControl = flowControl;
		// Null is never stored. For example, setFlowControl(null) leaves NONE in place, so
		// getFlowControl never returns null and eIsSet(4) then reads false.
		flowControl = newFlowControl == null ? FLOW_CONTROL_EDEFAULT : newFlowControl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					4,
					oldFlowControl, flowControl));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getComPort();
			case 3:
				return getBaudRate();
			case 4:
				return getFlowControl();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setComPort((String)newValue);
				return;
			case 3:
				// The value is unboxed, so feature ID 3 needs a non-null Integer.
				setBaudRate((Integer)newValue);
				return;
			case 4:
				setFlowControl((FlowControl)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setComPort(COM_PORT_EDEFAULT);
				return;
			case 3:
				setBaudRate(BAUD_RATE_EDEFAULT);
				return;
			case 4:
				setFlowControl(FLOW_CONTROL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// With a null default this reduces to comPort != null, so any non-null port counts
				// as set. The equals branch matters only if the default is non-null.
				return COM_PORT_EDEFAULT == null ? this.comPort != null : !COM_PORT_EDEFAULT
						.equals(this.comPort);
			case 3:
				// Set means different from 0. Storing setBaudRate(0) on purpose still reads as
				// unset here.
				return this.baudRate != BAUD_RATE_EDEFAULT;
			case 4:
				return flowControl != FLOW_CONTROL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited text, without the three attribute values.
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (comPort: ");
		result.append(this.comPort);
		result.append(", baudRate: ");
		result.append(this.baudRate);
		result.append(", flowControl: ");
		result.append(flowControl);
		result.append(')');
		return result.toString();
	}

} // RS232ConnectionSettingsImpl
