package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;

import java.util.Optional;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Hides POUs under the POUs folder that are library function blocks; every other element is shown.
 */
public class NotInstansiatedLibraryElementFilter extends ViewerFilter {

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    // Check if only elements of folder POUS should be filtered:
    if (parentElement instanceof IEC1131InstanceTreeNode) {
      String parentLabel = ((IEC1131InstanceTreeNode) parentElement).getLabel();

      // Only direct children of the POUs folder are filtered, matched by the localized folder
      // label.
      if (parentLabel != null && (parentLabel.equals(ResourceMessages.POUS_FOLDER))) {
        // from here on only items of the folder POUS will be touched.
        if (element instanceof IEC1131InstanceTreeNode) {
          Object nodeObj = ((IEC1131InstanceTreeNode) element).getNode();

          if (nodeObj instanceof ITNode) {
            ITNode node = (ITNode) nodeObj;
            TextNode astNode = (TextNode) node.getASTNode();

            // Get the AST controller of the AST tree the node belongs to:
            Optional<AstController> astCtrler =
                PITUtils.getAstControllerForStaleNode(astNode, (IEC1131InstanceTreeNode) element);

            // If no AST could be retrieved, show it and return true for it.
            if (!astCtrler.isPresent()) {
              // Without an AST controller library status cannot be decided, so the element stays
              // visible.
              return true;
            }

            // else show only POU's that are not library elements.

            // only functionblocks could be a library

            if (astNode instanceof AFunctionblockPou) {
              // Only function blocks are checked; other POU kinds are always shown.
              return !Utilities.isLibraryElement(astNode, astCtrler.get());
            }

          }
        }
      }
    }

    return true;
  }
}
