package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser {

  /**
   * Builds a subrange whose lower bound is a signed decimal integer and whose upper bound is an
   * unqualified binary integer. The parser state stack is popped from the right end of the rule
   * backwards, so the four currentStates() calls must stay in this order: upper value, the "to"
   * separator, the lower integer, then the sign. Reordering them would hand each cast the wrong
   * symbol.
   */
  ArrayList newBinarySubrange(){
    
    ArrayList result = new ArrayList();
    ArrayList valueStack = this.currentStates();
    // The separator adds nothing to the tree, but it must still be popped so that the next two
    // pops reach the integer and the sign.
    this.currentStates(); // to
    ArrayList integerStack = this.currentStates();
    ArrayList signStack = this.currentStates();
    // The sign token goes into the second constructor slot of ASignedNumericLiteral, and the
    // integer goes into the fourth. The other two slots stay null in every builder here.
    TTkMinus minus = (TTkMinus)signStack.get(0); 
    TTkInteger signInteger = (TTkInteger)integerStack.get(0); 
    ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, minus, null, signInteger);
    // Positions run from the innermost node outwards. Each wrapper copies the span of the node it
    // wraps, so literal, constant and subrange all start out sharing the token's line and column
    // range.
    signedNumericLiteral.setPos(signInteger.getPos());
    signedNumericLiteral.setLine(signInteger.getLine());
    signedNumericLiteral.setPosEnd(signInteger.getPosEnd());
    signedNumericLiteral.setLineEnd(signInteger.getLineEnd());
    ANumericConstant signedNumericConstant = new ANumericConstant(signedNumericLiteral);
    signedNumericConstant.setPos(signedNumericLiteral.getPos());
    signedNumericConstant.setLine(signedNumericLiteral.getLine());
    signedNumericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
    signedNumericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
    // The unqualified binary token goes into the third slot of ABinaryNumericLiteral. The
    // qualified builder uses the first slot instead, and that slot is what tells the two forms
    // apart.
    TTkBinaryInteger value = (TTkBinaryInteger)valueStack.get(0);
    ABinaryNumericLiteral binaryNumericLiteral = new ABinaryNumericLiteral(null, null, value);
    binaryNumericLiteral.setPos(value.getPos());
    binaryNumericLiteral.setLine(value.getLine());
    binaryNumericLiteral.setPosEnd(value.getPosEnd());
    binaryNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant binaryNumericConstant = new ANumericConstant(binaryNumericLiteral);
    binaryNumericConstant.setPos(binaryNumericLiteral.getPos());
    binaryNumericConstant.setLine(binaryNumericLiteral.getLine());
    binaryNumericConstant.setPosEnd(binaryNumericLiteral.getPosEnd());
    binaryNumericConstant.setLineEnd(binaryNumericLiteral.getLineEnd());
    // The subrange first spans from the start of the lower constant to the end of the upper
    // constant. The checks below may then widen this span.
    PSubrange subrange = new ASubrange(signedNumericConstant, binaryNumericConstant );
    subrange.setPos(signedNumericConstant.getPos());
    subrange.setLine(signedNumericConstant.getLine());
    subrange.setPosEnd(binaryNumericConstant.getPosEnd());
    subrange.setLineEnd(binaryNumericConstant.getLineEnd());
    
    // When a sign token is present, the start moves back to that token. Without this, a range
    // written as -5 would start at the 5 and leave the minus outside the node's span.
    if (signStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no sign
    }
    else
    {
      subrange.setPos(((TextNode)signStack.get(0)).getPos());
      subrange.setLine(((TextNode)signStack.get(0)).getLine());
    }
    // The end is taken straight from the value token. When that element is a list, the span set
    // from the upper constant stays as it is.
    if (valueStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no rest
    }
    else
    {
      subrange.setPosEnd(((TextNode)valueStack.get(0)).getPosEnd());
      subrange.setLineEnd(((TextNode)valueStack.get(0)).getLineEnd());
    }

    // Reductions return a list of new nodes. Each subrange builder always returns exactly one
    // element.
    result.add(subrange);
    
    return result;
  }

  /**
   * This works like newBinarySubrange, but the upper bound is a qualified binary token. The pop
   * order is the same: value, separator, integer, sign.
   */
  ArrayList newQualifiedBinarySubrange(){
    ArrayList result = new ArrayList();
    ArrayList valueStack = this.currentStates();
    this.currentStates(); // to
    ArrayList integerStack = this.currentStates();
    ArrayList signStack = this.currentStates();
    TTkMinus minus = (TTkMinus)signStack.get(0); 
    TTkInteger signInteger = (TTkInteger)integerStack.get(0); 
    ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, minus, null, signInteger);
    signedNumericLiteral.setPos(signInteger.getPos());
    signedNumericLiteral.setLine(signInteger.getLine());
    signedNumericLiteral.setPosEnd(signInteger.getPosEnd());
    signedNumericLiteral.setLineEnd(signInteger.getLineEnd());
    ANumericConstant signedNumericConstant = new ANumericConstant(signedNumericLiteral);
    signedNumericConstant.setPos(signedNumericLiteral.getPos());
    signedNumericConstant.setLine(signedNumericLiteral.getLine());
    signedNumericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
    signedNumericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
    // The qualified token goes into the first slot of ABinaryNumericLiteral, where the unqualified
    // form uses the third.
    TTkQualifiedBinaryInteger value = (TTkQualifiedBinaryInteger)valueStack.get(0);
    ABinaryNumericLiteral binaryNumericLiteral = new ABinaryNumericLiteral(value, null, null);
    binaryNumericLiteral.setPos(value.getPos());
    binaryNumericLiteral.setLine(value.getLine());
    binaryNumericLiteral.setPosEnd(value.getPosEnd());
    binaryNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant binaryNumericConstant = new ANumericConstant(binaryNumericLiteral);
    binaryNumericConstant.setPos(binaryNumericLiteral.getPos());
    binaryNumericConstant.setLine(binaryNumericLiteral.getLine());
    binaryNumericConstant.setPosEnd(binaryNumericLiteral.getPosEnd());
    binaryNumericConstant.setLineEnd(binaryNumericLiteral.getLineEnd());
    PSubrange subrange = new ASubrange(signedNumericConstant, binaryNumericConstant );
    subrange.setPos(signedNumericConstant.getPos());
    subrange.setLine(signedNumericConstant.getLine());
    subrange.setPosEnd(binaryNumericConstant.getPosEnd());
    subrange.setLineEnd(binaryNumericConstant.getLineEnd());
    
    // The start widens to the sign token, so the subrange span includes the minus.
    if (signStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no sign
    }
    else
    {
      subrange.setPos(((TextNode)signStack.get(0)).getPos());
      subrange.setLine(((TextNode)signStack.get(0)).getLine());
    }
    // The end is taken from the qualified value token whenever that element is a node.
    if (valueStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no rest 
    }
    else
    {
      subrange.setPosEnd(((TextNode)valueStack.get(0)).getPosEnd());
      subrange.setLineEnd(((TextNode)valueStack.get(0)).getLineEnd());
    }

    result.add(subrange);

    return result;
  }
  
  /**
   * This builds a subrange from a signed decimal lower bound to an unqualified octal upper bound.
   * The pop order is value, separator, integer, sign.
   */
  ArrayList newOctalSubrange(){
    ArrayList result = new ArrayList();
    ArrayList valueStack = this.currentStates();
    this.currentStates(); // to
    ArrayList integerStack = this.currentStates();
    ArrayList signStack = this.currentStates();
    TTkMinus minus = (TTkMinus)signStack.get(0); 
    TTkInteger signInteger = (TTkInteger)integerStack.get(0); 
    ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, minus, null, signInteger);
    signedNumericLiteral.setPos(signInteger.getPos());
    signedNumericLiteral.setLine(signInteger.getLine());
    signedNumericLiteral.setPosEnd(signInteger.getPosEnd());
    signedNumericLiteral.setLineEnd(signInteger.getLineEnd());
    ANumericConstant signedNumericConstant = new ANumericConstant(signedNumericLiteral);
    signedNumericConstant.setPos(signedNumericLiteral.getPos());
    signedNumericConstant.setLine(signedNumericLiteral.getLine());
    signedNumericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
    signedNumericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
    // The unqualified octal token goes into the third slot of AOctalNumericLiteral.
    TTkOctalInteger value = (TTkOctalInteger)valueStack.get(0);
    AOctalNumericLiteral octalNumericLiteral = new AOctalNumericLiteral(null, null, value);
    octalNumericLiteral.setPos(value.getPos());
    octalNumericLiteral.setLine(value.getLine());
    octalNumericLiteral.setPosEnd(value.getPosEnd());
    octalNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant octalNumericConstant = new ANumericConstant(octalNumericLiteral);
    octalNumericConstant.setPos(octalNumericLiteral.getPos());
    octalNumericConstant.setLine(octalNumericLiteral.getLine());
    octalNumericConstant.setPosEnd(octalNumericLiteral.getPosEnd());
    octalNumericConstant.setLineEnd(octalNumericLiteral.getLineEnd());
    PSubrange subrange = new ASubrange(signedNumericConstant, octalNumericConstant );
    subrange.setPos(signedNumericConstant.getPos());
    subrange.setLine(signedNumericConstant.getLine());
    subrange.setPosEnd(octalNumericConstant.getPosEnd());
    subrange.setLineEnd(octalNumericConstant.getLineEnd());
    
    // The start widens to the sign token when one was popped.
    if (signStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no sign
    }
    else
    {
      subrange.setPos(((TextNode)signStack.get(0)).getPos());
      subrange.setLine(((TextNode)signStack.get(0)).getLine());
    }
    // The end is taken from the octal token when that element is a node.
    if (valueStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no rest
    }
    else
    {
      subrange.setPosEnd(((TextNode)valueStack.get(0)).getPosEnd());
      subrange.setLineEnd(((TextNode)valueStack.get(0)).getLineEnd());
    }

    result.add(subrange);

    return result;
  }

  /**
   * This builds a subrange from a signed decimal lower bound to a qualified octal upper bound. The
   * pop order is the same as in the other builders.
   */
  ArrayList newQualifiedOctalSubrange(){
    ArrayList result = new ArrayList();
    ArrayList valueStack = this.currentStates();
    this.currentStates(); // to
    ArrayList integerStack = this.currentStates();
    ArrayList signStack = this.currentStates();
    TTkMinus minus = (TTkMinus)signStack.get(0); 
    TTkInteger signInteger = (TTkInteger)integerStack.get(0); 
    ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, minus, null, signInteger);
    signedNumericLiteral.setPos(signInteger.getPos());
    signedNumericLiteral.setLine(signInteger.getLine());
    signedNumericLiteral.setPosEnd(signInteger.getPosEnd());
    signedNumericLiteral.setLineEnd(signInteger.getLineEnd());
    ANumericConstant signedNumericConstant = new ANumericConstant(signedNumericLiteral);
    signedNumericConstant.setPos(signedNumericLiteral.getPos());
    signedNumericConstant.setLine(signedNumericLiteral.getLine());
    signedNumericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
    signedNumericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
    // The qualified octal token goes into the first slot of AOctalNumericLiteral, which separates
    // it from the unqualified form.
    TTkQualifiedOctalInteger value = (TTkQualifiedOctalInteger)valueStack.get(0);
    AOctalNumericLiteral octalNumericLiteral = new AOctalNumericLiteral(value, null, null);
    octalNumericLiteral.setPos(value.getPos());
    octalNumericLiteral.setLine(value.getLine());
    octalNumericLiteral.setPosEnd(value.getPosEnd());
    octalNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant octalNumericConstant = new ANumericConstant(octalNumericLiteral);
    octalNumericConstant.setPos(octalNumericLiteral.getPos());
    octalNumericConstant.setLine(octalNumericLiteral.getLine());
    octalNumericConstant.setPosEnd(octalNumericLiteral.getPosEnd());
    octalNumericConstant.setLineEnd(octalNumericLiteral.getLineEnd());
    PSubrange subrange = new ASubrange(signedNumericConstant, octalNumericConstant );
    subrange.setPos(signedNumericConstant.getPos());
    subrange.setLine(signedNumericConstant.getLine());
    subrange.setPosEnd(octalNumericConstant.getPosEnd());
    subrange.setLineEnd(octalNumericConstant.getLineEnd());
    
    // The start widens to the sign token so the span begins at the minus.
    if (signStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no sign
    }
    else
    {
      subrange.setPos(((TextNode)signStack.get(0)).getPos());
      subrange.setLine(((TextNode)signStack.get(0)).getLine());
    }
    // The end is taken from the qualified octal token when that element is a node.
    if (valueStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no rest
    }
    else
    {
      subrange.setPosEnd(((TextNode)valueStack.get(0)).getPosEnd());
      subrange.setLineEnd(((TextNode)valueStack.get(0)).getLineEnd());
    }

    result.add(subrange);

    return result;
  }
  
  /**
   * This builds a subrange from a signed decimal lower bound to an unqualified hex upper bound.
   * The pop order is value, separator, integer, sign.
   */
  ArrayList newHexSubrange(){
    ArrayList result = new ArrayList();
    ArrayList valueStack = this.currentStates();
    this.currentStates(); // to
    ArrayList integerStack = this.currentStates();
    ArrayList signStack = this.currentStates();
    TTkMinus minus = (TTkMinus)signStack.get(0); 
    TTkInteger signInteger = (TTkInteger)integerStack.get(0); 
    ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, minus, null, signInteger);
    signedNumericLiteral.setPos(signInteger.getPos());
    signedNumericLiteral.setLine(signInteger.getLine());
    signedNumericLiteral.setPosEnd(signInteger.getPosEnd());
    signedNumericLiteral.setLineEnd(signInteger.getLineEnd());
    ANumericConstant signedNumericConstant = new ANumericConstant(signedNumericLiteral);
    signedNumericConstant.setPos(signedNumericLiteral.getPos());
    signedNumericConstant.setLine(signedNumericLiteral.getLine());
    signedNumericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
    signedNumericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
    // The unqualified hex token goes into the third slot of AHexNumericLiteral.
    TTkHexInteger value = (TTkHexInteger)valueStack.get(0);
    AHexNumericLiteral hexNumericLiteral = new AHexNumericLiteral(null, null, value);
    hexNumericLiteral.setPos(value.getPos());
    hexNumericLiteral.setLine(value.getLine());
    hexNumericLiteral.setPosEnd(value.getPosEnd());
    hexNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant hexNumericConstant = new ANumericConstant(hexNumericLiteral);
    hexNumericConstant.setPos(hexNumericLiteral.getPos());
    hexNumericConstant.setLine(hexNumericLiteral.getLine());
    hexNumericConstant.setPosEnd(hexNumericLiteral.getPosEnd());
    hexNumericConstant.setLineEnd(hexNumericLiteral.getLineEnd());
    PSubrange subrange = new ASubrange(signedNumericConstant, hexNumericConstant );
    subrange.setPos(signedNumericConstant.getPos());
    subrange.setLine(signedNumericConstant.getLine());
    subrange.setPosEnd(hexNumericConstant.getPosEnd());
    subrange.setLineEnd(hexNumericConstant.getLineEnd());
    
    // The start widens to the sign token when one was popped.
    if (signStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no sign
    }
    else
    {
      subrange.setPos(((TextNode)signStack.get(0)).getPos());
      subrange.setLine(((TextNode)signStack.get(0)).getLine());
    }
    // The end is taken from the hex token when that element is a node.
    if (valueStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no rest
    }
    else
    {
      subrange.setPosEnd(((TextNode)valueStack.get(0)).getPosEnd());
      subrange.setLineEnd(((TextNode)valueStack.get(0)).getLineEnd());
    }

    
    result.add(subrange);

    return result;
  }

  /**
   * This builds a subrange from a signed decimal lower bound to a qualified hex upper bound. The
   * pop order is the same as in the other builders.
   */
  ArrayList newQualifiedHexSubrange(){
    ArrayList result = new ArrayList();
    ArrayList valueStack = this.currentStates();
    this.currentStates(); // to
    ArrayList integerStack = this.currentStates();
    ArrayList signStack = this.currentStates();
    TTkMinus minus = (TTkMinus)signStack.get(0); 
    TTkInteger signInteger = (TTkInteger)integerStack.get(0); 
    ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, minus, null, signInteger);
    signedNumericLiteral.setPos(signInteger.getPos());
    signedNumericLiteral.setLine(signInteger.getLine());
    signedNumericLiteral.setPosEnd(signInteger.getPosEnd());
    signedNumericLiteral.setLineEnd(signInteger.getLineEnd());
    ANumericConstant signedNumericConstant = new ANumericConstant(signedNumericLiteral);
    signedNumericConstant.setPos(signedNumericLiteral.getPos());
    signedNumericConstant.setLine(signedNumericLiteral.getLine());
    signedNumericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
    signedNumericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
    // The qualified hex token goes into the first slot of AHexNumericLiteral.
    TTkQualifiedHexInteger value = (TTkQualifiedHexInteger)valueStack.get(0);
    AHexNumericLiteral hexNumericLiteral = new AHexNumericLiteral(value, null, null);
    hexNumericLiteral.setPos(value.getPos());
    hexNumericLiteral.setLine(value.getLine());
    hexNumericLiteral.setPosEnd(value.getPosEnd());
    hexNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant hexNumericConstant = new ANumericConstant(hexNumericLiteral);
    hexNumericConstant.setPos(hexNumericLiteral.getPos());
    hexNumericConstant.setLine(hexNumericLiteral.getLine());
    hexNumericConstant.setPosEnd(hexNumericLiteral.getPosEnd());
    hexNumericConstant.setLineEnd(hexNumericLiteral.getLineEnd());
    PSubrange subrange = new ASubrange(signedNumericConstant, hexNumericConstant );
    subrange.setPos(signedNumericConstant.getPos());
    subrange.setLine(signedNumericConstant.getLine());
    subrange.setPosEnd(hexNumericConstant.getPosEnd());
    subrange.setLineEnd(hexNumericConstant.getLineEnd());
    
    // The start widens to the sign token so the span begins at the minus.
    if (signStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no sign
    }
    else
    {
      subrange.setPos(((TextNode)signStack.get(0)).getPos());
      subrange.setLine(((TextNode)signStack.get(0)).getLine());
    }
    // The end is taken from the qualified hex token when that element is a node.
    if (valueStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no rest
    }
    else
    {
      subrange.setPosEnd(((TextNode)valueStack.get(0)).getPosEnd());
      subrange.setLineEnd(((TextNode)valueStack.get(0)).getLineEnd());
    }
    
    result.add(subrange);
    return result;
  }

  /**
   * This builds a subrange where both bounds are plain decimal integers and neither has a sign.
   * Four states are popped here, not three-plus-sign: the value, the separator, one more discarded
   * symbol, and the lower integer last. The discarded pop must stay, or the integer cast would
   * receive the wrong symbol.
   */
  ArrayList newIntegerSubrange(){
    ArrayList result = new ArrayList();
    ArrayList valueStack = this.currentStates();
    this.currentStates(); // to
    // This symbol is popped only to reach the lower integer. Nothing from it goes into the tree.
    this.currentStates();
    ArrayList integerStack = this.currentStates();
    
    // The lower integer takes the sign builders' fourth slot, with the sign slot left null. The
    // lower bound is therefore always unsigned.
    TTkInteger integerValue = (TTkInteger)integerStack.get(0);
    ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, null, null, integerValue);
    signedNumericLiteral.setPos(integerValue.getPos());
    signedNumericLiteral.setLine(integerValue.getLine());
    signedNumericLiteral.setPosEnd(integerValue.getPosEnd());
    signedNumericLiteral.setLineEnd(integerValue.getLineEnd());
    ANumericConstant signedNumericConstant = new ANumericConstant(signedNumericLiteral);
    signedNumericConstant.setPos(signedNumericLiteral.getPos());
    signedNumericConstant.setLine(signedNumericLiteral.getLine());
    signedNumericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
    signedNumericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
    
    // The upper bound is also built as an ASignedNumericLiteral with no sign, not as a radix
    // literal. Both bounds of this subrange therefore share one node type.
    TTkInteger value = (TTkInteger)valueStack.get(0);
    ASignedNumericLiteral valueNumericLiteral = new ASignedNumericLiteral(null, null, null, value);
    valueNumericLiteral.setPos(value.getPos());
    valueNumericLiteral.setLine(value.getLine());
    valueNumericLiteral.setPosEnd(value.getPosEnd());
    valueNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant valueNumericConstant = new ANumericConstant(valueNumericLiteral);
    valueNumericConstant.setPos(valueNumericLiteral.getPos());
    valueNumericConstant.setLine(valueNumericLiteral.getLine());
    valueNumericConstant.setPosEnd(valueNumericLiteral.getPosEnd());
    valueNumericConstant.setLineEnd(valueNumericLiteral.getLineEnd());
    // The span starts at the lower constant and ends at the upper constant.
    PSubrange subrange = new ASubrange(signedNumericConstant, valueNumericConstant );
    subrange.setPos(signedNumericConstant.getPos());
    subrange.setLine(signedNumericConstant.getLine());
    subrange.setPosEnd(valueNumericConstant.getPosEnd());
    subrange.setLineEnd(valueNumericConstant.getLineEnd());
    
    // No sign is popped in this builder, so this check looks at the lower integer itself. The
    // start therefore moves only to that integer's own position.
    if (integerStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no sign
    }
    else
    {
      subrange.setPos(((TextNode)integerStack.get(0)).getPos());
      subrange.setLine(((TextNode)integerStack.get(0)).getLine());
    }
    // The end is taken from the upper integer token when that element is a node.
    if (valueStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no rest
    }
    else
    {
      subrange.setPosEnd(((TextNode)valueStack.get(0)).getPosEnd());
      subrange.setLineEnd(((TextNode)valueStack.get(0)).getLineEnd());
    }
    
    result.add(subrange);

    return result;
  }
}
