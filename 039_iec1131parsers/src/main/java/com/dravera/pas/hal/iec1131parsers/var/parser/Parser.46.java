package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds struct element initialiser nodes from parser stack lists. Each builder reads its lists in
 * a fixed order and casts element 0 of each to the expected node type. A list whose first entry
 * has another type throws ClassCastException, and an empty list throws IndexOutOfBoundsException.
 * Each builder returns a new one-element list holding the node it built.
 */
public class Parser  {

    /**
     * Builds "reference := unqualified hex integer". The first currentStack() result is cast to
     * the hex token and the third to the element reference, so adding, removing or reordering
     * calls changes which list each cast reads.
     */
    ArrayList buildHexStructElemInit() {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList2 = this.currentStack();
        // This result is not used. The new node gets null in the matching constructor slot.
        this.currentStack();
        ArrayList nodeList4 = this.currentStack();
        PStructElemRef ref = (PStructElemRef)nodeList4.get(0);
        TTkHexInteger tTkHexInteger = (TTkHexInteger)nodeList2.get(0);
        // The unqualified token goes in the third slot and the first two stay null. The qualified
        // builder below uses the first slot instead, so swapping them builds the other kind of hex
        // literal.
        AHexNumericLiteral aHexNumericLiteral = new AHexNumericLiteral(null, null, tTkHexInteger);
        aHexNumericLiteral.setPos(tTkHexInteger.getPos());
        aHexNumericLiteral.setLine(tTkHexInteger.getLine());
        aHexNumericLiteral.setPosEnd(tTkHexInteger.getPosEnd());
        aHexNumericLiteral.setLineEnd(tTkHexInteger.getLineEnd());
        // Each wrapper copies its child's start and end, so every level of the tree reports the
        // same span as the token.
        ANumericConstant aNumericConstant = new ANumericConstant(aHexNumericLiteral);
        aNumericConstant.setPos(aHexNumericLiteral.getPos());
        aNumericConstant.setLine(aHexNumericLiteral.getLine());
        aNumericConstant.setPosEnd(aHexNumericLiteral.getPosEnd());
        aNumericConstant.setLineEnd(aHexNumericLiteral.getLineEnd());
        // The whole initialiser spans from the start of the reference to the end of the literal,
        // for example from line 3 pos 5 to line 3 pos 14 for a one-line entry.
        ALiteralStructElemInit aLiteralStructElemInit = new ALiteralStructElemInit(ref, null, aNumericConstant);
        aLiteralStructElemInit.setPos(ref.getPos());
        aLiteralStructElemInit.setLine(ref.getLine());
        aLiteralStructElemInit.setPosEnd(aNumericConstant.getPosEnd());
        aLiteralStructElemInit.setLineEnd(aNumericConstant.getLineEnd());
        // These entries have already been cast to PStructElemRef and a token type above, so
        // neither check can see a LinkedList here. Both branches reset the span from the same
        // objects it was first taken from.
        if (!(nodeList4.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPos(((TextNode)nodeList4.get(0)).getPos());
            aLiteralStructElemInit.setLine(((TextNode)nodeList4.get(0)).getLine());
        }
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
            aLiteralStructElemInit.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
        }
        nodeList.add(aLiteralStructElemInit);
        return nodeList;
    }

