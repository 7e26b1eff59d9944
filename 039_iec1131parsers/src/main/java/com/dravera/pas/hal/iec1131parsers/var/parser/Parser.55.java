package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Builds negated constant expressions from the node lists taken off the parser stack.
public class Parser {
    /**
     * Returns a one-element list holding a negation wrapped around a boolean constant. The first
     * list must start with the boolean literal and the second with the node that opens the
     * expression. Any other head type fails with ClassCastException.
     */
    ArrayList negatedBooleanConstant() {
        ArrayList r = new ArrayList();
        // Keep these calls in this order. The first list is read as the literal and the later one
        // as the leading node, so swapping them breaks the casts.
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();
        {
            PBoolLiteral pbl = (PBoolLiteral) s1.get(0);
            ABooleanConstant abc = new ABooleanConstant(pbl);
            abc.setPos(pbl.getPos());
            abc.setLine(pbl.getLine());
            abc.setPosEnd(pbl.getPosEnd());
            abc.setLineEnd(pbl.getLineEnd());
            AConstantExpression ace = new AConstantExpression(abc);
            ace.setPos(abc.getPos());
            ace.setLine(abc.getLine());
            ace.setPosEnd(abc.getPosEnd());
            ace.setLineEnd(abc.getLineEnd());
            // Each wrapper copies its child's span, so until the widening below every level covers
            // only the literal.
            PExpression pe = new AUnaryNegateExpression(ace);
            pe.setPos(ace.getPos());
            pe.setLine(ace.getLine());
            pe.setPosEnd(ace.getPosEnd());
            pe.setLineEnd(ace.getLineEnd());
            // A LinkedList head carries no position, so in that case the start stays at the
            // literal's start. Example: a leading node at line 3, column 10 and a literal ending
            // at line 3, column 14 give the negation the span 3:10 to 3:14, while the inner nodes
            // keep the literal's own span.
            if (!(s2.get(0) instanceof LinkedList)) {
                pe.setPos(((TextNode) s2.get(0)).getPos());
                pe.setLine(((TextNode) s2.get(0)).getLine());
            }
            // The end comes from the literal, which is the rightmost node.
            if (!(s1.get(0) instanceof LinkedList)) {
                pe.setPosEnd(((TextNode) s1.get(0)).getPosEnd());
                pe.setLineEnd(((TextNode) s1.get(0)).getLineEnd());
            }
            r.add(pe);
        }

        return r;
    }

    /**
     * Same build as negatedBooleanConstant, except that a single-byte character token is wrapped
     * as a string constant.
     */
    ArrayList negatedCharacterConstant() {
        ArrayList r = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();
        {
            TTkSingleByteCharacter tstbc = (TTkSingleByteCharacter) s1.get(0);
            AStringConstant asc = new AStringConstant(tstbc);
            asc.setPos(tstbc.getPos());
            asc.setLine(tstbc.getLine());
            asc.setPosEnd(tstbc.getPosEnd());
            asc.setLineEnd(tstbc.getLineEnd());
            AConstantExpression ace = new AConstantExpression(asc);
            ace.setPos(asc.getPos());
            ace.setLine(asc.getLine());
            ace.setPosEnd(asc.getPosEnd());
            ace.setLineEnd(asc.getLineEnd());
            PExpression pe = new AUnaryNegateExpression(ace);
            pe.setPos(ace.getPos());
            pe.setLine(ace.getLine());
            pe.setPosEnd(ace.getPosEnd());
            pe.setLineEnd(ace.getLineEnd());
            if (!(s2.get(0) instanceof LinkedList)) {
                pe.setPos(((TextNode) s2.get(0)).getPos());
                pe.setLine(((TextNode) s2.get(0)).getLine());
            }
            if (!(s1.get(0) instanceof LinkedList)) {
                pe.setPosEnd(((TextNode) s1.get(0)).getPosEnd());
                pe.setLineEnd(((TextNode) s1.get(0)).getLineEnd());
            }
            r.add(pe);
        }

        return r;
    }

