package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds syntax-tree nodes for single constant values in an array initialiser. Each builder takes
 * its symbols through topNodes(), wraps the token in the node chain for its value kind, copies
 * source positions up the chain, and returns a one-element list holding the new
 * PArrayInitElemValue.
 */
public class Parser
{

    /**
     * Builds an element from an unqualified hex integer. It reads one entry, which must be a
     * TTkHexInteger. Any other type throws ClassCastException, and an empty entry list throws
     * IndexOutOfBoundsException.
     */
    ArrayList buildHexValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        // The unqualified hex token goes in the third constructor slot. The other two slots stay
        // null. buildQualifiedHexValue uses the first slot instead.
        AHexNumericLiteral ahexnumericliteral = new AHexNumericLiteral(null, null, (TTkHexInteger)(nd.get(0)));
        ahexnumericliteral.setPos(((TTkHexInteger)(nd.get(0))).getPos());
        ahexnumericliteral.setLine(((TTkHexInteger)(nd.get(0))).getLine());
        ahexnumericliteral.setPosEnd(((TTkHexInteger)(nd.get(0))).getPosEnd());
        ahexnumericliteral.setLineEnd(((TTkHexInteger)(nd.get(0))).getLineEnd());
        // Each wrapper takes the span of the node it wraps, so the constant and element nodes
        // start out covering exactly the token's text.
        ANumericConstant anumericconstant = new ANumericConstant(ahexnumericliteral);
        anumericconstant.setPos(ahexnumericliteral.getPos());
        anumericconstant.setLine(ahexnumericliteral.getLine());
        anumericconstant.setPosEnd(ahexnumericliteral.getPosEnd());
        anumericconstant.setLineEnd(ahexnumericliteral.getLineEnd());
        PArrayInitElemValue parrayinitelemvalue = new AConstantArrayInitElemValue(null, anumericconstant);
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPos(anumericconstant.getPos());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLine(anumericconstant.getLine());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPosEnd(anumericconstant.getPosEnd());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLineEnd(anumericconstant.getLineEnd());

