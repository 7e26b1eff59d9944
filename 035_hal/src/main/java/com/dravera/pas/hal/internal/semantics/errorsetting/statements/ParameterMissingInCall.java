/*
 * Checks calls to functions and function blocks for parameters they leave unassigned, and attaches
 * errors to the calling node. Each call case first clears its error codes. It then resolves the
 * called declaration: a function's variable section, or a function block type found through the
 * shared UserDefinedResolver. Next, collectAndCompare, or collectAndCompareLD for ladder nodes,
 * matches the declared parameters against the call. Every variable from getIOsFor must appear as a
 * resolved formal parameter, except inside a ladder diagram body; inputs whose type resolves to a
 * function block must be assigned when Activator.isStep1() holds, and createError joins the
 * missing names into one error per check.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LDParameterToPrimeInOutGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.SetErrorFromCollectionUtils;
import com.dravera.pas.hal.internal.visitors.FormalParameterCollector;
import com.dravera.pas.hal.internal.visitors.proxys.IOVariableDeclCollectorProxy;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.Set;

public class ParameterMissingInCall extends ErrorSetter
{
  /**
   * Shared by the call cases, each of which resets it before recognising a type; postIterate
   * resets it once more after the pass, so no resolved type carries over from one call to the
   * next.
   */
  private UserDefinedResolver _udtr = new UserDefinedResolver(_astCtrler);
  /**
   * True only while caseALDDiagramBody visits its children; collectAndCompare then skips the
   * in-out check and keeps only the function-block input check.
   */
  private boolean _inLadder = false;
  
  public ParameterMissingInCall(AstController astCtrler)
  {
    super(astCtrler);
  }

  @Override
  public void setErrorsFromCollection()
  {
    // Work here is delegated entirely to SetErrorFromCollectionUtils, given this setter and the
    // controller.
    SetErrorFromCollectionUtils.incrementalParameterTypeEffected(this,_astCtrler);
  }

  @Override
  protected void postIterate()
  {
    super.postIterate();
    // Clears whatever the resolver still holds after the whole tree has been walked.
    _udtr.resetValues();
  }

  @Override
  public void caseAFbInvocationStatement(AFbInvocationStatement node)
  {
    // Children are visited first, so calls nested in the arguments are checked too; both codes are
    // then removed so only errors found in this pass stay on the node.
    super.caseAFbInvocationStatement(node);
    removeError(node, ErrorCodes.STATEMENT_MISSING_IN_OUT_PARAM);
    removeError(node, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
    // The cast expects the block name to be a variable reference; an unresolved variable or type
    // leaves the call with neither error.
    if (((AVariableReference)node.getFbName()).getVariable() != null)
    {
      if (((AVariableReference)node.getFbName()).getVariable().getType() != null)
      {
        _udtr.resetValues();
        ((AVariableReference)node.getFbName()).getVariable().getType().recogniseType(_udtr);
        // Only a type resolving to a function block POU is compared; any other type leaves the
        // call unchecked.
        if (_udtr.getElementaryIType() instanceof AFunctionblockPou)
        {
          collectAndCompare(node, _udtr.getElementaryIType().getNode(), _udtr.getElementaryIType().getTypeName());
        } 
      }
    }    
  }
  
  @Override
  public void caseAFunctionExpression(AFunctionExpression node)
  {
    super.caseAFunctionExpression(node);
    removeError(node, ErrorCodes.STATEMENT_MISSING_IN_OUT_PARAM);
    removeError(node, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
    // A function with no resolved definition, or a definition without a name, is not checked and
    // so ends with no error of these codes.
    if (node.getFunctionRef().getFunctionDefinition() != null)
    {
      AFunctionVarSection funcSection = node.getFunctionRef().getFunctionDefinition();
      if (funcSection.getName() != null)
      {
        collectAndCompare(node, funcSection, funcSection.getName().getText());
      }
    }
  }
  
  @Override
  public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
  {
    super.caseAFormalFuncCallIlOperation(node);
    removeError(node, ErrorCodes.STATEMENT_MISSING_IN_OUT_PARAM);
    removeError(node, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
    if (node.getFunctionRef().getFunctionDefinition() != null)
    {
      AFunctionVarSection funcSection = node.getFunctionRef().getFunctionDefinition();
      if (funcSection.getName() != null)
      {
        collectAndCompare(node, funcSection, funcSection.getName().getText());
      }
    }
  }
  
  /**
   * Non-formal CALC calls are neither checked nor descended into, so errors they already carry are
   * not removed.
   */
  @Override
  public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
  {
  }
  
  @Override
  public void caseACalcIlOperation(ACalcIlOperation node)
  {
    // Unlike the statement case, super is not called, so nothing inside the operation is visited;
    // the block is resolved from getFbName the same way.
    removeError(node, ErrorCodes.STATEMENT_MISSING_IN_OUT_PARAM);
    removeError(node, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
    if (((AVariableReference)node.getFbName()).getVariable() != null)
    {
      if (((AVariableReference)node.getFbName()).getVariable().getType() != null)
      {
        _udtr.resetValues();
        ((AVariableReference)node.getFbName()).getVariable().getType().recogniseType(_udtr);
        if (_udtr.getElementaryIType() instanceof AFunctionblockPou)
        {
          collectAndCompare(node, _udtr.getElementaryIType().getNode(), _udtr.getElementaryIType().getTypeName());
        }
      }
    }
  }
  
  /**
   * Non-formal CALCN calls are skipped like non-formal CALC.
   */
  @Override
  public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
  {
    
  }
  
  @Override
  public void caseACalcnIlOperation(ACalcnIlOperation node)
  {
    removeError(node, ErrorCodes.STATEMENT_MISSING_IN_OUT_PARAM);
    removeError(node, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
    if (((AVariableReference)node.getFbName()).getVariable() != null)
    {
      if (((AVariableReference)node.getFbName()).getVariable().getType() != null)
      {
        _udtr.resetValues();
        ((AVariableReference)node.getFbName()).getVariable().getType().recogniseType(_udtr);
        if (_udtr.getElementaryIType() instanceof AFunctionblockPou)
        {
          collectAndCompare(node, _udtr.getElementaryIType().getNode(), _udtr.getElementaryIType().getTypeName());
        }
      }
    }
  }
  
  /**
   * Non-formal CAL calls are skipped like the other non-formal forms.
   */
  @Override
  public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
  {
    
  }
  
  @Override
  public void caseACalIlOperation(ACalIlOperation node)
  {
    removeError(node, ErrorCodes.STATEMENT_MISSING_IN_OUT_PARAM);
    removeError(node, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
    if (((AVariableReference)node.getFbName()).getVariable() != null)
    {
      if (((AVariableReference)node.getFbName()).getVariable().getType() != null)
      {
        _udtr.resetValues();
        ((AVariableReference)node.getFbName()).getVariable().getType().recogniseType(_udtr);
        if (_udtr.getElementaryIType() instanceof AFunctionblockPou)
        {
          collectAndCompare(node, _udtr.getElementaryIType().getNode(), _udtr.getElementaryIType().getTypeName());
        }
      }
    }    
  }
  
  @Override
  public void caseAFuncLDNode(AFuncLDNode node)
  {
    // The ladder check runs only when Activator.isStep1() is true; otherwise nothing is removed
    // and the node keeps any earlier input error.
    if(com.dravera.pas.hal.activator.Activator.isStep1())
    {
       // Only the function-block input code is handled for ladder nodes; the in-out code is not
       // touched here.
       removeError(node, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
       if (((AFuncRefIdable)node.getIdable()).getFunctionRef().getFunctionDefinition() != null)
       {
         AFunctionVarSection funcSection = ((AFuncRefIdable)node.getIdable()).getFunctionRef().getFunctionDefinition();
         if (funcSection.getName() != null)
         {
           collectAndCompareLD(node, funcSection, funcSection.getName().getText());
         }
       }
    }
  }
  
  @Override
  public void caseACalLDNode(ACalLDNode node)
  {
    if(com.dravera.pas.hal.activator.Activator.isStep1())
    {
       removeError(node, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
       // A null type from the CAL node skips the check entirely.
       IType FBType = Utilities.getFBTypeFromLDCal(node);
       if (FBType != null)
       {
         _udtr.resetValues();
         FBType.recogniseType(_udtr);
         if (_udtr.getElementaryIType() instanceof AFunctionblockPou)
         {
           collectAndCompareLD(node, _udtr.getElementaryIType().getNode(), _udtr.getElementaryIType().getTypeName());
         }
       }
    }
  }
  
  @Override
  public void caseAFunctionIlOperation(AFunctionIlOperation node)
  {
    super.caseAFunctionIlOperation(node);
  }
  
  /**
   * A function-block-typed input counts as assigned when LDParameterToPrimeInOutGetter's
   * in-param-to-prime map holds an entry for its name. Example: inputs T1 and T2 of a function
   * block type, only T1 mapped, gives one error listing T2. A null input list from the proxy means
   * no check.
   */
  private void collectAndCompareLD(TextNode node, TextNode funcDeclNode, String pouName)
  {
    IOVariableDeclCollectorProxy proxy = _astCtrler.getIOVariableDeclCollectorProxy();
    final ArrayList<PVariable> inputs = proxy.getInputsFor(funcDeclNode);        
    
    if (inputs != null)
    {
      ArrayList<TTkIdentifier> inputNameList = new ArrayList<TTkIdentifier>();
      for(PVariable inVar : inputs)
      {
        if(inVar.getType() != null)
        {
          UserDefinedResolver udtr = new  UserDefinedResolver(_astCtrler);
          inVar.getType().recogniseType(udtr);
          if(udtr.getElementaryIType() instanceof AFunctionblockPou)
          {
            inputNameList.addAll(inVar.getVarNames());     
          } 
        }
      }
      
      ArrayList<String> errorList = new ArrayList<String>();
      
      if(inputNameList.size()>0)
      {
        // check if the variable used in PRIME/INOUT of LD(all the inputs or all the inouts).
        LDParameterToPrimeInOutGetter primeInOutVisitor = new LDParameterToPrimeInOutGetter();
        node.apply(primeInOutVisitor);
        
        for(TTkIdentifier inputName : inputNameList)
        {
          // The lookup uses the exact input name text, whereas compareParams matches names
          // ignoring case.
          PIdable idable = primeInOutVisitor.getInParamTOPrimeMap().get(inputName.getText());
          if(idable == null)
          {
            // inputname is not used as prime, give error
            errorList.add(inputName.getText());
          }
        }
      }
      if(errorList.size()>0)
      {
        createError(errorList, node, pouName, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
      }
    }    
  }
  
  /**
   * Collects the formal parameters written in the call, then runs compareParams once for the
   * getIOsFor variables and once for function-block-typed inputs; each run can add its own error,
   * so one call may carry both codes.
   */
  private void collectAndCompare(TextNode node, TextNode funcDeclNode, String pouName)
  {
    IOVariableDeclCollectorProxy proxy = _astCtrler.getIOVariableDeclCollectorProxy();
    final ArrayList<PVariable> outputs = proxy.getIOsFor(funcDeclNode);    
    final ArrayList<PVariable> inputs = proxy.getInputsFor(funcDeclNode);        
    
    FormalParameterCollector formParmCollector = new FormalParameterCollector(_astCtrler);
    node.apply(formParmCollector);
    Set<AParamVariableReference> inParams = formParmCollector.getInputParams().keySet();
    

    // Skipped while _inLadder is set, or when the proxy returns no list for the declaration.
    if (outputs != null && !_inLadder)
    {
      ArrayList<TTkIdentifier> outNameList = new ArrayList<TTkIdentifier>();        
      
      for(PVariable outVar: outputs)
      {
        // One declaration can name several variables; every one of them is required.
        outNameList.addAll(outVar.getVarNames());
      }
      compareParams(outNameList, inParams, node, pouName, ErrorCodes.STATEMENT_MISSING_IN_OUT_PARAM);
    }
    if(inputs != null && com.dravera.pas.hal.activator.Activator.isStep1())
    {
      ArrayList<TTkIdentifier> inputNameList = new ArrayList<TTkIdentifier>();
      for(PVariable inVar : inputs)
      {
        if(inVar.getType() != null)
        {
          // A fresh resolver per input leaves the shared _udtr untouched.
          UserDefinedResolver udtr = new  UserDefinedResolver(_astCtrler);
          inVar.getType().recogniseType(udtr);
          if(udtr.getElementaryIType() instanceof AFunctionblockPou)
          {
            inputNameList.addAll(inVar.getVarNames());     
          }
        }
      }
      // Input names are required only when isStep1() holds; non-function-block inputs never enter
      // the list.
      compareParams(inputNameList, inParams, node, pouName, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
    }
  }
  
  /**
   * A declared name counts as passed only when some parameter reference has the same text ignoring
   * case and has resolved to a variable. Example: declared IO_A and IO_B, call passes only io_a,
   * so the error lists IO_B.
   */
  private void compareParams(ArrayList<TTkIdentifier> nameList, Set<AParamVariableReference> paramList, TextNode node, String pouName, ErrorCodes errorCode)
  {
    // Compare the Parameteres
    ArrayList<String> errorList = new ArrayList<String>();
    boolean found = false;
    for(TTkIdentifier outName: nameList)
    {
      for(AParamVariableReference inRef: paramList)
      {
        if(outName.getText().equalsIgnoreCase(inRef.getName().getText()))
        {
          if(inRef.getVariable() != null)
          {
            found = true; 
          }
        }
      }
      if(!found)
      {
        errorList.add(outName.getText());
      }
      // found is reset so each declared name is judged on its own matches.
      found = false;
    }
    // Empties the caller's list after use.
    nameList.clear(); 

    if(errorList.size()>0)
    {
      createError(errorList, node, pouName, errorCode);
    }
  }
  
  /**
   * Arguments are the POU name and the missing names joined by commas. In a graphical language the
   * error carries the enclosing LD idable's node id. Under an LD node it is added to the call node
   * itself. Otherwise it goes on the function reference or block name, with that element's
   * position. Textual languages get a positioned error on the call node.
   */
  private void createError (ArrayList<String> errorList, TextNode node, String pouName, ErrorCodes errorCode)
  {
    ArrayList<String> errorArgs = new ArrayList<String>();        
    errorArgs.add(pouName);
    errorArgs.add(Utilities.buildCommaSeparatedStringFromList(errorList));         
    if (com.dravera.pas.hal.astvisitors.Utilities.isGraphLanguage(node))
    {
      if (com.dravera.pas.hal.astvisitors.Utilities.ReverseUpToPLDNode(node) != null)
      {
        PIdable idable = com.dravera.pas.hal.astvisitors.Utilities.ReverseUpToPIdableLDNode(node);
        node.addError(new IdableTextError(errorCode, errorArgs, idable.getNodeId().getText()));
      }
      else
      {
        TextNode pFBblock = null;
        if( node instanceof AFunctionExpression)
        {
          pFBblock =  ((AFunctionExpression)node).getFunctionRef();
        }
        else if(node instanceof AFbInvocationStatement)
        {
          pFBblock = ((AFbInvocationStatement)node).getFbName();
        }
        PIdable idable = com.dravera.pas.hal.astvisitors.Utilities.ReverseUpToPIdableLDNode(pFBblock);
        IdableTextError idblErrr = new IdableTextError(errorCode, errorArgs, idable.getNodeId().getText());
        idblErrr.setPosition(Utilities.createTextPositionFromNode(pFBblock));
        pFBblock.addError(idblErrr);
      }
    }
    else
    {
      TextPosition position = Utilities.createTextPositionFromNode(node);
      node.addError(new TextError(errorCode, errorArgs, position));
    }    
  }

  /**
   * Type, global declaration, unrecognised and variable sections are not descended into, so
   * nothing inside them is checked.
   */
  @Override
  public void caseATypesElem(ATypesElem node)
  {
  }

  @Override
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
  {
    // Dont look inside
  }

  public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
  {
    // Not interested
  }

  public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
  {
    // Not interested
  }
  
  @Override
  public void caseAVarSection(AVarSection node)
  {
    // I'm not interested inside VAR sections
  }
  
  @Override
  public void caseALDDiagramBody(ALDDiagramBody node)
  {
    // Set around the super call so every call met inside the diagram body sees it, then reset for
    // calls outside.
    _inLadder = true;
    super.caseALDDiagramBody(node);
    _inLadder = false;
  }
}
