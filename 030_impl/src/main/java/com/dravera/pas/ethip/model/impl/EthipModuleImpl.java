/*
 * Models a module that has a name, a string slid and a list of owned I/O points. Its byte size and
 * data type are not stored on the object. Each call looks them up in StaticEthipConfigProvider by
 * the current module name, so they follow any later rename. Setters notify listeners with the old
 * and new value. The reflective methods map the feature ids for name, points and slid onto the
 * typed accessors and pass all other ids to PObjectImpl.
 */
package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;

import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;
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
 * An implementation of the model object '<em><b>EthipModule</b></em>'.
 */
public class EthipModuleImpl extends PObjectImpl implements EthipModule {
	private static final long serialVersionUID = 1L;

	/**
	 * The default is null, so a module starts with no name and eIsSet treats any non-null name as
	 * set.
	 */
	protected static final String MODULE_NAME_EDEFAULT = null;

	protected String moduleName = MODULE_NAME_EDEFAULT;

	protected EList<EthipIOPoint> ioPoints;

	protected static final String SLID_EDEFAULT = null;

	protected String slid = SLID_EDEFAULT;

	protected EthipModuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EthipPackage.Literals.ETHIP_MODULE;
	}

	@Override
	public String getModuleName() {
		return moduleName;
	}

	@Override
	public void setModuleName(String newModuleName) {
		String oldModuleName = moduleName;
		moduleName = newModuleName;
		// A notification is built only when adapters are attached, so plain objects pay nothing;
		// listeners receive the old value captured before the assignment.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EthipPackage.ETHIP_MODULE__MODULE_NAME, oldModuleName, moduleName));
	}

	@Override
	public EList<EthipIOPoint> getIoPoints() {
		if (ioPoints == null) {
			// The first call creates the list that owns the points, so each point added here takes
			// this module as its container.
			ioPoints = new EObjectContainmentEList<EthipIOPoint>(EthipIOPoint.class, this, EthipPackage.ETHIP_MODULE__IO_POINTS);
		}
		return ioPoints;
	}

	@Override
	public int calculateByteSize() {
		// Nothing is cached: each call runs a fresh provider lookup keyed by getModuleName(), so
		// renaming the module changes the result of the next call.
		return StaticEthipConfigProvider.getInstance().getConfig(getModuleName()).getByteSize();
	}

	@Override
	public int getData() {
		// Returns the same byte size as calculateByteSize(), including the provider lookup done on
		// every call.
		return calculateByteSize();
	}

	@Override
	public String getDataType() {
		// Uses the same lookup key as calculateByteSize(), so both values come from a single
		// config entry for the current name.
		return StaticEthipConfigProvider.getInstance().getConfig(getModuleName()).getDatatype();
	}

	@Override
	public String getSlid() {
		return slid;
	}

	@Override
	public void setSlid(String newSlid) {
		String oldSlid = slid;
		slid = newSlid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EthipPackage.ETHIP_MODULE__SLID, oldSlid, slid));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EthipPackage.ETHIP_MODULE__IO_POINTS:
				// Handles a point that leaves this module's list from the child's side, removing
				// it without sending a second inverse notification.
				return ((InternalEList<?>)getIoPoints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EthipPackage.ETHIP_MODULE__MODULE_NAME:
				return getModuleName();
			case EthipPackage.ETHIP_MODULE__IO_POINTS:
				return getIoPoints();
			case EthipPackage.ETHIP_MODULE__SLID:
				return getSlid();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EthipPackage.ETHIP_MODULE__MODULE_NAME:
				setModuleName((String)newValue);
				return;
			case EthipPackage.ETHIP_MODULE__IO_POINTS:
				getIoPoints().clear();
				// The point list is replaced in place: cleared, then filled from the given
				// collection, which must hold only EthipIOPoint instances or the unchecked cast
				// fails when the elements are added.
				getIoPoints().addAll((Collection<? extends EthipIOPoint>)newValue);
				return;
			case EthipPackage.ETHIP_MODULE__SLID:
				setSlid((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case EthipPackage.ETHIP_MODULE__MODULE_NAME:
				// Unsetting resets the value through the setter, so listeners still see a change
				// from the old name to null.
				setModuleName(MODULE_NAME_EDEFAULT);
				return;
			case EthipPackage.ETHIP_MODULE__IO_POINTS:
				getIoPoints().clear();
				return;
			case EthipPackage.ETHIP_MODULE__SLID:
				setSlid(SLID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EthipPackage.ETHIP_MODULE__MODULE_NAME:
				// Because the default is null, only the null check on the left runs; the equals
				// branch applies only if the default is changed to a non-null value.
				return MODULE_NAME_EDEFAULT == null ? moduleName != null : !MODULE_NAME_EDEFAULT.equals(moduleName);
			case EthipPackage.ETHIP_MODULE__IO_POINTS:
				return ioPoints != null && !ioPoints.isEmpty();
			case EthipPackage.ETHIP_MODULE__SLID:
				return SLID_EDEFAULT == null ? slid != null : !SLID_EDEFAULT.equals(slid);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy stands in for an object that has not been resolved, so only the base text is
		// shown rather than unloaded field values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (moduleName: "); //$NON-NLS-1$
		result.append(moduleName);
		result.append(", slid: "); //$NON-NLS-1$
		result.append(slid);
		result.append(')');
		return result.toString();
	}

} //EthipModuleImpl