    /**
     * Same layout as the unqualified hex builder, but the literal is a TTkQualifiedHexInteger
     * placed in the first constructor slot.
     */
    ArrayList buildQualifiedHexStructElemInit() {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList2 = this.currentStack();
        this.currentStack();
        ArrayList nodeList4 = this.currentStack();
        PStructElemRef ref = (PStructElemRef)nodeList4.get(0);
        TTkQualifiedHexInteger tTkQualifiedHexInteger = (TTkQualifiedHexInteger)nodeList2.get(0);
        AHexNumericLiteral aHexNumericLiteral = new AHexNumericLiteral(tTkQualifiedHexInteger, null, null);
        aHexNumericLiteral.setPos(tTkQualifiedHexInteger.getPos());
        aHexNumericLiteral.setLine(tTkQualifiedHexInteger.getLine());
        aHexNumericLiteral.setPosEnd(tTkQualifiedHexInteger.getPosEnd());
        aHexNumericLiteral.setLineEnd(tTkQualifiedHexInteger.getLineEnd());
        ANumericConstant aNumericConstant = new ANumericConstant(aHexNumericLiteral);
        aNumericConstant.setPos(aHexNumericLiteral.getPos());
        aNumericConstant.setLine(aHexNumericLiteral.getLine());
        aNumericConstant.setPosEnd(aHexNumericLiteral.getPosEnd());
        aNumericConstant.setLineEnd(aHexNumericLiteral.getLineEnd());
        ALiteralStructElemInit aLiteralStructElemInit = new ALiteralStructElemInit(ref, null, aNumericConstant);
        aLiteralStructElemInit.setPos(ref.getPos());
        aLiteralStructElemInit.setLine(ref.getLine());
        aLiteralStructElemInit.setPosEnd(aNumericConstant.getPosEnd());
        aLiteralStructElemInit.setLineEnd(aNumericConstant.getLineEnd());
        if (!(nodeList4.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPos(((TextNode)nodeList4.get(0)).getPos());
            aLiteralStructElemInit.setLine(((TextNode)nodeList4.get(0)).getLine());
        }
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
            aLiteralStructElemInit.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
        }
        nodeList.add(aLiteralStructElemInit);
        return nodeList;
    }

    /**
     * Builds "reference := qualified real literal". The token is wrapped three times: in
     * AQualRealPpToken, then ARealNumericLiteral, then ANumericConstant. Each level copies the
     * span of the level below.
     */
    ArrayList buildQualifiedRealStructElemInit() {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList2 = this.currentStack();
        this.currentStack();
        ArrayList nodeList4 = this.currentStack();
        PStructElemRef ref = (PStructElemRef)nodeList4.get(0);
        TTkRealQualifiedLiteral tTkRealQualifiedLiteral = (TTkRealQualifiedLiteral)nodeList2.get(0);
        AQualRealPpToken aQualRealPpToken = new AQualRealPpToken(tTkRealQualifiedLiteral);
        aQualRealPpToken.setPos(tTkRealQualifiedLiteral.getPos());
        aQualRealPpToken.setLine(tTkRealQualifiedLiteral.getLine());
        aQualRealPpToken.setPosEnd(tTkRealQualifiedLiteral.getPosEnd());
        aQualRealPpToken.setLineEnd(tTkRealQualifiedLiteral.getLineEnd());
        // Only the pp-token slot is filled. The sign and other slots stay null, so this literal
        // carries no minus.
        ARealNumericLiteral aRealNumericLiteral = new ARealNumericLiteral(aQualRealPpToken, null, null, null, null, null);
        aRealNumericLiteral.setPos(aQualRealPpToken.getPos());
        aRealNumericLiteral.setLine(aQualRealPpToken.getLine());
        aRealNumericLiteral.setPosEnd(aQualRealPpToken.getPosEnd());
        aRealNumericLiteral.setLineEnd(aQualRealPpToken.getLineEnd());
        ANumericConstant aNumericConstant = new ANumericConstant(aRealNumericLiteral);
        aNumericConstant.setPos(aRealNumericLiteral.getPos());
        aNumericConstant.setLine(aRealNumericLiteral.getLine());
        aNumericConstant.setPosEnd(aRealNumericLiteral.getPosEnd());
        aNumericConstant.setLineEnd(aRealNumericLiteral.getLineEnd());
        ALiteralStructElemInit aLiteralStructElemInit = new ALiteralStructElemInit(ref, null, aNumericConstant);
        aLiteralStructElemInit.setPos(ref.getPos());
        aLiteralStructElemInit.setLine(ref.getLine());
        aLiteralStructElemInit.setPosEnd(aNumericConstant.getPosEnd());
        aLiteralStructElemInit.setLineEnd(aNumericConstant.getLineEnd());
        if (!(nodeList4.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPos(((TextNode)nodeList4.get(0)).getPos());
            aLiteralStructElemInit.setLine(((TextNode)nodeList4.get(0)).getLine());
        }
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
            aLiteralStructElemInit.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
        }
        nodeList.add(aLiteralStructElemInit);
        return nodeList;
    }

