package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds the negated (unary minus) and NOT expression nodes. Most nodes copy their start and end
 * position and line from the child they wrap, so each span is set even when the final widening
 * step below leaves it alone.
 */
public class Parser
{
  // Each reduction pops the symbol lists of its production (last symbol first)
  // and returns the built node in a one-element list.
  ArrayList buildNegatedFixedConstant2() {
    ArrayList _list = new ArrayList();
    // There are three pops, last symbol first: the fixed-qualified literal, then a minus token,
    // then the production's first symbol. Reordering or dropping a pop shifts every later cast
    // onto the wrong entry and throws ClassCastException.
    ArrayList currentStack = this.currentStack();
    ArrayList currentStack2 = this.currentStack();
    ArrayList currentStack3 = this.currentStack();
    final TTkFixedQualifiedLiteral tTkFixedQualifiedLiteral = (TTkFixedQualifiedLiteral)currentStack.get(0);
    final TTkMinus tTkMinus = (TTkMinus)currentStack2.get(0);
    // The popped minus becomes the literal's own sign, and the negation comes from the
    // AUnaryNegateExpression wrapper. The literal's span covers only the literal token, not the
    // minus before it.
    final AFixedNumericLiteral aFixedNumericLiteral = new AFixedNumericLiteral(tTkFixedQualifiedLiteral, null, tTkMinus, null, null);
    aFixedNumericLiteral.setPos(((TTkFixedQualifiedLiteral)tTkFixedQualifiedLiteral).getPos());
    aFixedNumericLiteral.setLine(((TTkFixedQualifiedLiteral)tTkFixedQualifiedLiteral).getLine());
    aFixedNumericLiteral.setPosEnd(((TTkFixedQualifiedLiteral)tTkFixedQualifiedLiteral).getPosEnd());
    aFixedNumericLiteral.setLineEnd(((TTkFixedQualifiedLiteral)tTkFixedQualifiedLiteral).getLineEnd());
    final ANumericConstant aNumericConstant = new ANumericConstant(aFixedNumericLiteral);
    aNumericConstant.setPos(aFixedNumericLiteral.getPos());
    aNumericConstant.setLine(aFixedNumericLiteral.getLine());
    aNumericConstant.setPosEnd(aFixedNumericLiteral.getPosEnd());
    aNumericConstant.setLineEnd(aFixedNumericLiteral.getLineEnd());
    final AConstantExpression aConstantExpression = new AConstantExpression(aNumericConstant);
    aConstantExpression.setPos(aNumericConstant.getPos());
    aConstantExpression.setLine(aNumericConstant.getLine());
    aConstantExpression.setPosEnd(aNumericConstant.getPosEnd());
    aConstantExpression.setLineEnd(aNumericConstant.getLineEnd());
    final PExpression pExpression = new AUnaryNegateExpression(aConstantExpression);
    pExpression.setPos(aConstantExpression.getPos());
    pExpression.setLine(aConstantExpression.getLine());
    pExpression.setPosEnd(aConstantExpression.getPosEnd());
    pExpression.setLineEnd(aConstantExpression.getLineEnd());
    // This widens the outer node to the whole production, taking its start from the first symbol
    // and its end from the last. A symbol that reduced to a LinkedList carries no position and is
    // not a TextNode, so casting it would fail. In that case the span inherited from the child
    // stays.
    if (!(currentStack3.get(0) instanceof LinkedList)) {
      pExpression.setPos(((TextNode)currentStack3.get(0)).getPos());
      pExpression.setLine(((TextNode)currentStack3.get(0)).getLine());
    }
    if (!(currentStack.get(0) instanceof LinkedList)) {
      pExpression.setPosEnd(((TextNode)currentStack.get(0)).getPosEnd());
      pExpression.setLineEnd(((TextNode)currentStack.get(0)).getLineEnd());
    }
    _list.add(pExpression);
    return _list;
  }
  
