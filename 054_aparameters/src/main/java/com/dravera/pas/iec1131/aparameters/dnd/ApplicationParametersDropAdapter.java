/*
 * Accepts drops onto the application parameters tree from two sources: parameters moved within the
 * tree and instance tree nodes dragged in. Both validateDrop and performDrop classify the
 * workbench's current "selection" variable with getDragElementsType rather than inspecting the
 * dropped data. Moves go to the project's controller with a destination worked out by
 * deriveTargetContainer, while instance tree drops run the add-from-instance-tree command with the
 * target group name as its parameter. Validation also needs an active project, one of the two
 * supported transfer types and the edit feature permission.
 */
package com.dravera.pas.iec1131.aparameters.dnd;

import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.IParameterContainer;
import com.dravera.pas.iec1131.aparameters.predicates.IEC1131ITNodeExistsPredicate;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.treeview.InstanceTreeViewNodeTransfer;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.services.IEvaluationService;

/**
 * Handles drop of application parameters and instance tree nodes in the
 * Application Parameters tree.
 */
public class ApplicationParametersDropAdapter extends ViewerDropAdapter {

	private final IPasProject _pasProject;
	private final ApplicationParameterNodeTransfer _apNodeTransfer;

	/**
	 * Creates a drop adapter for the Application Parameters tree.
	 *
	 */
	public ApplicationParametersDropAdapter(TreeViewer viewer, IPasProject pasProject,
			ApplicationParameterNodeTransfer apNodeTransfer) {

		super(viewer);
		_pasProject = pasProject;
		_apNodeTransfer = apNodeTransfer;

		// Turns off the before/after insertion feedback, so the tree marks only the item under the
		// cursor as the target.
		setFeedbackEnabled(false);
	}

	@Override
	public boolean performDrop(Object data) {

		final ICommandService commandService = (ICommandService) PlatformUI.getWorkbench()
				.getService(ICommandService.class);
		final IEvaluationService evaluationService = (IEvaluationService) PlatformUI.getWorkbench()
				.getService(IEvaluationService.class);

		// The dragged elements come from the workbench selection; a selection that is not
		// structured is treated as empty.
		Object variable = evaluationService.getCurrentState().getVariable("selection");
		IStructuredSelection selection = variable instanceof IStructuredSelection //
				? (IStructuredSelection) variable
				: StructuredSelection.EMPTY;

		// An empty selection falls into the INSTANCE_TREE_NODES branch, because
		// getDragElementsType only picks APPLICATION_PARAMETERS when a parameter or group is
		// present.
		switch (getDragElementsType(selection)) {
		case APPLICATION_PARAMETERS:

			APController apController = APModelPlugin.getDefault().getAPController(_pasProject);

			// Derive target container from target element (or, if null,
			// from project root)
			IParameterContainer targetContainer = deriveTargetContainer(getCurrentTarget());

			// Groups can steer the choice of this branch but are filtered out here, so only
			// parameters are passed to the move.
			Collection<ApplicationParameter> parameters = (Collection<ApplicationParameter>) selection.toList().stream()
					.filter(p -> (p instanceof ApplicationParameter)).map(p -> (ApplicationParameter) p)
					.collect(Collectors.toList());
			apController.moveApplicationParameters(parameters, targetContainer);

			return true;

		case INSTANCE_TREE_NODES:

			Command command = commandService.getCommand("com.dravera.pas.iec1131.application.parameters.addFromInstanceTree");

			// Derive target container from target element (or, if null,
			// from project root)
			targetContainer = deriveTargetContainer(getCurrentTarget());

			// Stays null when the destination is the root container, and that null is passed on as
			// the group name parameter.
			String targetGroupName = null;
			if (targetContainer instanceof APGroup) {
				targetGroupName = ((APGroup) targetContainer).getName();
			}

			Map<String, String> commandParameterMap = Collections
					.singletonMap("com.dravera.pas.iec1131.aparameters.targetGroupParameter", targetGroupName);
			// The viewer control is the trigger and the current evaluation state the application
			// context, so the command handler sees the same selection used here.
			ExecutionEvent executionEvent = new ExecutionEvent(command, commandParameterMap, getViewer().getControl(),
					evaluationService.getCurrentState());

			try {
				// executeWithChecks throws when the command is undefined, disabled or unhandled;
				// the exception is logged and the method falls through to return false.
				command.executeWithChecks(executionEvent);
				return true;
			} catch (ExecutionException | NotDefinedException | NotEnabledException | NotHandledException e) {

				ExceptionLogger.logException(e);
			}
			break;
		}
		return false;
	}

