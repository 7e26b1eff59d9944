package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The methods below turn parser parts into a negated numeric constant, always nested as
 * AUnaryNegateExpression > AConstantExpression > ANumericConstant > literal > token, and each
 * returns that tree as the only element of a new list.
 */
public class Parser
{
	/***************** IL SPECIFIC METHODS TO BUILD THE AST ********************/
	
	ArrayList buildNegatedInteger() {
		// Uses three parts: the first holds the integer token, the middle is fetched but unused,
		// and the third marks where the expression starts.
		ArrayList stateNode = new ArrayList();
		
		// The order of these calls matters. The first call must yield the integer part and the
		// last call the part whose position starts the span, so reordering them swaps which part
		// is cast and which gives the start.
		ArrayList firstPart = (ArrayList)currentStateNodes();
		// The result is dropped, but the call is still needed so that the next call yields the
		// third part. Without it, thirdPart would receive the middle part and the start position
		// would come from the wrong node.
		currentStateNodes();
		ArrayList thirdPart = (ArrayList)currentStateNodes();
		
		// The first element must be a TTkInteger. Anything else fails here with a
		// ClassCastException, and an empty part fails with an IndexOutOfBoundsException.
		TTkInteger integer = (TTkInteger)firstPart.get(0);
		// No sign token goes into the literal; only the AUnaryNegateExpression wrapper expresses
		// the negation.
		ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, null, null, integer);
		// Each layer copies the span of the node it wraps, so until the overrides below all four
		// nodes cover exactly the integer token.
		signedNumericLiteral.setPos(integer.getPos());
		signedNumericLiteral.setLine(integer.getLine());
		signedNumericLiteral.setPosEnd(integer.getPosEnd());
		signedNumericLiteral.setLineEnd(integer.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(signedNumericLiteral);
		numericConstant.setPos(signedNumericLiteral.getPos());
		numericConstant.setLine(signedNumericLiteral.getLine());
		numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		// The negation is this wrapper node, not a change to the literal's value.
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(thirdPart.get(0) instanceof LinkedList))				
		{
			// The start (pos and line) may only be taken from a token. If the part is a LinkedList
			// the start stays at the integer. For example, a start token at line 3, pos 5 and an
			// integer ending at line 3, pos 9 give the negate node the span 3:5 to 3:9, while the
			// inner nodes keep the integer's own span.
			unaryNegateExpression.setPos(((TextNode)thirdPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)thirdPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			// The end always follows the first part, so the span closes where the integer token
			// closes.
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
				
		// Callers get a one-element list holding only the outermost node; the inner nodes are
		// reachable only through it.
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * Like buildNegatedInteger, but the middle part must hold a TTkMinus token, and that token is
	 * kept in the literal.
	 */
	ArrayList buildNegatedMinusInteger() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		ArrayList secondPart = (ArrayList)currentStateNodes();
		ArrayList thirdPart = (ArrayList)currentStateNodes();
		
		// The middle part's first element must be a TTkMinus, or this cast throws.
		TTkMinus minus = (TTkMinus)secondPart.get(0);		
		TTkInteger integer = (TTkInteger)firstPart.get(0);
		// The minus token fills the literal's second slot, and the AUnaryNegateExpression wrapper
		// is still added around it.
		ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, minus, null, integer);
		signedNumericLiteral.setPos(integer.getPos());
		signedNumericLiteral.setLine(integer.getLine());
		signedNumericLiteral.setPosEnd(integer.getPosEnd());
		signedNumericLiteral.setLineEnd(integer.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(signedNumericLiteral);
		numericConstant.setPos(signedNumericLiteral.getPos());
		numericConstant.setLine(signedNumericLiteral.getLine());
		numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(thirdPart.get(0) instanceof LinkedList))				
		{
			// The start comes from the third part, not from the minus token, so the span runs from
			// the third part's start to the integer's end.
			unaryNegateExpression.setPos(((TextNode)thirdPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)thirdPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * A two-part form of buildNegatedInteger: the second part, not a third, gives the start
	 * position.
	 */
	ArrayList buildNegatedIntegerWithSecondPos() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		// The second call must come after the first; it yields the part that supplies the start
		// position.
		ArrayList secondPart = (ArrayList)currentStateNodes();
		
		TTkInteger integer = (TTkInteger)firstPart.get(0);
		ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, null, null, integer);
		signedNumericLiteral.setPos(integer.getPos());
		signedNumericLiteral.setLine(integer.getLine());
		signedNumericLiteral.setPosEnd(integer.getPosEnd());
		signedNumericLiteral.setLineEnd(integer.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(signedNumericLiteral);
		numericConstant.setPos(signedNumericLiteral.getPos());
		numericConstant.setLine(signedNumericLiteral.getLine());
		numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());			
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(secondPart.get(0) instanceof LinkedList))				
		{
			// Only a token can give the start; a LinkedList leaves the span starting at the
			// integer.
			unaryNegateExpression.setPos(((TextNode)secondPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)secondPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * Negates a qualified signed integer. The first part must hold a TTkQualifiedSignedInteger,
	 * and the second part gives the start.
	 */
	ArrayList buildNegatedQualifiedSignedInteger() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		ArrayList secondPart = (ArrayList)currentStateNodes();
		
		TTkQualifiedSignedInteger qualifiedSignedInteger = (TTkQualifiedSignedInteger)firstPart.get(0);
		// The qualified token goes into the literal's first slot. The plain integer builders use
		// the last slot instead, so the two forms are built differently.
		ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(qualifiedSignedInteger, null, null, null);
		signedNumericLiteral.setPos(qualifiedSignedInteger.getPos());
		signedNumericLiteral.setLine(qualifiedSignedInteger.getLine());
		signedNumericLiteral.setPosEnd(qualifiedSignedInteger.getPosEnd());
		signedNumericLiteral.setLineEnd(qualifiedSignedInteger.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(signedNumericLiteral);
		numericConstant.setPos(signedNumericLiteral.getPos());
		numericConstant.setLine(signedNumericLiteral.getLine());
		numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());			
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(secondPart.get(0) instanceof LinkedList))				
		{
			unaryNegateExpression.setPos(((TextNode)secondPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)secondPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * Negates a plain binary integer. The first part must hold a TTkBinaryInteger, and the second
	 * part gives the start.
	 */
	ArrayList buildNegatedBinaryInteger() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		ArrayList secondPart = (ArrayList)currentStateNodes();
		
		TTkBinaryInteger binaryInteger = (TTkBinaryInteger)firstPart.get(0);
		// The plain binary token takes the third slot; buildNegatedQualifiedBinaryInteger uses the
		// first slot.
		ABinaryNumericLiteral binaryNumericLiteral = new ABinaryNumericLiteral(null, null, binaryInteger);
		binaryNumericLiteral.setPos(binaryInteger.getPos());
		binaryNumericLiteral.setLine(binaryInteger.getLine());
		binaryNumericLiteral.setPosEnd(binaryInteger.getPosEnd());
		binaryNumericLiteral.setLineEnd(binaryInteger.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(binaryNumericLiteral);
		numericConstant.setPos(binaryNumericLiteral.getPos());
		numericConstant.setLine(binaryNumericLiteral.getLine());
		numericConstant.setPosEnd(binaryNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(binaryNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());			
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(secondPart.get(0) instanceof LinkedList))				
		{
			unaryNegateExpression.setPos(((TextNode)secondPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)secondPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * Negates a qualified binary integer, using the same part layout as buildNegatedBinaryInteger.
	 */
	ArrayList buildNegatedQualifiedBinaryInteger() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		ArrayList secondPart = (ArrayList)currentStateNodes();
		
		TTkQualifiedBinaryInteger binaryInteger = (TTkQualifiedBinaryInteger)firstPart.get(0);
		// The qualified token takes the first slot and the other two stay null.
		ABinaryNumericLiteral binaryNumericLiteral = new ABinaryNumericLiteral(binaryInteger, null, null);
		binaryNumericLiteral.setPos(binaryInteger.getPos());
		binaryNumericLiteral.setLine(binaryInteger.getLine());
		binaryNumericLiteral.setPosEnd(binaryInteger.getPosEnd());
		binaryNumericLiteral.setLineEnd(binaryInteger.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(binaryNumericLiteral);
		numericConstant.setPos(binaryNumericLiteral.getPos());
		numericConstant.setLine(binaryNumericLiteral.getLine());
		numericConstant.setPosEnd(binaryNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(binaryNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());			
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(secondPart.get(0) instanceof LinkedList))				
		{
			unaryNegateExpression.setPos(((TextNode)secondPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)secondPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * Negates a plain octal integer. The first part must hold a TTkOctalInteger, and the second
	 * part gives the start.
	 */
	ArrayList buildNegatedOctalInteger() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		ArrayList secondPart = (ArrayList)currentStateNodes();
		
		TTkOctalInteger octalInteger = (TTkOctalInteger)firstPart.get(0);
		// The plain octal token takes the third slot; the qualified form uses the first slot.
		AOctalNumericLiteral octalNumericLiteral = new AOctalNumericLiteral(null, null, octalInteger);
		octalNumericLiteral.setPos(octalInteger.getPos());
		octalNumericLiteral.setLine(octalInteger.getLine());
		octalNumericLiteral.setPosEnd(octalInteger.getPosEnd());
		octalNumericLiteral.setLineEnd(octalInteger.getLineEnd());
				
		ANumericConstant numericConstant = new ANumericConstant(octalNumericLiteral);
		numericConstant.setPos(octalNumericLiteral.getPos());
		numericConstant.setLine(octalNumericLiteral.getLine());
		numericConstant.setPosEnd(octalNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(octalNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());			
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(secondPart.get(0) instanceof LinkedList))				
		{
			unaryNegateExpression.setPos(((TextNode)secondPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)secondPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * Negates a qualified octal integer, using the same part layout as buildNegatedOctalInteger.
	 */
	ArrayList buildNegatedQualifiedOctalInteger() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		ArrayList secondPart = (ArrayList)currentStateNodes();
		
		TTkQualifiedOctalInteger octalInteger = (TTkQualifiedOctalInteger)firstPart.get(0);
		// The qualified token takes the first slot and the other two stay null.
		AOctalNumericLiteral octalNumericLiteral = new AOctalNumericLiteral(octalInteger, null, null);
		octalNumericLiteral.setPos(octalInteger.getPos());
		octalNumericLiteral.setLine(octalInteger.getLine());
		octalNumericLiteral.setPosEnd(octalInteger.getPosEnd());
		octalNumericLiteral.setLineEnd(octalInteger.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(octalNumericLiteral);
		numericConstant.setPos(octalNumericLiteral.getPos());
		numericConstant.setLine(octalNumericLiteral.getLine());
		numericConstant.setPosEnd(octalNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(octalNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());			
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
			
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(secondPart.get(0) instanceof LinkedList))				
		{
			unaryNegateExpression.setPos(((TextNode)secondPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)secondPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * Negates a hex integer. The first part must hold a TTkHexInteger, and the second part gives
	 * the start.
	 */
	ArrayList buildNegatedHexInteger() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		ArrayList secondPart = (ArrayList)currentStateNodes();
		
		TTkHexInteger hexInteger = (TTkHexInteger)firstPart.get(0);
		// The hex token takes the third slot, with the first two left null.
		AHexNumericLiteral hexNumericLiteral = new AHexNumericLiteral(null, null, hexInteger);
		hexNumericLiteral.setPos(hexInteger.getPos());
		hexNumericLiteral.setLine(hexInteger.getLine());
		hexNumericLiteral.setPosEnd(hexInteger.getPosEnd());
		hexNumericLiteral.setLineEnd(hexInteger.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(hexNumericLiteral);
		numericConstant.setPos(hexNumericLiteral.getPos());
		numericConstant.setLine(hexNumericLiteral.getLine());
		numericConstant.setPosEnd(hexNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(hexNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());			
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(secondPart.get(0) instanceof LinkedList))				
		{
			unaryNegateExpression.setPos(((TextNode)secondPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)secondPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
}
