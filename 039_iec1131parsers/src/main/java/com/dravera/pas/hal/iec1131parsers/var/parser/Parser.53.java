package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;

/**
 * Builds expression nodes from entries taken through currentStack(). Each builder below casts the
 * entries it takes to the node types it expects, so an entry of another type throws
 * ClassCastException. It wraps them in new nodes, copies the source span (pos, line, posEnd,
 * lineEnd) onto every new node, and returns a one-element list holding the result.
 */
public class Parser {

    /**
     * Hands one already built expression on unchanged. Only its span fields are rewritten, and
     * they are rewritten from the same entry.
     */
    ArrayList passThroughExpression() {
        ArrayList ret = new ArrayList();
        ArrayList st = currentStack();
        PExpression o = (PExpression) st.get(0);

        // Spans are copied only when the entry is a single node. A LinkedList entry carries no
        // span of its own, so the node keeps whatever it already had.
        if (!(st.get(0) instanceof java.util.LinkedList)) {
            o.setPos((((TextNode) st.get(0)).getPos()));
            o.setLine((((TextNode) st.get(0)).getLine()));
        }
        if (!(st.get(0) instanceof java.util.LinkedList)) {
            o.setPosEnd((((TextNode) st.get(0)).getPosEnd()));
            o.setLineEnd((((TextNode) st.get(0)).getLineEnd()));
        }

        ret.add(o);
        return ret;
    }


    /**
     * Consumes three entries and takes the right operand first. The call order must mirror the
     * order in which the entries were pushed. Swapping the first and last call would swap the
     * operands of the division.
     */
    ArrayList divide() {
        ArrayList ret = new ArrayList();
        // operands come off the stack right to left; the middle entry is discarded
        ArrayList right = currentStack();
        currentStack();
        ArrayList left = currentStack();
        PExpression o = (PExpression) left.get(0);
        PExpression o2 = (PExpression) right.get(0);

        // The new node starts where the left operand starts and ends where the right operand ends.
        // For example, a left operand at line 2, pos 4 and a right operand ending at line 2, pos
        // 11 give a span of 2:4 to 2:11.
        PExpression i5 = new ADivExpression(o, o2);
        ((ADivExpression) i5).setPos((o.getPos()));
        ((ADivExpression) i5).setLine((o.getLine()));
        ((ADivExpression) i5).setPosEnd((o2.getPosEnd()));
        ((ADivExpression) i5).setLineEnd((o2.getLineEnd()));

        // The same span rule is applied again from the raw entries. The start comes only from the
        // left entry and the end only from the right one, so a list entry on one side leaves that
        // end as set above.
        if (!(left.get(0) instanceof java.util.LinkedList)) {
            i5.setPos((((TextNode) left.get(0)).getPos()));
            i5.setLine((((TextNode) left.get(0)).getLine()));
        }
        if (!(right.get(0) instanceof java.util.LinkedList)) {
            i5.setPosEnd((((TextNode) right.get(0)).getPosEnd()));
            i5.setLineEnd((((TextNode) right.get(0)).getLineEnd()));
        }
        ret.add(i5);
        return ret;
    }


    /**
     * Same shape as divide(): three entries, the right one taken first, the middle one dropped.
     * The left operand becomes the first child.
     */
    ArrayList modulo() {
        ArrayList ret = new ArrayList();
        ArrayList right = currentStack();
        currentStack();
        ArrayList left = currentStack();
        PExpression o = (PExpression) left.get(0);
        PExpression o2 = (PExpression) right.get(0);

        PExpression i5 = new AModExpression(o, o2);
        ((AModExpression) i5).setPos((o.getPos()));
        ((AModExpression) i5).setLine((o.getLine()));
        ((AModExpression) i5).setPosEnd((o2.getPosEnd()));
        ((AModExpression) i5).setLineEnd((o2.getLineEnd()));

        if (!(left.get(0) instanceof java.util.LinkedList)) {
            i5.setPos((((TextNode) left.get(0)).getPos()));
            i5.setLine((((TextNode) left.get(0)).getLine()));
        }
        if (!(right.get(0) instanceof java.util.LinkedList)) {
            i5.setPosEnd((((TextNode) right.get(0)).getPosEnd()));
            i5.setLineEnd((((TextNode) right.get(0)).getLineEnd()));
        }
        ret.add(i5);
        return ret;
    }


