package com.dravera.pas.platform.uai.model.impl;

import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelPackage;

import java.util.ArrayList;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Group</b></em>'.
 *
 * @generated
 */
public class GroupImpl extends EObjectImpl implements Group {

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final ArrayList GROUPS_EDEFAULT = null;

	protected ArrayList groups = GROUPS_EDEFAULT;

	protected static final ArrayList COMMANDS_EDEFAULT = null;

	protected ArrayList commands = COMMANDS_EDEFAULT;

	protected static final ArrayList ELEMENTS_EDEFAULT = null;

	protected ArrayList elements = ELEMENTS_EDEFAULT;

	protected Group parent;

	protected GroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.GROUP;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GROUP__NAME, oldName, name));
	}

	public ArrayList getGroups() {
		return groups;
	}

	public void setGroups(ArrayList newGroups) {
		ArrayList oldGroups = groups;
		groups = newGroups;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GROUP__GROUPS, oldGroups, groups));
	}

	public ArrayList getCommands() {
		return commands;
	}

	public void setCommands(ArrayList newCommands) {
		ArrayList oldCommands = commands;
		commands = newCommands;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GROUP__COMMANDS, oldCommands, commands));
	}

	public ArrayList getElements() {
		return elements;
	}

	public void setElements(ArrayList newElements) {
		ArrayList oldElements = elements;
		elements = newElements;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GROUP__ELEMENTS, oldElements, elements));
	}

	public Group getParent() {
		if (parent != null && parent.eIsProxy()) {
			InternalEObject oldParent = (InternalEObject)parent;
			parent = (Group)eResolveProxy(oldParent);
			if (parent != oldParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.GROUP__PARENT, oldParent, parent));
			}
		}
		return parent;
	}

	public Group basicGetParent() {
		return parent;
	}

	public void setParent(Group newParent) {
		Group oldParent = parent;
		parent = newParent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GROUP__PARENT, oldParent, parent));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.GROUP__NAME:
				return getName();
			case ModelPackage.GROUP__GROUPS:
				return getGroups();
			case ModelPackage.GROUP__COMMANDS:
				return getCommands();
			case ModelPackage.GROUP__ELEMENTS:
				return getElements();
			case ModelPackage.GROUP__PARENT:
				if (resolve) return getParent();
				return basicGetParent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.GROUP__NAME:
				setName((String)newValue);
				return;
			case ModelPackage.GROUP__GROUPS:
				setGroups((ArrayList)newValue);
				return;
			case ModelPackage.GROUP__COMMANDS:
				setCommands((ArrayList)newValue);
				return;
			case ModelPackage.GROUP__ELEMENTS:
				setElements((ArrayList)newValue);
				return;
			case ModelPackage.GROUP__PARENT:
				setParent((Group)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.GROUP__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ModelPackage.GROUP__GROUPS:
				setGroups(GROUPS_EDEFAULT);
				return;
			case ModelPackage.GROUP__COMMANDS:
				setCommands(COMMANDS_EDEFAULT);
				return;
			case ModelPackage.GROUP__ELEMENTS:
				setElements(ELEMENTS_EDEFAULT);
				return;
			case ModelPackage.GROUP__PARENT:
				setParent((Group)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.GROUP__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ModelPackage.GROUP__GROUPS:
				return GROUPS_EDEFAULT == null ? groups != null : !GROUPS_EDEFAULT.equals(groups);
			case ModelPackage.GROUP__COMMANDS:
				return COMMANDS_EDEFAULT == null ? commands != null : !COMMANDS_EDEFAULT.equals(commands);
			case ModelPackage.GROUP__ELEMENTS:
				return ELEMENTS_EDEFAULT == null ? elements != null : !ELEMENTS_EDEFAULT.equals(elements);
			case ModelPackage.GROUP__PARENT:
				return parent != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", groups: ");
		result.append(groups);
		result.append(", commands: ");
		result.append(commands);
		result.append(", elements: ");
		result.append(elements);
		result.append(')');
		return result.toString();
	}

} //GroupImpl
