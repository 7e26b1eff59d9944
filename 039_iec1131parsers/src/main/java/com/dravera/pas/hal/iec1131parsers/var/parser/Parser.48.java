package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction actions that each turn the entries on the current stack into a one-element list
 * holding a constant array-init element value, copying the source span down the node chain.
 */
public class Parser 
{
  /**
   * Builds the element value for a qualified binary integer; the stack entry must be a
   * TTkQualifiedBinaryInteger, or the cast throws ClassCastException.
   */
  ArrayList qualifiedBinaryValue()
  {
    ArrayList returned = new ArrayList();
    ArrayList tokens = currentStack();

    TTkQualifiedBinaryInteger integer = (TTkQualifiedBinaryInteger) tokens.get(0);
    // The token goes in the first slot and the other two stay null; each literal node is given the
    // token's span so errors can point at it.
    ABinaryNumericLiteral literal = new ABinaryNumericLiteral( integer, null, null );
    literal.setPos( integer.getPos() );
    literal.setLine( integer.getLine() );
    literal.setPosEnd( integer.getPosEnd() );
    literal.setLineEnd( integer.getLineEnd() );

    // Each wrapper copies the span of the node it wraps, so literal, constant and value all cover
    // the same text.
    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    // The first slot stays null, so the element carries only the constant.
    PArrayInitElemValue value = new AConstantArrayInitElemValue( null, constant );
    value.setPos( constant.getPos() );
    value.setLine( constant.getLine() );
    value.setPosEnd( constant.getPosEnd() );
    value.setLineEnd( constant.getLineEnd() );

    // Take the source span from the popped token unless it is a node list
    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPos( ((TextNode) tokens.get(0)).getPos() );
      value.setLine( ((TextNode) tokens.get(0)).getLine() );
    }

