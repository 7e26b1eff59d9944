/*
 * Holds the list of Mapping objects that this IO mapping owns, as an EMF containment list built on
 * first access. It is reachable through getMapping and through EMF's reflective access by feature
 * ID. Because the list is a containment list, adding a Mapping makes this object its container,
 * and eInverseRemove lets EMF take a child out when it moves elsewhere.
 */
package com.dravera.pas.platform.automatedtestsuite.impl;

import com.dravera.pas.platform.automatedtestsuite.AutomatedtestsuitePackage;
import com.dravera.pas.platform.automatedtestsuite.IOMapping;
import com.dravera.pas.platform.automatedtestsuite.Mapping;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>IO Mapping</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link #getMapping <em>Mapping</em>}</li>
 * </ul>
 */
public class IOMappingImpl extends EObjectImpl implements IOMapping {
	/**
	 * The cached value of the '{@link #getMapping() <em>Mapping</em>}' containment reference list.
	 * @see #getMapping()
	 */
	protected EList<Mapping> mapping;

	protected IOMappingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AutomatedtestsuitePackage.Literals.IO_MAPPING;
	}

	public EList<Mapping> getMapping() {
		if (mapping == null) {
			// As a containment list, adding a Mapping here detaches it from any previous
			// container.
			mapping = new EObjectContainmentEList<Mapping>(Mapping.class, this, AutomatedtestsuitePackage.IO_MAPPING__MAPPING);
		}
		return mapping;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AutomatedtestsuitePackage.IO_MAPPING__MAPPING:
				// basicRemove takes the child out without starting another inverse removal.
				return ((InternalEList<?>)getMapping()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AutomatedtestsuitePackage.IO_MAPPING__MAPPING:
				return getMapping();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AutomatedtestsuitePackage.IO_MAPPING__MAPPING:
				// eSet replaces the content rather than appending to it: old children are removed
				// first, then newValue must be a Collection of Mapping, or the cast fails.
				getMapping().clear();
				getMapping().addAll((Collection<? extends Mapping>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case AutomatedtestsuitePackage.IO_MAPPING__MAPPING:
				getMapping().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case AutomatedtestsuitePackage.IO_MAPPING__MAPPING:
				// An empty list counts as unset, the same as one that was never created, and this
				// check does not allocate the list.
				return mapping != null && !mapping.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //IOMappingImpl
