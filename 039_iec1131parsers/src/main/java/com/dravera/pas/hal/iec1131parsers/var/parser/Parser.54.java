package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds expression nodes from entries taken off the parse stack. Each currentStack() call
 * consumes one entry, and the entries come back from right to left. Element 0 of each entry is the
 * symbol used. Each method returns a new one-element list holding the node it built or
 * repositioned.
 */
public class Parser
extends Object
{
  /**
   * Wraps an unqualified hex integer token as token -> AHexNumericLiteral -> ANumericConstant ->
   * AConstantExpression. Each wrapper copies its child's start and end, so every level carries the
   * token's span.
   */
  ArrayList createHexConstant() {
    ArrayList hexConstantArrayList = new ArrayList();
    // Element 0 must be a TTkHexInteger. An empty entry throws IndexOutOfBoundsException, and any
    // other type throws ClassCastException.
    ArrayList baseNodeArrayList = currentStack();
    TTkHexInteger tTkHexIntegerNode = (TTkHexInteger)baseNodeArrayList.get(0);
    // An unqualified hex token goes in the third constructor slot. The qualified form in
    // createQualifiedHexConstant uses the first slot instead.
    AHexNumericLiteral aHexNumericLiteralNode = 
      new AHexNumericLiteral(null, null, tTkHexIntegerNode);
    aHexNumericLiteralNode.setPos(tTkHexIntegerNode.getPos());
    aHexNumericLiteralNode.setLine(tTkHexIntegerNode.getLine());
    aHexNumericLiteralNode.setPosEnd(tTkHexIntegerNode.getPosEnd());
    aHexNumericLiteralNode.setLineEnd(tTkHexIntegerNode.getLineEnd());
    ANumericConstant aNumericConstantNode = 
      new ANumericConstant(aHexNumericLiteralNode);
    aNumericConstantNode.setPos(aHexNumericLiteralNode.getPos());
    aNumericConstantNode.setLine(aHexNumericLiteralNode.getLine());
    aNumericConstantNode.setPosEnd(aHexNumericLiteralNode.getPosEnd());
    aNumericConstantNode.setLineEnd(aHexNumericLiteralNode.getLineEnd());
    PExpression baseNode = new AConstantExpression(aNumericConstantNode);
    baseNode.setPos(aNumericConstantNode.getPos());
    baseNode.setLine(aNumericConstantNode.getLine());
    baseNode.setPosEnd(aNumericConstantNode.getPosEnd());
    baseNode.setLineEnd(aNumericConstantNode.getLineEnd());
    // Element 0 has already been cast to a token type, so this check always passes here. It only
    // rewrites the span that was already copied up from the token.
    if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
      baseNode.setPos(((TextNode)baseNodeArrayList.get(0)).getPos());
      baseNode.setLine(((TextNode)baseNodeArrayList.get(0)).getLine());
    }
    if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
      baseNode.setPosEnd(((TextNode)baseNodeArrayList.get(0)).getPosEnd());
      baseNode.setLineEnd(((TextNode)baseNodeArrayList.get(0)).getLineEnd());
    }
    hexConstantArrayList.add(baseNode);
    return hexConstantArrayList;
  }
  /**
   * Same wrapping as createHexConstant, but for a TTkQualifiedHexInteger token.
   */
  ArrayList createQualifiedHexConstant() {
      ArrayList qualHexConstantArrayList = new ArrayList();
      ArrayList baseNodeArrayList = currentStack();
      TTkQualifiedHexInteger tTkQualHexIntegerNode = 
        (TTkQualifiedHexInteger)baseNodeArrayList.get(0);
      // A qualified hex token goes in the first constructor slot, and the other two slots stay
      // null.
      AHexNumericLiteral aHexNumericLiteralNode = 
        new AHexNumericLiteral(tTkQualHexIntegerNode, null, null);
      aHexNumericLiteralNode.setPos(tTkQualHexIntegerNode.getPos());
      aHexNumericLiteralNode.setLine(tTkQualHexIntegerNode.getLine());
      aHexNumericLiteralNode.setPosEnd(tTkQualHexIntegerNode.getPosEnd());
      aHexNumericLiteralNode.setLineEnd(tTkQualHexIntegerNode.getLineEnd());
      ANumericConstant aNumericConstantNode = 
        new ANumericConstant(aHexNumericLiteralNode);
    
      aNumericConstantNode.setPos(aHexNumericLiteralNode.getPos());
      aNumericConstantNode.setLine(aHexNumericLiteralNode.getLine());
      aNumericConstantNode.setPosEnd(aHexNumericLiteralNode.getPosEnd());
      aNumericConstantNode.setLineEnd(aHexNumericLiteralNode.getLineEnd());
    
      PExpression baseNode = new AConstantExpression(aNumericConstantNode);
      baseNode.setPos(aNumericConstantNode.getPos());
      baseNode.setLine(aNumericConstantNode.getLine());
      baseNode.setPosEnd(aNumericConstantNode.getPosEnd());
      baseNode.setLineEnd(aNumericConstantNode.getLineEnd());
      if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
        baseNode.setPos(((TextNode)baseNodeArrayList.get(0)).getPos());
        baseNode.setLine(((TextNode)baseNodeArrayList.get(0)).getLine());
      }
      if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
        baseNode.setPosEnd(((TextNode)baseNodeArrayList.get(0)).getPosEnd());
        baseNode.setLineEnd(((TextNode)baseNodeArrayList.get(0)).getLineEnd());
      }
      qualHexConstantArrayList.add(baseNode);
      return qualHexConstantArrayList;
    }
  
  /**
   * Wraps a qualified real token as AQualRealPpToken -> ARealNumericLiteral -> ANumericConstant ->
   * AConstantExpression, carrying the token's span through every level.
   */
  ArrayList createQualifiedRealConstant() {
      ArrayList RealConstantArrayList = new ArrayList();
      ArrayList baseNodeArrayList = currentStack();
      TTkRealQualifiedLiteral tTkRealQualifiedLiteralNode = 
        (TTkRealQualifiedLiteral)baseNodeArrayList.get(0);
      AQualRealPpToken aQualRealPpTokenNode = 
        new AQualRealPpToken(tTkRealQualifiedLiteralNode);
      aQualRealPpTokenNode.setPos(tTkRealQualifiedLiteralNode.getPos());
      aQualRealPpTokenNode.setLine(tTkRealQualifiedLiteralNode.getLine());
      aQualRealPpTokenNode.setPosEnd(tTkRealQualifiedLiteralNode.getPosEnd());
      aQualRealPpTokenNode.setLineEnd(tTkRealQualifiedLiteralNode.getLineEnd());
      // The pp-token node fills the first slot, and the five remaining slots are left null.
      ARealNumericLiteral aRealNumericLiteralNode = 
        new ARealNumericLiteral(aQualRealPpTokenNode, null, null, null, null, null);
      aRealNumericLiteralNode.setPos(aQualRealPpTokenNode.getPos());
      aRealNumericLiteralNode.setLine(aQualRealPpTokenNode.getLine());
      aRealNumericLiteralNode.setPosEnd(aQualRealPpTokenNode.getPosEnd());
      aRealNumericLiteralNode.setLineEnd(aQualRealPpTokenNode.getLineEnd());
      ANumericConstant aNumericConstantNode = 
        new ANumericConstant(aRealNumericLiteralNode);
      aNumericConstantNode.setPos(aRealNumericLiteralNode.getPos());
      aNumericConstantNode.setLine(aRealNumericLiteralNode.getLine());
      aNumericConstantNode.setPosEnd(aRealNumericLiteralNode.getPosEnd());
      aNumericConstantNode.setLineEnd(aRealNumericLiteralNode.getLineEnd());
      PExpression baseNode = new AConstantExpression(aNumericConstantNode);
      baseNode.setPos(aNumericConstantNode.getPos());
      baseNode.setLine(aNumericConstantNode.getLine());
      baseNode.setPosEnd(aNumericConstantNode.getPosEnd());
      baseNode.setLineEnd(aNumericConstantNode.getLineEnd());
      if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
        baseNode.setPos(((TextNode)baseNodeArrayList.get(0)).getPos());
        baseNode.setLine(((TextNode)baseNodeArrayList.get(0)).getLine());
      }
      if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
        baseNode.setPosEnd(((TextNode)baseNodeArrayList.get(0)).getPosEnd());
        baseNode.setLineEnd(((TextNode)baseNodeArrayList.get(0)).getLineEnd());
      }
      RealConstantArrayList.add(baseNode);
      return RealConstantArrayList;
    }
  /**
   * Same chain as createQualifiedRealConstant, but starts from an unqualified TTkRealLiteral
   * wrapped in ANoqualRealPpToken.
   */
  ArrayList createRealConstant() {
      ArrayList realConstantArrayList = new ArrayList();
      ArrayList baseNodeArrayList = currentStack();
      TTkRealLiteral tTkRealLiteralNode = 
        (TTkRealLiteral)baseNodeArrayList.get(0);
      ANoqualRealPpToken aNoqualRealPpTokenNode = 
        new ANoqualRealPpToken(tTkRealLiteralNode);
      aNoqualRealPpTokenNode.setPos(tTkRealLiteralNode.getPos());
      aNoqualRealPpTokenNode.setLine(tTkRealLiteralNode.getLine());
      aNoqualRealPpTokenNode.setPosEnd(tTkRealLiteralNode.getPosEnd());
      aNoqualRealPpTokenNode.setLineEnd(tTkRealLiteralNode.getLineEnd());
      ARealNumericLiteral aRealNumericLiteralNode = 
        new ARealNumericLiteral(aNoqualRealPpTokenNode, null, null, null, null, null);
      aRealNumericLiteralNode.setPos(aNoqualRealPpTokenNode.getPos());
      aRealNumericLiteralNode.setLine(aNoqualRealPpTokenNode.getLine());
      aRealNumericLiteralNode.setPosEnd(aNoqualRealPpTokenNode.getPosEnd());
      aRealNumericLiteralNode.setLineEnd(aNoqualRealPpTokenNode.getLineEnd());
      ANumericConstant aNumericConstantNode = 
        new ANumericConstant(aRealNumericLiteralNode);
      aNumericConstantNode.setPos(aRealNumericLiteralNode.getPos());
      aNumericConstantNode.setLine(aRealNumericLiteralNode.getLine());
      aNumericConstantNode.setPosEnd(aRealNumericLiteralNode.getPosEnd());
    
      aNumericConstantNode.setLineEnd(aRealNumericLiteralNode.getLineEnd());
      PExpression baseNode = new AConstantExpression(aNumericConstantNode);
      baseNode.setPos(aNumericConstantNode.getPos());
      baseNode.setLine(aNumericConstantNode.getLine());
      baseNode.setPosEnd(aNumericConstantNode.getPosEnd());
      baseNode.setLineEnd(aNumericConstantNode.getLineEnd());
      if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
        baseNode.setPos(((TextNode)baseNodeArrayList.get(0)).getPos());
        baseNode.setLine(((TextNode)baseNodeArrayList.get(0)).getLine());
      }
      if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
        baseNode.setPosEnd(((TextNode)baseNodeArrayList.get(0)).getPosEnd());
        baseNode.setLineEnd(((TextNode)baseNodeArrayList.get(0)).getLineEnd());
      }
      realConstantArrayList.add(baseNode);
      return realConstantArrayList;
    }
  
  /**
   * Variant of createRealConstant whose expression starts at an earlier stack entry than the
   * literal. The inner nodes keep the literal's own span, while the outer expression widens to
   * cover both entries.
   */
  ArrayList createRealConstantSpanned() {
      ArrayList realConstantArrayList = new ArrayList();
      ArrayList baseNodeArrayList = currentStack();
      // The second call reaches the entry to the left of the literal. That entry supplies only the
      // start position.
      ArrayList sndBaseNodeArrayList = currentStack();
      TTkRealLiteral tTkRealLiteralNode = 
        (TTkRealLiteral)baseNodeArrayList.get(0);
      ANoqualRealPpToken aNoqualRealPpTokenNode = 
        new ANoqualRealPpToken(tTkRealLiteralNode);
      aNoqualRealPpTokenNode.setPos(tTkRealLiteralNode.getPos());
      aNoqualRealPpTokenNode.setLine(tTkRealLiteralNode.getLine());
      aNoqualRealPpTokenNode.setPosEnd(tTkRealLiteralNode.getPosEnd());
      aNoqualRealPpTokenNode.setLineEnd(tTkRealLiteralNode.getLineEnd());
      ARealNumericLiteral aRealNumericLiteralNode = 
        new ARealNumericLiteral(aNoqualRealPpTokenNode, null, null, null, null, null);
      aRealNumericLiteralNode.setPos(aNoqualRealPpTokenNode.getPos());
      aRealNumericLiteralNode.setLine(aNoqualRealPpTokenNode.getLine());
      aRealNumericLiteralNode.setPosEnd(aNoqualRealPpTokenNode.getPosEnd());
      aRealNumericLiteralNode.setLineEnd(aNoqualRealPpTokenNode.getLineEnd());
      ANumericConstant aNumericConstantNode = 
        new ANumericConstant(aRealNumericLiteralNode);
      aNumericConstantNode.setPos(aRealNumericLiteralNode.getPos());
      aNumericConstantNode.setLine(aRealNumericLiteralNode.getLine());
      aNumericConstantNode.setPosEnd(aRealNumericLiteralNode.getPosEnd());
      aNumericConstantNode.setLineEnd(aRealNumericLiteralNode.getLineEnd());
      PExpression baseNode = new AConstantExpression(aNumericConstantNode);
      baseNode.setPos(aNumericConstantNode.getPos());
      baseNode.setLine(aNumericConstantNode.getLine());
      baseNode.setPosEnd(aNumericConstantNode.getPosEnd());
      baseNode.setLineEnd(aNumericConstantNode.getLineEnd());
      // Start comes from the earlier entry and end from the literal entry. If either entry holds a
      // LinkedList, that side keeps the literal's span.
      if(!(LinkedList.class.isInstance(sndBaseNodeArrayList.get(0)))) {
        baseNode.setPos(((TextNode)sndBaseNodeArrayList.get(0)).getPos());
        baseNode.setLine(((TextNode)sndBaseNodeArrayList.get(0)).getLine());
      }
      if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
        baseNode.setPosEnd(((TextNode)baseNodeArrayList.get(0)).getPosEnd());
        baseNode.setLineEnd(((TextNode)baseNodeArrayList.get(0)).getLineEnd());
      }
      realConstantArrayList.add(baseNode);
      return realConstantArrayList;
    }
  
  /**
   * Wraps a qualified fixed-point token as AFixedNumericLiteral (token in the first of five slots)
   * -> ANumericConstant -> AConstantExpression.
   */
  ArrayList createFixedConstant() {
        ArrayList fixedConstantArrayList = new ArrayList();
        ArrayList baseNodeArrayList = currentStack();
        TTkFixedQualifiedLiteral tTkFixedQualifiedLiteralNode = 
          (TTkFixedQualifiedLiteral)baseNodeArrayList.get(0);
        AFixedNumericLiteral aFixedNumericLiteralNode = 
          new AFixedNumericLiteral(
              tTkFixedQualifiedLiteralNode, 
              null,
              null,
              null,
              null);
        aFixedNumericLiteralNode.setPos(tTkFixedQualifiedLiteralNode.getPos());
        aFixedNumericLiteralNode.setLine(tTkFixedQualifiedLiteralNode.getLine());
        aFixedNumericLiteralNode.setPosEnd(tTkFixedQualifiedLiteralNode.getPosEnd());
        aFixedNumericLiteralNode.setLineEnd(tTkFixedQualifiedLiteralNode.getLineEnd());
        ANumericConstant aNumericConstantNode = 
          new ANumericConstant(aFixedNumericLiteralNode);
        aNumericConstantNode.setPos(aFixedNumericLiteralNode.getPos());
        aNumericConstantNode.setLine(aFixedNumericLiteralNode.getLine());
        aNumericConstantNode.setPosEnd(aFixedNumericLiteralNode.getPosEnd());
        aNumericConstantNode.setLineEnd(aFixedNumericLiteralNode.getLineEnd());
        PExpression baseNode = new AConstantExpression(aNumericConstantNode);
        baseNode.setPos(aNumericConstantNode.getPos());
        baseNode.setLine(aNumericConstantNode.getLine());
        baseNode.setPosEnd(aNumericConstantNode.getPosEnd());
        baseNode.setLineEnd(aNumericConstantNode.getLineEnd());
        if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
          baseNode.setPos(((TextNode)baseNodeArrayList.get(0)).getPos());
          baseNode.setLine(((TextNode)baseNodeArrayList.get(0)).getLine());
        }
        if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
          baseNode.setPosEnd(((TextNode)baseNodeArrayList.get(0)).getPosEnd());
          baseNode.setLineEnd(((TextNode)baseNodeArrayList.get(0)).getLineEnd());
        }
        fixedConstantArrayList.add(baseNode);
        return fixedConstantArrayList;
      }
  
  /**
   * Element 0 is an already built PTimeLiteral rather than a token. It is wrapped as ATimeConstant
   * -> AConstantExpression with its span copied up.
   */
  ArrayList createTimeConstant() {
      ArrayList timeConstantArrayList = new ArrayList();
      ArrayList baseNodeArrayList = currentStack();
      PTimeLiteral pTimeLiteralNode = 
        (PTimeLiteral)baseNodeArrayList.get(0);
      ATimeConstant aTimeConstantNode = 
        new ATimeConstant(pTimeLiteralNode);
      aTimeConstantNode.setPos(pTimeLiteralNode.getPos());
      aTimeConstantNode.setLine(pTimeLiteralNode.getLine());
      aTimeConstantNode.setPosEnd(pTimeLiteralNode.getPosEnd());
      aTimeConstantNode.setLineEnd(pTimeLiteralNode.getLineEnd());
      PExpression baseNode = 
        new AConstantExpression(aTimeConstantNode);
      baseNode.setPos(aTimeConstantNode.getPos());
      baseNode.setLine(aTimeConstantNode.getLine());
      baseNode.setPosEnd(aTimeConstantNode.getPosEnd());
      baseNode.setLineEnd(aTimeConstantNode.getLineEnd());
      if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
        baseNode.setPos(((TextNode)baseNodeArrayList.get(0)).getPos());
        baseNode.setLine(((TextNode)baseNodeArrayList.get(0)).getLine());
      }
      if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
        baseNode.setPosEnd(((TextNode)baseNodeArrayList.get(0)).getPosEnd());
        baseNode.setLineEnd(((TextNode)baseNodeArrayList.get(0)).getLineEnd());
      }
      timeConstantArrayList.add(baseNode);
      return timeConstantArrayList;
    }
  
	/**
	 * Builds an enumerated value reference from three entries: type reference, an unused middle
	 * entry, and value identifier. The calls take them in reverse order, so the identifier is read
	 * first.
	 */
	ArrayList createEnumeratedValueExpression() {
	  	ArrayList enumeratedExpressionArrayList = new ArrayList();
	  	// This is the rightmost entry, the value identifier. It supplies the end position.
	  	ArrayList concreatedValueNodeArrayList = currentStack();
	  	// the middle stack entry is consumed without being used
	  	currentStack();
	  	// This is the leftmost entry, the type reference. It supplies the start position.
	  	ArrayList baseNodeArrayList = currentStack();
	    PTypeReference pTypeReferenceNode = 
	      (PTypeReference)baseNodeArrayList.get(0);
	    TTkIdentifier tTkIdentifierNode = 
	      (TTkIdentifier)concreatedValueNodeArrayList.get(0);
	    AEnumeratedValueRef aEnumeratedValueRefNode = 
	      new AEnumeratedValueRef(pTypeReferenceNode, tTkIdentifierNode);
	    // The span runs from the type's start to the identifier's end. For example, a type at line
	    // 3 pos 10 and an identifier ending at line 3 pos 25 give 3:10 to 3:25.
	    aEnumeratedValueRefNode.setPos(pTypeReferenceNode.getPos());
	    aEnumeratedValueRefNode.setLine(pTypeReferenceNode.getLine());
	    aEnumeratedValueRefNode.setPosEnd(tTkIdentifierNode.getPosEnd());
	    aEnumeratedValueRefNode.setLineEnd(tTkIdentifierNode.getLineEnd());
	    PExpression baseNode = 
	      new AEnumeratedValueRefExpression(aEnumeratedValueRefNode);
	    baseNode.setPos(aEnumeratedValueRefNode.getPos());
	    baseNode.setLine(aEnumeratedValueRefNode.getLine());
	    baseNode.setPosEnd(aEnumeratedValueRefNode.getPosEnd());
	    baseNode.setLineEnd(aEnumeratedValueRefNode.getLineEnd());
	    if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
	      baseNode.setPos(((TextNode)baseNodeArrayList.get(0)).getPos());
	      baseNode.setLine(((TextNode)baseNodeArrayList.get(0)).getLine());
	    }
	    // Repeats the end override from the raw identifier entry, using the same values already
	    // copied from tTkIdentifierNode.
	    if(!(LinkedList.class.isInstance(concreatedValueNodeArrayList.get(0)))) {
	      baseNode.setPosEnd(((TextNode)concreatedValueNodeArrayList.get(0)).getPosEnd());
	      baseNode.setLineEnd(((TextNode)concreatedValueNodeArrayList.get(0)).getLineEnd());
	    }
	    enumeratedExpressionArrayList.add(baseNode);
	    return enumeratedExpressionArrayList;
	  }
  
	/**
	 * Turns a bare identifier into an AVariableExpression. The reference's other two slots stay
	 * null.
	 */
	ArrayList createNamedVariableExpression() {
		ArrayList namedVariableExpressionArrayList = new ArrayList();
		ArrayList baseNodeArrayList = currentStack();
	    TTkIdentifier tTkIdentifierNode =
	      (TTkIdentifier)baseNodeArrayList.get(0);
	    AVariableReference aVariableReferenceNode =
	      new AVariableReference(tTkIdentifierNode, null, null);
	    aVariableReferenceNode.setPos(tTkIdentifierNode.getPos());
	    aVariableReferenceNode.setLine(tTkIdentifierNode.getLine());
	    aVariableReferenceNode.setPosEnd(tTkIdentifierNode.getPosEnd());
	    aVariableReferenceNode.setLineEnd(tTkIdentifierNode.getLineEnd());
	    PExpression baseNode = 
	      new AVariableExpression(aVariableReferenceNode);
	    baseNode.setPos(aVariableReferenceNode.getPos());
	    baseNode.setLine(aVariableReferenceNode.getLine());
	    baseNode.setPosEnd(aVariableReferenceNode.getPosEnd());
	    baseNode.setLineEnd(aVariableReferenceNode.getLineEnd());
	    if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
	      baseNode.setPos(((TextNode)baseNodeArrayList.get(0)).getPos());
	      baseNode.setLine(((TextNode)baseNodeArrayList.get(0)).getLine());
	    }
	    if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
	      baseNode.setPosEnd(((TextNode)baseNodeArrayList.get(0)).getPosEnd());
	      baseNode.setLineEnd(((TextNode)baseNodeArrayList.get(0)).getLineEnd());
	    }
	    namedVariableExpressionArrayList.add(baseNode);
	    return namedVariableExpressionArrayList;
	  }
	
	/**
	 * Wraps an already built PVariableReference. Unlike createNamedVariableExpression, no new
	 * reference node is created.
	 */
	ArrayList createVariableExpression() {
	    ArrayList variableExpressionArrayList = new ArrayList();
	    ArrayList baseNodeArrayList = currentStack();
	    PVariableReference pVariableReferenceNode =
	      (PVariableReference) baseNodeArrayList.get(0);
	    PExpression baseNode = 
	      new AVariableExpression(pVariableReferenceNode);
	    baseNode.setPos(pVariableReferenceNode.getPos());
	    baseNode.setLine(pVariableReferenceNode.getLine());
	    baseNode.setPosEnd(pVariableReferenceNode.getPosEnd());
	    baseNode.setLineEnd(pVariableReferenceNode.getLineEnd());
	    if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
	      baseNode.setPos(((TextNode)baseNodeArrayList.get(0)).getPos());
	      baseNode.setLine(((TextNode)baseNodeArrayList.get(0)).getLine());
	    }
	    if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
	      baseNode.setPosEnd(((TextNode)baseNodeArrayList.get(0)).getPosEnd());
	      baseNode.setLineEnd(((TextNode)baseNodeArrayList.get(0)).getLineEnd());
	    }
	    variableExpressionArrayList.add(baseNode);
	    return variableExpressionArrayList;
	  }
	
	/**
	 * Re-spans an existing expression over the entries on either side of it, without creating a
	 * new node. The same node object is returned, so its earlier span is overwritten.
	 */
	ArrayList applyExpressionPosition() {
		ArrayList positionedExpressionArrayList = new ArrayList();
		ArrayList expressionArrayList = currentStack();
		ArrayList sndBaseNodeArrayList = currentStack();
	    ArrayList baseNodeArrayList = currentStack();
	    // The expression is the middle of the three entries. The first call returned the entry
	    // after it, and the third call returns the entry before it.
	    PExpression expressionNode =
	      (PExpression)sndBaseNodeArrayList.get(0);
	    // A side whose entry holds a LinkedList keeps the expression's previous start or end.
	    if(!(LinkedList.class.isInstance(baseNodeArrayList.get(0)))) {
	      expressionNode.setPos(((TextNode)baseNodeArrayList.get(0)).getPos());
	      expressionNode.setLine(((TextNode)baseNodeArrayList.get(0)).getLine());
	    }
	    if(!(LinkedList.class.isInstance(expressionArrayList.get(0)))) {
	      expressionNode.setPosEnd(((TextNode)expressionArrayList.get(0)).getPosEnd());
	      expressionNode.setLineEnd(((TextNode)expressionArrayList.get(0)).getLineEnd());
	    }
	    positionedExpressionArrayList.add(expressionNode);
	    return positionedExpressionArrayList;
	  }
	
	/**
	 * Builds a function call from four entries, taken right to left: closing entry, argument list,
	 * an unused entry, and function name.
	 */
	ArrayList createFunctionExpression() {
		ArrayList functionExpressionArrayList = new ArrayList();
		ArrayList rightParNodeArrayList = currentStack();
		ArrayList expressionList = currentStack();
	    // the stack entry between the arguments and the function name is consumed without being used
	    currentStack();
	    ArrayList functionNameNodeArrayList = currentStack();
	    // Still null when the merge below runs, so the addAll branch is never reached. The popped
	    // list is passed on as is, not copied.
	    LinkedList<PExpression> expressionLinkedList = null;
	    TTkIdentifier tTkIdentifierNode = 
	      (TTkIdentifier)functionNameNodeArrayList.get(0);
	    AFunctionRef aFunctionRefNode = new AFunctionRef(tTkIdentifierNode);
	    aFunctionRefNode.setPos(tTkIdentifierNode.getPos());
	    aFunctionRefNode.setLine(tTkIdentifierNode.getLine());
	    aFunctionRefNode.setPosEnd(tTkIdentifierNode.getPosEnd());
	    aFunctionRefNode.setLineEnd(tTkIdentifierNode.getLineEnd());
	    LinkedList<PExpression> linkedListTemp = null;
	    // Unchecked cast. The argument entry must hold a LinkedList of PExpression or null; null
	    // means no arguments, and the call is then built with a null list.
	    linkedListTemp = (LinkedList<PExpression>)expressionList.get(0);
	    if(linkedListTemp != null) {
	      if(expressionLinkedList == null) {
	        expressionLinkedList = linkedListTemp;
	      } else {
	        expressionLinkedList.addAll(linkedListTemp);
	      }
	    }
	    PExpression baseNode = 
	    		new AFunctionExpression(aFunctionRefNode, expressionLinkedList);
	    baseNode.setPos(aFunctionRefNode.getPos());
	    baseNode.setLine(aFunctionRefNode.getLine());
	    // A provisional end taken from the last argument. It survives only if the closing entry
	    // below holds a LinkedList. With no arguments and no such text node, the end is never set.
	    if(expressionLinkedList != null && expressionLinkedList.size() > 0) {
	      baseNode.setPosEnd(((TextNode)expressionLinkedList.get(expressionLinkedList.size() - 1)).getPosEnd());
	      baseNode.setLineEnd(((TextNode)expressionLinkedList.get(expressionLinkedList.size() - 1)).getLineEnd());
	    }
	    // Start always comes from the function name, since its entry was already cast to
	    // TTkIdentifier.
	    if(!(LinkedList.class.isInstance(functionNameNodeArrayList.get(0)))) {
	      baseNode.setPos(((TextNode)functionNameNodeArrayList.get(0)).getPos());
	      baseNode.setLine(((TextNode)functionNameNodeArrayList.get(0)).getLine());
	    }
	    // The closing entry, when it is a text node, overrides the end taken from the last
	    // argument.
	    if(!(LinkedList.class.isInstance(rightParNodeArrayList.get(0)))) {
	      baseNode.setPosEnd(((TextNode)rightParNodeArrayList.get(0)).getPosEnd());
	      baseNode.setLineEnd(((TextNode)rightParNodeArrayList.get(0)).getLineEnd());
	    }
	    functionExpressionArrayList.add(baseNode);
	    return functionExpressionArrayList;
	  }
}
