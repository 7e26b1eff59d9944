package com.dravera.pas.iec1131.gui.editor.sfc.parts;

/**
 * Model of a line between two SFC elements, made fresh each time an edit part lists its
 * connections. Two connections of the same kind between the same source and target are equal, so
 * the source's and the target's edit parts find the same connection edit part.
 */
public abstract class Connection {

	private final Object _source;
	private final Object _target;

	protected Connection(Object source, Object target) {
		_source = source;
		_target = target;
	}

	public Object getSource() {
		return _source;
	}

	public Object getTarget() {
		return _target;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The exact class must match, so two connection kinds between the same elements stay
		// distinct; endpoints compare by identity, not equals, and direction matters: a to b
		// differs from b to a.
		if (obj == null || obj.getClass() != getClass()) {
			return false;
		}
		Connection other = (Connection) obj;
		return _source == other._source && _target == other._target;
	}

	@Override
	public int hashCode() {
		// Identity hashes agree with the identity comparison in equals.
		return 31 * System.identityHashCode(_source) + System.identityHashCode(_target);
	}
}
