/*
 * Supplies a table viewer with the connections of its Modbus configuration input, and keeps no
 * state of its own.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.modbus.model.ModbusConfiguration;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for the connection table: the connections of the Modbus configuration that is
 * the viewer's input.
 */
public class ConnectionContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		// Any other input fails the cast; toArray hands the viewer its own array of the
		// connections as they are now.
		return ((ModbusConfiguration) inputElement).getConnections().toArray();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
