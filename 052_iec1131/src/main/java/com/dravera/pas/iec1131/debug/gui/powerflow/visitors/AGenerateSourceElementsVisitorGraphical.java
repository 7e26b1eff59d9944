package com.dravera.pas.iec1131.debug.gui.powerflow.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.debug.logic.common.ConstantInSubscriptChecker;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;

/**
 * Visitor to record the source elements that can be associated with active
 * powerflow variable references and create instances of classes that derive
 * from <code>ASourceElement</code>, which will be used to set the appropriate
 * colour on the screen.
 */
public abstract class AGenerateSourceElementsVisitorGraphical extends DepthFirstAdapter
{
  /**
   * AST controller used when resolving variable types.
   */
  protected AstController _astController = null;

  /**
   * Records pNode as an active source element; each subclass decides how the node is stored.
   */
  protected abstract void addActiveSourceElement(TextNode pNode);

  /**
   * Records pNode as a complex active source element, used for references that resolve to an
   * aggregate type.
   */
  protected abstract void addComplexActiveSourceElement(TextNode pNode);

  /**
   * Takes the AST controller from the code section and only descends into it
   * if one is present.
   */
  @Override
  public void caseACodeSection(ACodeSection node)
  {
    // the AST is annotated with an AST controller, which is needed to
    // resolve variable types.
    _astController = (AstController) node.getAstControllerFor();
    // Without a controller, types cannot be resolved, so the whole section is skipped and nothing
    // is recorded.
    if (_astController != null)
      super.caseACodeSection(node);
  }

  @Override
  public void caseASubVariableReference(ASubVariableReference pNode)
  {
    // Must not deal with erroneous var refs.
    if (Utilities.containsErrorOfSeverity(pNode, ErrorCodes.Severity.ERROR))
    {
      // Returning here also stops descent, so nothing inside an erroneous reference is recorded.
      return;
    }
    // Chk if any of the array indices are non constant.
    ConstantInSubscriptChecker indexChecker = new ConstantInSubscriptChecker();
    pNode.apply(indexChecker);
    if ((indexChecker.foundNonConstantArrayIndex()))
    {
      // With a non-constant index the whole reference cannot be shown as one value, so descend and
      // let the index variables be recorded one by one.
      super.caseASubVariableReference(pNode);
    }
    else if (isVarRefOfAggregateType(pNode))
    {
      // Only reached when every index is constant.
      checkIfCanAddComplexSourceElement(pNode);
    }
    else if (DebugLogicUtilities.isValidPowerflowVariable(pNode))
    {
      addActiveSourceElement(pNode);
    }
  }

  /**
   * Record text node pointed to by <code>pNode</code> as a source element.
   * 
   * @param pNode variable reference node.
   */
  public void caseAVariableReference(AVariableReference pNode)
  {
    // If it's of aggregate type, check for possible complex source elements.
    if (isVarRefOfAggregateType(pNode))
    {
      checkIfCanAddComplexSourceElement(pNode);
    }
    // If it's a valid powerflow variable, record it as a source element.
    else if (DebugLogicUtilities.isValidPowerflowVariable(pNode))
    {
      addActiveSourceElement(pNode);
    }
  }

  /**
   * Resolves the array type first; if it is unknown, nothing is recorded and the children are not
   * visited.
   */
  @Override
  public void caseAArrayVariableReference(AArrayVariableReference pNode)
  {
    // Must not deal with erroneous var refs.
    if (Utilities.containsErrorOfSeverity(pNode, ErrorCodes.Severity.ERROR))
    {
      return;
    }
    VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(_astController);
    pNode.apply(vrtr);
    IType varType = vrtr.getArrayType();
    if (varType != null)
    {
      // Chk if any of the array indices are non constant.
      ConstantInSubscriptChecker indexChecker = new ConstantInSubscriptChecker();
      pNode.apply(indexChecker);
      if (!(indexChecker.foundNonConstantArrayIndex()))
      {
        // Only the outermost of nested array references is recorded, so one access yields one
        // source element.
        if (!(pNode.parent() instanceof AArrayVariableReference))
        {
          // If valid array of <elementary_type> make it an Active Source element
          // otherwise it is a Complex Active Source element.
          if (DebugLogicUtilities.isValidPowerflowVariable(pNode))
          {
            UserDefinedResolver udr = new UserDefinedResolver();
            varType.recogniseType(udr);
            if (udr.getNonElementaryType() != null)
            {
              // An array with elementary elements is shown as a plain active element; any other
              // element type becomes a complex element.
              if (Utilities.isElemType(udr.getNonElementaryType()))
              {
                addActiveSourceElement(pNode);
              }
              else
              {
                this.addComplexActiveSourceElement(pNode);
              }
            }
          }
        }
      }
      else
      {
        // A non-constant index means the indexing variables are visited and recorded individually.
        super.caseAArrayVariableReference(pNode);
      }
    }
  }

  /**
   * Walks up from <code>pNode</code> through enclosing variable references,
   * variable expressions and subscripts.
   * 
   * @param pNode a text node in an AST.
   * @return the outermost such enclosing node, or <code>pNode</code> itself if
   *         it has no such parent.
   */
  public TextNode reverseUpFromArrayIndexVarRefToContainingVarRef(TextNode pNode)
  {
    // Stops at the first parent that is not a reference, expression or subscript, so an index
    // variable climbs to the array reference that holds it.
    while (pNode.parent() instanceof PVariableReference
        || pNode.parent() instanceof AVariableExpression
        || pNode.parent() instanceof ASubscripts)
    {
      pNode = (TextNode) pNode.parent();
    }
    return pNode;
  }

  /**
   * Checks that the powerflow variable is of aggregate type.
   * 
   * @param pNode
   *          variable reference text node
   * @return a <code>boolean</code>.
   */
  private boolean isVarRefOfAggregateType(PVariableReference pNode)
  {
    VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(_astController);
    pNode.apply(vrtr);
    IType varType = vrtr.getType();
    if (varType != null)
    {
      UserDefinedResolver udtr = new UserDefinedResolver(_astController);
      varType.recogniseType(udtr);
      if (udtr.getAggregateType() != null)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Adds a complex source element if this is not inside an array variable
   * reference, its variable context is known and neither IN_OUT nor TEMP, and
   * its type is known and not a POU.
   * 
   * @param pNode
   *          a variable reference.
   */
  private void checkIfCanAddComplexSourceElement(TextNode pNode)
  {
    // References nested anywhere inside an array reference never produce a complex element.
    if (Utilities.reverseUpToArrayVarRef(pNode) == null)
    {
      VariableRefDeclWithRoleVisitor roleVisitor = new VariableRefDeclWithRoleVisitor();
      pNode.apply(roleVisitor);
      if ((roleVisitor.getVarContext() != null)
          && (!roleVisitor.getVarContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR))
          && (!roleVisitor.getVarContext().equals(VarContextGetter.VariableContext.TEMP_VAR)))
      {
        // Check for function call wo params or an FB instance
        VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(_astController);
        pNode.apply(vrtr);
        IType varType = vrtr.getType();
        if (varType != null)
        {
          // A type that is a POU (a function call without parameters or an FB instance) is
          // excluded.
          if (!(varType instanceof PPou))
          {
            addComplexActiveSourceElement(pNode);
          }
        }
      }
    }
  }
}
