/*
 * Supplies children to a JFace tree viewer, hanging a registered safety card project under a PMC
 * or motion device node. getChildren and hasChildren both resolve a PMC to its motion project
 * through MotionProjectManager and then ask SafetyCardProjectManager for the safety card project
 * registered for it. For motion devices, and in hasChildren also network nodes, the PMC is taken
 * from the tree's current selection rather than from the element itself. getParent maps a safety
 * card project back to its motion project, and getElements gives no root elements.
 */
package com.dravera.pas.motion.safetycard.common.gui.projecttree;

import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.model.PMC;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class SafetyCardProjectTreeNodeContentProvider implements ITreeContentProvider {

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput,
			Object newInput) {
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return null;
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		Object[] children = null;
		if (parentElement instanceof PMC) {
			PMC pmc = (PMC) parentElement;
			SafetyCardProject prj = 
				SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(
						MotionProjectManager.getInstance().getProject(pmc));
			
			// The array has one entry and is only created when a safety card project is
			// registered for the PMC.
			if (prj != null) {
				children = new SafetyCardProject[] {prj};
			}
		} else if(parentElement instanceof MotionDevice) {
			// The PMC comes from whatever is selected in the tree, not from parentElement, so the
			// child returned depends on the selection at the time the viewer asks.
			PMC pmcOfSelectedTreeItem = ProjectManagerTreeUtils.getPMCOfSelectedTreeItem();
			if (pmcOfSelectedTreeItem != null) {
				SafetyCardProject prj = 
					SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(
							MotionProjectManager.getMotionProject(pmcOfSelectedTreeItem));
				if (prj != null) {
					children = new SafetyCardProject[] {prj};
				}
			}
		}
		// Null when the parent is neither a PMC nor a motion device, no PMC is selected, or a PMC
		// has no registered safety card project.
		return children;
	}

	@Override
	public Object getParent(Object element) {
		Object parent = null;
		if (element instanceof SafetyCardProject) {
			// The parent reported is the motion project, not the PMC or device the project was
			// listed under; any other element type gets null.
			parent = ((SafetyCardProject)element).getMotionProject();
			}
		return parent;
	}

	@Override
	public boolean hasChildren(Object element) {
		boolean result = false;

		if (element instanceof PMC) {
			result = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(
					MotionProjectManager.getInstance().getProject(((PMC)element))) != null;
		} else if (element instanceof MotionDevice || (element instanceof NetworkNode)) {
			// Network nodes are treated like motion devices here, again using the PMC of the
			// current tree selection.
			PMC pmcOfSelectedTreeItem = ProjectManagerTreeUtils.getPMCOfSelectedTreeItem();
			result = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(
					MotionProjectManager.getInstance().getProject(pmcOfSelectedTreeItem)) != null ;
		}
		else if(element instanceof SafetyCardProject){
			SafetyCardProject scp = (SafetyCardProject)element;
			// A safety card project counts as expandable only when hasData is true.
			result = scp.hasData();
		}
		
		return result;
	}
}