    /**
     * Same shape as divide(). The left operand becomes the first child of the product.
     */
    ArrayList multiply() {
        ArrayList ret = new ArrayList();
        ArrayList right = currentStack();
        currentStack();
        ArrayList left = currentStack();
        PExpression o = (PExpression) left.get(0);
        PExpression o2 = (PExpression) right.get(0);

        PExpression i5 = new AMulExpression(o, o2);
        ((AMulExpression) i5).setPos((o.getPos()));
        ((AMulExpression) i5).setLine((o.getLine()));
        ((AMulExpression) i5).setPosEnd((o2.getPosEnd()));
        ((AMulExpression) i5).setLineEnd((o2.getLineEnd()));

        if (!(left.get(0) instanceof java.util.LinkedList)) {
            i5.setPos((((TextNode) left.get(0)).getPos()));
            i5.setLine((((TextNode) left.get(0)).getLine()));
        }
        if (!(right.get(0) instanceof java.util.LinkedList)) {
            i5.setPosEnd((((TextNode) right.get(0)).getPosEnd()));
            i5.setLineEnd((((TextNode) right.get(0)).getLineEnd()));
        }
        ret.add(i5);
        return ret;
    }


    /**
     * Does the same as passThroughExpression(): one expression entry in, the same object out.
     */
    ArrayList wrapExpression() {
        ArrayList ret = new ArrayList();
        ArrayList st = currentStack();
        PExpression o = (PExpression) st.get(0);

        if (!(st.get(0) instanceof java.util.LinkedList)) {
            o.setPos((((TextNode) st.get(0)).getPos()));
            o.setLine((((TextNode) st.get(0)).getLine()));
        }
        if (!(st.get(0) instanceof java.util.LinkedList)) {
            o.setPosEnd((((TextNode) st.get(0)).getPosEnd()));
            o.setLineEnd((((TextNode) st.get(0)).getLineEnd()));
        }

        ret.add(o);
        return ret;
    }


    /**
     * Same shape as divide(). The left entry becomes the first child and the right entry the
     * second, so the call order fixes which operand is which.
     */
    ArrayList power() {
        ArrayList ret = new ArrayList();
        ArrayList right = currentStack();
        currentStack();
        ArrayList left = currentStack();
        PExpression o = (PExpression) left.get(0);
        PExpression o2 = (PExpression) right.get(0);

        PExpression i5 = new APowerExpression(o, o2);
        ((APowerExpression) i5).setPos((o.getPos()));
        ((APowerExpression) i5).setLine((o.getLine()));
        ((APowerExpression) i5).setPosEnd((o2.getPosEnd()));
        ((APowerExpression) i5).setLineEnd((o2.getLineEnd()));

        if (!(left.get(0) instanceof java.util.LinkedList)) {
            i5.setPos((((TextNode) left.get(0)).getPos()));
            i5.setLine((((TextNode) left.get(0)).getLine()));
        }
        if (!(right.get(0) instanceof java.util.LinkedList)) {
            i5.setPosEnd((((TextNode) right.get(0)).getPosEnd()));
            i5.setLineEnd((((TextNode) right.get(0)).getLineEnd()));
        }
        ret.add(i5);
        return ret;
    }


    /**
     * Wraps a boolean literal in two layers, ABooleanConstant and then AConstantExpression, so
     * that it can stand where an expression is expected. Each layer copies the span of the layer
     * inside it, so all three nodes report the literal's span.
     */
    ArrayList boolConstant() {
        ArrayList ret = new ArrayList();
        ArrayList st = currentStack();
        PBoolLiteral o2 = (PBoolLiteral) st.get(0);
        ABooleanConstant p2 = new ABooleanConstant(o2);
        ((ABooleanConstant) p2).setPos(o2.getPos());
        ((ABooleanConstant) p2).setLine(o2.getLine());
        ((ABooleanConstant) p2).setPosEnd(o2.getPosEnd());
        ((ABooleanConstant) p2).setLineEnd(o2.getLineEnd());

        PExpression o = new AConstantExpression(p2);
        ((AConstantExpression) o).setPos(p2.getPos());
        ((AConstantExpression) o).setLine(p2.getLine());
        ((AConstantExpression) o).setPosEnd(p2.getPosEnd());
        ((AConstantExpression) o).setLineEnd(p2.getLineEnd());

        if (!(st.get(0) instanceof java.util.LinkedList)) {
            o.setPos((((TextNode) st.get(0)).getPos()));
            o.setLine((((TextNode) st.get(0)).getLine()));
        }
        if (!(st.get(0) instanceof java.util.LinkedList)) {
            o.setPosEnd((((TextNode) st.get(0)).getPosEnd()));
            o.setLineEnd((((TextNode) st.get(0)).getLineEnd()));
        }
        ret.add(o);
        return ret;
    }


