package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each build method turns entries from currentStack() into one tree node and returns it as the
 * only element of a new list. The first entry fetched (s1) holds the token or node the value is
 * built from, and the last entry fetched supplies the start position. Positions are first copied
 * upward from the token. The outer node's start is then replaced by the first element of the last
 * entry, and its end by the first element of s1, but only where that element is not a LinkedList.
 * An element that is neither a LinkedList nor a TextNode throws ClassCastException, and an empty
 * entry throws IndexOutOfBoundsException at get(0).
 */
@SuppressWarnings({ "unchecked", "rawtypes", "unused" })
public class Parser{

    ArrayList buildOctalConstant() {

        ArrayList nodeList = new ArrayList();
        // The call order decides the roles, so swapping these two lines would make the other entry
        // the one cast to the literal token type.
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();

        TTkQualifiedOctalInteger t0 = (TTkQualifiedOctalInteger) s1.get(0);


        AOctalNumericLiteral aOctalNumericLiteral3 = new AOctalNumericLiteral((TTkQualifiedOctalInteger) t0, null, null);
        aOctalNumericLiteral3.setPos(t0.getPos());
        aOctalNumericLiteral3.setLine(t0.getLine());
        aOctalNumericLiteral3.setPosEnd(t0.getPosEnd());
        aOctalNumericLiteral3.setLineEnd(t0.getLineEnd());

        PConstant pConstant = new ANumericConstant(aOctalNumericLiteral3);
        pConstant.setPos(aOctalNumericLiteral3.getPos());
        pConstant.setLine(aOctalNumericLiteral3.getLine());
        pConstant.setPosEnd(aOctalNumericLiteral3.getPosEnd());
        pConstant.setLineEnd(aOctalNumericLiteral3.getLineEnd());

        // This moves the constant's start back to the leading entry. For example, a leading token
        // at line 3, pos 10 and an octal literal ending at line 3, pos 18 give a constant spanning
        // 3:10 to 3:18. If the leading element is a LinkedList, the start stays at the literal's
        // own.
        if(!(s2.get(0) instanceof LinkedList)) {
            pConstant.setPos(((TextNode)s2.get(0)).getPos());
            pConstant.setLine(((TextNode)s2.get(0)).getLine());
        }

        if(!(s1.get(0) instanceof LinkedList)) {
            pConstant.setPosEnd(((TextNode)s1.get(0)).getPosEnd());
            pConstant.setLineEnd(((TextNode)s1.get(0)).getLineEnd());
        }



        nodeList.add(pConstant);
        return nodeList;
    }

    ArrayList buildHexConstant() {

        ArrayList nodeList = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();

        TTkHexInteger t0 = (TTkHexInteger) s1.get(0);

        // The unqualified token goes in the third constructor slot and the other two stay null.
        AHexNumericLiteral aHexNumericLiteral3 = new AHexNumericLiteral(null, null, t0);
        aHexNumericLiteral3.setPos(t0.getPos());
        aHexNumericLiteral3.setLine(t0.getLine());
        aHexNumericLiteral3.setPosEnd(t0.getPosEnd());
        aHexNumericLiteral3.setLineEnd(t0.getLineEnd());

        PConstant pConstant = new ANumericConstant(aHexNumericLiteral3);
        pConstant.setPos(aHexNumericLiteral3.getPos());
        pConstant.setLine(aHexNumericLiteral3.getLine());
        pConstant.setPosEnd(aHexNumericLiteral3.getPosEnd());
        pConstant.setLineEnd(aHexNumericLiteral3.getLineEnd());

        if(!(s2.get(0) instanceof LinkedList)) {
            pConstant.setPos(((TextNode)s2.get(0)).getPos());
            pConstant.setLine(((TextNode)s2.get(0)).getLine());
        }

        if(!(s1.get(0) instanceof LinkedList)) {
            pConstant.setPosEnd(((TextNode)s1.get(0)).getPosEnd());
            pConstant.setLineEnd(((TextNode)s1.get(0)).getLineEnd());
        }



        nodeList.add(pConstant);
        return nodeList;
    }

