/*
 * Compare action for pasconnect interfaces: when both sides are project-tree interface nodes, it
 * wraps a diff node for each side's project in a compare editor input. In a headless configuration
 * that input is returned directly. Otherwise, after the unsaved-changes prompt passes, it opens
 * the input in a compare editor or reuses an existing one. It then installs a selection provider
 * based on the left tree and returns null.
 */
package com.dravera.pas.network.gui.pasconnectinterface.diffviewer;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.gui.pasconnectinterface.projecttree.PasconnectInterfaceNode;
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

public class PasconnectInterfaceCompareAction implements ICompareAction {

  @Override
  public boolean canCompareWhenNoDifferences(Object left, Object right) {
    return false;
  }

  @Override
  public boolean isEnabled(Object left, Object right) {
    // Enabled only when both sides are project-tree interface nodes; any other pair, including
    // nulls, gives false.
    if (left instanceof PasconnectInterfaceNode && right instanceof PasconnectInterfaceNode) {
      return true;
    }
    return false;
  }
  
  @Override
  public CompareEditorInput run(CompareConfiguration config, Object left, Object right) {
    
    PasconnectInterfaceCompareEditorInput compareInput = null;
    
    if (left instanceof PasconnectInterfaceNode && right instanceof PasconnectInterfaceNode) {
      PasconnectInterfaceNode input1 = (PasconnectInterfaceNode) left;
      PasconnectInterfaceNode input2 = (PasconnectInterfaceNode) right;
  
      IPasProject leftProject = input1.getPasProject();
      IPasProject rightProject = input2.getPasProject();
  
      // Each side's diff node is labelled with its project name, a dot and the interface node
      // label, so project "A" gives "A." followed by that label.
      PasconnectInterfaceEditorDiffNode leftSnpInterfaceEditorDiffNode = createPasconnectEditorDiffNode(leftProject);
      PasconnectInterfaceEditorDiffNode rightSnpInterfaceEditorDiffNode = createPasconnectEditorDiffNode(rightProject);
  
  
      compareInput = new PasconnectInterfaceCompareEditorInput(config, leftSnpInterfaceEditorDiffNode, rightSnpInterfaceEditorDiffNode);
    }
    
    // Headless callers get the input back with no UI work; the interactive path below always
    // returns null.
    if (CompareActionRegistry.isHeadless(config)) {
      return compareInput;
    }
    
    // The dialog title is the project-compare editor title with its last 12 characters cut off.
    String dialogTitle = CompareMessages.ProjectCompare_EditorTitle.substring(0, CompareMessages.ProjectCompare_EditorTitle.length() - 12);
    if (EditorLinkUtil.forUnSavedChangesWarn(dialogTitle, CompareMessages.ProjectCompare_MESSAGE_UnsavedChanges)) {
      // The active part is remembered so that it can be activated again before the compare
      // editor's part.
      final IWorkbenchPart previousPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
      IReusableEditor oldEditor = compareInput.getMyCompareEditor();
      // If an editor already shows an equal input, it is reused and brought to the front instead
      // of opening a second one.
      if (oldEditor != null) {
        CompareUI.reuseCompareEditor(compareInput, oldEditor);
        oldEditor.getSite().getPage().activate(oldEditor);
      } else {
        CompareUI.openCompareEditor(compareInput);
      }
      // The left tree only exists after the editor has created its contents, so this check must
      // follow opening or reuse.
      if (compareInput.getMyCompareEditor() != null) {
        IEditorSite site = compareInput.getMyCompareEditor().getEditorSite();
        site.setSelectionProvider(new PasconnectInterfaceCompareSelectionProvider(compareInput.getLeftTreeViewer()));
        final IWorkbenchPage page = site.getPage();
        page.activate(previousPart);
        page.activate(site.getPart());
      }
    }
    
    return null;
  }
  
  private PasconnectInterfaceEditorDiffNode createPasconnectEditorDiffNode(IPasProject project) {
    return new PasconnectInterfaceEditorDiffNode(project.getName() + "." + PasconnectInterfaceMessages.PasconnectInterface_NodeLabel, project);
  }
}
