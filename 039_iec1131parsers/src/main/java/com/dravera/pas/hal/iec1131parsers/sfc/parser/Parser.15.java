package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each builder here pops the values of one matched rule from the value stack through
 * currentValues() and folds them into a single NOT expression. It returns a list holding exactly
 * that one node.
 */
public class Parser
{

    ArrayList buildNotStringConstant() {
        ArrayList nodeList = new ArrayList();

        // currentValues() is called once per symbol of the rule, last symbol first, so the first
        // call yields the tail and the last call the head. Reordering these calls swaps head and
        // tail and breaks the casts below.
        ArrayList tail = this.currentValues();
        ArrayList head = this.currentValues();

        // The tail must be a non-empty list whose first element is a TTkSingleByteCharacter. Any
        // other element type throws ClassCastException here.
        TTkSingleByteCharacter val = (TTkSingleByteCharacter) tail.get(0);
        // Each wrapper copies the full span (start pos and line, end pos and line) of the node it
        // wraps. That way every level of the tree reports the same source range as the literal
        // token.
        AStringConstant aStringConstant = new AStringConstant(val);
        aStringConstant.setPos(val.getPos());
        aStringConstant.setLine(val.getLine());
        aStringConstant.setPosEnd(val.getPosEnd());
        aStringConstant.setLineEnd(val.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(aStringConstant);
        aConstantExpression.setPos(aStringConstant.getPos());
        aConstantExpression.setLine(aStringConstant.getLine());
        aConstantExpression.setPosEnd(aStringConstant.getPosEnd());
        aConstantExpression.setLineEnd(aStringConstant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        // The NOT node starts where the head symbol starts, not where the literal starts, so its
        // span covers the operator too. For example, a head at line 3 pos 5 and a literal ending
        // at line 3 pos 12 give the NOT node the range 3:5 to 3:12. When the head value is a
        // LinkedList rather than a TextNode, it carries no position of its own, so the start
        // copied from the inner expression stays.
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        // The end of the NOT node is taken from the last symbol. A LinkedList value again leaves
        // the end inherited from the inner expression.
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        // The caller gets a fresh list with this single expression. Nothing else popped from the
        // stack is handed back.
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This rule has three symbols, with the integer literal last.
     */
    ArrayList buildNotIntegerLiteral() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        // The middle symbol's value is not used, but it must still be popped. Otherwise the next
        // call would return it as the head and the start position would come from the wrong
        // symbol.
        this.currentValues();
        ArrayList head = this.currentValues();

        TTkInteger val = (TTkInteger) tail.get(0);
        // The plain integer goes in the fourth constructor slot. The other slots stay null because
        // this rule matches no sign or qualifier.
        ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(null, null, null, val);
        aSignedNumericLiteral.setPos(val.getPos());
        aSignedNumericLiteral.setLine(val.getLine());
        aSignedNumericLiteral.setPosEnd(val.getPosEnd());
        aSignedNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(aSignedNumericLiteral);
        constant.setPos(aSignedNumericLiteral.getPos());
        constant.setLine(aSignedNumericLiteral.getLine());
        constant.setPosEnd(aSignedNumericLiteral.getPosEnd());
        constant.setLineEnd(aSignedNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This rule has three symbols, the head, a minus sign and the integer, popped in reverse
     * order.
     */
    ArrayList buildNotNegativeIntegerLiteral() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        // The middle value must be a non-empty list starting with a TTkMinus, or the cast below
        // throws.
        ArrayList minusValues = this.currentValues();
        ArrayList head = this.currentValues();

        TTkMinus minus = (TTkMinus) minusValues.get(0);
        TTkInteger val = (TTkInteger) tail.get(0);
        // The minus token goes in the second slot and the digits in the fourth. The literal's span
        // is still taken from the digits alone, so the sign's position is only covered by the NOT
        // node's start taken from the head.
        ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(null, minus, null, val);
        aSignedNumericLiteral.setPos(val.getPos());
        aSignedNumericLiteral.setLine(val.getLine());
        aSignedNumericLiteral.setPosEnd(val.getPosEnd());
        aSignedNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(aSignedNumericLiteral);
        constant.setPos(aSignedNumericLiteral.getPos());
        constant.setLine(aSignedNumericLiteral.getLine());
        constant.setPosEnd(aSignedNumericLiteral.getPosEnd());
        constant.setLineEnd(aSignedNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This is a two-symbol form of buildNotIntegerLiteral. It builds the same unsigned literal,
     * with no discarded middle value.
     */
    ArrayList buildNotIntegerLiteralAtRight() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        ArrayList head = this.currentValues();

        TTkInteger val = (TTkInteger) tail.get(0);
        ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(null, null, null, val);
        aSignedNumericLiteral.setPos(val.getPos());
        aSignedNumericLiteral.setLine(val.getLine());
        aSignedNumericLiteral.setPosEnd(val.getPosEnd());
        aSignedNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(aSignedNumericLiteral);
        constant.setPos(aSignedNumericLiteral.getPos());
        constant.setLine(aSignedNumericLiteral.getLine());
        constant.setPosEnd(aSignedNumericLiteral.getPosEnd());
        constant.setLineEnd(aSignedNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This rule has two symbols, with a qualified signed integer token last.
     */
    ArrayList buildNotQualifiedSignedInteger() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        ArrayList head = this.currentValues();

        TTkQualifiedSignedInteger val = (TTkQualifiedSignedInteger) tail.get(0);
        // A qualified signed integer takes the first constructor slot, and the sign and
        // plain-digit slots stay null.
        ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(val, null, null, null);
        aSignedNumericLiteral.setPos(val.getPos());
        aSignedNumericLiteral.setLine(val.getLine());
        aSignedNumericLiteral.setPosEnd(val.getPosEnd());
        aSignedNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(aSignedNumericLiteral);
        constant.setPos(aSignedNumericLiteral.getPos());
        constant.setLine(aSignedNumericLiteral.getLine());
        constant.setPosEnd(aSignedNumericLiteral.getPosEnd());
        constant.setLineEnd(aSignedNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This rule has two symbols, with a binary integer token last.
     */
    ArrayList buildNotBinaryLiteral() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        ArrayList head = this.currentValues();

        TTkBinaryInteger val = (TTkBinaryInteger) tail.get(0);
        // The unqualified binary token takes the third slot of the binary literal, leaving the
        // other two slots null.
        ABinaryNumericLiteral aBinaryNumericLiteral = new ABinaryNumericLiteral(null, null, val);
        aBinaryNumericLiteral.setPos(val.getPos());
        aBinaryNumericLiteral.setLine(val.getLine());
        aBinaryNumericLiteral.setPosEnd(val.getPosEnd());
        aBinaryNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(aBinaryNumericLiteral);
        constant.setPos(aBinaryNumericLiteral.getPos());
        constant.setLine(aBinaryNumericLiteral.getLine());
        constant.setPosEnd(aBinaryNumericLiteral.getPosEnd());
        constant.setLineEnd(aBinaryNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This is the qualified variant of buildNotBinaryLiteral.
     */
    ArrayList buildNotQualifiedBinaryLiteral() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        ArrayList head = this.currentValues();

        TTkQualifiedBinaryInteger val = (TTkQualifiedBinaryInteger) tail.get(0);
        // The qualified binary token takes the first slot instead of the third.
        ABinaryNumericLiteral aBinaryNumericLiteral = new ABinaryNumericLiteral(val, null, null);
        aBinaryNumericLiteral.setPos(val.getPos());
        aBinaryNumericLiteral.setLine(val.getLine());
        aBinaryNumericLiteral.setPosEnd(val.getPosEnd());
        aBinaryNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(aBinaryNumericLiteral);
        constant.setPos(aBinaryNumericLiteral.getPos());
        constant.setLine(aBinaryNumericLiteral.getLine());
        constant.setPosEnd(aBinaryNumericLiteral.getPosEnd());
        constant.setLineEnd(aBinaryNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This rule has two symbols, with an octal integer token last.
     */
    ArrayList buildNotOctalLiteral() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        ArrayList head = this.currentValues();

        TTkOctalInteger val = (TTkOctalInteger) tail.get(0);
        // The unqualified octal token takes the third slot of the octal literal, and the other
        // slots stay null.
        AOctalNumericLiteral octalNumericLiteral = new AOctalNumericLiteral(null, null, val);
        octalNumericLiteral.setPos(val.getPos());
        octalNumericLiteral.setLine(val.getLine());
        octalNumericLiteral.setPosEnd(val.getPosEnd());
        octalNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(octalNumericLiteral);
        constant.setPos(octalNumericLiteral.getPos());
        constant.setLine(octalNumericLiteral.getLine());
        constant.setPosEnd(octalNumericLiteral.getPosEnd());
        constant.setLineEnd(octalNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This is the qualified variant of buildNotOctalLiteral.
     */
    ArrayList buildNotQualifiedOctalLiteral() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        ArrayList head = this.currentValues();

        TTkQualifiedOctalInteger val = (TTkQualifiedOctalInteger) tail.get(0);
        // The qualified octal token takes the first slot instead of the third.
        AOctalNumericLiteral octalNumericLiteral = new AOctalNumericLiteral(val, null, null);
        octalNumericLiteral.setPos(val.getPos());
        octalNumericLiteral.setLine(val.getLine());
        octalNumericLiteral.setPosEnd(val.getPosEnd());
        octalNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(octalNumericLiteral);
        constant.setPos(octalNumericLiteral.getPos());
        constant.setLine(octalNumericLiteral.getLine());
        constant.setPosEnd(octalNumericLiteral.getPosEnd());
        constant.setLineEnd(octalNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }

}
