/*
 * Model object for an array data type that owns one element type as a containment child and keeps
 * a list of size strings. setArrayType keeps both ends of the containment in step, detaching the
 * old child and attaching the new one before storing it, and gathers the notifications into one
 * chain that is dispatched at the end. eInverseRemove lets EMF clear the field when the child
 * leaves, and the reflective eGet, eSet, eUnset and eIsSet route feature IDs to the typed
 * accessors.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>Iface Data Type Array</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeArrayImpl#getArrayType <em>Array Type</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeArrayImpl#getArraySize <em>Array Size</em>}</li>
 * </ul>
 * </p>
 */
public class IfaceDataTypeArrayImpl extends AIfaceDataTypeImpl implements IfaceDataTypeArray {
	/**
	 * The cached value of the '{@link #getArrayType() <em>Array Type</em>}' containment reference.
	 *
	 * @see #getArrayType()
	 * @ordered
	 */
	protected AIfaceDataType arrayType;

	/**
	 * The cached value of the '{@link #getArraySize() <em>Array Size</em>}' attribute list.
	 *
	 * @see #getArraySize()
	 * @ordered
	 */
	protected EList<String> arraySize;

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeArray()}.
	 */
	protected IfaceDataTypeArrayImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_ARRAY;
	}

	@Override
	public AIfaceDataType getArrayType() {
		return arrayType;
	}

	/**
	 * Stores the new child and records a SET notification but leaves the inverse side alone;
	 * callers such as setArrayType and eInverseRemove must already have handled the containment
	 * link.
	 */
	public NotificationChain basicSetArrayType(AIfaceDataType newArrayType, NotificationChain msgs) {
		AIfaceDataType oldArrayType = arrayType;
		arrayType = newArrayType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DatatypesPackage.IFACE_DATA_TYPE_ARRAY__ARRAY_TYPE, oldArrayType, newArrayType);
			// With no chain yet, this notification becomes its head; otherwise it is appended so
			// the caller dispatches all of them together.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setArrayType(AIfaceDataType newArrayType) {
		// For the same instance nothing is detached or attached, but listeners still get a SET
		// whose old and new values are equal.
		if (newArrayType != arrayType) {
			NotificationChain msgs = null;
			// The old child is released first; the negative ID built from EOPPOSITE_FEATURE_BASE
			// marks the link as this container's own feature rather than an opposite reference.
			if (arrayType != null)
				msgs = ((InternalEObject)arrayType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DatatypesPackage.IFACE_DATA_TYPE_ARRAY__ARRAY_TYPE, null, msgs);
			// Attaching the new child makes this object its container.
			if (newArrayType != null)
				msgs = ((InternalEObject)newArrayType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DatatypesPackage.IFACE_DATA_TYPE_ARRAY__ARRAY_TYPE, null, msgs);
			msgs = basicSetArrayType(newArrayType, msgs);
			// Dispatch happens only after the field is updated, so listeners see the final state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatatypesPackage.IFACE_DATA_TYPE_ARRAY__ARRAY_TYPE, newArrayType, newArrayType));
	}

	@Override
	public EList<String> getArraySize() {
		// The list is created lazily on first read; eIsSet treats a never-created list the same as
		// an empty one.
		if (arraySize == null) {
			arraySize = new EDataTypeEList<String>(String.class, this, DatatypesPackage.IFACE_DATA_TYPE_ARRAY__ARRAY_SIZE);
		}
		return arraySize;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		applyDefault(visitor_p);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DatatypesPackage.IFACE_DATA_TYPE_ARRAY__ARRAY_TYPE:
				// EMF calls this when the child leaves this container; only the field is cleared,
				// since the child side is already being handled.
				return basicSetArrayType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatatypesPackage.IFACE_DATA_TYPE_ARRAY__ARRAY_TYPE:
				return getArrayType();
			case DatatypesPackage.IFACE_DATA_TYPE_ARRAY__ARRAY_SIZE:
				return getArraySize();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatatypesPackage.IFACE_DATA_TYPE_ARRAY__ARRAY_TYPE:
				setArrayType((AIfaceDataType)newValue);
				return;
			case DatatypesPackage.IFACE_DATA_TYPE_ARRAY__ARRAY_SIZE:
				// Replaces the whole list: newValue must be a Collection or the cast throws
				// ClassCastException, and clearing first keeps old entries from mixing with the
				// new ones.
				getArraySize().clear();
				getArraySize().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatatypesPackage.IFACE_DATA_TYPE_ARRAY__ARRAY_TYPE:
				// Unsetting goes through setArrayType, so the current child is released from this
				// container and a notification fires.
				setArrayType((AIfaceDataType)null);
				return;
			case DatatypesPackage.IFACE_DATA_TYPE_ARRAY__ARRAY_SIZE:
				getArraySize().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatatypesPackage.IFACE_DATA_TYPE_ARRAY__ARRAY_TYPE:
				return arrayType != null;
			case DatatypesPackage.IFACE_DATA_TYPE_ARRAY__ARRAY_SIZE:
				// Example: a list created by getArraySize but holding no entries still counts as
				// unset.
				return arraySize != null && !arraySize.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, without reading its features.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (arraySize: ");
		// Prints null if getArraySize was never called, otherwise the list's own text.
		result.append(arraySize);
		result.append(')');
		return result.toString();
	}

} // IfaceDataTypeArrayImpl
