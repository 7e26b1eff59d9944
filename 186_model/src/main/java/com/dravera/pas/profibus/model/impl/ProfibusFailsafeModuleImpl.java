/*
 * Extends the module model with a containment list of sub modules and an integer F-destination
 * address. Its reflective methods handle only its own feature ids, 29 and 30, and pass every other
 * id to ProfibusModuleImpl, so the inherited module features keep working. toString appends the
 * address to the module's own text.
 */
package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;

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
 * An implementation of the model object '<em><b>Failsafe Module</b></em>': a PROFIsafe module
 * holding its sub modules and its F-destination address.
 */
public class ProfibusFailsafeModuleImpl extends ProfibusModuleImpl implements ProfibusFailsafeModule {
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getSubModules() <em>Sub Modules</em>}' containment reference list.
	 */
	protected EList<ProfibusModule> subModules;

	/**
	 * The default value of the '{@link #getF_destAddress() <em>Fdest Address</em>}' attribute.
	 */
	protected static final int FDEST_ADDRESS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getF_destAddress() <em>Fdest Address</em>}' attribute.
	 */
	protected int f_destAddress = FDEST_ADDRESS_EDEFAULT;

	/**
	 * Protected; instances come from ProfibusFactoryImpl.createProfibusFailsafeModule().
	 */
	protected ProfibusFailsafeModuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Overrides the module's class, so eClass() and XMI saving identify the object as a
		// failsafe module.
		return ProfibusPackage.Literals.PROFIBUS_FAILSAFE_MODULE;
	}

	@Override
	public EList<ProfibusModule> getSubModules() {
		if (subModules == null) {
			// Created on first access. Because it is a containment list, adding a module makes
			// this failsafe module its container and removes the module from any previous
			// container.
			subModules = new EObjectContainmentEList<ProfibusModule>(ProfibusModule.class, this, ProfibusPackage.PROFIBUS_FAILSAFE_MODULE__SUB_MODULES);
		}
		return subModules;
	}

	@Override
	public int getF_destAddress() {
		return f_destAddress;
	}

	@Override
	public void setF_destAddress(int newF_destAddress) {
		int oldF_destAddress = f_destAddress;
		// Any int is stored as given; no range check is made here.
		f_destAddress = newF_destAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusPackage.PROFIBUS_FAILSAFE_MODULE__FDEST_ADDRESS, oldF_destAddress, f_destAddress));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProfibusPackage.PROFIBUS_FAILSAFE_MODULE__SUB_MODULES:
				// Detaches a sub module that is being moved to another container, without sending
				// the inverse update back.
				return ((InternalEList<?>)getSubModules()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProfibusPackage.PROFIBUS_FAILSAFE_MODULE__SUB_MODULES:
				return getSubModules();
			case ProfibusPackage.PROFIBUS_FAILSAFE_MODULE__FDEST_ADDRESS:
				return getF_destAddress();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProfibusPackage.PROFIBUS_FAILSAFE_MODULE__SUB_MODULES:
				getSubModules().clear();
				getSubModules().addAll((Collection<? extends ProfibusModule>)newValue);
				return;
			case ProfibusPackage.PROFIBUS_FAILSAFE_MODULE__FDEST_ADDRESS:
				// Unboxing means a null value throws NullPointerException rather than resetting
				// the address.
				setF_destAddress((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProfibusPackage.PROFIBUS_FAILSAFE_MODULE__SUB_MODULES:
				getSubModules().clear();
				return;
			case ProfibusPackage.PROFIBUS_FAILSAFE_MODULE__FDEST_ADDRESS:
				// Resets to 0 through the setter, so listeners see a SET notification.
				setF_destAddress(FDEST_ADDRESS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProfibusPackage.PROFIBUS_FAILSAFE_MODULE__SUB_MODULES:
				return subModules != null && !subModules.isEmpty();
			case ProfibusPackage.PROFIBUS_FAILSAFE_MODULE__FDEST_ADDRESS:
				// An address of 0 equals the default and counts as unset, so EMF's XMI save leaves
				// it out; the test's 7 is written.
				return f_destAddress != FDEST_ADDRESS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		// The address follows the text from ProfibusModuleImpl.toString(); a proxy shows only the
		// base text.
		result.append(" (f_destAddress: "); //$NON-NLS-1$
		result.append(f_destAddress);
		result.append(')');
		return result.toString();
	}

} //ProfibusFailsafeModuleImpl
