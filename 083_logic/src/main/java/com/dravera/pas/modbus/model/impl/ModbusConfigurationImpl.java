/*
 * Models a Modbus configuration that contains a list of connections and one server table, and
 * attaches a ModbusController that is built lazily. The server-table setter moves containment
 * through the old and new table and dispatches one notification chain. The connections list
 * handles containment on its own as elements are added or removed. Reflective access maps
 * ModbusPackage feature IDs onto these accessors and passes everything else to
 * ChildSideOfReferenceImpl.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusController;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl;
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
 * An implementation of the model object '<em><b>ModbusConfiguration</b></em>'.
 */
public class ModbusConfigurationImpl extends ChildSideOfReferenceImpl implements ModbusConfiguration {
	private static final long serialVersionUID = 1L;

	/**
	 * Created on the first getConnections call, so it stays null until the list is read. Code in
	 * this class must check for null or go through the getter.
	 */
	protected EList<Connection> connections;

	protected ModbusServerTable modbusServerTable;

	/**
	 * Built on demand by getModbusController and marked transient, so it is not part of
	 * Java-serialized state and is rebuilt on the next call after deserialization. It is not a
	 * model feature, so eGet and eIsSet ignore it.
	 */
	protected transient ModbusController modbusController;

	protected ModbusConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.MODBUS_CONFIGURATION;
	}

	@Override
	public EList<Connection> getConnections() {
		if (connections == null) {
			// A containment list: adding a connection makes this configuration its container and
			// removes the connection from any earlier container.
			connections = new EObjectContainmentEList<Connection>(Connection.class, this, ModbusPackage.MODBUS_CONFIGURATION__CONNECTIONS);
		}
		return connections;
	}

	@Override
	public ModbusServerTable getModbusServerTable() {
		return modbusServerTable;
	}

	public NotificationChain basicSetModbusServerTable(ModbusServerTable newValue, NotificationChain msgs) {
		ModbusServerTable oldModbusServerTable = modbusServerTable;
		modbusServerTable = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE, oldModbusServerTable, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setModbusServerTable(ModbusServerTable newValue) {
		// On an identity match, only a touch notification is sent. Otherwise the old table is
		// released, the new one adopted, and then the field is set, all reported through one
		// dispatched chain.
		if (newValue != modbusServerTable) {
			NotificationChain msgs = null;
			if (modbusServerTable != null)
				msgs = ((InternalEObject)modbusServerTable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE, null, msgs);
			msgs = basicSetModbusServerTable(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE, newValue, newValue));
	}

	@Override
	public ModbusController getModbusController() {
		// One controller per configuration instance, created from this object and then reused on
		// every later call.
		if (modbusController == null) {
			modbusController = new ModbusController(this);
		}
		return modbusController;
	}

	/**
	 * The parent is the device holding the parent link (the device's side of the reference): the
	 * configuration lies in its own resource, and its users take its parent for the device.
	 */
	@Override
	public PBaseObject getParent() {
		if (getParentLink() != null) {
			return getParentLink().getParent();
		}
		return super.getParent();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModbusPackage.MODBUS_CONFIGURATION__CONNECTIONS:
				// basicRemove drops the connection from the list without calling back into it,
				// because the connection is the side that started the removal.
				return ((InternalEList<?>)getConnections()).basicRemove(otherEnd, msgs);
			case ModbusPackage.MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE:
				return basicSetModbusServerTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModbusPackage.MODBUS_CONFIGURATION__CONNECTIONS:
				return getConnections();
			case ModbusPackage.MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE:
				return getModbusServerTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModbusPackage.MODBUS_CONFIGURATION__CONNECTIONS:
				// The list is cleared before adding, so connections absent from newValue are
				// removed and detached. newValue must be a collection of Connection.
				getConnections().clear();
				getConnections().addAll((Collection<? extends Connection>)newValue);
				return;
			case ModbusPackage.MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE:
				setModbusServerTable((ModbusServerTable)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModbusPackage.MODBUS_CONFIGURATION__CONNECTIONS:
				getConnections().clear();
				return;
			case ModbusPackage.MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE:
				setModbusServerTable((ModbusServerTable)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModbusPackage.MODBUS_CONFIGURATION__CONNECTIONS:
				// A list that is empty and one that was never created both count as unset.
				return connections != null && !connections.isEmpty();
			case ModbusPackage.MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE:
				return modbusServerTable != null;
		}
		return super.eIsSet(featureID);
	}

} //ModbusConfigurationImpl
