package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each method builds the tree for NOT applied to one numeric literal. It bottom-up wraps the token
 * as literal, numeric constant, constant expression and then NOT. It returns the finished
 * expression as a one-element list.
 */
@SuppressWarnings({"unchecked"})
public class Parser {

    /**
     * Builds a NOT expression over a qualified signed integer constant.
     */
    ArrayList notSignedIntegerExpression()
    {
        ArrayList visited = new ArrayList();
        // The first call yields the literal token, and the second yields the element taken as the
        // expression's start. Swapping the two calls would cast the wrong element and fail.
        ArrayList nodeList = topNodes();
        // Only the start position and line of this element are used; nothing from it enters the
        // tree.
        ArrayList nodeList1 = topNodes();
        // This requires a non-empty list whose first element is a TTkQualifiedSignedInteger.
        // Otherwise get throws IndexOutOfBoundsException or the cast throws ClassCastException.
        TTkQualifiedSignedInteger p1 = (TTkQualifiedSignedInteger) nodeList.get(0);
        // The token fills the first slot, and the remaining slots stay null.
        ASignedNumericLiteral p2 = new ASignedNumericLiteral(p1, null, null, null);
        // Each wrapper copies its child's start and end, so every level shares the token's span
        // until the NOT node is widened below.
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        // The NOT node is typed as PExpression, so only the generic setters are used on it from
        // here on.
        PExpression p5 = new ANotExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // If the element is a TextNode, the expression's start moves back to it, so the span
        // covers the NOT keyword as well. If it is a LinkedList, it carries no single position,
        // and the start stays at the literal.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p5.setPos(((TextNode)nodeList1.get(0)).getPos());
            p5.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            // The end comes from the literal element, so the expression ends where the literal
            // ends.
            p5.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p5.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        // The caller receives exactly one node per reduction.
        visited.add(p5);
        return visited;
    }

    /**
     * Builds a NOT expression over a binary integer constant.
     */
    ArrayList notBinaryIntegerExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkBinaryInteger.
        TTkBinaryInteger p1 = (TTkBinaryInteger) nodeList.get(0);
        // An unqualified binary token goes in the third slot, with the first two null. The
        // qualified variant uses the first slot instead.
        ABinaryNumericLiteral p2 = new ABinaryNumericLiteral(null, null, p1);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        PExpression p5 = new ANotExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p5.setPos(((TextNode)nodeList1.get(0)).getPos());
            p5.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p5.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p5.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p5);
        return visited;
    }

    /**
     * Builds a NOT expression over a qualified binary integer constant.
     */
    ArrayList notQualifiedBinaryExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkQualifiedBinaryInteger.
        TTkQualifiedBinaryInteger p1 = (TTkQualifiedBinaryInteger) nodeList.get(0);
        // A qualified binary token takes the first slot, which is the opposite end from the
        // unqualified form.
        ABinaryNumericLiteral p2 = new ABinaryNumericLiteral(p1, null, null);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        PExpression p5 = new ANotExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p5.setPos(((TextNode)nodeList1.get(0)).getPos());
            p5.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p5.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p5.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p5);
        return visited;
    }

    /**
     * Builds a NOT expression over an octal integer constant.
     */
    ArrayList notOctalIntegerExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkOctalInteger.
        TTkOctalInteger p1 = (TTkOctalInteger) nodeList.get(0);
        // An unqualified octal token goes in the third slot, mirroring the binary case.
        AOctalNumericLiteral p2 = new AOctalNumericLiteral(null, null, p1);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        PExpression p5 = new ANotExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p5.setPos(((TextNode)nodeList1.get(0)).getPos());
            p5.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p5.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p5.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p5);
        return visited;
    }

    /**
     * Builds a NOT expression over a qualified octal integer constant.
     */
    ArrayList notQualifiedOctalExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkQualifiedOctalInteger.
        TTkQualifiedOctalInteger p1 = (TTkQualifiedOctalInteger) nodeList.get(0);
        // A qualified octal token takes the first slot.
        AOctalNumericLiteral p2 = new AOctalNumericLiteral(p1, null, null);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        PExpression p5 = new ANotExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p5.setPos(((TextNode)nodeList1.get(0)).getPos());
            p5.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p5.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p5.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p5);
        return visited;
    }

    /**
     * Builds a NOT expression over a hex integer constant.
     */
    ArrayList notHexIntegerExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkHexInteger.
        TTkHexInteger p1 = (TTkHexInteger) nodeList.get(0);
        // An unqualified hex token goes in the third slot.
        AHexNumericLiteral p2 = new AHexNumericLiteral(null, null, p1);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        PExpression p5 = new ANotExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p5.setPos(((TextNode)nodeList1.get(0)).getPos());
            p5.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p5.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p5.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p5);
        return visited;
    }

    /**
     * Builds a NOT expression over a qualified hex integer constant.
     */
    ArrayList notQualifiedHexExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkQualifiedHexInteger.
        TTkQualifiedHexInteger p1 = (TTkQualifiedHexInteger) nodeList.get(0);
        // A qualified hex token takes the first slot.
        AHexNumericLiteral p2 = new AHexNumericLiteral(p1, null, null);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        PExpression p5 = new ANotExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p5.setPos(((TextNode)nodeList1.get(0)).getPos());
            p5.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p5.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p5.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p5);
        return visited;
    }

    /**
     * Builds a NOT expression over a qualified real literal constant.
     */
    ArrayList notQualifiedRealExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkRealQualifiedLiteral.
        TTkRealQualifiedLiteral p1 = (TTkRealQualifiedLiteral) nodeList.get(0);
        // Real literals get one extra wrapping level, so the NOT node here is p6 rather than p5.
        AQualRealPpToken p2 = new AQualRealPpToken(p1);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        // Only the first of the six slots is filled, and the rest stay null.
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
        AConstantExpression p5 = new AConstantExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        PExpression p6 = new ANotExpression(p5);
        p6.setPos(p5.getPos());
        p6.setLine(p5.getLine());
        p6.setPosEnd(p5.getPosEnd());
        p6.setLineEnd(p5.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p6.setPos(((TextNode)nodeList1.get(0)).getPos());
            p6.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p6.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p6.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p6);
        return visited;
    }

    /**
     * Builds a NOT expression over an unqualified real literal constant.
     */
    ArrayList notRealExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkRealLiteral.
        TTkRealLiteral p1 = (TTkRealLiteral) nodeList.get(0);
        // An unqualified real token uses ANoqualRealPpToken. Otherwise it follows the same
        // five-level chain as the qualified case.
        ANoqualRealPpToken p2 = new ANoqualRealPpToken(p1);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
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
        AConstantExpression p5 = new AConstantExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        PExpression p6 = new ANotExpression(p5);
        p6.setPos(p5.getPos());
        p6.setLine(p5.getLine());
        p6.setPosEnd(p5.getPosEnd());
        p6.setLineEnd(p5.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p6.setPos(((TextNode)nodeList1.get(0)).getPos());
            p6.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p6.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p6.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p6);
        return visited;
    }

}
