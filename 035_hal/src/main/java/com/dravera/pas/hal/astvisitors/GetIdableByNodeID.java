package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.ASfcActionCallIdable;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.HashMap;

/**
 * This visitor class tries to retrieve a node by its node id. It supports 
 * the node types
 * <ul>
 *  <li> {@link AOperandIdable}
 *  <li> {@link AVarRefIdable}
 *  <li> {@link AFuncRefIdable}
 *  <li> {@link ATypeRefIdable}
 *  <li> {@link ALabelRefIdable}
 *  <li> {@link ALabelIdable}
 *  <li> {@link ASfcActionCallIdable}
 *  <li> {@link ATransitionSfcNode}
 *  <li> {@link AStepSfcNode}
 * </ul>
 * Note, that for unsupported node types the results of the getters are undefined!
 *
 */
public class GetIdableByNodeID extends DepthFirstAdapter
{
  private String _id ;
  private PIdable _foundNode ;
  /**
   * Keys are the names of the referenced variables; the map is rebuilt for each match.
   */
  private HashMap<String, PVariableReference> _matchingVarRefs = new HashMap<String, PVariableReference>(0);
  private HashMap<String, PTypeReference> _matchingTypeRef = new HashMap<String, PTypeReference> (0);
  
  public GetIdableByNodeID ()
  {
    
  }
  
  public GetIdableByNodeID (String idToFind)
  {
    _id = idToFind ;
  }
  
  public GetIdableByNodeID(TTkIdentifier nodeIDToFind)
  {
    _id = nodeIDToFind.getText();
  }

  /**
   * Gets the idable with the specified nodeID and null otherwise.
   * Note, that if not a supported node class is looked for the 
   * return value is undefined!
   * 
   * @return The previously found Idable or null if not found.
   */
  public PIdable getFoundNode ()
  {
    return _foundNode ;
  }
  
  /**
   * Gets hash map of matching variable references <b>if</b> the
   * respective visit methods for the basic classes were acting.
   * Note, that if not a supported node class is looked for the 
   * return value is undefined!
   * 
   * @return Hash map of variable references
   */
  public HashMap<String, PVariableReference> getMatchingVarRefs ()
  {
    return _matchingVarRefs;
  }

  /**
   * Gets hash map of matching type references <b>if</b> the
   * respective visit methods for the basic classes were acting.
   * Note, that if not a supported node class is looked for the 
   * return value is undefined!
   * 
   * @return Hash map of type references
   */
  public HashMap<String, PTypeReference> getMatchingTypeRef ()
  {
    return _matchingTypeRef;
  }
  
  
  public void setIDToFind ( String id )
  {
    // reset runs before the new id is stored, so results from an earlier search never carry over
    // to the new one.
    reset () ;
    _id = id ;
  }
  
  public void reset ()
  {
    _foundNode = null ;
    // The maps are cleared in place; maps handed out by a search that replaced the fields are not
    // affected.
    _matchingVarRefs.clear();
    _matchingTypeRef.clear();

    _stopVisiting = false ;
  }

  @Override
  public void caseAOperandIdable(AOperandIdable node)
  {
    super.caseAOperandIdable(node);
    
    // The node id is compared ignoring case. The subtree is visited first, so a nested match can
    // be overwritten by this node if it also matches.
    if (node.getNodeId().getText().equalsIgnoreCase(_id))
    {
      _foundNode = node ;
      VariableRefNamesRetriever visitor = new VariableRefNamesRetriever ();
      
      if (node.getOperand()!= null)
      {
        node.getOperand().apply(visitor);
        // The map is replaced rather than merged, so only the references of the matching node are
        // kept.
        _matchingVarRefs = visitor.getNameNodeMap();
      }
      // Setting this flag stops further traversal once a match is found.
      _stopVisiting = true ;
    }
  }

