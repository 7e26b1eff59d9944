/*
 * Provides a context-menu delete entry that hands both enablement and execution to
 * DeleteSelectedDeploymentsHandler. aboutToShow sets the icon and label, and accepts a non-empty
 * selection only if every element is a Task, an IDeployment2 or a DetatchedDevice. run executes a
 * fresh handler and logs any ExecutionException instead of propagating it.
 */
package com.dravera.pas.platform.deployment2.internal.ui.actions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentViewerSectionPart;
import com.dravera.pas.platform.deployment2.internal.ui.handlers.DeleteSelectedDeploymentsHandler;
import com.dravera.pas.platform.deployment2.logic.DetatchedDevice;
import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.deployment2.ui.Messages;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class DeleteAction extends DeploymentAction {
	/**
	 * Protected so that DeleteDeploymentAction can reuse the same icon.
	 */
	protected static final ImageDescriptor IMAGE_DESCRIPTOR = ImageUtils
			.getImageDescriptorFromRegistry("/images//obj16/delete_obj.gif");

	/**
	 * 
	 * Constructor.
	 * 
	 * @param part
	 */
	public DeleteAction(DeploymentViewerSectionPart part) {
		super(part);

	}

	/** {@inheritDoc} */
	@Override
	public boolean isEnabled() {
		// A new handler is created on each call, so enablement follows the handler's own rules
		// rather than the type checks in aboutToShow.
		return new DeleteSelectedDeploymentsHandler().isEnabled();
	}

	/** {@inheritDoc} */
	@Override
	public boolean aboutToShow() {
		this.setImageDescriptor(IMAGE_DESCRIPTOR);
		this.setText(Messages.DeploymentEditor_Delete_Context_MENU_LABEL);

		IStructuredSelection selection = getStructuredSelection();
		// An empty selection hides the entry outright.
		if (selection.size() == 0)
			return false;
		// A single element of any other type hides the entry for the whole selection.
		for (Object o : getStructuredSelection().toArray()) {
			if (!(o instanceof Task) && !(o instanceof IDeployment2)
					&& !(o instanceof DetatchedDevice))
				return false;
		}
		return true;

	}

	@Override
	public void run() {
		try {
			// The handler is run with a null event.
			new DeleteSelectedDeploymentsHandler().execute(null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

}
