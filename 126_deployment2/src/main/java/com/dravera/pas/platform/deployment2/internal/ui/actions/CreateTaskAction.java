/*
 * Adds a new default task to the device of a selected PLC resource through the context menu.
 * aboutToShow sets the label and icon, and reports whether the single selected element is a
 * PLCResource. isEnabled also requires the editor's edit policy to be OK and the resource's device
 * not to be deleted. run asks the project's DeploymentController for a default task, adds it and
 * highlights it in the editor page.
 */
package com.dravera.pas.platform.deployment2.internal.ui.actions;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditor;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentViewerSectionPart;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.deployment2.ui.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class CreateTaskAction extends DeploymentAction {

	public CreateTaskAction(DeploymentViewerSectionPart part) {
		super(part);
	}

	protected static final ImageDescriptor IMAGE_DESCRIPTOR = ImageUtils
			.getImageDescriptorFromRegistry("/images//obj16/new_task.gif");

	/** {@inheritDoc} */
	@Override
	public boolean aboutToShow() {
		setText(Messages.Create_Task_MENU);
		setImageDescriptor(IMAGE_DESCRIPTOR);
		// getSingleSelection returns null unless exactly one element is selected, and null fails
		// instanceof, so a multi-selection hides the entry.
		return getSingleSelection() instanceof PLCResource;
	}

	/** {@inheritDoc} */
	public boolean isEnabled() {
		// The cast assumes the single selection is a PLCResource, which is what aboutToShow
		// checks.
		if (getEditor().getEditPolicy() != DeploymentEditor.EditPolicy.OK || ((PLCResource) getSingleSelection()).getDevice().isDeleted())
			return false;
		return true;
	}

	@Override
	public void run() {
		// The editor and controller come from the active deployment editor, not from this action's
		// part.
		DeploymentEditor editor = DeploymentEditor.getActiveDeploymentEditor();
		DeploymentController dc = DeploymentController.getInstance(editor.getPasProject());
		IStructuredSelection selection = editor.getStructuredSelection();
		if (selection != null && !selection.isEmpty()) {
			if (selection.getFirstElement() instanceof PLCResource) {
				PLCResource res = ((PLCResource) selection.getFirstElement());
				String deviceName = res.getDevice().getName();
				// The device name and the resource's isFS flag are the only inputs the controller
				// gets to build the task.
				Task newTask = dc.generateNewDefaultTask(deviceName, res.isFS());
				dc.addTask(newTask);
				getEditor().getPage().highlightObject(newTask, null);
			}
		}
	}

}