        // An entry may be a LinkedList rather than a TextNode, and only a TextNode can be cast
        // here. If it is a list, the element keeps the span it copied from its child.
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPos(((TextNode)(nd.get(0))).getPos());
            parrayinitelemvalue.setLine(((TextNode)(nd.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            parrayinitelemvalue.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(parrayinitelemvalue);
        return v;

    }


    /**
     * Same as buildHexValue, but the one entry must be a TTkQualifiedHexInteger.
     */
    ArrayList buildQualifiedHexValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        // The qualified hex token goes in the first constructor slot, not the third.
        AHexNumericLiteral ahexnumericliteral = new AHexNumericLiteral(
                (TTkQualifiedHexInteger)(nd.get(0)), null, null);
        ahexnumericliteral.setPos(((TTkQualifiedHexInteger)(nd.get(0))).getPos());
        ahexnumericliteral.setLine(((TTkQualifiedHexInteger)(nd.get(0))).getLine());
        ahexnumericliteral.setPosEnd(((TTkQualifiedHexInteger)(nd.get(0))).getPosEnd());
        ahexnumericliteral.setLineEnd(((TTkQualifiedHexInteger)(nd.get(0))).getLineEnd());
        ANumericConstant anumericconstant = new ANumericConstant(ahexnumericliteral);
        anumericconstant.setPos(ahexnumericliteral.getPos());
        anumericconstant.setLine(ahexnumericliteral.getLine());
        anumericconstant.setPosEnd(ahexnumericliteral.getPosEnd());
        anumericconstant.setLineEnd(ahexnumericliteral.getLineEnd());
        PArrayInitElemValue parrayinitelemvalue = new AConstantArrayInitElemValue(null, anumericconstant);
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPos(anumericconstant.getPos());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLine(anumericconstant.getLine());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPosEnd(anumericconstant.getPosEnd());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLineEnd(anumericconstant.getLineEnd());
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPos(((TextNode)(nd.get(0))).getPos());
            parrayinitelemvalue.setLine(((TextNode)(nd.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            parrayinitelemvalue.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(parrayinitelemvalue);
        return v;

    }




    /**
     * Builds an element from a qualified real literal. The one entry must be a
     * TTkRealQualifiedLiteral. It is wrapped in a qualified pp-token and then a real numeric
     * literal with every other slot null.
     */
    ArrayList buildQualifiedRealValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        AQualRealPpToken aqualrealpptoken = new AQualRealPpToken((TTkRealQualifiedLiteral)(nd.get(0)));
        aqualrealpptoken.setPos(((TTkRealQualifiedLiteral)(nd.get(0))).getPos());
        aqualrealpptoken.setLine(((TTkRealQualifiedLiteral)(nd.get(0))).getLine());
        aqualrealpptoken.setPosEnd(((TTkRealQualifiedLiteral)(nd.get(0))).getPosEnd());
        aqualrealpptoken.setLineEnd(((TTkRealQualifiedLiteral)(nd.get(0))).getLineEnd());
        ARealNumericLiteral arealnumericliteral = new ARealNumericLiteral(aqualrealpptoken, null, null, null, null, null);
        arealnumericliteral.setPos(aqualrealpptoken.getPos());
        arealnumericliteral.setLine(aqualrealpptoken.getLine());
        arealnumericliteral.setPosEnd(aqualrealpptoken.getPosEnd());
        arealnumericliteral.setLineEnd(aqualrealpptoken.getLineEnd());
        ANumericConstant anumericconstant = new ANumericConstant(arealnumericliteral);
        anumericconstant.setPos(arealnumericliteral.getPos());
        anumericconstant.setLine(arealnumericliteral.getLine());
        anumericconstant.setPosEnd(arealnumericliteral.getPosEnd());
        anumericconstant.setLineEnd(arealnumericliteral.getLineEnd());
        PArrayInitElemValue parrayinitelemvalue = new AConstantArrayInitElemValue(null, anumericconstant);
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPos(anumericconstant.getPos());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLine(anumericconstant.getLine());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPosEnd(anumericconstant.getPosEnd());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLineEnd(anumericconstant.getLineEnd());

        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPos(((TextNode)(nd.get(0))).getPos());
            parrayinitelemvalue.setLine(((TextNode)(nd.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            parrayinitelemvalue.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(parrayinitelemvalue);
        return v;

    }


    /**
     * Builds an element from an unqualified real literal. The one entry must be a TTkRealLiteral.
     * No sign slot is filled.
     */
    ArrayList buildRealValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        ANoqualRealPpToken anoqualrealpptoken = new ANoqualRealPpToken((TTkRealLiteral)(nd.get(0)));
        anoqualrealpptoken.setPos(((TTkRealLiteral)(nd.get(0))).getPos());
        anoqualrealpptoken.setLine(((TTkRealLiteral)(nd.get(0))).getLine());
        anoqualrealpptoken.setPosEnd(((TTkRealLiteral)(nd.get(0))).getPosEnd());
        anoqualrealpptoken.setLineEnd(((TTkRealLiteral)(nd.get(0))).getLineEnd());
        ARealNumericLiteral arealnumericliteral = new ARealNumericLiteral(anoqualrealpptoken, null, null, null, null, null);
        arealnumericliteral.setPos(anoqualrealpptoken.getPos());
        arealnumericliteral.setLine(anoqualrealpptoken.getLine());
        arealnumericliteral.setPosEnd(anoqualrealpptoken.getPosEnd());
        arealnumericliteral.setLineEnd(anoqualrealpptoken.getLineEnd());
        ANumericConstant anumericconstant = new ANumericConstant(arealnumericliteral);
        anumericconstant.setPos(arealnumericliteral.getPos());
        anumericconstant.setLine(arealnumericliteral.getLine());
        anumericconstant.setPosEnd(arealnumericliteral.getPosEnd());
        anumericconstant.setLineEnd(arealnumericliteral.getLineEnd());
        PArrayInitElemValue parrayinitelemvalue = new AConstantArrayInitElemValue(null, anumericconstant);
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPos(anumericconstant.getPos());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLine(anumericconstant.getLine());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPosEnd(anumericconstant.getPosEnd());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLineEnd(anumericconstant.getLineEnd());

        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPos(((TextNode)(nd.get(0))).getPos());
            parrayinitelemvalue.setLine(((TextNode)(nd.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            parrayinitelemvalue.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(parrayinitelemvalue);
        return v;
    }



    /**
     * Reads two entries. The first must be the TTkRealLiteral that becomes the value. The second
     * gives only the start position, and its content is not stored in the tree.
     */
    ArrayList buildRealValueAtPos() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        // The order of the two calls matters. The first result supplies the end of the span and
        // the second supplies the start. Swapping them reverses the span and breaks the
        // TTkRealLiteral cast.
        ArrayList nd1 = topNodes();
        ANoqualRealPpToken anoqualrealpptoken = new ANoqualRealPpToken((TTkRealLiteral)(nd.get(0)));
        anoqualrealpptoken.setPos(((TTkRealLiteral)(nd.get(0))).getPos());
        anoqualrealpptoken.setLine(((TTkRealLiteral)(nd.get(0))).getLine());
        anoqualrealpptoken.setPosEnd(((TTkRealLiteral)(nd.get(0))).getPosEnd());
        anoqualrealpptoken.setLineEnd(((TTkRealLiteral)(nd.get(0))).getLineEnd());
        ARealNumericLiteral arealnumericliteral = new ARealNumericLiteral(anoqualrealpptoken, null, null, null, null, null);
        arealnumericliteral.setPos(anoqualrealpptoken.getPos());
        arealnumericliteral.setLine(anoqualrealpptoken.getLine());
        arealnumericliteral.setPosEnd(anoqualrealpptoken.getPosEnd());
        arealnumericliteral.setLineEnd(anoqualrealpptoken.getLineEnd());
        ANumericConstant anumericconstant = new ANumericConstant(arealnumericliteral);
        anumericconstant.setPos(arealnumericliteral.getPos());
        anumericconstant.setLine(arealnumericliteral.getLine());
        anumericconstant.setPosEnd(arealnumericliteral.getPosEnd());
        anumericconstant.setLineEnd(arealnumericliteral.getLineEnd());
        PArrayInitElemValue parrayinitelemvalue = new AConstantArrayInitElemValue(null, anumericconstant);
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPos(anumericconstant.getPos());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLine(anumericconstant.getLine());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPosEnd(anumericconstant.getPosEnd());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLineEnd(anumericconstant.getLineEnd());
        // The start is taken from the second entry, so the element's span can begin before the
        // literal's own position.
        if (!(nd1.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPos(((TextNode)(nd1.get(0))).getPos());
            parrayinitelemvalue.setLine(((TextNode)(nd1.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            parrayinitelemvalue.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(parrayinitelemvalue);
        return v;
    }




    /**
     * Builds a negative real value from two entries. The first is the TTkRealLiteral and the
     * second is the TTkMinus before it. The element spans from the minus sign to the end of the
     * literal.
     */
    ArrayList buildNegatedRealValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        // This second call yields the minus sign. It must come after the call for the literal, or
        // both casts below fail.
        ArrayList nd1 = topNodes();
        ANoqualRealPpToken anoqualrealpptoken = new ANoqualRealPpToken((TTkRealLiteral)(nd.get(0)));
        anoqualrealpptoken.setPos(((TTkRealLiteral)(nd.get(0))).getPos());
        anoqualrealpptoken.setLine(((TTkRealLiteral)(nd.get(0))).getLine());
        anoqualrealpptoken.setPosEnd(((TTkRealLiteral)(nd.get(0))).getPosEnd());
        anoqualrealpptoken.setLineEnd(((TTkRealLiteral)(nd.get(0))).getLineEnd());
        // The minus token goes in the third slot of ARealNumericLiteral. The real literal's own
        // span still covers only the number; only the outer element is widened to include the
        // sign.
        ARealNumericLiteral arealnumericliteral = new ARealNumericLiteral(anoqualrealpptoken, null,
                (TTkMinus)(nd1.get(0)), null, null, null);
        arealnumericliteral.setPos(anoqualrealpptoken.getPos());
        arealnumericliteral.setLine(anoqualrealpptoken.getLine());
        arealnumericliteral.setPosEnd(anoqualrealpptoken.getPosEnd());
        arealnumericliteral.setLineEnd(anoqualrealpptoken.getLineEnd());
        ANumericConstant anumericconstant = new ANumericConstant(arealnumericliteral);
        anumericconstant.setPos(arealnumericliteral.getPos());
        anumericconstant.setLine(arealnumericliteral.getLine());
        anumericconstant.setPosEnd(arealnumericliteral.getPosEnd());
        anumericconstant.setLineEnd(arealnumericliteral.getLineEnd());
        PArrayInitElemValue parrayinitelemvalue = new AConstantArrayInitElemValue(null, anumericconstant);
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPos(anumericconstant.getPos());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLine(anumericconstant.getLine());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPosEnd(anumericconstant.getPosEnd());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLineEnd(anumericconstant.getLineEnd());

        // The start comes from the minus sign and the end, below, from the literal. If either
        // entry is a LinkedList, that side keeps the literal's position.
        if (!(nd1.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPos(((TextNode)(nd1.get(0))).getPos());
            parrayinitelemvalue.setLine(((TextNode)(nd1.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            parrayinitelemvalue.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(parrayinitelemvalue);
        return v;
    }



    /**
     * Builds an element from a fixed qualified literal. The one entry must be a
     * TTkFixedQualifiedLiteral, placed in the first slot with the rest null.
     */
    ArrayList buildFixedValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        AFixedNumericLiteral afixednumericliteral = new AFixedNumericLiteral(
                (TTkFixedQualifiedLiteral)(nd.get(0)), null, null, null, null);
        afixednumericliteral.setPos(((TTkFixedQualifiedLiteral)(nd.get(0))).getPos());
        afixednumericliteral.setLine(((TTkFixedQualifiedLiteral)(nd.get(0))).getLine());
        afixednumericliteral.setPosEnd(((TTkFixedQualifiedLiteral)(nd.get(0))).getPosEnd());
        afixednumericliteral.setLineEnd(((TTkFixedQualifiedLiteral)(nd.get(0))).getLineEnd());
        ANumericConstant afixedconstant = new ANumericConstant(afixednumericliteral);
        afixedconstant.setPos(afixednumericliteral.getPos());
        afixedconstant.setLine(afixednumericliteral.getLine());
        afixedconstant.setPosEnd(afixednumericliteral.getPosEnd());
        afixedconstant.setLineEnd(afixednumericliteral.getLineEnd());
        PArrayInitElemValue apushbyte = new AConstantArrayInitElemValue(null, afixedconstant);
        ((AConstantArrayInitElemValue)apushbyte).setPos(afixedconstant.getPos());
        ((AConstantArrayInitElemValue)apushbyte).setLine(afixedconstant.getLine());
        ((AConstantArrayInitElemValue)apushbyte).setPosEnd(afixedconstant.getPosEnd());
        ((AConstantArrayInitElemValue)apushbyte).setLineEnd(afixedconstant.getLineEnd());

        if (!(nd.get(0) instanceof LinkedList))
        {
            apushbyte.setPos(((TextNode)(nd.get(0))).getPos());
            apushbyte.setLine(((TextNode)(nd.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            apushbyte.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            apushbyte.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(apushbyte);
        return v;
    }

    /**
     * Builds a negative fixed value from two entries. The first is the TTkFixedQualifiedLiteral
     * and the second is the TTkMinus.
     */
    ArrayList buildNegatedFixedValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        ArrayList nd1 = topNodes();
        // The minus token goes in the third slot, the same place ARealNumericLiteral uses.
        AFixedNumericLiteral afixednumericliteral = new AFixedNumericLiteral(
                (TTkFixedQualifiedLiteral)(nd.get(0)), null, (TTkMinus)(nd1.get(0)), null, null);
        afixednumericliteral.setPos(((TTkFixedQualifiedLiteral)(nd.get(0))).getPos());
        afixednumericliteral.setLine(((TTkFixedQualifiedLiteral)(nd.get(0))).getLine());
        afixednumericliteral.setPosEnd(((TTkFixedQualifiedLiteral)(nd.get(0))).getPosEnd());
        afixednumericliteral.setLineEnd(((TTkFixedQualifiedLiteral)(nd.get(0))).getLineEnd());
        ANumericConstant afixedconstant = new ANumericConstant(afixednumericliteral);
        afixedconstant.setPos(afixednumericliteral.getPos());
        afixedconstant.setLine(afixednumericliteral.getLine());
        afixedconstant.setPosEnd(afixednumericliteral.getPosEnd());
        afixedconstant.setLineEnd(afixednumericliteral.getLineEnd());
        PArrayInitElemValue apushbyte = new AConstantArrayInitElemValue(null, afixedconstant);
        ((AConstantArrayInitElemValue)apushbyte).setPos(afixedconstant.getPos());
        ((AConstantArrayInitElemValue)apushbyte).setLine(afixedconstant.getLine());
        ((AConstantArrayInitElemValue)apushbyte).setPosEnd(afixedconstant.getPosEnd());
        ((AConstantArrayInitElemValue)apushbyte).setLineEnd(afixedconstant.getLineEnd());
        // The element starts at the minus sign and ends at the literal. The inner literal and
        // constant keep the literal's span only.
        if (!(nd1.get(0) instanceof LinkedList))
        {
            apushbyte.setPos(((TextNode)(nd1.get(0))).getPos());
            apushbyte.setLine(((TextNode)(nd1.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            apushbyte.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            apushbyte.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(apushbyte);
        return v;
    }


    /**
     * Builds an element from a time literal. This entry is already a PTimeLiteral node, not a raw
     * token, so only one wrapper is added before the element.
     */
    ArrayList buildTimeValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        ATimeConstant atimeconstant = new ATimeConstant((PTimeLiteral)(nd.get(0)));
        atimeconstant.setPos(((PTimeLiteral)(nd.get(0))).getPos());
        atimeconstant.setLine(((PTimeLiteral)(nd.get(0))).getLine());
        atimeconstant.setPosEnd(((PTimeLiteral)(nd.get(0))).getPosEnd());
        atimeconstant.setLineEnd(((PTimeLiteral)(nd.get(0))).getLineEnd());
        PArrayInitElemValue apushbyte = new AConstantArrayInitElemValue(null, atimeconstant);
        ((AConstantArrayInitElemValue)apushbyte).setPos(atimeconstant.getPos());
        ((AConstantArrayInitElemValue)apushbyte).setLine(atimeconstant.getLine());
        ((AConstantArrayInitElemValue)apushbyte).setPosEnd(atimeconstant.getPosEnd());
        ((AConstantArrayInitElemValue)apushbyte).setLineEnd(atimeconstant.getLineEnd());
        if (!(nd.get(0) instanceof LinkedList))
        {
            apushbyte.setPos(((TextNode)(nd.get(0))).getPos());
            apushbyte.setLine(((TextNode)(nd.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            apushbyte.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            apushbyte.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(apushbyte);
        return v;
    }




    /**
     * Reads four entries, from the last symbol back to the first. The first gives only the end
     * position. The second is the PBoolLiteral value. The third is discarded. The fourth is the
     * TTkInteger stored as the element's leading part. The order of these calls fixes which entry
     * is cast to which type.
     */
    ArrayList buildBooleanValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        ArrayList nd1 = topNodes();
        // the third entry is popped but not used
        topNodes();
        ArrayList nd3 = topNodes();
        // Only the boolean literal goes into the constant. The first and third entries contribute
        // no content.
        ABooleanConstant aboolconstant = new ABooleanConstant((PBoolLiteral)(nd1.get(0)));
        aboolconstant.setPos(((PBoolLiteral)(nd1.get(0))).getPos());
        aboolconstant.setLine(((PBoolLiteral)(nd1.get(0))).getLine());
        aboolconstant.setPosEnd(((PBoolLiteral)(nd1.get(0))).getPosEnd());
        aboolconstant.setLineEnd(((PBoolLiteral)(nd1.get(0))).getLineEnd());

        // This is the only builder that passes a non-null first argument. The element's span
        // starts at the integer token, not at the boolean value.
        PArrayInitElemValue apushbyte = new AConstantArrayInitElemValue((TTkInteger)(nd3.get(0)), aboolconstant);
        ((AConstantArrayInitElemValue)apushbyte).setPos(((TTkInteger)(nd3.get(0))).getPos());
        ((AConstantArrayInitElemValue)apushbyte).setLine(((TTkInteger)(nd3.get(0))).getLine());
        ((AConstantArrayInitElemValue)apushbyte).setPosEnd(aboolconstant.getPosEnd());
        ((AConstantArrayInitElemValue)apushbyte).setLineEnd(aboolconstant.getLineEnd());

        if (!(nd3.get(0) instanceof LinkedList))
        {
            apushbyte.setPos(((TextNode)(nd3.get(0))).getPos());
            apushbyte.setLine(((TextNode)(nd3.get(0))).getLine());
        }
        // The end is taken from the first entry, the last symbol read. So the span can extend past
        // the boolean literal to include trailing symbols.
        if (!(nd.get(0) instanceof LinkedList))
        {
            apushbyte.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            apushbyte.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(apushbyte);
        return v;
    }

}
