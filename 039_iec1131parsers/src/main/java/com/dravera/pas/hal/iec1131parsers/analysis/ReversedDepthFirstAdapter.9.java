package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADoubleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASingleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Walks the tree like a depth-first adapter, but visits each node's children from last to first,
 * so in-hooks of later children fire before those of earlier ones. Setting _stopVisiting from any
 * hook ends the descent; out-hooks of nodes already entered still run as the recursion unwinds.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
  /**
   * Checked before every child and every list element. Once set, no further child is applied, but
   * the current node's out-hook and those of its ancestors are still called. This class never
   * clears it, so a reused instance stays stopped until a subclass resets it.
   */
  protected boolean _stopVisiting = false;

  /**
   * Each in/out hook delegates to defaultIn/defaultOut, so overriding those two in a subclass
   * covers every node type whose specific hook is not overridden.
   */
  public void inAXorExpression(AXorExpression node)
  {
    defaultIn(node);
  }

  public void outAXorExpression(AXorExpression node)
  {
    defaultOut(node);
  }

  /**
   * The right operand is walked before the left. For "a XOR b", b's hooks fire before a's.
   */
  public void caseAXorExpression(AXorExpression node)
  {
    // The in-hook runs even when _stopVisiting is already true, and the out-hook below is never
    // skipped; only the children depend on the flag.
    inAXorExpression(node);
    if(node.getR() != null && !_stopVisiting)
    {
      node.getR().apply(this);
    }
    if(node.getL() != null && !_stopVisiting)
    {
      node.getL().apply(this);
    }
    outAXorExpression(node);
  }

  public void inAUnaryNegateExpression(AUnaryNegateExpression node)
  {
    defaultIn(node);
  }

  public void outAUnaryNegateExpression(AUnaryNegateExpression node)
  {
    defaultOut(node);
  }

  public void caseAUnaryNegateExpression(AUnaryNegateExpression node)
  {
    inAUnaryNegateExpression(node);
    if(node.getExpression() != null && !_stopVisiting)
    {
      node.getExpression().apply(this);
    }
    outAUnaryNegateExpression(node);
  }

  public void inANotExpression(ANotExpression node)
  {
    defaultIn(node);
  }

  public void outANotExpression(ANotExpression node)
  {
    defaultOut(node);
  }

  public void caseANotExpression(ANotExpression node)
  {
    inANotExpression(node);
    if(node.getExpression() != null && !_stopVisiting)
    {
      node.getExpression().apply(this);
    }
    outANotExpression(node);
  }

  public void inAVariableExpression(AVariableExpression node)
  {
    defaultIn(node);
  }

  public void outAVariableExpression(AVariableExpression node)
  {
    defaultOut(node);
  }

  public void caseAVariableExpression(AVariableExpression node)
  {
    inAVariableExpression(node);
    if(node.getVariableReference() != null && !_stopVisiting)
    {
      node.getVariableReference().apply(this);
    }
    outAVariableExpression(node);
  }

  public void inAConstantExpression(AConstantExpression node)
  {
    defaultIn(node);
  }

  public void outAConstantExpression(AConstantExpression node)
  {
    defaultOut(node);
  }

  public void caseAConstantExpression(AConstantExpression node)
  {
    inAConstantExpression(node);
    if(node.getConstant() != null && !_stopVisiting)
    {
      node.getConstant().apply(this);
    }
    outAConstantExpression(node);
  }

  public void inAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node)
  {
    defaultIn(node);
  }

  public void outAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node)
  {
    defaultOut(node);
  }

  public void caseAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node)
  {
    inAEnumeratedValueRefExpression(node);
    if(node.getEnumeratedValueRef() != null && !_stopVisiting)
    {
      node.getEnumeratedValueRef().apply(this);
    }
    outAEnumeratedValueRefExpression(node);
  }

  public void inAFunctionExpression(AFunctionExpression node)
  {
    defaultIn(node);
  }

  public void outAFunctionExpression(AFunctionExpression node)
  {
    defaultOut(node);
  }

  /**
   * Parameters are walked last to first, and the function reference comes after them. For F(x, y),
   * the order is y, x, then F.
   */
  public void caseAFunctionExpression(AFunctionExpression node)
  {
    inAFunctionExpression(node);
    // Reversing a copy leaves the node's own parameter list in source order. Children added to or
    // removed from the node during the walk do not change this loop. An empty list simply skips
    // the loop.
    List<PParamAssignment> temp = new ArrayList<PParamAssignment>(node.getParameters());
    Collections.reverse(temp);
    Iterator<PParamAssignment> it = temp.iterator();
    // The flag is rechecked per element, so setting it while visiting one parameter skips the
    // remaining ones.
    while(it.hasNext() && !_stopVisiting)
    {
      ((PParamAssignment) it.next()).apply(this);
    }
    if(node.getFunctionRef() != null && !_stopVisiting)
    {
      node.getFunctionRef().apply(this);
    }
    outAFunctionExpression(node);
  }

  public void inAFunctionRef(AFunctionRef node)
  {
    defaultIn(node);
  }

  public void outAFunctionRef(AFunctionRef node)
  {
    defaultOut(node);
  }

  public void caseAFunctionRef(AFunctionRef node)
  {
    inAFunctionRef(node);
    if(node.getFunctionName() != null && !_stopVisiting)
    {
      node.getFunctionName().apply(this);
    }
    outAFunctionRef(node);
  }

  public void inAInputParamAssignment(AInputParamAssignment node)
  {
    defaultIn(node);
  }

  public void outAInputParamAssignment(AInputParamAssignment node)
  {
    defaultOut(node);
  }

  /**
   * The value is visited before the parameter name, the reverse of the written "name := value"
   * order.
   */
  public void caseAInputParamAssignment(AInputParamAssignment node)
  {
    inAInputParamAssignment(node);
    if(node.getValue() != null && !_stopVisiting)
    {
      node.getValue().apply(this);
    }
    if(node.getInp() != null && !_stopVisiting)
    {
      node.getInp().apply(this);
    }
    outAInputParamAssignment(node);
  }

  public void inAOutputParamAssignment(AOutputParamAssignment node)
  {
    defaultIn(node);
  }

  public void outAOutputParamAssignment(AOutputParamAssignment node)
  {
    defaultOut(node);
  }

  /**
   * As with input assignments, the value is visited before the output name.
   */
  public void caseAOutputParamAssignment(AOutputParamAssignment node)
  {
    inAOutputParamAssignment(node);
    if(node.getValue() != null && !_stopVisiting)
    {
      node.getValue().apply(this);
    }
    if(node.getOutp() != null && !_stopVisiting)
    {
      node.getOutp().apply(this);
    }
    outAOutputParamAssignment(node);
  }

  public void inAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
  {
    defaultIn(node);
  }

  public void outAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
  {
    defaultOut(node);
  }

  public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
  {
    inAInvertedOutputParamAssignment(node);
    if(node.getValue() != null && !_stopVisiting)
    {
      node.getValue().apply(this);
    }
    if(node.getOutp() != null && !_stopVisiting)
    {
      node.getOutp().apply(this);
    }
    outAInvertedOutputParamAssignment(node);
  }

  public void inAExpressionParamAssignment(AExpressionParamAssignment node)
  {
    defaultIn(node);
  }

  public void outAExpressionParamAssignment(AExpressionParamAssignment node)
  {
    defaultOut(node);
  }

  /**
   * Only the value child is walked; this assignment form has no name child.
   */
  public void caseAExpressionParamAssignment(AExpressionParamAssignment node)
  {
    inAExpressionParamAssignment(node);
    if(node.getValue() != null && !_stopVisiting)
    {
      node.getValue().apply(this);
    }
    outAExpressionParamAssignment(node);
  }

  public void inAVariableReference(AVariableReference node)
  {
    defaultIn(node);
  }

  public void outAVariableReference(AVariableReference node)
  {
    defaultOut(node);
  }

  /**
   * Children are visited in reverse declaration order: the enumerated value reference, then the
   * struct element reference, then the name. Any of them may be null and is then skipped.
   */
  public void caseAVariableReference(AVariableReference node)
  {
    inAVariableReference(node);
    if(node.getEnumeratedValueRef() != null && !_stopVisiting)
    {
      node.getEnumeratedValueRef().apply(this);
    }
    if(node.getStructElemRef() != null && !_stopVisiting)
    {
      node.getStructElemRef().apply(this);
    }
    if(node.getName() != null && !_stopVisiting)
    {
      node.getName().apply(this);
    }
    outAVariableReference(node);
  }

  public void inAArrayVariableReference(AArrayVariableReference node)
  {
    defaultIn(node);
  }

  public void outAArrayVariableReference(AArrayVariableReference node)
  {
    defaultOut(node);
  }

  /**
   * Subscripts are visited before the array being indexed. For a[i], i is walked before a.
   */
  public void caseAArrayVariableReference(AArrayVariableReference node)
  {
    inAArrayVariableReference(node);
    if(node.getSubscripts() != null && !_stopVisiting)
    {
      node.getSubscripts().apply(this);
    }
    if(node.getVariableReference() != null && !_stopVisiting)
    {
      node.getVariableReference().apply(this);
    }
    outAArrayVariableReference(node);
  }

  public void inASubVariableReference(ASubVariableReference node)
  {
    defaultIn(node);
  }

  public void outASubVariableReference(ASubVariableReference node)
  {
    defaultOut(node);
  }

  /**
   * The enclosing variable reference is walked last, after the foreign variable and the field.
   */
  public void caseASubVariableReference(ASubVariableReference node)
  {
    inASubVariableReference(node);
    if(node.getForeignPouVar() != null && !_stopVisiting)
    {
      node.getForeignPouVar().apply(this);
    }
    if(node.getField() != null && !_stopVisiting)
    {
      node.getField().apply(this);
    }
    if(node.getVariableReference() != null && !_stopVisiting)
    {
      node.getVariableReference().apply(this);
    }
    outASubVariableReference(node);
  }

  public void inAParamVariableReference(AParamVariableReference node)
  {
    defaultIn(node);
  }

  public void outAParamVariableReference(AParamVariableReference node)
  {
    defaultOut(node);
  }

  public void caseAParamVariableReference(AParamVariableReference node)
  {
    inAParamVariableReference(node);
    if(node.getName() != null && !_stopVisiting)
    {
      node.getName().apply(this);
    }
    outAParamVariableReference(node);
  }

  public void inASubscripts(ASubscripts node)
  {
    defaultIn(node);
  }

  public void outASubscripts(ASubscripts node)
  {
    defaultOut(node);
  }

  /**
   * Index expressions are walked from last to first. For a[i, j], j is visited before i.
   */
  public void caseASubscripts(ASubscripts node)
  {
    inASubscripts(node);
    // The copy keeps the node's expression list in its original order. An empty list visits
    // nothing.
    List<PExpression> temp = new ArrayList<PExpression>(node.getExprList());
    Collections.reverse(temp);
    Iterator<PExpression> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      it.next().apply(this);
    }
    outASubscripts(node);
  }

  public void inASingleByteCharacterString(ASingleByteCharacterString node)
  {
    defaultIn(node);
  }

  public void outASingleByteCharacterString(ASingleByteCharacterString node)
  {
    defaultOut(node);
  }

  public void caseASingleByteCharacterString(ASingleByteCharacterString node)
  {
    inASingleByteCharacterString(node);
    if(node.getTkSingleByteCharacter() != null && !_stopVisiting)
    {
      node.getTkSingleByteCharacter().apply(this);
    }
    outASingleByteCharacterString(node);
  }

  public void inADoubleByteCharacterString(ADoubleByteCharacterString node)
  {
    defaultIn(node);
  }

  public void outADoubleByteCharacterString(ADoubleByteCharacterString node)
  {
    defaultOut(node);
  }

  public void caseADoubleByteCharacterString(ADoubleByteCharacterString node)
  {
    inADoubleByteCharacterString(node);
    if(node.getTkDoubleByteCharacter() != null && !_stopVisiting)
    {
      node.getTkDoubleByteCharacter().apply(this);
    }
    outADoubleByteCharacterString(node);
  }

  public void inAInputVariables(AInputVariables node)
  {
    defaultIn(node);
  }

  public void outAInputVariables(AInputVariables node)
  {
    defaultOut(node);
  }

  /**
   * The declared variables are walked last to first, and the qualifier after all of them. If the
   * qualifier is null, it is skipped.
   */
  public void caseAInputVariables(AInputVariables node)
  {
    inAInputVariables(node);
    List<PVariable> temp = new ArrayList<PVariable>(node.getVariable());
    Collections.reverse(temp);
    Iterator<PVariable> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PVariable) it.next()).apply(this);
    }
    if(node.getVarQualifier() != null && !_stopVisiting)
    {
      node.getVarQualifier().apply(this);
    }
    outAInputVariables(node);
  }

  public void inAOrdinaryVariables(AOrdinaryVariables node)
  {
    defaultIn(node);
  }

  public void outAOrdinaryVariables(AOrdinaryVariables node)
  {
    defaultOut(node);
  }

  /**
   * Same order as the input section: variables reversed, then the qualifier.
   */
  public void caseAOrdinaryVariables(AOrdinaryVariables node)
  {
    inAOrdinaryVariables(node);
    List<PVariable> temp = new ArrayList<PVariable>(node.getVariable());
    Collections.reverse(temp);
    Iterator<PVariable> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PVariable) it.next()).apply(this);
    }
    if(node.getVarQualifier() != null && !_stopVisiting)
    {
      node.getVarQualifier().apply(this);
    }
    outAOrdinaryVariables(node);
  }

  public void inAExternalVariables(AExternalVariables node)
  {
    defaultIn(node);
  }

  public void outAExternalVariables(AExternalVariables node)
  {
    defaultOut(node);
  }

  /**
   * External variables are walked last to first, followed by the qualifier.
   */
  public void caseAExternalVariables(AExternalVariables node)
  {
    inAExternalVariables(node);
    List<PExternalVariable> temp = new ArrayList<PExternalVariable>(node.getExternalVariable());
    Collections.reverse(temp);
    Iterator<PExternalVariable> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PExternalVariable) it.next()).apply(this);
    }
    if(node.getVarQualifier() != null && !_stopVisiting)
    {
      node.getVarQualifier().apply(this);
    }
    outAExternalVariables(node);
  }

  public void inATempVariables(ATempVariables node)
  {
    defaultIn(node);
  }

  public void outATempVariables(ATempVariables node)
  {
    defaultOut(node);
  }

  /**
   * Only the variable list is walked here; this section has no qualifier child.
   */
  public void caseATempVariables(ATempVariables node)
  {
    inATempVariables(node);
    List<PVariable> temp = new ArrayList<PVariable>(node.getVariable());
    Collections.reverse(temp);
    Iterator<PVariable> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PVariable) it.next()).apply(this);
    }
    outATempVariables(node);
  }

  public void inAOutputVariables(AOutputVariables node)
  {
    defaultIn(node);
  }

  public void outAOutputVariables(AOutputVariables node)
  {
    defaultOut(node);
  }

  public void caseAOutputVariables(AOutputVariables node)
  {
    inAOutputVariables(node);
    List<PVariable> temp = new ArrayList<PVariable>(node.getVariable());
    Collections.reverse(temp);
    Iterator<PVariable> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PVariable) it.next()).apply(this);
    }
    if(node.getVarQualifier() != null && !_stopVisiting)
    {
      node.getVarQualifier().apply(this);
    }
    outAOutputVariables(node);
  }

  public void inAIOVariables(AIOVariables node)
  {
    defaultIn(node);
  }

  public void outAIOVariables(AIOVariables node)
  {
    defaultOut(node);
  }

  /**
   * Like the temp section, only the variable list is walked and no qualifier is visited.
   */
  public void caseAIOVariables(AIOVariables node)
  {
    inAIOVariables(node);
    List<PVariable> temp = new ArrayList<PVariable>(node.getVariable());
    Collections.reverse(temp);
    Iterator<PVariable> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PVariable) it.next()).apply(this);
    }
    outAIOVariables(node);
  }

  public void inAGlobalVariables(AGlobalVariables node)
  {
    defaultIn(node);
  }

  public void outAGlobalVariables(AGlobalVariables node)
  {
    defaultOut(node);
  }

  /**
   * Variables are reversed, then the qualifier is visited last.
   */
  public void caseAGlobalVariables(AGlobalVariables node)
  {
    inAGlobalVariables(node);
    List<PVariable> temp = new ArrayList<PVariable>(node.getVariable());
    Collections.reverse(temp);
    Iterator<PVariable> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PVariable) it.next()).apply(this);
    }
    if(node.getVarQualifier() != null && !_stopVisiting)
    {
      node.getVarQualifier().apply(this);
    }
    outAGlobalVariables(node);
  }

  public void inABoolVariable(ABoolVariable node)
  {
    defaultIn(node);
  }

  public void outABoolVariable(ABoolVariable node)
  {
    defaultOut(node);
  }

  /**
   * The fields are visited in reverse of their usual declaration order: extension-of, extensible,
   * extensions, location prefix, initial value, then names. Both lists are walked from last to
   * first.
   */
  public void caseABoolVariable(ABoolVariable node)
  {
    inABoolVariable(node);
    if(node.getExtensionOf() != null && !_stopVisiting)
    {
      node.getExtensionOf().apply(this);
    }
    if(node.getExtensible() != null && !_stopVisiting)
    {
      node.getExtensible().apply(this);
    }
    // The extension list is copied before reversing, so the node's list keeps its order. An empty
    // list contributes nothing.
    List<PExtension> temp = new ArrayList<PExtension>(node.getExtension());
    Collections.reverse(temp);
    Iterator<PExtension> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PExtension) it.next()).apply(this);
    }
    if(node.getLocationPrefix() != null && !_stopVisiting)
    {
      node.getLocationPrefix().apply(this);
    }
    // The initial value is visited before the variable names it applies to.
    if(node.getInitialValue() != null && !_stopVisiting)
    {
      node.getInitialValue().apply(this);
    }
    // For "x, y, z : BOOL", the names are walked z, y, x. A separate copy is used so the two
    // reversals do not interfere.
    List<TTkIdentifier> temp2 = new ArrayList<TTkIdentifier>(node.getVarNames());
    Collections.reverse(temp2);
    Iterator<TTkIdentifier> it2 = temp2.iterator();
    while(it2.hasNext() && !_stopVisiting)
    {
      ((TTkIdentifier) it2.next()).apply(this);
    }
    outABoolVariable(node);
  }

  public void inAByteVariable(AByteVariable node)
  {
    defaultIn(node);
  }

  public void outAByteVariable(AByteVariable node)
  {
    defaultOut(node);
  }

  /**
   * Same traversal order as the BOOL case: single children and reversed extensions first, then
   * prefix, initial value and reversed names.
   */
  public void caseAByteVariable(AByteVariable node)
  {
    inAByteVariable(node);
    if(node.getExtensionOf() != null && !_stopVisiting)
    {
      node.getExtensionOf().apply(this);
    }
    if(node.getExtensible() != null && !_stopVisiting)
    {
      node.getExtensible().apply(this);
    }
    List<PExtension> temp = new ArrayList<PExtension>(node.getExtension());
    Collections.reverse(temp);
    Iterator<PExtension> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PExtension) it.next()).apply(this);
    }
    if(node.getLocationPrefix() != null && !_stopVisiting)
    {
      node.getLocationPrefix().apply(this);
    }
    if(node.getInitialValue() != null && !_stopVisiting)
    {
      node.getInitialValue().apply(this);
    }
    List<TTkIdentifier> temp2 = new ArrayList<TTkIdentifier>(node.getVarNames());
    Collections.reverse(temp2);
    Iterator<TTkIdentifier> it2 = temp2.iterator();
    while(it2.hasNext() && !_stopVisiting)
    {
      ((TTkIdentifier) it2.next()).apply(this);
    }
    outAByteVariable(node);
  }

  public void inAWordVariable(AWordVariable node)
  {
    defaultIn(node);
  }

  public void outAWordVariable(AWordVariable node)
  {
    defaultOut(node);
  }

  /**
   * Same traversal order as the BOOL and BYTE cases.
   */
  public void caseAWordVariable(AWordVariable node)
  {
    inAWordVariable(node);
    if(node.getExtensionOf() != null && !_stopVisiting)
    {
      node.getExtensionOf().apply(this);
    }
    if(node.getExtensible() != null && !_stopVisiting)
    {
      node.getExtensible().apply(this);
    }
    List<PExtension> temp = new ArrayList<PExtension>(node.getExtension());
    Collections.reverse(temp);
    Iterator<PExtension> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PExtension) it.next()).apply(this);
    }
    if(node.getLocationPrefix() != null && !_stopVisiting)
    {
      node.getLocationPrefix().apply(this);
    }
    if(node.getInitialValue() != null && !_stopVisiting)
    {
      node.getInitialValue().apply(this);
    }
    List<TTkIdentifier> temp2 = new ArrayList<TTkIdentifier>(node.getVarNames());
    Collections.reverse(temp2);
    Iterator<TTkIdentifier> it2 = temp2.iterator();
    while(it2.hasNext() && !_stopVisiting)
    {
      ((TTkIdentifier) it2.next()).apply(this);
    }
    outAWordVariable(node);
  }

  public void inADwordVariable(ADwordVariable node)
  {
    defaultIn(node);
  }

}
