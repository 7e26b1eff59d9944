/*
 * Holds a named watch list in the EMF debug model: a name, a flag, and a list of watched variables
 * it contains. Each setter stores the new value and, when listeners are attached, sends a SET
 * notification with the old and new values. The reflective methods eGet, eSet, eUnset and eIsSet
 * use feature IDs 3 (name), 4 (variables) and 5 (flag) to reach the typed accessors, and pass any
 * other ID to the superclass. The variable list is created on first use and owns its elements.
 */
package com.dravera.pas.iec1131.debug.model.impl;

import com.dravera.pas.iec1131.debug.model.ModelPackage;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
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
 * An implementation of the model object '<em><b>WatchList</b></em>'.
 */
public class WatchListImpl extends PBaseObjectImpl implements WatchList {
	/**
	 * The default name is null, so eIsSet reports the name as set as soon as any non-null name is
	 * stored.
	 */
	protected static final String LIST_NAME_EDEFAULT = null;

	protected String listName = LIST_NAME_EDEFAULT;
	/**
	 * Stays null until getVariables is first called; eIsSet reads the field directly so that
	 * asking about it never creates the list.
	 */
	protected EList<WatchedVariable> variables;
	protected static final boolean IS_POWERFLOW_EDEFAULT = false;

	protected boolean isPowerflow = IS_POWERFLOW_EDEFAULT;

	protected WatchListImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.WATCH_LIST;
	}

	@Override
	public String getListName() {
		return listName;
	}

	@Override
	public void setListName(String newListName) {
		String oldListName = listName;
		listName = newListName;
		if (eNotificationRequired()) {
			// Feature ID 3 must match the name case in eGet, eSet, eUnset and eIsSet.
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldListName, listName));
		}
	}

	@Override
	public EList<WatchedVariable> getVariables() {
		if (variables == null) {
			// A containment list under feature 4: an added variable gets this watch list as its
			// container, and one held by another container is moved here.
			variables = new EObjectContainmentEList<WatchedVariable>(WatchedVariable.class, this, 4);
		}
		return variables;
	}

	@Override
	public boolean isIsPowerflow() {
		return isPowerflow;
	}

	@Override
	public void setIsPowerflow(boolean newIsPowerflow) {
		boolean oldIsPowerflow = isPowerflow;
		isPowerflow = newIsPowerflow;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldIsPowerflow, isPowerflow));
		}
	}

	@Override
	public void addVariable(WatchedVariable variable) {
		getVariables().add(variable);
	}

	@Override
	public void addVariable(WatchedVariable variable, int index) {
		// The index must lie between 0 and the list size, else the list throws
		// IndexOutOfBoundsException.
		getVariables().add(index, variable);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 4:
			// Reached when a contained variable moves to another container; basicRemove takes it
			// out of this list without sending the inverse call back.
			return ((InternalEList<?>) getVariables()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 3:
			return getListName();
		case 4:
			return getVariables();
		case 5:
			return isIsPowerflow();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 3:
			setListName((String) newValue);
			return;
		case 4:
			// Replaces the whole list by clearing it and then adding the given collection;
			// newValue must be a Collection of WatchedVariable, else a ClassCastException is
			// raised.
			getVariables().clear();
			getVariables().addAll((Collection<? extends WatchedVariable>) newValue);
			return;
		case 5:
			// Unboxing a null Boolean here throws NullPointerException.
			setIsPowerflow((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 3:
			setListName(LIST_NAME_EDEFAULT);
			return;
		case 4:
			getVariables().clear();
			return;
		case 5:
			setIsPowerflow(IS_POWERFLOW_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 3:
			return LIST_NAME_EDEFAULT == null ? listName != null : !LIST_NAME_EDEFAULT.equals(listName);
		case 4:
			return variables != null && !variables.isEmpty();
		case 5:
			return isPowerflow != IS_POWERFLOW_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (listName: ");
		result.append(listName);
		result.append(", isPowerflow: ");
		result.append(isPowerflow);
		result.append(')');
		return result.toString();
	}
} //WatchListImpl