  /**
   * There are two pops: the time literal, which is the last symbol, and the leading symbol, which
   * supplies only the start position.
   */
  ArrayList buildNegatedTimeConstant() {
    ArrayList _list = new ArrayList();
    ArrayList currentStack = this.currentStack();
    ArrayList currentStack2 = this.currentStack();
    final PTimeLiteral pTimeLiteral = (PTimeLiteral)currentStack.get(0);
    final ATimeConstant aTimeConstant = new ATimeConstant(pTimeLiteral);
    aTimeConstant.setPos(pTimeLiteral.getPos());
    aTimeConstant.setLine(pTimeLiteral.getLine());
    aTimeConstant.setPosEnd(pTimeLiteral.getPosEnd());
    aTimeConstant.setLineEnd(pTimeLiteral.getLineEnd());
    final AConstantExpression aConstantExpression = new AConstantExpression(aTimeConstant);
    aConstantExpression.setPos(aTimeConstant.getPos());
    aConstantExpression.setLine(aTimeConstant.getLine());
    aConstantExpression.setPosEnd(aTimeConstant.getPosEnd());
    aConstantExpression.setLineEnd(aTimeConstant.getLineEnd());
    final PExpression pExpression = new AUnaryNegateExpression(aConstantExpression);
    pExpression.setPos(aConstantExpression.getPos());
    pExpression.setLine(aConstantExpression.getLine());
    pExpression.setPosEnd(aConstantExpression.getPosEnd());
    pExpression.setLineEnd(aConstantExpression.getLineEnd());
    if (!(currentStack2.get(0) instanceof LinkedList)) {
      pExpression.setPos(((TextNode)currentStack2.get(0)).getPos());
      pExpression.setLine(((TextNode)currentStack2.get(0)).getLine());
    }
    if (!(currentStack.get(0) instanceof LinkedList)) {
      pExpression.setPosEnd(((TextNode)currentStack.get(0)).getPosEnd());
      pExpression.setLineEnd(((TextNode)currentStack.get(0)).getLineEnd());
    }
    _list.add(pExpression);
    return _list;
  }
  
  /**
   * There are four pops: the identifier, an unused symbol between type and identifier, the type
   * reference, and the leading symbol. The unused pop must stay, or the type reference cast reads
   * the wrong entry.
   */
  ArrayList buildNegatedEnumeratedValue() {
    ArrayList _list = new ArrayList();
    ArrayList currentStack = this.currentStack();
    this.currentStack();
    ArrayList currentStack3 = this.currentStack();
    ArrayList currentStack4 = this.currentStack();
    final PTypeReference pTypeReference = (PTypeReference)currentStack3.get(0);
    final TTkIdentifier tTkIdentifier = (TTkIdentifier)currentStack.get(0);
    final AEnumeratedValueRef aEnumeratedValueRef = new AEnumeratedValueRef(pTypeReference, tTkIdentifier);
    // The enumerated value spans from the start of its type reference to the end of its
    // identifier, not just the identifier token.
    aEnumeratedValueRef.setPos(pTypeReference.getPos());
    aEnumeratedValueRef.setLine(pTypeReference.getLine());
    aEnumeratedValueRef.setPosEnd(tTkIdentifier.getPosEnd());
    aEnumeratedValueRef.setLineEnd(tTkIdentifier.getLineEnd());
    final AEnumeratedValueRefExpression aEnumeratedValueRefExpression = new AEnumeratedValueRefExpression(aEnumeratedValueRef);
    aEnumeratedValueRefExpression.setPos(aEnumeratedValueRef.getPos());
    aEnumeratedValueRefExpression.setLine(aEnumeratedValueRef.getLine());
    aEnumeratedValueRefExpression.setPosEnd(aEnumeratedValueRef.getPosEnd());
    aEnumeratedValueRefExpression.setLineEnd(aEnumeratedValueRef.getLineEnd());
    final PExpression pExpression = new AUnaryNegateExpression(aEnumeratedValueRefExpression);
    pExpression.setPos(aEnumeratedValueRefExpression.getPos());
    pExpression.setLine(aEnumeratedValueRefExpression.getLine());
    pExpression.setPosEnd(aEnumeratedValueRefExpression.getPosEnd());
    pExpression.setLineEnd(aEnumeratedValueRefExpression.getLineEnd());
    if (!(currentStack4.get(0) instanceof LinkedList)) {
      pExpression.setPos(((TextNode)currentStack4.get(0)).getPos());
      pExpression.setLine(((TextNode)currentStack4.get(0)).getLine());
    }
    if (!(currentStack.get(0) instanceof LinkedList)) {
      pExpression.setPosEnd(((TextNode)currentStack.get(0)).getPosEnd());
      pExpression.setLineEnd(((TextNode)currentStack.get(0)).getLineEnd());
    }
    _list.add(pExpression);
    return _list;
  }
  
