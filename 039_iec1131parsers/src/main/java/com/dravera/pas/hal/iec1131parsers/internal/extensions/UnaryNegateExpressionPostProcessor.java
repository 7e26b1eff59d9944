/*
 * Runs on leaving each negation, so its operand has already been handled. For a plain number it
 * sets a new minus token as the literal's sign. It moves the start of the literal, constant and
 * constant expression to the negation's start. Then the constant expression takes the negation's
 * place.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.PNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Turns a minus written directly before an unsigned decimal, real or fixed-point literal into the
 * literal's sign: -5 becomes the literal -5 instead of the negation of 5, so that the literal's
 * value (and its range check, as for INT -32768) is the written one. Negations of anything else,
 * and of literals that already have a sign or a base (2#, 8#, 16#), stay as they are.
 */
public class UnaryNegateExpressionPostProcessor extends DepthFirstAdapter
{
    @Override
    @SuppressWarnings("nls")
    public void outAUnaryNegateExpression(AUnaryNegateExpression node)
    {
        if (!(node.getExpression() instanceof AConstantExpression))
        {
            return;
        }
        AConstantExpression constantExpression = (AConstantExpression) node.getExpression();
        if (!(constantExpression.getConstant() instanceof ANumericConstant))
        {
            return;
        }
        ANumericConstant constant = (ANumericConstant) constantExpression.getConstant();
        PNumericLiteral literal = constant.getNumeric();
        // Built before the literal kind is checked and dropped when no case applies; its place is
        // the negation's line and column.
        TTkMinus minus = new TTkMinus("-", node.getLine(), node.getPos());
        // Only a literal that has neither a sign nor a qualified value is changed.
        if (literal instanceof ASignedNumericLiteral && ((ASignedNumericLiteral) literal).getSign() == null
                && ((ASignedNumericLiteral) literal).getQualifiedValue() == null)
        {
            ((ASignedNumericLiteral) literal).setSign(minus);
        }
        else if (literal instanceof ARealNumericLiteral && ((ARealNumericLiteral) literal).getSign() == null)
        {
            ((ARealNumericLiteral) literal).setSign(minus);
        }
        else if (literal instanceof AFixedNumericLiteral && ((AFixedNumericLiteral) literal).getSign() == null)
        {
            ((AFixedNumericLiteral) literal).setSign(minus);
        }
        else
        {
            // Example: in - -5 the inner negation becomes the literal -5 first; the outer one then
            // finds a literal with a sign and stays a negation.
            return;
        }
        // The literal, its constant and the constant expression now start at the minus.
        startAt((TextNode) literal, node);
        startAt(constant, node);
        startAt(constantExpression, node);
        // The negation node and its minus leave the tree; the constant expression now sits in
        // their place in the parent.
        node.replaceBy(constantExpression);
    }

    /**
     * Sets only line and column; end line and end column stay as they were, so the span still ends
     * where the literal ends.
     */
    private static void startAt(TextNode target, TextNode start)
    {
        target.setLine(start.getLine());
        target.setPos(start.getPos());
    }
}
