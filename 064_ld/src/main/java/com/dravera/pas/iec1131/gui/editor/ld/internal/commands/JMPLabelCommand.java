/*
 * Sets the name of a symbol's label from user input, and blank input clears the name to null. The
 * affected rung is found by casting the symbol to INode, so the symbol must also be a node.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.List;

public class JMPLabelCommand implements ICommand, IAffected {
	private IWithLabelName _symbol;
	private String _value;

	public JMPLabelCommand(IWithLabelName symbol, String value) {
		_symbol = symbol;
		_value = value;
	}

	@Override
	public void execute() {
		String label = _value.trim();
		// For example, " L1 " becomes "L1", while "   " trims to "" and is stored as null.
		String newLabel = label.isEmpty() ? null : label;
		_symbol.getLabel().setName(newLabel);
	}

	@Override
	public Rung getAffectedRung() {
		// Throws a ClassCastException if the symbol is not an INode.
		return LadderModelUtil.getRung((INode)_symbol);
	}

	@Override
	public List<Object> getAffectedObjects() {
		List<Object> affectedObjects = new ArrayList<>();
		affectedObjects.add(_symbol);
		return affectedObjects;
	}

	@Override
	public List<Object> getNewObjects() {
		// Returns null rather than an empty list.
		return null;
	}
	
}
