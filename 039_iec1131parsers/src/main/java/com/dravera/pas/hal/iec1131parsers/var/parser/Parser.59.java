package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds the tree for the NOT forms of a parse: each method takes the matched elements from
 * currentStack() and returns a one-element list holding the new ANotExpression.
 */
public class Parser
{

  /**
   * Handles NOT over an unsigned real literal; takes exactly two elements, the literal first.
   */
  ArrayList createNotRealConstant()
  {
    ArrayList ret = new ArrayList();
    // The order of these calls matters. As the casts show, successive calls yield the production's
    // elements from right to left, so the literal comes before the element that opens the
    // construct. Swapping them makes the cast below throw ClassCastException.
    ArrayList<Object> e1 = currentStack();
    ArrayList<Object> e2 = currentStack();
    TTkRealLiteral realLiteral = (TTkRealLiteral) e1.get(0);
    ANoqualRealPpToken name = new ANoqualRealPpToken(realLiteral);
    name.setPos(realLiteral.getPos());
    name.setLine(realLiteral.getLine());
    name.setPosEnd(realLiteral.getPosEnd());
    name.setLineEnd(realLiteral.getLineEnd());
    // The real literal gets only its token. The null slots are optional parts that this form does
    // not carry.
    ARealNumericLiteral real = new ARealNumericLiteral(name, null, null, null, null, null);
    real.setPos(name.getPos());
    real.setLine(name.getLine());
    real.setPosEnd(name.getPosEnd());
    real.setLineEnd(name.getLineEnd());
    ANumericConstant value = new ANumericConstant(real);
    value.setPos(real.getPos());
    value.setLine(real.getLine());
    value.setPosEnd(real.getPosEnd());
    value.setLineEnd(real.getLineEnd());
    AConstantExpression value1 = new AConstantExpression(value);
    value1.setPos(value.getPos());
    value1.setLine(value.getLine());
    value1.setPosEnd(value.getPosEnd());
    value1.setLineEnd(value.getLineEnd());
    // Every wrapper level first copies the span of the node it wraps, so the constant, the
    // expression and the NOT all start as the literal's own range.
    PExpression value2 = new ANotExpression(value1);
    ((ANotExpression) value2).setPos(value1.getPos());
    ((ANotExpression) value2).setLine(value1.getLine());
    ((ANotExpression) value2).setPosEnd(value1.getPosEnd());
    ((ANotExpression) value2).setLineEnd(value1.getLineEnd());
    // The NOT node is then widened to start at the first element of the match. A LinkedList in
    // that slot has no position, and the inherited start is kept. For example, NOT at line 3
    // column 5 and a literal ending at line 3 column 14 give the NOT node 3:5 to 3:14, while the
    // inner constant keeps the literal's range.
    if ((e2.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPos(((TextNode) e2.get(0)).getPos());
      value2.setLine(((TextNode) e2.get(0)).getLine());
    }
    // The end is widened the same way from the last element, which here is the literal itself, so
    // the end does not change.
    if ((e1.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPosEnd(((TextNode) e1.get(0)).getPosEnd());
      value2.setLineEnd(((TextNode) e1.get(0)).getLineEnd());
    }
    // The caller gets a list with exactly one node, the reduced NOT expression.
    ret.add(value2);
    return ret;
  }

  /**
   * Same tree as createNotRealConstant, but for a match of three elements. The middle one adds
   * nothing to the tree, and the start position comes from the third.
   */
  ArrayList createNotRealConstantAltPos()
  {
    ArrayList ret = new ArrayList();
    ArrayList<Object> e1 = currentStack();
    // Discarded, but the call must stay so that the next call yields the opening element.
    currentStack();
    ArrayList<Object> e3 = currentStack();
    TTkRealLiteral realLiteral = (TTkRealLiteral) e1.get(0);
    ANoqualRealPpToken name = new ANoqualRealPpToken(realLiteral);
    name.setPos(realLiteral.getPos());
    name.setLine(realLiteral.getLine());
    name.setPosEnd(realLiteral.getPosEnd());
    name.setLineEnd(realLiteral.getLineEnd());
    ARealNumericLiteral real = new ARealNumericLiteral(name, null, null, null, null, null);
    real.setPos(name.getPos());
    real.setLine(name.getLine());
    real.setPosEnd(name.getPosEnd());
    real.setLineEnd(name.getLineEnd());
    ANumericConstant value = new ANumericConstant(real);
    value.setPos(real.getPos());
    value.setLine(real.getLine());
    value.setPosEnd(real.getPosEnd());
    value.setLineEnd(real.getLineEnd());
    AConstantExpression value1 = new AConstantExpression(value);
    value1.setPos(value.getPos());
    value1.setLine(value.getLine());
    value1.setPosEnd(value.getPosEnd());
    value1.setLineEnd(value.getLineEnd());
    PExpression value2 = new ANotExpression(value1);
    ((ANotExpression) value2).setPos(value1.getPos());
    ((ANotExpression) value2).setLine(value1.getLine());
    ((ANotExpression) value2).setPosEnd(value1.getPosEnd());
    ((ANotExpression) value2).setLineEnd(value1.getLineEnd());
    if ((e3.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPos(((TextNode) e3.get(0)).getPos());
      value2.setLine(((TextNode) e3.get(0)).getLine());
    }
    if ((e1.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPosEnd(((TextNode) e1.get(0)).getPosEnd());
      value2.setLineEnd(((TextNode) e1.get(0)).getLineEnd());
    }
    ret.add(value2);
    return ret;
  }

  /**
   * Handles NOT over a negative real literal: three elements, taken as literal, minus, then the
   * opening element.
   */
  ArrayList createNotNegativeRealConstant()
  {
    ArrayList ret = new ArrayList();
    ArrayList<Object> e1 = currentStack();
    ArrayList<Object> e2 = currentStack();
    ArrayList<Object> e3 = currentStack();
    TTkRealLiteral realLiteral = (TTkRealLiteral) e1.get(0);
    ANoqualRealPpToken name = new ANoqualRealPpToken(realLiteral);
    name.setPos(realLiteral.getPos());
    name.setLine(realLiteral.getLine());
    name.setPosEnd(realLiteral.getPosEnd());
    name.setLineEnd(realLiteral.getLineEnd());
    // The minus token is kept in the literal node so the sign survives in the tree. The span of
    // the literal level still covers only the real token, not the minus.
    TTkMinus minus = (TTkMinus) e2.get(0);
    ARealNumericLiteral real = new ARealNumericLiteral(name, null, minus, null, null, null);
    real.setPos(name.getPos());
    real.setLine(name.getLine());
    real.setPosEnd(name.getPosEnd());
    real.setLineEnd(name.getLineEnd());
    ANumericConstant value = new ANumericConstant(real);
    value.setPos(real.getPos());
    value.setLine(real.getLine());
    value.setPosEnd(real.getPosEnd());
    value.setLineEnd(real.getLineEnd());
    AConstantExpression value1 = new AConstantExpression(value);
    value1.setPos(value.getPos());
    value1.setLine(value.getLine());
    value1.setPosEnd(value.getPosEnd());
    value1.setLineEnd(value.getLineEnd());
    PExpression value2 = new ANotExpression(value1);
    ((ANotExpression) value2).setPos(value1.getPos());
    ((ANotExpression) value2).setLine(value1.getLine());
    ((ANotExpression) value2).setPosEnd(value1.getPosEnd());
    ((ANotExpression) value2).setLineEnd(value1.getLineEnd());
    if ((e3.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPos(((TextNode) e3.get(0)).getPos());
      value2.setLine(((TextNode) e3.get(0)).getLine());
    }
    if ((e1.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPosEnd(((TextNode) e1.get(0)).getPosEnd());
      value2.setLineEnd(((TextNode) e1.get(0)).getLineEnd());
    }
    ret.add(value2);
    return ret;
  }

  /**
   * Handles NOT over an unsigned fixed-point qualified literal; takes two elements, the literal
   * first.
   */
  ArrayList createNotFixedConstant()
  {
    ArrayList ret = new ArrayList();
    ArrayList<Object> e1 = currentStack();
    ArrayList<Object> e2 = currentStack();
    TTkFixedQualifiedLiteral fixedQualified = (TTkFixedQualifiedLiteral) e1.get(0);
    // Only the literal token is filled in. The remaining slots are optional parts that are absent
    // here.
    AFixedNumericLiteral fixed = new AFixedNumericLiteral(fixedQualified, null, null, null, null);
    fixed.setPos(fixedQualified.getPos());
    fixed.setLine(fixedQualified.getLine());
    fixed.setPosEnd(fixedQualified.getPosEnd());
    fixed.setLineEnd(fixedQualified.getLineEnd());
    ANumericConstant value = new ANumericConstant(fixed);
    value.setPos(fixed.getPos());
    value.setLine(fixed.getLine());
    value.setPosEnd(fixed.getPosEnd());
    value.setLineEnd(fixed.getLineEnd());
    AConstantExpression value1 = new AConstantExpression(value);
    value1.setPos(value.getPos());
    value1.setLine(value.getLine());
    value1.setPosEnd(value.getPosEnd());
    value1.setLineEnd(value.getLineEnd());
    PExpression value2 = new ANotExpression(value1);
    ((ANotExpression) value2).setPos(value1.getPos());
    ((ANotExpression) value2).setLine(value1.getLine());
    ((ANotExpression) value2).setPosEnd(value1.getPosEnd());
    ((ANotExpression) value2).setLineEnd(value1.getLineEnd());
    if ((e2.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPos(((TextNode) e2.get(0)).getPos());
      value2.setLine(((TextNode) e2.get(0)).getLine());
    }
    if ((e1.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPosEnd(((TextNode) e1.get(0)).getPosEnd());
      value2.setLineEnd(((TextNode) e1.get(0)).getLineEnd());
    }
    ret.add(value2);
    return ret;
  }

  /**
   * Handles NOT over a negative fixed-point literal: three elements, taken as literal, minus, then
   * the opening element.
   */
  ArrayList createNotNegativeFixedConstant()
  {
    ArrayList ret = new ArrayList();
    ArrayList<Object> e1 = currentStack();
    ArrayList<Object> e2 = currentStack();
    ArrayList<Object> e3 = currentStack();
    TTkFixedQualifiedLiteral fixedQualified = (TTkFixedQualifiedLiteral) e1.get(0);
    // The minus goes into the third constructor slot, as in the negative real case.
    TTkMinus minus = (TTkMinus) e2.get(0);
    AFixedNumericLiteral fixed = new AFixedNumericLiteral(fixedQualified, null, minus, null, null);
    fixed.setPos(fixedQualified.getPos());
    fixed.setLine(fixedQualified.getLine());
    fixed.setPosEnd(fixedQualified.getPosEnd());
    fixed.setLineEnd(fixedQualified.getLineEnd());
    ANumericConstant value = new ANumericConstant(fixed);
    value.setPos(fixed.getPos());
    value.setLine(fixed.getLine());
    value.setPosEnd(fixed.getPosEnd());
    value.setLineEnd(fixed.getLineEnd());
    AConstantExpression value1 = new AConstantExpression(value);
    value1.setPos(value.getPos());
    value1.setLine(value.getLine());
    value1.setPosEnd(value.getPosEnd());
    value1.setLineEnd(value.getLineEnd());
    PExpression value2 = new ANotExpression(value1);
    ((ANotExpression) value2).setPos(value1.getPos());
    ((ANotExpression) value2).setLine(value1.getLine());
    ((ANotExpression) value2).setPosEnd(value1.getPosEnd());
    ((ANotExpression) value2).setLineEnd(value1.getLineEnd());
    if ((e3.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPos(((TextNode) e3.get(0)).getPos());
      value2.setLine(((TextNode) e3.get(0)).getLine());
    }
    if ((e1.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPosEnd(((TextNode) e1.get(0)).getPosEnd());
      value2.setLineEnd(((TextNode) e1.get(0)).getLineEnd());
    }
    ret.add(value2);
    return ret;
  }

  /**
   * Handles NOT over a time literal, which is already a parsed PTimeLiteral node and not a raw
   * token.
   */
  ArrayList createNotTimeConstant()
  {
    ArrayList ret = new ArrayList();
    ArrayList<Object> e1 = currentStack();
    ArrayList<Object> e2 = currentStack();
    PTimeLiteral timeLit = (PTimeLiteral) e1.get(0);
    ATimeConstant value = new ATimeConstant(timeLit);
    value.setPos(timeLit.getPos());
    value.setLine(timeLit.getLine());
    value.setPosEnd(timeLit.getPosEnd());
    value.setLineEnd(timeLit.getLineEnd());
    AConstantExpression value1 = new AConstantExpression(value);
    value1.setPos(value.getPos());
    value1.setLine(value.getLine());
    value1.setPosEnd(value.getPosEnd());
    value1.setLineEnd(value.getLineEnd());
    PExpression value2 = new ANotExpression(value1);
    ((ANotExpression) value2).setPos(value1.getPos());
    ((ANotExpression) value2).setLine(value1.getLine());
    ((ANotExpression) value2).setPosEnd(value1.getPosEnd());
    ((ANotExpression) value2).setLineEnd(value1.getLineEnd());
    if ((e2.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPos(((TextNode) e2.get(0)).getPos());
      value2.setLine(((TextNode) e2.get(0)).getLine());
    }
    if ((e1.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPosEnd(((TextNode) e1.get(0)).getPosEnd());
      value2.setLineEnd(((TextNode) e1.get(0)).getLineEnd());
    }
    ret.add(value2);
    return ret;
  }

  /**
   * Handles NOT over an enumerated value qualified by a type. Four elements are taken, as
   * identifier, unused separator, type reference, then the opening element.
   */
  ArrayList createNotEnumeratedValue()
  {
    ArrayList ret = new ArrayList();
    ArrayList<Object> e1 = currentStack();
    // The separator is dropped, but the call keeps the following calls in step.
    currentStack();
    ArrayList<Object> e3 = currentStack();
    ArrayList<Object> e4 = currentStack();
    PTypeReference typeRef = (PTypeReference) e3.get(0);
    TTkIdentifier name = (TTkIdentifier) e1.get(0);
    // Unlike the literal cases, this span runs from the start of the type reference to the end of
    // the identifier, so it covers both parts and the separator between them.
    AEnumeratedValueRef value = new AEnumeratedValueRef(typeRef, name);
    value.setPos(typeRef.getPos());
    value.setLine(typeRef.getLine());
    value.setPosEnd(name.getPosEnd());
    value.setLineEnd(name.getLineEnd());
    AEnumeratedValueRefExpression value1 = new AEnumeratedValueRefExpression(value);
    value1.setPos(value.getPos());
    value1.setLine(value.getLine());
    value1.setPosEnd(value.getPosEnd());
    value1.setLineEnd(value.getLineEnd());
    PExpression value2 = new ANotExpression(value1);
    ((ANotExpression) value2).setPos(value1.getPos());
    ((ANotExpression) value2).setLine(value1.getLine());
    ((ANotExpression) value2).setPosEnd(value1.getPosEnd());
    ((ANotExpression) value2).setLineEnd(value1.getLineEnd());
    if ((e4.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPos(((TextNode) e4.get(0)).getPos());
      value2.setLine(((TextNode) e4.get(0)).getLine());
    }
    if ((e1.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPosEnd(((TextNode) e1.get(0)).getPosEnd());
      value2.setLineEnd(((TextNode) e1.get(0)).getLineEnd());
    }
    ret.add(value2);
    return ret;
  }

  /**
   * Handles NOT over a bare identifier, which is wrapped as a variable reference with no further
   * parts.
   */
  ArrayList createNotVariableByIdentifier()
  {
    ArrayList ret = new ArrayList();
    ArrayList<Object> e1 = currentStack();
    ArrayList<Object> e2 = currentStack();
    TTkIdentifier name = (TTkIdentifier) e1.get(0);
    AVariableReference variable = new AVariableReference(name, null, null);
    variable.setPos(name.getPos());
    variable.setLine(name.getLine());
    variable.setPosEnd(name.getPosEnd());
    variable.setLineEnd(name.getLineEnd());
    AVariableExpression value1 = new AVariableExpression(variable);
    value1.setPos(variable.getPos());
    value1.setLine(variable.getLine());
    value1.setPosEnd(variable.getPosEnd());
    value1.setLineEnd(variable.getLineEnd());
    PExpression value2 = new ANotExpression(value1);
    ((ANotExpression) value2).setPos(value1.getPos());
    ((ANotExpression) value2).setLine(value1.getLine());
    ((ANotExpression) value2).setPosEnd(value1.getPosEnd());
    ((ANotExpression) value2).setLineEnd(value1.getLineEnd());
    if ((e2.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPos(((TextNode) e2.get(0)).getPos());
      value2.setLine(((TextNode) e2.get(0)).getLine());
    }
    if ((e1.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPosEnd(((TextNode) e1.get(0)).getPosEnd());
      value2.setLineEnd(((TextNode) e1.get(0)).getLineEnd());
    }
    ret.add(value2);
    return ret;
  }

  /**
   * Handles NOT over a variable reference that has already been reduced. It is wrapped directly,
   * with no literal level.
   */
  ArrayList createNotVariableReference()
  {
    ArrayList ret = new ArrayList();
    ArrayList<Object> e1 = currentStack();
    ArrayList<Object> e2 = currentStack();
    PVariableReference varRef = (PVariableReference) e1.get(0);
    AVariableExpression value1 = new AVariableExpression(varRef);
    value1.setPos(varRef.getPos());
    value1.setLine(varRef.getLine());
    value1.setPosEnd(varRef.getPosEnd());
    value1.setLineEnd(varRef.getLineEnd());
    PExpression value2 = new ANotExpression(value1);
    ((ANotExpression) value2).setPos(value1.getPos());
    ((ANotExpression) value2).setLine(value1.getLine());
    ((ANotExpression) value2).setPosEnd(value1.getPosEnd());
    ((ANotExpression) value2).setLineEnd(value1.getLineEnd());
    if ((e2.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPos(((TextNode) e2.get(0)).getPos());
      value2.setLine(((TextNode) e2.get(0)).getLine());
    }
    if ((e1.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPosEnd(((TextNode) e1.get(0)).getPosEnd());
      value2.setLineEnd(((TextNode) e1.get(0)).getLineEnd());
    }
    ret.add(value2);
    return ret;
  }

  /**
   * Handles NOT over a nested expression. Four elements are taken: the closing element, the
   * expression, a dropped element, then the opening element.
   */
  ArrayList createNotExpression()
  {
    ArrayList ret = new ArrayList();
    ArrayList<Object> e1 = currentStack();
    ArrayList<Object> e2 = currentStack();
    // Dropped, but the call is needed so that the opening element is taken fourth.
    currentStack();
    ArrayList<Object> e4 = currentStack();
    // The operand is the second element taken, not the first. The first one only supplies the end
    // position of the NOT node.
    PExpression expr = (PExpression) e2.get(0);
    PExpression value2 = new ANotExpression(expr);
    ((ANotExpression) value2).setPos(expr.getPos());
    ((ANotExpression) value2).setLine(expr.getLine());
    ((ANotExpression) value2).setPosEnd(expr.getPosEnd());
    ((ANotExpression) value2).setLineEnd(expr.getLineEnd());
    if ((e4.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPos(((TextNode) e4.get(0)).getPos());
      value2.setLine(((TextNode) e4.get(0)).getLine());
    }
    if ((e1.get(0) instanceof LinkedList))
    {
    }
    else
    {
      value2.setPosEnd(((TextNode) e1.get(0)).getPosEnd());
      value2.setLineEnd(((TextNode) e1.get(0)).getLineEnd());
    }
    ret.add(value2);
    return ret;
  }
}