    /**
     * Takes three lists, and the start of the negation comes from the third one, not the second.
     */
    ArrayList negatedUnsignedIntegerConstant() {
        ArrayList r = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();
        ArrayList s3 = currentStack();
        {
            TTkInteger ti = (TTkInteger) s1.get(0);
            // Only the last slot is filled and the sign slots stay null, so the literal itself is
            // unsigned and only the negation makes it negative.
            ASignedNumericLiteral asnl = new ASignedNumericLiteral(null, null, null, ti);
            asnl.setPos(ti.getPos());
            asnl.setLine(ti.getLine());
            asnl.setPosEnd(ti.getPosEnd());
            asnl.setLineEnd(ti.getLineEnd());
            ANumericConstant anc = new ANumericConstant(asnl);
            anc.setPos(asnl.getPos());
            anc.setLine(asnl.getLine());
            anc.setPosEnd(asnl.getPosEnd());
            anc.setLineEnd(asnl.getLineEnd());
            AConstantExpression ace = new AConstantExpression(anc);
            ace.setPos(anc.getPos());
            ace.setLine(anc.getLine());
            ace.setPosEnd(anc.getPosEnd());
            ace.setLineEnd(anc.getLineEnd());
            PExpression pe = new AUnaryNegateExpression(ace);
            pe.setPos(ace.getPos());
            pe.setLine(ace.getLine());
            pe.setPosEnd(ace.getPosEnd());
            pe.setLineEnd(ace.getLineEnd());
            // Here the third list supplies the start. Changing the index moves the expression's
            // start to a different node.
            if (!(s3.get(0) instanceof LinkedList)) {
                pe.setPos(((TextNode) s3.get(0)).getPos());
                pe.setLine(((TextNode) s3.get(0)).getLine());
            }
            if (!(s1.get(0) instanceof LinkedList)) {
                pe.setPosEnd(((TextNode) s1.get(0)).getPosEnd());
                pe.setLineEnd(((TextNode) s1.get(0)).getLineEnd());
            }
            r.add(pe);
        }

        return r;
    }

    /**
     * Takes three lists, read in this order: the integer, the minus token, then the leading node.
     */
    ArrayList negatedSignedIntegerConstant() {
        ArrayList r = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();
        ArrayList s3 = currentStack();
        {
            // The second list must start with a minus token, or the cast fails.
            TTkMinus ttm = (TTkMinus) s2.get(0);
            TTkInteger tti = (TTkInteger) s1.get(0);
            // The minus token goes in the second slot and the integer in the fourth. The literal's
            // span is set from the integer only, so it does not cover the minus. Only the outer
            // negation reaches back to the leading node.
            ASignedNumericLiteral asnl = new ASignedNumericLiteral(null, ttm, null, tti);
            asnl.setPos(tti.getPos());
            asnl.setLine(tti.getLine());
            asnl.setPosEnd(tti.getPosEnd());
            asnl.setLineEnd(tti.getLineEnd());
            ANumericConstant anc = new ANumericConstant(asnl);
            anc.setPos(asnl.getPos());
            anc.setLine(asnl.getLine());
            anc.setPosEnd(asnl.getPosEnd());
            anc.setLineEnd(asnl.getLineEnd());
            AConstantExpression ace = new AConstantExpression(anc);
            ace.setPos(anc.getPos());
            ace.setLine(anc.getLine());
            ace.setPosEnd(anc.getPosEnd());
            ace.setLineEnd(anc.getLineEnd());
            PExpression pe = new AUnaryNegateExpression(ace);
            pe.setPos(ace.getPos());
            pe.setLine(ace.getLine());
            pe.setPosEnd(ace.getPosEnd());
            pe.setLineEnd(ace.getLineEnd());
            if (!(s3.get(0) instanceof LinkedList)) {
                pe.setPos(((TextNode) s3.get(0)).getPos());
                pe.setLine(((TextNode) s3.get(0)).getLine());
            }
            if (!(s1.get(0) instanceof LinkedList)) {
                pe.setPosEnd(((TextNode) s1.get(0)).getPosEnd());
                pe.setLineEnd(((TextNode) s1.get(0)).getLineEnd());
            }
            r.add(pe);
        }

        return r;
    }

