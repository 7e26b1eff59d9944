package com.dravera.pas.hal.iec1131parsers.ld.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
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
 * Each method here builds the tree node for one grammar rule from the symbols of that rule. The
 * node is returned as the only element of a new list.
 */
public class Parser
{

	/**
	 * Wraps a fixed qualified literal token as literal, then numeric constant, then constant
	 * expression. All three share the token's span.
	 */
	ArrayList fixedNumericExpression()
	{
		ArrayList result = new ArrayList();
		// The rule has one symbol, so one call to currentNodes() takes all of this rule's input.
		ArrayList nodeCache = this.currentNodes();
		TTkFixedQualifiedLiteral afixednumericliteral = (TTkFixedQualifiedLiteral)
																									nodeCache
																											.get(0);
		AFixedNumericLiteral AFixedNumericLiteral = new AFixedNumericLiteral(afixednumericliteral,
																																					null,
																																					null,
																																					null,
																																					null);
		AFixedNumericLiteral.setPos(afixednumericliteral.getPos());
		AFixedNumericLiteral.setLine(afixednumericliteral.getLine());
		AFixedNumericLiteral.setPosEnd(afixednumericliteral.getPosEnd());
		AFixedNumericLiteral.setLineEnd(afixednumericliteral.getLineEnd());
		ANumericConstant ANumericConstant = new ANumericConstant(AFixedNumericLiteral);
		ANumericConstant.setPos(AFixedNumericLiteral.getPos());
		ANumericConstant.setLine(AFixedNumericLiteral.getLine());
		ANumericConstant.setPosEnd(AFixedNumericLiteral.getPosEnd());
		ANumericConstant.setLineEnd(AFixedNumericLiteral.getLineEnd());
		PExpression expression_1 = new AConstantExpression(ANumericConstant);
		expression_1.setPos(ANumericConstant.getPos());
		expression_1.setLine(ANumericConstant.getLine());
		expression_1.setPosEnd(ANumericConstant.getPosEnd());
		expression_1.setLineEnd(ANumericConstant.getLineEnd());
		// Text positions come only from a single node. A LinkedList entry stands for a list
		// symbol, which has no one position, so the spans set above are kept in that case.
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_1.setPos(((TextNode) nodeCache.get(0)).getPos());
			expression_1.setLine(((TextNode) nodeCache.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_1.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			expression_1.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(expression_1);
		return result;
	}

	/**
	 * Wraps an already built time literal as a constant expression with the literal's span.
	 */
	ArrayList timeConstantExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		PTimeLiteral ptimeliteral = (PTimeLiteral) nodeCache.get(0);
		ATimeConstant ATimeConstant = new ATimeConstant(ptimeliteral);
		ATimeConstant.setPos(ptimeliteral.getPos());
		ATimeConstant.setLine(ptimeliteral.getLine());
		ATimeConstant.setPosEnd(ptimeliteral.getPosEnd());
		ATimeConstant.setLineEnd(ptimeliteral.getLineEnd());
		PExpression expression_2 = new AConstantExpression(ATimeConstant);
		expression_2.setPos(ATimeConstant.getPos());
		expression_2.setLine(ATimeConstant.getLine());
		expression_2.setPosEnd(ATimeConstant.getPosEnd());
		expression_2.setLineEnd(ATimeConstant.getLineEnd());
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_2.setPos(((TextNode) nodeCache.get(0)).getPos());
			expression_2.setLine(((TextNode) nodeCache.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_2.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			expression_2.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(expression_2);
		return result;
	}

	/**
	 * Symbols come back from the rightmost first. The identifier comes first, then the unused
	 * separator, then the type reference.
	 */
	ArrayList enumeratedValueExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCacheId = this.currentNodes();
		// This middle symbol is taken only to keep the later calls aligned. Nothing from it goes
		// into the tree.
		this.currentNodes();
		ArrayList nodeCacheType = this.currentNodes();
		PTypeReference typeRef = (PTypeReference) nodeCacheType.get(0);
		TTkIdentifier value = (TTkIdentifier) nodeCacheId.get(0);
		AEnumeratedValueRef enumValueRef = new AEnumeratedValueRef(typeRef, value);
		// The reference spans from the start of the type to the end of the value, for example from
		// "T" through "x" in "T#x".
		enumValueRef.setPos(typeRef.getPos());
		enumValueRef.setLine(typeRef.getLine());
		enumValueRef.setPosEnd(value.getPosEnd());
		enumValueRef.setLineEnd(value.getLineEnd());
		PExpression expression_3 = new AEnumeratedValueRefExpression(enumValueRef);
		expression_3.setPos(enumValueRef.getPos());
		expression_3.setLine(enumValueRef.getLine());
		expression_3.setPosEnd(enumValueRef.getPosEnd());
		expression_3.setLineEnd(enumValueRef.getLineEnd());
		// The start is taken from the type symbol and the end from the identifier symbol, the two
		// ends of the rule.
		if (!(nodeCacheType.get(0) instanceof LinkedList))
		{
			expression_3.setPos(((TextNode) nodeCacheType.get(0)).getPos());
			expression_3.setLine(((TextNode) nodeCacheType.get(0)).getLine());
		};
		if (!(nodeCacheId.get(0) instanceof LinkedList))
		{
			expression_3.setPosEnd(((TextNode) nodeCacheId.get(0)).getPosEnd());
			expression_3.setLineEnd(((TextNode) nodeCacheId.get(0)).getLineEnd());
		};
		result.add(expression_3);
		return result;
	}

	/**
	 * A bare identifier becomes a variable reference with both optional parts null, inside a
	 * variable expression.
	 */
	ArrayList identifierVariableExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodeCache.get(0);
		AVariableReference AVariableReference = new AVariableReference(identifier, null, null);
		AVariableReference.setPos(identifier.getPos());
		AVariableReference.setLine(identifier.getLine());
		AVariableReference.setPosEnd(identifier.getPosEnd());
		AVariableReference.setLineEnd(identifier.getLineEnd());
		PExpression expression_4 = new AVariableExpression(AVariableReference);
		expression_4.setPos(AVariableReference.getPos());
		expression_4.setLine(AVariableReference.getLine());
		expression_4.setPosEnd(AVariableReference.getPosEnd());
		expression_4.setLineEnd(AVariableReference.getLineEnd());
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_4.setPos(((TextNode) nodeCache.get(0)).getPos());
			expression_4.setLine(((TextNode) nodeCache.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_4.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			expression_4.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(expression_4);
		return result;
	}

	/**
	 * Wraps an already built variable reference without building a new reference node.
	 */
	ArrayList variableReferenceExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		PVariableReference pvariable = (PVariableReference) nodeCache.get(0);
		PExpression expression_5 = new AVariableExpression(pvariable);
		expression_5.setPos(pvariable.getPos());
		expression_5.setLine(pvariable.getLine());
		expression_5.setPosEnd(pvariable.getPosEnd());
		expression_5.setLineEnd(pvariable.getLineEnd());
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_5.setPos(((TextNode) nodeCache.get(0)).getPos());
			expression_5.setLine(((TextNode) nodeCache.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_5.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			expression_5.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(expression_5);
		return result;
	}

	/**
	 * Takes three symbols from the rightmost first: closing symbol, inner expression, opening
	 * symbol. The inner expression node is reused rather than wrapped. Only its span is widened to
	 * cover the outer symbols, so the returned node is the same object that was passed in.
	 */
	ArrayList positionedExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCacheEnd = this.currentNodes();
		ArrayList nodeCacheExpr = this.currentNodes();
		ArrayList nodeCacheStart = this.currentNodes();
		PExpression expression = (PExpression) nodeCacheExpr.get(0);
		if (!(nodeCacheStart.get(0) instanceof LinkedList))
		{
			expression.setPos(((TextNode) nodeCacheStart.get(0)).getPos());
			expression.setLine(((TextNode) nodeCacheStart.get(0)).getLine());
		};
		if (!(nodeCacheEnd.get(0) instanceof LinkedList))
		{
			expression.setPosEnd(((TextNode) nodeCacheEnd.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode) nodeCacheEnd.get(0)).getLineEnd());
		};
		result.add(expression);
		return result;
	}

	/**
	 * Symbols come back from the rightmost first: closing symbol, argument list, an unused opening
	 * symbol, then the function name.
	 */
	ArrayList functionCallExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCacheEnd = this.currentNodes();
		ArrayList nodeCacheList = this.currentNodes();
		// This symbol is taken only to keep the name in the right place. Nothing from it goes into
		// the tree.
		this.currentNodes();
		ArrayList nodeCacheId = this.currentNodes();
		TTkIdentifier id = (TTkIdentifier) nodeCacheId.get(0);
		AFunctionRef functionRef = new AFunctionRef(id);
		functionRef.setPos(id.getPos());
		functionRef.setLine(id.getLine());
		functionRef.setPosEnd(id.getPosEnd());
		functionRef.setLineEnd(id.getLineEnd());
		// expressionList is always null when tested below, so it simply takes the parsed list.
		// When there are no arguments, a null list is passed to the function node.
		LinkedList expressionList = null;
		LinkedList expressionList_1 = (LinkedList) nodeCacheList.get(0);
		if (expressionList_1 != null)
		{
			if (expressionList == null)
			{
				expressionList = expressionList_1;
			} else
					{
						expressionList.addAll(expressionList_1);
					};
		};
		PExpression functionCall = new AFunctionExpression(functionRef, expressionList);
		functionCall.setPos(functionRef.getPos());
		functionCall.setLine(functionRef.getLine());
		// Until the closing symbol is applied, the end of the call is the end of its last
		// argument. With no arguments, the end is left unset here.
		if ((expressionList != null) && (expressionList.size() > 0))
		{
			functionCall.setPosEnd(((TextNode) expressionList.get(expressionList.size() - 1))
											.getPosEnd());
			functionCall.setLineEnd(((TextNode) expressionList.get(expressionList.size() - 1))
											.getLineEnd());
		};
		if (!(nodeCacheId.get(0) instanceof LinkedList))
		{
			functionCall.setPos(((TextNode) nodeCacheId.get(0)).getPos());
			functionCall.setLine(((TextNode) nodeCacheId.get(0)).getLine());
		};
		// The closing symbol, when it is a single node, decides the final end and overrides the
		// last-argument end.
		if (!(nodeCacheEnd.get(0) instanceof LinkedList))
		{
			functionCall.setPosEnd(((TextNode) nodeCacheEnd.get(0)).getPosEnd());
			functionCall.setLineEnd(((TextNode) nodeCacheEnd.get(0)).getLineEnd());
		};
		result.add(functionCall);
		return result;
	}

	/**
	 * The first symbol taken is the boolean literal, which is rightmost. The second is the leading
	 * negation symbol, which is used only for the start position.
	 */
	ArrayList negatedBooleanExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		ArrayList nodeCache_1 = this.currentNodes();
		PBoolLiteral pboolliteral = (PBoolLiteral) nodeCache.get(0);
		ABooleanConstant ABooleanConstant = new ABooleanConstant(pboolliteral);
		ABooleanConstant.setPos(pboolliteral.getPos());
		ABooleanConstant.setLine(pboolliteral.getLine());
		ABooleanConstant.setPosEnd(pboolliteral.getPosEnd());
		ABooleanConstant.setLineEnd(pboolliteral.getLineEnd());
		AConstantExpression expression_6 = new AConstantExpression(ABooleanConstant);
		expression_6.setPos(ABooleanConstant.getPos());
		expression_6.setLine(ABooleanConstant.getLine());
		expression_6.setPosEnd(ABooleanConstant.getPosEnd());
		expression_6.setLineEnd(ABooleanConstant.getLineEnd());
		PExpression expression_7 = new AUnaryNegateExpression(expression_6);
		expression_7.setPos(expression_6.getPos());
		expression_7.setLine(expression_6.getLine());
		expression_7.setPosEnd(expression_6.getPosEnd());
		expression_7.setLineEnd(expression_6.getLineEnd());
		// The start comes from the negation symbol so the span covers it. The end comes from the
		// literal.
		if (!(nodeCache_1.get(0) instanceof LinkedList))
		{
			expression_7.setPos(((TextNode) nodeCache_1.get(0)).getPos());
			expression_7.setLine(((TextNode) nodeCache_1.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_7.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			expression_7.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(expression_7);
		return result;
	}

	/**
	 * Same shape as the boolean case. The first symbol is the character string token and the
	 * second is the leading negation symbol.
	 */
	ArrayList negatedStringExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		ArrayList nodeCache_1 = this.currentNodes();
		TTkSingleByteCharacter string = (TTkSingleByteCharacter) nodeCache.get(0);
		AStringConstant AStringConstant = new AStringConstant(string);
		AStringConstant.setPos(string.getPos());
		AStringConstant.setLine(string.getLine());
		AStringConstant.setPosEnd(string.getPosEnd());
		AStringConstant.setLineEnd(string.getLineEnd());
		AConstantExpression expression_8 = new AConstantExpression(AStringConstant);
		expression_8.setPos(AStringConstant.getPos());
		expression_8.setLine(AStringConstant.getLine());
		expression_8.setPosEnd(AStringConstant.getPosEnd());
		expression_8.setLineEnd(AStringConstant.getLineEnd());
		PExpression expression_9 = new AUnaryNegateExpression(expression_8);
		expression_9.setPos(expression_8.getPos());
		expression_9.setLine(expression_8.getLine());
		expression_9.setPosEnd(expression_8.getPosEnd());
		expression_9.setLineEnd(expression_8.getLineEnd());
		if (!(nodeCache_1.get(0) instanceof LinkedList))
		{
			expression_9.setPos(((TextNode) nodeCache_1.get(0)).getPos());
			expression_9.setLine(((TextNode) nodeCache_1.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_9.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			expression_9.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(expression_9);
		return result;
	}

	/**
	 * Three symbols from the rightmost first: the integer, an unused middle symbol, and the
	 * leading symbol that gives the start. No sign token is stored in the literal.
	 */
	ArrayList negatedIntegerExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		// This middle symbol is taken only to reach the leading one. Nothing from it goes into the
		// tree.
		this.currentNodes();
		ArrayList nodeCache_2 = this.currentNodes();
		TTkInteger ptkinteger = (TTkInteger) nodeCache.get(0);
		ASignedNumericLiteral intLiteral = new ASignedNumericLiteral(null, null, null, ptkinteger);
		intLiteral.setPos(ptkinteger.getPos());
		intLiteral.setLine(ptkinteger.getLine());
		intLiteral.setPosEnd(ptkinteger.getPosEnd());
		intLiteral.setLineEnd(ptkinteger.getLineEnd());
		ANumericConstant numericConstant = new ANumericConstant(intLiteral);
		numericConstant.setPos(intLiteral.getPos());
		numericConstant.setLine(intLiteral.getLine());
		numericConstant.setPosEnd(intLiteral.getPosEnd());
		numericConstant.setLineEnd(intLiteral.getLineEnd());
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		PExpression negated = new AUnaryNegateExpression(constantExpression);
		negated.setPos(constantExpression.getPos());
		negated.setLine(constantExpression.getLine());
		negated.setPosEnd(constantExpression.getPosEnd());
		negated.setLineEnd(constantExpression.getLineEnd());
		if (!(nodeCache_2.get(0) instanceof LinkedList))
		{
			negated.setPos(((TextNode) nodeCache_2.get(0)).getPos());
			negated.setLine(((TextNode) nodeCache_2.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			negated.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			negated.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(negated);
		return result;
	}

	/**
	 * Here the minus token is kept in the literal. The literal's own span still starts at the
	 * integer, not at the minus, and only the outer negate node is widened to the leading symbol.
	 */
	ArrayList negatedMinusIntegerExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		ArrayList nodeCache_1 = this.currentNodes();
		ArrayList nodeCache_2 = this.currentNodes();
		// The minus is the second symbol from the right, between the leading symbol and the
		// integer.
		TTkMinus pminus = (TTkMinus) nodeCache_1.get(0);
		TTkInteger ptkinteger = (TTkInteger) nodeCache.get(0);
		ASignedNumericLiteral intLiteral = new ASignedNumericLiteral(null, pminus, null, ptkinteger);
		intLiteral.setPos(ptkinteger.getPos());
		intLiteral.setLine(ptkinteger.getLine());
		intLiteral.setPosEnd(ptkinteger.getPosEnd());
		intLiteral.setLineEnd(ptkinteger.getLineEnd());
		ANumericConstant numericConstant = new ANumericConstant(intLiteral);
		numericConstant.setPos(intLiteral.getPos());
		numericConstant.setLine(intLiteral.getLine());
		numericConstant.setPosEnd(intLiteral.getPosEnd());
		numericConstant.setLineEnd(intLiteral.getLineEnd());
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		PExpression negated = new AUnaryNegateExpression(constantExpression);
		negated.setPos(constantExpression.getPos());
		negated.setLine(constantExpression.getLine());
		negated.setPosEnd(constantExpression.getPosEnd());
		negated.setLineEnd(constantExpression.getLineEnd());
		if (!(nodeCache_2.get(0) instanceof LinkedList))
		{
			negated.setPos(((TextNode) nodeCache_2.get(0)).getPos());
			negated.setLine(((TextNode) nodeCache_2.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			negated.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			negated.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(negated);
		return result;
	}

	/**
	 * Two symbols from the rightmost first: the integer, then the leading symbol. The literal
	 * carries no sign token, so the negation is expressed only by the surrounding negate node.
	 */
	ArrayList negatedSignedIntegerExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		ArrayList nodeCache_1 = this.currentNodes();
		TTkInteger ptkinteger = (TTkInteger) nodeCache.get(0);
		ASignedNumericLiteral intLiteral = new ASignedNumericLiteral(null, null, null, ptkinteger);
		intLiteral.setPos(ptkinteger.getPos());
		intLiteral.setLine(ptkinteger.getLine());
		intLiteral.setPosEnd(ptkinteger.getPosEnd());
		intLiteral.setLineEnd(ptkinteger.getLineEnd());
		ANumericConstant numericConstant = new ANumericConstant(intLiteral);
		numericConstant.setPos(intLiteral.getPos());
		numericConstant.setLine(intLiteral.getLine());
		numericConstant.setPosEnd(intLiteral.getPosEnd());
		numericConstant.setLineEnd(intLiteral.getLineEnd());
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		PExpression negated = new AUnaryNegateExpression(constantExpression);
		negated.setPos(constantExpression.getPos());
		negated.setLine(constantExpression.getLine());
		negated.setPosEnd(constantExpression.getPosEnd());
		negated.setLineEnd(constantExpression.getLineEnd());
		if (!(nodeCache_1.get(0) instanceof LinkedList))
		{
			negated.setPos(((TextNode) nodeCache_1.get(0)).getPos());
			negated.setLine(((TextNode) nodeCache_1.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			negated.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			negated.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(negated);
		return result;
	}

}
