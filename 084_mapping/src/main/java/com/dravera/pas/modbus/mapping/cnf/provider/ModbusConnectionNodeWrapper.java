package com.dravera.pas.modbus.mapping.cnf.provider;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Wraps a parent object together with its connections so that they can be
 * shown as a single <b>connections</b> tree node.
 */
public class ModbusConnectionNodeWrapper extends EObjectImpl {

	/**
	 * This holds the caller's list itself rather than a copy, so later changes to that list show
	 * up in getConnections.
	 */
	private List<Connection> _connectionsRef;
	private EObject _parent;

	ModbusConnectionNodeWrapper(final EObject device, final List<Connection> connections) {
		super();
		this._parent = device;
		this._connectionsRef = connections;
	}

	/**
	 * Gets the parent object composing this wrapper
	 * 
	 * @return EObject the parent
	 */
	public EObject getParent() {
		return _parent;
	}

	/**
	 * Sets the parent
	 * 
	 * @param {@link EObject} _parent
	 */
	public void setParent(EObject _parent) {
		this._parent = _parent;
	}

	/**
	 * Retrieves the connections list, leaving out Modbus connections in
	 * server mode
	 * 
	 * @return the client connections retained by this wrapper
	 */
	public List<Connection> getConnections() {
		List<Connection> result = new ArrayList<>();
		for(Connection conn : _connectionsRef) {
			if(ModbusPackage.eINSTANCE.getModbusConnection().isInstance(conn)) {
				if(!((ModbusConnection) conn).isServerMode()) {
					result.add(conn);
				}
			} else {
				result.add(conn);
			}
		}
		return result;
	}
	
	/**
	 * Two wrappers count as equal when their parents are equal, whatever their connections. This
	 * lets the tree treat a rebuilt wrapper for the same device as the same node. A null parent
	 * throws here and in hashCode.
	 */
	@Override
	public boolean equals(Object obj) {
		
		if (obj instanceof ModbusConnectionNodeWrapper) {
			return getParent().equals(((ModbusConnectionNodeWrapper)obj).getParent());
		}
		
		return false;
	}

	@Override
	public int hashCode() {
		return getParent().hashCode();
	}
}
