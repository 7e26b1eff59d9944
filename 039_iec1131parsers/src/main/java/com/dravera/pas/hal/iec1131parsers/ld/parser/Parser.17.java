package com.dravera.pas.hal.iec1131parsers.ld.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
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

/*
 * Builds negated numeric literal expressions from the token lists taken
 * from the current nodes.
 */
public class Parser
{

    /**
     * Wraps a qualified signed integer token in a unary negate expression and returns it as the
     * only element of a new list. The token becomes the first argument of ASignedNumericLiteral
     * and the other three slots stay null.
     */
    ArrayList negatedQualifiedSignedInteger()
    {
        ArrayList nodeList = new ArrayList();

        // The order of these two calls matters. The first list read must hold the literal token,
        // because its first element is cast to the token type. The second list supplies the start
        // of the span. Swapping the calls makes the cast throw ClassCastException.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        // An empty list throws IndexOutOfBoundsException here, and an element of another type
        // throws ClassCastException. Nothing is caught.
        TTkQualifiedSignedInteger node = (TTkQualifiedSignedInteger) node2.get(0);

        ASignedNumericLiteral node3 = new ASignedNumericLiteral(
            (TTkQualifiedSignedInteger) node,
            null,
            null,
            null);
        // Each wrapper node copies the start and end of the node it wraps, so every level spans
        // the same text as the token itself.
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        ANumericConstant node4 = new ANumericConstant(
            (ASignedNumericLiteral) node3);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        AConstantExpression node5 = new AConstantExpression(
            (ANumericConstant) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        PExpression node6 = new AUnaryNegateExpression(
            (AConstantExpression) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());

        // Widens the start of the negate expression to the first element of the earlier list, so
        // the span covers the leading symbol as well as the number. If that element is a
        // LinkedList, it has no position of its own and the start stays at the token's.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node6.setPos(((TextNode) node1.get(0)).getPos());
            node6.setLine(((TextNode) node1.get(0)).getLine());
        }

        // This element is the token cast above. The check mirrors the start case, and here it
        // resets the end to the token's own end.
        if(!(node2.get(0) instanceof LinkedList))
        {
            node6.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node6.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        // Callers get a one-element list, even though the result is a single node.
        nodeList.add(node6);
        return nodeList;
    }


    /**
     * Same shape as the qualified signed case, for an unqualified binary token. This token goes in
     * the third slot of ABinaryNumericLiteral, while the qualified variant uses the first.
     */
    ArrayList negatedBinaryInteger()
    {
        ArrayList nodeList = new ArrayList();

        // The first read is the literal's list and the second is the list for the preceding
        // symbol. Reversing them breaks the cast and the start position.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkBinaryInteger node = (TTkBinaryInteger) node2.get(0);

        ABinaryNumericLiteral node3 = new ABinaryNumericLiteral(
            null,
            null,
            (TTkBinaryInteger) node);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        ANumericConstant node4 = new ANumericConstant(
            (ABinaryNumericLiteral) node3);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        AConstantExpression node5 = new AConstantExpression(
            (ANumericConstant) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        PExpression node6 = new AUnaryNegateExpression(
            (AConstantExpression) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());

        // The start moves to the earlier symbol only when it is a single node rather than a
        // LinkedList.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node6.setPos(((TextNode) node1.get(0)).getPos());
            node6.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node6.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node6.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node6);
        return nodeList;
    }


    /**
     * A qualified binary token takes the first slot of ABinaryNumericLiteral, and the remaining
     * two stay null.
     */
    ArrayList negatedQualifiedBinaryInteger()
    {
        ArrayList nodeList = new ArrayList();

        // Read order as in the other builders: the literal's list comes first, then the list whose
        // first element gives the start position.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkQualifiedBinaryInteger node = (TTkQualifiedBinaryInteger) node2.get(0);

        ABinaryNumericLiteral node3 = new ABinaryNumericLiteral(
            (TTkQualifiedBinaryInteger) node,
            null,
            null);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        ANumericConstant node4 = new ANumericConstant(
            (ABinaryNumericLiteral) node3);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        AConstantExpression node5 = new AConstantExpression(
            (ANumericConstant) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        PExpression node6 = new AUnaryNegateExpression(
            (AConstantExpression) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());

        // Extends the start back over the preceding symbol unless it is a LinkedList.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node6.setPos(((TextNode) node1.get(0)).getPos());
            node6.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node6.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node6.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node6);
        return nodeList;
    }


    /**
     * An unqualified octal token takes the third slot of AOctalNumericLiteral.
     */
    ArrayList negatedOctalInteger()
    {
        ArrayList nodeList = new ArrayList();

        // The literal's list must be read first, because its first element is cast to
        // TTkOctalInteger.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkOctalInteger node = (TTkOctalInteger) node2.get(0);

        AOctalNumericLiteral node3 = new AOctalNumericLiteral(
            null,
            null,
            (TTkOctalInteger) node);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        ANumericConstant node4 = new ANumericConstant(
            (AOctalNumericLiteral) node3);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        AConstantExpression node5 = new AConstantExpression(
            (ANumericConstant) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        PExpression node6 = new AUnaryNegateExpression(
            (AConstantExpression) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());

        // The start comes from the preceding symbol when it is a node, so the span runs from the
        // sign through the number.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node6.setPos(((TextNode) node1.get(0)).getPos());
            node6.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node6.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node6.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node6);
        return nodeList;
    }


    /**
     * A qualified octal token takes the first slot of AOctalNumericLiteral, with the last two
     * null.
     */
    ArrayList negatedQualifiedOctalInteger()
    {
        ArrayList nodeList = new ArrayList();

        // The literal's list is read before the list that supplies the start position.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkQualifiedOctalInteger node = (TTkQualifiedOctalInteger) node2.get(0);

        AOctalNumericLiteral node3 = new AOctalNumericLiteral(
            (TTkQualifiedOctalInteger) node,
            null,
            null);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        ANumericConstant node4 = new ANumericConstant(
            (AOctalNumericLiteral) node3);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        AConstantExpression node5 = new AConstantExpression(
            (ANumericConstant) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        PExpression node6 = new AUnaryNegateExpression(
            (AConstantExpression) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());

        // The start moves to the earlier symbol unless that element is a LinkedList.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node6.setPos(((TextNode) node1.get(0)).getPos());
            node6.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node6.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node6.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node6);
        return nodeList;
    }


    /**
     * An unqualified hex token takes the third slot of AHexNumericLiteral.
     */
    ArrayList negatedHexInteger()
    {
        ArrayList nodeList = new ArrayList();

        // The first read yields the hex token's list, and the second yields the preceding symbol's
        // list.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkHexInteger node = (TTkHexInteger) node2.get(0);

        AHexNumericLiteral node3 = new AHexNumericLiteral(
            null,
            null,
            (TTkHexInteger) node);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        ANumericConstant node4 = new ANumericConstant(
            (AHexNumericLiteral) node3);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        AConstantExpression node5 = new AConstantExpression(
            (ANumericConstant) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        PExpression node6 = new AUnaryNegateExpression(
            (AConstantExpression) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());

        // Widens the start over the preceding symbol when it is a single node.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node6.setPos(((TextNode) node1.get(0)).getPos());
            node6.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node6.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node6.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node6);
        return nodeList;
    }


    /**
     * A qualified hex token takes the first slot of AHexNumericLiteral.
     */
    ArrayList negatedQualifiedHexInteger()
    {
        ArrayList nodeList = new ArrayList();

        // The literal's list comes first, and its first element must be a TTkQualifiedHexInteger.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkQualifiedHexInteger node = (TTkQualifiedHexInteger) node2.get(0);

        AHexNumericLiteral node3 = new AHexNumericLiteral(
            (TTkQualifiedHexInteger) node,
            null,
            null);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        ANumericConstant node4 = new ANumericConstant(
            (AHexNumericLiteral) node3);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        AConstantExpression node5 = new AConstantExpression(
            (ANumericConstant) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        PExpression node6 = new AUnaryNegateExpression(
            (AConstantExpression) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());

        // The start is taken from the earlier symbol unless that element is a LinkedList.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node6.setPos(((TextNode) node1.get(0)).getPos());
            node6.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node6.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node6.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node6);
        return nodeList;
    }


    /**
     * A real literal gets one more wrapping level than the integer builders. The token first goes
     * into AQualRealPpToken, and that node fills the first of six slots in ARealNumericLiteral.
     * The result is still a single negate node in a one-element list.
     */
    ArrayList negatedQualifiedRealLiteral()
    {
        ArrayList nodeList = new ArrayList();

        // The literal's list is read first, and its first element must be a
        // TTkRealQualifiedLiteral.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkRealQualifiedLiteral node = (TTkRealQualifiedLiteral) node2.get(0);

        AQualRealPpToken node3 = new AQualRealPpToken(
            (TTkRealQualifiedLiteral) node);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        // Only the first slot is filled, and the other five stay null.
        ARealNumericLiteral node4 = new ARealNumericLiteral(
            (AQualRealPpToken) node3,
            null,
            null,
            null,
            null,
            null);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        ANumericConstant node5 = new ANumericConstant(
            (ARealNumericLiteral) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        AConstantExpression node6 = new AConstantExpression(
            (ANumericConstant) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());
        PExpression node7 = new AUnaryNegateExpression(
            (AConstantExpression) node6);
        node7.setPos(node6.getPos());
        node7.setLine(node6.getLine());
        node7.setPosEnd(node6.getPosEnd());
        node7.setLineEnd(node6.getLineEnd());

        // Moves the start of the outer node back to the preceding symbol unless it is a
        // LinkedList.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node7.setPos(((TextNode) node1.get(0)).getPos());
            node7.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node7.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node7.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node7);
        return nodeList;
    }


    /**
     * Unqualified real literal, the same as the qualified case but wrapped in ANoqualRealPpToken.
     */
    ArrayList negatedRealLiteral()
    {
        ArrayList nodeList = new ArrayList();

        // The first read must hold the TTkRealLiteral token, and the second gives the start
        // position.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkRealLiteral node = (TTkRealLiteral) node2.get(0);

        ANoqualRealPpToken node3 = new ANoqualRealPpToken(
            (TTkRealLiteral) node);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        // The token wrapper fills the first slot, and the five remaining slots stay null.
        ARealNumericLiteral node4 = new ARealNumericLiteral(
            (ANoqualRealPpToken) node3,
            null,
            null,
            null,
            null,
            null);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        ANumericConstant node5 = new ANumericConstant(
            (ARealNumericLiteral) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        AConstantExpression node6 = new AConstantExpression(
            (ANumericConstant) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());
        PExpression node7 = new AUnaryNegateExpression(
            (AConstantExpression) node6);
        node7.setPos(node6.getPos());
        node7.setLine(node6.getLine());
        node7.setPosEnd(node6.getPosEnd());
        node7.setLineEnd(node6.getLineEnd());

        // The start comes from the preceding symbol when it is a single node. The end is always
        // the token's end.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node7.setPos(((TextNode) node1.get(0)).getPos());
            node7.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node7.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node7.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node7);
        return nodeList;
    }
}