  /**
   * There are two pops: the identifier and the leading symbol. The variable reference is built
   * from the identifier alone, and its other two parts stay null.
   */
  ArrayList buildNegatedVariableIdentifier() {
    ArrayList _list = new ArrayList();
    ArrayList currentStack = this.currentStack();
    ArrayList currentStack2 = this.currentStack();
    final TTkIdentifier tTkIdentifier = (TTkIdentifier)currentStack.get(0);
    final AVariableReference aVariableReference = new AVariableReference(tTkIdentifier, null, null);
    aVariableReference.setPos(tTkIdentifier.getPos());
    aVariableReference.setLine(tTkIdentifier.getLine());
    aVariableReference.setPosEnd(tTkIdentifier.getPosEnd());
    aVariableReference.setLineEnd(tTkIdentifier.getLineEnd());
    final AVariableExpression aVariableExpression = new AVariableExpression(aVariableReference);
    aVariableExpression.setPos(aVariableReference.getPos());
    aVariableExpression.setLine(aVariableReference.getLine());
    aVariableExpression.setPosEnd(aVariableReference.getPosEnd());
    aVariableExpression.setLineEnd(aVariableReference.getLineEnd());
    final PExpression pExpression = new AUnaryNegateExpression(aVariableExpression);
    pExpression.setPos(aVariableExpression.getPos());
    pExpression.setLine(aVariableExpression.getLine());
    pExpression.setPosEnd(aVariableExpression.getPosEnd());
    pExpression.setLineEnd(aVariableExpression.getLineEnd());
    if (!(currentStack2.get(0) instanceof LinkedList)) {
      pExpression.setPos(((TextNode)currentStack2.get(0)).getPos());
      pExpression.setLine(((TextNode)currentStack2.get(0)).getLine());
    }
    if (!(currentStack.get(0) instanceof LinkedList)) {
      pExpression.setPosEnd(((TextNode)currentStack.get(0)).getPosEnd());
      pExpression.setLineEnd(((TextNode)currentStack.get(0)).getLineEnd());
    }
    _list.add(pExpression);
    return _list;
  }
  
  /**
   * There are two pops: an already reduced variable reference and the leading symbol.
   */
  ArrayList buildNegatedVariableExpression() {
    ArrayList _list = new ArrayList();
    ArrayList currentStack = this.currentStack();
    ArrayList currentStack2 = this.currentStack();
    final PVariableReference pVariableReference = (PVariableReference)currentStack.get(0);
    final AVariableExpression aVariableExpression = new AVariableExpression(pVariableReference);
    aVariableExpression.setPos(pVariableReference.getPos());
    aVariableExpression.setLine(pVariableReference.getLine());
    aVariableExpression.setPosEnd(pVariableReference.getPosEnd());
    aVariableExpression.setLineEnd(pVariableReference.getLineEnd());
    final PExpression pExpression = new AUnaryNegateExpression(aVariableExpression);
    pExpression.setPos(aVariableExpression.getPos());
    pExpression.setLine(aVariableExpression.getLine());
    pExpression.setPosEnd(aVariableExpression.getPosEnd());
    pExpression.setLineEnd(aVariableExpression.getLineEnd());
    if (!(currentStack2.get(0) instanceof LinkedList)) {
      pExpression.setPos(((TextNode)currentStack2.get(0)).getPos());
      pExpression.setLine(((TextNode)currentStack2.get(0)).getLine());
    }
    if (!(currentStack.get(0) instanceof LinkedList)) {
      pExpression.setPosEnd(((TextNode)currentStack.get(0)).getPosEnd());
      pExpression.setLineEnd(((TextNode)currentStack.get(0)).getLineEnd());
    }
    _list.add(pExpression);
    return _list;
  }
  
  /**
   * There are four pops: the last symbol, the operand expression, an unused symbol and the leading
   * symbol. The result's end comes from the last symbol, not the operand, so the span includes the
   * trailing symbol when it is a token.
   */
  ArrayList buildNegatedExpression() {
    ArrayList _list = new ArrayList();
    ArrayList currentStack = this.currentStack();
    ArrayList currentStack2 = this.currentStack();
    this.currentStack();
    ArrayList currentStack4 = this.currentStack();
    final PExpression pExpression = (PExpression)currentStack2.get(0);
    final PExpression pExpression2 = new AUnaryNegateExpression(pExpression);
    pExpression2.setPos(pExpression.getPos());
    pExpression2.setLine(pExpression.getLine());
    pExpression2.setPosEnd(pExpression.getPosEnd());
    pExpression2.setLineEnd(pExpression.getLineEnd());
    if (!(currentStack4.get(0) instanceof LinkedList)) {
      pExpression2.setPos(((TextNode)currentStack4.get(0)).getPos());
      pExpression2.setLine(((TextNode)currentStack4.get(0)).getLine());
    }
    if (!(currentStack.get(0) instanceof LinkedList)) {
      pExpression2.setPosEnd(((TextNode)currentStack.get(0)).getPosEnd());
      pExpression2.setLineEnd(((TextNode)currentStack.get(0)).getLineEnd());
    }
    _list.add(pExpression2);
    return _list;
  }
  