    /**
     * Wraps a single-byte character token the same way as boolConstant(): first a string constant,
     * then a constant expression. The token's span is carried outward unchanged.
     */
    ArrayList stringConstant2() {
        ArrayList ret = new ArrayList();
        ArrayList stringConstant = currentStack();
        TTkSingleByteCharacter o2 = (TTkSingleByteCharacter) stringConstant.get(0);
        AStringConstant p2 = new AStringConstant(o2);
        ((AStringConstant) p2).setPos(o2.getPos());
        ((AStringConstant) p2).setLine(o2.getLine());
        ((AStringConstant) p2).setPosEnd(o2.getPosEnd());
        ((AStringConstant) p2).setLineEnd(o2.getLineEnd());

        PExpression o = new AConstantExpression(p2);
        ((AConstantExpression) o).setPos(p2.getPos());
        ((AConstantExpression) o).setLine(p2.getLine());
        ((AConstantExpression) o).setPosEnd(p2.getPosEnd());
        ((AConstantExpression) o).setLineEnd(p2.getLineEnd());

        if (!(stringConstant.get(0) instanceof java.util.LinkedList)) {
            o.setPos((((TextNode) stringConstant.get(0)).getPos()));
            o.setLine((((TextNode) stringConstant.get(0)).getLine()));
        }
        if (!(stringConstant.get(0) instanceof java.util.LinkedList)) {
            o.setPosEnd((((TextNode) stringConstant.get(0)).getPosEnd()));
            o.setLineEnd((((TextNode) stringConstant.get(0)).getLineEnd()));
        }
        ret.add(o);
        return ret;
    }


    /**
     * Consumes two entries: the integer token first, then the entry pushed before it. The constant
     * starts where that earlier entry starts and ends where the integer ends. For example, an
     * entry at pos 7 followed by an integer ending at pos 10 gives a span of pos 7 to 10.
     */
    ArrayList signedIntegerConstant2() {
        ArrayList ret = new ArrayList();
        ArrayList intConstant = currentStack();
        ArrayList st2 = currentStack();
        TTkInteger o4 = (TTkInteger) intConstant.get(0);
        // The plain integer goes into the fourth constructor slot and the other three stay null.
        // qualifiedSignedConstant() uses the first slot instead, so the slot decides which kind of
        // token the literal holds.
        ASignedNumericLiteral o3 = new ASignedNumericLiteral(null, null, null, o4);
        ((ASignedNumericLiteral) o3).setPos(o4.getPos());
        ((ASignedNumericLiteral) o3).setLine(o4.getLine());
        ((ASignedNumericLiteral) o3).setPosEnd(o4.getPosEnd());
        ((ASignedNumericLiteral) o3).setLineEnd(o4.getLineEnd());

        // Three layers are built: the literal, the numeric constant and the constant expression.
        // Each copies its span from the one inside, so before the override below all of them cover
        // only the integer token.
        ANumericConstant p2 = new ANumericConstant(o3);
        ((ANumericConstant) p2).setPos(o3.getPos());
        ((ANumericConstant) p2).setLine(o3.getLine());
        ((ANumericConstant) p2).setPosEnd(o3.getPosEnd());
        ((ANumericConstant) p2).setLineEnd(o3.getLineEnd());

        PExpression o = new AConstantExpression(p2);
        ((AConstantExpression) o).setPos(p2.getPos());
        ((AConstantExpression) o).setLine(p2.getLine());
        ((AConstantExpression) o).setPosEnd(p2.getPosEnd());
        ((AConstantExpression) o).setLineEnd(p2.getLineEnd());

        // The start is taken from st2 and the end from intConstant. This widens the span to cover
        // both entries, unlike the single-entry builders that take both ends from one entry. Only
        // st2's position is used; the literal holds just the integer token.
        if (!(st2.get(0) instanceof java.util.LinkedList)) {
            o.setPos((((TextNode) st2.get(0)).getPos()));
            o.setLine((((TextNode) st2.get(0)).getLine()));
        }
        if (!(intConstant.get(0) instanceof java.util.LinkedList)) {
            o.setPosEnd((((TextNode) intConstant.get(0)).getPosEnd()));
            o.setLineEnd((((TextNode) intConstant.get(0)).getLineEnd()));
        }
        ret.add(o);
        return ret;
    }


