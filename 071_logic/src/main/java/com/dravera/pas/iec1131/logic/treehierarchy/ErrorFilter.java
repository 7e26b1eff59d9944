package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.ErrorCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITNodeHasErrorGetter;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/*****************************************************************************
 * A filter which filters out all elements that contain an error.
 ******************************************************************************/
public class ErrorFilter extends ViewerFilter implements IPITFilter
{
  /** Syntax text errors per containing element id. */
  private HashMap<String, Collection<TextError>> _allErrs = new HashMap<String, Collection<TextError>>();


  /*****************************************************************************
   * {@inheritDoc}
   */
  @Override
  public boolean select(final Viewer pviewer_p,
      final Object pparentElement_p,
      final Object pelem_p)
  {
    return select(pparentElement_p, pelem_p);
  }


  /*****************************************************************************
   * {@inheritDoc}
   */
  @Override
  public boolean select(final Object parentElem_p, final Object elem_p)
  {
    // Only instance tree nodes are filtered; every other element is always shown.
    if (elem_p instanceof IEC1131InstanceTreeNode)
    {
      // get AST node
      final ITNode node_l = (ITNode)((IEC1131InstanceTreeNode)elem_p).getNode();
      // Assumes the instance tree node wraps an ITNode whose AST node is a TextNode; anything else
      // throws a ClassCastException.
      final TextNode astNode_l = (TextNode)node_l.getASTNode();
      
      if (astNode_l instanceof AAspect)
      {
        // aspects are always selected, even if they have an error
        return true; 
      }

      // update errors for the containing pou
      populateSyntaxErrorMap(astNode_l);

      // check the node for errors
      final PElem containingElem_l = Utilities.getContainingElem(astNode_l);
      final ITNodeHasErrorGetter attGetter =
          new ITNodeHasErrorGetter((containingElem_l == null) ? null
              : this._allErrs.get(containingElem_l.getId()));
      astNode_l.apply(attGetter);

      // if there is any error, set to non selectable.
      if (attGetter.hasErrorOf(ErrorCodes.Severity.ERROR))
      {
        return false;
      }

      return true;
    }

    // select everything else
    return true;
  }


  /*****************************************************************************
   * Update the list of all syntactic errors in a POU.
   ******************************************************************************/
  private void populateSyntaxErrorMap(final TextNode node_p)
  {
     // get POU node and its ID

    PElem containingElem = Utilities.getContainingElem(node_p);
    
    // Nodes outside any element get no map entry, so the error getter then receives null.
    if (containingElem == null)
    {
      return;
    }
    
    final String containingElemId = containingElem.getId();

    // check if containing POU has already been updated
    if (   (containingElemId != null)
        && (this._allErrs.get(containingElemId) == null))
    {
      // no error for this POU yet

      // build and visit error collector for a POU
      final ErrorCollector ec = new ErrorCollector();
      //C: do not perform unnecessary ASTWalk
      ec.setVisitCodeSection(false);
 
      containingElem.apply(ec);
      Collection<TextError> errors = ec.getSyntaxTextErrors();
       
      //C: set error to empty list instead of null value 
      if (errors == null)
      {
        // Stored as an empty list so the null check above treats the element as done.
        errors = Collections.emptyList();
      }
      // update error list
      this._allErrs.put(containingElemId, errors);
    }
  }
}
