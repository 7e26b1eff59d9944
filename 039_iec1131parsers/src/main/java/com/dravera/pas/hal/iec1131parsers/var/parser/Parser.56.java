package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds the expression node for a negated numeric constant. Each builder wraps one literal token
 * as literal, numeric constant, constant expression and unary negation, and returns the negation
 * as the only element of a new list.
 */
@SuppressWarnings("rawtypes")
public class Parser
{
    /**
     * Octal variant. It expects two lists: the first holds the qualified octal token, the second
     * holds the node whose position becomes the start of the negation.
     */
    ArrayList buildNegatedOctalConstant() {
        ArrayList result = new ArrayList();
        
        // Call order matters here. The first list returned supplies the literal token and the end
        // position; the second supplies only the start position. Swapping the two calls would mix
        // up the token and the span.
        ArrayList stack1 = this.currentStack();
        ArrayList nodes = this.currentStack();
        
        // Precondition: the list is non-empty and its first element is this token type. An empty
        // list throws IndexOutOfBoundsException and any other element throws ClassCastException.
        TTkQualifiedOctalInteger integerNode = (TTkQualifiedOctalInteger) stack1.get(0);
        
        // The qualified octal token goes in the first constructor slot and the other two slots
        // stay null.
        AOctalNumericLiteral constantNode = new AOctalNumericLiteral(integerNode, null, null);
        ((AOctalNumericLiteral) constantNode).setPos(integerNode.getPos());
        ((AOctalNumericLiteral) constantNode).setLine(integerNode.getLine());
        ((AOctalNumericLiteral) constantNode).setPosEnd(integerNode.getPosEnd());
        ((AOctalNumericLiteral) constantNode).setLineEnd(integerNode.getLineEnd());
        
        // Each wrapper copies position, line, end position and end line from the node it wraps. Up
        // to the negation, every layer covers exactly the literal token.
        ANumericConstant inner = new ANumericConstant(constantNode);
        ((ANumericConstant) inner).setPos(constantNode.getPos());
        ((ANumericConstant) inner).setLine(constantNode.getLine());
        ((ANumericConstant) inner).setPosEnd(constantNode.getPosEnd());
        ((ANumericConstant) inner).setLineEnd(constantNode.getLineEnd());
        
        AConstantExpression constantExpression = new AConstantExpression(inner);
        ((AConstantExpression) constantExpression).setPos(inner.getPos());
        ((AConstantExpression) constantExpression).setLine(inner.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(inner.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(inner.getLineEnd());
        
        // At first the negation has the literal's span; the two checks below widen it to include
        // the preceding node.
        PExpression negInner = new AUnaryNegateExpression(constantExpression);
        ((AUnaryNegateExpression) negInner).setPos(constantExpression.getPos());
        ((AUnaryNegateExpression) negInner).setLine(constantExpression.getLine());
        ((AUnaryNegateExpression) negInner).setPosEnd(constantExpression.getPosEnd());
        ((AUnaryNegateExpression) negInner).setLineEnd(constantExpression.getLineEnd());
        
        // Only a TextNode carries a position. When the first element is a LinkedList, the start
        // inherited from the literal is kept. For example, a minus at position 4 and a literal
        // from 5 to 8 on one line give the negation a span from 4 to 8, while the inner nodes keep
        // 5 to 8.
        if (!(nodes.get(0) instanceof LinkedList<?>)) {
            negInner.setPos(((TextNode) nodes.get(0)).getPos());
            negInner.setLine(((TextNode) nodes.get(0)).getLine());
        }
        
        if (!(stack1.get(0) instanceof LinkedList<?>)) {
            negInner.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            negInner.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        
        // Callers get a one-element list rather than the node itself.
        result.add(negInner);
        return result;
    }

    /**
     * Unqualified hex variant. Its stack use and span rules are the same as the octal builder.
     */
    ArrayList buildNegatedHexConstant() {
        
        ArrayList result = new ArrayList();
        ArrayList stack1 = this.currentStack();
        ArrayList nodes = this.currentStack();
        
        TTkHexInteger integerNode = (TTkHexInteger) stack1.get(0);
        
        // The unqualified hex token goes in the third constructor slot. The qualified builder
        // below uses the first slot of the same literal class.
        AHexNumericLiteral constantNode = new AHexNumericLiteral(null, null, integerNode);
        ((AHexNumericLiteral) constantNode).setPos(integerNode.getPos());
        ((AHexNumericLiteral) constantNode).setLine(integerNode.getLine());
        ((AHexNumericLiteral) constantNode).setPosEnd(integerNode.getPosEnd());
        ((AHexNumericLiteral) constantNode).setLineEnd(integerNode.getLineEnd());
        
        ANumericConstant inner = new ANumericConstant(constantNode);
        ((ANumericConstant) inner).setPos(constantNode.getPos());
        ((ANumericConstant) inner).setLine(constantNode.getLine());
        ((ANumericConstant) inner).setPosEnd(constantNode.getPosEnd());
        ((ANumericConstant) inner).setLineEnd(constantNode.getLineEnd());
        
        AConstantExpression constantExpression = new AConstantExpression(inner);
        ((AConstantExpression) constantExpression).setPos(inner.getPos());
        ((AConstantExpression) constantExpression).setLine(inner.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(inner.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(inner.getLineEnd());
        
        PExpression negInner = new AUnaryNegateExpression(constantExpression);
        ((AUnaryNegateExpression) negInner).setPos(constantExpression.getPos());
        ((AUnaryNegateExpression) negInner).setLine(constantExpression.getLine());
        ((AUnaryNegateExpression) negInner).setPosEnd(constantExpression.getPosEnd());
        ((AUnaryNegateExpression) negInner).setLineEnd(constantExpression.getLineEnd());
        
        if (!(nodes.get(0) instanceof LinkedList<?>)) {
            negInner.setPos(((TextNode) nodes.get(0)).getPos());
            negInner.setLine(((TextNode) nodes.get(0)).getLine());
        }
        
        if (!(stack1.get(0) instanceof LinkedList<?>)) {
            negInner.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            negInner.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        
        result.add(negInner);
        return result;
    }

    /**
     * Qualified hex variant. Its layout and span rules are the same as the unqualified one, apart
     * from the constructor slot.
     */
    ArrayList buildNegatedQualifiedHexConstant() {
        
        ArrayList result = new ArrayList();
        ArrayList stack1 = this.currentStack();
        ArrayList nodes = this.currentStack();
        
        TTkQualifiedHexInteger integerNode = (TTkQualifiedHexInteger) stack1.get(0);
        
        // The qualified hex token goes in the first slot, and the slot used by the unqualified
        // token stays null.
        AHexNumericLiteral constantNode = new AHexNumericLiteral(integerNode, null, null);
        ((AHexNumericLiteral) constantNode).setPos(integerNode.getPos());
        ((AHexNumericLiteral) constantNode).setLine(integerNode.getLine());
        ((AHexNumericLiteral) constantNode).setPosEnd(integerNode.getPosEnd());
        ((AHexNumericLiteral) constantNode).setLineEnd(integerNode.getLineEnd());
        
        ANumericConstant inner = new ANumericConstant(constantNode);
        ((ANumericConstant) inner).setPos(constantNode.getPos());
        ((ANumericConstant) inner).setLine(constantNode.getLine());
        ((ANumericConstant) inner).setPosEnd(constantNode.getPosEnd());
        ((ANumericConstant) inner).setLineEnd(constantNode.getLineEnd());
        
        AConstantExpression constantExpression = new AConstantExpression(inner);
        ((AConstantExpression) constantExpression).setPos(inner.getPos());
        ((AConstantExpression) constantExpression).setLine(inner.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(inner.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(inner.getLineEnd());
        
        PExpression negInner = new AUnaryNegateExpression(constantExpression);
        ((AUnaryNegateExpression) negInner).setPos(constantExpression.getPos());
        ((AUnaryNegateExpression) negInner).setLine(constantExpression.getLine());
        ((AUnaryNegateExpression) negInner).setPosEnd(constantExpression.getPosEnd());
        ((AUnaryNegateExpression) negInner).setLineEnd(constantExpression.getLineEnd());
        
        if (!(nodes.get(0) instanceof LinkedList<?>)) {
            negInner.setPos(((TextNode) nodes.get(0)).getPos());
            negInner.setLine(((TextNode) nodes.get(0)).getLine());
        }
        
        if (!(stack1.get(0) instanceof LinkedList<?>)) {
            negInner.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            negInner.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        
        result.add(negInner);
        return result;
    }

    /**
     * Qualified real variant. It adds one extra layer, a pp-token node, between the token and the
     * numeric literal.
     */
    ArrayList buildNegatedQualifiedRealConstant() {
        
        ArrayList result = new ArrayList();
        ArrayList stack1 = this.currentStack();
        ArrayList nodes = this.currentStack();
        
        TTkRealQualifiedLiteral realNode = (TTkRealQualifiedLiteral) stack1.get(0);
        
        AQualRealPpToken realPp = new AQualRealPpToken(realNode);
        ((AQualRealPpToken) realPp).setPos(realNode.getPos());
        ((AQualRealPpToken) realPp).setLine(realNode.getLine());
        ((AQualRealPpToken) realPp).setPosEnd(realNode.getPosEnd());
        ((AQualRealPpToken) realPp).setLineEnd(realNode.getLineEnd());
        
        // The pp token fills only the first of the six slots, so this literal carries no sign of
        // its own.
        ARealNumericLiteral numeric = new ARealNumericLiteral(realPp, null, null, null, null, null);
        ((ARealNumericLiteral) numeric).setPos(realPp.getPos());
        ((ARealNumericLiteral) numeric).setLine(realPp.getLine());
        ((ARealNumericLiteral) numeric).setPosEnd(realPp.getPosEnd());
        ((ARealNumericLiteral) numeric).setLineEnd(realPp.getLineEnd());
        
        ANumericConstant inner = new ANumericConstant(numeric);
        ((ANumericConstant) inner).setPos(numeric.getPos());
        ((ANumericConstant) inner).setLine(numeric.getLine());
        ((ANumericConstant) inner).setPosEnd(numeric.getPosEnd());
        ((ANumericConstant) inner).setLineEnd(numeric.getLineEnd());
        
        AConstantExpression constantExpression = new AConstantExpression(inner);
        ((AConstantExpression) constantExpression).setPos(inner.getPos());
        ((AConstantExpression) constantExpression).setLine(inner.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(inner.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(inner.getLineEnd());
        
        PExpression negInner = new AUnaryNegateExpression(constantExpression);
        ((AUnaryNegateExpression) negInner).setPos(constantExpression.getPos());
        ((AUnaryNegateExpression) negInner).setLine(constantExpression.getLine());
        ((AUnaryNegateExpression) negInner).setPosEnd(constantExpression.getPosEnd());
        ((AUnaryNegateExpression) negInner).setLineEnd(constantExpression.getLineEnd());
        
        if (!(nodes.get(0) instanceof LinkedList<?>)) {
            negInner.setPos(((TextNode) nodes.get(0)).getPos());
            negInner.setLine(((TextNode) nodes.get(0)).getLine());
        }
        
        if (!(stack1.get(0) instanceof LinkedList<?>)) {
            negInner.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            negInner.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        
        result.add(negInner);
        return result;
    }

    /**
     * Unqualified real variant. It differs from the qualified one only in the pp-token class.
     */
    ArrayList buildNegatedRealConstant() {
        
        ArrayList result = new ArrayList();
        ArrayList stack1 = this.currentStack();
        ArrayList nodes = this.currentStack();
        
        TTkRealLiteral realNode = (TTkRealLiteral) stack1.get(0);
        
        ANoqualRealPpToken realPp = new ANoqualRealPpToken(realNode);
        ((ANoqualRealPpToken) realPp).setPos(realNode.getPos());
        ((ANoqualRealPpToken) realPp).setLine(realNode.getLine());
        ((ANoqualRealPpToken) realPp).setPosEnd(realNode.getPosEnd());
        ((ANoqualRealPpToken) realPp).setLineEnd(realNode.getLineEnd());
        
        ARealNumericLiteral numeric = new ARealNumericLiteral(realPp, null, null, null, null, null);
        ((ARealNumericLiteral) numeric).setPos(realPp.getPos());
        ((ARealNumericLiteral) numeric).setLine(realPp.getLine());
        ((ARealNumericLiteral) numeric).setPosEnd(realPp.getPosEnd());
        ((ARealNumericLiteral) numeric).setLineEnd(realPp.getLineEnd());
        
        ANumericConstant inner = new ANumericConstant(numeric);
        ((ANumericConstant) inner).setPos(numeric.getPos());
        ((ANumericConstant) inner).setLine(numeric.getLine());
        ((ANumericConstant) inner).setPosEnd(numeric.getPosEnd());
        ((ANumericConstant) inner).setLineEnd(numeric.getLineEnd());
        
        AConstantExpression constantExpression = new AConstantExpression(inner);
        ((AConstantExpression) constantExpression).setPos(inner.getPos());
        ((AConstantExpression) constantExpression).setLine(inner.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(inner.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(inner.getLineEnd());
        
        PExpression negInner = new AUnaryNegateExpression(constantExpression);
        ((AUnaryNegateExpression) negInner).setPos(constantExpression.getPos());
        ((AUnaryNegateExpression) negInner).setLine(constantExpression.getLine());
        ((AUnaryNegateExpression) negInner).setPosEnd(constantExpression.getPosEnd());
        ((AUnaryNegateExpression) negInner).setLineEnd(constantExpression.getLineEnd());
        
        if (!(nodes.get(0) instanceof LinkedList<?>)) {
            negInner.setPos(((TextNode) nodes.get(0)).getPos());
            negInner.setLine(((TextNode) nodes.get(0)).getLine());
        }
        
        if (!(stack1.get(0) instanceof LinkedList<?>)) {
            negInner.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            negInner.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        
        result.add(negInner);
        return result;
    }

    /**
     * Real variant over three lists. The token comes from the first list, the start position comes
     * from the third, and the second is discarded.
     */
    ArrayList buildNegatedRealConstantFromThirdList() {
        
        ArrayList result = new ArrayList();
        ArrayList stack1 = this.currentStack();
        // the middle entry is popped but not used
        this.currentStack();
        // This third list, not the second, fixes where the negation begins. Keep the discarded
        // call above in place, or this would read the wrong list.
        ArrayList nodes0 = this.currentStack();
        
        TTkRealLiteral realNode = (TTkRealLiteral) stack1.get(0);
        
        ANoqualRealPpToken realPp = new ANoqualRealPpToken(realNode);
        ((ANoqualRealPpToken) realPp).setPos(realNode.getPos());
        ((ANoqualRealPpToken) realPp).setLine(realNode.getLine());
        ((ANoqualRealPpToken) realPp).setPosEnd(realNode.getPosEnd());
        ((ANoqualRealPpToken) realPp).setLineEnd(realNode.getLineEnd());
        
        ARealNumericLiteral numeric = new ARealNumericLiteral(realPp, null, null, null, null, null);
        ((ARealNumericLiteral) numeric).setPos(realPp.getPos());
        ((ARealNumericLiteral) numeric).setLine(realPp.getLine());
        ((ARealNumericLiteral) numeric).setPosEnd(realPp.getPosEnd());
        ((ARealNumericLiteral) numeric).setLineEnd(realPp.getLineEnd());
        
        ANumericConstant inner = new ANumericConstant(numeric);
        ((ANumericConstant) inner).setPos(numeric.getPos());
        ((ANumericConstant) inner).setLine(numeric.getLine());
        ((ANumericConstant) inner).setPosEnd(numeric.getPosEnd());
        ((ANumericConstant) inner).setLineEnd(numeric.getLineEnd());
        
        AConstantExpression constantExpression = new AConstantExpression(inner);
        ((AConstantExpression) constantExpression).setPos(inner.getPos());
        ((AConstantExpression) constantExpression).setLine(inner.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(inner.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(inner.getLineEnd());
        
        PExpression negInner = new AUnaryNegateExpression(constantExpression);
        ((AUnaryNegateExpression) negInner).setPos(constantExpression.getPos());
        ((AUnaryNegateExpression) negInner).setLine(constantExpression.getLine());
        ((AUnaryNegateExpression) negInner).setPosEnd(constantExpression.getPosEnd());
        ((AUnaryNegateExpression) negInner).setLineEnd(constantExpression.getLineEnd());
        
        // Same rule as the other builders: a LinkedList at the front leaves the start inherited
        // from the literal.
        if (!(nodes0.get(0) instanceof LinkedList<?>)) {
            negInner.setPos(((TextNode) nodes0.get(0)).getPos());
            negInner.setLine(((TextNode) nodes0.get(0)).getLine());
        }
        
        if (!(stack1.get(0) instanceof LinkedList<?>)) {
            negInner.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            negInner.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        
        result.add(negInner);
        return result;
    }

    /**
     * Real variant over three lists where the middle list holds a minus token. That minus is
     * stored inside the literal, and the whole literal is negated again.
     */
    ArrayList buildNegatedSignedRealConstant() {
        
        ArrayList result = new ArrayList();
        ArrayList stack1 = this.currentStack();
        // Read order: literal token first, then the minus, then the node that starts the span.
        ArrayList nodes1 = this.currentStack();
        ArrayList nodes0 = this.currentStack();
        
        TTkRealLiteral realNode = (TTkRealLiteral) stack1.get(0);
        
        ANoqualRealPpToken realPp = new ANoqualRealPpToken(realNode);
        ((ANoqualRealPpToken) realPp).setPos(realNode.getPos());
        ((ANoqualRealPpToken) realPp).setLine(realNode.getLine());
        ((ANoqualRealPpToken) realPp).setPosEnd(realNode.getPosEnd());
        ((ANoqualRealPpToken) realPp).setLineEnd(realNode.getLineEnd());
        
        // Precondition: the first element of this list is a minus token. Anything else throws
        // ClassCastException.
        TTkMinus minusNode = (TTkMinus) nodes1.get(0);
        
        // The minus sits in the third slot of the literal. The literal's span is still copied from
        // the pp token alone, so it does not cover the minus.
        ARealNumericLiteral numeric = new ARealNumericLiteral(realPp, null, minusNode, null, null, null);
        ((ARealNumericLiteral) numeric).setPos(realPp.getPos());
        ((ARealNumericLiteral) numeric).setLine(realPp.getLine());
        ((ARealNumericLiteral) numeric).setPosEnd(realPp.getPosEnd());
        ((ARealNumericLiteral) numeric).setLineEnd(realPp.getLineEnd());
        
        ANumericConstant inner = new ANumericConstant(numeric);
        ((ANumericConstant) inner).setPos(numeric.getPos());
        ((ANumericConstant) inner).setLine(numeric.getLine());
        ((ANumericConstant) inner).setPosEnd(numeric.getPosEnd());
        ((ANumericConstant) inner).setLineEnd(numeric.getLineEnd());
        
        AConstantExpression constantExpression = new AConstantExpression(inner);
        ((AConstantExpression) constantExpression).setPos(inner.getPos());
        ((AConstantExpression) constantExpression).setLine(inner.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(inner.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(inner.getLineEnd());
        
        // The result holds two signs: the minus stored in the literal and this outer negation.
        // Only the negation's start can be widened by the check below.
        PExpression negInner = new AUnaryNegateExpression(constantExpression);
        ((AUnaryNegateExpression) negInner).setPos(constantExpression.getPos());
        ((AUnaryNegateExpression) negInner).setLine(constantExpression.getLine());
        ((AUnaryNegateExpression) negInner).setPosEnd(constantExpression.getPosEnd());
        ((AUnaryNegateExpression) negInner).setLineEnd(constantExpression.getLineEnd());
        
        // The start comes from the third list read, not from the minus list.
        if (!(nodes0.get(0) instanceof LinkedList<?>)) {
            negInner.setPos(((TextNode) nodes0.get(0)).getPos());
            negInner.setLine(((TextNode) nodes0.get(0)).getLine());
        }
        
        if (!(stack1.get(0) instanceof LinkedList<?>)) {
            negInner.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            negInner.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        
        result.add(negInner);
        return result;
    }

    /**
     * Fixed-point variant. The qualified fixed token fills the first of five slots, and the span
     * rules are the same as the octal builder.
     */
    ArrayList buildNegatedFixedConstant() {
        
        ArrayList result = new ArrayList();
        ArrayList stack1 = this.currentStack();
        ArrayList nodes = this.currentStack();
        
        TTkFixedQualifiedLiteral fixedNode = (TTkFixedQualifiedLiteral) stack1.get(0);
        
        AFixedNumericLiteral numeric = new AFixedNumericLiteral(fixedNode, null, null, null, null);
        ((AFixedNumericLiteral) numeric).setPos(fixedNode.getPos());
        ((AFixedNumericLiteral) numeric).setLine(fixedNode.getLine());
        ((AFixedNumericLiteral) numeric).setPosEnd(fixedNode.getPosEnd());
        ((AFixedNumericLiteral) numeric).setLineEnd(fixedNode.getLineEnd());
        
        ANumericConstant inner = new ANumericConstant(numeric);
        ((ANumericConstant) inner).setPos(numeric.getPos());
        ((ANumericConstant) inner).setLine(numeric.getLine());
        ((ANumericConstant) inner).setPosEnd(numeric.getPosEnd());
        ((ANumericConstant) inner).setLineEnd(numeric.getLineEnd());
        
        AConstantExpression constantExpression = new AConstantExpression(inner);
        ((AConstantExpression) constantExpression).setPos(inner.getPos());
        ((AConstantExpression) constantExpression).setLine(inner.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(inner.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(inner.getLineEnd());
        
        PExpression negInner = new AUnaryNegateExpression(constantExpression);
        ((AUnaryNegateExpression) negInner).setPos(constantExpression.getPos());
        ((AUnaryNegateExpression) negInner).setLine(constantExpression.getLine());
        ((AUnaryNegateExpression) negInner).setPosEnd(constantExpression.getPosEnd());
        ((AUnaryNegateExpression) negInner).setLineEnd(constantExpression.getLineEnd());
        
        if (!(nodes.get(0) instanceof LinkedList<?>)) {
            negInner.setPos(((TextNode) nodes.get(0)).getPos());
            negInner.setLine(((TextNode) nodes.get(0)).getLine());
        }
        
        if (!(stack1.get(0) instanceof LinkedList<?>)) {
            negInner.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            negInner.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        
        result.add(negInner);
        return result;
    }
}
