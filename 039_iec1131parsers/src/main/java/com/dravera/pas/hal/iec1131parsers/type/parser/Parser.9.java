package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Builds type and constant nodes from the node lists taken off the parse stack.
public class Parser
{
    /**
     * Builds an ASafeTimeSimpleType from a five-symbol rule. The first topNodes() call yields the
     * rightmost symbol, so the calls run right to left. Each list must hold at least one element,
     * or get(0) throws.
     */
    ArrayList createSafeTimeType(){
        ArrayList nts = new ArrayList();

        // Rightmost symbol. It is used only to set the end position of the node.
        ArrayList node158 = topNodes();
        ArrayList node157 = topNodes();
        // These two lists are popped only to keep the stack aligned with the rule. Dropping either
        // call would shift which lists end up as the constant and the identifier.
        topNodes();
        topNodes();
        ArrayList node154 = topNodes();

        // The leftmost list must start with a TTkIdentifier and the second from the right with a
        // PConstant. Any other type fails here with a ClassCastException.
        TTkIdentifier getId =(TTkIdentifier) node154.get(0);
        PConstant constant =(PConstant) node157.get(0);

        // The first guess at the span runs from the identifier to the end of the constant. The
        // checks below widen it to the outer symbols.
        PSimpleType node = new ASafeTimeSimpleType(getId,constant);
        ((ASafeTimeSimpleType) node).setPos(getId.getPos());
        ((ASafeTimeSimpleType) node).setLine(getId.getLine());
        ((ASafeTimeSimpleType) node).setPosEnd(constant.getPosEnd());
        ((ASafeTimeSimpleType) node).setLineEnd(constant.getLineEnd());

        // A LinkedList entry carries no position, so the start already taken from the identifier
        // is kept.
        if (!(node154.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) node154.get(0)).getPos());
            node.setLine(((TextNode) node154.get(0)).getLine());
        }

        // The end moves to the rightmost symbol. For example, an identifier at 4:10 and a
        // rightmost token ending at 4:31 give a span of 4:10 to 4:31, even if the constant ends
        // earlier.
        if (!(node158.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) node158.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) node158.get(0)).getLineEnd());
        }
        nts.add(node);
        return nts;
    }

    /**
     * Builds an ABooleanConstant from a two-symbol rule, popped right to left.
     */
    ArrayList createBooleanConstant(){
        ArrayList nts = new ArrayList();

        // The right list holds the literal. The left list is read only for the start position.
        ArrayList node231 = topNodes();
        ArrayList node230 = topNodes();

        // The right list must start with a PBoolLiteral, or the cast throws.
        PBoolLiteral literal = (PBoolLiteral) node231.get(0);

        PConstant constant = new ABooleanConstant(literal);
        ((ABooleanConstant) constant).setPos(literal.getPos());
        ((ABooleanConstant) constant).setLine(literal.getLine());
        ((ABooleanConstant) constant).setPosEnd(literal.getPosEnd());
        ((ABooleanConstant) constant).setLineEnd(literal.getLineEnd());

        // Start and end are taken from the outer symbols only when they are TextNodes. A
        // LinkedList leaves the literal's own bounds in place.
        if (!(node230.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node230.get(0))).getPos());
            constant.setLine(((TextNode)(node230.get(0))).getLine());
        }

        if (!(node231.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node231.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node231.get(0))).getLineEnd());
        }
        nts.add(constant);

        return nts;
    }



    /**
     * Builds an AStringConstant from a two-symbol rule. The right symbol is the
     * TTkSingleByteCharacter token and the left one supplies only the start position.
     */
    ArrayList createStringConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node217 = topNodes();
        ArrayList node216 = topNodes();

        // The string token must be first in the right list, or the cast throws.
        TTkSingleByteCharacter string =(TTkSingleByteCharacter) node217.get(0);

        PConstant constant = new AStringConstant(string);

        ((AStringConstant) constant).setPos(string.getPos());
        ((AStringConstant) constant).setLine(string.getLine());
        ((AStringConstant) constant).setPosEnd(string.getPosEnd());
        ((AStringConstant) constant).setLineEnd(string.getLineEnd());

        // The start of the constant moves to the left symbol. The end stays at the string token.
        if (!(node216.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node216.get(0))).getPos());
            constant.setLine(((TextNode)(node216.get(0))).getLine());
        }

        if (!(node217.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node217.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node217.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }


        /**
         * Builds an unsigned numeric constant from a three-symbol rule. The middle symbol is
         * popped and discarded.
         */
        ArrayList createIntegerConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node177 = topNodes();
        // This pop is kept only so that the left symbol lands in node175.
        topNodes();
        ArrayList node175 = topNodes();

        TTkInteger tkInt = (TTkInteger) node177.get(0);

        // ASignedNumericLiteral takes four slots. Only the fourth, the plain integer token, is
        // filled here, so no sign token is stored.
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, tkInt);
        ((ASignedNumericLiteral)literal).setPos(tkInt.getPos());
        ((ASignedNumericLiteral)literal).setLine(tkInt.getLine());
        ((ASignedNumericLiteral)literal).setPosEnd(tkInt.getPosEnd());
        ((ASignedNumericLiteral)literal).setLineEnd(tkInt.getLineEnd());

        // Every wrapper copies the span of the node it wraps, so both layers start with the same
        // bounds.
        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos(literal.getPos());
        ((ANumericConstant) constant).setLine(literal.getLine());
        ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());

        // Only the outer ANumericConstant is widened to the leftmost symbol. The inner literal
        // keeps the integer token's span.
        if (!(node175.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node175.get(0))).getPos());
            constant.setLine(((TextNode)(node175.get(0))).getLine());
        }

        if (!(node177.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node177.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node177.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

        /**
         * Builds a negative numeric constant from three symbols: a left symbol, a minus token and
         * an integer token, popped right to left.
         */
        ArrayList createSignedIntegerConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node176 = topNodes();
        ArrayList node175 = topNodes();
        ArrayList node174 = topNodes();

        // The middle list must start with a TTkMinus. It goes into the second slot of the literal.
        TTkMinus minus = (TTkMinus) node175.get(0);
        TTkInteger tkInt = (TTkInteger) node176.get(0);

        // The span of the literal starts at the integer token, not at the minus sign. For example,
        // "-42" with '-' at pos 5 gives a literal starting at pos 6.
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, minus, null, tkInt);
        ((ASignedNumericLiteral)literal).setPos(tkInt.getPos());
        ((ASignedNumericLiteral)literal).setLine(tkInt.getLine());
        ((ASignedNumericLiteral)literal).setPosEnd(tkInt.getPosEnd());
        ((ASignedNumericLiteral)literal).setLineEnd(tkInt.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos(literal.getPos());
        ((ANumericConstant) constant).setLine(literal.getLine());
        ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());

        // The constant's start comes from the leftmost symbol, so the constant covers the minus
        // sign even though the literal does not.
        if (!(node174.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node174.get(0))).getPos());
            constant.setLine(((TextNode)(node174.get(0))).getLine());
        }

        if (!(node176.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node176.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node176.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

        /**
         * Same as createIntegerConstant, but for a two-symbol rule with no discarded middle
         * symbol.
         */
        ArrayList createUnsignedIntegerConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node177 = topNodes();
        ArrayList node176 = topNodes();

        TTkInteger tkInt = (TTkInteger) node177.get(0);

        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, tkInt);
        ((ASignedNumericLiteral)literal).setPos(tkInt.getPos());
        ((ASignedNumericLiteral)literal).setLine(tkInt.getLine());
        ((ASignedNumericLiteral)literal).setPosEnd(tkInt.getPosEnd());
        ((ASignedNumericLiteral)literal).setLineEnd(tkInt.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());

        if (!(node176.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node176.get(0))).getPos());
            constant.setLine(((TextNode)(node176.get(0))).getLine());
        }

        if (!(node177.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node177.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node177.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

        /**
         * Builds a numeric constant from one qualified signed integer token. The token fills the
         * first slot, and the sign and integer slots stay null.
         */
        ArrayList createQualifiedSignedIntegerConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node177 = topNodes();
        ArrayList node176 = topNodes();

        TTkQualifiedSignedInteger qsigint = (TTkQualifiedSignedInteger) node177.get(0);
        ASignedNumericLiteral literal = new ASignedNumericLiteral(qsigint, null, null, null);
        ((ASignedNumericLiteral)literal).setPos(qsigint.getPos());
        ((ASignedNumericLiteral)literal).setLine(qsigint.getLine());
        ((ASignedNumericLiteral)literal).setPosEnd(qsigint.getPosEnd());
        ((ASignedNumericLiteral)literal).setLineEnd(qsigint.getLineEnd());


        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());

        if (!(node176.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node176.get(0))).getPos());
            constant.setLine(((TextNode)(node176.get(0))).getLine());
        }

        if (!(node177.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node177.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node177.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

        /**
         * Builds a numeric constant from an unqualified binary token. The token fills the third
         * slot of ABinaryNumericLiteral and the first two stay null.
         */
        ArrayList createBinaryConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node180 = topNodes();
        ArrayList node179 = topNodes();

        TTkBinaryInteger binlit = (TTkBinaryInteger) node180.get(0);
        ABinaryNumericLiteral literal = new ABinaryNumericLiteral(null, null, binlit);
        ((ABinaryNumericLiteral)literal).setPos(binlit.getPos());
        ((ABinaryNumericLiteral)literal).setLine(binlit.getLine());
        ((ABinaryNumericLiteral)literal).setPosEnd(binlit.getPosEnd());
        ((ABinaryNumericLiteral)literal).setLineEnd(binlit.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());

        if (!(node179.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node179.get(0))).getPos());
            constant.setLine(((TextNode)(node179.get(0))).getLine());
        }

        if (!(node180.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node180.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node180.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

        /**
         * Qualified variant of createBinaryConstant. The token goes in the first slot and the rest
         * stay null. Which slot is filled is what tells the two forms apart.
         */
        ArrayList createQualifiedBinaryConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node181 = topNodes();
        ArrayList node180 = topNodes();

        TTkQualifiedBinaryInteger quaBinlit = (TTkQualifiedBinaryInteger) node181.get(0);
        ABinaryNumericLiteral literal = new ABinaryNumericLiteral(quaBinlit,null, null);
        ((ABinaryNumericLiteral)literal).setPos(quaBinlit.getPos());
        ((ABinaryNumericLiteral)literal).setLine(quaBinlit.getLine());
        ((ABinaryNumericLiteral)literal).setPosEnd(quaBinlit.getPosEnd());
        ((ABinaryNumericLiteral)literal).setLineEnd(quaBinlit.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());

        if (!(node180.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node180.get(0))).getPos());
            constant.setLine(((TextNode)(node180.get(0))).getLine());
        }

        if (!(node181.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node181.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node181.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

        /**
         * Builds a numeric constant from an unqualified octal token in the third slot of
         * AOctalNumericLiteral.
         */
        ArrayList createOctalConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node184 = topNodes();
        ArrayList node183 = topNodes();

        TTkOctalInteger octlit = (TTkOctalInteger) node184.get(0);
        AOctalNumericLiteral literal = new AOctalNumericLiteral(null, null, octlit);
        ((AOctalNumericLiteral)literal).setPos(octlit.getPos());
        ((AOctalNumericLiteral)literal).setLine(octlit.getLine());
        ((AOctalNumericLiteral)literal).setPosEnd(octlit.getPosEnd());
        ((AOctalNumericLiteral)literal).setLineEnd(octlit.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());

        if (!(node183.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node183.get(0))).getPos());
            constant.setLine(((TextNode)(node183.get(0))).getLine());

        }
        if (!(node184.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node184.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node184.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

        /**
         * Qualified octal variant. The token goes in the first slot.
         */
        ArrayList createQualifiedOctalConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node185 = topNodes();
        ArrayList node184 = topNodes();

        TTkQualifiedOctalInteger quaOctalLit = (TTkQualifiedOctalInteger) node185.get(0);
        AOctalNumericLiteral literal = new AOctalNumericLiteral(quaOctalLit, null, null);
        ((AOctalNumericLiteral)literal).setPos(quaOctalLit.getPos());
        ((AOctalNumericLiteral)literal).setLine(quaOctalLit.getLine());
        ((AOctalNumericLiteral)literal).setPosEnd(quaOctalLit.getPosEnd());
        ((AOctalNumericLiteral)literal).setLineEnd(quaOctalLit.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());

        if (!(node184.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node184.get(0))).getPos());
            constant.setLine(((TextNode)(node184.get(0))).getLine());
        }
        if (!(node185.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node185.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node185.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }


        /**
         * Builds a numeric constant from an unqualified hex token in the third slot of
         * AHexNumericLiteral.
         */
        ArrayList createHexConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node188 = topNodes();
        ArrayList node187 = topNodes();

        TTkHexInteger hexlit = (TTkHexInteger) node188.get(0);
        AHexNumericLiteral literal = new AHexNumericLiteral(null, null, hexlit);
        ((AHexNumericLiteral)literal).setPos(hexlit.getPos());
        ((AHexNumericLiteral)literal).setLine(hexlit.getLine());
        ((AHexNumericLiteral)literal).setPosEnd(hexlit.getPosEnd());
        ((AHexNumericLiteral)literal).setLineEnd(hexlit.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());

        if (!(node187.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node187.get(0))).getPos());
            constant.setLine(((TextNode)(node187.get(0))).getLine());
        }
        if (!(node188.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode) (node188.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node188.get(0))).getLineEnd());
        }
        nts.add(constant);

        return nts;
    }

        /**
         * Qualified hex variant. The token goes in the first slot.
         */
        ArrayList createQualifiedHexConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node189 = topNodes();
        ArrayList node188 = topNodes();

        TTkQualifiedHexInteger quaHexLit = (TTkQualifiedHexInteger) node189.get(0);
        AHexNumericLiteral literal = new AHexNumericLiteral(quaHexLit, null, null);
        ((AHexNumericLiteral)literal).setPos(quaHexLit.getPos());
        ((AHexNumericLiteral)literal).setLine(quaHexLit.getLine());
        ((AHexNumericLiteral)literal).setPosEnd(quaHexLit.getPosEnd());
        ((AHexNumericLiteral)literal).setLineEnd(quaHexLit.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());


        if (!(node188.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node188.get(0))).getPos());
            constant.setLine(((TextNode)(node188.get(0))).getLine());
        }
        if (!(node189.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node189.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node189.get(0))).getLineEnd());

        }

        nts.add(constant);

        return nts;
    }

        /**
         * Builds a numeric constant from a qualified real token. The token is wrapped three times:
         * token, AQualRealPpToken, ARealNumericLiteral, then ANumericConstant.
         */
        ArrayList createQualifiedRealConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node190 = topNodes();
        ArrayList node189 = topNodes();

        TTkRealQualifiedLiteral quaRealLit = (TTkRealQualifiedLiteral) node190.get(0);
        AQualRealPpToken pptoken = new AQualRealPpToken(quaRealLit);

        ((AQualRealPpToken) pptoken).setPos(quaRealLit.getPos());
        ((AQualRealPpToken) pptoken).setLine(quaRealLit.getLine());
        ((AQualRealPpToken) pptoken).setPosEnd(quaRealLit.getPosEnd());
        ((AQualRealPpToken) pptoken).setLineEnd(quaRealLit.getLineEnd());

        // Only the first of the six slots is set. Each layer copies its span from the layer below,
        // so all three start with the token's bounds.
        ARealNumericLiteral realLit  = new ARealNumericLiteral(pptoken, null, null, null, null, null);

        ((ARealNumericLiteral) realLit).setPos(pptoken.getPos());
        ((ARealNumericLiteral) realLit).setLine(pptoken.getLine());
        ((ARealNumericLiteral) realLit).setPosEnd(pptoken.getPosEnd());
        ((ARealNumericLiteral) realLit).setLineEnd(pptoken.getLineEnd());

        PConstant constant = new ANumericConstant(realLit);

        ((ANumericConstant) constant).setPos((realLit).getPos());
        ((ANumericConstant) constant).setLine((realLit).getLine());
        ((ANumericConstant) constant).setPosEnd((realLit).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((realLit).getLineEnd());

        // Only the outermost constant is widened to the symbol left of the token. The inner layers
        // keep the token's span.
        if (!(node189.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node189.get(0))).getPos());
            constant.setLine(((TextNode)(node189.get(0))).getLine());
        }
        if (!(node190.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)( node190.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)( node190.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

}
