/*
 * Holds the root of a sequential function chart model: an id string, a contained list of chart
 * elements and a Boolean pfMode flag. Each setter stores the value and then, only when adapters
 * listen, sends a SET notification carrying the old and new values. The reflective eGet, eSet,
 * eUnset and eIsSet methods route EMF feature ids 0 (id), 1 (children) and 2 (pfMode) to the typed
 * accessors and pass any other id to the superclass. These numbers must therefore match the
 * package metadata that eStaticClass returns.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage;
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
 * An implementation of the model object '<em><b>SFCDiagram</b></em>'.
 */
public class SFCDiagramImpl extends MinimalEObjectImpl.Container implements SFCDiagram {
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;
	/**
	 * Created lazily by getChildren. A null field means no caller has asked for the list yet, and
	 * eIsSet treats that the same as an empty list.
	 */
	protected EList<IWithMultipleConnections> children;
	protected static final Boolean PF_MODE_EDEFAULT = Boolean.FALSE;

	protected Boolean pfMode = PF_MODE_EDEFAULT;

	protected SFCDiagramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SfcPackage.Literals.SFC_DIAGRAM;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
		}
	}

	@Override
	public EList<IWithMultipleConnections> getChildren() {
		if (children == null) {
			// A containment list registered under feature id 1. An element added here gets this
			// diagram as its container, so adding it moves it out of any container it had before.
			children = new EObjectContainmentEList<IWithMultipleConnections>(IWithMultipleConnections.class, this, 1);
		}
		return children;
	}

	@Override
	public Boolean getPfMode() {
		return pfMode;
	}

	@Override
	public void setPfMode(Boolean newPfMode) {
		Boolean oldPfMode = pfMode;
		pfMode = newPfMode;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPfMode, pfMode));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			// Reached when a child is moved to another container. basicRemove takes it out of the
			// list without calling back into the child, which keeps the two sides from looping.
			return ((InternalEList<?>) getChildren()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getId();
		case 1:
			return getChildren();
		case 2:
			return getPfMode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setId((String) newValue);
			return;
		case 1:
			// Replaces the whole list, clearing first and then adding. After eSet(1, list) the
			// children are exactly the given elements, in their given order.
			getChildren().clear();
			getChildren().addAll((Collection<? extends IWithMultipleConnections>) newValue);
			return;
		case 2:
			setPfMode((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setId(ID_EDEFAULT);
			return;
		case 1:
			getChildren().clear();
			return;
		case 2:
			setPfMode(PF_MODE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case 1:
			return children != null && !children.isEmpty();
		case 2:
			// pfMode counts as set whenever it differs from FALSE. TRUE or null gives true, and
			// Boolean.FALSE gives false.
			return PF_MODE_EDEFAULT == null ? pfMode != null : !PF_MODE_EDEFAULT.equals(pfMode);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", pfMode: ");
		result.append(pfMode);
		result.append(')');
		return result.toString();
	}
} //SFCDiagramImpl
