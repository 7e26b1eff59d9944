package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.lib.model.LibraryData;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.lib.model.provider.PlatformLibEditPlugin;
import com.dravera.pas.platform.lib.model.search.LibSearchData;
import com.dravera.pas.platform.lib.model.search.LibrarySearchTypes;
import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Data</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.platform.lib.model.impl.LibraryDataImpl#getData <em>Data</em>}</li>
 * <li>{@link com.dravera.pas.platform.lib.model.impl.LibraryDataImpl#getPropertyId <em>Property Id</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public abstract class LibraryDataImpl extends PObjectImpl implements LibraryData {

	private static final long serialVersionUID = 1;

	/**
	 * The default value of the '{@link #getData() <em>Data</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getData()
	 * @generated
	 * @ordered
	 */
	protected static final byte[] DATA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getData() <em>Data</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getData()
	 * @generated
	 * @ordered
	 */
	protected byte[] data = DATA_EDEFAULT;

	/**
	 * The default value of the '{@link #getPropertyId() <em>Property Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPropertyId()
	 * @generated
	 * @ordered
	 */
	protected static final int PROPERTY_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPropertyId() <em>Property Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPropertyId()
	 * @generated
	 * @ordered
	 */
	protected int propertyId = PROPERTY_ID_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected LibraryDataImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PlatformLibPackage.Literals.LIBRARY_DATA;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public byte[] getData() {
		return data;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setData(byte[] newData) {
		byte[] oldData = data;
		data = newData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlatformLibPackage.LIBRARY_DATA__DATA, oldData, data));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getPropertyId() {
		return propertyId;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setPropertyId(int newPropertyId) {
		int oldPropertyId = propertyId;
		propertyId = newPropertyId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlatformLibPackage.LIBRARY_DATA__PROPERTY_ID, oldPropertyId, propertyId));
	}

	/**
	 * <!-- begin-user-doc --> The data is valid for the search if it belongs to
	 * the searched property and, unless only the property is searched, its
	 * stored value equals the searched object. The kinds of data that search
	 * otherwise (text, dates, integers) override this. <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public boolean isValid(Object searchData) {
		boolean isValid = false;
		if (searchData != null) {
			try {
				LibSearchData searchValues = (LibSearchData) searchData;
				if (getPropertyId() == searchValues.getPropertyId()) {
					if (searchValues.getSearchType() == LibrarySearchTypes.PropertyMatchOnly) {
						isValid = true;
					} else {
						Object libData = Utils.toObject(getData());
						isValid = libData != null && libData.equals(searchValues.getSearchObject());
					}
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				PlatformLibEditPlugin.getLogger().error("Error in is valid in library data ", e); //$NON-NLS-1$
			}
		}
		return isValid;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case PlatformLibPackage.LIBRARY_DATA__DATA:
			return getData();
		case PlatformLibPackage.LIBRARY_DATA__PROPERTY_ID:
			return getPropertyId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case PlatformLibPackage.LIBRARY_DATA__DATA:
			setData((byte[]) newValue);
			return;
		case PlatformLibPackage.LIBRARY_DATA__PROPERTY_ID:
			setPropertyId((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case PlatformLibPackage.LIBRARY_DATA__DATA:
			setData(DATA_EDEFAULT);
			return;
		case PlatformLibPackage.LIBRARY_DATA__PROPERTY_ID:
			setPropertyId(PROPERTY_ID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case PlatformLibPackage.LIBRARY_DATA__DATA:
			return DATA_EDEFAULT == null ? data != null : !DATA_EDEFAULT.equals(data);
		case PlatformLibPackage.LIBRARY_DATA__PROPERTY_ID:
			return propertyId != PROPERTY_ID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (data: ");
		result.append(data);
		result.append(", propertyId: ");
		result.append(propertyId);
		result.append(')');
		return result.toString();
	}

} // LibraryDataImpl
