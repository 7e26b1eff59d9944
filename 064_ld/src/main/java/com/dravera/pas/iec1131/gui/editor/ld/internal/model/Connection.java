/*
 * A connection model whose equality is the identity of both sockets, not the sockets' own equals.
 * The hash is built from identity hashes to match.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

/**
 * The model of a connection edit part: the output socket it starts at and the input socket it
 * ends at. Edit parts build a new one on every refresh, so two connections between the same
 * sockets are equal (the viewer then keeps the existing connection edit part).
 */
public class Connection {

	private final ProxySocket _source;

	private final ProxySocket _target;

	public Connection(ProxySocket source, ProxySocket target) {
		_source = source;
		_target = target;
	}

	public ProxySocket getSource() {
		return _source;
	}

	public ProxySocket getTarget() {
		return _target;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Connection)) {
			return false;
		}
		Connection c = (Connection) o;
		// Direction counts: a connection from socket a to b does not equal one from b to a. Only
		// the very same socket objects match.
		return c._source == _source && c._target == _target;
	}

	@Override
	public int hashCode() {
		// Combines the two identity hashes, so connections that are equal by the rule above always
		// share a hash code.
		return System.identityHashCode(_source) * 31 + System.identityHashCode(_target);
	}

	@Override
	public String toString() {
		return "Connection(" + _source + " -> " + _target + ")";
	}
}
