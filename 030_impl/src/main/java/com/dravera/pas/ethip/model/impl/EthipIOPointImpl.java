/*
 * Defines a model element that holds an ordered list of child elements of its own kind, so points
 * form a tree under a single parent. The list is created on first access and owns its children.
 * Reflective get, set, unset and is-set calls for the list's feature id are answered here, and
 * every other feature id is passed up to EthipIMVariableImpl. Containment removal from the list
 * also runs through this class when a child is moved to another container.
 */
package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>EthipIOPoint</b></em>'.
 */
public class EthipIOPointImpl extends EthipIMVariableImpl implements EthipIOPoint {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until getIoPoints() first runs, so code inside this class that reads it directly
	 * must allow for null.
	 */
	protected EList<EthipIOPoint> ioPoints;

	protected EthipIOPointImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EthipPackage.Literals.ETHIP_IO_POINT;
	}

	@Override
	public EList<EthipIOPoint> getIoPoints() {
		// The containment list is tied to this object and to the ioPoints feature id, so adding a
		// point makes this object its container and removes it from any earlier container.
		if (ioPoints == null) {
			ioPoints = new EObjectContainmentEList<EthipIOPoint>(EthipIOPoint.class, this, EthipPackage.ETHIP_IO_POINT__IO_POINTS);
		}
		return ioPoints;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EthipPackage.ETHIP_IO_POINT__IO_POINTS:
				// Runs when a child leaves this list from the other end; basicRemove drops it
				// without sending a second inverse notification back to the child.
				return ((InternalEList<?>)getIoPoints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EthipPackage.ETHIP_IO_POINT__IO_POINTS:
				return getIoPoints();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EthipPackage.ETHIP_IO_POINT__IO_POINTS:
				getIoPoints().clear();
				// Replaces the whole list: it is cleared first and the given collection is
				// appended in order, so passing an empty collection leaves no children.
				getIoPoints().addAll((Collection<? extends EthipIOPoint>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case EthipPackage.ETHIP_IO_POINT__IO_POINTS:
				getIoPoints().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EthipPackage.ETHIP_IO_POINT__IO_POINTS:
				// A list that was never created and a list that is empty both count as not set, so
				// an emptied list is treated as back at its default.
				return ioPoints != null && !ioPoints.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //EthipIOPointImpl