    /**
     * Same as the qualified real builder, but it wraps an unqualified TTkRealLiteral in
     * ANoqualRealPpToken.
     */
    ArrayList buildRealStructElemInit() {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList2 = this.currentStack();
        this.currentStack();
        ArrayList nodeList4 = this.currentStack();
        PStructElemRef ref = (PStructElemRef)nodeList4.get(0);
        TTkRealLiteral tTkRealLiteral = (TTkRealLiteral)nodeList2.get(0);
        ANoqualRealPpToken aNoqualRealPpToken = new ANoqualRealPpToken(tTkRealLiteral);
        aNoqualRealPpToken.setPos(tTkRealLiteral.getPos());
        aNoqualRealPpToken.setLine(tTkRealLiteral.getLine());
        aNoqualRealPpToken.setPosEnd(tTkRealLiteral.getPosEnd());
        aNoqualRealPpToken.setLineEnd(tTkRealLiteral.getLineEnd());
        ARealNumericLiteral aRealNumericLiteral = new ARealNumericLiteral(aNoqualRealPpToken, null, null, null, null, null);
        aRealNumericLiteral.setPos(aNoqualRealPpToken.getPos());
        aRealNumericLiteral.setLine(aNoqualRealPpToken.getLine());
        aRealNumericLiteral.setPosEnd(aNoqualRealPpToken.getPosEnd());
        aRealNumericLiteral.setLineEnd(aNoqualRealPpToken.getLineEnd());
        ANumericConstant aNumericConstant = new ANumericConstant(aRealNumericLiteral);
        aNumericConstant.setPos(aRealNumericLiteral.getPos());
        aNumericConstant.setLine(aRealNumericLiteral.getLine());
        aNumericConstant.setPosEnd(aRealNumericLiteral.getPosEnd());
        aNumericConstant.setLineEnd(aRealNumericLiteral.getLineEnd());
        ALiteralStructElemInit aLiteralStructElemInit = new ALiteralStructElemInit(ref, null, aNumericConstant);
        aLiteralStructElemInit.setPos(ref.getPos());
        aLiteralStructElemInit.setLine(ref.getLine());
        aLiteralStructElemInit.setPosEnd(aNumericConstant.getPosEnd());
        aLiteralStructElemInit.setLineEnd(aNumericConstant.getLineEnd());
        if (!(nodeList4.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPos(((TextNode)nodeList4.get(0)).getPos());
            aLiteralStructElemInit.setLine(((TextNode)nodeList4.get(0)).getLine());
        }
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
            aLiteralStructElemInit.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
        }
        nodeList.add(aLiteralStructElemInit);
        return nodeList;
    }