    ArrayList buildQualifiedHexConstant() {

        ArrayList nodeList = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();

        TTkQualifiedHexInteger t0 = (TTkQualifiedHexInteger) s1.get(0);

        // This uses the same node class as buildHexConstant, but the qualified token fills the
        // first slot instead of the third, so the two forms differ only in which slot is set.
        AHexNumericLiteral aHexNumericLiteral3 = new AHexNumericLiteral((TTkQualifiedHexInteger) t0, null, null);
        aHexNumericLiteral3.setPos(t0.getPos());
        aHexNumericLiteral3.setLine(t0.getLine());
        aHexNumericLiteral3.setPosEnd(t0.getPosEnd());
        aHexNumericLiteral3.setLineEnd(t0.getLineEnd());

        PConstant pConstant = new ANumericConstant(aHexNumericLiteral3);
        pConstant.setPos(aHexNumericLiteral3.getPos());
        pConstant.setLine(aHexNumericLiteral3.getLine());
        pConstant.setPosEnd(aHexNumericLiteral3.getPosEnd());
        pConstant.setLineEnd(aHexNumericLiteral3.getLineEnd());

        if(!(s2.get(0) instanceof LinkedList)) {
            pConstant.setPos(((TextNode)s2.get(0)).getPos());
            pConstant.setLine(((TextNode)s2.get(0)).getLine());
        }

        if(!(s1.get(0) instanceof LinkedList)) {
            pConstant.setPosEnd(((TextNode)s1.get(0)).getPosEnd());
            pConstant.setLineEnd(((TextNode)s1.get(0)).getLineEnd());
        }



        nodeList.add(pConstant);
        return nodeList;
    }

    ArrayList buildQualifiedRealConstant() {

        ArrayList nodeList = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();

        TTkRealQualifiedLiteral t0 = (TTkRealQualifiedLiteral) s1.get(0);


        // Real constants get three layers: token node, numeric literal, constant. Each layer
        // copies the span of the one below before the constant's span is adjusted.
        AQualRealPpToken aQualRealPpToken7 = new AQualRealPpToken((TTkRealQualifiedLiteral) t0);
        aQualRealPpToken7.setPos(t0.getPos());
        aQualRealPpToken7.setLine(t0.getLine());
        aQualRealPpToken7.setPosEnd(t0.getPosEnd());
        aQualRealPpToken7.setLineEnd(t0.getLineEnd());

        ARealNumericLiteral aRealNumericLiteral28 = new ARealNumericLiteral(aQualRealPpToken7, null, null, null, null, null);
        aRealNumericLiteral28.setPos(aQualRealPpToken7.getPos());
        aRealNumericLiteral28.setLine(aQualRealPpToken7.getLine());
        aRealNumericLiteral28.setPosEnd(aQualRealPpToken7.getPosEnd());
        aRealNumericLiteral28.setLineEnd(aQualRealPpToken7.getLineEnd());

        PConstant pConstant = new ANumericConstant(aRealNumericLiteral28);
        pConstant.setPos(aRealNumericLiteral28.getPos());
        pConstant.setLine(aRealNumericLiteral28.getLine());
        pConstant.setPosEnd(aRealNumericLiteral28.getPosEnd());
        pConstant.setLineEnd(aRealNumericLiteral28.getLineEnd());

        if(!(s2.get(0) instanceof LinkedList)) {
            pConstant.setPos(((TextNode)s2.get(0)).getPos());
            pConstant.setLine(((TextNode)s2.get(0)).getLine());
        }

        if(!(s1.get(0) instanceof LinkedList)) {
            pConstant.setPosEnd(((TextNode)s1.get(0)).getPosEnd());
            pConstant.setLineEnd(((TextNode)s1.get(0)).getLineEnd());
        }



        nodeList.add(pConstant);
        return nodeList;
    }