  /**
   * There are five pops, last symbol first: the closing symbol, the argument list, an unused
   * symbol, the function identifier and the leading symbol.
   */
  ArrayList buildNegatedFunctionCall2() {
    ArrayList _list = new ArrayList();
    ArrayList currentStack = this.currentStack();
    ArrayList currentStack2 = this.currentStack();
    this.currentStack();
    ArrayList currentStack4 = this.currentStack();
    ArrayList currentStack5 = this.currentStack();
    final TTkIdentifier tTkIdentifier = (TTkIdentifier)currentStack4.get(0);
    final AFunctionRef aFunctionRef = new AFunctionRef(tTkIdentifier);
    aFunctionRef.setPos(tTkIdentifier.getPos());
    aFunctionRef.setLine(tTkIdentifier.getLine());
    aFunctionRef.setPosEnd(tTkIdentifier.getPosEnd());
    aFunctionRef.setLineEnd(tTkIdentifier.getLineEnd());
    Object _list3 = null;
    // The list object popped from the stack becomes the argument list of the function expression
    // as it is.
    final LinkedList list = (LinkedList)currentStack2.get(0);
    if (list != null) {
      if (_list3 == null) {
        _list3 = list;
      }
      else {
        ((LinkedList)_list3).addAll(list);
      }
    }
    final AFunctionExpression aFunctionExpression = new AFunctionExpression(aFunctionRef, (LinkedList)_list3);
    aFunctionExpression.setPos(aFunctionRef.getPos());
    aFunctionExpression.setLine(aFunctionRef.getLine());
    // The function expression ends where its last argument ends. With a null or empty argument
    // list its end stays unset, and the negation inherits that unless the last symbol is a token
    // and supplies the end.
    if (_list3 != null && ((LinkedList)_list3).size() > 0) {
      aFunctionExpression.setPosEnd(((TextNode)((LinkedList)_list3).get(((LinkedList)_list3).size() - 1)).getPosEnd());
      aFunctionExpression.setLineEnd(((TextNode)((LinkedList)_list3).get(((LinkedList)_list3).size() - 1)).getLineEnd());
    }
    final PExpression pExpression = new AUnaryNegateExpression(aFunctionExpression);
    pExpression.setPos(aFunctionExpression.getPos());
    pExpression.setLine(aFunctionExpression.getLine());
    pExpression.setPosEnd(aFunctionExpression.getPosEnd());
    pExpression.setLineEnd(aFunctionExpression.getLineEnd());
    if (!(currentStack5.get(0) instanceof LinkedList)) {
      pExpression.setPos(((TextNode)currentStack5.get(0)).getPos());
      pExpression.setLine(((TextNode)currentStack5.get(0)).getLine());
    }
    // The outer end comes from the closing symbol, so the negation's span reaches past the last
    // argument that ended the function expression.
    if (!(currentStack.get(0) instanceof LinkedList)) {
      pExpression.setPosEnd(((TextNode)currentStack.get(0)).getPosEnd());
      pExpression.setLineEnd(((TextNode)currentStack.get(0)).getLineEnd());
    }
    _list.add(pExpression);
    return _list;
  }
  