    /**
     * Same as buildRealStructElemInit, but two results are discarded between the literal and the
     * reference. The reference is therefore the fourth result instead of the third.
     */
    ArrayList buildRealStructElemInitSkipTwo() {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList2 = this.currentStack();
        // Both of these results are dropped. Removing either call would make the reference cast
        // read the wrong list.
        this.currentStack();
        this.currentStack();
        ArrayList nodeList5 = this.currentStack();
        PStructElemRef ref = (PStructElemRef)nodeList5.get(0);
        TTkRealLiteral tTkRealLiteral = (TTkRealLiteral)nodeList2.get(0);
        ANoqualRealPpToken aNoqualRealPpToken = new ANoqualRealPpToken(tTkRealLiteral);
        aNoqualRealPpToken.setPos(tTkRealLiteral.getPos());
        aNoqualRealPpToken.setLine(tTkRealLiteral.getLine());
        aNoqualRealPpToken.setPosEnd(tTkRealLiteral.getPosEnd());
        aNoqualRealPpToken.setLineEnd(tTkRealLiteral.getLineEnd());
        ARealNumericLiteral aRealNumericLiteral = new ARealNumericLiteral(aNoqualRealPpToken, null, null, null, null, null);
        aRealNumericLiteral.setPos(aNoqualRealPpToken.getPos());
        aRealNumericLiteral.setLine(aNoqualRealPpToken.getLine());
        aRealNumericLiteral.setPosEnd(aNoqualRealPpToken.getPosEnd());
        aRealNumericLiteral.setLineEnd(aNoqualRealPpToken.getLineEnd());
        ANumericConstant aNumericConstant = new ANumericConstant(aRealNumericLiteral);
        aNumericConstant.setPos(aRealNumericLiteral.getPos());
        aNumericConstant.setLine(aRealNumericLiteral.getLine());
        aNumericConstant.setPosEnd(aRealNumericLiteral.getPosEnd());
        aNumericConstant.setLineEnd(aRealNumericLiteral.getLineEnd());
        ALiteralStructElemInit aLiteralStructElemInit = new ALiteralStructElemInit(ref, null, aNumericConstant);
        aLiteralStructElemInit.setPos(ref.getPos());
        aLiteralStructElemInit.setLine(ref.getLine());
        aLiteralStructElemInit.setPosEnd(aNumericConstant.getPosEnd());
        aLiteralStructElemInit.setLineEnd(aNumericConstant.getLineEnd());
        if (!(nodeList5.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPos(((TextNode)nodeList5.get(0)).getPos());
            aLiteralStructElemInit.setLine(((TextNode)nodeList5.get(0)).getLine());
        }
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
            aLiteralStructElemInit.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
        }
        nodeList.add(aLiteralStructElemInit);
        return nodeList;
    }

    /**
     * Builds "reference := -real". The second result is the minus token, the third is dropped, and
     * the fourth is the reference.
     */
    ArrayList buildNegativeRealStructElemInit() {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList2 = this.currentStack();
        ArrayList nodeList3 = this.currentStack();
        this.currentStack();
        ArrayList nodeList5 = this.currentStack();
        PStructElemRef ref = (PStructElemRef)nodeList5.get(0);
        TTkRealLiteral tTkRealLiteral = (TTkRealLiteral)nodeList2.get(0);
        ANoqualRealPpToken aNoqualRealPpToken = new ANoqualRealPpToken(tTkRealLiteral);
        aNoqualRealPpToken.setPos(tTkRealLiteral.getPos());
        aNoqualRealPpToken.setLine(tTkRealLiteral.getLine());
        aNoqualRealPpToken.setPosEnd(tTkRealLiteral.getPosEnd());
        aNoqualRealPpToken.setLineEnd(tTkRealLiteral.getLineEnd());
        // The minus goes in the third slot of ARealNumericLiteral. The literal's span is still
        // copied from the digits token, so its start is after the sign. The initialiser as a whole
        // is unaffected because it starts at the reference.
        TTkMinus tTkMinus = (TTkMinus)nodeList3.get(0);
        ARealNumericLiteral aRealNumericLiteral = new ARealNumericLiteral(aNoqualRealPpToken, null, tTkMinus, null, null, null);
        aRealNumericLiteral.setPos(aNoqualRealPpToken.getPos());
        aRealNumericLiteral.setLine(aNoqualRealPpToken.getLine());
        aRealNumericLiteral.setPosEnd(aNoqualRealPpToken.getPosEnd());
        aRealNumericLiteral.setLineEnd(aNoqualRealPpToken.getLineEnd());
        ANumericConstant aNumericConstant = new ANumericConstant(aRealNumericLiteral);
        aNumericConstant.setPos(aRealNumericLiteral.getPos());
        aNumericConstant.setLine(aRealNumericLiteral.getLine());
        aNumericConstant.setPosEnd(aRealNumericLiteral.getPosEnd());
        aNumericConstant.setLineEnd(aRealNumericLiteral.getLineEnd());
        ALiteralStructElemInit aLiteralStructElemInit = new ALiteralStructElemInit(ref, null, aNumericConstant);
        aLiteralStructElemInit.setPos(ref.getPos());
        aLiteralStructElemInit.setLine(ref.getLine());
        aLiteralStructElemInit.setPosEnd(aNumericConstant.getPosEnd());
        aLiteralStructElemInit.setLineEnd(aNumericConstant.getLineEnd());
        if (!(nodeList5.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPos(((TextNode)nodeList5.get(0)).getPos());
            aLiteralStructElemInit.setLine(((TextNode)nodeList5.get(0)).getLine());
        }
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
            aLiteralStructElemInit.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
        }
        nodeList.add(aLiteralStructElemInit);
        return nodeList;
    }

