package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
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
 * Reduction helpers for NOT applied to a single operand. Each method takes the popped symbol lists
 * of one rule from topNodes() and reads the node at index 0 of each list. A ClassCastException
 * follows if an entry is not the node type the rule expects.
 */
public class Parser  {

    // Each reduction pops the rule's symbols (last symbol first) and wraps the operand in a NOT
    // expression whose span runs from the NOT token to the last symbol.

	ArrayList makeRealNotExpression() {
        ArrayList list = new ArrayList();
        // The literal is popped first because it is the rule's last symbol. Popping in any other
        // order would bind the wrong lists to these names.
        ArrayList literalNodes = topNodes();
        // The middle symbol adds nothing to the tree, but it must still be popped so that the next
        // pop reaches the NOT symbol.
        topNodes();
        ArrayList notNodes = topNodes();
        TTkRealLiteral realLiteral = (TTkRealLiteral) literalNodes.get(0);
        // Every wrapper below copies its child's start and end, so the literal's span reaches the
        // NOT node unchanged before the NOT node is widened.
        ANoqualRealPpToken ppToken = new ANoqualRealPpToken(realLiteral);
        ((ANoqualRealPpToken) ppToken).setPos(realLiteral.getPos());
        ((ANoqualRealPpToken) ppToken).setLine(realLiteral.getLine());
        ((ANoqualRealPpToken) ppToken).setPosEnd(realLiteral.getPosEnd());
        ((ANoqualRealPpToken) ppToken).setLineEnd(realLiteral.getLineEnd());
        // Only the token slot is filled. The other five parts stay null for an unsigned real
        // literal.
        ARealNumericLiteral numericLiteral = new ARealNumericLiteral(ppToken, null, null, null, null,
            null);
        ((ARealNumericLiteral) numericLiteral).setPos(ppToken.getPos());
        ((ARealNumericLiteral) numericLiteral).setLine(ppToken.getLine());
        ((ARealNumericLiteral) numericLiteral).setPosEnd(ppToken.getPosEnd());
        ((ARealNumericLiteral) numericLiteral).setLineEnd(ppToken.getLineEnd());
        ANumericConstant constant = new ANumericConstant(numericLiteral);
        ((ANumericConstant) constant).setPos(numericLiteral.getPos());
        ((ANumericConstant) constant).setLine(numericLiteral.getLine());
        ((ANumericConstant) constant).setPosEnd(numericLiteral.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(numericLiteral.getLineEnd());
        AConstantExpression constantExpression = new AConstantExpression(constant);
        ((AConstantExpression) constantExpression).setPos(constant.getPos());
        ((AConstantExpression) constantExpression).setLine(constant.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(constant.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(constantExpression);
        ((ANotExpression) notExpression).setPos(constantExpression.getPos());
        ((ANotExpression) notExpression).setLine(constantExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(constantExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(constantExpression.getLineEnd());
        // An entry that is a LinkedList has no position of its own, so the start copied from the
        // operand is kept. Otherwise the NOT expression starts at the NOT token. For example, if
        // NOT starts at pos 10 and the literal spans 14 to 17, the NOT expression spans 10 to 17.
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        // The end comes from the last popped symbol, which here is the literal itself.
        if (!(literalNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) literalNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) literalNodes.get(0)).getLineEnd());
        }
        // The returned list has exactly one entry, the node that replaces all the popped symbols.
        list.add(notExpression);
        return list;
    }

    /**
     * This is the same as makeRealNotExpression, but the rule has a minus sign between NOT and the
     * literal. The minus is kept in the tree instead of being dropped.
     */
    ArrayList makeNegatedRealNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList literalNodes = topNodes();
        ArrayList minusNodes = topNodes();
        ArrayList notNodes = topNodes();
        TTkRealLiteral realLiteral = (TTkRealLiteral) literalNodes.get(0);
        ANoqualRealPpToken ppToken = new ANoqualRealPpToken(realLiteral);
        ((ANoqualRealPpToken) ppToken).setPos(realLiteral.getPos());
        ((ANoqualRealPpToken) ppToken).setLine(realLiteral.getLine());
        ((ANoqualRealPpToken) ppToken).setPosEnd(realLiteral.getPosEnd());
        ((ANoqualRealPpToken) ppToken).setLineEnd(realLiteral.getLineEnd());
        // The minus token goes into the third slot of ARealNumericLiteral. All other optional
        // parts stay null.
        TTkMinus minus = (TTkMinus) minusNodes.get(0);
        ARealNumericLiteral numericLiteral = new ARealNumericLiteral(ppToken, null, minus, null, null, null);
        ((ARealNumericLiteral) numericLiteral).setPos(ppToken.getPos());
        ((ARealNumericLiteral) numericLiteral).setLine(ppToken.getLine());
        ((ARealNumericLiteral) numericLiteral).setPosEnd(ppToken.getPosEnd());
        ((ARealNumericLiteral) numericLiteral).setLineEnd(ppToken.getLineEnd());
        ANumericConstant constant = new ANumericConstant(numericLiteral);
        ((ANumericConstant) constant).setPos(numericLiteral.getPos());
        ((ANumericConstant) constant).setLine(numericLiteral.getLine());
        ((ANumericConstant) constant).setPosEnd(numericLiteral.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(numericLiteral.getLineEnd());
        AConstantExpression constantExpression = new AConstantExpression(constant);
        ((AConstantExpression) constantExpression).setPos(constant.getPos());
        ((AConstantExpression) constantExpression).setLine(constant.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(constant.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(constantExpression);
        ((ANotExpression) notExpression).setPos(constantExpression.getPos());
        ((ANotExpression) notExpression).setLine(constantExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(constantExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(constantExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(literalNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) literalNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) literalNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * The fixed literal rule has only two symbols, NOT and the literal, so there are just two pops
     * and nothing is dropped.
     */
    ArrayList makeFixedNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList literalNodes = topNodes();
        ArrayList notNodes = topNodes();
        TTkFixedQualifiedLiteral fixedLiteral = (TTkFixedQualifiedLiteral) literalNodes.get(0);
        // Unlike the real case, the literal token goes straight into AFixedNumericLiteral with no
        // intermediate token node.
        AFixedNumericLiteral numericLiteral = new AFixedNumericLiteral(fixedLiteral, null, null, null, null);
        ((AFixedNumericLiteral) numericLiteral).setPos(fixedLiteral.getPos());
        ((AFixedNumericLiteral) numericLiteral).setLine(fixedLiteral.getLine());
        ((AFixedNumericLiteral) numericLiteral).setPosEnd(fixedLiteral.getPosEnd());
        ((AFixedNumericLiteral) numericLiteral).setLineEnd(fixedLiteral.getLineEnd());
        ANumericConstant constant = new ANumericConstant(numericLiteral);
        ((ANumericConstant) constant).setPos(numericLiteral.getPos());
        ((ANumericConstant) constant).setLine(numericLiteral.getLine());
        ((ANumericConstant) constant).setPosEnd(numericLiteral.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(numericLiteral.getLineEnd());
        AConstantExpression constantExpression = new AConstantExpression(constant);
        ((AConstantExpression) constantExpression).setPos(constant.getPos());
        ((AConstantExpression) constantExpression).setLine(constant.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(constant.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(constantExpression);
        ((ANotExpression) notExpression).setPos(constantExpression.getPos());
        ((ANotExpression) notExpression).setLine(constantExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(constantExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(constantExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(literalNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) literalNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) literalNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * The rule is NOT, minus, fixed literal, popped in reverse.
     */
    ArrayList makeNegatedFixedNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList literalNodes = topNodes();
        ArrayList minusNodes = topNodes();
        ArrayList notNodes = topNodes();
        TTkFixedQualifiedLiteral fixedLiteral = (TTkFixedQualifiedLiteral) literalNodes.get(0);
        TTkMinus minus = (TTkMinus) minusNodes.get(0);
        // The minus fills the third slot. The span below is taken from the literal token alone, so
        // it does not cover the minus.
        AFixedNumericLiteral numericLiteral = new AFixedNumericLiteral(fixedLiteral, null, minus, null, null);
        ((AFixedNumericLiteral) numericLiteral).setPos(fixedLiteral.getPos());
        ((AFixedNumericLiteral) numericLiteral).setLine(fixedLiteral.getLine());
        ((AFixedNumericLiteral) numericLiteral).setPosEnd(fixedLiteral.getPosEnd());
        ((AFixedNumericLiteral) numericLiteral).setLineEnd(fixedLiteral.getLineEnd());
        ANumericConstant constant = new ANumericConstant(numericLiteral);
        ((ANumericConstant) constant).setPos(numericLiteral.getPos());
        ((ANumericConstant) constant).setLine(numericLiteral.getLine());
        ((ANumericConstant) constant).setPosEnd(numericLiteral.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(numericLiteral.getLineEnd());
        AConstantExpression constantExpression = new AConstantExpression(constant);
        ((AConstantExpression) constantExpression).setPos(constant.getPos());
        ((AConstantExpression) constantExpression).setLine(constant.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(constant.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(constantExpression);
        ((ANotExpression) notExpression).setPos(constantExpression.getPos());
        ((ANotExpression) notExpression).setLine(constantExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(constantExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(constantExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(literalNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) literalNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) literalNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * The time literal arrives as an already built PTimeLiteral, so only the constant and
     * expression wrappers are added here.
     */
    ArrayList makeTimeNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList literalNodes = topNodes();
        ArrayList notNodes = topNodes();
        PTimeLiteral timeLiteral = (PTimeLiteral) literalNodes.get(0);
        ATimeConstant constant = new ATimeConstant(timeLiteral);
        ((ATimeConstant) constant).setPos(timeLiteral.getPos());
        ((ATimeConstant) constant).setLine(timeLiteral.getLine());
        ((ATimeConstant) constant).setPosEnd(timeLiteral.getPosEnd());
        ((ATimeConstant) constant).setLineEnd(timeLiteral.getLineEnd());
        AConstantExpression constantExpression = new AConstantExpression(constant);
        ((AConstantExpression) constantExpression).setPos(constant.getPos());
        ((AConstantExpression) constantExpression).setLine(constant.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(constant.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(constantExpression);
        ((ANotExpression) notExpression).setPos(constantExpression.getPos());
        ((ANotExpression) notExpression).setLine(constantExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(constantExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(constantExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(literalNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) literalNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) literalNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * The rule is NOT, type, a separating symbol, identifier. The four pops run in reverse of that
     * order.
     */
    ArrayList makeEnumeratedValueNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList identifierNodes = topNodes();
        // The symbol between type and identifier is discarded, but it must still be popped to
        // reach the type.
        topNodes();
        ArrayList typeNodes = topNodes();
        ArrayList notNodes = topNodes();
        PTypeReference typeReference = (PTypeReference) typeNodes.get(0);
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        // The value reference spans from the start of the type to the end of the identifier. That
        // covers both parts and the symbol between them.
        AEnumeratedValueRef valueRef = new AEnumeratedValueRef(typeReference, identifier);
        ((AEnumeratedValueRef) valueRef).setPos(typeReference.getPos());
        ((AEnumeratedValueRef) valueRef).setLine(typeReference.getLine());
        ((AEnumeratedValueRef) valueRef).setPosEnd(identifier.getPosEnd());
        ((AEnumeratedValueRef) valueRef).setLineEnd(identifier.getLineEnd());
        AEnumeratedValueRefExpression refExpression = new AEnumeratedValueRefExpression(valueRef);
        ((AEnumeratedValueRefExpression) refExpression).setPos(valueRef.getPos());
        ((AEnumeratedValueRefExpression) refExpression).setLine(valueRef.getLine());
        ((AEnumeratedValueRefExpression) refExpression).setPosEnd(valueRef.getPosEnd());
        ((AEnumeratedValueRefExpression) refExpression).setLineEnd(valueRef.getLineEnd());
        PExpression notExpression = new ANotExpression(refExpression);
        ((ANotExpression) notExpression).setPos(refExpression.getPos());
        ((ANotExpression) notExpression).setLine(refExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(refExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(refExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) identifierNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) identifierNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * A bare identifier becomes a variable reference whose other two parts are null.
     * makeVariableNotExpression handles an operand that is already a reference.
     */
    ArrayList makeVariableNameNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList identifierNodes = topNodes();
        ArrayList notNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        AVariableReference variableReference = new AVariableReference(identifier, null, null);
        ((AVariableReference) variableReference).setPos(identifier.getPos());
        ((AVariableReference) variableReference).setLine(identifier.getLine());
        ((AVariableReference) variableReference).setPosEnd(identifier.getPosEnd());
        ((AVariableReference) variableReference).setLineEnd(identifier.getLineEnd());
        AVariableExpression variableExpression = new AVariableExpression(variableReference);
        ((AVariableExpression) variableExpression).setPos(variableReference.getPos());
        ((AVariableExpression) variableExpression).setLine(variableReference.getLine());
        ((AVariableExpression) variableExpression).setPosEnd(variableReference.getPosEnd());
        ((AVariableExpression) variableExpression).setLineEnd(variableReference.getLineEnd());
        PExpression notExpression = new ANotExpression(variableExpression);
        ((ANotExpression) notExpression).setPos(variableExpression.getPos());
        ((ANotExpression) notExpression).setLine(variableExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(variableExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(variableExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) identifierNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) identifierNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * The operand arrives as a built PVariableReference, so its span is used as it stands.
     */
    ArrayList makeVariableNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList referenceNodes = topNodes();
        ArrayList notNodes = topNodes();
        PVariableReference variableReference = (PVariableReference) referenceNodes.get(0);
        AVariableExpression variableExpression = new AVariableExpression(variableReference);
        ((AVariableExpression) variableExpression).setPos(variableReference.getPos());
        ((AVariableExpression) variableExpression).setLine(variableReference.getLine());
        ((AVariableExpression) variableExpression).setPosEnd(variableReference.getPosEnd());
        ((AVariableExpression) variableExpression).setLineEnd(variableReference.getLineEnd());
        PExpression notExpression = new ANotExpression(variableExpression);
        ((ANotExpression) notExpression).setPos(variableExpression.getPos());
        ((ANotExpression) notExpression).setLine(variableExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(variableExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(variableExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(referenceNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) referenceNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) referenceNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * The rule is NOT, an opening symbol, an expression, a closing symbol.
     */
    ArrayList makeNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList closingNodes = topNodes();
        ArrayList operandNodes = topNodes();
        // The opening symbol is popped and dropped. Its position is not needed, because the start
        // comes from NOT.
        topNodes();
        ArrayList notNodes = topNodes();
        PExpression operand = (PExpression) operandNodes.get(0);
        PExpression notExpression = new ANotExpression(operand);
        ((ANotExpression) notExpression).setPos(operand.getPos());
        ((ANotExpression) notExpression).setLine(operand.getLine());
        ((ANotExpression) notExpression).setPosEnd(operand.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(operand.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        // Ending at the closing symbol makes the NOT span cover that symbol, which the operand's
        // own span does not.
        if (!(closingNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) closingNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) closingNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * The rule is NOT, identifier, an opening symbol, the parameter entry, a closing symbol. The
     * five pops run in reverse of that order.
     */
    ArrayList makeFunctionCallNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList closingNodes = topNodes();
        ArrayList parameterNodes = topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        ArrayList notNodes = topNodes();
        // This starts as null, so a call with no parameters passes null to AFunctionExpression,
        // not an empty list.
        LinkedList parameters = null;
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        AFunctionRef functionRef = new AFunctionRef(identifier);
        ((AFunctionRef) functionRef).setPos(identifier.getPos());
        ((AFunctionRef) functionRef).setLine(identifier.getLine());
        ((AFunctionRef) functionRef).setPosEnd(identifier.getPosEnd());
        ((AFunctionRef) functionRef).setLineEnd(identifier.getLineEnd());
        // The parameter entry is either a LinkedList or null, and null means the call has no
        // parameters.
        LinkedList poppedParameters = (LinkedList) parameterNodes.get(0);
        if (poppedParameters != null) {
            // parameters is always null at this point, so the popped list object itself is adopted
            // rather than merged into another.
            if (parameters == null) {
                parameters = poppedParameters;
            } else {
                parameters.addAll(poppedParameters);
            }
        }
        // Only the start is set here for a call without parameters. The NOT expression still gets
        // its end from the closing symbol below when that entry is a TextNode.
        AFunctionExpression functionExpression = new AFunctionExpression(functionRef, parameters);
        ((AFunctionExpression) functionExpression).setPos(functionRef.getPos());
        ((AFunctionExpression) functionExpression).setLine(functionRef.getLine());
        // the call ends where its last parameter ends
        if (parameters != null && parameters.size() > 0) {
            ((AFunctionExpression) functionExpression).setPosEnd(((TextNode) parameters.get(parameters.size() - 1)).getPosEnd());
            ((AFunctionExpression) functionExpression).setLineEnd(((TextNode) parameters.get(parameters.size() - 1)).getLineEnd());
        }
        PExpression notExpression = new ANotExpression(functionExpression);
        ((ANotExpression) notExpression).setPos(functionExpression.getPos());
        ((ANotExpression) notExpression).setLine(functionExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(functionExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(functionExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(closingNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) closingNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) closingNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * This wraps a single popped assignment into a parameter list. The result holds either null,
     * when the assignment is null, or a new one-element LinkedList. This matches the
     * LinkedList-or-null entry that makeFunctionCallNotExpression checks for.
     */
    ArrayList collectParamAssignments() {
        ArrayList list = new ArrayList();
        ArrayList assignmentNodes = topNodes();
        LinkedList assignments = null;
        PParamAssignment assignment = (PParamAssignment) assignmentNodes.get(0);
        if (assignment != null) {
            if (assignments == null) {
                // assignments is always null here, so every call builds a fresh list.
                assignments = new LinkedList();
            }
            assignments.add(assignment);
        }
        // A null is added as is, so the returned list always has exactly one entry.
        list.add(assignments);
        return list;
    }

}
