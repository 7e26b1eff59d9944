/*
 * Base implementation shared by every interface data type object: it holds one boolean attribute,
 * safe, and raises a change notification when it is set. EMF's reflective eGet, eSet, eUnset and
 * eIsSet look at the feature ID, handle the safe attribute here and hand every other ID to the
 * superclass, so subclasses can add their own features the same way. copy makes a deep copy
 * through EcoreUtil. applyDefault lets subclasses that have no callbacks of their own in the
 * visitor run the visitor's defaultIn, defaultVisit and defaultOut, in that order.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>AIface Data Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.platform.interaspect.datatypes.impl.AIfaceDataTypeImpl#isSafe <em>Safe</em>}</li>
 * </ul>
 * </p>
 */
public abstract class AIfaceDataTypeImpl extends EObjectImpl implements AIfaceDataType {
	/**
	 * The default value of the '{@link #isSafe() <em>Safe</em>}' attribute.
	 *
	 * @see #isSafe()
	 * @ordered
	 */
	protected static final boolean SAFE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSafe() <em>Safe</em>}' attribute.
	 *
	 * @see #isSafe()
	 * @ordered
	 */
	protected boolean safe = SAFE_EDEFAULT;

	/**
	 * Protected because the class is abstract; DatatypesFactoryImpl builds the concrete
	 * subclasses.
	 */
	protected AIfaceDataTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective feature IDs are resolved against this EClass, so subclasses override it with
		// their own literal.
		return DatatypesPackage.Literals.AIFACE_DATA_TYPE;
	}

	@Override
	public boolean isSafe() {
		return safe;
	}

	@Override
	public void setSafe(boolean newSafe) {
		// The old value is kept so the notification carries both values. A notification is built
		// only when an adapter is listening, and it is sent even if the value did not change.
		boolean oldSafe = safe;
		safe = newSafe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatatypesPackage.AIFACE_DATA_TYPE__SAFE, oldSafe, safe));
	}

	@Override
	public AIfaceDataType copy() {
		// EcoreUtil.copy copies the whole containment tree, so an array's element type or a user
		// type's contained types are copied too.
		return EcoreUtil.copy(this);
	}

	/**
	 * Applies the default callbacks of a visitor to this type, for the kinds of data type that
	 * the visitor has no callbacks of its own for.
	 */
	protected void applyDefault(IIfaceDataTypeSwitch visitor_p) {
		// Switches that are not IfaceDataTypeVisitor get no callbacks at all.
		if (visitor_p instanceof IfaceDataTypeVisitor) {
			IfaceDataTypeVisitor visitor = (IfaceDataTypeVisitor) visitor_p;
			visitor.defaultIn(this);
			visitor.defaultVisit(this);
			visitor.defaultOut(this);
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatatypesPackage.AIFACE_DATA_TYPE__SAFE:
				return isSafe();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatatypesPackage.AIFACE_DATA_TYPE__SAFE:
				// The unboxing cast throws NullPointerException if newValue is null.
				setSafe((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatatypesPackage.AIFACE_DATA_TYPE__SAFE:
				// Unsetting just sets the attribute back to false.
				setSafe(SAFE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatatypesPackage.AIFACE_DATA_TYPE__SAFE:
				// Because the default is false, this is true only while safe is true, so an
				// explicit false and an unset attribute look the same.
				return safe != SAFE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the attribute.
		if (eIsProxy()) return super.toString();

		// The attribute is appended after the superclass text, so the result ends in " (safe:
		// true)" or " (safe: false)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (safe: ");
		result.append(safe);
		result.append(')');
		return result.toString();
	}

} // AIfaceDataTypeImpl
