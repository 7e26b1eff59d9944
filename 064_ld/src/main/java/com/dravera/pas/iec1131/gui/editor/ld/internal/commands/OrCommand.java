/*
 * Specialises AbstractOrCommand for real ladder model nodes. It tells the base class how to read a
 * node's input and output neighbours, and how to wire two nodes, through LadderModelUtil.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.List;

public class OrCommand
	extends AbstractOrCommand {
	
	public OrCommand(INode orThisInput, INode orThisOutput, INode output, INode input) {
		super(orThisInput, orThisOutput, output, input);
	}

	@Override
	protected List getOutputs(Object orThis) {
		return LadderModelUtil.getOutputNodes((INode) orThis);
	}

	@Override
	protected List getInputs(Object orThis) {
		return LadderModelUtil.getInputNodes((INode) orThis);
	}

	@Override
	protected void connectSourceToTarget(Object source, Object target,
			int index) {
		
		// Always wires pin 0 of both nodes and passes the index through unchanged.
		LadderModelUtil.connectWithIndexOut((INode)source, 0, (INode)target, 0, index);
	}

	@Override
	protected void connectTargetToSource(Object target, Object source,
			int index) {
		
		// The same wiring as above, but through connectWithIndexIn with target first, so the
		// target side takes the index.
		LadderModelUtil.connectWithIndexIn((INode)target, 0, (INode)source, 0, index);
		
	}
	@Override
	protected boolean connectBack() {
		// Returns false here, while the preview variant over proxy sockets returns true.
		return false;
	}

	
}
