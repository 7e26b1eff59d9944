package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser {

    // Subrange "integer .. qualified octal integer"; the parse stack is popped from the last token backwards.
    ArrayList newIntegerToQualifiedOctalSubrange() {
        ArrayList list = new ArrayList<>();
        ArrayList list1 = pop();
        // The ".." token carries no value and no position, so it is dropped.
        pop();
        ArrayList list3 = pop();
        ArrayList list4 = pop();
        // The casts are the only check on the grammar: if the rule ever supplies a different token
        // kind at this slot, this throws ClassCastException instead of building a partial node.
        TTkInteger integer = (TTkInteger) list3.get(0);
        // The plain integer goes in the fourth constructor slot. The first three slots (qualified
        // form, sign, and the one between) stay null because this bound has no prefix.
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        TTkQualifiedOctalInteger integer1 = (TTkQualifiedOctalInteger) list1.get(0);
        // A qualified octal token fills the first slot of AOctalNumericLiteral. The hex builders
        // put a plain hex token in the third slot instead.
        AOctalNumericLiteral literal1 = new AOctalNumericLiteral(integer1, null, null);
        literal1.setPos(integer1.getPos());
        literal1.setLine(integer1.getLine());
        literal1.setPosEnd(integer1.getPosEnd());
        literal1.setLineEnd(integer1.getLineEnd());
        ANumericConstant constant1 = new ANumericConstant(literal1);
        constant1.setPos(literal1.getPos());
        constant1.setLine(literal1.getLine());
        constant1.setPosEnd(literal1.getPosEnd());
        constant1.setLineEnd(literal1.getLineEnd());
        // The span first runs from the lower constant's start to the upper constant's end. For
        // "0..8#17", that is from the "0" to the "7".
        PSubrange subrange = new ASubrange(constant, constant1);
        subrange.setPos(constant.getPos());
        subrange.setLine(constant.getLine());
        subrange.setPosEnd(constant1.getPosEnd());
        subrange.setLineEnd(constant1.getLineEnd());
        // Here list4.get(0) is not used elsewhere, so this branch decides from runtime type alone
        // whether the start is moved onto that entry.
        if (!(list4.get(0) instanceof LinkedList)) {
            subrange.setPos(((TextNode) list4.get(0)).getPos());
            subrange.setLine(((TextNode) list4.get(0)).getLine());
        }
        // list1.get(0) was already cast to a token above, so it is never a LinkedList at this
        // point, and the end is always rewritten to the same token end it already had.
        if (!(list1.get(0) instanceof LinkedList)) {
            subrange.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        // The reduction yields a one-element list holding the subrange. Callers read the node back
        // with get(0), as the pops above do.
        list.add(subrange);
        return list;
    }

    // Subrange "integer .. hex integer".
    ArrayList newIntegerToHexSubrange() {
        ArrayList list = new ArrayList<>();
        // The layout is the same as the octal builder: upper hex bound, "..", lower integer, then
        // the entry beneath.
        ArrayList list1 = pop();
        pop();
        ArrayList list3 = pop();
        ArrayList list4 = pop();
        TTkInteger integer = (TTkInteger) list3.get(0);
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        TTkHexInteger integer1 = (TTkHexInteger) list1.get(0);
        // The plain hex token goes in the third slot of AHexNumericLiteral. The qualified hex
        // builder uses the first slot instead.
        AHexNumericLiteral literal1 = new AHexNumericLiteral(null, null, integer1);
        literal1.setPos(integer1.getPos());
        literal1.setLine(integer1.getLine());
        literal1.setPosEnd(integer1.getPosEnd());
        literal1.setLineEnd(integer1.getLineEnd());
        ANumericConstant constant1 = new ANumericConstant(literal1);
        constant1.setPos(literal1.getPos());
        constant1.setLine(literal1.getLine());
        constant1.setPosEnd(literal1.getPosEnd());
        constant1.setLineEnd(literal1.getLineEnd());
        PSubrange subrange = new ASubrange(constant, constant1);
        subrange.setPos(constant.getPos());
        subrange.setLine(constant.getLine());
        subrange.setPosEnd(constant1.getPosEnd());
        subrange.setLineEnd(constant1.getLineEnd());
        if (!(list4.get(0) instanceof LinkedList)) {
            subrange.setPos(((TextNode) list4.get(0)).getPos());
            subrange.setLine(((TextNode) list4.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            subrange.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(subrange);
        return list;
    }

    // Subrange "integer .. qualified hex integer".
    ArrayList newIntegerToQualifiedHexSubrange() {
        ArrayList list = new ArrayList<>();
        ArrayList list1 = pop();
        pop();
        ArrayList list3 = pop();
        ArrayList list4 = pop();
        TTkInteger integer = (TTkInteger) list3.get(0);
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        TTkQualifiedHexInteger integer1 = (TTkQualifiedHexInteger) list1.get(0);
        // The qualified hex token fills the first slot, leaving the plain-hex slot null.
        AHexNumericLiteral literal1 = new AHexNumericLiteral(integer1, null, null);
        literal1.setPos(integer1.getPos());
        literal1.setLine(integer1.getLine());
        literal1.setPosEnd(integer1.getPosEnd());
        literal1.setLineEnd(integer1.getLineEnd());
        ANumericConstant constant1 = new ANumericConstant(literal1);
        constant1.setPos(literal1.getPos());
        constant1.setLine(literal1.getLine());
        constant1.setPosEnd(literal1.getPosEnd());
        constant1.setLineEnd(literal1.getLineEnd());
        PSubrange subrange = new ASubrange(constant, constant1);
        subrange.setPos(constant.getPos());
        subrange.setLine(constant.getLine());
        subrange.setPosEnd(constant1.getPosEnd());
        subrange.setLineEnd(constant1.getLineEnd());
        if (!(list4.get(0) instanceof LinkedList)) {
            subrange.setPos(((TextNode) list4.get(0)).getPos());
            subrange.setLine(((TextNode) list4.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            subrange.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(subrange);
        return list;
    }

    // Subrange "- integer .. integer" with an extra token before the upper bound.
    ArrayList newNegativeToPrefixedIntegerSubrange() {
        ArrayList list = new ArrayList<>();
        // The stack holds five entries here. list1 is the upper integer, the next two pops are the
        // extra token and the "..", list4 is the lower integer and list5 is its minus sign.
        ArrayList list1 = pop();
        pop();
        pop();
        ArrayList list4 = pop();
        ArrayList list5 = pop();
        TTkMinus minus = (TTkMinus) list5.get(0);
        TTkInteger integer = (TTkInteger) list4.get(0);
        // The minus token goes in the sign slot. The literal's own position still starts at the
        // digits, not at the sign.
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, minus, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        TTkInteger integer1 = (TTkInteger) list1.get(0);
        ASignedNumericLiteral literal1 = new ASignedNumericLiteral(null, null, null, integer1);
        literal1.setPos(integer1.getPos());
        literal1.setLine(integer1.getLine());
        literal1.setPosEnd(integer1.getPosEnd());
        literal1.setLineEnd(integer1.getLineEnd());
        ANumericConstant constant1 = new ANumericConstant(literal1);
        constant1.setPos(literal1.getPos());
        constant1.setLine(literal1.getLine());
        constant1.setPosEnd(literal1.getPosEnd());
        constant1.setLineEnd(literal1.getLineEnd());
        PSubrange subrange = new ASubrange(constant, constant1);
        subrange.setPos(constant.getPos());
        subrange.setLine(constant.getLine());
        subrange.setPosEnd(constant1.getPosEnd());
        subrange.setLineEnd(constant1.getLineEnd());
        // list5 is the minus, already cast above, so this branch always runs. It widens the start
        // from the digits back to the sign. For "-5..10", the constant starts at "5" but the
        // subrange starts at "-".
        if (!(list5.get(0) instanceof LinkedList)) {
            subrange.setPos(((TextNode) list5.get(0)).getPos());
            subrange.setLine(((TextNode) list5.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            subrange.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(subrange);
        return list;
    }

    // Subrange "- integer .. - integer".
    ArrayList newNegativeToNegativeSubrange() {
        ArrayList list = new ArrayList<>();
        // Both bounds are signed here. list1 and list2 are the upper digits and their minus, then
        // "..", then list4 and list5 for the lower digits and their minus.
        ArrayList list1 = pop();
        ArrayList list2 = pop();
        pop();
        ArrayList list4 = pop();
        ArrayList list5 = pop();
        TTkMinus minus = (TTkMinus) list5.get(0);
        TTkInteger integer = (TTkInteger) list4.get(0);
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, minus, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        // The upper bound's minus is kept in the literal, but the subrange end comes from list1,
        // the digits, which is the last character anyway.
        TTkMinus minus1 = (TTkMinus) list2.get(0);
        TTkInteger integer1 = (TTkInteger) list1.get(0);
        // Both literals take the same constructor shape, with the minus in the second slot and the
        // digits in the fourth, so the two bounds differ only in their tokens.
        ASignedNumericLiteral literal1 = new ASignedNumericLiteral(null, minus1, null, integer1);
        literal1.setPos(integer1.getPos());
        literal1.setLine(integer1.getLine());
        literal1.setPosEnd(integer1.getPosEnd());
        literal1.setLineEnd(integer1.getLineEnd());
        ANumericConstant constant1 = new ANumericConstant(literal1);
        constant1.setPos(literal1.getPos());
        constant1.setLine(literal1.getLine());
        constant1.setPosEnd(literal1.getPosEnd());
        constant1.setLineEnd(literal1.getLineEnd());
        PSubrange subrange = new ASubrange(constant, constant1);
        subrange.setPos(constant.getPos());
        subrange.setLine(constant.getLine());
        subrange.setPosEnd(constant1.getPosEnd());
        subrange.setLineEnd(constant1.getLineEnd());
        // The start is taken from the lower bound's minus. The upper bound's minus never affects
        // the span because it precedes the digits.
        if (!(list5.get(0) instanceof LinkedList)) {
            subrange.setPos(((TextNode) list5.get(0)).getPos());
            subrange.setLine(((TextNode) list5.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            subrange.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(subrange);
        return list;
    }

    // Subrange "- integer .. integer".
    ArrayList newNegativeToIntegerSubrange() {
        ArrayList list = new ArrayList<>();
        ArrayList list1 = pop();
        pop();
        ArrayList list3 = pop();
        ArrayList list4 = pop();
        // The pop order puts the sign below the digits: list4 is the minus and list3 the integer
        // it negates.
        TTkMinus minus = (TTkMinus) list4.get(0);
        TTkInteger integer = (TTkInteger) list3.get(0);
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, minus, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        TTkInteger integer1 = (TTkInteger) list1.get(0);
        ASignedNumericLiteral literal1 = new ASignedNumericLiteral(null, null, null, integer1);
        literal1.setPos(integer1.getPos());
        literal1.setLine(integer1.getLine());
        literal1.setPosEnd(integer1.getPosEnd());
        literal1.setLineEnd(integer1.getLineEnd());
        ANumericConstant constant1 = new ANumericConstant(literal1);
        constant1.setPos(literal1.getPos());
        constant1.setLine(literal1.getLine());
        constant1.setPosEnd(literal1.getPosEnd());
        constant1.setLineEnd(literal1.getLineEnd());
        PSubrange subrange = new ASubrange(constant, constant1);
        subrange.setPos(constant.getPos());
        subrange.setLine(constant.getLine());
        subrange.setPosEnd(constant1.getPosEnd());
        subrange.setLineEnd(constant1.getLineEnd());
        // The start moves from the lower digits back to the minus. For "-3..7", the subrange
        // begins at "-" rather than "3".
        if (!(list4.get(0) instanceof LinkedList)) {
            subrange.setPos(((TextNode) list4.get(0)).getPos());
            subrange.setLine(((TextNode) list4.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            subrange.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(subrange);
        return list;
    }

    // Subrange "- integer .. qualified signed integer".
    ArrayList newNegativeToQualifiedSignedSubrange() {
        ArrayList list = new ArrayList<>();
        // The upper bound is a single qualified signed token, so only four entries are popped:
        // upper token, "..", lower digits, minus.
        ArrayList list1 = pop();
        pop();
        ArrayList list3 = pop();
        ArrayList list4 = pop();
        TTkMinus minus = (TTkMinus) list4.get(0);
        TTkInteger integer = (TTkInteger) list3.get(0);
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, minus, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        TTkQualifiedSignedInteger integer1 = (TTkQualifiedSignedInteger) list1.get(0);
        // The qualified signed token occupies the first slot with the other three null. Any sign
        // it has is part of that token, so no separate minus is attached.
        ASignedNumericLiteral literal1 = new ASignedNumericLiteral(integer1, null, null, null);
        literal1.setPos(integer1.getPos());
        literal1.setLine(integer1.getLine());
        literal1.setPosEnd(integer1.getPosEnd());
        literal1.setLineEnd(integer1.getLineEnd());
        ANumericConstant constant1 = new ANumericConstant(literal1);
        constant1.setPos(literal1.getPos());
        constant1.setLine(literal1.getLine());
        constant1.setPosEnd(literal1.getPosEnd());
        constant1.setLineEnd(literal1.getLineEnd());
        PSubrange subrange = new ASubrange(constant, constant1);
        subrange.setPos(constant.getPos());
        subrange.setLine(constant.getLine());
        subrange.setPosEnd(constant1.getPosEnd());
        subrange.setLineEnd(constant1.getLineEnd());
        // As in the other negative forms, the start is widened to include the lower bound's minus
        // sign.
        if (!(list4.get(0) instanceof LinkedList)) {
            subrange.setPos(((TextNode) list4.get(0)).getPos());
            subrange.setLine(((TextNode) list4.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            subrange.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(subrange);
        return list;
    }
}
