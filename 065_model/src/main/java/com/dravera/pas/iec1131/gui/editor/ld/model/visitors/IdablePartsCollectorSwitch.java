/*
 * Gathers, for each object given to doSwitch, the object itself plus every non-null id carrying
 * part it holds, checking the object's interfaces one after another so an object implementing
 * several gets the parts of all of them. Results accumulate across calls until dispose;
 * RungFromIdableChildrenCollector uses a fresh instance per object.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a ladder object together with its parts that carry an id of their own: its sockets
 * with their identifiers, its variable names, its type and its label.
 *
 * @param <T>	-
 */
public class IdablePartsCollectorSwitch<T extends IWithID> extends LldSwitch<IWithID> {

	/** Created on the first visited object; null before. */
	private List<IWithID> _idableParts;

	/**
	 * Null parts are skipped, so an absent variable name or label adds nothing to the list.
	 */
	private void add(IWithID part) {
		if (part != null) {
			if (_idableParts == null) {
				_idableParts = new ArrayList<IWithID>();
			}
			_idableParts.add(part);
		}
	}

	@Override
	public IWithID caseIWithID(IWithID object) {
		// The object always comes first, then input and output socket identifiers, the variable
		// name, the first and second variables, the type and the label, in that order. Example: an
		// object with one input socket, no output sockets and a variable name yields the object,
		// that socket's identifier and the name, each only if set.
		add(object);
		if (object instanceof INode) {
			INode node = (INode) object;
			// the sockets' identifiers, not the sockets: a part the node holds is a named part
			for (ISocket socket : node.getInputSockets()) {
				add(socket.getSocketIdentifier());
			}
			for (ISocket socket : node.getOutputSockets()) {
				add(socket.getSocketIdentifier());
			}
		}
		if (object instanceof IWithVarName) {
			add(((IWithVarName) object).getVarName());
		}
		if (object instanceof IWithTwoVars) {
			add(((IWithTwoVars) object).getFirstVar());
			add(((IWithTwoVars) object).getSecondVar());
		}
		if (object instanceof CallSymbol) {
			add(((CallSymbol) object).getType());
		}
		if (object instanceof IWithLabelName) {
			add(((IWithLabelName) object).getLabel());
		}
		// Returning the object, never null, ends the switch's search for further case methods.
		return object;
	}

	/**
	 * @return the collected parts, null if nothing was visited.
	 */
	public List<IWithID> getIdableParts() {
		return _idableParts;
	}

	/**
	 * Drops the collected parts.
	 */
	public void dispose() {
		_idableParts = null;
	}
}
