/*
 * Switches a matching divergent/convergent pair between alternative and parallel branching, and
 * reports what to select before and after. execute starts from the chosen node, looks up its
 * partner, gives both nodes the same new type so the pair stays consistent, and records the
 * partner and then the chosen node for post-selection. getObjectForPostSelection depends on that
 * list, so it is meaningful only after execute has run.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.BranchType;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;

import org.eclipse.gef.commands.Command;

public class ChangeDivergentConvergentTypeCommand extends Command implements IWithObjectsForSelection {
	private IWithMultipleConnections _selectedNode;

	private Collection<Object> _postSelectNodes;

	public ChangeDivergentConvergentTypeCommand(Object modelObject) {
		// The constructor casts at once, so a model object that is not an IWithMultipleConnections
		// fails here rather than in execute.
		_selectedNode = (IWithMultipleConnections) modelObject;
	}

	@Override
	public void execute() {
		Divergent divergent = null;
		Convergent convergent = null;
		// A new list is made on every execute, so running the command again does not pile up
		// earlier selections.
		_postSelectNodes = new ArrayList<>();
		if (_selectedNode instanceof Divergent) {
			divergent = (Divergent) _selectedNode;
			convergent = SfcModelUtil.getCorrespondingConvergent(divergent);
			_postSelectNodes.add(convergent);
		} else if (_selectedNode instanceof Convergent) {
			convergent = (Convergent) _selectedNode;
			divergent = SfcModelUtil.getCorrespondingDivergent(convergent);
			_postSelectNodes.add(divergent);
		}
		// Only the divergent's current type decides the change: an ALTERNATIVE pair becomes
		// PARALLEL, and any other value makes both ALTERNATIVE.
		if (divergent.getBranchType() == BranchType.ALTERNATIVE) {
			divergent.setBranchType(BranchType.PARALLEL);
			convergent.setBranchType(BranchType.PARALLEL);
		} else {
			divergent.setBranchType(BranchType.ALTERNATIVE);
			convergent.setBranchType(BranchType.ALTERNATIVE);
		}
		_postSelectNodes.add(_selectedNode);
	}

	@Override
	public Optional<Object> getObjectForPostSelection() {
		// The whole collection is wrapped as a single selection object, which holds both the
		// partner and the chosen node.
		return Optional.of(_postSelectNodes);
	}

	@Override
	public Optional<Object> getObjectForPreSelection() {
		return Optional.of(_selectedNode);
	}

}
