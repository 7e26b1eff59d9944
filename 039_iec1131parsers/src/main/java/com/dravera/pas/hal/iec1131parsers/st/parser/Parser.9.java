package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser
{
    /**
     * Builds a subrange whose lower bound is a plain integer and whose upper bound is a plain hex
     * integer. It returns a one-element list holding the ASubrange. Each popped entry's first
     * element must be the expected token type, or the cast throws ClassCastException. An empty
     * entry throws IndexOutOfBoundsException.
     */
    ArrayList createIntegerHexSubrange()
    {
        ArrayList x;
        ArrayList hex;
        ArrayList integer;
        ASignedNumericLiteral signedNumericLiteral;
        AHexNumericLiteral hexNumericLiteral;
        ANumericConstant numericConstant;
        ANumericConstant numericConstant2;
        TTkInteger tTkInteger;
        TTkHexInteger tTkHexInteger;
        PSubrange pSubrange;
        
        x = new ArrayList();
        
        // Popped in reverse order: upper bound, the discarded entry between, lower bound
        hex=currentStates();
        // This pop only keeps the stack in step with the rule; dropping or adding a pop shifts
        // every later entry, so the casts below would hit the wrong token.
        currentStates();
        integer=currentStates();
        
        tTkInteger = ((TTkInteger) integer.get(0));
        // A plain integer goes in the last constructor slot; the first slot is used for qualified
        // signed integers and the second for a minus sign.
        signedNumericLiteral = new ASignedNumericLiteral(null,null,null,tTkInteger);
        // Every wrapper copies start and end from the node it wraps, so each layer spans exactly
        // the source text of its token.
        signedNumericLiteral.setPos(tTkInteger.getPos());
        signedNumericLiteral.setLine(tTkInteger.getLine());
        signedNumericLiteral.setPosEnd(tTkInteger.getPosEnd());
        signedNumericLiteral.setLineEnd(tTkInteger.getLineEnd());
        numericConstant = new ANumericConstant(signedNumericLiteral);
        numericConstant.setPos(signedNumericLiteral.getPos());
        numericConstant.setLine(signedNumericLiteral.getLine());
        numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
        numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
        
        tTkHexInteger = ((TTkHexInteger) hex.get(0));
        // A plain hex token goes in the third slot; the first slot is reserved for the qualified
        // form, see createQualifiedHexSubrange2.
        hexNumericLiteral = new AHexNumericLiteral(null,null,tTkHexInteger);
        hexNumericLiteral.setPos(tTkHexInteger.getPos());
        hexNumericLiteral.setLine(tTkHexInteger.getLine());
        hexNumericLiteral.setPosEnd(tTkHexInteger.getPosEnd());
        hexNumericLiteral.setLineEnd(tTkHexInteger.getLineEnd());
        numericConstant2 = new ANumericConstant(hexNumericLiteral);
        numericConstant2.setPos(hexNumericLiteral.getPos());
        numericConstant2.setLine(hexNumericLiteral.getLine());
        numericConstant2.setPosEnd(hexNumericLiteral.getPosEnd());
        numericConstant2.setLineEnd(hexNumericLiteral.getLineEnd());

        // The constructor order fixes which constant is the lower bound and which is the upper
        // bound. Swapping the arguments reverses the range.
        pSubrange = new ASubrange(numericConstant,numericConstant2);
        
        // The subrange runs from the start of the lower constant to the end of the upper constant,
        // covering the separator between them.
        pSubrange.setPos(numericConstant.getPos());
        pSubrange.setLine(numericConstant.getLine());
        pSubrange.setPosEnd(numericConstant2.getPosEnd());
        pSubrange.setLineEnd(numericConstant2.getLineEnd());

        // The start is taken again from the raw popped element, overriding the value set above.
        // The element was already cast to a token, so these two sources give the same position.
        if (!(integer.get(0) instanceof LinkedList))
        {
            pSubrange.setPos(((TextNode)integer.get(0)).getPos());
            pSubrange.setLine(((TextNode)integer.get(0)).getLine());
        }
        
        // The end is likewise taken from the raw element that supplied the upper bound.
        if (!(hex.get(0) instanceof LinkedList))
        {
            pSubrange.setPosEnd(((TextNode)hex.get(0)).getPosEnd());
            pSubrange.setLineEnd(((TextNode)hex.get(0)).getLineEnd());
        }
        
        // The result is wrapped in a fresh list because the caller handles lists of nodes, the
        // same shape the pops return.
        x.add(pSubrange);
        
        return x;
    }

    /**
     * This matches createIntegerHexSubrange, except that the upper bound must be a qualified hex
     * token; a plain hex token here throws ClassCastException.
     */
    ArrayList createQualifiedHexSubrange2()
    {
        ArrayList x;
        ArrayList hex;
        ArrayList integer;
        ASignedNumericLiteral signedNumericLiteral;
        AHexNumericLiteral hexNumericLiteral;
        ANumericConstant numericConstant;
        ANumericConstant numericConstant2;
        TTkInteger tTkInteger;
        TTkQualifiedHexInteger tTkQualifiedHexInteger;
        PSubrange pSubrange;
        
        x = new ArrayList();
        
        // Popped in reverse order: upper bound, the discarded entry between, lower bound
        hex=currentStates();
        // This discarded pop must stay, for the same stack-alignment reason as in
        // createIntegerHexSubrange.
        currentStates();
        integer=currentStates();
        
        tTkInteger = ((TTkInteger) integer.get(0));
        signedNumericLiteral = new ASignedNumericLiteral(null,null,null,tTkInteger);
        signedNumericLiteral.setPos(tTkInteger.getPos());
        signedNumericLiteral.setLine(tTkInteger.getLine());
        signedNumericLiteral.setPosEnd(tTkInteger.getPosEnd());
        signedNumericLiteral.setLineEnd(tTkInteger.getLineEnd());
        numericConstant = new ANumericConstant(signedNumericLiteral);
        numericConstant.setPos(signedNumericLiteral.getPos());
        numericConstant.setLine(signedNumericLiteral.getLine());
        numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
        numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
        
        tTkQualifiedHexInteger = ((TTkQualifiedHexInteger) hex.get(0));
        // A qualified hex token goes in the first slot, not the third used for plain hex.
        hexNumericLiteral = new AHexNumericLiteral(tTkQualifiedHexInteger,null,null);
        hexNumericLiteral.setPos(tTkQualifiedHexInteger.getPos());
        hexNumericLiteral.setLine(tTkQualifiedHexInteger.getLine());
        hexNumericLiteral.setPosEnd(tTkQualifiedHexInteger.getPosEnd());
        hexNumericLiteral.setLineEnd(tTkQualifiedHexInteger.getLineEnd());
        numericConstant2 = new ANumericConstant(hexNumericLiteral);
        numericConstant2.setPos(hexNumericLiteral.getPos());
        numericConstant2.setLine(hexNumericLiteral.getLine());
        numericConstant2.setPosEnd(hexNumericLiteral.getPosEnd());
        numericConstant2.setLineEnd(hexNumericLiteral.getLineEnd());

        pSubrange = new ASubrange(numericConstant,numericConstant2);
        
        pSubrange.setPos(numericConstant.getPos());
        pSubrange.setLine(numericConstant.getLine());
        pSubrange.setPosEnd(numericConstant2.getPosEnd());
        pSubrange.setLineEnd(numericConstant2.getLineEnd());

        if (!(integer.get(0) instanceof LinkedList))
        {
            pSubrange.setPos(((TextNode)integer.get(0)).getPos());
            pSubrange.setLine(((TextNode)integer.get(0)).getLine());
        }
        
        if (!(hex.get(0) instanceof LinkedList))
        {
            pSubrange.setPosEnd(((TextNode)hex.get(0)).getPosEnd());
            pSubrange.setLineEnd(((TextNode)hex.get(0)).getLineEnd());
        }
        
        x.add(pSubrange);
        
        return x;
    }

    /**
     * Builds a subrange from a qualified signed lower bound and a plain integer upper bound. This
     * rule has four entries on the stack, not three.
     */
    ArrayList createSignedSubrange()
    {
        ArrayList x;
        ArrayList integer2;
        ArrayList integer;
        PSubrange pSubrange;
        TTkInteger tTkInteger;
        ASignedNumericLiteral signedNumericLiteral;
        ASignedNumericLiteral signedNumericLiteral2;
        TTkQualifiedSignedInteger tTkQualifiedSignedInteger;
        ANumericConstant numericConstant;
        ANumericConstant numericConstant2;

        x = new ArrayList();
        
        // Popped in reverse order: upper bound, two discarded entries, lower bound
        integer2=currentStates();
        // Two pops are discarded here. Both must remain, or the lower-bound pop reads a separator
        // entry and the cast fails.
        currentStates();
        currentStates();
        integer=currentStates();
        
        tTkQualifiedSignedInteger = ((TTkQualifiedSignedInteger) integer.get(0));
        // A qualified signed token takes the first slot; the other three slots stay null.
        signedNumericLiteral = new ASignedNumericLiteral(tTkQualifiedSignedInteger,null,null,null);
        signedNumericLiteral.setPos(tTkQualifiedSignedInteger.getPos());
        signedNumericLiteral.setLine(tTkQualifiedSignedInteger.getLine());
        signedNumericLiteral.setPosEnd(tTkQualifiedSignedInteger.getPosEnd());
        signedNumericLiteral.setLineEnd(tTkQualifiedSignedInteger.getLineEnd());
        numericConstant = new ANumericConstant(signedNumericLiteral);
        numericConstant.setPos(signedNumericLiteral.getPos());
        numericConstant.setLine(signedNumericLiteral.getLine());
        numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
        numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
        
        tTkInteger = ((TTkInteger) integer2.get(0));
        // An unsigned plain integer goes in the last slot with no minus sign.
        signedNumericLiteral2 = new ASignedNumericLiteral(null,null,null,tTkInteger);
        signedNumericLiteral2.setPos(tTkInteger.getPos());
        signedNumericLiteral2.setLine(tTkInteger.getLine());
        signedNumericLiteral2.setPosEnd(tTkInteger.getPosEnd());
        signedNumericLiteral2.setLineEnd(tTkInteger.getLineEnd());
        numericConstant2 = new ANumericConstant(signedNumericLiteral2);
        numericConstant2.setPos(signedNumericLiteral2.getPos());
        numericConstant2.setLine(signedNumericLiteral2.getLine());
        numericConstant2.setPosEnd(signedNumericLiteral2.getPosEnd());
        numericConstant2.setLineEnd(signedNumericLiteral2.getLineEnd());

        pSubrange = new ASubrange(numericConstant,numericConstant2);
        
        pSubrange.setPos(numericConstant.getPos());
        pSubrange.setLine(numericConstant.getLine());
        pSubrange.setPosEnd(numericConstant2.getPosEnd());
        pSubrange.setLineEnd(numericConstant2.getLineEnd());

        if (!(integer.get(0) instanceof LinkedList))
        {
            pSubrange.setPos(((TextNode)integer.get(0)).getPos());
            pSubrange.setLine(((TextNode)integer.get(0)).getLine());
        }
        
        if (!(integer2.get(0) instanceof LinkedList))
        {
            pSubrange.setPosEnd(((TextNode)integer2.get(0)).getPosEnd());
            pSubrange.setLineEnd(((TextNode)integer2.get(0)).getLineEnd());
        }
        
        x.add(pSubrange);

        return x;
    }

    /**
     * Builds a subrange whose upper bound is a negated plain integer, for example a lower bound of
     * 10 and an upper bound of -5. The lower bound must be a qualified signed token.
     */
    ArrayList createNegativeSubrange()
    {
        ArrayList x;
        ArrayList integer2;
        ArrayList qualifiedSigned;
        ArrayList minus;
        PSubrange pSubrange;
        TTkInteger tTkInteger;
        ASignedNumericLiteral signedNumericLiteral;
        ASignedNumericLiteral signedNumericLiteral2;
        TTkMinus tTkMinus;
        TTkQualifiedSignedInteger tTkQualifiedSignedInteger;
        ANumericConstant numericConstant;
        ANumericConstant numericConstant2;

        x = new ArrayList();
        
        // Popped in reverse order: upper bound integer, its minus sign, a discarded entry, lower bound
        integer2=currentStates();
        // The minus sign is a separate stack entry just below the upper-bound integer, so it is
        // popped second.
        minus=currentStates();
        currentStates();
        qualifiedSigned=currentStates();
        
        tTkQualifiedSignedInteger = ((TTkQualifiedSignedInteger) qualifiedSigned.get(0));
        signedNumericLiteral = new ASignedNumericLiteral(tTkQualifiedSignedInteger,null,null,null);
        signedNumericLiteral.setPos(tTkQualifiedSignedInteger.getPos());
        signedNumericLiteral.setLine(tTkQualifiedSignedInteger.getLine());
        signedNumericLiteral.setPosEnd(tTkQualifiedSignedInteger.getPosEnd());
        signedNumericLiteral.setLineEnd(tTkQualifiedSignedInteger.getLineEnd());
        numericConstant = new ANumericConstant(signedNumericLiteral);
        numericConstant.setPos(signedNumericLiteral.getPos());
        numericConstant.setLine(signedNumericLiteral.getLine());
        numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
        numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
        
        tTkMinus = ((TTkMinus) minus.get(0));
        tTkInteger = ((TTkInteger) integer2.get(0));
        // The minus goes in the second slot and the integer in the fourth, and the two form one
        // literal. Position fields are copied from the integer alone, so this literal's span
        // starts at the digits, not at the sign.
        signedNumericLiteral2 = new ASignedNumericLiteral(null,tTkMinus,null,tTkInteger);
        signedNumericLiteral2.setPos(tTkInteger.getPos());
        signedNumericLiteral2.setLine(tTkInteger.getLine());
        signedNumericLiteral2.setPosEnd(tTkInteger.getPosEnd());
        signedNumericLiteral2.setLineEnd(tTkInteger.getLineEnd());
        numericConstant2 = new ANumericConstant(signedNumericLiteral2);
        numericConstant2.setPos(signedNumericLiteral2.getPos());
        numericConstant2.setLine(signedNumericLiteral2.getLine());
        numericConstant2.setPosEnd(signedNumericLiteral2.getPosEnd());
        numericConstant2.setLineEnd(signedNumericLiteral2.getLineEnd());

        pSubrange = new ASubrange(numericConstant,numericConstant2);
        
        pSubrange.setPos(numericConstant.getPos());
        pSubrange.setLine(numericConstant.getLine());
        pSubrange.setPosEnd(numericConstant2.getPosEnd());
        pSubrange.setLineEnd(numericConstant2.getLineEnd());

        if (!(qualifiedSigned.get(0) instanceof LinkedList))
        {
            pSubrange.setPos(((TextNode)qualifiedSigned.get(0)).getPos());
            pSubrange.setLine(((TextNode)qualifiedSigned.get(0)).getLine());
        }
        
        // The subrange end comes from the integer entry, which is the last token of the upper
        // bound.
        if (!(integer2.get(0) instanceof LinkedList))
        {
            pSubrange.setPosEnd(((TextNode)integer2.get(0)).getPosEnd());
            pSubrange.setLineEnd(((TextNode)integer2.get(0)).getLineEnd());
        }
        
        x.add(pSubrange);

        return x;
    }

    /**
     * This has the same shape as createSignedSubrange but pops one separator entry instead of two.
     * Which method runs depends on how many entries the matched rule pushed.
     */
    ArrayList createQualifiedSubrange()
    {
        ArrayList x;
        ArrayList integer2;
        ArrayList qualifiedSigned;
        PSubrange pSubrange;
        TTkInteger tTkInteger;
        ASignedNumericLiteral signedNumericLiteral;
        ASignedNumericLiteral signedNumericLiteral2;
        TTkQualifiedSignedInteger tTkQualifiedSignedInteger;
        ANumericConstant numericConstant;
        ANumericConstant numericConstant2;

        x = new ArrayList();
        
        // Popped in reverse order: upper bound, the discarded entry between, lower bound
        integer2=currentStates();
        currentStates();
        qualifiedSigned=currentStates();
        
        tTkQualifiedSignedInteger = ((TTkQualifiedSignedInteger) qualifiedSigned.get(0));
        signedNumericLiteral = new ASignedNumericLiteral(tTkQualifiedSignedInteger,null,null,null);
        signedNumericLiteral.setPos(tTkQualifiedSignedInteger.getPos());
        signedNumericLiteral.setLine(tTkQualifiedSignedInteger.getLine());
        signedNumericLiteral.setPosEnd(tTkQualifiedSignedInteger.getPosEnd());
        signedNumericLiteral.setLineEnd(tTkQualifiedSignedInteger.getLineEnd());
        numericConstant = new ANumericConstant(signedNumericLiteral);
        numericConstant.setPos(signedNumericLiteral.getPos());
        numericConstant.setLine(signedNumericLiteral.getLine());
        numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
        numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
        
        tTkInteger = ((TTkInteger) integer2.get(0));
        signedNumericLiteral2 = new ASignedNumericLiteral(null,null,null,tTkInteger);
        signedNumericLiteral2.setPos(tTkInteger.getPos());
        signedNumericLiteral2.setLine(tTkInteger.getLine());
        signedNumericLiteral2.setPosEnd(tTkInteger.getPosEnd());
        signedNumericLiteral2.setLineEnd(tTkInteger.getLineEnd());
        numericConstant2 = new ANumericConstant(signedNumericLiteral2);
        numericConstant2.setPos(signedNumericLiteral2.getPos());
        numericConstant2.setLine(signedNumericLiteral2.getLine());
        numericConstant2.setPosEnd(signedNumericLiteral2.getPosEnd());
        numericConstant2.setLineEnd(signedNumericLiteral2.getLineEnd());

        pSubrange = new ASubrange(numericConstant,numericConstant2);
        
        pSubrange.setPos(numericConstant.getPos());
        pSubrange.setLine(numericConstant.getLine());
        pSubrange.setPosEnd(numericConstant2.getPosEnd());
        pSubrange.setLineEnd(numericConstant2.getLineEnd());

        if (!(qualifiedSigned.get(0) instanceof LinkedList))
        {
            pSubrange.setPos(((TextNode)qualifiedSigned.get(0)).getPos());
            pSubrange.setLine(((TextNode)qualifiedSigned.get(0)).getLine());
        }
        
        if (!(integer2.get(0) instanceof LinkedList))
        {
            pSubrange.setPosEnd(((TextNode)integer2.get(0)).getPosEnd());
            pSubrange.setLineEnd(((TextNode)integer2.get(0)).getLineEnd());
        }
        
        x.add(pSubrange);

        return x;
    }

    /**
     * Both bounds must be qualified signed tokens. They are popped upper bound first, so
     * qualifiedSigned2 is the upper bound.
     */
    ArrayList createQualifiedBoundsSubrange()
    {
        ArrayList x;
        ArrayList qualifiedSigned2;
        ArrayList qualifiedSigned;
        PSubrange pSubrange;
        ASignedNumericLiteral signedNumericLiteral;
        ASignedNumericLiteral signedNumericLiteral2;
        TTkQualifiedSignedInteger tTkQualifiedSignedInteger;
        TTkQualifiedSignedInteger tTkQualifiedSignedInteger2;
        ANumericConstant numericConstant;
        ANumericConstant numericConstant2;

        x = new ArrayList();
        
        // Popped in reverse order: upper bound, the discarded entry between, lower bound
        qualifiedSigned2=currentStates();
        currentStates();
        qualifiedSigned=currentStates();
        
        tTkQualifiedSignedInteger = ((TTkQualifiedSignedInteger) qualifiedSigned.get(0));
        signedNumericLiteral = new ASignedNumericLiteral(tTkQualifiedSignedInteger,null,null,null);
        signedNumericLiteral.setPos(tTkQualifiedSignedInteger.getPos());
        signedNumericLiteral.setLine(tTkQualifiedSignedInteger.getLine());
        signedNumericLiteral.setPosEnd(tTkQualifiedSignedInteger.getPosEnd());
        signedNumericLiteral.setLineEnd(tTkQualifiedSignedInteger.getLineEnd());
        numericConstant = new ANumericConstant(signedNumericLiteral);
        numericConstant.setPos(signedNumericLiteral.getPos());
        numericConstant.setLine(signedNumericLiteral.getLine());
        numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
        numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
        
        // The upper bound is built the same way as the lower bound, through the first constructor
        // slot.
        tTkQualifiedSignedInteger2 = ((TTkQualifiedSignedInteger) qualifiedSigned2.get(0));
        signedNumericLiteral2 = new ASignedNumericLiteral(tTkQualifiedSignedInteger2,null,null,null);
        signedNumericLiteral2.setPos(tTkQualifiedSignedInteger2.getPos());
        signedNumericLiteral2.setLine(tTkQualifiedSignedInteger2.getLine());
        signedNumericLiteral2.setPosEnd(tTkQualifiedSignedInteger2.getPosEnd());
        signedNumericLiteral2.setLineEnd(tTkQualifiedSignedInteger2.getLineEnd());
        numericConstant2 = new ANumericConstant(signedNumericLiteral2);
        numericConstant2.setPos(signedNumericLiteral2.getPos());
        numericConstant2.setLine(signedNumericLiteral2.getLine());
        numericConstant2.setPosEnd(signedNumericLiteral2.getPosEnd());
        numericConstant2.setLineEnd(signedNumericLiteral2.getLineEnd());

        pSubrange = new ASubrange(numericConstant,numericConstant2);
        
        pSubrange.setPos(numericConstant.getPos());
        pSubrange.setLine(numericConstant.getLine());
        pSubrange.setPosEnd(numericConstant2.getPosEnd());
        pSubrange.setLineEnd(numericConstant2.getLineEnd());

        if (!(qualifiedSigned.get(0) instanceof LinkedList))
        {
            pSubrange.setPos(((TextNode)qualifiedSigned.get(0)).getPos());
            pSubrange.setLine(((TextNode)qualifiedSigned.get(0)).getLine());
        }
        
        if (!(qualifiedSigned2.get(0) instanceof LinkedList))
        {
            pSubrange.setPosEnd(((TextNode)qualifiedSigned2.get(0)).getPosEnd());
            pSubrange.setLineEnd(((TextNode)qualifiedSigned2.get(0)).getLineEnd());
        }
        
        x.add(pSubrange);

        return x;
    }

    /**
     * The lower bound is a qualified signed token, even though its variable is named integer, and
     * the upper bound is a plain binary token.
     */
    ArrayList createBinarySubrange2()
    {
        ArrayList x;
        ArrayList binary;
        ArrayList integer;
        ASignedNumericLiteral signedNumericLiteral;
        ABinaryNumericLiteral binaryNumericLiteral;
        ANumericConstant numericConstant;
        ANumericConstant numericConstant2;
        TTkBinaryInteger tTkBinaryInteger;
        TTkQualifiedSignedInteger tTkQualifiedSignedInteger;
        PSubrange pSubrange;
        
        x = new ArrayList();
        
        // Popped in reverse order: upper bound, the discarded entry between, lower bound
        binary=currentStates();
        // This discarded pop keeps the stack aligned. Without it, the lower-bound cast reads the
        // separator entry.
        currentStates();
        integer=currentStates();
        
        tTkQualifiedSignedInteger = ((TTkQualifiedSignedInteger) integer.get(0));
        signedNumericLiteral = new ASignedNumericLiteral(tTkQualifiedSignedInteger,null,null,null);
        signedNumericLiteral.setPos(tTkQualifiedSignedInteger.getPos());
        signedNumericLiteral.setLine(tTkQualifiedSignedInteger.getLine());
        signedNumericLiteral.setPosEnd(tTkQualifiedSignedInteger.getPosEnd());
        signedNumericLiteral.setLineEnd(tTkQualifiedSignedInteger.getLineEnd());
        numericConstant = new ANumericConstant(signedNumericLiteral);
        numericConstant.setPos(signedNumericLiteral.getPos());
        numericConstant.setLine(signedNumericLiteral.getLine());
        numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
        numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
        
        tTkBinaryInteger = ((TTkBinaryInteger) binary.get(0));
        // A plain binary token goes in the third slot and the other two slots stay null.
        binaryNumericLiteral = new ABinaryNumericLiteral(null,null,tTkBinaryInteger);
        binaryNumericLiteral.setPos(tTkBinaryInteger.getPos());
        binaryNumericLiteral.setLine(tTkBinaryInteger.getLine());
        binaryNumericLiteral.setPosEnd(tTkBinaryInteger.getPosEnd());
        binaryNumericLiteral.setLineEnd(tTkBinaryInteger.getLineEnd());
        numericConstant2 = new ANumericConstant(binaryNumericLiteral);
        numericConstant2.setPos(binaryNumericLiteral.getPos());
        numericConstant2.setLine(binaryNumericLiteral.getLine());
        numericConstant2.setPosEnd(binaryNumericLiteral.getPosEnd());
        numericConstant2.setLineEnd(binaryNumericLiteral.getLineEnd());

        pSubrange = new ASubrange(numericConstant,numericConstant2);
        
        pSubrange.setPos(numericConstant.getPos());
        pSubrange.setLine(numericConstant.getLine());
        pSubrange.setPosEnd(numericConstant2.getPosEnd());
        pSubrange.setLineEnd(numericConstant2.getLineEnd());

        if (!(integer.get(0) instanceof LinkedList))
        {
            pSubrange.setPos(((TextNode)integer.get(0)).getPos());
            pSubrange.setLine(((TextNode)integer.get(0)).getLine());
        }
        
        if (!(binary.get(0) instanceof LinkedList))
        {
            pSubrange.setPosEnd(((TextNode)binary.get(0)).getPosEnd());
            pSubrange.setLineEnd(((TextNode)binary.get(0)).getLineEnd());
        }
        
        x.add(pSubrange);
        
        return x;
    }

}
