package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

//============================================================================
/**
 * The Class Parser.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class Parser {

	// ====================================================================
	/**
	 * Negate enumerated value ref.
	 *
	 * @return the array list
	 */
	ArrayList negateEnumeratedValueRef() {
	    ArrayList result = new ArrayList();
	    // Each currentStateNodes() call yields the next group of nodes, and the variable names are
	    // bound purely by call order. The identifier comes from the first group and the type
	    // reference from the third, so reordering these lines changes what every cast sees. Each
	    // group needs at least one element because get(0) is read unguarded.
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    // This group is never read. The call stays so that opStackTokens and notUnaryNodes receive
	    // the third and fourth groups.
	    ArrayList unaryNegateNodes = this.currentStateNodes();
	    ArrayList opStackTokens = this.currentStateNodes();
	    ArrayList notUnaryNodes = this.currentStateNodes();

	    AEnumeratedValueRef aEnumeratedValueRef = null;

	    PTypeReference pTypeReference = (PTypeReference) opStackTokens.get(0);
	    TTkIdentifier tTkIdentifier = (TTkIdentifier) nid1PPopStackTokens
		    .get(0);
	    aEnumeratedValueRef = new AEnumeratedValueRef(pTypeReference,
		    tTkIdentifier);
	    // Every wrapper below first copies its child's full span. That way each node still has a
	    // complete span even when the token overrides further down are skipped.
	    aEnumeratedValueRef.setPos(pTypeReference.getPos());
	    aEnumeratedValueRef.setLine(pTypeReference.getLine());
	    aEnumeratedValueRef.setPosEnd(tTkIdentifier.getPosEnd());
	    aEnumeratedValueRef.setLineEnd(tTkIdentifier.getLineEnd());

	    AEnumeratedValueRefExpression aEnumeratedValueRefExpression = new AEnumeratedValueRefExpression(
		    aEnumeratedValueRef);
	    aEnumeratedValueRefExpression.setPos(aEnumeratedValueRef.getPos());
	    aEnumeratedValueRefExpression
		    .setLine(aEnumeratedValueRef.getLine());
	    aEnumeratedValueRefExpression.setPosEnd(aEnumeratedValueRef
		    .getPosEnd());
	    aEnumeratedValueRefExpression.setLineEnd(aEnumeratedValueRef
		    .getLineEnd());

	    PExpression pExpression = new AUnaryNegateExpression(
		    aEnumeratedValueRefExpression);
	    pExpression.setPos(aEnumeratedValueRefExpression.getPos());
	    pExpression.setLine(aEnumeratedValueRefExpression.getLine());
	    pExpression.setPosEnd(aEnumeratedValueRefExpression.getPosEnd());
	    pExpression.setLineEnd(aEnumeratedValueRefExpression.getLineEnd());

	    // The start of the negation comes from the fourth group read. A LinkedList there carries
	    // no position, so the span copied from the operand is kept. Any other entry must be a
	    // TextNode, or the cast throws ClassCastException.
	    if (!(notUnaryNodes.get(0) instanceof LinkedList)) {
		pExpression.setPos(((TextNode) notUnaryNodes.get(0)).getPos());
		pExpression
			.setLine(((TextNode) notUnaryNodes.get(0)).getLine());
	    }
	    // The end comes from the identifier's group, which repeats the identifier's own end when
	    // it is a TextNode.
	    if (!(nid1PPopStackTokens.get(0) instanceof LinkedList)) {
		pExpression.setPosEnd(((TextNode) nid1PPopStackTokens.get(0))
			.getPosEnd());
		pExpression
			.setLineEnd(((TextNode) nid1PPopStackTokens.get(0))
				.getLineEnd());
	    }

	    // Every method here returns a list holding exactly one new node.
	    result.add(pExpression);
	    return result;
	}


	// ====================================================================
	/**
	 * Negate a variable given by its identifier.
	 *
	 * @return the array list
	 */
	ArrayList negateVariableRef() {
	    // Builds a negation of a plain identifier: AUnaryNegateExpression, then
	    // AVariableExpression, then AVariableReference with both optional parts null. The
	    // identifier is in the first group and the negation token in the second.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    ArrayList unaryNegateNodes = this.currentStateNodes();

	    PVariableReference anodeReturn = null;

	    TTkIdentifier tTkIdentifier = (TTkIdentifier) nid1PPopStackTokens
		    .get(0);

	    anodeReturn = new AVariableReference(tTkIdentifier, null, null);
	    anodeReturn.setPos(tTkIdentifier.getPos());
	    anodeReturn.setLine(tTkIdentifier.getLine());
	    anodeReturn.setPosEnd(tTkIdentifier.getPosEnd());
	    anodeReturn.setLineEnd(tTkIdentifier.getLineEnd());

	    AVariableExpression variableExpression = new AVariableExpression(
		    anodeReturn);
	    variableExpression.setPos(anodeReturn.getPos());
	    variableExpression.setLine(anodeReturn.getLine());
	    variableExpression.setPosEnd(anodeReturn.getPosEnd());
	    variableExpression.setLineEnd(anodeReturn.getLineEnd());
	    AUnaryNegateExpression resultNegate = new AUnaryNegateExpression(
		    variableExpression);

	    resultNegate.setPos(variableExpression.getPos());
	    resultNegate.setLine(variableExpression.getLine());
	    resultNegate.setPosEnd(variableExpression.getPosEnd());
	    resultNegate.setLineEnd(variableExpression.getLineEnd());

	    // A LinkedList here means no token position is available, so the start from the variable
	    // stays.
	    if (unaryNegateNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		resultNegate
			.setPos(((TextNode) unaryNegateNodes.get(0)).getPos());
		resultNegate.setLine(((TextNode) unaryNegateNodes.get(0))
			.getLine());
	    }
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		resultNegate
			.setPosEnd(((TextNode) nid1PPopStackTokens.get(0))
				.getPosEnd());
		resultNegate.setLineEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getLineEnd());
	    }

	    result.add(resultNegate);
	    return result;

	}


	// ====================================================================
	/**
	 * Negate a variable given by its variable reference.
	 *
	 * @return the array list
	 */
	ArrayList negateVariableExpression() {
	    // The variable reference is already built and arrives as the first group. Only the
	    // expression and negation wrappers are created here.
	    ArrayList result = new ArrayList();
	    ArrayList _1PPopStackTokens = this.currentStateNodes();
	    ArrayList unaryNegateNodes = this.currentStateNodes();

	    PExpression result_ = null;

	    PVariableReference pVariableReference = (PVariableReference) _1PPopStackTokens
		    .get(0);
	    AVariableExpression anodeReturn = new AVariableExpression(
		    pVariableReference);
	    anodeReturn.setPos(pVariableReference.getPos());
	    anodeReturn.setLine(pVariableReference.getLine());
	    anodeReturn.setPosEnd(pVariableReference.getPosEnd());
	    anodeReturn.setLineEnd(pVariableReference.getLineEnd());
	    result_ = new AUnaryNegateExpression(anodeReturn);
	    result_.setPos(anodeReturn.getPos());
	    result_.setLine(anodeReturn.getLine());
	    result_.setPosEnd(anodeReturn.getPosEnd());
	    result_.setLineEnd(anodeReturn.getLineEnd());

	    if (unaryNegateNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		result_.setPos(((TextNode) unaryNegateNodes.get(0)).getPos());
		result_.setLine(((TextNode) unaryNegateNodes.get(0)).getLine());
	    }
	    if (_1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		result_.setPosEnd(((TextNode) _1PPopStackTokens.get(0))
			.getPosEnd());
		result_.setLineEnd(((TextNode) _1PPopStackTokens.get(0))
			.getLineEnd());
	    }

	    result.add(result_);
	    return result;

	}


	// ====================================================================
	/**
	 * Negate an expression.
	 *
	 * @return the array list
	 */
	ArrayList negateExpression() {
	    // The operand expression is the second group, not the first. The first group only supplies
	    // the end position and the third is skipped.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    ArrayList opStackTokens = this.currentStateNodes();
	    // The result of this call is thrown away, but the call itself must stay. The groups are
	    // read strictly by call order, so dropping it would shift unaryNegateNodes onto the wrong
	    // group.
	    this.currentStateNodes();
	    ArrayList unaryNegateNodes = this.currentStateNodes();

	    PExpression result_ = null;

	    // This must already be a PExpression. Its span is the default span of the negation.
	    PExpression pExpression = (PExpression) opStackTokens.get(0);
	    result_ = new AUnaryNegateExpression(pExpression);
	    result_.setPos(pExpression.getPos());
	    result_.setLine(pExpression.getLine());
	    result_.setPosEnd(pExpression.getPosEnd());
	    result_.setLineEnd(pExpression.getLineEnd());

	    if (unaryNegateNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		result_.setPos(((TextNode) unaryNegateNodes.get(0)).getPos());
		result_.setLine(((TextNode) unaryNegateNodes.get(0)).getLine());
	    }
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		result_.setPosEnd(((TextNode) nid1PPopStackTokens.get(0))
			.getPosEnd());
		result_.setLineEnd(((TextNode) nid1PPopStackTokens.get(0))
			.getLineEnd());
	    }

	    result.add(result_);
	    return result;

	}


	// ====================================================================
	/**
	 * Negate the result of a function call.
	 *
	 * @return the array list
	 */
	ArrayList negateFunctionCall() {
	    // Five groups are read, in order: end-token group, argument list, an ignored group,
	    // function name, negation token.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    ArrayList argumentNodes = this.currentStateNodes();
	    // The result is unused, but removing the call would shift invokeFunctionBaseNodes and
	    // unaryNegateNodes by one group. The TTkIdentifier cast below would then see the wrong
	    // node.
	    this.currentStateNodes();
	    ArrayList invokeFunctionBaseNodes = this.currentStateNodes();
	    ArrayList unaryNegateNodes = this.currentStateNodes();

	    PExpression result_ = null;

	    // The function name is the first entry of the fourth group read. It is wrapped in an
	    // AFunctionRef with the identifier's span.
	    TTkIdentifier tTkIdentifier = (TTkIdentifier) invokeFunctionBaseNodes
		    .get(0);
	    AFunctionRef pFunctionRef = new AFunctionRef(tTkIdentifier);
	    pFunctionRef.setPos(tTkIdentifier.getPos());
	    pFunctionRef.setLine(tTkIdentifier.getLine());
	    pFunctionRef.setPosEnd(tTkIdentifier.getPosEnd());
	    pFunctionRef.setLineEnd(tTkIdentifier.getLineEnd());

	    // collect the argument expressions of the call
	    LinkedList pExpressionList = null;
	    // The argument group's first entry must be a LinkedList or null. Null leaves the function
	    // expression without an argument list.
	    LinkedList linkedList = (LinkedList) argumentNodes.get(0);
	    if (linkedList != null) {
		pExpressionList = linkedList;
	    }

	    AFunctionExpression anodeReturn = new AFunctionExpression(
		    pFunctionRef, pExpressionList);
	    // The call node starts at the function name. Its end is set separately from the arguments.
	    anodeReturn.setPos(pFunctionRef.getPos());
	    anodeReturn.setLine(pFunctionRef.getLine());

	    // With a null or empty argument list, the call node's end is never set here and keeps
	    // whatever default the node has. The negation may still get its end from
	    // nid1PPopStackTokens below. Otherwise the end is that of the last argument, which must be
	    // a TextNode.
	    if (pExpressionList != null && pExpressionList.size() > 0) {
		anodeReturn
			.setPosEnd(((TextNode) pExpressionList
				.get(pExpressionList.size() - 1)).getPosEnd());
		anodeReturn.setLineEnd(((TextNode) pExpressionList
			.get(pExpressionList.size() - 1)).getLineEnd());
	    }

	    result_ = new AUnaryNegateExpression(anodeReturn);
	    result_.setPos(anodeReturn.getPos());
	    result_.setLine(anodeReturn.getLine());
	    result_.setPosEnd(anodeReturn.getPosEnd());
	    result_.setLineEnd(anodeReturn.getLineEnd());

	    if (unaryNegateNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		result_.setPos(((TextNode) unaryNegateNodes
			.get(0)).getPos());
		result_.setLine(((TextNode) unaryNegateNodes
			.get(0)).getLine());
	    }
	    // The end taken from the first group replaces the end that came from the arguments.
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		result_.setPosEnd(((TextNode) nid1PPopStackTokens.get(0))
			.getPosEnd());
		result_.setLineEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getLineEnd());
	    }

	    result.add(result_);
	    return result;

	}


	// ====================================================================
	/**
	 * Logical NOT of a boolean constant.
	 *
	 * @return the array list
	 */
	ArrayList notBooleanConstant() {
	    // Builds ANotExpression, then AConstantExpression, then ABooleanConstant around the
	    // literal from the first group. The NOT token group is read second.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    ArrayList notUnaryNodes = this.currentStateNodes();

	    PExpression aExpressionReturn = null;

	    PBoolLiteral pBoolLiteral = (PBoolLiteral) nid1PPopStackTokens
		    .get(0);
	    ABooleanConstant constnat = new ABooleanConstant(pBoolLiteral);
	    constnat.setPos(pBoolLiteral.getPos());
	    constnat.setLine(pBoolLiteral.getLine());
	    constnat.setPosEnd(pBoolLiteral.getPosEnd());
	    constnat.setLineEnd(pBoolLiteral.getLineEnd());

	    AConstantExpression aConstantExpression = new AConstantExpression(
		    constnat);
	    aConstantExpression.setPos(constnat.getPos());
	    aConstantExpression.setLine(constnat.getLine());
	    aConstantExpression.setPosEnd(constnat.getPosEnd());
	    aConstantExpression.setLineEnd(constnat.getLineEnd());

	    aExpressionReturn = new ANotExpression(aConstantExpression);
	    aExpressionReturn.setPos(aConstantExpression.getPos());
	    aExpressionReturn.setLine(aConstantExpression.getLine());
	    aExpressionReturn.setPosEnd(aConstantExpression.getPosEnd());
	    aExpressionReturn.setLineEnd(aConstantExpression.getLineEnd());

	    if (notUnaryNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPos(((TextNode) notUnaryNodes.get(0))
			.getPos());
		aExpressionReturn.setLine(((TextNode) notUnaryNodes.get(0))
			.getLine());
	    }
	    // The end comes from the literal's group. When that group holds a TextNode, this repeats
	    // the literal's own end.
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPosEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getPosEnd());
		aExpressionReturn.setLineEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getLineEnd());
	    }

	    result.add(aExpressionReturn);
	    return result;

	}


	// ====================================================================
	/**
	 * Logical NOT of a string constant.
	 *
	 * @return the array list
	 */
	ArrayList notStringConstant() {
	    // Same layout as notBooleanConstant, but the operand is a single-byte character token
	    // wrapped as an AStringConstant.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    ArrayList notUnaryNodes = this.currentStateNodes();

	    PExpression aExpressionReturn = null;

	    TTkSingleByteCharacter tTkSingleByteCharacter = (TTkSingleByteCharacter) nid1PPopStackTokens
		    .get(0);
	    AStringConstant aStringConstant = new AStringConstant(
		    tTkSingleByteCharacter);
	    aStringConstant.setPos(tTkSingleByteCharacter.getPos());
	    aStringConstant.setLine(tTkSingleByteCharacter.getLine());
	    aStringConstant.setPosEnd(tTkSingleByteCharacter.getPosEnd());
	    aStringConstant.setLineEnd(tTkSingleByteCharacter.getLineEnd());

	    AConstantExpression aConstantExpression = new AConstantExpression(
		    aStringConstant);
	    aConstantExpression.setPos(aStringConstant.getPos());
	    aConstantExpression.setLine(aStringConstant.getLine());
	    aConstantExpression.setPosEnd(aStringConstant.getPosEnd());
	    aConstantExpression.setLineEnd(aStringConstant.getLineEnd());

	    aExpressionReturn = new ANotExpression(aConstantExpression);
	    aExpressionReturn.setPos(aConstantExpression.getPos());
	    aExpressionReturn.setLine(aConstantExpression.getLine());
	    aExpressionReturn.setPosEnd(aConstantExpression.getPosEnd());
	    aExpressionReturn.setLineEnd(aConstantExpression.getLineEnd());

	    if (notUnaryNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPos(((TextNode) notUnaryNodes.get(0))
			.getPos());
		aExpressionReturn.setLine(((TextNode) notUnaryNodes.get(0))
			.getLine());
	    }
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPosEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getPosEnd());
		aExpressionReturn.setLineEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getLineEnd());
	    }

	    result.add(aExpressionReturn);
	    return result;

	}


	// ====================================================================
	/**
	 * Logical NOT of an integer constant with a leading sign token.
	 *
	 * @return the array list
	 */
	ArrayList notUnsignedIntegerConstant() {
	    // Three groups are read: the integer, a sign group, then the NOT token.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    // The sign group is read but not passed into the literal, which is built with all sign
	    // slots null, the same as in notIntegerConstant. The call keeps notUnaryNodes on the third
	    // group.
	    ArrayList unaryPlusNodes = this.currentStateNodes();
	    ArrayList notUnaryNodes = this.currentStateNodes();

	    PExpression aExpressionReturn = null;

	    TTkInteger tTkInteger = (TTkInteger) nid1PPopStackTokens.get(0);
	    ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(
		    null, null, null, tTkInteger);
	    aSignedNumericLiteral.setPos(tTkInteger.getPos());
	    aSignedNumericLiteral.setLine(tTkInteger.getLine());
	    aSignedNumericLiteral.setPosEnd(tTkInteger.getPosEnd());
	    aSignedNumericLiteral.setLineEnd(tTkInteger.getLineEnd());

	    ANumericConstant aNumericConstant = new ANumericConstant(
		    aSignedNumericLiteral);
	    aNumericConstant.setPos(aSignedNumericLiteral.getPos());
	    aNumericConstant.setLine(aSignedNumericLiteral.getLine());
	    aNumericConstant.setPosEnd(aSignedNumericLiteral.getPosEnd());
	    aNumericConstant.setLineEnd(aSignedNumericLiteral.getLineEnd());

	    AConstantExpression aConstantExpression = new AConstantExpression(
		    aNumericConstant);
	    aConstantExpression.setPos(aNumericConstant.getPos());
	    aConstantExpression.setLine(aNumericConstant.getLine());
	    aConstantExpression.setPosEnd(aNumericConstant.getPosEnd());
	    aConstantExpression.setLineEnd(aNumericConstant.getLineEnd());

	    aExpressionReturn = new ANotExpression(aConstantExpression);
	    aExpressionReturn.setPos(aConstantExpression.getPos());
	    aExpressionReturn.setLine(aConstantExpression.getLine());
	    aExpressionReturn.setPosEnd(aConstantExpression.getPosEnd());
	    aExpressionReturn.setLineEnd(aConstantExpression.getLineEnd());

	    if (notUnaryNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPos(((TextNode) notUnaryNodes.get(0))
			.getPos());
		aExpressionReturn.setLine(((TextNode) notUnaryNodes.get(0))
			.getLine());
	    }
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPosEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getPosEnd());
		aExpressionReturn.setLineEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getLineEnd());
	    }

	    result.add(aExpressionReturn);
	    return result;

	}


	// ====================================================================
	/**
	 * Logical NOT of a negative integer constant.
	 *
	 * @return the array list
	 */
	ArrayList notSignedIntegerConstant() {
	    // Three groups are read: the integer, the minus token, then the NOT token.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    ArrayList unarySignNodes = this.currentStateNodes();
	    ArrayList notUnaryNodes = this.currentStateNodes();

	    PExpression aExpressionReturn = null;

	    // Only a minus token is accepted as the sign. Any other node in this group makes the cast
	    // throw. The minus fills the second slot of the literal, while the other two stay null.
	    TTkMinus tTkMinus = (TTkMinus) unarySignNodes.get(0);
	    TTkInteger tTkInteger = (TTkInteger) nid1PPopStackTokens.get(0);
	    ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(
		    null, tTkMinus, null, tTkInteger);
	    // The literal's span covers only the integer, not the minus sign. The enclosing NOT
	    // expression's start is replaced later by the NOT token's position when that group holds a
	    // TextNode.
	    aSignedNumericLiteral.setPos(tTkInteger.getPos());
	    aSignedNumericLiteral.setLine(tTkInteger.getLine());
	    aSignedNumericLiteral.setPosEnd(tTkInteger.getPosEnd());
	    aSignedNumericLiteral.setLineEnd(tTkInteger.getLineEnd());

	    ANumericConstant aNumericConstant = new ANumericConstant(
		    aSignedNumericLiteral);
	    aNumericConstant.setPos(aSignedNumericLiteral.getPos());
	    aNumericConstant.setLine(aSignedNumericLiteral.getLine());
	    aNumericConstant.setPosEnd(aSignedNumericLiteral.getPosEnd());
	    aNumericConstant.setLineEnd(aSignedNumericLiteral.getLineEnd());

	    AConstantExpression aConstantExpression = new AConstantExpression(
		    aNumericConstant);
	    aConstantExpression.setPos(aNumericConstant.getPos());
	    aConstantExpression.setLine(aNumericConstant.getLine());
	    aConstantExpression.setPosEnd(aNumericConstant.getPosEnd());
	    aConstantExpression.setLineEnd(aNumericConstant.getLineEnd());

	    aExpressionReturn = new ANotExpression(aConstantExpression);
	    aExpressionReturn.setPos(aConstantExpression.getPos());
	    aExpressionReturn.setLine(aConstantExpression.getLine());
	    aExpressionReturn.setPosEnd(aConstantExpression.getPosEnd());
	    aExpressionReturn.setLineEnd(aConstantExpression.getLineEnd());

	    if (notUnaryNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPos(((TextNode) notUnaryNodes.get(0))
			.getPos());
		aExpressionReturn.setLine(((TextNode) notUnaryNodes.get(0))
			.getLine());
	    }
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPosEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getPosEnd());
		aExpressionReturn.setLineEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getLineEnd());
	    }

	    result.add(aExpressionReturn);
	    return result;

	}


	// ====================================================================
	/**
	 * Logical NOT of an integer constant.
	 *
	 * @return the array list
	 */
	ArrayList notIntegerConstant() {
	    // Unsigned integer with no sign group: only the integer and NOT token groups are read. All
	    // three sign slots of the literal are null.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    ArrayList notUnaryNodes = this.currentStateNodes();

	    PExpression aExpressionReturn = null;

	    TTkInteger tTkInteger = (TTkInteger) nid1PPopStackTokens.get(0);
	    ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(
		    null, null, null, tTkInteger);
	    aSignedNumericLiteral.setPos(tTkInteger.getPos());
	    aSignedNumericLiteral.setLine(tTkInteger.getLine());
	    aSignedNumericLiteral.setPosEnd(tTkInteger.getPosEnd());
	    aSignedNumericLiteral.setLineEnd(tTkInteger.getLineEnd());

	    ANumericConstant aNumericConstant = new ANumericConstant(
		    aSignedNumericLiteral);
	    aNumericConstant.setPos(aSignedNumericLiteral.getPos());
	    aNumericConstant.setLine(aSignedNumericLiteral.getLine());
	    aNumericConstant.setPosEnd(aSignedNumericLiteral.getPosEnd());
	    aNumericConstant.setLineEnd(aSignedNumericLiteral.getLineEnd());

	    AConstantExpression aConstantExpression = new AConstantExpression(
		    aNumericConstant);
	    aConstantExpression.setPos(aNumericConstant.getPos());
	    aConstantExpression.setLine(aNumericConstant.getLine());
	    aConstantExpression.setPosEnd(aNumericConstant.getPosEnd());
	    aConstantExpression.setLineEnd(aNumericConstant.getLineEnd());

	    aExpressionReturn = new ANotExpression(aConstantExpression);
	    aExpressionReturn.setPos(aConstantExpression.getPos());
	    aExpressionReturn.setLine(aConstantExpression.getLine());
	    aExpressionReturn.setPosEnd(aConstantExpression.getPosEnd());
	    aExpressionReturn.setLineEnd(aConstantExpression.getLineEnd());

	    if (notUnaryNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		// The start comes from the NOT token when it is a TextNode. Otherwise the integer's start
		// stays.
		aExpressionReturn.setPos(((TextNode) notUnaryNodes.get(0))
			.getPos());
		aExpressionReturn.setLine(((TextNode) notUnaryNodes.get(0))
			.getLine());
	    }
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPosEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getPosEnd());
		aExpressionReturn.setLineEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getLineEnd());
	    }

	    result.add(aExpressionReturn);
	    return result;

	}

}
