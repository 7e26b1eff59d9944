package com.dravera.pas.profinet.runtime.model.impl;

import com.dravera.pas.profinet.runtime.model.ModelPackage;
import com.dravera.pas.profinet.runtime.model.ProfinetProduction;
import com.dravera.pas.sspbuildsystem.model.impl.ProductionImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Production</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetProductionImpl#getDataLength <em>Data Length</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetProductionImpl#getListOfElementsId <em>List Of Elements Id</em>}</li>
 * </ul>
 */
public class ProfinetProductionImpl extends ProductionImpl implements ProfinetProduction {
	/**
	 * The default value of the '{@link #getDataLength() <em>Data Length</em>}' attribute.
	 * @see #getDataLength()
	 */
	protected static final int DATA_LENGTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDataLength() <em>Data Length</em>}' attribute.
	 * @see #getDataLength()
	 */
	protected int dataLength = DATA_LENGTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getListOfElementsId() <em>List Of Elements Id</em>}' attribute.
	 * @see #getListOfElementsId()
	 */
	protected static final String LIST_OF_ELEMENTS_ID_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getListOfElementsId() <em>List Of Elements Id</em>}' attribute.
	 * @see #getListOfElementsId()
	 */
	protected String listOfElementsId = LIST_OF_ELEMENTS_ID_EDEFAULT;

	/**
	 * Instances are created through the model factory.
	 */
	protected ProfinetProductionImpl() {
		super();
	}

	/**
	 * Feature IDs 14 and 15 continue after the inherited production features, so they shift if the
	 * superclass gains features.
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PRODUCTION;
	}

	@Override
	public int getDataLength() {
		return dataLength;
	}

	/**
	 * Notifications are built only when adapters listen; the old value is kept for the event.
	 */
	@Override
	public void setDataLength(int newDataLength) {
		int oldDataLength = dataLength;
		dataLength = newDataLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDataLength, dataLength));
	}

	@Override
	public String getListOfElementsId() {
		return listOfElementsId;
	}

	/**
	 * Null is stored as given, and unlike the empty-string default it counts as set.
	 */
	@Override
	public void setListOfElementsId(String newListOfElementsId) {
		String oldListOfElementsId = listOfElementsId;
		listOfElementsId = newListOfElementsId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldListOfElementsId, listOfElementsId));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 14: // dataLength
				return getDataLength();
			case 15: // listOfElementsId
				return getListOfElementsId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 14: // dataLength
				// Unboxing a null Integer throws, so dataLength cannot be cleared through eSet
				// with null.
				setDataLength((Integer)newValue);
				return;
			case 15: // listOfElementsId
				setListOfElementsId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 14: // dataLength
				setDataLength(DATA_LENGTH_EDEFAULT);
				return;
			case 15: // listOfElementsId
				// Unset restores the empty string, not null.
				setListOfElementsId(LIST_OF_ELEMENTS_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 14: // dataLength
				return dataLength != DATA_LENGTH_EDEFAULT;
			case 15: // listOfElementsId
				// The default is "", so both null and any non-empty string count as set; only ""
				// is unset.
				return LIST_OF_ELEMENTS_ID_EDEFAULT == null ? listOfElementsId != null : !LIST_OF_ELEMENTS_ID_EDEFAULT.equals(listOfElementsId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dataLength: ");
		result.append(dataLength);
		result.append(", listOfElementsId: ");
		result.append(listOfElementsId);
		result.append(')');
		return result.toString();
	}

} //ProfinetProductionImpl
