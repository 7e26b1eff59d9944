package com.dravera.pas.platform.uai.model.impl;

import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Command</b></em>'.
 *
 * @generated
 */
public class CommandImpl extends EObjectImpl implements Command {

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String PARAMETER_EDEFAULT = null;

	protected String parameter = PARAMETER_EDEFAULT;

	protected Command parentCommand;

	protected static final String ENTITY_EDEFAULT = null;

	protected String entity = ENTITY_EDEFAULT;

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected Group parentGroup;

	protected CommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.COMMAND;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.COMMAND__NAME, oldName, name));
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String newParameter) {
		String oldParameter = parameter;
		parameter = newParameter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.COMMAND__PARAMETER, oldParameter, parameter));
	}

	public Command getParentCommand() {
		if (parentCommand != null && parentCommand.eIsProxy()) {
			InternalEObject oldParentCommand = (InternalEObject)parentCommand;
			parentCommand = (Command)eResolveProxy(oldParentCommand);
			if (parentCommand != oldParentCommand) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.COMMAND__PARENT_COMMAND, oldParentCommand, parentCommand));
			}
		}
		return parentCommand;
	}

	public Command basicGetParentCommand() {
		return parentCommand;
	}

	public void setParentCommand(Command newParentCommand) {
		Command oldParentCommand = parentCommand;
		parentCommand = newParentCommand;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.COMMAND__PARENT_COMMAND, oldParentCommand, parentCommand));
	}

	public String getEntity() {
		return entity;
	}

	public void setEntity(String newEntity) {
		String oldEntity = entity;
		entity = newEntity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.COMMAND__ENTITY, oldEntity, entity));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.COMMAND__ID, oldId, id));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.COMMAND__TYPE, oldType, type));
	}

	public Group getParentGroup() {
		if (parentGroup != null && parentGroup.eIsProxy()) {
			InternalEObject oldParentGroup = (InternalEObject)parentGroup;
			parentGroup = (Group)eResolveProxy(oldParentGroup);
			if (parentGroup != oldParentGroup) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.COMMAND__PARENT_GROUP, oldParentGroup, parentGroup));
			}
		}
		return parentGroup;
	}

	public Group basicGetParentGroup() {
		return parentGroup;
	}

	public void setParentGroup(Group newParentGroup) {
		Group oldParentGroup = parentGroup;
		parentGroup = newParentGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.COMMAND__PARENT_GROUP, oldParentGroup, parentGroup));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.COMMAND__NAME:
				return getName();
			case ModelPackage.COMMAND__PARAMETER:
				return getParameter();
			case ModelPackage.COMMAND__PARENT_COMMAND:
				if (resolve) return getParentCommand();
				return basicGetParentCommand();
			case ModelPackage.COMMAND__ENTITY:
				return getEntity();
			case ModelPackage.COMMAND__ID:
				return getId();
			case ModelPackage.COMMAND__TYPE:
				return getType();
			case ModelPackage.COMMAND__PARENT_GROUP:
				if (resolve) return getParentGroup();
				return basicGetParentGroup();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.COMMAND__NAME:
				setName((String)newValue);
				return;
			case ModelPackage.COMMAND__PARAMETER:
				setParameter((String)newValue);
				return;
			case ModelPackage.COMMAND__PARENT_COMMAND:
				setParentCommand((Command)newValue);
				return;
			case ModelPackage.COMMAND__ENTITY:
				setEntity((String)newValue);
				return;
			case ModelPackage.COMMAND__ID:
				setId((String)newValue);
				return;
			case ModelPackage.COMMAND__TYPE:
				setType((String)newValue);
				return;
			case ModelPackage.COMMAND__PARENT_GROUP:
				setParentGroup((Group)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.COMMAND__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ModelPackage.COMMAND__PARAMETER:
				setParameter(PARAMETER_EDEFAULT);
				return;
			case ModelPackage.COMMAND__PARENT_COMMAND:
				setParentCommand((Command)null);
				return;
			case ModelPackage.COMMAND__ENTITY:
				setEntity(ENTITY_EDEFAULT);
				return;
			case ModelPackage.COMMAND__ID:
				setId(ID_EDEFAULT);
				return;
			case ModelPackage.COMMAND__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case ModelPackage.COMMAND__PARENT_GROUP:
				setParentGroup((Group)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.COMMAND__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ModelPackage.COMMAND__PARAMETER:
				return PARAMETER_EDEFAULT == null ? parameter != null : !PARAMETER_EDEFAULT.equals(parameter);
			case ModelPackage.COMMAND__PARENT_COMMAND:
				return parentCommand != null;
			case ModelPackage.COMMAND__ENTITY:
				return ENTITY_EDEFAULT == null ? entity != null : !ENTITY_EDEFAULT.equals(entity);
			case ModelPackage.COMMAND__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case ModelPackage.COMMAND__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case ModelPackage.COMMAND__PARENT_GROUP:
				return parentGroup != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", parameter: ");
		result.append(parameter);
		result.append(", entity: ");
		result.append(entity);
		result.append(", id: ");
		result.append(id);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //CommandImpl
