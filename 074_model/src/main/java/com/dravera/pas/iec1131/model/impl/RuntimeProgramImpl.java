/*
 * The EMF model object for a program as the runtime interface model sees it. It holds an interface
 * name, an aspect ID, a safety type, a display name, an untyped instance tree, an in-library flag
 * and a one-way reference to an IMExecutionType. Setters notify with IDs 11 to 17, and the
 * reflective methods dispatch on those IDs; IDs 11 to 16 are translated to IMInterface's 3 to 8.
 * getLink builds an IEC1131-domain link from the name alone, and apply passes the object to a
 * visitor as an execution.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RuntimeProgram</b></em>'.
 */
public class RuntimeProgramImpl extends PVersionObjectImpl implements RuntimeProgram {
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	protected String interfaceName = INTERFACE_NAME_EDEFAULT;
	protected static final int ASPECT_ID_EDEFAULT = 0;

	protected int aspectID = ASPECT_ID_EDEFAULT;
	/**
	 * STANDARD is the start value, what setSafetytype stores for null, and what eIsSet compares
	 * against.
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	protected String displayName = DISPLAY_NAME_EDEFAULT;
	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	/**
	 * Untyped; stored and returned exactly as given.
	 */
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;
	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;
	/**
	 * May hold an unresolved proxy until getTypeRef resolves it.
	 */
	protected IMExecutionType typeRef;

	protected RuntimeProgramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.RUNTIME_PROGRAM;
	}

	@Override
	public String getInterfaceName() {
		return interfaceName;
	}

	@Override
	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInterfaceName, interfaceName));
		}
	}

	@Override
	public int getAspectID() {
		return aspectID;
	}

	@Override
	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldAspectID, aspectID));
		}
	}

	@Override
	public Safetytype getSafetytype() {
		return safetytype;
	}

	@Override
	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		// Null is mapped to STANDARD, so the field is never null.
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSafetytype, safetytype));
		}
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDisplayName, displayName));
		}
	}

	@Override
	public Object getInstanceTree() {
		return instanceTree;
	}

	@Override
	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldInstanceTree, instanceTree));
		}
	}

	@Override
	public boolean isInLibrary() {
		return inLibrary;
	}

	@Override
	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldInLibrary, inLibrary));
		}
	}

	@Override
	public IMExecutionType getTypeRef() {
		// Resolves lazily: a proxy is replaced by the object eResolveProxy returns. If resolution
		// fails, that call returns the proxy itself, so the field is unchanged and no notification
		// is sent.
		if (typeRef != null && typeRef.eIsProxy()) {
			InternalEObject oldTypeRef = (InternalEObject) typeRef;
			typeRef = (IMExecutionType) eResolveProxy(oldTypeRef);
			if (typeRef != oldTypeRef) {
				if (eNotificationRequired()) {
					// RESOLVE, not SET, tells listeners the reference is still the same but now
					// resolved.
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldTypeRef, typeRef));
				}
			}
		}
		return typeRef;
	}

	/**
	 * Returns the field without resolving, for eGet when resolve is false.
	 */
	public IMExecutionType basicGetTypeRef() {
		return typeRef;
	}

	@Override
	public void setTypeRef(IMExecutionType newTypeRef) {
		IMExecutionType oldTypeRef = typeRef;
		// A plain one-way reference: no inverse calls are made, unlike the contained properties of
		// ProgramImpl.
		typeRef = newTypeRef;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldTypeRef, typeRef));
		}
	}

	@Override
	public Object getInstanceTree(boolean includeInstances) {
		return getInstanceTree();
	}

	@Override
	public Link getLink() {
		// The name is passed as both arguments of the only segment, so the link depends on the
		// name alone.
		LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.IEC1131);
		linkBuilder.add(getName(), getName());
		return linkBuilder.toLink();
	}

	/**
	 * sw must be an IMVisitor, or the cast throws ClassCastException.
	 */
	@Override
	public void apply(IMSwitch sw) {
		((IMVisitor) sw).visitExecution(this);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 11:
			return getInterfaceName();
		case 12:
			return getAspectID();
		case 13:
			return getSafetytype();
		case 14:
			return getDisplayName();
		case 15:
			return getInstanceTree();
		case 16:
			return isInLibrary();
		case 17:
			// Only this reference can be a proxy, so the resolve flag matters only here.
			if (resolve) {
				return getTypeRef();
			}
			return basicGetTypeRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 11:
			setInterfaceName((String) newValue);
			return;
		case 12:
			// The Integer is unboxed into the int setter.
			setAspectID((Integer) newValue);
			return;
		case 13:
			setSafetytype((Safetytype) newValue);
			return;
		case 14:
			setDisplayName((String) newValue);
			return;
		case 15:
			setInstanceTree(newValue);
			return;
		case 16:
			setInLibrary((Boolean) newValue);
			return;
		case 17:
			setTypeRef((IMExecutionType) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 11:
			setInterfaceName(INTERFACE_NAME_EDEFAULT);
			return;
		case 12:
			setAspectID(ASPECT_ID_EDEFAULT);
			return;
		case 13:
			setSafetytype(SAFETYTYPE_EDEFAULT);
			return;
		case 14:
			setDisplayName(DISPLAY_NAME_EDEFAULT);
			return;
		case 15:
			setInstanceTree(INSTANCE_TREE_EDEFAULT);
			return;
		case 16:
			setInLibrary(IN_LIBRARY_EDEFAULT);
			return;
		case 17:
			setTypeRef((IMExecutionType) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 11:
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
		case 12:
			// An aspect ID of 0 counts as unset.
			return aspectID != ASPECT_ID_EDEFAULT;
		case 13:
			return safetytype != SAFETYTYPE_EDEFAULT;
		case 14:
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
		case 15:
			return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
		case 16:
			return inLibrary != IN_LIBRARY_EDEFAULT;
		case 17:
			// Set whenever non-null, even while still a proxy.
			return typeRef != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IMInterface.class) {
			switch (derivedFeatureID) {
			case 11:
				return 3;
			case 12:
				return 4;
			case 13:
				return 5;
			case 14:
				return 6;
			case 15:
				return 7;
			case 16:
				return 8;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
			case 3:
				return 11;
			case 4:
				return 12;
			case 5:
				return 13;
			case 6:
				return 14;
			case 7:
				return 15;
			case 8:
				return 16;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (interfaceName: ");
		result.append(interfaceName);
		result.append(", aspectID: ");
		result.append(aspectID);
		result.append(", safetytype: ");
		result.append(safetytype);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(", instanceTree: ");
		result.append(instanceTree);
		result.append(", inLibrary: ");
		result.append(inLibrary);
		result.append(')');
		return result.toString();
	}
} //RuntimeProgramImpl