    ArrayList buildRealConstant() {

        ArrayList nodeList = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();

        TTkRealLiteral t0 = (TTkRealLiteral) s1.get(0);


        ANoqualRealPpToken aNoqualRealPpToken6 = new ANoqualRealPpToken((TTkRealLiteral) t0);
        aNoqualRealPpToken6.setPos(t0.getPos());
        aNoqualRealPpToken6.setLine(t0.getLine());
        aNoqualRealPpToken6.setPosEnd(t0.getPosEnd());
        aNoqualRealPpToken6.setLineEnd(t0.getLineEnd());

        ARealNumericLiteral aRealNumericLiteral28 = new ARealNumericLiteral(aNoqualRealPpToken6, null, null, null, null, null);
        aRealNumericLiteral28.setPos(aNoqualRealPpToken6.getPos());
        aRealNumericLiteral28.setLine(aNoqualRealPpToken6.getLine());
        aRealNumericLiteral28.setPosEnd(aNoqualRealPpToken6.getPosEnd());
        aRealNumericLiteral28.setLineEnd(aNoqualRealPpToken6.getLineEnd());

        PConstant pConstant = new ANumericConstant(aRealNumericLiteral28);
        pConstant.setPos(aRealNumericLiteral28.getPos());
        pConstant.setLine(aRealNumericLiteral28.getLine());
        pConstant.setPosEnd(aRealNumericLiteral28.getPosEnd());
        pConstant.setLineEnd(aRealNumericLiteral28.getLineEnd());

        if(!(s2.get(0) instanceof LinkedList)) {
            pConstant.setPos(((TextNode)s2.get(0)).getPos());
            pConstant.setLine(((TextNode)s2.get(0)).getLine());
        }

        if(!(s1.get(0) instanceof LinkedList)) {
            pConstant.setPosEnd(((TextNode)s1.get(0)).getPosEnd());
            pConstant.setLineEnd(((TextNode)s1.get(0)).getLineEnd());
        }



        nodeList.add(pConstant);
        return nodeList;
    }

    ArrayList buildRealConstantAltPos() {

        ArrayList nodeList = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();
        // Three entries are fetched here, and the start position comes from the third (s3) rather
        // than from s2 as in buildRealConstant.
        ArrayList s3 = currentStack();

        TTkRealLiteral t0 = (TTkRealLiteral) s1.get(0);


        ANoqualRealPpToken aNoqualRealPpToken6 = new ANoqualRealPpToken((TTkRealLiteral) t0);
        aNoqualRealPpToken6.setPos(t0.getPos());
        aNoqualRealPpToken6.setLine(t0.getLine());
        aNoqualRealPpToken6.setPosEnd(t0.getPosEnd());
        aNoqualRealPpToken6.setLineEnd(t0.getLineEnd());

        ARealNumericLiteral aRealNumericLiteral28 = new ARealNumericLiteral(aNoqualRealPpToken6, null, null, null, null, null);
        aRealNumericLiteral28.setPos(aNoqualRealPpToken6.getPos());
        aRealNumericLiteral28.setLine(aNoqualRealPpToken6.getLine());
        aRealNumericLiteral28.setPosEnd(aNoqualRealPpToken6.getPosEnd());
        aRealNumericLiteral28.setLineEnd(aNoqualRealPpToken6.getLineEnd());

        PConstant pConstant = new ANumericConstant(aRealNumericLiteral28);
        pConstant.setPos(aRealNumericLiteral28.getPos());
        pConstant.setLine(aRealNumericLiteral28.getLine());
        pConstant.setPosEnd(aRealNumericLiteral28.getPosEnd());
        pConstant.setLineEnd(aRealNumericLiteral28.getLineEnd());

        if(!(s3.get(0) instanceof LinkedList)) {
            pConstant.setPos(((TextNode)s3.get(0)).getPos());
            pConstant.setLine(((TextNode)s3.get(0)).getLine());
        }

        if(!(s1.get(0) instanceof LinkedList)) {
            pConstant.setPosEnd(((TextNode)s1.get(0)).getPosEnd());
            pConstant.setLineEnd(((TextNode)s1.get(0)).getLineEnd());
        }



        nodeList.add(pConstant);
        return nodeList;
    }