    /**
     * Builds the same tree as negatedUnsignedIntegerConstant but takes only two lists, so the
     * start comes from the second.
     */
    ArrayList negatedIntegerConstant() {
        ArrayList r = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();
        {
            TTkInteger ti = (TTkInteger) s1.get(0);
            ASignedNumericLiteral asnl = new ASignedNumericLiteral(null, null, null, ti);
            asnl.setPos(ti.getPos());
            asnl.setLine(ti.getLine());
            asnl.setPosEnd(ti.getPosEnd());
            asnl.setLineEnd(ti.getLineEnd());
            ANumericConstant anc = new ANumericConstant(asnl);
            anc.setPos(asnl.getPos());
            anc.setLine(asnl.getLine());
            anc.setPosEnd(asnl.getPosEnd());
            anc.setLineEnd(asnl.getLineEnd());
            AConstantExpression ace = new AConstantExpression(anc);
            ace.setPos(anc.getPos());
            ace.setLine(anc.getLine());
            ace.setPosEnd(anc.getPosEnd());
            ace.setLineEnd(anc.getLineEnd());
            PExpression pe = new AUnaryNegateExpression(ace);
            pe.setPos(ace.getPos());
            pe.setLine(ace.getLine());
            pe.setPosEnd(ace.getPosEnd());
            pe.setLineEnd(ace.getLineEnd());
            if (!(s2.get(0) instanceof LinkedList)) {
                pe.setPos(((TextNode) s2.get(0)).getPos());
                pe.setLine(((TextNode) s2.get(0)).getLine());
            }
            if (!(s1.get(0) instanceof LinkedList)) {
                pe.setPosEnd(((TextNode) s1.get(0)).getPosEnd());
                pe.setLineEnd(((TextNode) s1.get(0)).getLineEnd());
            }
            r.add(pe);
        }

        return r;
    }

    ArrayList negatedQualifiedSignedIntegerConstant() {
        ArrayList r = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();
        {
            // The first list must start with a qualified signed integer token.
            TTkQualifiedSignedInteger ttqsi = (TTkQualifiedSignedInteger) s1.get(0);
            // The qualified token fills the first slot and the others stay null, unlike the plain
            // integer forms, which use the last slot.
            ASignedNumericLiteral asnl = new ASignedNumericLiteral(ttqsi, null, null, null);
            asnl.setPos(ttqsi.getPos());
            asnl.setLine(ttqsi.getLine());
            asnl.setPosEnd(ttqsi.getPosEnd());
            asnl.setLineEnd(ttqsi.getLineEnd());
            ANumericConstant anc = new ANumericConstant(asnl);
            anc.setPos(asnl.getPos());
            anc.setLine(asnl.getLine());
            anc.setPosEnd(asnl.getPosEnd());
            anc.setLineEnd(asnl.getLineEnd());
            AConstantExpression ace = new AConstantExpression(anc);
            ace.setPos(anc.getPos());
            ace.setLine(anc.getLine());
            ace.setPosEnd(anc.getPosEnd());
            ace.setLineEnd(anc.getLineEnd());
            PExpression pe = new AUnaryNegateExpression(ace);
            pe.setPos(ace.getPos());
            pe.setLine(ace.getLine());
            pe.setPosEnd(ace.getPosEnd());
            pe.setLineEnd(ace.getLineEnd());
            if (!(s2.get(0) instanceof LinkedList)) {
                pe.setPos(((TextNode) s2.get(0)).getPos());
                pe.setLine(((TextNode) s2.get(0)).getLine());
            }
            if (!(s1.get(0) instanceof LinkedList)) {
                pe.setPosEnd(((TextNode) s1.get(0)).getPosEnd());
                pe.setLineEnd(((TextNode) s1.get(0)).getLineEnd());
            }
            r.add(pe);
        }

        return r;
    }

    ArrayList negatedBinaryIntegerConstant() {
        ArrayList r = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();
        {
            TTkBinaryInteger ttbi = (TTkBinaryInteger) s1.get(0);
            // In the binary form the plain token goes in the third slot of the binary literal.
            ABinaryNumericLiteral abnl = new ABinaryNumericLiteral(null, null, ttbi);
            abnl.setPos(ttbi.getPos());
            abnl.setLine(ttbi.getLine());
            abnl.setPosEnd(ttbi.getPosEnd());
            abnl.setLineEnd(ttbi.getLineEnd());
            ANumericConstant anc = new ANumericConstant(abnl);
            anc.setPos(abnl.getPos());
            anc.setLine(abnl.getLine());
            anc.setPosEnd(abnl.getPosEnd());
            anc.setLineEnd(abnl.getLineEnd());
            AConstantExpression ace = new AConstantExpression(anc);
            ace.setPos(anc.getPos());
            ace.setLine(anc.getLine());
            ace.setPosEnd(anc.getPosEnd());
            ace.setLineEnd(anc.getLineEnd());
            PExpression pe = new AUnaryNegateExpression(ace);
            pe.setPos(ace.getPos());
            pe.setLine(ace.getLine());
            pe.setPosEnd(ace.getPosEnd());
            pe.setLineEnd(ace.getLineEnd());
            if (!(s2.get(0) instanceof LinkedList)) {
                pe.setPos(((TextNode) s2.get(0)).getPos());
                pe.setLine(((TextNode) s2.get(0)).getLine());
            }
            if (!(s1.get(0) instanceof LinkedList)) {
                pe.setPosEnd(((TextNode) s1.get(0)).getPosEnd());
                pe.setLineEnd(((TextNode) s1.get(0)).getLineEnd());
            }
            r.add(pe);
        }

        return r;
    }

