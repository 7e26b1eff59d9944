package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds negated numeric constant expressions. Each method reads its operands with topNodes() and
 * wraps the literal token in a chain of nodes, with AConstantExpression inside
 * AUnaryNegateExpression. It returns a one-element list holding the outer expression.
 */
public class Parser
{
 
    /**
     * Builds a negated plain hex literal. Index 0 of the first topNodes() result must hold a
     * TTkHexInteger or the cast throws. The second result supplies the start position of the whole
     * expression.
     */
    ArrayList hexNumericExpression() {
        ArrayList result = new ArrayList();
        // Call order matters here. The first topNodes() call yields the literal and the second
        // yields the element before it. Swapping these two lines would cast the wrong element to
        // the token type.
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList2 = topNodes();
        TTkHexInteger nodeToken2 = (TTkHexInteger) nodeList3.get(0);
        // The unqualified hex token goes in the third constructor slot and the other two stay
        // null. qualifiedHexNumericExpression uses the first slot instead.
        AHexNumericLiteral nodeAHexNumericLiteral5 = new AHexNumericLiteral(null, null, nodeToken2);
        // Each wrapper copies start and end from its child, so every inner node spans exactly the
        // literal token.
        nodeAHexNumericLiteral5.setPos(nodeToken2.getPos());
        nodeAHexNumericLiteral5.setLine(nodeToken2.getLine());
        nodeAHexNumericLiteral5.setPosEnd(nodeToken2.getPosEnd());
        nodeAHexNumericLiteral5.setLineEnd(nodeToken2.getLineEnd());
        ANumericConstant nodeANumericConstant4 = new ANumericConstant(nodeAHexNumericLiteral5);
        nodeANumericConstant4.setPos(nodeAHexNumericLiteral5.getPos());
        nodeANumericConstant4.setLine(nodeAHexNumericLiteral5.getLine());
        nodeANumericConstant4.setPosEnd(nodeAHexNumericLiteral5.getPosEnd());
        nodeANumericConstant4.setLineEnd(nodeAHexNumericLiteral5.getLineEnd());
        AConstantExpression nodeAConstantExpression3 = new AConstantExpression(nodeANumericConstant4);
        nodeAConstantExpression3.setPos(nodeANumericConstant4.getPos());
        nodeAConstantExpression3.setLine(nodeANumericConstant4.getLine());
        nodeAConstantExpression3.setPosEnd(nodeANumericConstant4.getPosEnd());
        nodeAConstantExpression3.setLineEnd(nodeANumericConstant4.getLineEnd());
        // The negate node takes the literal's span first, so it still has a full position when the
        // start element gives none.
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression3);
        nodePExpression.setPos(nodeAConstantExpression3.getPos());
        nodePExpression.setLine(nodeAConstantExpression3.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression3.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression3.getLineEnd());
        // The start is widened only when the element is a TextNode; a LinkedList element leaves
        // the literal's start in place. Example: the element starts at pos 5 on line 2 and the
        // literal runs from pos 6 to 12 on line 2. The negate expression then spans 5 to 12, while
        // every inner node keeps 6 to 12.
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList2.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList2.get(0)).getLine());
        }
        // The end comes from the literal token, the same value the wrappers already carry.
        if (!(nodeList3.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList3.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList3.get(0)).getLineEnd());
        }
        // Callers get a one-element raw ArrayList holding a PExpression.
        result.add(nodePExpression);
        return result;
    }


    /**
     * Builds a negated qualified hex literal. The layout matches hexNumericExpression, but the
     * token is a TTkQualifiedHexInteger stored in the first slot of AHexNumericLiteral.
     */
    ArrayList qualifiedHexNumericExpression() {
        ArrayList result = new ArrayList();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList2 = topNodes();
        TTkQualifiedHexInteger nodeToken2 = (TTkQualifiedHexInteger) nodeList3.get(0);
        AHexNumericLiteral nodeAHexNumericLiteral5 = new AHexNumericLiteral(nodeToken2, null, null);
        nodeAHexNumericLiteral5.setPos(nodeToken2.getPos());
        nodeAHexNumericLiteral5.setLine(nodeToken2.getLine());
        nodeAHexNumericLiteral5.setPosEnd(nodeToken2.getPosEnd());
        nodeAHexNumericLiteral5.setLineEnd(nodeToken2.getLineEnd());
        ANumericConstant nodeANumericConstant4 = new ANumericConstant(nodeAHexNumericLiteral5);
        nodeANumericConstant4.setPos(nodeAHexNumericLiteral5.getPos());
        nodeANumericConstant4.setLine(nodeAHexNumericLiteral5.getLine());
        nodeANumericConstant4.setPosEnd(nodeAHexNumericLiteral5.getPosEnd());
        nodeANumericConstant4.setLineEnd(nodeAHexNumericLiteral5.getLineEnd());
        AConstantExpression nodeAConstantExpression3 = new AConstantExpression(nodeANumericConstant4);
        nodeAConstantExpression3.setPos(nodeANumericConstant4.getPos());
        nodeAConstantExpression3.setLine(nodeANumericConstant4.getLine());
        nodeAConstantExpression3.setPosEnd(nodeANumericConstant4.getPosEnd());
        nodeAConstantExpression3.setLineEnd(nodeANumericConstant4.getLineEnd());
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression3);
        nodePExpression.setPos(nodeAConstantExpression3.getPos());
        nodePExpression.setLine(nodeAConstantExpression3.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression3.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression3.getLineEnd());
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList2.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList2.get(0)).getLine());
        }
        if (!(nodeList3.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList3.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList3.get(0)).getLineEnd());
        }
        result.add(nodePExpression);
        return result;
    }


    /**
     * Builds a negated qualified real literal. The token is wrapped in AQualRealPpToken, which
     * fills the first of the six ARealNumericLiteral slots; the other five stay null.
     */
    ArrayList qualifiedRealNumericExpression() {
        ArrayList result = new ArrayList();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList2 = topNodes();
        TTkRealQualifiedLiteral nodeToken2 = (TTkRealQualifiedLiteral) nodeList3.get(0);
        AQualRealPpToken nodeAQualRealPpToken5 = new AQualRealPpToken(nodeToken2);
        nodeAQualRealPpToken5.setPos(nodeToken2.getPos());
        nodeAQualRealPpToken5.setLine(nodeToken2.getLine());
        nodeAQualRealPpToken5.setPosEnd(nodeToken2.getPosEnd());
        nodeAQualRealPpToken5.setLineEnd(nodeToken2.getLineEnd());
        ARealNumericLiteral nodeARealNumericLiteral4 = new ARealNumericLiteral(nodeAQualRealPpToken5, null, null, null, null, null);
        nodeARealNumericLiteral4.setPos(nodeAQualRealPpToken5.getPos());
        nodeARealNumericLiteral4.setLine(nodeAQualRealPpToken5.getLine());
        nodeARealNumericLiteral4.setPosEnd(nodeAQualRealPpToken5.getPosEnd());
        nodeARealNumericLiteral4.setLineEnd(nodeAQualRealPpToken5.getLineEnd());
        ANumericConstant nodeANumericConstant3 = new ANumericConstant(nodeARealNumericLiteral4);
        nodeANumericConstant3.setPos(nodeARealNumericLiteral4.getPos());
        nodeANumericConstant3.setLine(nodeARealNumericLiteral4.getLine());
        nodeANumericConstant3.setPosEnd(nodeARealNumericLiteral4.getPosEnd());
        nodeANumericConstant3.setLineEnd(nodeARealNumericLiteral4.getLineEnd());
        AConstantExpression nodeAConstantExpression2 = new AConstantExpression(nodeANumericConstant3);
        nodeAConstantExpression2.setPos(nodeANumericConstant3.getPos());
        nodeAConstantExpression2.setLine(nodeANumericConstant3.getLine());
        nodeAConstantExpression2.setPosEnd(nodeANumericConstant3.getPosEnd());
        nodeAConstantExpression2.setLineEnd(nodeANumericConstant3.getLineEnd());
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression2);
        nodePExpression.setPos(nodeAConstantExpression2.getPos());
        nodePExpression.setLine(nodeAConstantExpression2.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression2.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression2.getLineEnd());
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList2.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList2.get(0)).getLine());
        }
        if (!(nodeList3.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList3.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList3.get(0)).getLineEnd());
        }
        result.add(nodePExpression);
        return result;
    }


    /**
     * Builds a negated unqualified real literal. The token is wrapped in ANoqualRealPpToken rather
     * than AQualRealPpToken; everything else follows qualifiedRealNumericExpression.
     */
    ArrayList realNumericExpression() {
        ArrayList result = new ArrayList();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList2 = topNodes();
        TTkRealLiteral nodeToken2 = (TTkRealLiteral) nodeList3.get(0);
        ANoqualRealPpToken nodeANoqualRealPpToken5 = new ANoqualRealPpToken(nodeToken2);
        nodeANoqualRealPpToken5.setPos(nodeToken2.getPos());
        nodeANoqualRealPpToken5.setLine(nodeToken2.getLine());
        nodeANoqualRealPpToken5.setPosEnd(nodeToken2.getPosEnd());
        nodeANoqualRealPpToken5.setLineEnd(nodeToken2.getLineEnd());
        ARealNumericLiteral nodeARealNumericLiteral4 = new ARealNumericLiteral(nodeANoqualRealPpToken5, null, null, null, null, null);
        nodeARealNumericLiteral4.setPos(nodeANoqualRealPpToken5.getPos());
        nodeARealNumericLiteral4.setLine(nodeANoqualRealPpToken5.getLine());
        nodeARealNumericLiteral4.setPosEnd(nodeANoqualRealPpToken5.getPosEnd());
        nodeARealNumericLiteral4.setLineEnd(nodeANoqualRealPpToken5.getLineEnd());
        ANumericConstant nodeANumericConstant3 = new ANumericConstant(nodeARealNumericLiteral4);
        nodeANumericConstant3.setPos(nodeARealNumericLiteral4.getPos());
        nodeANumericConstant3.setLine(nodeARealNumericLiteral4.getLine());
        nodeANumericConstant3.setPosEnd(nodeARealNumericLiteral4.getPosEnd());
        nodeANumericConstant3.setLineEnd(nodeARealNumericLiteral4.getLineEnd());
        AConstantExpression nodeAConstantExpression2 = new AConstantExpression(nodeANumericConstant3);
        nodeAConstantExpression2.setPos(nodeANumericConstant3.getPos());
        nodeAConstantExpression2.setLine(nodeANumericConstant3.getLine());
        nodeAConstantExpression2.setPosEnd(nodeANumericConstant3.getPosEnd());
        nodeAConstantExpression2.setLineEnd(nodeANumericConstant3.getLineEnd());
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression2);
        nodePExpression.setPos(nodeAConstantExpression2.getPos());
        nodePExpression.setLine(nodeAConstantExpression2.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression2.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression2.getLineEnd());
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList2.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList2.get(0)).getLine());
        }
        if (!(nodeList3.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList3.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList3.get(0)).getLineEnd());
        }
        result.add(nodePExpression);
        return result;
    }


    /**
     * Works like realNumericExpression but reads three lists. The start position comes from the
     * third list read, not the second.
     */
    ArrayList realExpressionAltPositions() {
        ArrayList result = new ArrayList();
        ArrayList nodeList3 = topNodes();
        // The result of this call is never used, and nothing from it enters the tree. The call
        // must stay, though: removing it would change which list nodeList1 receives.
        topNodes();
        ArrayList nodeList1 = topNodes();
        TTkRealLiteral nodeToken2 = (TTkRealLiteral) nodeList3.get(0);
        ANoqualRealPpToken nodeANoqualRealPpToken5 = new ANoqualRealPpToken(nodeToken2);
        nodeANoqualRealPpToken5.setPos(nodeToken2.getPos());
        nodeANoqualRealPpToken5.setLine(nodeToken2.getLine());
        nodeANoqualRealPpToken5.setPosEnd(nodeToken2.getPosEnd());
        nodeANoqualRealPpToken5.setLineEnd(nodeToken2.getLineEnd());
        ARealNumericLiteral nodeARealNumericLiteral4 = new ARealNumericLiteral(nodeANoqualRealPpToken5, null, null, null, null, null);
        nodeARealNumericLiteral4.setPos(nodeANoqualRealPpToken5.getPos());
        nodeARealNumericLiteral4.setLine(nodeANoqualRealPpToken5.getLine());
        nodeARealNumericLiteral4.setPosEnd(nodeANoqualRealPpToken5.getPosEnd());
        nodeARealNumericLiteral4.setLineEnd(nodeANoqualRealPpToken5.getLineEnd());
        ANumericConstant nodeANumericConstant3 = new ANumericConstant(nodeARealNumericLiteral4);
        nodeANumericConstant3.setPos(nodeARealNumericLiteral4.getPos());
        nodeANumericConstant3.setLine(nodeARealNumericLiteral4.getLine());
        nodeANumericConstant3.setPosEnd(nodeARealNumericLiteral4.getPosEnd());
        nodeANumericConstant3.setLineEnd(nodeARealNumericLiteral4.getLineEnd());
        AConstantExpression nodeAConstantExpression2 = new AConstantExpression(nodeANumericConstant3);
        nodeAConstantExpression2.setPos(nodeANumericConstant3.getPos());
        nodeAConstantExpression2.setLine(nodeANumericConstant3.getLine());
        nodeAConstantExpression2.setPosEnd(nodeANumericConstant3.getPosEnd());
        nodeAConstantExpression2.setLineEnd(nodeANumericConstant3.getLineEnd());
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression2);
        nodePExpression.setPos(nodeAConstantExpression2.getPos());
        nodePExpression.setLine(nodeAConstantExpression2.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression2.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression2.getLineEnd());
        // The start comes from nodeList1, so the expression spans from that element to the end of
        // the real literal, covering the unused middle element as well.
        if (!(nodeList1.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList1.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList1.get(0)).getLine());
        }
        if (!(nodeList3.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList3.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList3.get(0)).getLineEnd());
        }
        result.add(nodePExpression);
        return result;
    }


    /**
     * Builds a negated real literal that also carries a TTkMinus. It reads three lists in order:
     * the literal, then the minus token, then the start element.
     */
    ArrayList signedRealNumericExpression() {
        ArrayList result = new ArrayList();
        ArrayList nodeList4 = topNodes();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList2 = topNodes();
        TTkRealLiteral nodeToken2 = (TTkRealLiteral) nodeList4.get(0);
        ANoqualRealPpToken nodeANoqualRealPpToken6 = new ANoqualRealPpToken(nodeToken2);
        nodeANoqualRealPpToken6.setPos(nodeToken2.getPos());
        nodeANoqualRealPpToken6.setLine(nodeToken2.getLine());
        nodeANoqualRealPpToken6.setPosEnd(nodeToken2.getPosEnd());
        nodeANoqualRealPpToken6.setLineEnd(nodeToken2.getLineEnd());
        // The minus token goes into the third slot of ARealNumericLiteral, yet the literal is
        // still wrapped in AUnaryNegateExpression, so the tree holds both. The cast throws
        // ClassCastException unless this element is a TTkMinus.
        TTkMinus nodeToken5 = (TTkMinus) nodeList3.get(0);
        ARealNumericLiteral nodeARealNumericLiteral5 = new ARealNumericLiteral(nodeANoqualRealPpToken6, null, nodeToken5, null, null, null);
        // The literal takes the span of the real token only; the position of the minus token is
        // not included.
        nodeARealNumericLiteral5.setPos(nodeANoqualRealPpToken6.getPos());
        nodeARealNumericLiteral5.setLine(nodeANoqualRealPpToken6.getLine());
        nodeARealNumericLiteral5.setPosEnd(nodeANoqualRealPpToken6.getPosEnd());
        nodeARealNumericLiteral5.setLineEnd(nodeANoqualRealPpToken6.getLineEnd());
        ANumericConstant nodeANumericConstant4 = new ANumericConstant(nodeARealNumericLiteral5);
        nodeANumericConstant4.setPos(nodeARealNumericLiteral5.getPos());
        nodeANumericConstant4.setLine(nodeARealNumericLiteral5.getLine());
        nodeANumericConstant4.setPosEnd(nodeARealNumericLiteral5.getPosEnd());
        nodeANumericConstant4.setLineEnd(nodeARealNumericLiteral5.getLineEnd());
        AConstantExpression nodeAConstantExpression3 = new AConstantExpression(nodeANumericConstant4);
        nodeAConstantExpression3.setPos(nodeANumericConstant4.getPos());
        nodeAConstantExpression3.setLine(nodeANumericConstant4.getLine());
        nodeAConstantExpression3.setPosEnd(nodeANumericConstant4.getPosEnd());
        nodeAConstantExpression3.setLineEnd(nodeANumericConstant4.getLineEnd());
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression3);
        nodePExpression.setPos(nodeAConstantExpression3.getPos());
        nodePExpression.setLine(nodeAConstantExpression3.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression3.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression3.getLineEnd());
        // The start comes from nodeList2, the last list read, not from the minus token.
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList2.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList2.get(0)).getLine());
        }
        if (!(nodeList4.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList4.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList4.get(0)).getLineEnd());
        }
        result.add(nodePExpression);
        return result;
    }


    /**
     * Builds a negated fixed qualified literal. The token fills the first of the five
     * AFixedNumericLiteral slots and the rest stay null.
     */
    ArrayList fixedNumericExpression() {
        ArrayList result = new ArrayList();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList2 = topNodes();
        TTkFixedQualifiedLiteral nodeToken2 = (TTkFixedQualifiedLiteral) nodeList3.get(0);
        AFixedNumericLiteral nodeAFixedNumericLiteral5 = new AFixedNumericLiteral(nodeToken2, null, null, null, null);
        nodeAFixedNumericLiteral5.setPos(nodeToken2.getPos());
        nodeAFixedNumericLiteral5.setLine(nodeToken2.getLine());
        nodeAFixedNumericLiteral5.setPosEnd(nodeToken2.getPosEnd());
        nodeAFixedNumericLiteral5.setLineEnd(nodeToken2.getLineEnd());
        ANumericConstant nodeANumericConstant4 = new ANumericConstant(nodeAFixedNumericLiteral5);
        nodeANumericConstant4.setPos(nodeAFixedNumericLiteral5.getPos());
        nodeANumericConstant4.setLine(nodeAFixedNumericLiteral5.getLine());
        nodeANumericConstant4.setPosEnd(nodeAFixedNumericLiteral5.getPosEnd());
        nodeANumericConstant4.setLineEnd(nodeAFixedNumericLiteral5.getLineEnd());
        AConstantExpression nodeAConstantExpression3 = new AConstantExpression(nodeANumericConstant4);
        nodeAConstantExpression3.setPos(nodeANumericConstant4.getPos());
        nodeAConstantExpression3.setLine(nodeANumericConstant4.getLine());
        nodeAConstantExpression3.setPosEnd(nodeANumericConstant4.getPosEnd());
        nodeAConstantExpression3.setLineEnd(nodeANumericConstant4.getLineEnd());
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression3);
        nodePExpression.setPos(nodeAConstantExpression3.getPos());
        nodePExpression.setLine(nodeAConstantExpression3.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression3.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression3.getLineEnd());
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList2.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList2.get(0)).getLine());
        }
        if (!(nodeList3.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList3.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList3.get(0)).getLineEnd());
        }
        result.add(nodePExpression);
        return result;
    }


    /**
     * Signed variant of fixedNumericExpression. It reads the literal, a TTkMinus and the start
     * element, in that order.
     */
    ArrayList signedFixedNumericExpression() {
        ArrayList result = new ArrayList();
        ArrayList nodeList4 = topNodes();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList2 = topNodes();
        TTkFixedQualifiedLiteral nodeToken2 = (TTkFixedQualifiedLiteral) nodeList4.get(0);
        TTkMinus nodeToken5 = (TTkMinus) nodeList3.get(0);
        // As in signedRealNumericExpression, the minus token sits in the literal's third slot
        // under a negate node. The literal's span is still taken from the fixed token alone.
        AFixedNumericLiteral nodeAFixedNumericLiteral5 = new AFixedNumericLiteral(nodeToken2, null, nodeToken5, null, null);
        nodeAFixedNumericLiteral5.setPos(nodeToken2.getPos());
        nodeAFixedNumericLiteral5.setLine(nodeToken2.getLine());
        nodeAFixedNumericLiteral5.setPosEnd(nodeToken2.getPosEnd());
        nodeAFixedNumericLiteral5.setLineEnd(nodeToken2.getLineEnd());
        ANumericConstant nodeANumericConstant4 = new ANumericConstant(nodeAFixedNumericLiteral5);
        nodeANumericConstant4.setPos(nodeAFixedNumericLiteral5.getPos());
        nodeANumericConstant4.setLine(nodeAFixedNumericLiteral5.getLine());
        nodeANumericConstant4.setPosEnd(nodeAFixedNumericLiteral5.getPosEnd());
        nodeANumericConstant4.setLineEnd(nodeAFixedNumericLiteral5.getLineEnd());
        AConstantExpression nodeAConstantExpression3 = new AConstantExpression(nodeANumericConstant4);
        nodeAConstantExpression3.setPos(nodeANumericConstant4.getPos());
        nodeAConstantExpression3.setLine(nodeANumericConstant4.getLine());
        nodeAConstantExpression3.setPosEnd(nodeANumericConstant4.getPosEnd());
        nodeAConstantExpression3.setLineEnd(nodeANumericConstant4.getLineEnd());
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression3);
        nodePExpression.setPos(nodeAConstantExpression3.getPos());
        nodePExpression.setLine(nodeAConstantExpression3.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression3.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression3.getLineEnd());
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList2.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList2.get(0)).getLine());
        }
        if (!(nodeList4.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList4.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList4.get(0)).getLineEnd());
        }
        result.add(nodePExpression);
        return result;
    }

}