    // The end is taken in a separate check so that the start and end can come from different
    // entries, as in the two-entry methods below.
    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPosEnd( ((TextNode) tokens.get(0)).getPosEnd() );
      value.setLineEnd( ((TextNode) tokens.get(0)).getLineEnd() );
    }

    // Callers receive a list even though only one node is produced.
    returned.add( value );
    return returned;
  }

  /**
   * Unqualified octal integer; it goes in the third constructor slot, while the qualified form in
   * qualifiedOctalValue uses the first.
   */
  ArrayList octalValue()
  {
    ArrayList returned = new ArrayList();
    ArrayList tokens = currentStack();

    TTkOctalInteger integer = (TTkOctalInteger) tokens.get(0);
    // Swapping the slot with the qualified variant would make the literal report the other form.
    AOctalNumericLiteral literal = new AOctalNumericLiteral( null, null, integer );
    literal.setPos( integer.getPos() );
    literal.setLine( integer.getLine() );
    literal.setPosEnd( integer.getPosEnd() );
    literal.setLineEnd( integer.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    PArrayInitElemValue value = new AConstantArrayInitElemValue( null, constant );
    value.setPos( constant.getPos() );
    value.setLine( constant.getLine() );
    value.setPosEnd( constant.getPosEnd() );
    value.setLineEnd( constant.getLineEnd() );

    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPos( ((TextNode) tokens.get(0)).getPos() );
      value.setLine( ((TextNode) tokens.get(0)).getLine() );
    }

    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPosEnd( ((TextNode) tokens.get(0)).getPosEnd() );
      value.setLineEnd( ((TextNode) tokens.get(0)).getLineEnd() );
    }

    returned.add( value );
    return returned;
  }

  /**
   * Qualified octal integer, placed in the first slot of AOctalNumericLiteral.
   */
  ArrayList qualifiedOctalValue()
  {
    ArrayList returned = new ArrayList();
    ArrayList tokens = currentStack();

    TTkQualifiedOctalInteger integer = (TTkQualifiedOctalInteger) tokens.get(0);
    AOctalNumericLiteral literal = new AOctalNumericLiteral( integer, null, null );
    literal.setPos( integer.getPos() );
    literal.setLine( integer.getLine() );
    literal.setPosEnd( integer.getPosEnd() );
    literal.setLineEnd( integer.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    PArrayInitElemValue value = new AConstantArrayInitElemValue( null, constant );
    value.setPos( constant.getPos() );
    value.setLine( constant.getLine() );
    value.setPosEnd( constant.getPosEnd() );
    value.setLineEnd( constant.getLineEnd() );

    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPos( ((TextNode) tokens.get(0)).getPos() );
      value.setLine( ((TextNode) tokens.get(0)).getLine() );
    }

    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPosEnd( ((TextNode) tokens.get(0)).getPosEnd() );
      value.setLineEnd( ((TextNode) tokens.get(0)).getLineEnd() );
    }

    returned.add( value );
    return returned;
  }

  /**
   * Unqualified hex integer; like octal, it occupies the third slot.
   */
  ArrayList hexValue()
  {
    ArrayList returned = new ArrayList();
    ArrayList tokens = currentStack();

    TTkHexInteger integer = (TTkHexInteger) tokens.get(0);
    AHexNumericLiteral literal = new AHexNumericLiteral( null, null, integer );
    literal.setPos( integer.getPos() );
    literal.setLine( integer.getLine() );
    literal.setPosEnd( integer.getPosEnd() );
    literal.setLineEnd( integer.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    PArrayInitElemValue value = new AConstantArrayInitElemValue( null, constant );
    value.setPos( constant.getPos() );
    value.setLine( constant.getLine() );
    value.setPosEnd( constant.getPosEnd() );
    value.setLineEnd( constant.getLineEnd() );

    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPos( ((TextNode) tokens.get(0)).getPos() );
      value.setLine( ((TextNode) tokens.get(0)).getLine() );
    }

    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPosEnd( ((TextNode) tokens.get(0)).getPosEnd() );
      value.setLineEnd( ((TextNode) tokens.get(0)).getLineEnd() );
    }

    returned.add( value );
    return returned;
  }

  /**
   * Qualified hex integer, placed in the first slot of AHexNumericLiteral.
   */
  ArrayList qualifiedHexValue()
  {
    ArrayList returned = new ArrayList();
    ArrayList tokens = currentStack();

    TTkQualifiedHexInteger integer = (TTkQualifiedHexInteger) tokens.get(0);
    AHexNumericLiteral literal = new AHexNumericLiteral( integer, null, null );
    literal.setPos( integer.getPos() );
    literal.setLine( integer.getLine() );
    literal.setPosEnd( integer.getPosEnd() );
    literal.setLineEnd( integer.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    PArrayInitElemValue value = new AConstantArrayInitElemValue( null, constant );
    value.setPos( constant.getPos() );
    value.setLine( constant.getLine() );
    value.setPosEnd( constant.getPosEnd() );
    value.setLineEnd( constant.getLineEnd() );

    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPos( ((TextNode) tokens.get(0)).getPos() );
      value.setLine( ((TextNode) tokens.get(0)).getLine() );
    }

    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPosEnd( ((TextNode) tokens.get(0)).getPosEnd() );
      value.setLineEnd( ((TextNode) tokens.get(0)).getLineEnd() );
    }

    returned.add( value );
    return returned;
  }

  /**
   * Qualified real literal; it is first wrapped in AQualRealPpToken so both real forms share
   * ARealNumericLiteral.
   */
  ArrayList qualifiedRealValue()
  {
    ArrayList returned = new ArrayList();
    ArrayList tokens = currentStack();

    TTkRealQualifiedLiteral realLiteral = (TTkRealQualifiedLiteral) tokens.get(0);
    AQualRealPpToken token = new AQualRealPpToken( realLiteral );
    token.setPos( realLiteral.getPos() );
    token.setLine( realLiteral.getLine() );
    token.setPosEnd( realLiteral.getPosEnd() );
    token.setLineEnd( realLiteral.getLineEnd() );

    // Only the token slot is set; no sign is present, so the third slot stays null.
    ARealNumericLiteral literal = new ARealNumericLiteral( token, null, null, null, null, null );
    literal.setPos( token.getPos() );
    literal.setLine( token.getLine() );
    literal.setPosEnd( token.getPosEnd() );
    literal.setLineEnd( token.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    PArrayInitElemValue value = new AConstantArrayInitElemValue( null, constant );
    value.setPos( constant.getPos() );
    value.setLine( constant.getLine() );
    value.setPosEnd( constant.getPosEnd() );
    value.setLineEnd( constant.getLineEnd() );

    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPos( ((TextNode) tokens.get(0)).getPos() );
      value.setLine( ((TextNode) tokens.get(0)).getLine() );
    }

    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPosEnd( ((TextNode) tokens.get(0)).getPosEnd() );
      value.setLineEnd( ((TextNode) tokens.get(0)).getLineEnd() );
    }

    returned.add( value );
    return returned;
  }

  /**
   * Unqualified real literal, wrapped in ANoqualRealPpToken instead of the qualified token type.
   */
  ArrayList realValue()
  {
    ArrayList returned = new ArrayList();
    ArrayList tokens = currentStack();

    TTkRealLiteral realLiteral = (TTkRealLiteral) tokens.get(0);
    ANoqualRealPpToken token = new ANoqualRealPpToken( realLiteral );
    token.setPos( realLiteral.getPos() );
    token.setLine( realLiteral.getLine() );
    token.setPosEnd( realLiteral.getPosEnd() );
    token.setLineEnd( realLiteral.getLineEnd() );

    ARealNumericLiteral literal = new ARealNumericLiteral( token, null, null, null, null, null );
    literal.setPos( token.getPos() );
    literal.setLine( token.getLine() );
    literal.setPosEnd( token.getPosEnd() );
    literal.setLineEnd( token.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    PArrayInitElemValue value = new AConstantArrayInitElemValue( null, constant );
    value.setPos( constant.getPos() );
    value.setLine( constant.getLine() );
    value.setPosEnd( constant.getPosEnd() );
    value.setLineEnd( constant.getLineEnd() );

    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPos( ((TextNode) tokens.get(0)).getPos() );
      value.setLine( ((TextNode) tokens.get(0)).getLine() );
    }

    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPosEnd( ((TextNode) tokens.get(0)).getPosEnd() );
      value.setLineEnd( ((TextNode) tokens.get(0)).getLineEnd() );
    }

    returned.add( value );
    return returned;
  }

  /**
   * Real literal whose element span begins at an earlier stack entry rather than at the literal
   * itself.
   */
  ArrayList realValueWithPosition()
  {
    ArrayList returned = new ArrayList();
    // The first call must yield the real literal and the second the start entry; swapping them
    // makes the cast below fail.
    ArrayList realTokens = currentStack();
    // This entry is never cast, so any TextNode works; if it is a LinkedList, the start stays at
    // the literal's own position.
    ArrayList startTokens = currentStack();

    TTkRealLiteral realLiteral = (TTkRealLiteral) realTokens.get(0);
    ANoqualRealPpToken token = new ANoqualRealPpToken( realLiteral );
    token.setPos( realLiteral.getPos() );
    token.setLine( realLiteral.getLine() );
    token.setPosEnd( realLiteral.getPosEnd() );
    token.setLineEnd( realLiteral.getLineEnd() );

    ARealNumericLiteral literal = new ARealNumericLiteral( token, null, null, null, null, null );
    literal.setPos( token.getPos() );
    literal.setLine( token.getLine() );
    literal.setPosEnd( token.getPosEnd() );
    literal.setLineEnd( token.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    PArrayInitElemValue value = new AConstantArrayInitElemValue( null, constant );
    value.setPos( constant.getPos() );
    value.setLine( constant.getLine() );
    value.setPosEnd( constant.getPosEnd() );
    value.setLineEnd( constant.getLineEnd() );

    // The span starts at the second popped entry and ends at the real literal
    if( !(startTokens.get(0) instanceof LinkedList) )
    {
      value.setPos( ((TextNode) startTokens.get(0)).getPos() );
      value.setLine( ((TextNode) startTokens.get(0)).getLine() );
    }

    // The end always comes from the literal, so the span runs from the earlier entry through the
    // number.
    if( !(realTokens.get(0) instanceof LinkedList) )
    {
      value.setPosEnd( ((TextNode) realTokens.get(0)).getPosEnd() );
      value.setLineEnd( ((TextNode) realTokens.get(0)).getLineEnd() );
    }

    returned.add( value );
    return returned;
  }

  /**
   * Real literal preceded by a minus sign; the minus is popped after the literal.
   */
  ArrayList negativeRealValue()
  {
    ArrayList returned = new ArrayList();
    // Order matters as in realValueWithPosition: the literal first, then the minus.
    ArrayList realTokens = currentStack();
    ArrayList minusTokens = currentStack();

    TTkRealLiteral realLiteral = (TTkRealLiteral) realTokens.get(0);
    ANoqualRealPpToken token = new ANoqualRealPpToken( realLiteral );
    token.setPos( realLiteral.getPos() );
    token.setLine( realLiteral.getLine() );
    token.setPosEnd( realLiteral.getPosEnd() );
    token.setLineEnd( realLiteral.getLineEnd() );

    // Throws ClassCastException if the second entry is not a minus token.
    TTkMinus minus = (TTkMinus) minusTokens.get(0);
    // The minus goes in the third slot. The literal's own span still covers only the digits,
    // because it copies from the token.
    ARealNumericLiteral literal = new ARealNumericLiteral( token, null, minus, null, null, null );
    literal.setPos( token.getPos() );
    literal.setLine( token.getLine() );
    literal.setPosEnd( token.getPosEnd() );
    literal.setLineEnd( token.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    PArrayInitElemValue value = new AConstantArrayInitElemValue( null, constant );
    value.setPos( constant.getPos() );
    value.setLine( constant.getLine() );
    value.setPosEnd( constant.getPosEnd() );
    value.setLineEnd( constant.getLineEnd() );

    // The span starts at the minus sign and ends at the real literal
    if( !(minusTokens.get(0) instanceof LinkedList) )
    {
      // For example, with the minus at pos 5 and the literal at pos 6 to posEnd 9, the value spans
      // 5 to 9 while the literal and the constant keep 6 to 9.
      value.setPos( ((TextNode) minusTokens.get(0)).getPos() );
      value.setLine( ((TextNode) minusTokens.get(0)).getLine() );
    }

    if( !(realTokens.get(0) instanceof LinkedList) )
    {
      value.setPosEnd( ((TextNode) realTokens.get(0)).getPosEnd() );
      value.setLineEnd( ((TextNode) realTokens.get(0)).getLineEnd() );
    }

    returned.add( value );
    return returned;
  }

  /**
   * Qualified fixed literal, placed in the first of the five slots of AFixedNumericLiteral.
   */
  ArrayList qualifiedFixedValue()
  {
    ArrayList returned = new ArrayList();
    ArrayList tokens = currentStack();

    TTkFixedQualifiedLiteral fixedLiteral = (TTkFixedQualifiedLiteral) tokens.get(0);
    // The other four slots stay null; the span is copied straight from the token because there is
    // no intermediate token wrapper.
    AFixedNumericLiteral literal = new AFixedNumericLiteral( fixedLiteral, null, null, null, null );
    literal.setPos( fixedLiteral.getPos() );
    literal.setLine( fixedLiteral.getLine() );
    literal.setPosEnd( fixedLiteral.getPosEnd() );
    literal.setLineEnd( fixedLiteral.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    PArrayInitElemValue value = new AConstantArrayInitElemValue( null, constant );
    value.setPos( constant.getPos() );
    value.setLine( constant.getLine() );
    value.setPosEnd( constant.getPosEnd() );
    value.setLineEnd( constant.getLineEnd() );

    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPos( ((TextNode) tokens.get(0)).getPos() );
      value.setLine( ((TextNode) tokens.get(0)).getLine() );
    }

    if( !(tokens.get(0) instanceof LinkedList) )
    {
      value.setPosEnd( ((TextNode) tokens.get(0)).getPosEnd() );
      value.setLineEnd( ((TextNode) tokens.get(0)).getLineEnd() );
    }

    returned.add( value );
    return returned;
  }
}
