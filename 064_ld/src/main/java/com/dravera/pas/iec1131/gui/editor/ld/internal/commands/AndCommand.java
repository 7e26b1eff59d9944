/*
 * Performs an AND insertion on model nodes by implementing the base command's connection hooks on
 * each node's first input and output socket. Before the old output links are cleared, the place
 * each link held in the receiving input's list is saved, so that reconnecting can restore that
 * ordering.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.AndDirection;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndCommand extends AbstractAndCommand {

	/** The place the disconnected output had among the inputs of each node it fed (an OR join). */
	private final Map<InputSocket, Integer> _positions = new HashMap<InputSocket, Integer>();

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
		OutputSocket output = ((INode)source).getOutputSockets().get(0);
		for (InputSocket input : output.getInputs()) {
			// Example: if an input's outputs read [A, X, B] and X is the output being cleared, the
			// value 1 is saved for that input.
			_positions.put(input, input.getOutputs().indexOf(output));
		}
		output.getInputs().clear();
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
		LadderModelUtil.connectIn((INode)target, 0, (INode)source, 0);
		// the new element takes the place of the one it follows, as the rung's figures show it
		InputSocket input = ((INode)target).getInputSockets().get(0);
		// Removing the entry means each saved place is used at most once. After connecting, [A, B,
		// N] becomes [A, N, B] because the last entry is moved to place 1. A target with no saved
		// place keeps its link at the end.
		Integer position = _positions.remove(input);
		if (position != null) {
			input.getOutputs().move(position, input.getOutputs().size() - 1);
		}
	}

	@Override
	protected void connectSourceToTarget(Object source, Object target) {
	}

}
