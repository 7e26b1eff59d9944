package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.AndDirection;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.List;

/**
 * Works on real model nodes and uses only the first input and output socket of each node.
 */
public class AndCommand extends AbstractAndCommand {

	public AndCommand(Object andThis, INode target, INode source,
			AndDirection direction) {
		super(andThis, target, source, direction);
	}

	@Override
	protected List getOutputs(Object andThis) {
		return LadderModelUtil.getOutputNodes((INode)andThis);		
	}

	@Override
	protected void disconnectAllOutputs(Object source) {
		((OutputSocket)((INode)source).getOutputSockets().get(0)).getInputs().clear();
	}

	@Override
	protected List getInputs(Object andThis) {
		return LadderModelUtil.getInputNodes((INode)andThis);
	}

	@Override
	protected void disconnectAllInputs(Object source) {
		((InputSocket)((INode)source).getInputSockets().get(0)).getOutputs().clear();
	}

	@Override
	protected void connectTargetToSource(Object target, Object source) {
		// Connects the target's socket 0 to the source's socket 0; the reverse direction is left
		// empty, so the link is made from one side only.
		LadderModelUtil.connectIn((INode)target, 0, (INode)source, 0);
	}

	@Override
	protected void connectSourceToTarget(Object source, Object target) {
	}

}
