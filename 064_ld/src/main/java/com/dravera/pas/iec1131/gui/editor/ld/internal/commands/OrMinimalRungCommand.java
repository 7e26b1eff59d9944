/*
 * Specialises AbstractOrMinimalRungCommand for real ladder model nodes. The base class gets lists
 * of existing and new inputs and outputs, and this class supplies neighbour lookup and pin-0
 * wiring through LadderModelUtil.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.List;

public class OrMinimalRungCommand 
	extends AbstractOrMinimalRungCommand {

	public OrMinimalRungCommand(List<?> orThisInputs, List<?> orThisOutputs,
			List<?> newInputs, List<?> newOutputs) {

		super(orThisInputs, orThisOutputs, newInputs, newOutputs);
	}

	@Override
	protected List getOutputs(Object orThis) {
		return LadderModelUtil.getOutputNodes((INode)orThis);
	}

	@Override
	protected List getInputs(Object orThis) {
		return LadderModelUtil.getInputNodes((INode)orThis);
	}

	@Override
	protected void connectSourceToTarget(Object source, Object target, int index) {
		// Pin 0 on both nodes. The index is passed to connectWithIndexOut as given.
		LadderModelUtil.connectWithIndexOut((INode)source, 0, (INode)target, 0, index);
	}

	@Override
	protected void connectTargetToSource(Object target, Object source, int index) {
		// Mirror of the method above: connectWithIndexIn with the target first.
		LadderModelUtil.connectWithIndexIn((INode)target, 0, (INode)source, 0, index);
	}

	@Override
	protected boolean connectBack() {
		// Returns false here, while the preview variant returns true.
		return false;
	}
}
