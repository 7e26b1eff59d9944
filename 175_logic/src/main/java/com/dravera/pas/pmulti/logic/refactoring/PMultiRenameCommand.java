/*
 * Renames one pmulti object inside a transaction and records every object it touched in a set
 * supplied by the caller. For input and output points, the point's interface is renamed together
 * with the wires that use it. For other blocks, the wires are found by the interfaces' old
 * addresses before the name changes, then rewritten with the new addresses. Any other object just
 * takes the new name.
 */
package com.dravera.pas.pmulti.logic.refactoring;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.UpdateBlockUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Renames a pmulti object in a write transaction. A block's wires on its page keep their ends: they
 * name the block's interfaces under the new name ("block.interface"); an input or output point's
 * interface takes the point's name.
 */
public class PMultiRenameCommand extends AbstractTransactionalCommand {

	private final PObject _object;

	private final String _newName;

	/**
	 * This command only adds to the set and never clears it; the caller reads it after the command
	 * runs.
	 */
	private final Set<EObject> _changed;

	/**
	 * @param changed collects the objects the rename changed
	 */
	public PMultiRenameCommand(TransactionalEditingDomain domain, PObject object, String newName, Set<EObject> changed) {
		// The label uses the name before the rename. No affected files are listed.
		super(domain, "Rename " + object.getName(), Collections.EMPTY_LIST); //$NON-NLS-1$
		_object = object;
		_newName = newName;
		_changed = changed;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// This branch is tested before the AbstractBlock one, so an object of both types takes
		// only this branch.
		if (_object instanceof AbstractLadderBlock) {
			for (BlockInterface blockInterface : pointInterfacesOf((AbstractLadderBlock) _object)) {
				// The interface's wires are updated first. A page returned here, when not null, is
				// recorded along with the interface.
				Page page = UpdateBlockUtils.updateInterfaceConnections(blockInterface, _newName);
				if (page != null) {
					_changed.add(page);
				}
				blockInterface.setName(_newName);
				_changed.add(blockInterface);
			}
		} else if (_object instanceof AbstractBlock) {
			AbstractBlock block = (AbstractBlock) _object;
			Page page = MultiModelUtils.getPageFromChild(block);
			// Wires must be collected while the block still has its old name. They are looked up
			// by the interface's address name, which includes the block name (e.g.
			// "Motor1.speed"), so after the rename they would no longer match. Each list is copied
			// so the wires found now are still in hand afterwards.
			Map<BlockInterface, List<Connection>> wires = new LinkedHashMap<BlockInterface, List<Connection>>();
			// A block on no page has no wires to keep; it is only renamed.
			if (page != null) {
				for (BlockInterface blockInterface : interfacesOf(block)) {
					wires.put(blockInterface, new ArrayList<Connection>(page.getConnectionsForInterface(
							blockInterface.getAddressName(), blockInterface instanceof InputInterface)));
				}
			}
			// This changes the address names that the loop below writes: for example,
			// "Motor1.speed" becomes "Pump1.speed" when the block becomes "Pump1".
			block.setName(_newName);
			for (Map.Entry<BlockInterface, List<Connection>> entry : wires.entrySet()) {
				String address = entry.getKey().getAddressName();
				for (Connection connection : entry.getValue()) {
					// An input interface is the right end of a wire and an output is the left end,
					// the same sides that were matched when the wires were found.
					if (entry.getKey() instanceof InputInterface) {
						connection.setRight(address);
					} else {
						connection.setLeft(address);
					}
					_changed.add(connection);
				}
			}
		}
		// Plain blocks were already renamed above. Ladder blocks and any non-block object take the
		// new name here.
		if (!(_object instanceof AbstractBlock) || _object instanceof AbstractLadderBlock) {
			_object.setName(_newName);
		}
		// The object itself is always recorded, even when nothing else changed.
		_changed.add(_object);
		return CommandResult.newOKCommandResult();
	}

	/**
	 * The interface of an input or output point (the point's own, not the copy its interface lists
	 * give).
	 */
	private static List<BlockInterface> pointInterfacesOf(AbstractLadderBlock point) {
		List<BlockInterface> interfaces = new ArrayList<BlockInterface>();
		// A point has at most one such interface: the output of an input point, or the input of an
		// output point. If it is missing, the list is empty and only the point is renamed.
		if (point instanceof InputMulti && ((InputMulti) point).getOutput() != null) {
			interfaces.add(((InputMulti) point).getOutput());
		} else if (point instanceof OutputMulti && ((OutputMulti) point).getInput() != null) {
			interfaces.add(((OutputMulti) point).getInput());
		}
		return interfaces;
	}

	private static List<BlockInterface> interfacesOf(AbstractBlock block) {
		List<BlockInterface> interfaces = new ArrayList<BlockInterface>();
		interfaces.addAll(block.getInputInterfaces());
		interfaces.addAll(block.getOutputInterfaces());
		return interfaces;
	}
}
