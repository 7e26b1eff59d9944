/*
 * Decides whether the counterpart of a selected connection node can be shown in the mapping
 * editor. The test resolves the node's opposite link to an interface element, then asks
 * getOppositeViewer which tree sits on the other side of the node's selection, and finally checks
 * that this tree either has no filter active or still contains the element. getOppositeViewer
 * relies on getActiveEditor, so the answer depends on the workbench's active editor and on the
 * current selections in its viewers.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.tester;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.AgreeMappingEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.MappingCommonViewer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This property tester returns TRUE if the used {@link ConnectionNodeWrapper} has a valid
 * mapping counterpart <b>considering the active filters</b> in the mapping editor.
 */
public class IsOppositeLinkResolvablePropertyTester extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args, final Object expectedValue) {
    if (receiver instanceof ConnectionNodeWrapper) {
      final ConnectionNodeWrapper nodeWrapper = (ConnectionNodeWrapper) receiver;
      // Opposite links in the PASCONNECT domain are never followed and give false.
      if (!nodeWrapper.getOppositeLink().getDomain().equals(Link.Domain.PASCONNECT)) {
        // Resolving goes through the node's own project, so the same link can resolve differently
        // in another project.
        final IMInterface interfaceElement = LinkResolverService.getInstance()
          .resolve(nodeWrapper.getProject(), nodeWrapper.getOppositeLink()).getInterface();

        // An unresolvable link gives false before any editor or viewer is looked at.
        if (interfaceElement == null) {
          return false;
        }

        final MappingCommonViewer oppositeViewer = getOppositeViewer(nodeWrapper);

        // With no filter active, any existing opposite viewer is enough; with a filter on, the
        // element must still be shown in it.
        if (oppositeViewer != null &&
          (!oppositeViewer.isFilterActive() || oppositeViewer.exists(interfaceElement))) {
          return true;
        } else {
          return false;
        }
      }
    }
    return false;
  }

  /**
   * Get the logical opposite (in filtered state) of the given {@link ConnectionNodeWrapper}.
   * 
   * @param cnw
   *            the source node
   * @return the opposite {@link MappingCommonViewer}, or {@code null} if none is present or the cnw is not
   *         selected in one of the viewers
   */
  private MappingCommonViewer getOppositeViewer(final ConnectionNodeWrapper cnw) {
    // Returns null when there is no active mapping editor, when the node is not the first selected
    // element of any viewer that counts, or when the mapping type or safety type matches none of
    // the cases below.
    final BaseMapping mapping = cnw.getMapping();
    final MappingMultiPageEditor mappingEditor = getActiveEditor();

    // Without an active MappingMultiPageEditor there are no viewers to compare selections against.
    if (mappingEditor == null) {
      return null;
    }

    // Complete mappings use the two-tree page: a node selected on the left has its opposite on the
    // right, and the reverse.
    if (mapping instanceof Mapping) {
      CompleteMappingEditor cme = mappingEditor.getCompleteMappingEditor();
      MappingCommonViewer lhsTree = cme.getLHSMappingCommonViewer();
      MappingCommonViewer rhsTree = cme.getRHSMappingCommonViewer();

      IStructuredSelection lhsSelection = (IStructuredSelection) lhsTree.getSelection();
      IStructuredSelection rhsSelection = (IStructuredSelection) rhsTree.getSelection();

      // Only the first selected element counts; an empty selection gives null here, so the
      // comparison fails.
      if (cnw.equals(lhsSelection.getFirstElement())) {
        return rhsTree;
      } else if (cnw.equals(rhsSelection.getFirstElement())) {
        return lhsTree;
      } else {
        return null;
      }

    } else if (mapping instanceof AgreeMapping) {
      // Agree mappings use three trees: the failsafe and standard trees both face the agree tree.
      AgreeMappingEditor ame = mappingEditor.getAgreeMappingEditor();
      MappingCommonViewer fsTree = ame.getFailsafeCommonViewer();
      MappingCommonViewer stTree = ame.getStandardCommonViewer();
      MappingCommonViewer agreeTree = ame.getAgreeCommonViewer();

      IStructuredSelection fsSelection = (IStructuredSelection) fsTree.getSelection();
      IStructuredSelection stSelection = (IStructuredSelection) stTree.getSelection();
      IStructuredSelection agreeSelection = (IStructuredSelection) agreeTree.getSelection();

      // A node selected in either the failsafe or the standard tree has its counterpart in the
      // agree tree.
      if (cnw.equals(fsSelection.getFirstElement()) || cnw.equals(stSelection.getFirstElement())) {
        return agreeTree;
      } else if (cnw.equals(agreeSelection.getFirstElement())) {
        // From the agree tree the side is chosen by the safety type of the node's agree input:
        // SAFE gives the failsafe tree, STANDARD gives the standard tree, and any other value
        // gives null.
        IMInterface agreeInput = cnw.getAgreeInput();
        if (agreeInput.getSafetytype() == Safetytype.SAFE) {
          return fsTree;
        } else if (agreeInput.getSafetytype() == Safetytype.STANDARD) {
          return stTree;
        } else {
          return null;
        }
      } else {
        return null;
      }
    }
    // Mapping types other than Mapping and AgreeMapping, as well as a null mapping, have no
    // opposite viewer.
    return null;
  }

  /**
   * Goes from the workbench to its active window, active page and active editor, and returns null
   * if any of these is missing or the editor is not a MappingMultiPageEditor.
   */
  private MappingMultiPageEditor getActiveEditor() {
    MappingMultiPageEditor mappingEditor = null;

    // The active window can be null, for example when no workbench window has focus, so every step
    // is checked before it is used.
    final IWorkbenchWindow fWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    if (fWindow != null) {
      final IWorkbenchPage fPage = fWindow.getActivePage();
      if (fPage != null) {
        final IEditorPart editor = fPage.getActiveEditor();

        if (editor instanceof MappingMultiPageEditor) {
          mappingEditor = (MappingMultiPageEditor) editor;
        }
      }
    }
    return mappingEditor;
  }
}
