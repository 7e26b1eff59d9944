package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction actions for expression rules. Each method takes the symbols of one rule from
 * topNodes(), rightmost symbol first, and builds the tree nodes. Every node gets the source span
 * (pos/line start, posEnd/lineEnd) of what it wraps. The result is returned as a one-element
 * ArrayList, the same shape topNodes() yields and read back with get(0).
 */
public class Parser
{

    /**
     * A single qualified hex token becomes AConstantExpression → ANumericConstant →
     * AHexNumericLiteral. The literal's two other children are null.
     */
    ArrayList hexLiteralExpression()
    {
        ArrayList node_0 = new ArrayList();

        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        // Throws ClassCastException if the symbol on top is not a TTkQualifiedHexInteger; the rule
        // must match what was pushed.
        com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger node1 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger) nodeArrayList1.get(0);
        // Each layer copies the full span of the layer beneath it, so the outer expression covers
        // exactly the token.
        com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral(node1, null, null);
        ((com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral) expression_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral) expression_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral) expression_1).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral) expression_1).setLineEnd(
                node1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant expression_2 =
                new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLineEnd(
                expression_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(expression_2);
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPos(
                expression_2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLine(
                expression_2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPosEnd(
                expression_2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLineEnd(
                expression_2.getLineEnd());

        // A LinkedList element carries no position, so the span copied up the chain is kept. Any
        // other element must be a TextNode. Here it is the same token the chain started from, so
        // the values set are the ones already copied.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList1.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList1.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * A qualified real token gets one extra layer, AQualRealPpToken, before the numeric literal.
     * ARealNumericLiteral's five other children are null.
     */
    ArrayList qualifiedRealExpression()
    {
        ArrayList node_0 = new ArrayList();

        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral node1 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken realPp_1 =
                new com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken(node1);
        ((com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken) realPp_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken) realPp_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken) realPp_1).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken) realPp_1).setLineEnd(
                node1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral(realPp_1, null, null, null, null, null);
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setPos(
                realPp_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setLine(
                realPp_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setPosEnd(
                realPp_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setLineEnd(
                realPp_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant expression_2 =
                new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLineEnd(
                expression_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(expression_2);
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPos(
                expression_2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLine(
                expression_2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPosEnd(
                expression_2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLineEnd(
                expression_2.getLineEnd());

        // Same token as the chain started from; only a LinkedList element skips the overwrite.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList1.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList1.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * Same as qualifiedRealExpression but for an unqualified real token, wrapped in
     * ANoqualRealPpToken.
     */
    ArrayList realLiteralExpression()
    {
        ArrayList node_0 = new ArrayList();

        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral node1 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken realPp_1 =
                new com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken(node1);
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setLineEnd(
                node1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral(realPp_1, null, null, null, null, null);
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setPos(
                realPp_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setLine(
                realPp_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setPosEnd(
                realPp_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setLineEnd(
                realPp_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant expression_2 =
                new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLineEnd(
                expression_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(expression_2);
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPos(
                expression_2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLine(
                expression_2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPosEnd(
                expression_2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLineEnd(
                expression_2.getLineEnd());

        // Same token as the chain started from; only a LinkedList element skips the overwrite.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList1.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList1.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * Like realLiteralExpression, but the rule has a symbol before the literal. That symbol widens
     * the span to the left and adds nothing to the tree.
     */
    ArrayList realLiteralExpressionFromPos()
    {
        ArrayList node_0 = new ArrayList();

        // nodeArrayList1 is the literal (rightmost) and nodeArrayList2 the symbol before it.
        // Swapping these two calls would cast the wrong symbol to TTkRealLiteral.
        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        ArrayList nodeArrayList2 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral node1 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken realPp_1 =
                new com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken(node1);
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setLineEnd(
                node1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral(realPp_1, null, null, null, null, null);
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setPos(
                realPp_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setLine(
                realPp_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setPosEnd(
                realPp_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setLineEnd(
                realPp_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant expression_2 =
                new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLineEnd(
                expression_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(expression_2);
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPos(
                expression_2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLine(
                expression_2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPosEnd(
                expression_2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLineEnd(
                expression_2.getLineEnd());

        // The start is taken from the leading symbol, overwriting the start copied up from the
        // literal. If it is not a LinkedList it must be a TextNode, or the cast throws.
        if (!(nodeArrayList2.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList2.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList2.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * A fixed qualified token goes straight into AFixedNumericLiteral, with no extra token layer.
     * Its four other children are null.
     */
    ArrayList fixedLiteralExpression()
    {
        ArrayList node_0 = new ArrayList();

        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral node1 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral(node1, null, null, null, null);
        ((com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral) expression_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral) expression_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral) expression_1).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral) expression_1).setLineEnd(
                node1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant expression_2 =
                new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLineEnd(
                expression_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(expression_2);
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPos(
                expression_2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLine(
                expression_2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPosEnd(
                expression_2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLineEnd(
                expression_2.getLineEnd());

        // Same token as the chain started from; only a LinkedList element skips the overwrite.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList1.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList1.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * The time literal is an already-built node, not a raw token. It is wrapped in ATimeConstant
     * with no ANumericConstant layer.
     */
    ArrayList timeLiteralExpression()
    {
        ArrayList node_0 = new ArrayList();

        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral node1 =
                (com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ATimeConstant expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.ATimeConstant(node1);
        ((com.dravera.pas.hal.iec1131parsers.node.ATimeConstant) expression_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ATimeConstant) expression_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ATimeConstant) expression_1).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ATimeConstant) expression_1).setLineEnd(
                node1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLineEnd(
                expression_1.getLineEnd());

        // Same node as the chain started from; only a LinkedList element skips the overwrite.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList1.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList1.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    ArrayList enumeratedValueExpression()
    {
        ArrayList node_0 = new ArrayList();

        // First call gives the identifier (rightmost), second the symbol between, third the type
        // reference (leftmost).
        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        // The middle symbol is not used. The call only removes it so that nodeArrayList3 receives
        // the type reference.
        topNodes();
        ArrayList nodeArrayList3 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.PTypeReference node1 =
                (com.dravera.pas.hal.iec1131parsers.node.PTypeReference) nodeArrayList3.get(0);
        com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier node2 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier) nodeArrayList1.get(0);
        // The span runs from the start of the type reference to the end of the identifier,
        // covering the symbol between them.
        com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef(node1, node2);
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef) expression_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef) expression_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef) expression_1).setPosEnd(
                node2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef) expression_1).setLineEnd(
                node2.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression) exp_0).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression) exp_0).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression) exp_0).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression) exp_0).setLineEnd(
                expression_1.getLineEnd());

        // The start comes from the leftmost symbol and the end from the rightmost. In this rule
        // those are the same nodes the span was built from, so the values match.
        if (!(nodeArrayList3.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList3.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * A bare identifier becomes AVariableExpression → AVariableReference. The reference's two
     * other children are null.
     */
    ArrayList variableNameExpression()
    {
        ArrayList node_0 = new ArrayList();

        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier node1 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.AVariableReference expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.AVariableReference(node1, null, null);
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableReference) expression_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableReference) expression_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableReference) expression_1).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableReference) expression_1).setLineEnd(
                node1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AVariableExpression(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setLineEnd(
                expression_1.getLineEnd());

        // Same token as the chain started from; only a LinkedList element skips the overwrite.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList1.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList1.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * An already-built variable reference is wrapped directly, with no new reference node.
     */
    ArrayList variableExpression()
    {
        ArrayList node_0 = new ArrayList();

        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.PVariableReference node1 =
                (com.dravera.pas.hal.iec1131parsers.node.PVariableReference) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AVariableExpression(node1);
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setLineEnd(
                node1.getLineEnd());

        // Same node the span was copied from; only a LinkedList element skips the overwrite.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList1.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList1.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    ArrayList withSourcePositions()
    {
        ArrayList node_0 = new ArrayList();

        // Three symbols, rightmost first. The middle one is an expression already built; the outer
        // two only supply positions.
        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        ArrayList nodeArrayList0 = topNodes();
        ArrayList nodeArrayList2 = (ArrayList) topNodes();
        // The expression is updated in place rather than wrapped, so the returned node is the same
        // object that was on the stack. Example: outer symbols starting at 4 and ending at 12
        // around an inner expression spanning 5 to 11 leave it spanning 4 to 12.
        com.dravera.pas.hal.iec1131parsers.node.PExpression node1 =
                (com.dravera.pas.hal.iec1131parsers.node.PExpression) nodeArrayList0.get(0);

        // Start moves to the leftmost symbol and end to the rightmost. A LinkedList there has no
        // position of its own, so the inner expression keeps that side of its span.
        if (!(nodeArrayList2.get(0) instanceof LinkedList))
        {
            node1.setPos(((TextNode) nodeArrayList2.get(0)).getPos());
            node1.setLine(((TextNode) nodeArrayList2.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            node1.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(node1);

        return (ArrayList) node_0;
    }

    ArrayList functionCallExpression()
    {
        ArrayList node_0 = new ArrayList();

        // Four symbols, rightmost first: nodeArrayList1 is the closing symbol and nodeArrayList2
        // the argument list. The third is dropped, and nodeArrayList4 is the leftmost, the
        // function identifier. The call order must match the rule, because each list is read by
        // position.
        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        ArrayList nodeArrayList2 = (ArrayList) topNodes();
        // Popped only to keep the count right; without it nodeArrayList4 would read the dropped
        // symbol instead of the identifier.
        topNodes();
        ArrayList nodeArrayList4 = (ArrayList) topNodes();
        LinkedList declarations_2 = null;
        com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier node2 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier) nodeArrayList4.get(0);
        // The function name node takes the identifier's span. The call expression starts there,
        // and its end is decided below.
        com.dravera.pas.hal.iec1131parsers.node.AFunctionRef expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.AFunctionRef(node2);
        ((com.dravera.pas.hal.iec1131parsers.node.AFunctionRef) expression_1).setPos(
                node2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AFunctionRef) expression_1).setLine(
                node2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AFunctionRef) expression_1).setPosEnd(
                node2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AFunctionRef) expression_1).setLineEnd(
                node2.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 = null;
        LinkedList nodes_1 = null;
        // The argument slot holds a LinkedList, not a single node. It may be null, and then
        // AFunctionExpression is built with a null argument list.
        nodes_1 = (LinkedList) nodeArrayList2.get(0);

        if (nodes_1 != null)
        {
            // declarations_2 is always null at this point, so the list from the stack is handed to
            // the node as is. This method makes no copy of it.
            if (declarations_2 == null)
            {
                declarations_2 = nodes_1;
            }
            else
            {
                declarations_2.addAll(nodes_1);
            }
        }

        exp_0 = new com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression(expression_1, declarations_2);
        ((com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression) exp_0).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression) exp_0).setLine(
                expression_1.getLine());

        // The end is taken from the last argument only when the list has at least one element.
        // With a null or empty list the end stays as the constructor left it until the closing
        // symbol is applied below. Every argument must be a TextNode or this cast throws
        // ClassCastException.
        if (!(declarations_2 == null) && !(declarations_2.size() < 1))
        {
            ((com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression) exp_0).setPosEnd(
                    ((TextNode) declarations_2.get(declarations_2.size() - 1)).getPosEnd());
            ((com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression) exp_0).setLineEnd(
                    ((TextNode) declarations_2.get(declarations_2.size() - 1)).getLineEnd());
        }

        if (!(nodeArrayList4.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
        }

        // The rightmost symbol overrides the end taken from the last argument, so a token after
        // the arguments is inside the span. Example: identifier at pos 3, last argument ending at
        // 9, closing symbol ending at 10 gives a span of 3 to 10.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * A boolean literal preceded by one symbol becomes AUnaryNegateExpression →
     * AConstantExpression → ABooleanConstant. The literal gives the content and end, and the
     * leading symbol gives the start.
     */
    ArrayList negatedBooleanExpression()
    {
        ArrayList node_0 = new ArrayList();

        // nodeArrayList1 is the boolean literal (rightmost) and nodeArrayList2 the symbol before
        // it.
        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        ArrayList nodeArrayList2 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral node2 =
                (com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant expression_2 =
                new com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant(node2);
        ((com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant) expression_2).setPos(
                node2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant) expression_2).setLine(
                node2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant) expression_2).setPosEnd(
                node2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant) expression_2).setLineEnd(
                node2.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(expression_2);
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) expression_1).setPos(
                expression_2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) expression_1).setLine(
                expression_2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) expression_1).setPosEnd(
                expression_2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) expression_1).setLineEnd(
                expression_2.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression) exp_0).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression) exp_0).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression) exp_0).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression) exp_0).setLineEnd(
                expression_1.getLineEnd());

        // The leading symbol replaces the start copied from the literal, so the span covers the
        // operator too. Example: operator at pos 7, literal spanning 8 to 12 gives a span of 7 to
        // 12.
        if (!(nodeArrayList2.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList2.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList2.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }


}
