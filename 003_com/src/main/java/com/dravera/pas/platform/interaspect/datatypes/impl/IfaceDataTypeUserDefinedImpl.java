/*
 * Model object for a user-defined interface data type: a named node that owns an ordered list of
 * other data types. Those children may be user-defined themselves, so the data forms a tree. The
 * name is a plain attribute with change notification, and the child list is created on first use
 * and holds its children by containment. The reflective eGet, eSet, eUnset and eIsSet methods map
 * the two feature IDs onto these accessors. The apply method hands a visitor to visitUserDefined,
 * which is what walks the children.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;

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
 * An implementation of the model object '<em><b>Iface Data Type User Defined</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl#getName <em>Name</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl#getContainedTypes <em>Contained Types</em>}</li>
 * </ul>
 * </p>
 */
public class IfaceDataTypeUserDefinedImpl extends AIfaceDataTypeImpl implements IfaceDataTypeUserDefined {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 *
	 * @see #getName()
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 *
	 * @see #getName()
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getContainedTypes() <em>Contained Types</em>}' containment reference list.
	 *
	 * @see #getContainedTypes()
	 * @ordered
	 */
	protected EList<AIfaceDataType> containedTypes;

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeUserDefined()}.
	 */
	protected IfaceDataTypeUserDefinedImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// The old value is captured before the assignment so the notification can carry both
		// values. The event is built only when eNotificationRequired reports listeners, and null
		// is accepted because it equals the default.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__NAME, oldName, name));
	}

	@Override
	public EList<AIfaceDataType> getContainedTypes() {
		// Until the first call the field stays null. eIsSet treats null the same as an empty list,
		// so a type that never got children reports the feature as unset.
		if (containedTypes == null) {
			// A containment list makes this object the container of every element added to it. In
			// EMF, adding a type that already sits in another container moves it here.
			containedTypes = new EObjectContainmentEList<AIfaceDataType>(AIfaceDataType.class, this, DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES);
		}
		return containedTypes;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// Recursion into the children happens in the visitor's visitUserDefined, not here. A
		// switch that is not an IfaceDataTypeVisitor therefore sees neither this type nor its
		// contents.
		if (visitor_p instanceof IfaceDataTypeVisitor) {
			((IfaceDataTypeVisitor) visitor_p).visitUserDefined(this);
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES:
				// EMF calls this when a child leaves the list from the child's side, for example
				// when it is added to another container. basicRemove then drops the child without
				// sending a second notice back to it.
				return ((InternalEList<?>)getContainedTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__NAME:
				return getName();
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES:
				return getContainedTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__NAME:
				setName((String)newValue);
				return;
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES:
				// Replacing the list clears it first, which detaches the old children, then adds
				// the new collection in its order. newValue must be a collection of data types, or
				// the cast fails at runtime.
				getContainedTypes().clear();
				getContainedTypes().addAll((Collection<? extends AIfaceDataType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__NAME:
				// Unsetting the name goes through setName, so listeners still get a SET
				// notification back to null.
				setName(NAME_EDEFAULT);
				return;
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES:
				getContainedTypes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__NAME:
				// With a null default this reduces to name != null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES:
				// An emptied list counts as unset, just like a list that was never created.
				return containedTypes != null && !containedTypes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the inherited form, because their attributes are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} // IfaceDataTypeUserDefinedImpl
