/*
 * Searches an AST subtree for nodes that declare or use a fixed-point type (the FIXED and LFIXED
 * kinds and their Safe variants) and collects them in a list that getFoundList returns. Nodes that
 * are themselves of a fixed-point kind are added at once. Array, user-type and
 * user-defined-variable nodes are first resolved to an IType; if that type is not fixed-point, its
 * declaration node is visited recursively by this same instance. With findFirstOnly, the first
 * match raises the inherited _stopVisiting flag, and reset clears both the list and that flag.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.ArrayList;

/**
 * 
 * ITypeFinder visitor that collects nodes of a fixed-point type.
 *
 */
public class FixedTypeFinder extends DepthFirstAdapter implements ITypeFinder
{
  /**
   * Set once by the constructor. When true, addToList raises _stopVisiting after it records a
   * match.
   */
  private boolean _findFirstOnly = false;
  /**
   * Created lazily by addToList, so it is null rather than empty when nothing has matched.
   */
  private ArrayList<TextNode> _foundInNodeList = null ;
 
  public FixedTypeFinder(boolean findFirstOnly)
  {
    super();
    _findFirstOnly = findFirstOnly ;
  }
  
  /**
   * Must run before the finder is reused; otherwise old matches remain in the list and a raised
   * stop flag carries over into the next search.
   */
  @Override
  public void reset ()
  {
    _foundInNodeList = null;
    _stopVisiting = false ;
  }
  
  public void caseAArrayType(AArrayType node)
  {
    if (node.getType() != null)
    {
      // ArraySpecInitVisitor resolves the array's type from the whole node. checkType then decides
      // whether that type is fixed-point or must be searched further.
      ArraySpecInitVisitor visitor = new ArraySpecInitVisitor (node.getAstControllerFor());
      node.apply (visitor);
      checkType (node, visitor.getArrayType()) ;
    }
  }

  public void caseAArrayVariable(AArrayVariable node)
  {
    if (node.getType() != null)
    {
      ArraySpecInitVisitor visitor = new ArraySpecInitVisitor (node.getAstControllerFor());
      // Unlike the array type case, only the variable's anonymous type part is passed to the
      // visitor.
      node.getAnonType().apply (visitor);
      
      checkType (node, visitor.getArrayType()) ;
    }
  }

  public void caseAUserDefinedVariable(AUserDefinedVariable node)
  {
    if ((node.getType() != null)&&(node.getType().getNode() != null))
    {
      // on type section, check series for Fixed
      if (Utilities.getContainingElem (node.getType().getNode()) instanceof ATypesElem)
      {
        // The declaration is visited by this same finder, so any match inside it records the
        // declaration's nodes rather than this variable.
        node.getType().getNode().apply (this);
      }
    }    
  }

  public void caseAUserType(AUserType node)
  {
    checkType (node, node.getType());
  }

  private void checkType (TextNode node, IType type)
  {
    // An unresolved type is skipped instead of being treated as a mismatch.
    if (type == null)
    {
      return ;
    }
    
    if (TypeRoleChecker.getInstance().isAnyFixedPoint(type))
    {
      // Records the node that refers to the type, not the type's declaration.
      addToList (node) ;
    }
    else
    {
      // Otherwise the search goes on into the type's declaration. It does not descend for function
      // block types, types with no node, or nodes already marked with a recursion error, since
      // following those could loop through self-referencing declarations.
      if (!(type instanceof AFunctionblockPou)&&
         (type.getNode() != null)&&
         !Utilities.hasErrorOfType (node, ErrorCodes.RECURSION_ERROR))
      {
        type.getNode().apply (this);
      }
    }
    
  }

  /**
   * This case and each one below it is a node of a fixed-point kind itself, so it is recorded
   * without any further check.
   */
  @Override
  public void caseAFixedVariable(AFixedVariable node)
  {
    addToList (node) ;
  }

  public void caseASafeFixedVariable(ASafeFixedVariable node)
  {
    addToList (node) ;
  }

  public void caseAFixedSimpleType(AFixedSimpleType node)
  {
    addToList (node) ;
  }

  public void caseASafeFixedSimpleType(ASafeFixedSimpleType node)
  {
    addToList (node) ;
  }

  public void caseAFixedExternalVariable(AFixedExternalVariable node)
  {
    addToList (node) ;
  }

  public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node)
  {
    addToList (node) ;
  }

  public void caseAFixedNumericLiteral(AFixedNumericLiteral node)
  {
    addToList (node) ;
  }

  public void caseALfixedVariable(ALfixedVariable node)
  {
    addToList (node) ;
  }

  public void caseASafeLfixedVariable(ASafeLfixedVariable node)
  {
    addToList (node) ;
  }

  public void caseALfixedSimpleType(ALfixedSimpleType node)
  {
    addToList (node) ;
  }

  public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node)
  {
    addToList (node) ;
  }

  public void caseALfixedExternalVariable(ALfixedExternalVariable node)
  {
    addToList (node) ;
  }

  public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node)
  {
    addToList (node) ;
  }

  public void caseAFixedArraySpecification(AFixedArraySpecification node)
  {
    addToList (node) ;
  }

  public void caseASafeFixedArraySpecification(ASafeFixedArraySpecification node)
  {
    addToList (node) ;
  }

  public void caseALfixedArraySpecification(ALfixedArraySpecification node)
  {
    addToList (node) ;
  }

  public void caseASafeLfixedArraySpecification(ASafeLfixedArraySpecification node)
  {
    addToList (node) ;
  }

  
  private void addToList (TextNode node)
  {
    if (_foundInNodeList == null)
    {
      _foundInNodeList = new ArrayList<TextNode> ();
    }
    _foundInNodeList.add(node) ;
    // With findFirstOnly set, the inherited stop flag is raised once the first match is stored.
    if (_findFirstOnly)
    {
      _stopVisiting = true ;
    }
  }

  /**
   * Returns the list field itself, or null if nothing has matched since construction or the last
   * reset.
   */
  @Override
  public ArrayList<TextNode> getFoundList()
  {
    return _foundInNodeList;
  }
  

  @Override
  public boolean getStopAtFirstOccurence()
  {
    return _findFirstOnly;
  }


}
