/*
 * Provides the compare action for deployment configurations: it decides which pairs of selected
 * objects it accepts and turns them into a DeploymentCompareEditorInput. Project-tree nodes are
 * first wrapped into diff nodes, so both accepted cases produce the same kind of input. In
 * headless mode that input is handed back to the caller. Otherwise, once the unsaved-changes check
 * passes, the action opens a compare editor or reuses one already showing the same pair, binds a
 * selection provider to the left tree and moves focus to the editor.
 */
package com.dravera.pas.platform.deployment2.ui.diffViewer;

import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.deployment2.ui.projecttree.DeploymentNode;
import com.dravera.pas.platform.gui.compare.CompareMessages;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.actions.ICompareAction;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class DeploymentCompareAction implements ICompareAction {

	@Override
	public boolean isEnabled(Object left, Object right) {
		if(left instanceof DeploymentEditorDiffNode) {
			return true;
		}
		if(right instanceof DeploymentEditorDiffNode) {
			return true;
		}
		if(left instanceof DeploymentNode && right instanceof DeploymentNode) {
			return true;
		}
		return false;
	}

	@Override
	public CompareEditorInput run(CompareConfiguration config, Object left, Object right) {
		DeploymentCompareEditorInput compareInput = null;
		
		// A mixed pair, such as one diff node and one other object, matches neither branch and
		// leaves compareInput null, in which case no editor is opened.
		if(left instanceof DeploymentEditorDiffNode && right instanceof DeploymentEditorDiffNode) {
			compareInput = new DeploymentCompareEditorInput(config, (DeploymentEditorDiffNode)left, (DeploymentEditorDiffNode)right);
		} else if(left instanceof DeploymentNode && right instanceof DeploymentNode) {
			// Each project is wrapped in a diff node labelled with the project name, ".", and the
			// project tree label.
			IPasProject leftProject = ((DeploymentNode)left).getProject();
			IPasProject rightProject = ((DeploymentNode)right).getProject();
			DeploymentEditorDiffNode leftDeploymentEditorDiffNode = new DeploymentEditorDiffNode(leftProject.getName() + "." + Messages.Deployment_Editor_PROJECT_TREE_LABEL, leftProject);
			DeploymentEditorDiffNode rightDeploymentEditorDiffNode= new DeploymentEditorDiffNode(rightProject.getName() + "." + Messages.Deployment_Editor_PROJECT_TREE_LABEL, rightProject);
			compareInput = new DeploymentCompareEditorInput(config, leftDeploymentEditorDiffNode, rightDeploymentEditorDiffNode);
		}
		
		// In headless mode the input is returned as built, possibly null, and no editor is
		// touched; on every other path the method returns null.
		if(CompareActionRegistry.isHeadless(config)){
			return compareInput;
		}		
		if(compareInput == null) {
			return null;
		}
		
		// The editor is opened only when forUnSavedChangesWarn returns true; its first argument is
		// ProjectCompare_EditorTitle with its last 12 characters removed.
		if(EditorLinkUtil.forUnSavedChangesWarn(CompareMessages.ProjectCompare_EditorTitle.substring(0, CompareMessages.ProjectCompare_EditorTitle.length() - 12), CompareMessages.ProjectCompare_MESSAGE_UnsavedChanges)) {
			// The active part is captured before any editor is opened, because opening or reusing
			// the compare editor changes which part is active.
			IWorkbenchPart previousPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();  
			
			// getMyCompareEditor finds an open editor whose input equals this one by its
			// project-name key, so comparing the same pair again reloads that editor rather than
			// opening a second one.
			IReusableEditor oldEditor = compareInput.getMyCompareEditor();
			if(oldEditor != null) {
				// Reuse existing editor
				CompareUI.reuseCompareEditor(compareInput, oldEditor);
				oldEditor.getSite().getPage().activate(oldEditor);
			} else {
				// Create a new editor
				CompareUI.openCompareEditor(compareInput);
			}	
			
			if(compareInput.getMyCompareEditor() != null) {
				IEditorSite site = compareInput.getMyCompareEditor().getEditorSite();
				// The workbench selection of the compare editor is taken from the left tree
				// viewer.
				site.setSelectionProvider(new DeploymentCompareSelectionProvider(compareInput.getLeftTreeViewer()));
				IWorkbenchPage page = site.getPage();
				page.activate(previousPart); // first restore focus to the other viewer (view or editor).
				// The compare editor is activated last, so it ends up as the active part.
				page.activate(site.getPart());
			}
		}
		return null;
	}

	@Override
	public boolean canCompareWhenNoDifferences(Object left, Object right) {
		// Returns false for every pair.
		return false;
	}

}
