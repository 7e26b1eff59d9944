package com.dravera.pas.profisafe.runtime.model.impl;

import com.dravera.pas.profisafe.runtime.model.ModelPackage;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeFailsafeModule;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeModule;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Runtime Failsafe Module</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.profisafe.runtime.model.impl.ProfisafeRuntimeFailsafeModuleImpl#getSubModules <em>Sub Modules</em>}</li>
 *   <li>{@link com.dravera.pas.profisafe.runtime.model.impl.ProfisafeRuntimeFailsafeModuleImpl#getConfigBytes <em>Config Bytes</em>}</li>
 *   <li>{@link com.dravera.pas.profisafe.runtime.model.impl.ProfisafeRuntimeFailsafeModuleImpl#getFDestAddr <em>FDest Addr</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ProfisafeRuntimeFailsafeModuleImpl extends ProfisafeRuntimeModuleImpl implements ProfisafeRuntimeFailsafeModule {
	/**
	 * The cached value of the '{@link #getSubModules() <em>Sub Modules</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubModules()
	 * @generated
	 * @ordered
	 */
	protected EList<ProfisafeRuntimeModule> subModules;

	/**
	 * The cached value of the '{@link #getConfigBytes() <em>Config Bytes</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfigBytes()
	 * @generated
	 * @ordered
	 */
	protected EList<Integer> configBytes;

	/**
	 * The default value of the '{@link #getFDestAddr() <em>FDest Addr</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFDestAddr()
	 * @generated
	 * @ordered
	 */
	protected static final int FDEST_ADDR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFDestAddr() <em>FDest Addr</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFDestAddr()
	 * @generated
	 * @ordered
	 */
	protected int fDestAddr = FDEST_ADDR_EDEFAULT;

	protected ProfisafeRuntimeFailsafeModuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PROFISAFE_RUNTIME_FAILSAFE_MODULE;
	}

	@Override
	public EList<ProfisafeRuntimeModule> getSubModules() {
		if (subModules == null) {
			subModules = new EObjectContainmentEList<ProfisafeRuntimeModule>(ProfisafeRuntimeModule.class, this, 5);
		}
		return subModules;
	}

	@Override
	public EList<Integer> getConfigBytes() {
		if (configBytes == null) {
			configBytes = new EDataTypeEList<Integer>(Integer.class, this, 6);
		}
		return configBytes;
	}

	@Override
	public int getFDestAddr() {
		return fDestAddr;
	}

	@Override
	public void setFDestAddr(int newFDestAddr) {
		int oldFDestAddr = fDestAddr;
		fDestAddr = newFDestAddr;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldFDestAddr, fDestAddr));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return ((InternalEList<?>)getSubModules()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getSubModules();
			case 6:
				return getConfigBytes();
			case 7:
				return getFDestAddr();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				getSubModules().clear();
				getSubModules().addAll((Collection<? extends ProfisafeRuntimeModule>)newValue);
				return;
			case 6:
				getConfigBytes().clear();
				getConfigBytes().addAll((Collection<? extends Integer>)newValue);
				return;
			case 7:
				setFDestAddr((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				getSubModules().clear();
				return;
			case 6:
				getConfigBytes().clear();
				return;
			case 7:
				setFDestAddr(FDEST_ADDR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return subModules != null && !subModules.isEmpty();
			case 6:
				return configBytes != null && !configBytes.isEmpty();
			case 7:
				return fDestAddr != FDEST_ADDR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (configBytes: ");
		result.append(configBytes);
		result.append(", fDestAddr: ");
		result.append(fDestAddr);
		result.append(')');
		return result.toString();
	}

} // ProfisafeRuntimeFailsafeModuleImpl
