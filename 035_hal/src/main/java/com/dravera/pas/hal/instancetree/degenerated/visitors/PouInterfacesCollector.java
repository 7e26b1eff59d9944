package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

/**
 * Instance tree visitor, which collects the paths to the interface variables of the root POU
 * and detects bad interfaces (external variables).
 */
public class PouInterfacesCollector extends ITVisitorPathFromCollector
{
  /**
   * Variables are sorted by whether this element contains them, compared with equals.
   */
  private PElem _rootPOU=null;

  /**
   * Stays null until the first matching variable, so getLeafNodeList returns null when nothing was
   * found.
   */
  private ArrayList<Deque<IITNode>> _leafVariableOfInterest = null;

  private boolean _foundBadInterface = false;

  private VarContextGetter varContextGetter=new VarContextGetter();

  /**
   * Never set to true here, so the check in outInstTreeNode always runs.
   */
  private boolean _bContainerErrors=false;

  public PouInterfacesCollector(PElem elem) {
    this._rootPOU = elem;
  }

  public void inInstTreeNode(IITNode node)
  {
    super.inInstTreeNode(node);
  }

  public void caseInstTreeNode(IITNode node)
  {
    super.caseInstTreeNode(node);
  }

  public void outInstTreeNode(IITNode node)
  {
    // The classification runs before super.outInstTreeNode, so the current path still ends at this
    // node when it is copied.
    if (!_bContainerErrors) {
      if ((node.getASTNode() instanceof PExternalVariable)) {
        _foundBadInterface = true;
      } else
        if ((node.getASTNode() instanceof PVariable)) {
          // Cleared for every variable so a context left over from an earlier node is not reused.
          varContextGetter.reset();

          // we analyze only variables in the right context (from the root POU or free physical
          // variables of it. The latter is a bit problematic, because the root POU can get the
          // interface to the user via VAR_EXTERNAL or via var + location prefix. The second way is
          // legal for the root POU, but DOES NOT WORK via a parameter list(independent from
          // parameter direction) of a call in the instance tree). Hence all the external
          // variables, which are not the same name as the rootPOU has to be bad interface.

          // check for variable from root POU
          if (Utilities.getContainingElem((TextNode)node.getASTNode()).equals(this._rootPOU)) {
            node.getASTNode().parent().apply(varContextGetter);
            VarContextGetter.VariableContext vc=varContextGetter.getVariableContext();
            // Input, output, in-out and function-return variables of the root element are its
            // interface and are collected.
            if (vc.equals(VarContextGetter.VariableContext.INPUT_VAR)
                || vc.equals(VarContextGetter.VariableContext.OUTPUT_VAR)
                || vc.equals(VarContextGetter.VariableContext.IN_OUT_VAR)
                || vc.equals(VarContextGetter.VariableContext.FUNC_RET_VAR)) {
              addToList(node);
            } else {
              // check variable for free physical variable
              if ((((PVariable)node.getASTNode()).getLocationPrefix() != null)
                  || (((PVariable)node.getASTNode()).getExtensionOf() != null)) {
                addToList(node);
              } else {
                if (varContextGetter.getVariableContext().equals(VarContextGetter.VariableContext.EXTERNAL_VAR)) {
                  _foundBadInterface = true;
                }
              }
            }
          } else { //  check POU-candidate, that is not root
            node.getASTNode().parent().apply(varContextGetter);
            // Located variables and extensions are collected regardless of which element contains
            // them.
            if ((((PVariable)node.getASTNode()).getLocationPrefix() != null)
                || (((PVariable)node.getASTNode()).getExtensionOf() != null)) {
              addToList(node);
            }
            // This context is applied above but can still be null; the null check keeps equals
            // from throwing.
            if (varContextGetter.getVariableContext() != null && varContextGetter.getVariableContext().equals(VarContextGetter.VariableContext.EXTERNAL_VAR)) {
              _foundBadInterface = true;
            }
          }
        }
    }

    super.outInstTreeNode(node);
  }

  public boolean containersErrors(){
    return _bContainerErrors;
  }

  private void addToList(IITNode node) {
    if (_leafVariableOfInterest == null) {
      _leafVariableOfInterest = new ArrayList<Deque<IITNode>>();
    }
    // A fresh copy of the path, so later pushes and pops by the traversal do not change the stored
    // entry.
    Deque<IITNode> tmp = new ArrayDeque<IITNode>();
    tmp.addAll(super.getCurrentPath());
    _leafVariableOfInterest.add(tmp);
  }

  public ArrayList<Deque<IITNode>> getLeafNodeList() {
    return _leafVariableOfInterest;
  }

  public boolean isBadInterface() {
    return _foundBadInterface;
  }
}
