package com.dravera.pas.profibus.runtime.model.impl;

import com.dravera.pas.profibus.runtime.model.Diagnostics;
import com.dravera.pas.profibus.runtime.model.RuntimePackage;
import com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.impl.SSPEndPointSystemEntityImpl;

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
 * An implementation of the model object '<em><b>Runtime Configuration</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusRuntimeConfigurationImpl#getModules <em>Modules</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusRuntimeConfigurationImpl#isByteSwap <em>Byte Swap</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusRuntimeConfigurationImpl#getDiagnostics <em>Diagnostics</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusRuntimeConfigurationImpl#getRioGenericConfiguration <em>Rio Generic Configuration</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ProfibusRuntimeConfigurationImpl extends SSPEndPointSystemEntityImpl implements ProfibusRuntimeConfiguration {
	/**
	 * The cached value of the '{@link #getModules() <em>Modules</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModules()
	 * @generated
	 * @ordered
	 */
	protected EList<ProfibusRuntimeModule> modules;

	/**
	 * The default value of the '{@link #isByteSwap() <em>Byte Swap</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isByteSwap()
	 * @generated
	 * @ordered
	 */
	protected static final boolean BYTE_SWAP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isByteSwap() <em>Byte Swap</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isByteSwap()
	 * @generated
	 * @ordered
	 */
	protected boolean byteSwap = BYTE_SWAP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDiagnostics() <em>Diagnostics</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDiagnostics()
	 * @generated
	 * @ordered
	 */
	protected Diagnostics diagnostics;

	/**
	 * The cached value of the '{@link #getRioGenericConfiguration() <em>Rio Generic Configuration</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRioGenericConfiguration()
	 * @generated
	 * @ordered
	 */
	protected ProfibusRioGenericConfiguration rioGenericConfiguration;

	protected ProfibusRuntimeConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.PROFIBUS_RUNTIME_CONFIGURATION;
	}

	@Override
	public EList<ProfibusRuntimeModule> getModules() {
		if (modules == null) {
			modules = new EObjectContainmentEList<ProfibusRuntimeModule>(ProfibusRuntimeModule.class, this, 18);
		}
		return modules;
	}

	@Override
	public boolean isByteSwap() {
		return byteSwap;
	}

	@Override
	public void setByteSwap(boolean newByteSwap) {
		boolean oldByteSwap = byteSwap;
		byteSwap = newByteSwap;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldByteSwap, byteSwap));
	}

	@Override
	public Diagnostics getDiagnostics() {
		return diagnostics;
	}

	public NotificationChain basicSetDiagnostics(Diagnostics newDiagnostics, NotificationChain msgs) {
		Diagnostics oldDiagnostics = diagnostics;
		diagnostics = newDiagnostics;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 20, oldDiagnostics, newDiagnostics);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDiagnostics(Diagnostics newDiagnostics) {
		if (newDiagnostics != diagnostics) {
			NotificationChain msgs = null;
			if (diagnostics != null)
				msgs = ((InternalEObject)diagnostics).eInverseRemove(this, -21, null, msgs);
			if (newDiagnostics != null)
				msgs = ((InternalEObject)newDiagnostics).eInverseAdd(this, -21, null, msgs);
			msgs = basicSetDiagnostics(newDiagnostics, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, newDiagnostics, newDiagnostics));
	}

	@Override
	public ProfibusRioGenericConfiguration getRioGenericConfiguration() {
		if (rioGenericConfiguration != null && rioGenericConfiguration.eIsProxy()) {
			InternalEObject oldRioGenericConfiguration = (InternalEObject)rioGenericConfiguration;
			rioGenericConfiguration = (ProfibusRioGenericConfiguration)eResolveProxy(oldRioGenericConfiguration);
			if (rioGenericConfiguration != oldRioGenericConfiguration) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldRioGenericConfiguration, rioGenericConfiguration));
			}
		}
		return rioGenericConfiguration;
	}

	public ProfibusRioGenericConfiguration basicGetRioGenericConfiguration() {
		return rioGenericConfiguration;
	}

	@Override
	public void setRioGenericConfiguration(ProfibusRioGenericConfiguration newRioGenericConfiguration) {
		ProfibusRioGenericConfiguration oldRioGenericConfiguration = rioGenericConfiguration;
		rioGenericConfiguration = newRioGenericConfiguration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldRioGenericConfiguration, rioGenericConfiguration));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 18:
				return ((InternalEList<?>)getModules()).basicRemove(otherEnd, msgs);
			case 20:
				return basicSetDiagnostics(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 18:
				return getModules();
			case 19:
				return isByteSwap();
			case 20:
				return getDiagnostics();
			case 21:
				if (resolve) return getRioGenericConfiguration();
				return basicGetRioGenericConfiguration();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 18:
				getModules().clear();
				getModules().addAll((Collection<? extends ProfibusRuntimeModule>)newValue);
				return;
			case 19:
				setByteSwap((Boolean)newValue);
				return;
			case 20:
				setDiagnostics((Diagnostics)newValue);
				return;
			case 21:
				setRioGenericConfiguration((ProfibusRioGenericConfiguration)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 18:
				getModules().clear();
				return;
			case 19:
				setByteSwap(BYTE_SWAP_EDEFAULT);
				return;
			case 20:
				setDiagnostics((Diagnostics)null);
				return;
			case 21:
				setRioGenericConfiguration((ProfibusRioGenericConfiguration)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 18:
				return modules != null && !modules.isEmpty();
			case 19:
				return byteSwap != BYTE_SWAP_EDEFAULT;
			case 20:
				return diagnostics != null;
			case 21:
				return rioGenericConfiguration != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (byteSwap: ");
		result.append(byteSwap);
		result.append(')');
		return result.toString();
	}

	public String getInstanceName() {
		return "mydpslave";
	}

	public String getEntityName() {
		return SystemEntityNames.PROFIBUS_SLAVE_ENTITY;
	}

} // ProfibusRuntimeConfigurationImpl