    /**
     * Builds the same three layers as signedIntegerConstant2() from one integer token alone. All
     * three nodes end up with that token's span.
     */
    ArrayList integerConstant() {
        ArrayList ret = new ArrayList();
        ArrayList intConstant = currentStack();
        TTkInteger o4 = (TTkInteger) intConstant.get(0);
        ASignedNumericLiteral o3 = new ASignedNumericLiteral(null, null, null, o4);
        ((ASignedNumericLiteral) o3).setPos(o4.getPos());
        ((ASignedNumericLiteral) o3).setLine(o4.getLine());
        ((ASignedNumericLiteral) o3).setPosEnd(o4.getPosEnd());
        ((ASignedNumericLiteral) o3).setLineEnd(o4.getLineEnd());

        ANumericConstant p2 = new ANumericConstant(o3);
        ((ANumericConstant) p2).setPos(o3.getPos());
        ((ANumericConstant) p2).setLine(o3.getLine());
        ((ANumericConstant) p2).setPosEnd(o3.getPosEnd());
        ((ANumericConstant) p2).setLineEnd(o3.getLineEnd());

        PExpression o = new AConstantExpression(p2);
        ((AConstantExpression) o).setPos(p2.getPos());
        ((AConstantExpression) o).setLine(p2.getLine());
        ((AConstantExpression) o).setPosEnd(p2.getPosEnd());
        ((AConstantExpression) o).setLineEnd(p2.getLineEnd());

        if (!(intConstant.get(0) instanceof java.util.LinkedList)) {
            o.setPos((((TextNode) intConstant.get(0)).getPos()));
            o.setLine((((TextNode) intConstant.get(0)).getLine()));
        }
        if (!(intConstant.get(0) instanceof java.util.LinkedList)) {
            o.setPosEnd((((TextNode) intConstant.get(0)).getPosEnd()));
            o.setLineEnd((((TextNode) intConstant.get(0)).getLineEnd()));
        }
        ret.add(o);
        return ret;
    }


    /**
     * The qualified signed integer token goes into the first of the four slots, with the rest
     * null. Using the fourth slot would make it indistinguishable from a plain integer.
     */
    ArrayList qualifiedSignedConstant() {
        ArrayList ret = new ArrayList();
        ArrayList intConstant = currentStack();
        TTkQualifiedSignedInteger o4 = (TTkQualifiedSignedInteger) intConstant.get(0);
        ASignedNumericLiteral o3 = new ASignedNumericLiteral(o4, null, null, null);
        ((ASignedNumericLiteral) o3).setPos(o4.getPos());
        ((ASignedNumericLiteral) o3).setLine(o4.getLine());
        ((ASignedNumericLiteral) o3).setPosEnd(o4.getPosEnd());
        ((ASignedNumericLiteral) o3).setLineEnd(o4.getLineEnd());

        ANumericConstant p2 = new ANumericConstant(o3);
        ((ANumericConstant) p2).setPos(o3.getPos());
        ((ANumericConstant) p2).setLine(o3.getLine());
        ((ANumericConstant) p2).setPosEnd(o3.getPosEnd());
        ((ANumericConstant) p2).setLineEnd(o3.getLineEnd());

        PExpression o = new AConstantExpression(p2);
        ((AConstantExpression) o).setPos(p2.getPos());
        ((AConstantExpression) o).setLine(p2.getLine());
        ((AConstantExpression) o).setPosEnd(p2.getPosEnd());
        ((AConstantExpression) o).setLineEnd(p2.getLineEnd());

        if (!(intConstant.get(0) instanceof java.util.LinkedList)) {
            o.setPos((((TextNode) intConstant.get(0)).getPos()));
            o.setLine((((TextNode) intConstant.get(0)).getLine()));
        }
        if (!(intConstant.get(0) instanceof java.util.LinkedList)) {
            o.setPosEnd((((TextNode) intConstant.get(0)).getPosEnd()));
            o.setLineEnd((((TextNode) intConstant.get(0)).getLineEnd()));
        }
        ret.add(o);
        return ret;
    }


