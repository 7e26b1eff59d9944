/*
 * Renders deployable item nodes in the tree as an icon and a styled name. The icon is overlaid
 * with disabled or deployed marks plus any flag from ImageUtils. The name is greyed when the item
 * is disabled and gets a diamond when a deployment is set explicitly rather than inferred.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editor.deployableitems;

import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentStyledSCellLabelProvider;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;

public class DeployableItemsLabelProvider extends DeploymentStyledSCellLabelProvider{
	
	public DeployableItemsLabelProvider(StructuredViewer viewer, IPasProject pasProject) {
		super(viewer, pasProject);
	}
	
	@Override
	public Image getImage(Object element) {
		Image image = null;
		
		if(element instanceof DeployableItemNode) {
			
			// Elements that are not DeployableItemNodes get a null image and null text.
			int decorationFlags = 0;
			DeployableItemNode di = (DeployableItemNode) element;
			image = di.getImage();
			
			// 2 = disabled decoration, 1 = deployed decoration
			if(di.isDisabled()){
				// Disabled takes precedence, so an item that is both disabled and deployed gets
				// only flag 2, never 3.
				decorationFlags = decorationFlags | 2;
				
			}
			else if(di.isDeployed()) {
				decorationFlags = decorationFlags | 1;
			}
			
			// The ImageUtils flag is OR-ed in, so its bits combine with the disabled or deployed
			// bit.
			decorationFlags = decorationFlags | ImageUtils.getDecorationFlag(di.getPasProject(), di);
			
			// With no flags set, the node's own image is returned unmarked.
			if(decorationFlags != 0) {
				image = ImageUtils.markImage(image, decorationFlags);
			}	
		}
		
		return image;
	}

	@Override
	public StyledString getText(Object element) 
	{
		StyledString text = null;
		
		if(element instanceof DeployableItemNode) 
		{
			DeployableItemNode di = (DeployableItemNode) element;
			
			StyledString.Styler style = null;
			if(di.isDisabled())
			{
				style = _disabledStyler;
			}
			
			// A null styler leaves enabled items in the default style.
			text = new StyledString(di.getName(), style);
			
			// At most one diamond is appended. An explicit deployment is checked first; an
			// explicit disabled deployment counts only when there is no explicit deployment. An
			// item whose only deployments are inferred gets no diamond.
			if((di.getDeployment() != null) && 
					!di.isDeploymentInferred())
			{
				text.append(getDiamondSymbol());
			}
			
			else if((di.getDisabledDeployment() != null)
					&& !di.isDisabledInferred())
			{
				text.append(getDiamondSymbol());
			}
		}
		
		return text;
	}
	
}
