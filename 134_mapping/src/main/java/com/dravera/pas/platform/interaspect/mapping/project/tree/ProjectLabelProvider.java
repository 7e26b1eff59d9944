/*
 * Labels the project tree's node: a ProjectNodeWrapper gets its project's name as styled text and
 * one of two bundled icons, depending on whether its project is the active one. Each call looks
 * the wrapper's model up in the project manager to get the IPasProject. Other elements fall back
 * to the inherited image and get no styled text.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;

public class ProjectLabelProvider extends AbstractICMLabelProvider implements DelegatingStyledCellLabelProvider.IStyledLabelProvider {

	public Image getImage(Object element) {
		if(element instanceof ProjectNodeWrapper) {
			ProjectNodeWrapper projectNodeWrapper = (ProjectNodeWrapper)element;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(projectNodeWrapper.getProject());
			IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			// Active status is decided by equals between the looked-up project and the manager's
			// active project. The lookup is dereferenced directly, so the wrapper's model has to
			// be known to the project manager.
			if(pasProject.equals(activeProject)) {
				// Assert.isNotNull throws if the icon cannot be loaded, so a missing image fails
				// at once rather than giving a blank label.
				Assert.isNotNull(PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/Project.gif"));
			    return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/Project.gif");
			}else {
			    Assert.isNotNull(PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/InactiveProject.gif"));
				return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/InactiveProject.gif");			    
			}
		}
		return super.getImage(element);
	}
	
	@Override
	public StyledString getStyledText(Object element) {
		if(element instanceof ProjectNodeWrapper) 
		{
			ProjectNodeWrapper nodeWrapper = (ProjectNodeWrapper)element;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(nodeWrapper.getProject());
			return new StyledString(pasProject.getName());
		}
		// Elements that are not wrappers get null styled text.
		return null;
	}

}
