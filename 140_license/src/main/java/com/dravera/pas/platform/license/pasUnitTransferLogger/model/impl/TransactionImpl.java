package com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl;

import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Transaction</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.TransactionImpl#getLicenseId <em>License Id</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.TransactionImpl#getAmount <em>Amount</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.TransactionImpl#getDate <em>Date</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.TransactionImpl#getWindowLoginID <em>Window Login ID</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.TransactionImpl#getPasUserID <em>Pas User ID</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.TransactionImpl#getDestination <em>Destination</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.TransactionImpl#getSource <em>Source</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TransactionImpl extends EObjectImpl implements Transaction {
	/**
	 * The default value of the '{@link #getLicenseId() <em>License Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLicenseId()
	 * @generated
	 * @ordered
	 */
	protected static final String LICENSE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLicenseId() <em>License Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLicenseId()
	 * @generated
	 * @ordered
	 */
	protected String licenseId = LICENSE_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAmount() <em>Amount</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAmount()
	 * @generated
	 * @ordered
	 */
	protected PASunit amount;

	/**
	 * The default value of the '{@link #getDate() <em>Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDate() <em>Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDate()
	 * @generated
	 * @ordered
	 */
	protected Date date = DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getWindowLoginID() <em>Window Login ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWindowLoginID()
	 * @generated
	 * @ordered
	 */
	protected static final String WINDOW_LOGIN_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWindowLoginID() <em>Window Login ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWindowLoginID()
	 * @generated
	 * @ordered
	 */
	protected String windowLoginID = WINDOW_LOGIN_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getPasUserID() <em>Pas User ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasUserID()
	 * @generated
	 * @ordered
	 */
	protected static final String PAS_USER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPasUserID() <em>Pas User ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasUserID()
	 * @generated
	 * @ordered
	 */
	protected String pasUserID = PAS_USER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getDestination() <em>Destination</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDestination()
	 * @generated
	 * @ordered
	 */
	protected static final String DESTINATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDestination() <em>Destination</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDestination()
	 * @generated
	 * @ordered
	 */
	protected String destination = DESTINATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSource() <em>Source</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSource()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSource() <em>Source</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSource()
	 * @generated
	 * @ordered
	 */
	protected String source = SOURCE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TransactionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PASunitTransferLoggerPackage.Literals.TRANSACTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLicenseId() {
		return licenseId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLicenseId(String newLicenseId) {
		String oldLicenseId = licenseId;
		licenseId = newLicenseId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__LICENSE_ID, oldLicenseId, licenseId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PASunit getAmount() {
		return amount;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetAmount(PASunit newAmount, NotificationChain msgs) {
		PASunit oldAmount = amount;
		amount = newAmount;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__AMOUNT, oldAmount, newAmount);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAmount(PASunit newAmount) {
		if (newAmount != amount) {
			NotificationChain msgs = null;
			if (amount != null)
				msgs = ((InternalEObject)amount).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PASunitTransferLoggerPackage.TRANSACTION__AMOUNT, null, msgs);
			if (newAmount != null)
				msgs = ((InternalEObject)newAmount).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PASunitTransferLoggerPackage.TRANSACTION__AMOUNT, null, msgs);
			msgs = basicSetAmount(newAmount, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__AMOUNT, newAmount, newAmount));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDate(Date newDate) {
		Date oldDate = date;
		date = newDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__DATE, oldDate, date));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getWindowLoginID() {
		return windowLoginID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setWindowLoginID(String newWindowLoginID) {
		String oldWindowLoginID = windowLoginID;
		windowLoginID = newWindowLoginID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__WINDOW_LOGIN_ID, oldWindowLoginID, windowLoginID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPasUserID() {
		return pasUserID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPasUserID(String newPasUserID) {
		String oldPasUserID = pasUserID;
		pasUserID = newPasUserID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__PAS_USER_ID, oldPasUserID, pasUserID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDestination() {
		return destination;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDestination(String newDestination) {
		String oldDestination = destination;
		destination = newDestination;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__DESTINATION, oldDestination, destination));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSource() {
		return source;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSource(String newSource) {
		String oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__SOURCE, oldSource, source));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PASunitTransferLoggerPackage.TRANSACTION__AMOUNT:
				return basicSetAmount(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PASunitTransferLoggerPackage.TRANSACTION__LICENSE_ID:
				return getLicenseId();
			case PASunitTransferLoggerPackage.TRANSACTION__AMOUNT:
				return getAmount();
			case PASunitTransferLoggerPackage.TRANSACTION__DATE:
				return getDate();
			case PASunitTransferLoggerPackage.TRANSACTION__WINDOW_LOGIN_ID:
				return getWindowLoginID();
			case PASunitTransferLoggerPackage.TRANSACTION__PAS_USER_ID:
				return getPasUserID();
			case PASunitTransferLoggerPackage.TRANSACTION__DESTINATION:
				return getDestination();
			case PASunitTransferLoggerPackage.TRANSACTION__SOURCE:
				return getSource();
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
			case PASunitTransferLoggerPackage.TRANSACTION__LICENSE_ID:
				setLicenseId((String)newValue);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__AMOUNT:
				setAmount((PASunit)newValue);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__DATE:
				setDate((Date)newValue);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__WINDOW_LOGIN_ID:
				setWindowLoginID((String)newValue);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__PAS_USER_ID:
				setPasUserID((String)newValue);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__DESTINATION:
				setDestination((String)newValue);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__SOURCE:
				setSource((String)newValue);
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
			case PASunitTransferLoggerPackage.TRANSACTION__LICENSE_ID:
				setLicenseId(LICENSE_ID_EDEFAULT);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__AMOUNT:
				setAmount((PASunit)null);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__DATE:
				setDate(DATE_EDEFAULT);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__WINDOW_LOGIN_ID:
				setWindowLoginID(WINDOW_LOGIN_ID_EDEFAULT);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__PAS_USER_ID:
				setPasUserID(PAS_USER_ID_EDEFAULT);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__DESTINATION:
				setDestination(DESTINATION_EDEFAULT);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__SOURCE:
				setSource(SOURCE_EDEFAULT);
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
			case PASunitTransferLoggerPackage.TRANSACTION__LICENSE_ID:
				return LICENSE_ID_EDEFAULT == null ? licenseId != null : !LICENSE_ID_EDEFAULT.equals(licenseId);
			case PASunitTransferLoggerPackage.TRANSACTION__AMOUNT:
				return amount != null;
			case PASunitTransferLoggerPackage.TRANSACTION__DATE:
				return DATE_EDEFAULT == null ? date != null : !DATE_EDEFAULT.equals(date);
			case PASunitTransferLoggerPackage.TRANSACTION__WINDOW_LOGIN_ID:
				return WINDOW_LOGIN_ID_EDEFAULT == null ? windowLoginID != null : !WINDOW_LOGIN_ID_EDEFAULT.equals(windowLoginID);
			case PASunitTransferLoggerPackage.TRANSACTION__PAS_USER_ID:
				return PAS_USER_ID_EDEFAULT == null ? pasUserID != null : !PAS_USER_ID_EDEFAULT.equals(pasUserID);
			case PASunitTransferLoggerPackage.TRANSACTION__DESTINATION:
				return DESTINATION_EDEFAULT == null ? destination != null : !DESTINATION_EDEFAULT.equals(destination);
			case PASunitTransferLoggerPackage.TRANSACTION__SOURCE:
				return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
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

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (licenseId: ");
		result.append(licenseId);
		result.append(", date: ");
		result.append(date);
		result.append(", windowLoginID: ");
		result.append(windowLoginID);
		result.append(", pasUserID: ");
		result.append(pasUserID);
		result.append(", destination: ");
		result.append(destination);
		result.append(", source: ");
		result.append(source);
		result.append(')');
		return result.toString();
	}

} //TransactionImpl
