/*
 * Adds two plain attributes, a data length and a list-of-elements ID, to the consumption
 * implementation it extends. Each setter stores the value and, when listeners are attached, sends
 * a SET notification tagged with the consumption feature ID. The reflective eGet, eSet, eUnset and
 * eIsSet handle those two IDs, 13 and 14, and pass every other ID on to ConsumptionImpl.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipConsumption;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.ethip.runtime.model.RuntimePackage$Literals;
import com.dravera.pas.sspbuildsystem.model.impl.ConsumptionImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EthipConsumptionImpl extends ConsumptionImpl implements EthipConsumption {

	/**
	 * Zero is the initial value, the value eUnset restores and the value eIsSet treats as unset,
	 * so an explicit 0 reads as unset.
	 */
	protected final static int DATA_LENGTH_EDEFAULT = 0;
	protected int dataLength = EthipConsumptionImpl.DATA_LENGTH_EDEFAULT;
	/**
	 * The default is a non-null constant, so eIsSet compares with equals, and a null value
	 * therefore counts as set.
	 */
	protected final static String LIST_OF_ELEMENTS_ID_EDEFAULT = "";
	protected String listOfElementsId = EthipConsumptionImpl.LIST_OF_ELEMENTS_ID_EDEFAULT;
	
	/**
	 * Protected, so only code in this package and subclasses can create instances.
	 */
	protected EthipConsumptionImpl() {

		super();

	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage$Literals.ethipConsumptionClass;
	}

	@Override
	public int getDataLength() {
		return this.dataLength;
	}

	@Override
	public void setDataLength(final int dataLength) {
		
		// The old value is read before the assignment so the notification can carry both values. A
		// SET is sent even when the new value equals the old one.
		int oldLength = this.dataLength;
		this.dataLength = dataLength;

		// eNotificationRequired is false when nothing is listening, which skips building the
		// notification object.
		if (this.eNotificationRequired()) {

			final Notification notification = new ENotificationImpl(this, Notification.SET,
					RuntimePackage.CONSUMPTION_DATA_LENGTH_FEATURE_ID, oldLength, this.dataLength);
			this.eNotify(notification);
		}

	}

	@Override
	public String getListOfElementsId() {
		return this.listOfElementsId;
	}

	@Override
	public void setListOfElementsId(String listOfElementsId) {
		String oldId = this.listOfElementsId;
		this.listOfElementsId = listOfElementsId;

		if (this.eNotificationRequired()) {

			final Notification notification = new ENotificationImpl(this, Notification.SET,
					RuntimePackage.CONSUMPTION_LIST_OF_ELEMENTS_ID_FEATURE_ID, oldId, this.listOfElementsId);
			this.eNotify(notification);
		}
	}

	/**
	 * The int data length is returned boxed as an Integer.
	 */
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {

		switch (featureID) {
		
		case RuntimePackage.CONSUMPTION_DATA_LENGTH_FEATURE_ID:
			return this.getDataLength();
		case RuntimePackage.CONSUMPTION_LIST_OF_ELEMENTS_ID_FEATURE_ID:
			return this.getListOfElementsId();
		default:
			break;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(final int featureID, final Object newValue) {

		switch (featureID) {			
		
		case RuntimePackage.CONSUMPTION_DATA_LENGTH_FEATURE_ID:
			// Because of the cast and unboxing, a null value throws NullPointerException and a
			// non-Integer throws ClassCastException, both before the field changes.
			this.setDataLength((Integer)newValue);
			return;
		case RuntimePackage.CONSUMPTION_LIST_OF_ELEMENTS_ID_FEATURE_ID:
			this.setListOfElementsId((String)newValue);
			return;
		default:
			break;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(final int featureID) {

		switch (featureID) {
		
		case RuntimePackage.CONSUMPTION_DATA_LENGTH_FEATURE_ID:
			// Unset goes through the setters, so listeners receive a SET notification back to the
			// default rather than an UNSET.
			this.setDataLength(EthipConsumptionImpl.DATA_LENGTH_EDEFAULT);
			return;
		case RuntimePackage.CONSUMPTION_LIST_OF_ELEMENTS_ID_FEATURE_ID:
			this.setListOfElementsId(EthipConsumptionImpl.LIST_OF_ELEMENTS_ID_EDEFAULT);
			return;
		default:
			break;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(final int featureID) {

		switch (featureID) {
		
		case RuntimePackage.CONSUMPTION_DATA_LENGTH_FEATURE_ID:
			return this.dataLength != EthipConsumptionImpl.DATA_LENGTH_EDEFAULT;
		case RuntimePackage.CONSUMPTION_LIST_OF_ELEMENTS_ID_FEATURE_ID:
			return EthipConsumptionImpl.LIST_OF_ELEMENTS_ID_EDEFAULT == null ? this.listOfElementsId != null
					: !EthipConsumptionImpl.LIST_OF_ELEMENTS_ID_EDEFAULT.equals(this.listOfElementsId);
		default:
			break;
		}
		return super.eIsSet(featureID);
	}
	
	/**
	 * Proxies print only the base text. Otherwise both attributes follow it, for example "
	 * (dataLength: 4, listOfElementsId: abc)" for a length of 4.
	 */
	public String toString() {

		if (this.eIsProxy()) {

			return super.toString();

		} else {

			final StringBuffer result = new StringBuffer(super.toString());
			result.append(" (dataLength: ");
			result.append(this.dataLength);
			result.append(", listOfElementsId: ");
			result.append(this.listOfElementsId);
			result.append(')');
			return result.toString();
		}

	}

}