  /**
   * This builds NOT over a boolean literal, with two pops: the literal and the leading symbol.
   */
  ArrayList buildNotBooleanConstant() {
    ArrayList _list = new ArrayList();
    ArrayList currentStack = this.currentStack();
    ArrayList currentStack2 = this.currentStack();
    final PBoolLiteral pBoolLiteral = (PBoolLiteral)currentStack.get(0);
    final ABooleanConstant aBooleanConstant = new ABooleanConstant(pBoolLiteral);
    aBooleanConstant.setPos(pBoolLiteral.getPos());
    aBooleanConstant.setLine(pBoolLiteral.getLine());
    aBooleanConstant.setPosEnd(pBoolLiteral.getPosEnd());
    aBooleanConstant.setLineEnd(pBoolLiteral.getLineEnd());
    final AConstantExpression aConstantExpression = new AConstantExpression(aBooleanConstant);
    aConstantExpression.setPos(aBooleanConstant.getPos());
    aConstantExpression.setLine(aBooleanConstant.getLine());
    aConstantExpression.setPosEnd(aBooleanConstant.getPosEnd());
    aConstantExpression.setLineEnd(aBooleanConstant.getLineEnd());
    final PExpression pExpression = new ANotExpression(aConstantExpression);
    pExpression.setPos(aConstantExpression.getPos());
    pExpression.setLine(aConstantExpression.getLine());
    pExpression.setPosEnd(aConstantExpression.getPosEnd());
    pExpression.setLineEnd(aConstantExpression.getLineEnd());
    if (!(currentStack2.get(0) instanceof LinkedList)) {
      pExpression.setPos(((TextNode)currentStack2.get(0)).getPos());
      pExpression.setLine(((TextNode)currentStack2.get(0)).getLine());
    }
    if (!(currentStack.get(0) instanceof LinkedList)) {
      pExpression.setPosEnd(((TextNode)currentStack.get(0)).getPosEnd());
      pExpression.setLineEnd(((TextNode)currentStack.get(0)).getLineEnd());
    }
    _list.add(pExpression);
    return _list;
  }
  
  /**
   * This builds NOT over a single-byte character string constant, with two pops: the string token
   * and the leading symbol.
   */
  ArrayList buildNotStringConstant() {
    ArrayList _list = new ArrayList();
    ArrayList currentStack = this.currentStack();
    ArrayList currentStack2 = this.currentStack();
    final TTkSingleByteCharacter tTkSingleByteCharacter = (TTkSingleByteCharacter)currentStack.get(0);
    final AStringConstant aStringConstant = new AStringConstant(tTkSingleByteCharacter);
    aStringConstant.setPos(tTkSingleByteCharacter.getPos());
    aStringConstant.setLine(tTkSingleByteCharacter.getLine());
    aStringConstant.setPosEnd(tTkSingleByteCharacter.getPosEnd());
    aStringConstant.setLineEnd(tTkSingleByteCharacter.getLineEnd());
    final AConstantExpression aConstantExpression = new AConstantExpression(aStringConstant);
    aConstantExpression.setPos(aStringConstant.getPos());
    aConstantExpression.setLine(aStringConstant.getLine());
    aConstantExpression.setPosEnd(aStringConstant.getPosEnd());
    aConstantExpression.setLineEnd(aStringConstant.getLineEnd());
    final PExpression pExpression = new ANotExpression(aConstantExpression);
    pExpression.setPos(aConstantExpression.getPos());
    pExpression.setLine(aConstantExpression.getLine());
    pExpression.setPosEnd(aConstantExpression.getPosEnd());
    pExpression.setLineEnd(aConstantExpression.getLineEnd());
    if (!(currentStack2.get(0) instanceof LinkedList)) {
      pExpression.setPos(((TextNode)currentStack2.get(0)).getPos());
      pExpression.setLine(((TextNode)currentStack2.get(0)).getLine());
    }
    if (!(currentStack.get(0) instanceof LinkedList)) {
      pExpression.setPosEnd(((TextNode)currentStack.get(0)).getPosEnd());
      pExpression.setLineEnd(((TextNode)currentStack.get(0)).getLineEnd());
    }
    _list.add(pExpression);
    return _list;
  }
  
