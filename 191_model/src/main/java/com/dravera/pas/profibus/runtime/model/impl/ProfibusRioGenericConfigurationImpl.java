package com.dravera.pas.profibus.runtime.model.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.profibus.runtime.model.RuntimePackage;
import com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry;
import com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Rio Generic Configuration</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusRioGenericConfigurationImpl#getDocumentTranslationList <em>Document Translation List</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusRioGenericConfigurationImpl#getCycleTimeTicker <em>Cycle Time Ticker</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ProfibusRioGenericConfigurationImpl extends PObjectImpl implements ProfibusRioGenericConfiguration {
	/**
	 * The serial version UID for serialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getDocumentTranslationList() <em>Document Translation List</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDocumentTranslationList()
	 * @generated
	 * @ordered
	 */
	protected EList<ProfibusDocumentTranslationEntry> documentTranslationList;

	/**
	 * The default value of the '{@link #getCycleTimeTicker() <em>Cycle Time Ticker</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCycleTimeTicker()
	 * @generated
	 * @ordered
	 */
	protected static final long CYCLE_TIME_TICKER_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCycleTimeTicker() <em>Cycle Time Ticker</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCycleTimeTicker()
	 * @generated
	 * @ordered
	 */
	protected long cycleTimeTicker = CYCLE_TIME_TICKER_EDEFAULT;

	protected ProfibusRioGenericConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.PROFIBUS_RIO_GENERIC_CONFIGURATION;
	}

	@Override
	public EList<ProfibusDocumentTranslationEntry> getDocumentTranslationList() {
		if (documentTranslationList == null) {
			documentTranslationList = new EObjectContainmentEList<ProfibusDocumentTranslationEntry>(ProfibusDocumentTranslationEntry.class, this, 6);
		}
		return documentTranslationList;
	}

	@Override
	public long getCycleTimeTicker() {
		return cycleTimeTicker;
	}

	@Override
	public void setCycleTimeTicker(long newCycleTimeTicker) {
		long oldCycleTimeTicker = cycleTimeTicker;
		cycleTimeTicker = newCycleTimeTicker;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldCycleTimeTicker, cycleTimeTicker));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				return ((InternalEList<?>)getDocumentTranslationList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getDocumentTranslationList();
			case 7:
				return getCycleTimeTicker();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				getDocumentTranslationList().clear();
				getDocumentTranslationList().addAll((Collection<? extends ProfibusDocumentTranslationEntry>)newValue);
				return;
			case 7:
				setCycleTimeTicker((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				getDocumentTranslationList().clear();
				return;
			case 7:
				setCycleTimeTicker(CYCLE_TIME_TICKER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return documentTranslationList != null && !documentTranslationList.isEmpty();
			case 7:
				return cycleTimeTicker != CYCLE_TIME_TICKER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cycleTimeTicker: ");
		result.append(cycleTimeTicker);
		result.append(')');
		return result.toString();
	}

} // ProfibusRioGenericConfigurationImpl