    /**
     * Builds "reference := qualified fixed literal". Only the first constructor slot of
     * AFixedNumericLiteral is filled.
     */
    ArrayList buildFixedStructElemInit() {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList2 = this.currentStack();
        this.currentStack();
        ArrayList nodeList4 = this.currentStack();
        PStructElemRef ref = (PStructElemRef)nodeList4.get(0);
        TTkFixedQualifiedLiteral tTkFixedQualifiedLiteral = (TTkFixedQualifiedLiteral)nodeList2.get(0);
        AFixedNumericLiteral aFixedNumericLiteral = new AFixedNumericLiteral(tTkFixedQualifiedLiteral, null, null, null, null);
        aFixedNumericLiteral.setPos(tTkFixedQualifiedLiteral.getPos());
        aFixedNumericLiteral.setLine(tTkFixedQualifiedLiteral.getLine());
        aFixedNumericLiteral.setPosEnd(tTkFixedQualifiedLiteral.getPosEnd());
        aFixedNumericLiteral.setLineEnd(tTkFixedQualifiedLiteral.getLineEnd());
        ANumericConstant aNumericConstant = new ANumericConstant(aFixedNumericLiteral);
        aNumericConstant.setPos(aFixedNumericLiteral.getPos());
        aNumericConstant.setLine(aFixedNumericLiteral.getLine());
        aNumericConstant.setPosEnd(aFixedNumericLiteral.getPosEnd());
        aNumericConstant.setLineEnd(aFixedNumericLiteral.getLineEnd());
        ALiteralStructElemInit aLiteralStructElemInit = new ALiteralStructElemInit(ref, null, aNumericConstant);
        aLiteralStructElemInit.setPos(ref.getPos());
        aLiteralStructElemInit.setLine(ref.getLine());
        aLiteralStructElemInit.setPosEnd(aNumericConstant.getPosEnd());
        aLiteralStructElemInit.setLineEnd(aNumericConstant.getLineEnd());
        if (!(nodeList4.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPos(((TextNode)nodeList4.get(0)).getPos());
            aLiteralStructElemInit.setLine(((TextNode)nodeList4.get(0)).getLine());
        }
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
            aLiteralStructElemInit.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
        }
        nodeList.add(aLiteralStructElemInit);
        return nodeList;
    }

    /**
     * Negative form of the fixed builder. Results come in this order: literal, minus, one dropped
     * result, reference.
     */
    ArrayList buildNegativeFixedStructElemInit() {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList2 = this.currentStack();
        ArrayList nodeList3 = this.currentStack();
        this.currentStack();
        ArrayList nodeList5 = this.currentStack();
        PStructElemRef ref = (PStructElemRef)nodeList5.get(0);
        TTkFixedQualifiedLiteral tTkFixedQualifiedLiteral = (TTkFixedQualifiedLiteral)nodeList2.get(0);
        TTkMinus tTkMinus = (TTkMinus)nodeList3.get(0);
        // The minus sits in the third slot. As with the negative real, the literal's own span
        // covers only the fixed token, not the sign.
        AFixedNumericLiteral aFixedNumericLiteral = new AFixedNumericLiteral(tTkFixedQualifiedLiteral, null, tTkMinus, null, null);
        aFixedNumericLiteral.setPos(tTkFixedQualifiedLiteral.getPos());
        aFixedNumericLiteral.setLine(tTkFixedQualifiedLiteral.getLine());
        aFixedNumericLiteral.setPosEnd(tTkFixedQualifiedLiteral.getPosEnd());
        aFixedNumericLiteral.setLineEnd(tTkFixedQualifiedLiteral.getLineEnd());
        ANumericConstant aNumericConstant = new ANumericConstant(aFixedNumericLiteral);
        aNumericConstant.setPos(aFixedNumericLiteral.getPos());
        aNumericConstant.setLine(aFixedNumericLiteral.getLine());
        aNumericConstant.setPosEnd(aFixedNumericLiteral.getPosEnd());
        aNumericConstant.setLineEnd(aFixedNumericLiteral.getLineEnd());
        ALiteralStructElemInit aLiteralStructElemInit = new ALiteralStructElemInit(ref, null, aNumericConstant);
        aLiteralStructElemInit.setPos(ref.getPos());
        aLiteralStructElemInit.setLine(ref.getLine());
        aLiteralStructElemInit.setPosEnd(aNumericConstant.getPosEnd());
        aLiteralStructElemInit.setLineEnd(aNumericConstant.getLineEnd());
        if (!(nodeList5.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPos(((TextNode)nodeList5.get(0)).getPos());
            aLiteralStructElemInit.setLine(((TextNode)nodeList5.get(0)).getLine());
        }
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
            aLiteralStructElemInit.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
        }
        nodeList.add(aLiteralStructElemInit);
        return nodeList;
    }

