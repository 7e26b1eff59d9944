/*
 * Supplies tree icons and texts for elements that wrap a PAS object behind IPasObjectProvider.
 * Both methods unwrap first: a ProjectDiffNode gets the user icon and its own toString, and
 * anything else gets the LabelProvider defaults.
 */
package com.dravera.pas.platform.usermanagement.gui.project.tree;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.usermanagement.gui.diff.viewer.ProjectDiffNode;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class UserManagementLabelProvider extends LabelProvider {

	@Override
	public Image getImage(Object element) {

		// Any element that does not implement IPasObjectProvider throws ClassCastException here.
		IPasObjectProvider objectProvider = (IPasObjectProvider) element;
		element = objectProvider.getPasObject();
		if(element instanceof ProjectDiffNode) {			
			return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/UserIcon.png");
		}else {
			return super.getImage(element);
		}
	}
	
	
	@Override
	public String getText(Object element) {

		IPasObjectProvider objectProvider = (IPasObjectProvider) element;
		element = objectProvider.getPasObject();
		if(element instanceof ProjectDiffNode) {			
			return element.toString();
		}else {
			return super.getText(element);
		}
	}
}