    ArrayList buildNegativeRealConstant() {

        ArrayList nodeList = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();
        ArrayList s3 = currentStack();

        TTkRealLiteral t0 = (TTkRealLiteral) s1.get(0);


        ANoqualRealPpToken aNoqualRealPpToken6 = new ANoqualRealPpToken((TTkRealLiteral) t0);
        aNoqualRealPpToken6.setPos(t0.getPos());
        aNoqualRealPpToken6.setLine(t0.getLine());
        aNoqualRealPpToken6.setPosEnd(t0.getPosEnd());
        aNoqualRealPpToken6.setLineEnd(t0.getLineEnd());

        // The minus comes from the middle entry and is stored in the literal's third slot. The
        // literal's span still comes from the number token alone, so it does not cover the sign.
        // Only the constant's start, taken from s3, can reach back before the number.
        TTkMinus minus = (TTkMinus) s2.get(0);

        ARealNumericLiteral aRealNumericLiteral28 = new ARealNumericLiteral(
                aNoqualRealPpToken6,
                null,
                minus,
                null, null, null);

        aRealNumericLiteral28.setPos(aNoqualRealPpToken6.getPos());
        aRealNumericLiteral28.setLine(aNoqualRealPpToken6.getLine());
        aRealNumericLiteral28.setPosEnd(aNoqualRealPpToken6.getPosEnd());
        aRealNumericLiteral28.setLineEnd(aNoqualRealPpToken6.getLineEnd());

        PConstant pConstant = new ANumericConstant(aRealNumericLiteral28);
        pConstant.setPos(aRealNumericLiteral28.getPos());
        pConstant.setLine(aRealNumericLiteral28.getLine());
        pConstant.setPosEnd(aRealNumericLiteral28.getPosEnd());
        pConstant.setLineEnd(aRealNumericLiteral28.getLineEnd());

        if(!(s3.get(0) instanceof LinkedList)) {
            pConstant.setPos(((TextNode)s3.get(0)).getPos());
            pConstant.setLine(((TextNode)s3.get(0)).getLine());
        }

        if(!(s1.get(0) instanceof LinkedList)) {
            pConstant.setPosEnd(((TextNode)s1.get(0)).getPosEnd());
            pConstant.setLineEnd(((TextNode)s1.get(0)).getLineEnd());
        }



        nodeList.add(pConstant);
        return nodeList;
    }

    ArrayList buildFixedConstant() {

        ArrayList nodeList = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();

        TTkFixedQualifiedLiteral t0 = (TTkFixedQualifiedLiteral) s1.get(0);


        AFixedNumericLiteral aFixedNumericLiteral31 = new AFixedNumericLiteral(t0, null, null, null, null);
        aFixedNumericLiteral31.setPos(t0.getPos());
        aFixedNumericLiteral31.setLine(t0.getLine());
        aFixedNumericLiteral31.setPosEnd(t0.getPosEnd());
        aFixedNumericLiteral31.setLineEnd(t0.getLineEnd());

        PConstant pConstant = new ANumericConstant(aFixedNumericLiteral31);
        pConstant.setPos(aFixedNumericLiteral31.getPos());
        pConstant.setLine(aFixedNumericLiteral31.getLine());
        pConstant.setPosEnd(aFixedNumericLiteral31.getPosEnd());
        pConstant.setLineEnd(aFixedNumericLiteral31.getLineEnd());

        if(!(s2.get(0) instanceof LinkedList)) {
            pConstant.setPos(((TextNode)s2.get(0)).getPos());
            pConstant.setLine(((TextNode)s2.get(0)).getLine());
        }

        if(!(s1.get(0) instanceof LinkedList)) {
            pConstant.setPosEnd(((TextNode)s1.get(0)).getPosEnd());
            pConstant.setLineEnd(((TextNode)s1.get(0)).getLineEnd());
        }



        nodeList.add(pConstant);
        return nodeList;
    }

