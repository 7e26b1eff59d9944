/*
 * Hides instance-tree nodes that lie off the paths of a list of target links, answering both the
 * JFace viewer filter and the platform tree filter through one method. A node with its own link is
 * judged against the targets by path prefix, in both directions, and then by whether one of its
 * children continues the path. A node without a link is either an array group, whose selected
 * element index is checked against the group's range, or a folder, kept according to whether the
 * targets include global variables and which link domains they belong to. The only state is the
 * link list given to the constructor, read on every call.
 */
package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIITFolderNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * ViewerFilter to implement the filtering of nodes that are not part of the
 * link path
 *
 */
public class LinkPathFilter extends ViewerFilter implements IPITFilter {

  /**
   * Target links whose paths stay visible; stored as given, so later changes to the caller's list
   * change the filtering.
   */
  private List<Link> _links;

  public LinkPathFilter(List<Link> links) {
    _links = links;
  }

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    // The viewer is not needed, so both filter interfaces give the same answer.
    return select(parentElement, element);
  }

  @Override
  public boolean select(Object parentElement, Object element) {
    if (element instanceof PlatformInstanceTreeNode) {

      PlatformInstanceTreeNode node = (PlatformInstanceTreeNode) element;
      Link nodeLink = node.getLink();

      // Nodes without a link of their own are group nodes: array groups or folders.
      if (nodeLink == null) {
        IVariableWatchService service =
            (IVariableWatchService) PASServicePlugin.getPASService(IVariableWatchService.class.getName());

        if (node instanceof IEC1131ArrayGroupTreeNode || service.isArrayGroupNode(node)) {
          for (Link link : _links) {
            if (link.isArrayElement() && node.getChildren() != null) {
              // The first child's link stands for any element of the group; with its tail removed
              // it is the array's own path, which the target must start with.
              Link arrayGroupElement = node.getChildren().get(0).getLink();

              if (link.startsWith(arrayGroupElement.removeTail())) {
                // The target is cut to as many path elements as the sample element has, which
                // leaves the target's element of this array; e.g. a 4-element sample and a
                // 6-element target give the target's first 4 elements. A target shorter than the
                // sample names the array itself, so the group stays.
                int numElements = arrayGroupElement.getElements().length;
                LinkBuilder lb = new LinkBuilder();
                Link[] targetElements = link.getElements();
                if (numElements > targetElements.length) {
                  return true;
                }
                for (int i = 0; i < numElements; i++) {
                  lb.add(targetElements[i]);
                }
                
                // Sentinels for nodes of neither kind: position -1 against range -2..-3 fails the
                // check below (-1 > -3), so such a group is hidden once a target matches.
                int position = -1;
                int lowerRange = -2;
                int upperRange = -3;
                
                if (node instanceof IEC1131ArrayGroupTreeNode) {
                  IEC1131ArrayGroupTreeNode arrElement = (IEC1131ArrayGroupTreeNode) node;
                  // For IEC array groups the index is flattened over the upper bounds read from
                  // the array's AST declaration before it is compared with the group's range.
                  ArrayList<BigInteger> uppers = DebugLogicUtilities.getArrayUpperRanges((TextNode) ((IITNode) arrElement.getNode()).getASTNode());
                  position = DebugLogicUtilities.getFlattenedPositionFromArrayIndices(lb.toLink(), uppers);
                  lowerRange = arrElement.getLowerRange();
                  upperRange= arrElement.getUpperRange();
                } else if (node.getNode() instanceof ArrayRangeWrapper) {
                  ArrayRangeWrapper arrElement = (ArrayRangeWrapper) node.getNode();
                  // For range wrappers the tail instance is parsed as the index itself; a
                  // non-numeric tail throws NumberFormatException.
                  position = Integer.parseInt(lb.toLink().getTail().getInstance());
                  lowerRange = arrElement.getLowerIndex();
                  upperRange = arrElement.getUpperIndex();
                }

                // The first matching target outside the range hides the group without checking the
                // remaining targets.
                if (position < lowerRange || position > upperRange) {
                  return false;
                }
              }
            }
          }
          // Groups that no target rules out stay visible, including when no target is an array
          // element.
          return true;
        } else {
          return filterFolderNodes(node, parentElement);
        }              
      }

      else if (checkLinkForFiltering(nodeLink, node)) {
        return false;
      }
    }

    // Elements that are not instance-tree nodes, and linked nodes that pass the path check, are
    // shown.
    return true;
  }

  private boolean filterFolderNodes(PlatformInstanceTreeNode element, Object parentElement) {
    String applicationFolderLabel = ResourceMessages.PAS_CONSTANT_Application;
    boolean foundGlobalLink = false;

    // Splits the targets: global-variable links only set the flag, all others add their domain.
    Set<Link.Domain> domain = new HashSet<>(2);
    for (Link link : _links) {
      if (LogicUtils.isLinkToGlobalVar(link)) {
        foundGlobalLink = true;
      } else {
        domain.add(link.getDomain());
      }
    }

    if (element instanceof GUIITFolderNode) {
      GUIITFolderNode folderNode = (GUIITFolderNode) element;

      // The application folder is hidden when every target is a global variable or there are no
      // targets.
      if (folderNode.getName().equals(applicationFolderLabel) && domain.isEmpty()) {
        return false;
      }

      String globalFolderLabel = ResourceMessages.GLOBAL_VARIABLES;
      // The global variables folder is hidden unless some target is a global variable.
      if (folderNode.getName().equals(globalFolderLabel) && !foundGlobalLink) {
        return false;
      }

      String iecProgrammingFolderLabel =
          com.dravera.pas.iec1131.model.internal.resources.ResourceMessages.POUS_FOLDER;

      // The POUs folder is hidden unless some non-global target is in the IEC1131 domain.
      if (folderNode.getName().equals(iecProgrammingFolderLabel) && !domain.contains(Link.Domain.IEC1131)) {
        return false;
      }
    } else if (parentElement instanceof GUIITFolderNode) {

      GUIITFolderNode parentFolderNode = (GUIITFolderNode) parentElement;

      // Non-folder nodes directly under the application folder are hidden unless some target is in
      // the MULTI domain.
      if (parentFolderNode.getName().equals(applicationFolderLabel) && !domain.contains(Link.Domain.MULTI)) {
        return false;
      }
    }

    return true;

  }

  /**
   * Helper-Method to judge whether the given Link is part of the path.
   * 
   * @param nodeLink
   *          to compare
   * @param pitnode
   *          the node the link belongs to
   * @return <code>true</code> if the node should be filtered out of the tree
   *         else <code>false</code>
   */
  private boolean checkLinkForFiltering(Link nodeLink, PlatformInstanceTreeNode pitnode) {
    // Returns true to hide. The first target related to the node by prefix in either direction
    // decides: a leaf is kept, and an inner node is kept only when one of its children is also on
    // that target's path.
    for (Link link : _links) {
      if (link.startsWith(nodeLink) || nodeLink.startsWith(link)) {

        if (pitnode.getChildren() == null || pitnode.getChildren().isEmpty()) {
          return false;
        }

        for (IPlatformInstanceTreeNode child : pitnode.getChildren()) {
          IVariableWatchService service =
              (IVariableWatchService) PASServicePlugin.getPASService(IVariableWatchService.class.getName());
          if (child instanceof IEC1131ArrayGroupTreeNode || service.isArrayGroupNode(child)) {
            if (child.getChildren() != null) {
              // An array-group child has no link, so its first element's link minus the tail
              // stands for the array; it matches when the target lies under the array or the
              // element lies under the target's parent.
              Link arrayGroupElement = child.getChildren().get(0).getLink();
              if (link.startsWith(arrayGroupElement.removeTail()) || (arrayGroupElement.startsWith(link.removeTail()))) {
                return false;
              }
            }
          } else if (link.startsWith(child.getLink()) || child.getLink().startsWith(link)) {
            return false;
          }
        }
        // A related target that no child continues hides the node, without trying the remaining
        // targets.
        return true;

      }
    }

    // No target shares a path with the node, so it is hidden.
    return true;
  }
}