  /**
   * There are three pops: the integer, an unused middle symbol and the leading symbol. The unused
   * pop keeps the stack in step with the production.
   */
  ArrayList buildNotIntegerConstant() {
    ArrayList _list = new ArrayList();
    ArrayList currentStack = this.currentStack();
    this.currentStack();
    ArrayList currentStack3 = this.currentStack();
    final TTkInteger tTkInteger = (TTkInteger)currentStack.get(0);
    // The literal gets no sign, so the integer token is its only non-null part.
    final ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(null, null, null, tTkInteger);
    aSignedNumericLiteral.setPos(tTkInteger.getPos());
    aSignedNumericLiteral.setLine(tTkInteger.getLine());
    aSignedNumericLiteral.setPosEnd(tTkInteger.getPosEnd());
    aSignedNumericLiteral.setLineEnd(tTkInteger.getLineEnd());
    final ANumericConstant aNumericConstant = new ANumericConstant(aSignedNumericLiteral);
    aNumericConstant.setPos(aSignedNumericLiteral.getPos());
    aNumericConstant.setLine(aSignedNumericLiteral.getLine());
    aNumericConstant.setPosEnd(aSignedNumericLiteral.getPosEnd());
    aNumericConstant.setLineEnd(aSignedNumericLiteral.getLineEnd());
    final AConstantExpression aConstantExpression = new AConstantExpression(aNumericConstant);
    aConstantExpression.setPos(aNumericConstant.getPos());
    aConstantExpression.setLine(aNumericConstant.getLine());
    aConstantExpression.setPosEnd(aNumericConstant.getPosEnd());
    aConstantExpression.setLineEnd(aNumericConstant.getLineEnd());
    final PExpression pExpression = new ANotExpression(aConstantExpression);
    pExpression.setPos(aConstantExpression.getPos());
    pExpression.setLine(aConstantExpression.getLine());
    pExpression.setPosEnd(aConstantExpression.getPosEnd());
    pExpression.setLineEnd(aConstantExpression.getLineEnd());
    if (!(currentStack3.get(0) instanceof LinkedList)) {
      pExpression.setPos(((TextNode)currentStack3.get(0)).getPos());
      pExpression.setLine(((TextNode)currentStack3.get(0)).getLine());
    }
    if (!(currentStack.get(0) instanceof LinkedList)) {
      pExpression.setPosEnd(((TextNode)currentStack.get(0)).getPosEnd());
      pExpression.setLineEnd(((TextNode)currentStack.get(0)).getLineEnd());
    }
    _list.add(pExpression);
    return _list;
  }
  
  /**
   * There are three pops: the integer, the minus token and the leading symbol.
   */
  ArrayList buildNotNegativeIntegerConstant() {
    ArrayList _list = new ArrayList();
    ArrayList currentStack = this.currentStack();
    ArrayList currentStack2 = this.currentStack();
    ArrayList currentStack3 = this.currentStack();
    final TTkMinus tTkMinus = (TTkMinus)currentStack2.get(0);
    final TTkInteger tTkInteger = (TTkInteger)currentStack.get(0);
    // The minus is stored as the literal's sign, but the literal's span is taken from the integer
    // token only. For "-5" the literal covers just the "5" until the final step extends the NOT
    // node to the leading symbol.
    final ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(null, tTkMinus, null, tTkInteger);
    aSignedNumericLiteral.setPos(tTkInteger.getPos());
    aSignedNumericLiteral.setLine(tTkInteger.getLine());
    aSignedNumericLiteral.setPosEnd(tTkInteger.getPosEnd());
    aSignedNumericLiteral.setLineEnd(tTkInteger.getLineEnd());
    final ANumericConstant aNumericConstant = new ANumericConstant(aSignedNumericLiteral);
    aNumericConstant.setPos(aSignedNumericLiteral.getPos());
    aNumericConstant.setLine(aSignedNumericLiteral.getLine());
    aNumericConstant.setPosEnd(aSignedNumericLiteral.getPosEnd());
    aNumericConstant.setLineEnd(aSignedNumericLiteral.getLineEnd());
    final AConstantExpression aConstantExpression = new AConstantExpression(aNumericConstant);
    aConstantExpression.setPos(aNumericConstant.getPos());
    aConstantExpression.setLine(aNumericConstant.getLine());
    aConstantExpression.setPosEnd(aNumericConstant.getPosEnd());
    aConstantExpression.setLineEnd(aNumericConstant.getLineEnd());
    final PExpression pExpression = new ANotExpression(aConstantExpression);
    pExpression.setPos(aConstantExpression.getPos());
    pExpression.setLine(aConstantExpression.getLine());
    pExpression.setPosEnd(aConstantExpression.getPosEnd());
    pExpression.setLineEnd(aConstantExpression.getLineEnd());
    if (!(currentStack3.get(0) instanceof LinkedList)) {
      pExpression.setPos(((TextNode)currentStack3.get(0)).getPos());
      pExpression.setLine(((TextNode)currentStack3.get(0)).getLine());
    }
    if (!(currentStack.get(0) instanceof LinkedList)) {
      pExpression.setPosEnd(((TextNode)currentStack.get(0)).getPosEnd());
      pExpression.setLineEnd(((TextNode)currentStack.get(0)).getLineEnd());
    }
    _list.add(pExpression);
    return _list;
  }
  
}