    /**
     * The plain binary token goes into the third of the three constructor slots.
     * qualifiedBinaryConstant() puts its token in the first slot instead.
     */
    ArrayList binaryConstant() {
        ArrayList ret = new ArrayList();
        ArrayList intConstant = currentStack();
        TTkBinaryInteger o4 = (TTkBinaryInteger) intConstant.get(0);
        ABinaryNumericLiteral o3 = new ABinaryNumericLiteral(null, null, o4);
        ((ABinaryNumericLiteral) o3).setPos(o4.getPos());
        ((ABinaryNumericLiteral) o3).setLine(o4.getLine());
        ((ABinaryNumericLiteral) o3).setPosEnd(o4.getPosEnd());
        ((ABinaryNumericLiteral) o3).setLineEnd(o4.getLineEnd());

        ANumericConstant p2 = new ANumericConstant(o3);
        ((ANumericConstant) p2).setPos(o3.getPos());
        ((ANumericConstant) p2).setLine(o3.getLine());
        ((ANumericConstant) p2).setPosEnd(o3.getPosEnd());
        ((ANumericConstant) p2).setLineEnd(o3.getLineEnd());

        PExpression o = new AConstantExpression(p2);
        ((AConstantExpression) o).setPos(p2.getPos());
        ((AConstantExpression) o).setLine(p2.getLine());
        ((AConstantExpression) o).setPosEnd(p2.getPosEnd());
        ((AConstantExpression) o).setLineEnd(p2.getLineEnd());

        if (!(intConstant.get(0) instanceof java.util.LinkedList)) {
            o.setPos((((TextNode) intConstant.get(0)).getPos()));
            o.setLine((((TextNode) intConstant.get(0)).getLine()));
        }
        if (!(intConstant.get(0) instanceof java.util.LinkedList)) {
            o.setPosEnd((((TextNode) intConstant.get(0)).getPosEnd()));
            o.setLineEnd((((TextNode) intConstant.get(0)).getLineEnd()));
        }
        ret.add(o);
        return ret;
    }


    /**
     * Same layering as binaryConstant(), but the qualified token takes the first slot and the
     * other two stay null.
     */
    ArrayList qualifiedBinaryConstant() {
        ArrayList ret = new ArrayList();
        ArrayList intConstant = currentStack();
        TTkQualifiedBinaryInteger o4 = (TTkQualifiedBinaryInteger) intConstant.get(0);
        ABinaryNumericLiteral o3 = new ABinaryNumericLiteral(o4, null, null);
        ((ABinaryNumericLiteral) o3).setPos(o4.getPos());
        ((ABinaryNumericLiteral) o3).setLine(o4.getLine());
        ((ABinaryNumericLiteral) o3).setPosEnd(o4.getPosEnd());
        ((ABinaryNumericLiteral) o3).setLineEnd(o4.getLineEnd());

        ANumericConstant p2 = new ANumericConstant(o3);
        ((ANumericConstant) p2).setPos(o3.getPos());
        ((ANumericConstant) p2).setLine(o3.getLine());
        ((ANumericConstant) p2).setPosEnd(o3.getPosEnd());
        ((ANumericConstant) p2).setLineEnd(o3.getLineEnd());

        PExpression o = new AConstantExpression(p2);
        ((AConstantExpression) o).setPos(p2.getPos());
        ((AConstantExpression) o).setLine(p2.getLine());
        ((AConstantExpression) o).setPosEnd(p2.getPosEnd());
        ((AConstantExpression) o).setLineEnd(p2.getLineEnd());
        if (!(intConstant.get(0) instanceof java.util.LinkedList)) {
            o.setPos((((TextNode) intConstant.get(0)).getPos()));
            o.setLine((((TextNode) intConstant.get(0)).getLine()));
        }
        if (!(intConstant.get(0) instanceof java.util.LinkedList)) {
            o.setPosEnd((((TextNode) intConstant.get(0)).getPosEnd()));
            o.setLineEnd((((TextNode) intConstant.get(0)).getLineEnd()));
        }
        ret.add(o);
        return ret;
    }