    ArrayList buildNegativeFixedConstant() {

        ArrayList nodeList = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();
        ArrayList s3 = currentStack();

        TTkFixedQualifiedLiteral t0 = (TTkFixedQualifiedLiteral) s1.get(0);
        // As in buildNegativeRealConstant, the sign sits in the third slot and the literal's span
        // covers only the number token.
        TTkMinus minus = (TTkMinus) s2.get(0);
        AFixedNumericLiteral aFixedNumericLiteral31 = new AFixedNumericLiteral(t0, null, minus, null, null);
        aFixedNumericLiteral31.setPos(t0.getPos());
        aFixedNumericLiteral31.setLine(t0.getLine());
        aFixedNumericLiteral31.setPosEnd(t0.getPosEnd());
        aFixedNumericLiteral31.setLineEnd(t0.getLineEnd());

        PConstant pConstant = new ANumericConstant(aFixedNumericLiteral31);
        pConstant.setPos(aFixedNumericLiteral31.getPos());
        pConstant.setLine(aFixedNumericLiteral31.getLine());
        pConstant.setPosEnd(aFixedNumericLiteral31.getPosEnd());
        pConstant.setLineEnd(aFixedNumericLiteral31.getLineEnd());

        if(!(s3.get(0) instanceof LinkedList)) {
            pConstant.setPos(((TextNode)s3.get(0)).getPos());
            pConstant.setLine(((TextNode)s3.get(0)).getLine());
        }

        if(!(s1.get(0) instanceof LinkedList)) {
            pConstant.setPosEnd(((TextNode)s1.get(0)).getPosEnd());
            pConstant.setLineEnd(((TextNode)s1.get(0)).getLineEnd());
        }



        nodeList.add(pConstant);
        return nodeList;
    }

    ArrayList buildTimeConstant() {

        ArrayList nodeList = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();

        // Unlike the numeric builders, s1 already holds a finished PTimeLiteral node, so there is
        // no intermediate literal layer and the constant takes its span directly from it.
        PTimeLiteral t0 = (PTimeLiteral) s1.get(0);


        PConstant pConstant = new ATimeConstant(t0);
        pConstant.setPos(t0.getPos());
        pConstant.setLine(t0.getLine());
        pConstant.setPosEnd(t0.getPosEnd());
        pConstant.setLineEnd(t0.getLineEnd());

        if(!(s2.get(0) instanceof LinkedList)) {
            pConstant.setPos(((TextNode)s2.get(0)).getPos());
            pConstant.setLine(((TextNode)s2.get(0)).getLine());
        }

        if(!(s1.get(0) instanceof LinkedList)) {
            pConstant.setPosEnd(((TextNode)s1.get(0)).getPosEnd());
            pConstant.setLineEnd(((TextNode)s1.get(0)).getLineEnd());
        }



        nodeList.add(pConstant);
        return nodeList;
    }

    ArrayList buildSimpleDefaultAssignment() {

        ArrayList nodeList = new ArrayList();
        ArrayList s1 = currentStack();

        // s1 must already hold a built PConstant, and a different type throws ClassCastException.
        // No further entries are fetched.
        PConstant t0 = (PConstant) s1.get(0);


        PDefaultAssignment pDefaultAssignment16 = new ASimpleDefaultAssignment(t0);
        pDefaultAssignment16.setPos(t0.getPos());
        pDefaultAssignment16.setLine(t0.getLine());
        pDefaultAssignment16.setPosEnd(t0.getPosEnd());
        pDefaultAssignment16.setLineEnd(t0.getLineEnd());

        if(!(s1.get(0) instanceof LinkedList)) {
            pDefaultAssignment16.setPos(((TextNode)s1.get(0)).getPos());
            pDefaultAssignment16.setLine(((TextNode)s1.get(0)).getLine());
        }

        if(!(s1.get(0) instanceof LinkedList)) {
            pDefaultAssignment16.setPosEnd(((TextNode)s1.get(0)).getPosEnd());
            pDefaultAssignment16.setLineEnd(((TextNode)s1.get(0)).getLineEnd());
        }



        nodeList.add(pDefaultAssignment16);
        return nodeList;
    }

