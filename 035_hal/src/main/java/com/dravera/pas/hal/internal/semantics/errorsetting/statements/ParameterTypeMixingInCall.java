/*
 * Reports calls that mix formal parameter assignments (input, output and inverted output) with
 * non-formal expression assignments. Entering a function expression or function block invocation
 * pushes a one-entry map holding the call node with no mode yet. Leaving the call pops that map,
 * so a nested call's parameters are compared against the nested call and not its caller. The first
 * parameter fixes the mode, and each later parameter of the other mode adds a mixing error on the
 * call node. The stack is cleared after each statements body or unrecognised code section, and IL
 * operation lists, ladder bodies, types and variable sections are not visited.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;

/**
 * Validation to detect mixing of formal and non formal parameter lists in a call.
 */
public class ParameterTypeMixingInCall extends ErrorSetter
{
  /**
   * The top map belongs to the innermost call being visited; its value is null until the first
   * parameter, then true for formal and false for non-formal.
   */
  private Deque<HashMap<TextNode, Boolean>> _callStack = new ArrayDeque<HashMap<TextNode, Boolean>>();

  public ParameterTypeMixingInCall(AstController astCtrler)
  {
    super(astCtrler);
  }

  public void inAFunctionExpression(AFunctionExpression node)
  {
    pushOntoStack(node);
  }
  
  @Override
  public void caseAFunctionExpression(AFunctionExpression node)
  {
    super.caseAFunctionExpression(node);
  }
  
  public void outAFunctionExpression(AFunctionExpression node)
  {
    _callStack.pop();
  }

  public void inAFbInvocationStatement(AFbInvocationStatement node)
  {
    pushOntoStack(node);
  }
  
  @Override
  public void caseAFbInvocationStatement(AFbInvocationStatement node)
  {
    super.caseAFbInvocationStatement(node);
  }
  
  public void outAFbInvocationStatement(AFbInvocationStatement node)
  {
    _callStack.pop();
  }

  private void pushOntoStack(TextNode node)
  {
    // Only the call node is stored, hence capacity 1; the null value marks that no parameter has
    // been seen yet.
    HashMap<TextNode, Boolean> nMap = new HashMap<TextNode, Boolean>(1);
    nMap.put(node, null);
    _callStack.push(nMap);
  }

  public void inAExpressionParamAssignment(AExpressionParamAssignment node)
  {
    // An expression assignment without a value counts as neither mode.
    if (node.getValue() != null)
    {
      checkParamTypeAgainstStored(false);
    }
  }

  public void inAInputParamAssignment(AInputParamAssignment node)
  {
    checkParamTypeAgainstStored(true);
  }

  public void inAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
  {
    checkParamTypeAgainstStored(true);
  }

  public void inAOutputParamAssignment(AOutputParamAssignment node)
  {
    checkParamTypeAgainstStored(true);
  }

  private void checkParamTypeAgainstStored(boolean isFormal)
  {
    // Parameters outside any tracked call are ignored. Example: f(x, IN := y) stores false for x,
    // then the formal IN gives true, which differs, so the error is set on f; each further
    // mismatching parameter adds another error.
    if ((_callStack == null) || (_callStack.isEmpty()) || (_callStack.peek().isEmpty()))
    {
      return;
    }
    for (TextNode nNode : _callStack.peek().keySet())
    {
      if (_callStack.peek().get(nNode) == null)
      {
        _callStack.peek().put(nNode, isFormal);
      }
      else
      {
        if (_callStack.peek().get(nNode).booleanValue() != isFormal)
        {
          setFormalParameterMixingError(nNode);
        }
      }
    }
  }

  /**
   * The error has no arguments. Under an LD idable it carries that idable's id and gets a position
   * only when also under an SFC node or parameter; otherwise it is a positioned text error.
   */
  private void setFormalParameterMixingError(TextNode node)
  {
    ArrayList<String> errorArgs = new ArrayList<String>();
    TextPosition position = Utilities.createTextPositionFromNode(node);
    if (Utilities.ReverseUpToPIdableLDNode(node) != null)
    {
      PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
      IdableTextError idbErr = new IdableTextError(ErrorCodes.STATEMENT_MIXED_PARAMETERS_IN_CALL, errorArgs, idable.getNodeId().getText());
      if (Utilities.ReverseUpToPSfcNodeOrParameter(node) != null)
     {
       idbErr.setPosition(position);      
     }     
      node.addError(idbErr);
    }
    else
    {
      node.addError(new TextError(ErrorCodes.STATEMENT_MIXED_PARAMETERS_IN_CALL, errorArgs, position));
    }
  }

  public void outAStatementsBody(AStatementsBody node)
  {
    // Empties the stack so no call state carries over into the next body.
    _callStack.clear();
  }

  public void outAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
  {
    _callStack.clear();
  }
  @Override
  public void caseATypesElem(ATypesElem node)
  {
  }

  @Override
  public void caseAVarSection(AVarSection node)
  {
  }

  public void caseAGlobalVarSection(AGlobalVarSection node)
  {
  }

  /**
   * Calls in IL operation lists and ladder bodies are never checked by this setter, since neither
   * is descended into.
   */
  @Override
  public void caseAIlOperationList(AIlOperationList node)
  {
  }

  @Override
  public void caseALDDiagramBody(ALDDiagramBody node)
  {
  }
}