    /**
     * The plain octal token goes into the third constructor slot. qualifiedOctalConstant() puts
     * its token in the first slot instead.
     */
    ArrayList octalConstant() {
        ArrayList ret = new ArrayList();
        ArrayList intConstant = currentStack();
        TTkOctalInteger o4 = (TTkOctalInteger) intConstant.get(0);
        AOctalNumericLiteral o3 = new AOctalNumericLiteral(null, null, o4);
        ((AOctalNumericLiteral) o3).setPos(o4.getPos());
        ((AOctalNumericLiteral) o3).setLine(o4.getLine());
        ((AOctalNumericLiteral) o3).setPosEnd(o4.getPosEnd());
        ((AOctalNumericLiteral) o3).setLineEnd(o4.getLineEnd());

        ANumericConstant p2 = new ANumericConstant(o3);
        ((ANumericConstant) p2).setPos(o3.getPos());
        ((ANumericConstant) p2).setLine(o3.getLine());
        ((ANumericConstant) p2).setPosEnd(o3.getPosEnd());
        ((ANumericConstant) p2).setLineEnd(o3.getLineEnd());

        PExpression o = new AConstantExpression(p2);
        ((AConstantExpression) o).setPos(p2.getPos());
        ((AConstantExpression) o).setLine(p2.getLine());
        ((AConstantExpression) o).setPosEnd(p2.getPosEnd());
        ((AConstantExpression) o).setLineEnd(p2.getLineEnd());
        if (!(intConstant.get(0) instanceof java.util.LinkedList)) {
            o.setPos((((TextNode) intConstant.get(0)).getPos()));
            o.setLine((((TextNode) intConstant.get(0)).getLine()));
        }
        if (!(intConstant.get(0) instanceof java.util.LinkedList)) {
            o.setPosEnd((((TextNode) intConstant.get(0)).getPosEnd()));
            o.setLineEnd((((TextNode) intConstant.get(0)).getLineEnd()));
        }
        ret.add(o);
        return ret;
    }


    /**
     * Same layering as octalConstant(), but the qualified token takes the first slot and the other
     * two stay null.
     */
    ArrayList qualifiedOctalConstant() {
        ArrayList ret = new ArrayList();
        ArrayList intConstant = currentStack();
        TTkQualifiedOctalInteger o4 = (TTkQualifiedOctalInteger) intConstant.get(0);
        AOctalNumericLiteral o3 = new AOctalNumericLiteral(o4, null, null);
        ((AOctalNumericLiteral) o3).setPos(o4.getPos());
        ((AOctalNumericLiteral) o3).setLine(o4.getLine());
        ((AOctalNumericLiteral) o3).setPosEnd(o4.getPosEnd());
        ((AOctalNumericLiteral) o3).setLineEnd(o4.getLineEnd());

        ANumericConstant p2 = new ANumericConstant(o3);
        ((ANumericConstant) p2).setPos(o3.getPos());
        ((ANumericConstant) p2).setLine(o3.getLine());
        ((ANumericConstant) p2).setPosEnd(o3.getPosEnd());
        ((ANumericConstant) p2).setLineEnd(o3.getLineEnd());

        PExpression o = new AConstantExpression(p2);
        ((AConstantExpression) o).setPos(p2.getPos());
        ((AConstantExpression) o).setLine(p2.getLine());
        ((AConstantExpression) o).setPosEnd(p2.getPosEnd());
        ((AConstantExpression) o).setLineEnd(p2.getLineEnd());
        if (!(intConstant.get(0) instanceof java.util.LinkedList)) {
            o.setPos((((TextNode) intConstant.get(0)).getPos()));
            o.setLine((((TextNode) intConstant.get(0)).getLine()));
        }
        if (!(intConstant.get(0) instanceof java.util.LinkedList)) {
            o.setPosEnd((((TextNode) intConstant.get(0)).getPosEnd()));
            o.setLineEnd((((TextNode) intConstant.get(0)).getLineEnd()));
        }
        ret.add(o);
        return ret;
    }

}
