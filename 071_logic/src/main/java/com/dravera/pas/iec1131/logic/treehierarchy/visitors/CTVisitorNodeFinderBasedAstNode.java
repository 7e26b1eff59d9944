package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131CallsTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.HashSet;

/*
 * Based on the node-of-interest and other input parameters remembered internally, this processor is used to search for a
 * specific node. The node found will be remembered for future usage and can be retrieved by public getter method.
 */
public class CTVisitorNodeFinderBasedAstNode extends PlatformInstanceTreeVisitor {
  // -------------------------------------------------------------------------

  private PElem _nodeOfInterest;
  /**
   * Stays null until the first match, so callers must treat null as "nothing found".
   */
  private HashSet<IPlatformInstanceTreeNode> _foundNodeList = null;
  private boolean _stopAtFirstOcuurance = false;

  // -------------------------------------------------------------------------------

  public CTVisitorNodeFinderBasedAstNode (PElem node, boolean stopValue) {
    _nodeOfInterest= node;
    _stopAtFirstOcuurance= stopValue;
  }
  // ------------------------------------------------------------------------------

  @Override
  public void reset () {
    super.reset ();
    if (_foundNodeList != null) {
      _foundNodeList.clear ();
    }
  }

// ------------------------------------------------------------------------------

  public void setNodeOfInterest (PElem node) {
    _nodeOfInterest= node;
  }

// ------------------------------------------------------------------------------

  /** sets if search has to stop at first occurrence */
  public void setStopAtFistOccurance (boolean setValue) {
    _stopAtFirstOcuurance= setValue;
  }


// ------------------------------------------------------------------------------

  @Override
  public void visit (PlatformInstanceTreeNode platformNode) {
    if (platformNode instanceof IEC1131CallsTreeNode) {
      IEC1131CallsTreeNode iecNode= (IEC1131CallsTreeNode) platformNode;
      ICallTreeNode instNode_p= (ICallTreeNode) iecNode.getNode ();
      if (instNode_p != null) {
        // Identity comparison: only the very same AST node object counts as a direct hit.
        if (instNode_p.getASTNode () == _nodeOfInterest) {
          addToFoundList (platformNode);
        } else {
          // Otherwise the node also matches when its call resolves to the node of interest and its
          // name equals, ignoring case, the name of that POU.
          PouFromCallGetter pouCallGetter= new PouFromCallGetter ();
          instNode_p.getASTNode ().apply (pouCallGetter);
          PElem elem = pouCallGetter.getPou ();
          if (elem != null && elem == _nodeOfInterest) {
            PouNameGetter getter= new PouNameGetter ();
            elem.apply(getter);
            if (instNode_p.getNodeName ().equalsIgnoreCase (getter.getName ())) {
              addToFoundList (platformNode);
            }
          }
        }
      }
    }
    // Children are always visited after the check; stopping early relies only on the base class's
    // _stopVisiting flag.
    super.visit(platformNode);
  }


  // ------------------------------------------------------------------------------

  /**
   * Add the node to the found list. Also control the stop visit flag.
   *
   * @param instNode_p - the found node.
   */
  private void addToFoundList (PlatformInstanceTreeNode instNode_p) {
    // A HashSet, so visiting the same tree node twice records it once.
    if (_foundNodeList == null) {
      _foundNodeList= new HashSet<> ();
    }
    _foundNodeList.add (instNode_p);
    if (_stopAtFirstOcuurance) {
      _stopVisiting= true;
    }
  }

// ------------------------------------------------------------------------------

  /**
   * Returns the found nodes.
   *
   * @return the found nodes, or null if no node was found yet.
   */
  public HashSet<IPlatformInstanceTreeNode> getFoundNodeList () {
    return _foundNodeList;
  }

  // ------------------------------------------------------------------------------
}
