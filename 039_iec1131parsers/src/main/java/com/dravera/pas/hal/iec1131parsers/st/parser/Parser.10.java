package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser
{
    /**
     * Builds a subrange node whose lower bound is a qualified signed integer and whose upper bound
     * is a qualified binary integer. The node is returned as the only element of a new list.
     */
    ArrayList subrangeSignedQualifiedBinary()
    {
        ArrayList nodeList = new ArrayList();
        // The calls to currentStates run from the right end of the rule back to its start. That is
        // why st1 holds the upper bound and st3 the lower bound. Changing the order or the number
        // of calls would shift every later cast onto the wrong symbol.
        ArrayList st1 = currentStates();
        // This entry sits between the two bounds and adds nothing to the tree. It must still be
        // taken so that st3 lines up with the lower bound.
        currentStates();
        ArrayList st3 = currentStates();
        PSubrange tree;
        // The cast fails with a ClassCastException if the first element is not this token kind. So
        // this method only fits the rule whose leftmost symbol is a qualified signed integer.
        final TTkQualifiedSignedInteger lowerToken = (TTkQualifiedSignedInteger) st3.get(0);
        // A qualified token goes in the first constructor slot and the other slots stay null.
        // Plain tokens use a later slot, as in the methods below.
        final ASignedNumericLiteral lowerLiteral = new ASignedNumericLiteral(lowerToken, null, null, null);
        // Each wrapper copies the start and end of what it wraps. The constant and the subrange
        // can then report source spans without walking down to the token.
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());
        final ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());
        // The upper bound comes from st1, the last symbol of the rule.
        final TTkQualifiedBinaryInteger upperToken = (TTkQualifiedBinaryInteger) st1.get(0);
        // A qualified binary token takes the first slot of the binary literal. A plain binary
        // token takes the third.
        final ABinaryNumericLiteral upperLiteral = new ABinaryNumericLiteral(upperToken, null, null);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());
        final ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());
        // The subrange spans from the start of the lower bound to the end of the upper bound. It
        // starts and ends on the lower bound's line and the upper bound's line, which may differ.
        final ASubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());
        tree = subrange;
        // When the boundary element is a token, these checks set the same start and end again,
        // taken directly from the raw elements.
        if (!(st3.get(0) instanceof LinkedList))
        {
            tree.setPos(((TextNode) st3.get(0)).getPos());
            tree.setLine(((TextNode) st3.get(0)).getLine());
        }
        if (!(st1.get(0) instanceof LinkedList))
        {
            tree.setPosEnd(((TextNode) st1.get(0)).getPosEnd());
            tree.setLineEnd(((TextNode) st1.get(0)).getLineEnd());
        }
        // The result is wrapped in a one-element list, the same shape every method here returns.
        nodeList.add(tree);
        return nodeList;
    }


    /**
     * Same layout as the qualified binary case. The upper bound here is a plain octal integer.
     */
    ArrayList subrangeSignedOctal()
    {
        ArrayList nodeList = new ArrayList();
        // As above, st1 is the upper bound and st3 the lower, with the middle entry skipped.
        ArrayList st1 = currentStates();
        currentStates();
        ArrayList st3 = currentStates();
        PSubrange tree;
        final TTkQualifiedSignedInteger lowerToken = (TTkQualifiedSignedInteger) st3.get(0);
        final ASignedNumericLiteral lowerLiteral = new ASignedNumericLiteral(lowerToken, null, null, null);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());
        final ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());
        final TTkOctalInteger upperToken = (TTkOctalInteger) st1.get(0);
        // A plain octal token takes the third slot. A qualified one takes the first.
        final AOctalNumericLiteral upperLiteral = new AOctalNumericLiteral(null, null, upperToken);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());
        final ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());
        final ASubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        // The end position is taken from the upper bound, so the subrange covers both literals and
        // the separator.
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());
        tree = subrange;
        if (!(st3.get(0) instanceof LinkedList))
        {
            tree.setPos(((TextNode) st3.get(0)).getPos());
            tree.setLine(((TextNode) st3.get(0)).getLine());
        }
        if (!(st1.get(0) instanceof LinkedList))
        {
            tree.setPosEnd(((TextNode) st1.get(0)).getPosEnd());
            tree.setLineEnd(((TextNode) st1.get(0)).getLineEnd());
        }
        nodeList.add(tree);
        return nodeList;
    }


    /**
     * Same layout as the qualified binary case. The upper bound here is a qualified octal integer.
     */
    ArrayList subrangeSignedQualifiedOctal()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList st1 = currentStates();
        currentStates();
        ArrayList st3 = currentStates();
        PSubrange tree;
        final TTkQualifiedSignedInteger lowerToken = (TTkQualifiedSignedInteger) st3.get(0);
        final ASignedNumericLiteral lowerLiteral = new ASignedNumericLiteral(lowerToken, null, null, null);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());
        final ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());
        final TTkQualifiedOctalInteger upperToken = (TTkQualifiedOctalInteger) st1.get(0);
        // The qualified token goes in the first slot, unlike the plain octal case, which uses the
        // third.
        final AOctalNumericLiteral upperLiteral = new AOctalNumericLiteral(upperToken, null, null);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());
        final ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());
        final ASubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());
        tree = subrange;
        if (!(st3.get(0) instanceof LinkedList))
        {
            tree.setPos(((TextNode) st3.get(0)).getPos());
            tree.setLine(((TextNode) st3.get(0)).getLine());
        }
        if (!(st1.get(0) instanceof LinkedList))
        {
            tree.setPosEnd(((TextNode) st1.get(0)).getPosEnd());
            tree.setLineEnd(((TextNode) st1.get(0)).getLineEnd());
        }
        nodeList.add(tree);
        return nodeList;
    }


    /**
     * Same layout as the qualified binary case. The upper bound here is a plain hexadecimal
     * integer.
     */
    ArrayList subrangeSignedHex()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList st1 = currentStates();
        currentStates();
        ArrayList st3 = currentStates();
        PSubrange tree;
        final TTkQualifiedSignedInteger lowerToken = (TTkQualifiedSignedInteger) st3.get(0);
        final ASignedNumericLiteral lowerLiteral = new ASignedNumericLiteral(lowerToken, null, null, null);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());
        final ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());
        final TTkHexInteger upperToken = (TTkHexInteger) st1.get(0);
        // A plain hexadecimal token takes the third slot of the hex literal.
        final AHexNumericLiteral upperLiteral = new AHexNumericLiteral(null, null, upperToken);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());
        final ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());
        final ASubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());
        tree = subrange;
        if (!(st3.get(0) instanceof LinkedList))
        {
            tree.setPos(((TextNode) st3.get(0)).getPos());
            tree.setLine(((TextNode) st3.get(0)).getLine());
        }
        if (!(st1.get(0) instanceof LinkedList))
        {
            tree.setPosEnd(((TextNode) st1.get(0)).getPosEnd());
            tree.setLineEnd(((TextNode) st1.get(0)).getLineEnd());
        }
        nodeList.add(tree);
        return nodeList;
    }


    /**
     * Same layout as the qualified binary case. The upper bound here is a qualified hexadecimal
     * integer.
     */
    ArrayList subrangeSignedQualifiedHex()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList st1 = currentStates();
        currentStates();
        ArrayList st3 = currentStates();
        PSubrange tree;
        final TTkQualifiedSignedInteger lowerToken = (TTkQualifiedSignedInteger) st3.get(0);
        final ASignedNumericLiteral lowerLiteral = new ASignedNumericLiteral(lowerToken, null, null, null);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());
        final ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());
        final TTkQualifiedHexInteger upperToken = (TTkQualifiedHexInteger) st1.get(0);
        // A qualified hexadecimal token takes the first slot of the hex literal.
        final AHexNumericLiteral upperLiteral = new AHexNumericLiteral(upperToken, null, null);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());
        final ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());
        final ASubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());
        tree = subrange;
        if (!(st3.get(0) instanceof LinkedList))
        {
            tree.setPos(((TextNode) st3.get(0)).getPos());
            tree.setLine(((TextNode) st3.get(0)).getLine());
        }
        if (!(st1.get(0) instanceof LinkedList))
        {
            tree.setPosEnd(((TextNode) st1.get(0)).getPosEnd());
            tree.setLineEnd(((TextNode) st1.get(0)).getLineEnd());
        }
        nodeList.add(tree);
        return nodeList;
    }


    /**
     * Builds a subrange from a plain binary lower bound to an unsigned decimal upper bound. This
     * rule has four symbols, so four entries are taken.
     */
    ArrayList subrangeBinaryUnsigned()
    {
        ArrayList nodeList = new ArrayList();
        // st1 is the upper bound and st4 the lower. The two entries in between are consumed but
        // not used in the tree.
        ArrayList st1 = currentStates();
        currentStates();
        currentStates();
        ArrayList st4 = currentStates();
        PSubrange tree;
        // The lower bound is read from st4 here, not st3. This is because the rule is one symbol
        // longer than in the signed methods.
        final TTkBinaryInteger lowerToken = (TTkBinaryInteger) st4.get(0);
        final ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());
        final ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());
        final TTkInteger upperToken = (TTkInteger) st1.get(0);
        // An unsigned decimal token takes the fourth slot of the signed literal, and the sign slot
        // stays null. The literal therefore carries no minus.
        final ASignedNumericLiteral upperLiteral = new ASignedNumericLiteral(null, null, null, upperToken);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());
        final ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());
        final ASubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());
        tree = subrange;
        // The start override reads st4, matching the lower bound taken above.
        if (!(st4.get(0) instanceof LinkedList))
        {
            tree.setPos(((TextNode) st4.get(0)).getPos());
            tree.setLine(((TextNode) st4.get(0)).getLine());
        }
        if (!(st1.get(0) instanceof LinkedList))
        {
            tree.setPosEnd(((TextNode) st1.get(0)).getPosEnd());
            tree.setLineEnd(((TextNode) st1.get(0)).getLineEnd());
        }
        nodeList.add(tree);
        return nodeList;
    }


    /**
     * Builds a subrange from a plain binary lower bound to a negative decimal upper bound. The
     * minus sign is a separate symbol just before the integer.
     */
    ArrayList subrangeBinaryNegative()
    {
        ArrayList nodeList = new ArrayList();
        // Read back to front: st1 is the integer, st2 the minus sign, the third entry lies between
        // the bounds and is skipped, and st4 is the lower bound.
        ArrayList st1 = currentStates();
        ArrayList st2 = currentStates();
        currentStates();
        ArrayList st4 = currentStates();
        PSubrange tree;
        final TTkBinaryInteger lowerToken = (TTkBinaryInteger) st4.get(0);
        final ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());
        final ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());
        // The minus token goes in the second slot of the signed literal. The literal records the
        // sign, while the digits stay in the fourth slot.
        final TTkMinus minusToken = (TTkMinus) st2.get(0);
        final TTkInteger upperToken = (TTkInteger) st1.get(0);
        final ASignedNumericLiteral upperLiteral = new ASignedNumericLiteral(null, minusToken, null, upperToken);
        // The literal's start is taken from the integer, not the minus token. So the upper bound's
        // recorded start excludes the sign, for example "-5" starts at the 5.
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());
        final ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());
        final ASubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        // The subrange end comes from the integer, which is also the rightmost symbol. The end is
        // therefore unaffected by where the minus sign sits.
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());
        tree = subrange;
        if (!(st4.get(0) instanceof LinkedList))
        {
            tree.setPos(((TextNode) st4.get(0)).getPos());
            tree.setLine(((TextNode) st4.get(0)).getLine());
        }
        // st1 is the integer token, so this end override matches the end already set from the
        // upper constant.
        if (!(st1.get(0) instanceof LinkedList))
        {
            tree.setPosEnd(((TextNode) st1.get(0)).getPosEnd());
            tree.setLineEnd(((TextNode) st1.get(0)).getLineEnd());
        }
        nodeList.add(tree);
        return nodeList;
    }


}
