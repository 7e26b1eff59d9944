/*
 * Gives a DeploymentNode the editor icon and the deployment tree label. The icon is overlaid with
 * the project's worst error marker when the project exists and its Eclipse project is open. Other
 * elements get no image and null text.
 */
package com.dravera.pas.platform.deployment2.ui.projecttree;

import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.deployment2.ui.Messages;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class DeploymentNodeLabelProvider extends LabelProvider
		implements ILabelProvider
{

	@Override
	public Image getImage(Object element)
	{
		Image image = null;
		if (element instanceof DeploymentNode)
		{
			image = ImageUtils.getImageFromRegistry("/images//obj16/editor.png");
			DeploymentNode node = (DeploymentNode) element;

			// getProject does a fresh lookup by name, so this check and the marking call each
			// resolve the project again.
			if (node.getProject() != null
					&& node.getProject().getEclipseProject().isOpen())
			{
				image = ImageUtils.markImageWithWorstError(node.getProject(),
						image);
			}
		}
		return image;
	}

	@Override
	public String getText(Object element)
	{
		return element instanceof DeploymentNode ? Messages.Deployment_Editor_PROJECT_TREE_LABEL
				: null;
	}
}
