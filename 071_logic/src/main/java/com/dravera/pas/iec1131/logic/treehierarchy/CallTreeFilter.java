package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.calltree.CallTreeNodePElemGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131CallsTreeNode;
import com.dravera.pas.iec1131.logic.utils.POUProtectionUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Hides the children of call tree nodes that are read protected, certify protected, or library
 * POUs. Protection results are cached by node name.
 */
public class CallTreeFilter extends ViewerFilter implements IPITFilter
{
  /** Caches the icon status so that we don't unnecessarily check again and again */
  private HashMap<String, ProtectionStatus> _protectionStatusMap = new HashMap<>();

  /** list of all the FB's that user has explicitly hidden. */
  private ArrayList<String> _libHiddenMap = null;

  public boolean select(Viewer viewer, Object parentElement, Object element)
  {
    return select(parentElement, element);
  }

  public boolean select(Object parentElement, Object element)
  {
    if (parentElement instanceof IEC1131CallsTreeNode)
    {
      ICallTreeNode callNode = (ICallTreeNode) ((IEC1131CallsTreeNode) parentElement).getNode();
      if (callNode != null && callNode.getASTNode() != null)
      {
        TextNode astNode = (TextNode) callNode.getASTNode();
        // Aspect nodes never hide their children.
        if (astNode instanceof AAspect)
          // Ignoring the aspect callnode
          return true;
        // The hidden-library list is loaded once, from the first AST node seen. It is then reused
        // for every later call.
        populateMaps(astNode);
        // Once a parent's name is cached with a non-null status, later checks by that name keep
        // returning true.
        if (isReadProtectedorCertified(callNode, parentElement, element)) return false;
        // Hide the children of library POUs called from this node
        PouFromCallGetter pouFromCallGetter = new PouFromCallGetter();
        // If the call resolves to a library POU, all of its children are hidden, whatever its
        // protection.
        astNode.apply(pouFromCallGetter);
        PElem elem = pouFromCallGetter.getPou();
        if (elem != null)
          if (Utilities.isLibraryElement(elem, elem.getAstControllerFor())) return false;
      }
    }
    return true;
  }

  /**
   * Checks if the calls are readProtected or CertifyProtected.
   * 
   * @param parentCallNode The parent CallNode
   * @param parentElement_p The parent elemenet
   * @param element_p The element
   * @return True if the element is to be hidden, false otherwise.
   */
  private boolean isReadProtectedorCertified(ICallTreeNode parentCallNode, Object parentElement_p,
                                             Object element_p)
  {
    // Checking if it is readProtected or Certified. If it is none then show else dont.
    if (_protectionStatusMap.containsKey(parentCallNode.getNodeName()))
    {
      // Check the value at key and filter
      if (_protectionStatusMap.get(parentCallNode.getNodeName()) == null)
      {
        // node is accepted and displayed
        return false;
      }
      // cached protected status: node is filtered
      return true;
    }
    else
    {
      // if result is not in the map. add missing value to map and proceed as if got from map
      // for this we need a POU corresponding to this.
      POU pou = ((IEC1131CallsTreeNode) parentElement_p).getPOU();
      // A null cache entry means "known to be shown". containsKey is what tells this apart from
      // "not yet checked".
      if (pou != null)
      {
        // = it is an iec1131 pou and/or program.
        if (pou instanceof ProgramImpl)
        {
          // Checking if it is read protected. (Can be added to map and ignored)
          if (POUProtectionUtils.isPOUProtected((ProgramImpl) pou, ProtectionStatus.READ))
          {
            // add to map and calculate result while knowing that it would be filtered
            _protectionStatusMap.put(parentCallNode.getNodeName(), ProtectionStatus.READ);
            return true;
          }
          // READ is checked before READ_CERTIFY, so a program with both protections is cached as
          // READ.
          if (POUProtectionUtils.isPOUProtected((ProgramImpl) pou, ProtectionStatus.READ_CERTIFY))
          {
            // add to map and calculate result while knowing that it would be filtered
            _protectionStatusMap.put(parentCallNode.getNodeName(), ProtectionStatus.READ_CERTIFY);
            return true;
          }
        }
        // add to map and report that it can be shown
        _protectionStatusMap.put(parentCallNode.getNodeName(), null);
        return false;
      }
      // otherwise decide by whether the parent is a library element or not.
      CallTreeNodePElemGetter elemGetter = new CallTreeNodePElemGetter();
      ICallTreeNode callNode = (ICallTreeNode) ((IEC1131CallsTreeNode) element_p).getNode();
      parentCallNode.getASTNode().apply(elemGetter);
      PElem pastNode = elemGetter.getElem();
      AstController astCtrler = (AstController) pastNode.getAstControllerFor();
      if (Utilities.isLibraryElement(pastNode, astCtrler))
      {
        String name = callNode.getNodeName();
        if (astCtrler.getLibManager().isPouCertified(name))
        {
          // certified library POU
          _protectionStatusMap.put(callNode.getNodeName(), ProtectionStatus.READ_CERTIFY);
          return true;
        }
        // Hidden names are compared in lower case, so the list is expected to hold lower-case
        // names.
        if (_libHiddenMap.contains(name.toLowerCase()))
        {
          // previously hidden
          _protectionStatusMap.put(callNode.getNodeName(), ProtectionStatus.READ_CERTIFY);
          return true;
        }
        // may be readProtected
        _protectionStatusMap.put(callNode.getNodeName(), ProtectionStatus.READ);
        return true;
      }
    }
    // node is shown
    return false;

  }

  /**
   * Populates the list of hidden library function blocks
   * 
   * @param astNode_p node used to reach the AST controller
   */
  private void populateMaps(TextNode astNode_p)
  {
    if (_libHiddenMap == null)
    {
      AstController astCtrler = (AstController) astNode_p.getAstControllerFor();
      _libHiddenMap = astCtrler.getLibManager().getAllHiddenLibPOUSByType("FUNCTION_BLOCK");
    }
  }
}
