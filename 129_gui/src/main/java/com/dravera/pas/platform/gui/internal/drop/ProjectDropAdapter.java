/*
 * Decides whether items dragged in the navigator may be dropped on an object of the active
 * project. validateDrop accepts only a local selection dropped on such an object. It rejects the
 * drop unless the selection is non-empty, can be pasted onto the target's type, is not aimed at
 * the first dragged item's own parent, and passes a feature expression checked by the
 * authentication service. Items from outside the active project are accepted outright; items
 * inside it also need the delete tester to pass. handleDrop does no work and returns null.
 */
package com.dravera.pas.platform.gui.internal.drop;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformCopyUtils;
import com.dravera.pas.platform.gui.internal.custom.testers.PlatformDeleteTester;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

/**
 * This class provides the logic for validating drops of items onto objects
 * of the active project in the PAS Explorer.
 *
 */
public class ProjectDropAdapter extends CommonDropAdapterAssistant {
	/**
	 * Created on the first call to getLogger.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ProjectDropAdapter.class);
		}
		return logger;
	}

	/**
	 * Checks whether the dragged items may be dropped on the given target.
	 * 
	 */
	public IStatus validateDrop(final Object target, final int operation,
			final TransferData transferType) {

		// The instanceof checks come before the cast in the third condition, so that cast runs
		// only for those two target types.
		if (LocalSelectionTransfer.getTransfer()
				.isSupportedType(transferType)
				&& (target instanceof PObjectImpl || target instanceof PBaseObjectImpl)
				&& PlatformLogicPlugin.getProjectManager()
						.isObjectInActiveProject((PObject) target)) {
			IStructuredSelection draggedSelection = (IStructuredSelection) LocalSelectionTransfer
					.getTransfer().getSelection();

			if (draggedSelection == null || draggedSelection.size() == 0) {
				return Status.CANCEL_STATUS;
			}
			// Only the first converted node is used below, for the parent and project-membership
			// checks.
			List<PBaseObject> selectedNodes = PlatformCopyUtils
					.getSelectedNodesForCopy(draggedSelection);

			PObject draggedPObject = (PObject) selectedNodes.get(0);

			PObject dropTarget = (PObject) target;
			if (!PlatformCopyUtils.canPasteSelection(
					selectedNodes, dropTarget.getObjectType())) {
				return Status.CANCEL_STATUS;
			}

			// Prevent drop on the dragged object's own parent
			if (isParent(dropTarget, draggedPObject)) {
				return Status.CANCEL_STATUS;
			}

			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
					.getPASService(IAuthenticationService.class);
			// A false result from this feature expression cancels the drop.
			boolean isEnable = authenticationService.evaluateFeatureExpression(
					dropTarget,
					"EDIT_FS_ST_PROJECT", false);
			if (!isEnable) {
				return Status.CANCEL_STATUS;
			}

			// Allow drop if the item is out of this project.
			if (!PlatformLogicPlugin.getProjectManager()
					.isObjectInActiveProject(draggedPObject)) {
				return Status.OK_STATUS;
			}

			// For items already in the active project, the drop is accepted only when the delete
			// tester accepts the same dragged selection; its other three arguments are null.
			PlatformDeleteTester validateDelete = new PlatformDeleteTester();
			if (validateDelete.test(draggedSelection, null, null, null)) {
				return Status.OK_STATUS;
			}
		}

		return Status.CANCEL_STATUS;
	}

	private boolean isParent(final Object target, final PObject draggedPObject) {
		// True if the target is the parent of the dragged object
		if (((PBaseObject) target).getId().equals(
				draggedPObject.getParent().getId())) {
			return true;
		}

		return false;
	}

	@Override
	public IStatus handleDrop(final CommonDropAdapter aDropAdapter,
			final DropTargetEvent aDropTargetEvent, final Object aTarget) {
		// Returns null after doing nothing with the drop.
		return null;
	}
}