	/**
	 * Given a target (which may be null signifying the project root node), derive
	 * the target container for the move operation
	 */
	private IParameterContainer deriveTargetContainer(Object target) {

		// Starts from the model root and narrows it: a group target is used directly, a parameter
		// target yields its parent container. For example, dropping on a parameter inside group G
		// gives G, while dropping on empty space (null) gives the root.
		APController apController = APModelPlugin.getDefault().getAPController(_pasProject);
		IParameterContainer targetContainer = apController.getModelRootContainer();
		if (target instanceof APGroup) {
			targetContainer = (APGroup) target;
		} else if (target instanceof ApplicationParameter) {
			// A parent that is not an IParameterContainer leaves the root as the destination.
			EObject container = ((ApplicationParameter) target).eContainer();
			if (container instanceof IParameterContainer) {
				targetContainer = (IParameterContainer) container;
			}
		}
		return targetContainer;
	}

	private DragElementsType getDragElementsType(IStructuredSelection selection) {

		// One parameter or group anywhere in the selection makes the whole drag a move, even if
		// instance tree nodes are mixed in.
		final boolean containsAPElements = selection.toList().stream()
				.anyMatch(e -> (e instanceof ApplicationParameter) || (e instanceof APGroup));
		return containsAPElements //
				? DragElementsType.APPLICATION_PARAMETERS
				: DragElementsType.INSTANCE_TREE_NODES;
	}

	@Override
	public boolean validateDrop(Object target, int operation, TransferData transferType) {

		boolean isValid = false;
		// The cheap project and transfer checks run before the permission lookup and selection
		// read.
		if (_pasProject.isActive() && isSupportedTransferType(transferType)) {
			final IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
					.getPASService(IAuthenticationService.class);
			if (authenticationService.evaluateFeatureExpression(_pasProject, "EDIT_FS_ST_PROJECT", false)) {

				// Get the selection
				IEvaluationService evaluationService = (IEvaluationService) PlatformUI.getWorkbench()
						.getService(IEvaluationService.class);
				Object currentSelection = evaluationService.getCurrentState()
						.getVariable("selection");
				IStructuredSelection selection = currentSelection instanceof IStructuredSelection //
						? (IStructuredSelection) currentSelection
						: StructuredSelection.EMPTY;

				switch (getDragElementsType(selection)) {
				case APPLICATION_PARAMETERS:

					// Only allow drop if parameters are from different source
					boolean allParametersHaveSameSource;

					// are the parent containers all the same?
					Set<EObject> sourceContainers = (Set<EObject>) selection.toList().stream()
							.filter(e -> e instanceof ApplicationParameter)
							.map(e -> ((ApplicationParameter) e).eContainer()).collect(Collectors.toSet());

					// are the source and target containers different?
					IParameterContainer targetContainer = deriveTargetContainer(target);
					// Only rejects the case where every selected parameter sits in one container
					// that is also the destination: two parameters in group A dropped on A are
					// refused, parameters from A and B dropped on A are allowed. A selection of
					// groups only gives an empty set, so it is allowed.
					boolean allParametersHaveSameSourceAndTarget = (sourceContainers.size() == 1)
							&& sourceContainers.iterator().next().equals(targetContainer);

					allParametersHaveSameSource = !allParametersHaveSameSourceAndTarget;

					isValid = allParametersHaveSameSource;
					break;
				case INSTANCE_TREE_NODES:

					final Predicate<IEC1131InstanceTreeNode> nodeExistsPredicate = new IEC1131ITNodeExistsPredicate();
					// Array group nodes are excluded, and the drop is valid if at least one
					// remaining instance tree node passes the exists predicate.
					isValid = selection.toList().stream()
							.filter(e -> (e instanceof IEC1131InstanceTreeNode)
									&& (!(e instanceof IEC1131ArrayGroupTreeNode)))
							.map(e -> (IEC1131InstanceTreeNode) e).anyMatch(nodeExistsPredicate);
					break;
				}
			}
		}
		return isValid;
	}

	private boolean isSupportedTransferType(TransferData transferType) {
		// Either format is accepted, matching the two kinds of drag that performDrop handles.
		return (_apNodeTransfer.isSupportedType(transferType))
				|| (InstanceTreeViewNodeTransfer.getInstance().isSupportedType(transferType));
	}

	private enum DragElementsType {
		APPLICATION_PARAMETERS, INSTANCE_TREE_NODES
	}
}
