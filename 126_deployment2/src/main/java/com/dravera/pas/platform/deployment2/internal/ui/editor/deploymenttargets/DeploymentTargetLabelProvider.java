/*
 * Builds the icons and styled labels of the deployment targets tree. An icon starts from the
 * element's own image and is marked with the decoration flags of ImageUtils, plus an extra flag
 * for targets whose device is deleted. Texts depend on the element type: tasks show priority and
 * cycle time, detached devices a deleted suffix, deployed nodes a diamond when deployed
 * explicitly, and other targets their name.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editor.deploymenttargets;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentStyledSCellLabelProvider;
import com.dravera.pas.platform.deployment2.logic.DetatchedDevice;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;
import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;

public class DeploymentTargetLabelProvider extends DeploymentStyledSCellLabelProvider {

	public DeploymentTargetLabelProvider(StructuredViewer viewer, IPasProject pasProject) {
		super(viewer, pasProject);
	}

	@Override
	public Image getImage(Object element) {
		// An element that is not an IDeploymentEditorSelection keeps a null image, which is still
		// marked if a flag was set.
		Image img = null;
		int flag = 0;

		if (element instanceof IDeploymentEditorSelection) {
			img = ((IDeploymentEditorSelection) element).getImage();
			flag = flag | ImageUtils.getDecorationFlag(_pasProject, (IDeploymentEditorSelection) element);
		}
		// Tasks are left out of the deleted-device check, so only targets, resources and similar
		// elements get this extra mark.
		if (element instanceof IDeploymentEditorTargetSelection && !(element instanceof Task)) {
			// also add NOT READY indicator
			if (((IDeploymentEditorTargetSelection) element).getDevice().isDeleted()) {
				flag = flag | 0x20;
			}
		}

		// The image is passed through markImage only when at least one decoration applies;
		// otherwise the plain image is returned.
		if (flag != 0) {
			img = ImageUtils.markImage(img, flag);
		}

		return img;
	}

	@Override
	public StyledString getText(Object element) {

		StyledString styledString = null;

		// Task and DetatchedDevice are tested before the general target interface, so they get
		// their special labels even if they also implement it. Elements matching no branch get a
		// null label.
		if (element instanceof Task) {
			styledString = getTaskLabel((Task) element);
		} else if (element instanceof DetatchedDevice) {
			styledString = getDetatchedDeviceLabel((DetatchedDevice) element);
		}
		// display the explicitly deployed nodes with a diamond next to them
		else if (element instanceof DeployedNode) {
			DeployedNode dn = (DeployedNode) element;

			String nodeName = dn.getName();
			styledString = new StyledString(nodeName, null);
			if (dn.isExplicidlyDeployedNode()) {
				styledString.append(getDiamondSymbol());
			}
		} else if (element instanceof IDeploymentEditorTargetSelection) {
			// the target element
			String name = ((IDeploymentEditorTargetSelection) element).getName();
			styledString = new StyledString(name, null);
		}

		return styledString;
	}

	public StyledString getDetatchedDeviceLabel(DetatchedDevice device) {
		StyledString styledString = new StyledString(device.getName(), null);
		styledString.append(getPropertiesStyledString(Messages.DeploymentEditor_DEPLOYMENT_TARGET_DELETED_LABEL));
		return styledString;
	}

	public StyledString getTaskLabel(Task task) {
		StyledString styledString = new StyledString(task.getName(), null);
		// Example: a task with priority P and cycle time 10 gets its name plus the properties text
		// "P,10", using the localised priority name.
		styledString.append(getPropertiesStyledString(task.getTaskPriority().getLocalisedName() + "," + task.getCycleTime()));
		return styledString;
	}

}
