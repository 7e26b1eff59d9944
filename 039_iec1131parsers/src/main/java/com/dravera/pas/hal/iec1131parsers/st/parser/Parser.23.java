package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduce actions that build expression nodes for the ST grammar. Each action calls currentStates()
 * once per symbol of its rule and returns a one-element list holding the new node. In every action
 * the first result supplies the end position and the last result supplies the start position, so
 * the call order must match the rule.
 */
public class Parser {

    /**
     * Builds a real constant expression from one real-literal token: token, unqualified real, real
     * literal, numeric constant, constant expression. Each wrapper copies the span of the node it
     * wraps.
     */
    ArrayList realLiteralExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        final TTkRealLiteral p1t0 = (TTkRealLiteral) p1.get(0);
        ANoqualRealPpToken p2 = new ANoqualRealPpToken(p1t0);
        p2.setPos(p1t0.getPos());
        p2.setLine(p1t0.getLine());
        p2.setPosEnd(p1t0.getPosEnd());
        p2.setLineEnd(p1t0.getLineEnd());
        ARealNumericLiteral p3 = new ARealNumericLiteral(p2, null, null, null, null, null);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        ANumericConstant p4 = new ANumericConstant(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        PExpression p5 = new AConstantExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // A LinkedList result has no position of its own, so the span copied up from the wrapped
        // nodes is kept. Otherwise the token's span overrides it.
        if (!(p1.get(0) instanceof LinkedList)) {
            p5.setPos((((TextNode) p1.get(0)).getPos()));
            p5.setLine((((TextNode) p1.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p5.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p5.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p5);
        return nodes;
    }

    /**
     * Same node chain as realLiteralExpression, but the rule has two symbols. The node is built
     * only from the first result; the second supplies the start position. The span therefore
     * covers both symbols.
     */
    ArrayList realLiteralExpressionSpanned() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        // The order of these two calls decides which symbol is the start and which is the end.
        ArrayList p2 = currentStates();
        final TTkRealLiteral p1t0 = (TTkRealLiteral) p1.get(0);
        ANoqualRealPpToken p3 = new ANoqualRealPpToken(p1t0);
        p3.setPos(p1t0.getPos());
        p3.setLine(p1t0.getLine());
        p3.setPosEnd(p1t0.getPosEnd());
        p3.setLineEnd(p1t0.getLineEnd());
        ARealNumericLiteral p4 = new ARealNumericLiteral(p3, null, null, null, null, null);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        ANumericConstant p5 = new ANumericConstant(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        PExpression p6 = new AConstantExpression(p5);
        p6.setPos(p5.getPos());
        p6.setLine(p5.getLine());
        p6.setPosEnd(p5.getPosEnd());
        p6.setLineEnd(p5.getLineEnd());
        // The start comes from the second result and the end from the first, so the span runs from
        // the leading symbol to the literal.
        if (!(p2.get(0) instanceof LinkedList)) {
            p6.setPos((((TextNode) p2.get(0)).getPos()));
            p6.setLine((((TextNode) p2.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p6.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p6.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p6);
        return nodes;
    }

    /**
     * Builds a constant expression from one fixed-qualified literal token. The four trailing
     * fields of the fixed literal are left null.
     */
    ArrayList fixedLiteralExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        final TTkFixedQualifiedLiteral p1t0 = (TTkFixedQualifiedLiteral) p1.get(0);
        AFixedNumericLiteral p2 = new AFixedNumericLiteral(p1t0, null, null, null, null);
        p2.setPos(p1t0.getPos());
        p2.setLine(p1t0.getLine());
        p2.setPosEnd(p1t0.getPosEnd());
        p2.setLineEnd(p1t0.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        PExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        if (!(p1.get(0) instanceof LinkedList)) {
            p4.setPos((((TextNode) p1.get(0)).getPos()));
            p4.setLine((((TextNode) p1.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p4.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p4.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p4);
        return nodes;
    }

    /**
     * Wraps an already-built time literal node in a time constant and a constant expression.
     */
    ArrayList timeLiteralExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        final PTimeLiteral p1t0 = (PTimeLiteral) p1.get(0);
        ATimeConstant p2 = new ATimeConstant(p1t0);
        p2.setPos(p1t0.getPos());
        p2.setLine(p1t0.getLine());
        p2.setPosEnd(p1t0.getPosEnd());
        p2.setLineEnd(p1t0.getLineEnd());
        PExpression p3 = new AConstantExpression(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        if (!(p1.get(0) instanceof LinkedList)) {
            p3.setPos((((TextNode) p1.get(0)).getPos()));
            p3.setLine((((TextNode) p1.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p3.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p3.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p3);
        return nodes;
    }

    /**
     * Three-symbol rule: the first result is the value identifier, the middle one is discarded,
     * and the third is the type reference. The span runs from the type reference to the
     * identifier.
     */
    ArrayList enumeratedValueExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        // The result is unused, but the call must stay so the third call still returns the type
        // reference.
        currentStates();
        ArrayList p3 = currentStates();
        final PTypeReference p3t0 = (PTypeReference) p3.get(0);
        final TTkIdentifier p1t0 = (TTkIdentifier) p1.get(0);
        AEnumeratedValueRef p4 = new AEnumeratedValueRef(p3t0, p1t0);
        p4.setPos(p3t0.getPos());
        p4.setLine(p3t0.getLine());
        // The end comes from the identifier, not the type reference, so the reference covers the
        // whole qualified form.
        p4.setPosEnd(p1t0.getPosEnd());
        p4.setLineEnd(p1t0.getLineEnd());
        PExpression p5 = new AEnumeratedValueRefExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        if (!(p3.get(0) instanceof LinkedList)) {
            p5.setPos((((TextNode) p3.get(0)).getPos()));
            p5.setLine((((TextNode) p3.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p5.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p5.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p5);
        return nodes;
    }

    /**
     * Builds a variable expression from a bare identifier. Both optional parts of the variable
     * reference stay null.
     */
    ArrayList variableNameExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        final TTkIdentifier p1t0 = (TTkIdentifier) p1.get(0);
        AVariableReference p2 = new AVariableReference(p1t0, null, null);
        p2.setPos(p1t0.getPos());
        p2.setLine(p1t0.getLine());
        p2.setPosEnd(p1t0.getPosEnd());
        p2.setLineEnd(p1t0.getLineEnd());
        PExpression p3 = new AVariableExpression(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        if (!(p1.get(0) instanceof LinkedList)) {
            p3.setPos((((TextNode) p1.get(0)).getPos()));
            p3.setLine((((TextNode) p1.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p3.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p3.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p3);
        return nodes;
    }

    /**
     * Wraps an already-built variable reference in an expression node without copying it.
     */
    ArrayList variableReferenceExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        final PVariableReference p1t0 = (PVariableReference) p1.get(0);
        PExpression p2 = new AVariableExpression(p1t0);
        p2.setPos(p1t0.getPos());
        p2.setLine(p1t0.getLine());
        p2.setPosEnd(p1t0.getPosEnd());
        p2.setLineEnd(p1t0.getLineEnd());
        if (!(p1.get(0) instanceof LinkedList)) {
            p2.setPos((((TextNode) p1.get(0)).getPos()));
            p2.setLine((((TextNode) p1.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p2.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p2.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p2);
        return nodes;
    }

    /**
     * Three-symbol rule where the middle result is an existing expression. Its span is widened to
     * cover the outer symbols, and the same node is returned instead of a new wrapper. The outer
     * two results are used only for positions.
     */
    ArrayList positionedExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        ArrayList p2 = currentStates();
        ArrayList p3 = currentStates();
        final PExpression p2t0 = (PExpression) p2.get(0);
        if (!(p3.get(0) instanceof LinkedList)) {
            p2t0.setPos((((TextNode) p3.get(0)).getPos()));
            p2t0.setLine((((TextNode) p3.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p2t0.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p2t0.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p2t0);
        return nodes;
    }

    /**
     * Four-symbol rule: the function name comes from the last result, the argument list from the
     * second, and the third result is discarded. The first result gives the end position.
     */
    ArrayList functionCallExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        ArrayList p2 = currentStates();
        // The discarded call must stay so the fourth call returns the identifier.
        currentStates();
        ArrayList p4 = currentStates();
        LinkedList elements = null;
        final TTkIdentifier p4t0 = (TTkIdentifier) p4.get(0);
        AFunctionRef p5t0 = new AFunctionRef(p4t0);
        p5t0.setPos(p4t0.getPos());
        p5t0.setLine(p4t0.getLine());
        p5t0.setPosEnd(p4t0.getPosEnd());
        p5t0.setLineEnd(p4t0.getLineEnd());
        Object p6 = null;
        // The second result must be a LinkedList, or the cast fails. A null list leaves elements
        // null, so the function expression is built with no argument list.
        final LinkedList p2t2 = (LinkedList) p2.get(0);
        if (p2t2 != null) {
            if (elements == null) {
                elements = p2t2;
            } else {
                elements.addAll(p2t2);
            }
        }
        PExpression p7 = new AFunctionExpression(p5t0, elements);
        p7.setPos(p5t0.getPos());
        p7.setLine(p5t0.getLine());
        // The end defaults to the last argument's end when there are arguments, and otherwise
        // stays at the identifier. The check below may then replace it with the first result's
        // end.
        if (elements != null && elements.size() > 0) {
            p7.setPosEnd(((TextNode) elements.get(elements.size() - 1)).getPosEnd());
            p7.setLineEnd(((TextNode) elements.get(elements.size() - 1)).getLineEnd());
        }
        if (!(p4.get(0) instanceof LinkedList)) {
            p7.setPos((((TextNode) p4.get(0)).getPos()));
            p7.setLine((((TextNode) p4.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p7.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p7.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p7);
        return nodes;
    }

    /**
     * Builds negation of a boolean literal: boolean constant, constant expression, unary negate.
     * The second result is used only for the start position.
     */
    ArrayList negatedBooleanExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        ArrayList p2 = currentStates();
        final PBoolLiteral p1t0 = (PBoolLiteral) p1.get(0);
        ABooleanConstant p3 = new ABooleanConstant(p1t0);
        p3.setPos(p1t0.getPos());
        p3.setLine(p1t0.getLine());
        p3.setPosEnd(p1t0.getPosEnd());
        p3.setLineEnd(p1t0.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        AUnaryNegateExpression p5 = new AUnaryNegateExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        if (!(p2.get(0) instanceof LinkedList)) {
            p5.setPos((((TextNode) p2.get(0)).getPos()));
            p5.setLine((((TextNode) p2.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p5.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p5.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p5);
        return nodes;
    }

    /**
     * Same shape as negatedBooleanExpression, but for a single-byte character token wrapped as a
     * string constant.
     */
    ArrayList negatedStringExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        ArrayList p2 = currentStates();
        final TTkSingleByteCharacter p1t0 = (TTkSingleByteCharacter) p1.get(0);
        AStringConstant p3 = new AStringConstant(p1t0);
        p3.setPos(p1t0.getPos());
        p3.setLine(p1t0.getLine());
        p3.setPosEnd(p1t0.getPosEnd());
        p3.setLineEnd(p1t0.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        AUnaryNegateExpression p5 = new AUnaryNegateExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        if (!(p2.get(0) instanceof LinkedList)) {
            p5.setPos((((TextNode) p2.get(0)).getPos()));
            p5.setLine((((TextNode) p2.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p5.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p5.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p5);
        return nodes;
    }

    /**
     * Three-symbol rule: the integer is the first result, the middle result is discarded, and the
     * third gives the start position.
     */
    ArrayList negatedIntegerExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        currentStates();
        ArrayList p3 = currentStates();
        final TTkInteger p1t0 = (TTkInteger) p1.get(0);
        // The three sign and prefix fields stay null. The negation is carried only by the
        // surrounding unary negate node, not by the literal itself.
        ASignedNumericLiteral p4 = new ASignedNumericLiteral(null, null, null, p1t0);
        p4.setPos(p1t0.getPos());
        p4.setLine(p1t0.getLine());
        p4.setPosEnd(p1t0.getPosEnd());
        p4.setLineEnd(p1t0.getLineEnd());
        ANumericConstant p5 = new ANumericConstant(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        AConstantExpression p6 = new AConstantExpression(p5);
        p6.setPos(p5.getPos());
        p6.setLine(p5.getLine());
        p6.setPosEnd(p5.getPosEnd());
        p6.setLineEnd(p5.getLineEnd());
        AUnaryNegateExpression p7 = new AUnaryNegateExpression(p6);
        p7.setPos(p6.getPos());
        p7.setLine(p6.getLine());
        p7.setPosEnd(p6.getPosEnd());
        p7.setLineEnd(p6.getLineEnd());
        if (!(p3.get(0) instanceof LinkedList)) {
            p7.setPos((((TextNode) p3.get(0)).getPos()));
            p7.setLine((((TextNode) p3.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p7.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p7.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p7);
        return nodes;
    }
}
