/*
 * Handles drag-and-drop of watched variables into the watch view's tree. validateDrop accepts a
 * drop only onto a watch list without an object type, or onto a variable inside such a list, and
 * only when that list's watch manager is not starting to watch and the transfer type is supported.
 * performDrop works out the destination list and insertion index from the drop target.
 * deriveDropAction then checks deployment and counts leaves to choose one of three outcomes:
 * ignore the drop, open AddVariableDialog, or move and add the variables directly. After a direct
 * drop, watching is synchronised and the added variables are selected.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.AddVariableDialog;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.IsDeployedLinkPredicate;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.visitors.LeafNodeCounter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;

public class WatchViewDropAdapter extends ViewerDropAdapter{
	/**
	 * Shared by every drop; deriveDropAction resets it before each count so totals from earlier
	 * drops are not carried over.
	 */
	private LeafNodeCounter _leafCounter;

	/**
	 * Instantiates a new watch view drop adapter.
	 *
	 * @param viewer
	 *            the viewer
	 */
	public WatchViewDropAdapter(TreeViewer viewer){
		super(viewer);
		// Turns off the adapter's visual insertion feedback while dragging over the tree.
		setFeedbackEnabled(false);

		_leafCounter = new LeafNodeCounter();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerDropAdapter#performDrop(java.lang.Object)
	 */
	@Override
	public boolean performDrop(Object data){
		boolean dropPerformed;
		// Only a List payload is handled; any other data makes the drop report false.
		if (data instanceof List){
			WatchList destinationList = null;
			// Dropping onto a list inserts at index 0, and dropping onto a variable inserts at
			// that variable's position in its parent list.
			int destIndex = 0;
			if (getCurrentTarget() instanceof WatchList){
				destinationList = (WatchList) getCurrentTarget();
			} else if (getCurrentTarget() instanceof WatchedVariable){
				PBaseObject parent = ((WatchedVariable) getCurrentTarget()).getParent();
				if (parent instanceof WatchList){
					destinationList = (WatchList) parent;
				}
				destIndex = destinationList.getVariables().indexOf(getCurrentTarget());
			}

			@SuppressWarnings("unchecked")
			List<WatchedVariable> variableRoots = (List<WatchedVariable>)data;

			// The destination list's project drives the deployment check in deriveDropAction.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(destinationList);
			DropVarsDerivedAction dropAction = deriveDropAction(variableRoots, pasProject);

			switch(dropAction){
			case SHOW_ADD_TO_VW_DIALOG:
				handleLaunchAddToVWDialog(variableRoots, destinationList);
				// The variables are not moved here, so the drop reports false even though the
				// dialog is opened.
				dropPerformed = false;
				break;
			case DO_NOTHING_AS_ALL_UNDEPLOYED:
				dropPerformed = false;
				break;
			default:
				handleProceedWithDrop(variableRoots, destinationList, destIndex);
				dropPerformed = true;
				break;
			}
		} else {
			dropPerformed = false;
		}
		return dropPerformed;
	}

	/**
	 * Each dropped variable that already belongs to the destination list is reordered in place.
	 * Any other variable is removed from its old list and then inserted. Drops onto a variable
	 * insert one at a time at destIndex, while drops onto a list are batched into a single logic
	 * call.
	 */
	private void handleProceedWithDrop(List<WatchedVariable> variableRoots, WatchList destinationList, int destIndex){
		List<WatchedVariable> addedVars = new ArrayList<WatchedVariable>();
		List<WatchedVariable> varsToAdd = new ArrayList<WatchedVariable>();
		for (WatchedVariable var : variableRoots){
			WatchList oldParent = (WatchList) var.getParent();
			// if drop the node to its original list, move the node inside the from position to the new position
			if (destinationList.equals(oldParent)){
				WatchViewController.getInstance().moveVariablesInSameList(var, destinationList, destIndex);
			} else {
				if (oldParent != null){
					// The variable is removed from its old list only if that list still holds it.
					if (oldParent.getVariables().contains(var)){
						WatchViewController.getInstance().removeVariableFromList(var, oldParent);
					}
				}

				if (getCurrentTarget() instanceof WatchedVariable){
					// Dropping onto a variable of a watch list: insert the source variable at the target's position
					addedVars.add(WatchViewController.getInstance().addVariable(var, destinationList, destIndex));
				} else if (getCurrentTarget() instanceof WatchList){
					// Dropping onto a watch list: collect the source variables and add them together below
					varsToAdd.add(var);
				}
			}
		}
		if (!varsToAdd.isEmpty()){
			VariableWatchLogicControl.getInstance().addVariablesToWatchList(destinationList, varsToAdd, destIndex); // Add all variables of list in one method call
			addedVars.addAll(varsToAdd);
		}

		// Synchronise watching if variables were added
		VariableWatchManager manager = WatchListFactory.getInstance().getVariableWatchManagerForList(destinationList.getId());
		if (manager != null && !addedVars.isEmpty()){
			manager.syncWatching();
		}

		// The parent of the first added variable is taken as the list in which to select all added
		// variables before focusing the view.
		if (!addedVars.isEmpty() && (addedVars.get(0).getParent() instanceof WatchList)){
			WatchViewController.getInstance().getView().selectVariable((WatchList) addedVars.get(0).getParent(), addedVars);
			WatchViewController.getInstance().getView().setFocus();
		}
	}

	private void handleLaunchAddToVWDialog(List<WatchedVariable> variableRoots, WatchList destinationList){
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(destinationList);

		// The dialog receives the variables' links rather than the variables themselves, together
		// with the list name and the project.
		List<Link> variableRootLinks = variableRoots.stream()
				.map(v->v.getLink()).collect(Collectors.toList());
		AddVariableDialog addToVWDialog = new AddVariableDialog(
				Display.getCurrent().getActiveShell(),
				destinationList.getListName(),
				pasProject,
				variableRootLinks);
		addToVWDialog.forceExcessVariablesBehaviour(true);
		addToVWDialog.open();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerDropAdapter#validateDrop(java.lang.Object, int, org.eclipse.swt.dnd.TransferData)
	 */
	@Override
	public boolean validateDrop(Object target, int op, TransferData type){
		// Both branches apply the same checks, to the list itself or to the variable's parent
		// list.
		if (target instanceof WatchList){
			WatchList watchList = (WatchList) target;
			if (watchList.getObjectType() == null){ // only lists without an object type accept drops
				// if dropping to the watch list while the watch list is starting to watch,
				// drop to the watch list is not allowed
				String watchListID = ((WatchList) target).getId();
				VariableWatchManager manager = WatchListFactory.getInstance().getVariableWatchManagerForList(watchListID);
				// Drops are refused while the list's manager is starting to watch.
				if (manager != null && manager.isInProcessToStartWatch())
					return false;
				// Either an instance transfer or an acceptable external transfer makes the drop
				// valid.
				boolean isValidToDrop = VariableInstanceTransfer.getInstance().isSupportedType(type) ||
						VariableExternalTransfer.getInstance().canDrop(type);
				return isValidToDrop;
			}
		} else if (target instanceof WatchedVariable){
			if ((((WatchedVariable) target).getParent() != null) && (((WatchedVariable) target).getParent() instanceof WatchList)){
				WatchList watchList = (WatchList) ((WatchedVariable) target).getParent();
				if (watchList.getObjectType() == null){ // only lists without an object type accept drops
					// if dropping to the watched variable while the parent watch list is starting to watch,
					// drop to the watch list is not allowed
					String watchListID = ((WatchList) ((WatchedVariable) target).getParent()).getId();
					VariableWatchManager manager = WatchListFactory.getInstance().getVariableWatchManagerForList(watchListID);
					if (manager != null && manager.isInProcessToStartWatch())
						return false;
					boolean isValidToDrop = VariableInstanceTransfer.getInstance().isSupportedType(type) ||
							VariableExternalTransfer.getInstance().canDrop(type);
					return isValidToDrop;
				}
			}
		}

		// Any other target, or a list that has an object type, is rejected.
		return false;
	}

	/**
	 * Returns DO_NOTHING_AS_ALL_UNDEPLOYED when no root's link is deployed. Otherwise it counts
	 * the leaves under all roots together. For example, three roots with 200 leaves each give 600,
	 * which is more than 500, so the dialog is shown. Exactly 500 leaves gives
	 * PROCEED_WITH_DROP_IN_LIST.
	 */
	private DropVarsDerivedAction deriveDropAction(List<WatchedVariable> variableRoots, IPasProject pasProject){
		Predicate<Link> isDeployedPredicate = new IsDeployedLinkPredicate(pasProject);

		boolean hasOneOrMoreDeployments = variableRoots.stream()
				.map(v->v.getLink())
				.anyMatch(isDeployedPredicate);

		if (!hasOneOrMoreDeployments){
			return DropVarsDerivedAction.DO_NOTHING_AS_ALL_UNDEPLOYED;
		}

		_leafCounter.reset();
		// The counter accumulates over every root, so the threshold applies to the whole drop and
		// not to each root separately.
		variableRoots.forEach(v->v.accept(_leafCounter));

		DropVarsDerivedAction action = (_leafCounter.getNumberLeafs() > 500L) ? DropVarsDerivedAction.SHOW_ADD_TO_VW_DIALOG :
			DropVarsDerivedAction.PROCEED_WITH_DROP_IN_LIST;

		return action;
	}


	/**
	 * The outcomes performDrop switches on; PROCEED_WITH_DROP_IN_LIST falls to the default branch.
	 */
	enum DropVarsDerivedAction{
		PROCEED_WITH_DROP_IN_LIST,
		SHOW_ADD_TO_VW_DIALOG,
		DO_NOTHING_AS_ALL_UNDEPLOYED
	}
}
