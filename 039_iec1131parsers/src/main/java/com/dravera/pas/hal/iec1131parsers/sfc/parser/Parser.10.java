package com.dravera.pas.hal.iec1131parsers.sfc.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Parser {

    // Each reduce method pops the values of the rule's right-hand side from the end backwards, so
    // the right operand comes off first, then the operator token, then the left operand. Changing
    // the order of these calls swaps the operands, which matters for minus, div, mod and power.
    ArrayList reduceMinusExpression() {
        ArrayList result = new ArrayList();
        ArrayList expression2 = currentValues();
        // This pops the operator token's values and drops them. The node type alone records the
        // operation, but the pop must stay, or the left operand would be read from the wrong slot.
        currentValues();
        ArrayList expression1 = currentValues();
        PExpression temp2_2;
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression1.get(0);
            temp2_2 = (PExpression) expression2.get(0);
            // The new node spans from the left operand's start to the right operand's end. For `a
            // - b` written on one line at positions 4 to 9, the node gets pos 4 and posEnd 9.
            temp2_0 = new AMinusExpression(temp2_1, temp2_2);
            ((AMinusExpression) temp2_0).setPos(temp2_1.getPos());
            ((AMinusExpression) temp2_0).setLine(temp2_1.getLine());
            ((AMinusExpression) temp2_0).setPosEnd(temp2_2.getPosEnd());
            ((AMinusExpression) temp2_0).setLineEnd(temp2_2.getLineEnd());
        }
        // If the popped value is a LinkedList rather than a single node, the span set from the
        // operands above is left as it is. Otherwise the span is set again from the same TextNode,
        // which gives the same values for a plain operand.
        if (!(expression1.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression1.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression1.get(0)).getLine());
        }
        if (!(expression2.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression2.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression2.get(0)).getLineEnd());
        }
        // The result list always holds exactly one node, the new expression, which stands for the
        // whole reduced rule.
        result.add(temp2_0);
        return result;
    }

    // Builds an APlusExpression from `left + right`. It uses the same pop order and span rules as
    // reduceMinusExpression.
    ArrayList reducePlusExpression() {
        ArrayList result = new ArrayList();
        // The right operand is popped first, because the stack holds it last.
        ArrayList expression2 = currentValues();
        currentValues();
        ArrayList expression1 = currentValues();
        PExpression temp2_2;
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression1.get(0);
            temp2_2 = (PExpression) expression2.get(0);
            temp2_0 = new APlusExpression(temp2_1, temp2_2);
            ((APlusExpression) temp2_0).setPos(temp2_1.getPos());
            ((APlusExpression) temp2_0).setLine(temp2_1.getLine());
            ((APlusExpression) temp2_0).setPosEnd(temp2_2.getPosEnd());
            ((APlusExpression) temp2_0).setLineEnd(temp2_2.getLineEnd());
        }
        if (!(expression1.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression1.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression1.get(0)).getLine());
        }
        if (!(expression2.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression2.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression2.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Passes a single expression up to an enclosing rule without wrapping it. The node is returned
    // as the same object, so any change to its span is also seen by every other holder of that
    // node.
    ArrayList passThroughExpression() {
        ArrayList result = new ArrayList();
        ArrayList expression = currentValues();
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression.get(0);
            temp2_0 = temp2_1;
        }
        // Both checks test the same value. The node's start and end are set again from its own
        // fields, so a plain node keeps its span.
        if (!(expression.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression.get(0)).getLine());
        }
        if (!(expression.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Builds an ADivExpression from `left / right`. The operand order decides which side is the
    // divisor, so the pop order below must not change.
    ArrayList reduceDivExpression() {
        ArrayList result = new ArrayList();
        ArrayList expression2 = currentValues();
        currentValues();
        ArrayList expression1 = currentValues();
        PExpression temp2_2;
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression1.get(0);
            temp2_2 = (PExpression) expression2.get(0);
            temp2_0 = new ADivExpression(temp2_1, temp2_2);
            ((ADivExpression) temp2_0).setPos(temp2_1.getPos());
            ((ADivExpression) temp2_0).setLine(temp2_1.getLine());
            ((ADivExpression) temp2_0).setPosEnd(temp2_2.getPosEnd());
            ((ADivExpression) temp2_0).setLineEnd(temp2_2.getLineEnd());
        }
        if (!(expression1.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression1.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression1.get(0)).getLine());
        }
        if (!(expression2.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression2.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression2.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Builds an AModExpression from `left MOD right`. The left operand is the dividend and the
    // right operand the modulus.
    ArrayList reduceModExpression() {
        ArrayList result = new ArrayList();
        ArrayList expression2 = currentValues();
        currentValues();
        ArrayList expression1 = currentValues();
        PExpression temp2_2;
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression1.get(0);
            temp2_2 = (PExpression) expression2.get(0);
            temp2_0 = new AModExpression(temp2_1, temp2_2);
            ((AModExpression) temp2_0).setPos(temp2_1.getPos());
            ((AModExpression) temp2_0).setLine(temp2_1.getLine());
            ((AModExpression) temp2_0).setPosEnd(temp2_2.getPosEnd());
            ((AModExpression) temp2_0).setLineEnd(temp2_2.getLineEnd());
        }
        if (!(expression1.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression1.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression1.get(0)).getLine());
        }
        if (!(expression2.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression2.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression2.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Builds an AMulExpression from `left * right`, with the span running from the left start to
    // the right end.
    ArrayList reduceMulExpression() {
        ArrayList result = new ArrayList();
        ArrayList expression2 = currentValues();
        currentValues();
        ArrayList expression1 = currentValues();
        PExpression temp2_2;
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression1.get(0);
            temp2_2 = (PExpression) expression2.get(0);
            temp2_0 = new AMulExpression(temp2_1, temp2_2);
            ((AMulExpression) temp2_0).setPos(temp2_1.getPos());
            ((AMulExpression) temp2_0).setLine(temp2_1.getLine());
            ((AMulExpression) temp2_0).setPosEnd(temp2_2.getPosEnd());
            ((AMulExpression) temp2_0).setLineEnd(temp2_2.getLineEnd());
        }
        if (!(expression1.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression1.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression1.get(0)).getLine());
        }
        if (!(expression2.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression2.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression2.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Returns the inner expression itself and does not add a wrapper node for the parentheses.
    // Only one value is popped here.
    ArrayList reduceParenthesizedExpression() {
        ArrayList result = new ArrayList();
        ArrayList expression = currentValues();
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression.get(0);
            temp2_0 = temp2_1;
        }
        // The span stays that of the inner expression. It does not take in any bracket positions,
        // because no bracket token values are read in this method.
        if (!(expression.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression.get(0)).getLine());
        }
        if (!(expression.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Builds an APowerExpression from `left ** right`. The first operand popped is the exponent,
    // so the order decides base against exponent.
    ArrayList reducePowerExpression() {
        ArrayList result = new ArrayList();
        ArrayList expression2 = currentValues();
        currentValues();
        ArrayList expression1 = currentValues();
        PExpression temp2_2;
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression1.get(0);
            temp2_2 = (PExpression) expression2.get(0);
            temp2_0 = new APowerExpression(temp2_1, temp2_2);
            ((APowerExpression) temp2_0).setPos(temp2_1.getPos());
            ((APowerExpression) temp2_0).setLine(temp2_1.getLine());
            ((APowerExpression) temp2_0).setPosEnd(temp2_2.getPosEnd());
            ((APowerExpression) temp2_0).setLineEnd(temp2_2.getLineEnd());
        }
        if (!(expression1.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression1.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression1.get(0)).getLine());
        }
        if (!(expression2.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression2.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression2.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Wraps a boolean literal in ABooleanConstant and then in AConstantExpression. Every layer
    // copies the literal's span, so all three report the same positions.
    ArrayList reduceBooleanConstant() {
        ArrayList result = new ArrayList();
        ArrayList booleanLiteral = currentValues();
        PExpression temp4_1;
        ABooleanConstant temp3_1;
        PExpression temp2_0;
        {
            // The value is cast to PBoolLiteral. A value of any other type, such as a LinkedList,
            // throws ClassCastException here, before the LinkedList check further down is reached.
            temp3_1 = new ABooleanConstant((PBoolLiteral) booleanLiteral.get(0));
            ((ABooleanConstant) temp3_1).setPos(((PBoolLiteral) booleanLiteral.get(0)).getPos());
            ((ABooleanConstant) temp3_1).setLine(((PBoolLiteral) booleanLiteral.get(0)).getLine());
            ((ABooleanConstant) temp3_1).setPosEnd(((PBoolLiteral) booleanLiteral.get(0)).getPosEnd());
            ((ABooleanConstant) temp3_1).setLineEnd(((PBoolLiteral) booleanLiteral.get(0)).getLineEnd());
            temp4_1 = new AConstantExpression(temp3_1);
            ((AConstantExpression) temp4_1).setPos(temp3_1.getPos());
            ((AConstantExpression) temp4_1).setLine(temp3_1.getLine());
            ((AConstantExpression) temp4_1).setPosEnd(temp3_1.getPosEnd());
            ((AConstantExpression) temp4_1).setLineEnd(temp3_1.getLineEnd());
            temp2_0 = temp4_1;
        }
        if (!(booleanLiteral.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) booleanLiteral.get(0)).getPos());
            temp2_0.setLine(((TextNode) booleanLiteral.get(0)).getLine());
        }
        if (!(booleanLiteral.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) booleanLiteral.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) booleanLiteral.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Wraps a single-byte character string token in AStringConstant and then in
    // AConstantExpression, and copies the token's span onto both.
    ArrayList reduceStringConstant() {
        ArrayList result = new ArrayList();
        ArrayList characterString = currentValues();
        PExpression temp4_1;
        AStringConstant temp3_1;
        PExpression temp2_0;
        {
            // The cast needs a TTkSingleByteCharacter token, so this reduction accepts only that
            // string form.
            temp3_1 = new AStringConstant((TTkSingleByteCharacter) characterString.get(0));
            ((AStringConstant) temp3_1).setPos(((TTkSingleByteCharacter) characterString.get(0)).getPos());
            ((AStringConstant) temp3_1).setLine(((TTkSingleByteCharacter) characterString.get(0)).getLine());
            ((AStringConstant) temp3_1).setPosEnd(((TTkSingleByteCharacter) characterString.get(0)).getPosEnd());
            ((AStringConstant) temp3_1).setLineEnd(((TTkSingleByteCharacter) characterString.get(0)).getLineEnd());
            temp4_1 = new AConstantExpression(temp3_1);
            ((AConstantExpression) temp4_1).setPos(temp3_1.getPos());
            ((AConstantExpression) temp4_1).setLine(temp3_1.getLine());
            ((AConstantExpression) temp4_1).setPosEnd(temp3_1.getPosEnd());
            ((AConstantExpression) temp4_1).setLineEnd(temp3_1.getLineEnd());
            temp2_0 = temp4_1;
        }
        if (!(characterString.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) characterString.get(0)).getPos());
            temp2_0.setLine(((TextNode) characterString.get(0)).getLine());
        }
        if (!(characterString.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) characterString.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) characterString.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // This is the integer form with a leading sign. The integer token is popped first because it
    // comes last in the rule.
    ArrayList reduceSignedIntegerConstant() {
        ArrayList result = new ArrayList();
        ArrayList tTkInteger = currentValues();
        // The sign's value is read only for its position. It is not passed into
        // ASignedNumericLiteral, whose first three constructor slots are null here.
        ArrayList signedLiteral = currentValues();
        PExpression temp6_1;
        ANumericConstant temp5_1;
        ASignedNumericLiteral temp4_1;
        PExpression temp2_0;
        {
            // The TTkInteger goes in the fourth constructor slot, which is the same slot used by
            // reduceIntegerConstant.
            temp4_1 = new ASignedNumericLiteral(null, null, null, (TTkInteger) tTkInteger.get(0));
            ((ASignedNumericLiteral) temp4_1).setPos(((TTkInteger) tTkInteger.get(0)).getPos());
            ((ASignedNumericLiteral) temp4_1).setLine(((TTkInteger) tTkInteger.get(0)).getLine());
            ((ASignedNumericLiteral) temp4_1).setPosEnd(((TTkInteger) tTkInteger.get(0)).getPosEnd());
            ((ASignedNumericLiteral) temp4_1).setLineEnd(((TTkInteger) tTkInteger.get(0)).getLineEnd());
            // ANumericConstant and AConstantExpression each copy the span of the layer inside
            // them, so any later change to the inner literal's span does not reach these outer
            // nodes.
            temp5_1 = new ANumericConstant(temp4_1);
            ((ANumericConstant) temp5_1).setPos(temp4_1.getPos());
            ((ANumericConstant) temp5_1).setLine(temp4_1.getLine());
            ((ANumericConstant) temp5_1).setPosEnd(temp4_1.getPosEnd());
            ((ANumericConstant) temp5_1).setLineEnd(temp4_1.getLineEnd());
            temp6_1 = new AConstantExpression(temp5_1);
            ((AConstantExpression) temp6_1).setPos(temp5_1.getPos());
            ((AConstantExpression) temp6_1).setLine(temp5_1.getLine());
            ((AConstantExpression) temp6_1).setPosEnd(temp5_1.getPosEnd());
            ((AConstantExpression) temp6_1).setLineEnd(temp5_1.getLineEnd());
            temp2_0 = temp6_1;
        }
        // The start comes from the sign and the end from the integer. For "-42" at positions 10 to
        // 12, the first three layers span 11 to 12, and only the outer expression is widened to 10
        // to 12.
        if (!(signedLiteral.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) signedLiteral.get(0)).getPos());
            temp2_0.setLine(((TextNode) signedLiteral.get(0)).getLine());
        }
        // Only the end is taken from the integer token, so the span runs from the sign to the last
        // digit.
        if (!(tTkInteger.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) tTkInteger.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) tTkInteger.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Handles an unsigned integer token. It uses the same three-layer wrapping as the signed form,
    // but has no separate start token, so the span is that of the integer alone.
    ArrayList reduceIntegerConstant() {
        ArrayList result = new ArrayList();
        ArrayList tTkInteger = currentValues();
        PExpression temp6_1;
        ANumericConstant temp5_1;
        ASignedNumericLiteral temp4_1;
        PExpression temp2_0;
        {
            temp4_1 = new ASignedNumericLiteral(null, null, null, (TTkInteger) tTkInteger.get(0));
            ((ASignedNumericLiteral) temp4_1).setPos(((TTkInteger) tTkInteger.get(0)).getPos());
            ((ASignedNumericLiteral) temp4_1).setLine(((TTkInteger) tTkInteger.get(0)).getLine());
            ((ASignedNumericLiteral) temp4_1).setPosEnd(((TTkInteger) tTkInteger.get(0)).getPosEnd());
            ((ASignedNumericLiteral) temp4_1).setLineEnd(((TTkInteger) tTkInteger.get(0)).getLineEnd());
            temp5_1 = new ANumericConstant(temp4_1);
            ((ANumericConstant) temp5_1).setPos(temp4_1.getPos());
            ((ANumericConstant) temp5_1).setLine(temp4_1.getLine());
            ((ANumericConstant) temp5_1).setPosEnd(temp4_1.getPosEnd());
            ((ANumericConstant) temp5_1).setLineEnd(temp4_1.getLineEnd());
            temp6_1 = new AConstantExpression(temp5_1);
            ((AConstantExpression) temp6_1).setPos(temp5_1.getPos());
            ((AConstantExpression) temp6_1).setLine(temp5_1.getLine());
            ((AConstantExpression) temp6_1).setPosEnd(temp5_1.getPosEnd());
            ((AConstantExpression) temp6_1).setLineEnd(temp5_1.getLineEnd());
            temp2_0 = temp6_1;
        }
        if (!(tTkInteger.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) tTkInteger.get(0)).getPos());
            temp2_0.setLine(((TextNode) tTkInteger.get(0)).getLine());
        }
        if (!(tTkInteger.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) tTkInteger.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) tTkInteger.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Handles a qualified signed integer given as one token. The token goes in the first
    // constructor slot, and the other three slots are left null.
    ArrayList reduceQualifiedSignedIntegerConstant() {
        ArrayList result = new ArrayList();
        ArrayList tTkQualifiedInteger = currentValues();
        PExpression temp6_1;
        ANumericConstant temp5_1;
        ASignedNumericLiteral temp4_1;
        PExpression temp2_0;
        {
            // The value popped must be a TTkQualifiedSignedInteger. Any other token type fails the
            // cast.
            temp4_1 = new ASignedNumericLiteral((TTkQualifiedSignedInteger) tTkQualifiedInteger.get(0), null, null, null);
            ((ASignedNumericLiteral) temp4_1).setPos(((TTkQualifiedSignedInteger) tTkQualifiedInteger.get(0)).getPos());
            ((ASignedNumericLiteral) temp4_1).setLine(((TTkQualifiedSignedInteger) tTkQualifiedInteger.get(0)).getLine());
            ((ASignedNumericLiteral) temp4_1)
                    .setPosEnd(((TTkQualifiedSignedInteger) tTkQualifiedInteger.get(0)).getPosEnd());
            ((ASignedNumericLiteral) temp4_1)
                    .setLineEnd(((TTkQualifiedSignedInteger) tTkQualifiedInteger.get(0)).getLineEnd());
            temp5_1 = new ANumericConstant(temp4_1);
            ((ANumericConstant) temp5_1).setPos(temp4_1.getPos());
            ((ANumericConstant) temp5_1).setLine(temp4_1.getLine());
            ((ANumericConstant) temp5_1).setPosEnd(temp4_1.getPosEnd());
            ((ANumericConstant) temp5_1).setLineEnd(temp4_1.getLineEnd());
            temp6_1 = new AConstantExpression(temp5_1);
            ((AConstantExpression) temp6_1).setPos(temp5_1.getPos());
            ((AConstantExpression) temp6_1).setLine(temp5_1.getLine());
            ((AConstantExpression) temp6_1).setPosEnd(temp5_1.getPosEnd());
            ((AConstantExpression) temp6_1).setLineEnd(temp5_1.getLineEnd());
            temp2_0 = temp6_1;
        }
        if (!(tTkQualifiedInteger.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) tTkQualifiedInteger.get(0)).getPos());
            temp2_0.setLine(((TextNode) tTkQualifiedInteger.get(0)).getLine());
        }
        if (!(tTkQualifiedInteger.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) tTkQualifiedInteger.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) tTkQualifiedInteger.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Handles a plain binary integer token. The token goes in the third constructor slot of
    // ABinaryNumericLiteral, and the first two stay null.
    ArrayList reduceBinaryIntegerConstant() {
        ArrayList result = new ArrayList();
        ArrayList binaryLiteral = currentValues();
        PExpression temp6_1;
        ANumericConstant temp5_1;
        ABinaryNumericLiteral temp4_1;
        PExpression temp2_0;
        {
            temp4_1 = new ABinaryNumericLiteral(null, null, (TTkBinaryInteger) binaryLiteral.get(0));
            ((ABinaryNumericLiteral) temp4_1).setPos(((TTkBinaryInteger) binaryLiteral.get(0)).getPos());
            ((ABinaryNumericLiteral) temp4_1).setLine(((TTkBinaryInteger) binaryLiteral.get(0)).getLine());
            ((ABinaryNumericLiteral) temp4_1).setPosEnd(((TTkBinaryInteger) binaryLiteral.get(0)).getPosEnd());
            ((ABinaryNumericLiteral) temp4_1).setLineEnd(((TTkBinaryInteger) binaryLiteral.get(0)).getLineEnd());
            temp5_1 = new ANumericConstant(temp4_1);
            ((ANumericConstant) temp5_1).setPos(temp4_1.getPos());
            ((ANumericConstant) temp5_1).setLine(temp4_1.getLine());
            ((ANumericConstant) temp5_1).setPosEnd(temp4_1.getPosEnd());
            ((ANumericConstant) temp5_1).setLineEnd(temp4_1.getLineEnd());
            temp6_1 = new AConstantExpression(temp5_1);
            ((AConstantExpression) temp6_1).setPos(temp5_1.getPos());
            ((AConstantExpression) temp6_1).setLine(temp5_1.getLine());
            ((AConstantExpression) temp6_1).setPosEnd(temp5_1.getPosEnd());
            ((AConstantExpression) temp6_1).setLineEnd(temp5_1.getLineEnd());
            temp2_0 = temp6_1;
        }
        if (!(binaryLiteral.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) binaryLiteral.get(0)).getPos());
            temp2_0.setLine(((TextNode) binaryLiteral.get(0)).getLine());
        }
        if (!(binaryLiteral.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) binaryLiteral.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) binaryLiteral.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Handles the qualified binary form. The token goes in the first constructor slot, which sets
    // it apart from the plain binary form in reduceBinaryIntegerConstant.
    ArrayList reduceQualifiedBinaryIntegerConstant() {
        ArrayList result = new ArrayList();
        ArrayList binaryLiteral = currentValues();
        PExpression temp6_1;
        ANumericConstant temp5_1;
        ABinaryNumericLiteral temp4_1;
        PExpression temp2_0;
        {
            // The cast needs a TTkQualifiedBinaryInteger. Handing a plain binary token to this
            // method throws ClassCastException.
            temp4_1 = new ABinaryNumericLiteral((TTkQualifiedBinaryInteger) binaryLiteral.get(0), null, null);
            ((ABinaryNumericLiteral) temp4_1).setPos(((TTkQualifiedBinaryInteger) binaryLiteral.get(0)).getPos());
            ((ABinaryNumericLiteral) temp4_1).setLine(((TTkQualifiedBinaryInteger) binaryLiteral.get(0)).getLine());
            ((ABinaryNumericLiteral) temp4_1)
                    .setPosEnd(((TTkQualifiedBinaryInteger) binaryLiteral.get(0)).getPosEnd());
            ((ABinaryNumericLiteral) temp4_1)
                    .setLineEnd(((TTkQualifiedBinaryInteger) binaryLiteral.get(0)).getLineEnd());
            temp5_1 = new ANumericConstant(temp4_1);
            ((ANumericConstant) temp5_1).setPos(temp4_1.getPos());
            ((ANumericConstant) temp5_1).setLine(temp4_1.getLine());
            ((ANumericConstant) temp5_1).setPosEnd(temp4_1.getPosEnd());
            ((ANumericConstant) temp5_1).setLineEnd(temp4_1.getLineEnd());
            temp6_1 = new AConstantExpression(temp5_1);
            ((AConstantExpression) temp6_1).setPos(temp5_1.getPos());
            ((AConstantExpression) temp6_1).setLine(temp5_1.getLine());
            ((AConstantExpression) temp6_1).setPosEnd(temp5_1.getPosEnd());
            ((AConstantExpression) temp6_1).setLineEnd(temp5_1.getLineEnd());
            temp2_0 = temp6_1;
        }
        if (!(binaryLiteral.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) binaryLiteral.get(0)).getPos());
            temp2_0.setLine(((TextNode) binaryLiteral.get(0)).getLine());
        }
        if (!(binaryLiteral.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) binaryLiteral.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) binaryLiteral.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

}
