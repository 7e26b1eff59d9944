/*
 * Holds a CRC string and a list of contained SafetyCardIO children as an EMF model object. Feature
 * ID 0 is the CRC and 1 is the list, and every reflective method (eGet, eSet, eUnset, eIsSet,
 * eInverseRemove) dispatches on these IDs, passing any other ID to the superclass. Listeners are
 * told of CRC changes through setCrc.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIOsContainer;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Safety Card IOs Container</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardIOsContainerImpl#getCrc <em>Crc</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardIOsContainerImpl#getIos <em>Ios</em>}</li>
 * </ul>
 */
public class SafetyCardIOsContainerImpl extends MinimalEObjectImpl.Container implements SafetyCardIOsContainer {
	/**
	 * The default value of the '{@link #getCrc() <em>Crc</em>}' attribute.
	 * @see #getCrc()
	 */
	protected static final String CRC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCrc() <em>Crc</em>}' attribute.
	 * @see #getCrc()
	 */
	protected String crc = CRC_EDEFAULT;

	/**
	 * The cached value of the '{@link #getIos() <em>Ios</em>}' containment reference list.
	 * @see #getIos()
	 */
	protected EList<SafetyCardIO> ios;

	protected SafetyCardIOsContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.SAFETY_CARD_IOS_CONTAINER;
	}

	@Override
	public EList<SafetyCardIO> getIos() {
		if (ios == null) {
			// The list is created on first access and bound to this object as feature 1, so added
			// children get this container as their parent.
			ios = new EObjectContainmentEList<SafetyCardIO>(SafetyCardIO.class, this, 1);
		}
		return ios;
	}

	@Override
	public String getCrc() {
		return crc;
	}

	@Override
	public void setCrc(String newCrc) {
		String oldCrc = crc;
		crc = newCrc;
		// EMF builds the SET notification only when delivery is enabled and adapters are attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCrc, crc));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				// EMF calls this when a child leaves the list from the other side, for example
				// when it is moved into another container. basicRemove drops it without starting
				// another inverse update.
				return ((InternalEList<?>)getIos()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getCrc();
			case 1:
				return getIos();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setCrc((String)newValue);
				return;
			case 1:
				// Replaces the whole list: clear detaches the old children before the new
				// collection is added. A value that is not a Collection fails the cast.
				getIos().clear();
				getIos().addAll((Collection<? extends SafetyCardIO>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setCrc(CRC_EDEFAULT);
				return;
			case 1:
				// Unset empties the list but keeps the list object.
				getIos().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// The default is null, so any non-null CRC counts as set, including "".
				return CRC_EDEFAULT == null ? crc != null : !CRC_EDEFAULT.equals(crc);
			case 1:
				// Reads the field directly so that checking does not create an empty list.
				return ios != null && !ios.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		// Only the CRC is printed; the children are left out.
		result.append(" (crc: ");
		result.append(crc);
		result.append(')');
		return result.toString();
	}

} //SafetyCardIOsContainerImpl
