/*
 * Serves both the enable and the disable menu entry, chosen by the constructor flag. isEnabled
 * sorts the selected DeployableItemNodes into a disabled list and an enabled list, returning false
 * as soon as a node breaks a rule. run then passes the disabled list to include when enabling, or
 * the enabled list to exclude when disabling. The two lists are state shared by these methods, so
 * run acts on whatever the most recent isEnabled call left in them. aboutToShow decides visibility
 * from the selection's IDeploymentNodes on its own.
 */
package com.dravera.pas.platform.deployment2.internal.ui.actions;

import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditor;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentViewerSectionPart;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.deployment2.ui.Messages;

import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;

public class DisableEnableAction extends DeploymentAction {

	/** Icons for the menu entry */
	private static final ImageDescriptor ENABLED_IMAGE_DESCRIPTOR = ImageUtils
			.getImageDescriptorFromRegistry("/images//obj16/enable.jpg");
	private static final ImageDescriptor DISABLED_IMAGE_DESCRIPTOR = ImageUtils
			.getImageDescriptorFromRegistry("/images//obj16/disable.jpg");

	/**
	 * If it is an enable action.
	 */
	private boolean _isEnable;

	/**
	 * Both lists are filled only by isEnabled and cleared at its start, so nodes from an earlier
	 * selection don't carry over.
	 */
	private final ArrayList<DeployableItemNode> _enabledNodes;
	private final ArrayList<DeployableItemNode> _disabledNodes;

	/**
	 * 
	 * Constructor.
	 * 
	 * @param part
	 * @param isEnable
	 */
	public DisableEnableAction(DeploymentViewerSectionPart part,
			boolean isEnable) {
		super(part);
		this._isEnable = isEnable;

		_disabledNodes = new ArrayList<DeployableItemNode>();
		_enabledNodes = new ArrayList<DeployableItemNode>();
	}

	@Override
	public boolean isEnabled() {
		_disabledNodes.clear();
		_enabledNodes.clear();

		DeployableItemNode[] nodes = NodeUtils.getSelectedDeploymentNodes(
				getStructuredSelection(), DeployableItemNode.class);

		// A selection holding both a parent and its child is never enabled.
		if (NodeUtils.doesSelectionHaveParentAndChild(nodes))
			return false;

		for (int i = 0; i < nodes.length; i++) {

			DeployableItemNode node = nodes[i];
			if (!node.isDeployable()) {
				return false;
			}

			// A node without a deployment qualifies only if it is already disabled.
			if (node.getDeployment() == null && !node.isDisabled()) {
				return false;
			}

			// A node that is disabled only by inference can't be toggled here.
			if (node.isDisabled() && node.isDisabledInferred())
				return false;

			if (node.isDisabled()) {
				_disabledNodes.add(node);
			} else {
				_enabledNodes.add(node);
			}

		}

		// Example: a selection with one disabled and one enabled node enables both the enable and
		// the disable entry, given the OK edit policy.
		if ((!_disabledNodes.isEmpty() && _isEnable)
				|| (!_enabledNodes.isEmpty() && !_isEnable)) {
			if (getEditor().getEditPolicy() != DeploymentEditor.EditPolicy.OK)
				return false;
			return true;
		}

		return false;
	}

	@Override
	public boolean aboutToShow() {
		this.setImageDescriptor(_isEnable ? ENABLED_IMAGE_DESCRIPTOR
				: DISABLED_IMAGE_DESCRIPTOR);
		this.setText(_isEnable ? Messages.Enable_MENU : Messages.Disable_MENU);

		IDeploymentNode[] nodes = NodeUtils.getSelectedDeploymentNodes(
				getStructuredSelection(), IDeploymentNode.class);

		// The action is shown if a deployable node is found before any
		// deployed node in the selection.
		boolean atLeastOneDeployableFound = false;
		// The scan stops at the first DeployedNode or the first deployable node, so the order
		// [DeployedNode, deployable node] hides the entry.
		for (IDeploymentNode node : nodes) {
			if (node instanceof DeployedNode) {
				break;
			}
			if (node.isDeployable()) {
				atLeastOneDeployableFound = true;
				break;
			}
		}
		if (nodes.length <= 0 || !atLeastOneDeployableFound)
			return false;

		return true;
	}

	@Override
	public void run() {
		DeploymentController dc = DeploymentController
				.getInstance(getPasProject());
		if (_isEnable) {
			// Enabling acts on the nodes that are currently disabled, and disabling acts on those
			// currently enabled.
			dc.include(_disabledNodes);
		} else {
			dc.exclude(_enabledNodes);
		}
	}

}