    /**
     * Builds "reference := time literal". The literal is already a PTimeLiteral node, not a raw
     * token, so it is wrapped only once, in ATimeConstant.
     */
    ArrayList buildTimeStructElemInit() {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList2 = this.currentStack();
        this.currentStack();
        ArrayList nodeList4 = this.currentStack();
        PStructElemRef ref = (PStructElemRef)nodeList4.get(0);
        PTimeLiteral pTimeLiteral = (PTimeLiteral)nodeList2.get(0);
        ATimeConstant aTimeConstant = new ATimeConstant(pTimeLiteral);
        aTimeConstant.setPos(pTimeLiteral.getPos());
        aTimeConstant.setLine(pTimeLiteral.getLine());
        aTimeConstant.setPosEnd(pTimeLiteral.getPosEnd());
        aTimeConstant.setLineEnd(pTimeLiteral.getLineEnd());
        // The span ends where the time literal ends. This is the end of the whole time literal
        // node, not of its last token.
        ALiteralStructElemInit aLiteralStructElemInit = new ALiteralStructElemInit(ref, null, aTimeConstant);
        aLiteralStructElemInit.setPos(ref.getPos());
        aLiteralStructElemInit.setLine(ref.getLine());
        aLiteralStructElemInit.setPosEnd(aTimeConstant.getPosEnd());
        aLiteralStructElemInit.setLineEnd(aTimeConstant.getLineEnd());
        if (!(nodeList4.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPos(((TextNode)nodeList4.get(0)).getPos());
            aLiteralStructElemInit.setLine(((TextNode)nodeList4.get(0)).getLine());
        }
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            aLiteralStructElemInit.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
            aLiteralStructElemInit.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
        }
        nodeList.add(aLiteralStructElemInit);
        return nodeList;
    }

    /**
     * Builds "reference := array initialiser element". There is no constant wrapper, so the span
     * ends at the element's own end.
     */
    ArrayList buildArrayStructElemInit() {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList2 = this.currentStack();
        this.currentStack();
        ArrayList nodeList4 = this.currentStack();
        PStructElemRef ref = (PStructElemRef)nodeList4.get(0);
        PArrayInitElem elem = (PArrayInitElem)nodeList2.get(0);
        // The node is typed as PStructElemInit so callers see the same base type the other
        // builders produce through ALiteralStructElemInit.
        PStructElemInit init = new AArrayStructElemInit(ref, null, elem);
        init.setPos(ref.getPos());
        init.setLine(ref.getLine());
        init.setPosEnd(elem.getPosEnd());
        init.setLineEnd(elem.getLineEnd());
        if (!(nodeList4.get(0) instanceof LinkedList)) {
            init.setPos(((TextNode)nodeList4.get(0)).getPos());
            init.setLine(((TextNode)nodeList4.get(0)).getLine());
        }
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            init.setPosEnd(((TextNode)nodeList2.get(0)).getPosEnd());
            init.setLineEnd(((TextNode)nodeList2.get(0)).getLineEnd());
        }
        nodeList.add(init);
        return nodeList;
    }

}