    ArrayList negatedQualifiedBinaryIntegerConstant() {
        ArrayList r = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();
        {
            TTkQualifiedBinaryInteger ttqbi = (TTkQualifiedBinaryInteger) s1.get(0);
            // The qualified binary token takes the first slot instead of the third.
            ABinaryNumericLiteral abnl = new ABinaryNumericLiteral(ttqbi, null, null);
            abnl.setPos(ttqbi.getPos());
            abnl.setLine(ttqbi.getLine());
            abnl.setPosEnd(ttqbi.getPosEnd());
            abnl.setLineEnd(ttqbi.getLineEnd());
            ANumericConstant anc = new ANumericConstant(abnl);
            anc.setPos(abnl.getPos());
            anc.setLine(abnl.getLine());
            anc.setPosEnd(abnl.getPosEnd());
            anc.setLineEnd(abnl.getLineEnd());
            AConstantExpression ace = new AConstantExpression(anc);
            ace.setPos(anc.getPos());
            ace.setLine(anc.getLine());
            ace.setPosEnd(anc.getPosEnd());
            ace.setLineEnd(anc.getLineEnd());
            PExpression pe = new AUnaryNegateExpression(ace);
            pe.setPos(ace.getPos());
            pe.setLine(ace.getLine());
            pe.setPosEnd(ace.getPosEnd());
            pe.setLineEnd(ace.getLineEnd());
            if (!(s2.get(0) instanceof LinkedList)) {
                pe.setPos(((TextNode) s2.get(0)).getPos());
                pe.setLine(((TextNode) s2.get(0)).getLine());
            }
            if (!(s1.get(0) instanceof LinkedList)) {
                pe.setPosEnd(((TextNode) s1.get(0)).getPosEnd());
                pe.setLineEnd(((TextNode) s1.get(0)).getLineEnd());
            }
            r.add(pe);
        }

        return r;
    }

    ArrayList negatedOctalIntegerConstant() {
        ArrayList r = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();
        {
            TTkOctalInteger ttoi = (TTkOctalInteger) s1.get(0);
            // In the octal form the token goes in the third slot of the octal literal, as in the
            // binary form.
            AOctalNumericLiteral aonl = new AOctalNumericLiteral(null, null, ttoi);
            aonl.setPos(ttoi.getPos());
            aonl.setLine(ttoi.getLine());
            aonl.setPosEnd(ttoi.getPosEnd());
            aonl.setLineEnd(ttoi.getLineEnd());
            ANumericConstant anc = new ANumericConstant(aonl);
            anc.setPos(aonl.getPos());
            anc.setLine(aonl.getLine());
            anc.setPosEnd(aonl.getPosEnd());
            anc.setLineEnd(aonl.getLineEnd());
            AConstantExpression ace = new AConstantExpression(anc);
            ace.setPos(anc.getPos());
            ace.setLine(anc.getLine());
            ace.setPosEnd(anc.getPosEnd());
            ace.setLineEnd(anc.getLineEnd());
            PExpression pe = new AUnaryNegateExpression(ace);
            pe.setPos(ace.getPos());
            pe.setLine(ace.getLine());
            pe.setPosEnd(ace.getPosEnd());
            pe.setLineEnd(ace.getLineEnd());
            if (!(s2.get(0) instanceof LinkedList)) {
                pe.setPos(((TextNode) s2.get(0)).getPos());
                pe.setLine(((TextNode) s2.get(0)).getLine());
            }
            if (!(s1.get(0) instanceof LinkedList)) {
                pe.setPosEnd(((TextNode) s1.get(0)).getPosEnd());
                pe.setLineEnd(((TextNode) s1.get(0)).getLineEnd());
            }
            r.add(pe);
        }

        return r;
    }

}
