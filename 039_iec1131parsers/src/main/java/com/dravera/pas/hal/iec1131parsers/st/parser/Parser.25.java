package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduce actions that rebuild a unary-negation expression from entries already popped off the
 * parse stack. Each currentStates() call yields one stack entry as a list, and its element 0 is
 * the node or token for that grammar symbol. The first call returns the rightmost symbol, which is
 * why pop1 always holds the operand and the highest-numbered pop holds the leading symbol.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Parser {
    // Builds NEG(constant) for a qualified real literal: token, then AQualRealPpToken, then
    // ARealNumericLiteral, then ANumericConstant, then AConstantExpression, wrapped in
    // AUnaryNegateExpression. Needs exactly two stack entries: the operand token on top and the
    // leading symbol below it.
    ArrayList negateQualifiedRealLiteral()
    {
        ArrayList pop1;
        ArrayList pop2;
        TTkRealQualifiedLiteral pop1_0;
        AQualRealPpToken pop1_0_0;
        ARealNumericLiteral pop1_0_0_0;
        ANumericConstant pop1_0_0_0_0;
        AConstantExpression pop1_0_0_0_0_0;

        // The pop order matters. Swapping these two calls would cast the leading symbol to
        // TTkRealQualifiedLiteral and throw ClassCastException.
        pop1 = currentStates();
        pop2 = currentStates();
        pop1_0 = (TTkRealQualifiedLiteral) pop1.get(0);
        pop1_0_0 = new AQualRealPpToken(pop1_0);
        pop1_0_0.setPos(pop1_0.getPos());
        pop1_0_0.setLine(pop1_0.getLine());
        pop1_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0.setLineEnd(pop1_0.getLineEnd());
        // Only the token slot is filled and the other five children stay null. The literal carries
        // no sign of its own; the negation is expressed by the wrapping node.
        pop1_0_0_0 = new ARealNumericLiteral(pop1_0_0, null, null, null, null, null);
        pop1_0_0_0.setPos(pop1_0_0.getPos());
        pop1_0_0_0.setLine(pop1_0_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0_0.getLineEnd());
        pop1_0_0_0_0 = new ANumericConstant(pop1_0_0_0);
        pop1_0_0_0_0.setPos(pop1_0_0_0.getPos());
        pop1_0_0_0_0.setLine(pop1_0_0_0.getLine());
        pop1_0_0_0_0.setPosEnd(pop1_0_0_0.getPosEnd());
        pop1_0_0_0_0.setLineEnd(pop1_0_0_0.getLineEnd());
        pop1_0_0_0_0_0 = new AConstantExpression(pop1_0_0_0_0);
        pop1_0_0_0_0_0.setPos(pop1_0_0_0_0.getPos());
        pop1_0_0_0_0_0.setLine(pop1_0_0_0_0.getLine());
        pop1_0_0_0_0_0.setPosEnd(pop1_0_0_0_0.getPosEnd());
        pop1_0_0_0_0_0.setLineEnd(pop1_0_0_0_0.getLineEnd());

        // Each wrapper first inherits the span of its child. The checks below then widen it, so a
        // position is still set even when neither check applies.
        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0_0_0.getLineEnd());
        // Widen the span to start at the leading token and end at the operand token
        if (!(pop2.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop2.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop2.get(0)).getLine());
        }
        // The end always comes from the operand token. If the operand covers source positions 4 to
        // 7 and the leading symbol starts at 3, the expression spans 3 to 7.
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        // Reduce actions return a list of new stack items. Here it always holds exactly one node.
        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // Same shape as negateQualifiedRealLiteral, but the operand is an unqualified TTkRealLiteral
    // wrapped in ANoqualRealPpToken. It consumes two stack entries.
    ArrayList negateRealLiteral()
    {
        ArrayList pop1;
        ArrayList pop2;
        TTkRealLiteral pop1_0;
        ANoqualRealPpToken pop1_0_0;
        ARealNumericLiteral pop1_0_0_0;
        ANumericConstant pop1_0_0_0_0;
        AConstantExpression pop1_0_0_0_0_0;

        pop1 = currentStates();
        pop2 = currentStates();
        pop1_0 = (TTkRealLiteral) pop1.get(0);
        pop1_0_0 = new ANoqualRealPpToken(pop1_0);
        pop1_0_0.setPos(pop1_0.getPos());
        pop1_0_0.setLine(pop1_0.getLine());
        pop1_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0.setLineEnd(pop1_0.getLineEnd());
        pop1_0_0_0 = new ARealNumericLiteral(pop1_0_0, null, null, null, null, null);
        pop1_0_0_0.setPos(pop1_0_0.getPos());
        pop1_0_0_0.setLine(pop1_0_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0_0.getLineEnd());
        pop1_0_0_0_0 = new ANumericConstant(pop1_0_0_0);
        pop1_0_0_0_0.setPos(pop1_0_0_0.getPos());
        pop1_0_0_0_0.setLine(pop1_0_0_0.getLine());
        pop1_0_0_0_0.setPosEnd(pop1_0_0_0.getPosEnd());
        pop1_0_0_0_0.setLineEnd(pop1_0_0_0.getLineEnd());
        pop1_0_0_0_0_0 = new AConstantExpression(pop1_0_0_0_0);
        pop1_0_0_0_0_0.setPos(pop1_0_0_0_0.getPos());
        pop1_0_0_0_0_0.setLine(pop1_0_0_0_0.getLine());
        pop1_0_0_0_0_0.setPosEnd(pop1_0_0_0_0.getPosEnd());
        pop1_0_0_0_0_0.setLineEnd(pop1_0_0_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0_0_0.getLineEnd());
        if (!(pop2.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop2.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop2.get(0)).getLine());
        }
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // This variant has three symbols between the leading one and the operand. The middle entry is
    // popped only to discard it, so the start position comes from the third pop.
    ArrayList negateRealLiteralAltPosition()
    {
        ArrayList pop1;
        ArrayList pop3;
        TTkRealLiteral pop1_0;
        ANoqualRealPpToken pop1_0_0;
        ARealNumericLiteral pop1_0_0_0;
        ANumericConstant pop1_0_0_0_0;
        AConstantExpression pop1_0_0_0_0_0;

        pop1 = currentStates();
        // This pop must stay even though its result is unused. Removing it would leave an extra
        // entry on the stack and make pop3 read the wrong symbol.
        currentStates();
        pop3 = currentStates();
        pop1_0 = (TTkRealLiteral) pop1.get(0);
        pop1_0_0 = new ANoqualRealPpToken(pop1_0);
        pop1_0_0.setPos(pop1_0.getPos());
        pop1_0_0.setLine(pop1_0.getLine());
        pop1_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0.setLineEnd(pop1_0.getLineEnd());
        pop1_0_0_0 = new ARealNumericLiteral(pop1_0_0, null, null, null, null, null);
        pop1_0_0_0.setPos(pop1_0_0.getPos());
        pop1_0_0_0.setLine(pop1_0_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0_0.getLineEnd());
        pop1_0_0_0_0 = new ANumericConstant(pop1_0_0_0);
        pop1_0_0_0_0.setPos(pop1_0_0_0.getPos());
        pop1_0_0_0_0.setLine(pop1_0_0_0.getLine());
        pop1_0_0_0_0.setPosEnd(pop1_0_0_0.getPosEnd());
        pop1_0_0_0_0.setLineEnd(pop1_0_0_0.getLineEnd());
        pop1_0_0_0_0_0 = new AConstantExpression(pop1_0_0_0_0);
        pop1_0_0_0_0_0.setPos(pop1_0_0_0_0.getPos());
        pop1_0_0_0_0_0.setLine(pop1_0_0_0_0.getLine());
        pop1_0_0_0_0_0.setPosEnd(pop1_0_0_0_0.getPosEnd());
        pop1_0_0_0_0_0.setLineEnd(pop1_0_0_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0_0_0.getLineEnd());
        if (!(pop3.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop3.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop3.get(0)).getLine());
        }
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // Consumes three entries: the operand, a minus token directly before it, and the leading
    // symbol. The minus becomes the sign child of the literal, so the result is the negation of a
    // negative literal.
    ArrayList negateSignedRealLiteral()
    {
        ArrayList pop1;
        ArrayList pop2;
        ArrayList pop3;
        TTkRealLiteral pop1_0;
        ANoqualRealPpToken pop1_0_0;
        ARealNumericLiteral pop1_0_0_0;
        ANumericConstant pop1_0_0_0_0;
        AConstantExpression pop1_0_0_0_0_0;

        pop1 = currentStates();
        pop2 = currentStates();
        pop3 = currentStates();
        pop1_0 = (TTkRealLiteral) pop1.get(0);
        pop1_0_0 = new ANoqualRealPpToken(pop1_0);
        pop1_0_0.setPos(pop1_0.getPos());
        pop1_0_0.setLine(pop1_0.getLine());
        pop1_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0.setLineEnd(pop1_0.getLineEnd());
        // Throws ClassCastException unless the second entry is a TTkMinus. This action must only
        // be reached when that token precedes the literal.
        TTkMinus pop2_0 = (TTkMinus) pop2.get(0);
        // The minus goes into the third constructor slot, and the remaining optional children stay
        // null.
        pop1_0_0_0 = new ARealNumericLiteral(pop1_0_0, null, pop2_0, null, null, null);
        pop1_0_0_0.setPos(pop1_0_0.getPos());
        pop1_0_0_0.setLine(pop1_0_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0_0.getLineEnd());
        pop1_0_0_0_0 = new ANumericConstant(pop1_0_0_0);
        pop1_0_0_0_0.setPos(pop1_0_0_0.getPos());
        pop1_0_0_0_0.setLine(pop1_0_0_0.getLine());
        pop1_0_0_0_0.setPosEnd(pop1_0_0_0.getPosEnd());
        pop1_0_0_0_0.setLineEnd(pop1_0_0_0.getLineEnd());
        pop1_0_0_0_0_0 = new AConstantExpression(pop1_0_0_0_0);
        pop1_0_0_0_0_0.setPos(pop1_0_0_0_0.getPos());
        pop1_0_0_0_0_0.setLine(pop1_0_0_0_0.getLine());
        pop1_0_0_0_0_0.setPosEnd(pop1_0_0_0_0.getPosEnd());
        pop1_0_0_0_0_0.setLineEnd(pop1_0_0_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0_0_0.getLineEnd());
        // The start comes from the outermost entry and not from the minus, so the span covers the
        // whole construct.
        if (!(pop3.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop3.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop3.get(0)).getLine());
        }
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // Fixed-qualified literals skip the pp-token layer. The token goes straight into
    // AFixedNumericLiteral, so the chain is one level shorter than in the real-literal actions.
    ArrayList negateFixedLiteral()
    {
        ArrayList pop1;
        ArrayList pop2;
        TTkFixedQualifiedLiteral pop1_0;
        AFixedNumericLiteral pop1_0_0_0;
        ANumericConstant pop1_0_0_0_0;
        AConstantExpression pop1_0_0_0_0_0;

        pop1 = currentStates();
        pop2 = currentStates();
        pop1_0 = (TTkFixedQualifiedLiteral) pop1.get(0);
        // The first slot is the token. The other four children are null because the literal is
        // unsigned.
        pop1_0_0_0 = new AFixedNumericLiteral(pop1_0, null, null, null, null);
        pop1_0_0_0.setPos(pop1_0.getPos());
        pop1_0_0_0.setLine(pop1_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0.getLineEnd());
        pop1_0_0_0_0 = new ANumericConstant(pop1_0_0_0);
        pop1_0_0_0_0.setPos(pop1_0_0_0.getPos());
        pop1_0_0_0_0.setLine(pop1_0_0_0.getLine());
        pop1_0_0_0_0.setPosEnd(pop1_0_0_0.getPosEnd());
        pop1_0_0_0_0.setLineEnd(pop1_0_0_0.getLineEnd());
        pop1_0_0_0_0_0 = new AConstantExpression(pop1_0_0_0_0);
        pop1_0_0_0_0_0.setPos(pop1_0_0_0_0.getPos());
        pop1_0_0_0_0_0.setLine(pop1_0_0_0_0.getLine());
        pop1_0_0_0_0_0.setPosEnd(pop1_0_0_0_0.getPosEnd());
        pop1_0_0_0_0_0.setLineEnd(pop1_0_0_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0_0_0.getLineEnd());
        if (!(pop2.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop2.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop2.get(0)).getLine());
        }
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // Fixed-literal counterpart of negateSignedRealLiteral: operand, a minus token, then the
    // leading symbol, three entries in total.
    ArrayList negateSignedFixedLiteral()
    {
        ArrayList pop1;
        ArrayList pop2;
        ArrayList pop3;
        TTkFixedQualifiedLiteral pop1_0;
        AFixedNumericLiteral pop1_0_0_0;
        ANumericConstant pop1_0_0_0_0;
        AConstantExpression pop1_0_0_0_0_0;

        pop1 = currentStates();
        pop2 = currentStates();
        pop3 = currentStates();
        pop1_0 = (TTkFixedQualifiedLiteral) pop1.get(0);
        TTkMinus pop2_0 = (TTkMinus) pop2.get(0);
        // The minus sits in the third of the five constructor slots, matching the position used
        // for the signed real literal.
        pop1_0_0_0 = new AFixedNumericLiteral(pop1_0, null, pop2_0, null, null);
        pop1_0_0_0.setPos(pop1_0.getPos());
        pop1_0_0_0.setLine(pop1_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0.getLineEnd());
        pop1_0_0_0_0 = new ANumericConstant(pop1_0_0_0);
        pop1_0_0_0_0.setPos(pop1_0_0_0.getPos());
        pop1_0_0_0_0.setLine(pop1_0_0_0.getLine());
        pop1_0_0_0_0.setPosEnd(pop1_0_0_0.getPosEnd());
        pop1_0_0_0_0.setLineEnd(pop1_0_0_0.getLineEnd());
        pop1_0_0_0_0_0 = new AConstantExpression(pop1_0_0_0_0);
        pop1_0_0_0_0_0.setPos(pop1_0_0_0_0.getPos());
        pop1_0_0_0_0_0.setLine(pop1_0_0_0_0.getLine());
        pop1_0_0_0_0_0.setPosEnd(pop1_0_0_0_0.getPosEnd());
        pop1_0_0_0_0_0.setLineEnd(pop1_0_0_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0_0_0.getLineEnd());
        if (!(pop3.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop3.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop3.get(0)).getLine());
        }
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // The operand is already a PTimeLiteral node built by an earlier reduction, not a raw token.
    // Only the constant and expression layers are added here.
    ArrayList negateTimeLiteral()
    {
        ArrayList pop1;
        ArrayList pop2;
        PTimeLiteral pop1_0;
        ATimeConstant pop1_0_0;
        AConstantExpression pop1_0_0_0;

        pop1 = currentStates();
        pop2 = currentStates();
        pop1_0 = (PTimeLiteral) pop1.get(0);
        pop1_0_0 = new ATimeConstant(pop1_0);
        pop1_0_0.setPos(pop1_0.getPos());
        pop1_0_0.setLine(pop1_0.getLine());
        pop1_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0.setLineEnd(pop1_0.getLineEnd());
        pop1_0_0_0 = new AConstantExpression(pop1_0_0);
        pop1_0_0_0.setPos(pop1_0_0.getPos());
        pop1_0_0_0.setLine(pop1_0_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0.getLineEnd());
        if (!(pop2.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop2.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop2.get(0)).getLine());
        }
        if (!(pop1.get(0) instanceof LinkedList))
        {
            // The end comes from the time-literal node's own end position. That is the same value
            // it got from its child, unless that node was built with a different span.
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // Consumes four entries: identifier (pop1), an unused separator, the type reference (pop3),
    // and the leading symbol (pop4). The enumerated reference spans from the type's start to the
    // identifier's end.
    ArrayList negateEnumeratedValueRef()
    {
        ArrayList pop1;
        ArrayList pop3;
        ArrayList pop4;
        PTypeReference pop3_0;
        TTkIdentifier pop1_0;
        AEnumeratedValueRef pop3_0_0;
        AEnumeratedValueRefExpression pop3_0_0_0;

        pop1 = currentStates();
        // Popped only to drop the symbol between the type reference and the identifier. It must
        // remain so that pop3 and pop4 line up.
        currentStates();
        pop3 = currentStates();
        pop4 = currentStates();

        // The type reference is read before the identifier, but only the pop order fixes which
        // entry is which. The cast order has no effect on that.
        pop3_0 = (PTypeReference) pop3.get(0);
        pop1_0 = (TTkIdentifier) pop1.get(0);
        pop3_0_0 = new AEnumeratedValueRef(pop3_0, pop1_0);
        pop3_0_0.setPos(pop3_0.getPos());
        pop3_0_0.setLine(pop3_0.getLine());
        // The span mixes both children: start from the type, end from the identifier. For a type
        // at 10 to 14 and an identifier at 16 to 20, it covers 10 to 20.
        pop3_0_0.setPosEnd(pop1_0.getPosEnd());
        pop3_0_0.setLineEnd(pop1_0.getLineEnd());
        pop3_0_0_0 = new AEnumeratedValueRefExpression(pop3_0_0);
        pop3_0_0_0.setPos(pop3_0_0.getPos());
        pop3_0_0_0.setLine(pop3_0_0.getLine());
        pop3_0_0_0.setPosEnd(pop3_0_0.getPosEnd());
        pop3_0_0_0.setLineEnd(pop3_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop3_0_0_0);
        negotiatedItem.setPos(pop3_0_0_0.getPos());
        negotiatedItem.setLine(pop3_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop3_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop3_0_0_0.getLineEnd());
        if (!(pop4.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop4.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop4.get(0)).getLine());
        }
        // pop1 is the identifier, so this repeats the end already inherited through pop3_0_0. It
        // changes nothing unless that inheritance is altered.
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // Builds NEG(variable) from a bare identifier with no subscript or field access. Both optional
    // AVariableReference children are null.
    ArrayList negateVariableRef()
    {
        ArrayList pop1;
        ArrayList pop2;
        TTkIdentifier pop1_0;
        AVariableReference pop1_0_0;
        AVariableExpression pop1_0_0_0;

        pop1 = currentStates();
        pop2 = currentStates();
        pop1_0 = (TTkIdentifier) pop1.get(0);
        pop1_0_0 = new AVariableReference(pop1_0, null, null);
        pop1_0_0.setPos(pop1_0.getPos());
        pop1_0_0.setLine(pop1_0.getLine());
        pop1_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0.setLineEnd(pop1_0.getLineEnd());
        pop1_0_0_0 = new AVariableExpression(pop1_0_0);
        pop1_0_0_0.setPos(pop1_0_0.getPos());
        pop1_0_0_0.setLine(pop1_0_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0.getLineEnd());
        if (!(pop2.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop2.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop2.get(0)).getLine());
        }
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }
}