  @Override
  public void caseAVarRefIdable(AVarRefIdable node)
  {
    super.caseAVarRefIdable(node);
    if (node.getNodeId().getText().equalsIgnoreCase(_id))
    {
      _foundNode = node ;
      VariableRefNamesRetriever visitor = new VariableRefNamesRetriever ();
      
      if (node.getVariableReference()!= null)
      {
        node.getVariableReference().apply(visitor);
        _matchingVarRefs = visitor.getNameNodeMap();
      }
      _stopVisiting = true ;
    }
  }

  public void caseAFuncRefIdable(AFuncRefIdable node)
  {
    if (node.getNodeId().getText().equalsIgnoreCase(_id))
    {
      _foundNode = node ;
      _stopVisiting = true ;
    }
  }

  public void caseATypeRefIdable(ATypeRefIdable node)
  {
    if (node.getNodeId().getText().equalsIgnoreCase(_id))
    {
      _foundNode = node ;
      // The type reference is recorded only when its name text is present; the found node is set
      // either way.
      if ((node.getTypeReference() != null)&&
          (node.getTypeReference().getName()!= null)&&
          (node.getTypeReference().getName().getText() != null))
      {
        _matchingTypeRef.put(node.getTypeReference().getName().getText(), node.getTypeReference());
      }
      _stopVisiting = true ;
    }
  }

  @Override
  public void caseALabelRefIdable(ALabelRefIdable node)
  {
    if (node.getNodeId().getText().equalsIgnoreCase(_id))
    {
      _foundNode = node ;
      _stopVisiting = true ;
    }
  }

  public void caseALabelIdable(ALabelIdable node)
  {
    if (node.getNodeId().getText().equalsIgnoreCase(_id))
    {
      _foundNode = node ;
      _stopVisiting = true ;
    }
  }

  public void caseASfcActionCallIdable(ASfcActionCallIdable node)
  {
    if (node.getNodeId().getText().equalsIgnoreCase(_id))
    {
      VariableRefNamesRetriever visitor = new VariableRefNamesRetriever ();
      node.apply(visitor);
      _matchingVarRefs = visitor.getNameNodeMap();
      _foundNode = node ;
      _stopVisiting = true ;
    }
  }

  @Override
  public void caseATransitionSfcNode(ATransitionSfcNode node)
  {
    PIdable idable = node.getIdable();
    // Only the step's or transition's idable is matched, and the returned node is that idable, not
    // the SFC node itself.
    if (idable.getNodeId().getText().equalsIgnoreCase(_id))
    {
      VariableRefNamesRetriever visitor = new VariableRefNamesRetriever ();
      idable.apply(visitor);
      _matchingVarRefs = visitor.getNameNodeMap();
      _foundNode = idable ;
      _stopVisiting = true ;
    }
  }

  @Override
  public void caseAStepSfcNode(AStepSfcNode node)
  {
    PIdable idable = node.getIdable();
    if (idable.getNodeId().getText().equalsIgnoreCase(_id))
    {
      VariableRefNamesRetriever visitor = new VariableRefNamesRetriever ();
      idable.apply(visitor);
      _matchingVarRefs = visitor.getNameNodeMap();
      _foundNode = idable ;
      _stopVisiting = true ;
    }
    // The step's children are visited after the match check, so a nested id can still be searched
    // when the step itself does not match.
    super.caseAStepSfcNode (node);
  }

  /**
   * We do not visit commands or statements.
   * 
   */
  public void caseAStatementsBody (AStatementsBody node)
  {
    // do nothing. We ignore commands and statements!
  }

  public void caseAIlInstructionsBody (AIlInstructionsBody node)
  {
    // do nothing. We ignore commands and statements!
  }

  
  /**
   * Variable sections, type and global declarations are not descended into, so idables inside them
   * are never found.
   */
  public void caseAVarSection(AVarSection node)
  {
    //ignore var sections
  }

  public void caseAFunctionVarSection(AFunctionVarSection node)
  {
    //ignore function var sections
  }
  
  public void caseATypesElem(ATypesElem node)
  {
    //do nothing here
  }
  
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
  {
    //do nothing here
  }
  
}
