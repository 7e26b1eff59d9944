/*
 * An EMF operation that rewrites the logical address of every interface variable whose link
 * contains an old link from the given pairs. It saves when anything changed and records each
 * change as an old/new link pair for the caller.
 */
package com.dravera.pas.network.logic.pasconnectinterface;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Follows renamed objects of the project: each variable whose link holds a renamed object's old
 * link gets the address with the new one. The changed variables are kept as old and new links.
 */
public class RefactorPasconnectVariableOperation extends AbstractEMFOperation {

	private final PasconnectInterfaceController _controller;
	private final List<OldNewPair> _oldNewPairs;
	/**
	 * Filled by doExecute and read afterwards through getRefactoredPasconnectVars.
	 */
	private final Collection<OldNewPair> _refactored = new ArrayList<OldNewPair>();

	public RefactorPasconnectVariableOperation(PasconnectInterfaceController controller, List<OldNewPair> oldNewPairs) {
		super(controller.getEditingDomain(), "Refactor PASconnect variables"); //$NON-NLS-1$
		_controller = controller;
		_oldNewPairs = oldNewPairs;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Cleared on every run, so it holds only the last run's changes.
		_refactored.clear();
		for (PasconnectInterfaceVar var : _controller.getPasconnectInterfaceContainer().getVariables()) {
			Link oldLink = var.getLink();
			Link link = oldLink;
			// Pairs apply in list order, each on the result of the one before: with pairs A→B and
			// then B→C, a link containing A ends up containing C.
			for (OldNewPair pair : _oldNewPairs) {
				if (link.contains(pair.getOldLink())) {
					link = link.replace(pair.getOldLink(), pair.getNewLink());
				}
			}
			// Variables whose link no pair touched are left alone.
			if (!link.equals(oldLink)) {
				var.setLogicalAddress(link.toString());
				_refactored.add(new OldNewPair(oldLink, link));
			}
		}
		// When nothing changed, the interface is not saved.
		if (!_refactored.isEmpty()) {
			_controller.saveAll();
		}
		return Status.OK_STATUS;
	}

	/**
	 * @return the old and new links of the variables the last run changed
	 */
	public Collection<OldNewPair> getRefactoredPasconnectVars() {
		return _refactored;
	}
}
