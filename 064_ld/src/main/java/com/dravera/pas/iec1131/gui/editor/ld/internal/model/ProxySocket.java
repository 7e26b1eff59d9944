/*
 * Models one connection point of a ProxyNode and the sockets linked to it. connect records the
 * link only in this socket's own list and leaves the other socket's list unchanged. The list
 * allows duplicates, disconnect removes only the first match, and getConnectedSockets returns the
 * live list rather than a copy.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;

import java.util.ArrayList;
import java.util.List;

/**
 * proxy socket element (is equivalent with the connection of the elements, e.g. pin's)
 *
 */
public class ProxySocket extends ProxyModel {
	private List<ProxySocket>	_connectedSockets = new ArrayList<ProxySocket>();
	private final ProxyNode		_parent;

	public ProxySocket(final ProxyNode parent) {
		_parent = parent;
	}

	public List<ProxySocket> getConnectedSockets() {
		return _connectedSockets;
	}

	public void connect(final ProxySocket socket) {
		_connectedSockets.add(socket);
	}

	public void disconnect(final ProxySocket socket) {
		_connectedSockets.remove(socket);
	}

	public void disconnectAll() {
		_connectedSockets.clear();
	}

	public void connect(final int index, final ProxySocket socket) {
		// Inserts at the given position; an index larger than the list size throws
		// IndexOutOfBoundsException.
		_connectedSockets.add(index, socket);
	}

	public ProxyModel getParent() {
		return _parent;
	}

	public boolean isConnected(final ProxySocket socket) {
		return _connectedSockets.contains(socket);
	}

	public boolean isInputProxySocket() {
		// Decided by the wrapped model's type, not by which node list holds this socket.
		return getModel() instanceof InputSocket;
	}
}