    ArrayList buildEnumeratedDefaultAssignment() {

        ArrayList nodeList = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();

        TTkIdentifier t0 = (TTkIdentifier) s1.get(0);


        // The first constructor slot is left null, so only the identifier is stored.
        AEnumeratedValueRef aEnumeratedValueRef = new AEnumeratedValueRef(
                null,
                t0);
        aEnumeratedValueRef.setPos(t0.getPos());
        aEnumeratedValueRef.setLine(t0.getLine());
        aEnumeratedValueRef.setPosEnd(t0.getPosEnd());
        aEnumeratedValueRef.setLineEnd(t0.getLineEnd());

        PDefaultAssignment pDefaultAssignment17 = new AEnumeratedDefaultAssignment(aEnumeratedValueRef);
        pDefaultAssignment17.setPos(aEnumeratedValueRef.getPos());
        pDefaultAssignment17.setLine(aEnumeratedValueRef.getLine());
        pDefaultAssignment17.setPosEnd(aEnumeratedValueRef.getPosEnd());
        pDefaultAssignment17.setLineEnd(aEnumeratedValueRef.getLineEnd());

        if(!(s2.get(0) instanceof LinkedList)) {
            pDefaultAssignment17.setPos(((TextNode)s2.get(0)).getPos());
            pDefaultAssignment17.setLine(((TextNode)s2.get(0)).getLine());
        }

        if(!(s1.get(0) instanceof LinkedList)) {
            pDefaultAssignment17.setPosEnd(((TextNode)s1.get(0)).getPosEnd());
            pDefaultAssignment17.setLineEnd(((TextNode)s1.get(0)).getLineEnd());
        }



        nodeList.add(pDefaultAssignment17);
        return nodeList;
    }

    ArrayList buildStructDefaultAssignment() {

        ArrayList nodeList = new ArrayList();
        ArrayList s1 = currentStack();
        ArrayList s2 = currentStack();
        ArrayList s3 = currentStack();
        ArrayList s4 = currentStack();

        // The member list is read from the second entry, and a value there that is not a
        // LinkedList throws ClassCastException.
        LinkedList linkedList1 = (LinkedList) s2.get(0);

        LinkedList linkedList0 = null;

        // linkedList0 ends up as the same list object taken from the entry, because this method
        // makes no copy of it.
        LinkedList nodes3 = linkedList1; 
        if(nodes3 != null) { 
          if(linkedList0 == null) {
            linkedList0 = nodes3;
          } else {
            linkedList0.addAll(nodes3);
          }
        }
        PDefaultAssignment pDefaultAssignment18 = new AStructDefaultAssignment(linkedList0);

        // With at least one member, the span runs from the first member's start to the last
        // member's end. For example, members spanning 2:5 to 2:9 and 4:1 to 4:12 give 2:5 to 4:12.
        // A null or empty list leaves the positions unset at this step.
        if(linkedList0 != null && linkedList0.size() > 0) {
          ((AStructDefaultAssignment)pDefaultAssignment18).setPos(((TextNode)linkedList0.get(0)).getPos());
          ((AStructDefaultAssignment)pDefaultAssignment18).setLine(((TextNode)linkedList0.get(0)).getLine());
        }
        if(linkedList0 != null && linkedList0.size() > 0) {
          ((AStructDefaultAssignment)pDefaultAssignment18).setPosEnd(((TextNode)linkedList0.get(linkedList0.size()-1)).getPosEnd());
          ((AStructDefaultAssignment)pDefaultAssignment18).setLineEnd(((TextNode)linkedList0.get(linkedList0.size()-1)).getLineEnd());
        }

        // The first elements of the fourth entry and of s1 then override the start and end when
        // they are not lists. So the member-based span only survives at an end whose element is a
        // LinkedList.
        if(!(s4.get(0) instanceof LinkedList)) {
            pDefaultAssignment18.setPos(((TextNode)s4.get(0)).getPos());
            pDefaultAssignment18.setLine(((TextNode)s4.get(0)).getLine());
        }

        if(!(s1.get(0) instanceof LinkedList)) {
            pDefaultAssignment18.setPosEnd(((TextNode)s1.get(0)).getPosEnd());
            pDefaultAssignment18.setLineEnd(((TextNode)s1.get(0)).getLineEnd());
        }



        nodeList.add(pDefaultAssignment18);
        return nodeList;
    }



}
