/*
 * Gives diff-viewer elements an icon and a label. It unwraps each element to its PAS object. A
 * DeploymentEditorDiffNode gets the editor image and the deployment project tree label. Any other
 * object gets no image and the default LabelProvider text.
 */
package com.dravera.pas.platform.deployment2.ui.diffViewer;

import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class DeploymentEditorDiffViewerLabelProvider extends LabelProvider {

	@Override
	public Image getImage(Object element) {
		// Elements must be ChecksummedObjectProvider instances here, although getText accepts any
		// IPasObjectProvider; anything else throws ClassCastException.
		element = ((ChecksummedObjectProvider) element).getPasObject();
		Image image = null;
		if(element instanceof DeploymentEditorDiffNode)
		{
			image = ImageUtils.getImageFromRegistry("/images//obj16/editor.png");
		}
		return image;
	}	
	
	@Override
	public String getText(Object element)
	{
		element = ((IPasObjectProvider) element).getPasObject();
		if(element instanceof DeploymentEditorDiffNode)
		{
			return Messages.Deployment_Editor_PROJECT_TREE_LABEL;
		}
		
		return super.getText(element);
	}

}
