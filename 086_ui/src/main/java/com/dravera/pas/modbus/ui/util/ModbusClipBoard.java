package com.dravera.pas.modbus.ui.util;

import com.dravera.pas.modbus.model.Connection;

import java.util.ArrayList;

/**
 * Process-wide clipboard held in a static field; it is shared by all editors and keeps the list it
 * was given.
 */
public class ModbusClipBoard {
	
	/** The currently copied modbus connections. */
	private static ArrayList<Connection> _connections = null;
	
	/**
	 * Set the current copied modbus connections.
	 */
	public static void setCopiedConnections(ArrayList<Connection> connections) {
		// The list is stored as passed, so later changes by the caller show through.
		_connections = connections;
	}
	
	/**
	 * Get the copied modbus connections.
	 */
	public static ArrayList<Connection> getCopiedConnections() {
		// Returns null until something has been copied.
		return _connections;
	}
}
