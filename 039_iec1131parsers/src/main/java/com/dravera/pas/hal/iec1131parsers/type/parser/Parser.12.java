package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction actions for struct element initialisers. Each one pops its right-hand-side symbols
 * with topNodes and casts them to the expected node types. It then builds one initialiser node
 * with source spans and returns it as the only element of a new list.
 */
public class Parser
{
    /**
     * Reference followed by a qualified real literal. The token is wrapped in a qualified pp-token
     * before it becomes a real numeric literal.
     */
    ArrayList qualifiedRealElemInit() {
        ArrayList ret = new ArrayList();

            // Nodes come off the stack last symbol first.
            ArrayList p1 = topNodes();
            // The symbol between reference and value is popped only to remove it. Without this pop
            // p2 would hold that symbol and the PStructElemRef cast would throw.
            topNodes();
            ArrayList p2 = topNodes();

            PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
            TTkRealQualifiedLiteral tTkRealQualifiedLiteral = (TTkRealQualifiedLiteral)p1.get(0);

            // Each wrapper copies its child's span, so token, pp-token, literal and constant all
            // report the same start and end.
            AQualRealPpToken aQualRealPpToken = new AQualRealPpToken(tTkRealQualifiedLiteral);
            aQualRealPpToken.setPos(tTkRealQualifiedLiteral.getPos());
            aQualRealPpToken.setLine(tTkRealQualifiedLiteral.getLine());
            aQualRealPpToken.setPosEnd(tTkRealQualifiedLiteral.getPosEnd());
            aQualRealPpToken.setLineEnd(tTkRealQualifiedLiteral.getLineEnd());

            // Only the pp-token is supplied. The sign slot, the third argument, stays null for
            // this unsigned form.
            ARealNumericLiteral realNumericLiteral = new ARealNumericLiteral(aQualRealPpToken, null, null, null, null, null);
            ((ARealNumericLiteral)realNumericLiteral).setPos(aQualRealPpToken.getPos());
            ((ARealNumericLiteral)realNumericLiteral).setLine(aQualRealPpToken.getLine());
            ((ARealNumericLiteral)realNumericLiteral).setPosEnd(aQualRealPpToken.getPosEnd());
            ((ARealNumericLiteral)realNumericLiteral).setLineEnd(aQualRealPpToken.getLineEnd());

            ANumericConstant pNumericConstant = new ANumericConstant(realNumericLiteral);
            ((ANumericConstant)pNumericConstant).setPos(realNumericLiteral.getPos());
            ((ANumericConstant)pNumericConstant).setLine(realNumericLiteral.getLine());
            ((ANumericConstant)pNumericConstant).setPosEnd(realNumericLiteral.getPosEnd());
            ((ANumericConstant)pNumericConstant).setLineEnd(realNumericLiteral.getLineEnd());

            // The span runs from the reference's start to the value's end. A reference at line 3,
            // position 5 and a literal ending at line 3, position 12 give an initialiser spanning
            // 3:5 to 3:12.
            PStructElemInit pStructElemInit = new ALiteralStructElemInit(pStructElemRef, null, pNumericConstant);
            ((ALiteralStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
            ((ALiteralStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
            ((ALiteralStructElemInit)pStructElemInit).setPosEnd(pNumericConstant.getPosEnd());
            ((ALiteralStructElemInit)pStructElemInit).setLineEnd(pNumericConstant.getLineEnd());

            // The start is re-read from the first popped node only when that node is a single
            // node, not a list. A list-valued symbol has no position of its own, so it leaves the
            // start taken from the reference.
            if (!(p2.get(0) instanceof LinkedList)){
                pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
                pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
            }

            // Same rule for the end, using the last popped node.
            if (!(p1.get(0) instanceof LinkedList)){
                pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
                pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
            }

            // Callers always get a one-element list and never the bare node.
            ret.add(pStructElemInit);

        return ret;
    }

    /**
     * Reference followed by an unqualified real literal, wrapped in an unqualified pp-token.
     */
    ArrayList realElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        TTkRealLiteral tTkRealLiteral = (TTkRealLiteral)p1.get(0);

        ANoqualRealPpToken aNoqualRealPpToken = new ANoqualRealPpToken(tTkRealLiteral);
        aNoqualRealPpToken.setPos(tTkRealLiteral.getPos());
        aNoqualRealPpToken.setLine(tTkRealLiteral.getLine());
        aNoqualRealPpToken.setPosEnd(tTkRealLiteral.getPosEnd());
        aNoqualRealPpToken.setLineEnd(tTkRealLiteral.getLineEnd());

        ARealNumericLiteral realNumericLiteral = new ARealNumericLiteral(aNoqualRealPpToken, null, null, null, null, null);
        ((ARealNumericLiteral)realNumericLiteral).setPos(aNoqualRealPpToken.getPos());
        ((ARealNumericLiteral)realNumericLiteral).setLine(aNoqualRealPpToken.getLine());
        ((ARealNumericLiteral)realNumericLiteral).setPosEnd(aNoqualRealPpToken.getPosEnd());
        ((ARealNumericLiteral)realNumericLiteral).setLineEnd(aNoqualRealPpToken.getLineEnd());

        ANumericConstant pNumericConstant = new ANumericConstant(realNumericLiteral);
        ((ANumericConstant)pNumericConstant).setPos(realNumericLiteral.getPos());
        ((ANumericConstant)pNumericConstant).setLine(realNumericLiteral.getLine());
        ((ANumericConstant)pNumericConstant).setPosEnd(realNumericLiteral.getPosEnd());
        ((ANumericConstant)pNumericConstant).setLineEnd(realNumericLiteral.getLineEnd());

        PStructElemInit pStructElemInit = new ALiteralStructElemInit(pStructElemRef, null, pNumericConstant);
        ((ALiteralStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((ALiteralStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((ALiteralStructElemInit)pStructElemInit).setPosEnd(pNumericConstant.getPosEnd());
        ((ALiteralStructElemInit)pStructElemInit).setLineEnd(pNumericConstant.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * Builds the same tree as realElemInit, for a rule with one more symbol between reference and
     * value.
     */
    ArrayList realElemInitAltRef() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            // This rule has two symbols between reference and value. Both are popped and dropped
            // so that p2 still lands on the reference.
            topNodes();
                topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        TTkRealLiteral tTkRealLiteral = (TTkRealLiteral)p1.get(0);

        ANoqualRealPpToken aNoqualRealPpToken = new ANoqualRealPpToken(tTkRealLiteral);
        aNoqualRealPpToken.setPos(tTkRealLiteral.getPos());
        aNoqualRealPpToken.setLine(tTkRealLiteral.getLine());
        aNoqualRealPpToken.setPosEnd(tTkRealLiteral.getPosEnd());
        aNoqualRealPpToken.setLineEnd(tTkRealLiteral.getLineEnd());

        ARealNumericLiteral realNumericLiteral = new ARealNumericLiteral(aNoqualRealPpToken, null, null, null, null, null);
        ((ARealNumericLiteral)realNumericLiteral).setPos(aNoqualRealPpToken.getPos());
        ((ARealNumericLiteral)realNumericLiteral).setLine(aNoqualRealPpToken.getLine());
        ((ARealNumericLiteral)realNumericLiteral).setPosEnd(aNoqualRealPpToken.getPosEnd());
        ((ARealNumericLiteral)realNumericLiteral).setLineEnd(aNoqualRealPpToken.getLineEnd());

        ANumericConstant pNumericConstant = new ANumericConstant(realNumericLiteral);
        ((ANumericConstant)pNumericConstant).setPos(realNumericLiteral.getPos());
        ((ANumericConstant)pNumericConstant).setLine(realNumericLiteral.getLine());
        ((ANumericConstant)pNumericConstant).setPosEnd(realNumericLiteral.getPosEnd());
        ((ANumericConstant)pNumericConstant).setLineEnd(realNumericLiteral.getLineEnd());

        PStructElemInit pStructElemInit = new ALiteralStructElemInit(pStructElemRef, null, pNumericConstant);
        ((ALiteralStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((ALiteralStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((ALiteralStructElemInit)pStructElemInit).setPosEnd(pNumericConstant.getPosEnd());
        ((ALiteralStructElemInit)pStructElemInit).setLineEnd(pNumericConstant.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * Reference, minus sign and unqualified real literal. The sign is stored on the real numeric
     * literal, not on the initialiser.
     */
    ArrayList negativeRealElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            // Here the symbols are reference, a dropped symbol, the minus sign, then the literal,
            // so the sign is the second pop. Reordering these pops makes the TTkMinus cast below
            // throw ClassCastException.
            ArrayList p3 = topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        TTkRealLiteral tTkRealLiteral = (TTkRealLiteral)p1.get(0);

        ANoqualRealPpToken aNoqualRealPpToken = new ANoqualRealPpToken(tTkRealLiteral);
        aNoqualRealPpToken.setPos(tTkRealLiteral.getPos());
        aNoqualRealPpToken.setLine(tTkRealLiteral.getLine());
        aNoqualRealPpToken.setPosEnd(tTkRealLiteral.getPosEnd());
        aNoqualRealPpToken.setLineEnd(tTkRealLiteral.getLineEnd());

        TTkMinus tTkMinus = (TTkMinus)p3.get(0);

        // The third argument carries the minus sign. The literal's span is copied from the digits
        // token only, so the sign lies outside the literal's and the constant's spans. The outer
        // initialiser still starts at the element reference.
        ARealNumericLiteral realNumericLiteral = new ARealNumericLiteral(aNoqualRealPpToken, null, tTkMinus, null, null, null);
        ((ARealNumericLiteral)realNumericLiteral).setPos(aNoqualRealPpToken.getPos());
        ((ARealNumericLiteral)realNumericLiteral).setLine(aNoqualRealPpToken.getLine());
        ((ARealNumericLiteral)realNumericLiteral).setPosEnd(aNoqualRealPpToken.getPosEnd());
        ((ARealNumericLiteral)realNumericLiteral).setLineEnd(aNoqualRealPpToken.getLineEnd());

        ANumericConstant pNumericConstant = new ANumericConstant(realNumericLiteral);
        ((ANumericConstant)pNumericConstant).setPos(realNumericLiteral.getPos());
        ((ANumericConstant)pNumericConstant).setLine(realNumericLiteral.getLine());
        ((ANumericConstant)pNumericConstant).setPosEnd(realNumericLiteral.getPosEnd());
        ((ANumericConstant)pNumericConstant).setLineEnd(realNumericLiteral.getLineEnd());

        PStructElemInit pStructElemInit = new ALiteralStructElemInit(pStructElemRef, null, pNumericConstant);
        ((ALiteralStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((ALiteralStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((ALiteralStructElemInit)pStructElemInit).setPosEnd(pNumericConstant.getPosEnd());
        ((ALiteralStructElemInit)pStructElemInit).setLineEnd(pNumericConstant.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * Qualified fixed literal. Unlike the real forms, the token goes into the literal directly,
     * with no pp-token wrapper.
     */
    ArrayList qualifiedFixedElemInit() {
        ArrayList ret = new ArrayList();

            ArrayList p1 = topNodes();
                topNodes();
            ArrayList p2 = topNodes();

            PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
            TTkFixedQualifiedLiteral tTkFixedQualifiedLiteral = (TTkFixedQualifiedLiteral)p1.get(0);

            AFixedNumericLiteral fixedNumericLiteral = new AFixedNumericLiteral(tTkFixedQualifiedLiteral, null, null, null, null);
            ((AFixedNumericLiteral)fixedNumericLiteral).setPos(tTkFixedQualifiedLiteral.getPos());
            ((AFixedNumericLiteral)fixedNumericLiteral).setLine(tTkFixedQualifiedLiteral.getLine());
            ((AFixedNumericLiteral)fixedNumericLiteral).setPosEnd(tTkFixedQualifiedLiteral.getPosEnd());
            ((AFixedNumericLiteral)fixedNumericLiteral).setLineEnd(tTkFixedQualifiedLiteral.getLineEnd());

            ANumericConstant pNumericConstant = new ANumericConstant(fixedNumericLiteral);
            ((ANumericConstant)pNumericConstant).setPos(fixedNumericLiteral.getPos());
            ((ANumericConstant)pNumericConstant).setLine(fixedNumericLiteral.getLine());
            ((ANumericConstant)pNumericConstant).setPosEnd(fixedNumericLiteral.getPosEnd());
            ((ANumericConstant)pNumericConstant).setLineEnd(fixedNumericLiteral.getLineEnd());

            PStructElemInit pStructElemInit = new ALiteralStructElemInit(pStructElemRef, null, pNumericConstant);
            ((ALiteralStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
            ((ALiteralStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
            ((ALiteralStructElemInit)pStructElemInit).setPosEnd(pNumericConstant.getPosEnd());
            ((ALiteralStructElemInit)pStructElemInit).setLineEnd(pNumericConstant.getLineEnd());

            if (!(p2.get(0) instanceof LinkedList)){
                pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
                pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
            }

            if (!(p1.get(0) instanceof LinkedList)){
                pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
                pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
            }

            ret.add(pStructElemInit);

        return ret;
    }

    /**
     * Negative fixed literal. The minus is the second pop, as in negativeRealElemInit.
     */
    ArrayList negativeFixedElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            ArrayList p3 = topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        TTkFixedQualifiedLiteral tTkFixedQualifiedLiteral = (TTkFixedQualifiedLiteral)p1.get(0);
        TTkMinus tTkMinus = (TTkMinus)p3.get(0);

        // As in the real case, the sign goes into the literal but the span covers only the
        // unsigned token.
        AFixedNumericLiteral fixedNumericLiteral = new AFixedNumericLiteral(tTkFixedQualifiedLiteral, null, tTkMinus, null, null);
        ((AFixedNumericLiteral)fixedNumericLiteral).setPos(tTkFixedQualifiedLiteral.getPos());
        ((AFixedNumericLiteral)fixedNumericLiteral).setLine(tTkFixedQualifiedLiteral.getLine());
        ((AFixedNumericLiteral)fixedNumericLiteral).setPosEnd(tTkFixedQualifiedLiteral.getPosEnd());
        ((AFixedNumericLiteral)fixedNumericLiteral).setLineEnd(tTkFixedQualifiedLiteral.getLineEnd());

        ANumericConstant pNumericConstant = new ANumericConstant(fixedNumericLiteral);
        ((ANumericConstant)pNumericConstant).setPos(fixedNumericLiteral.getPos());
        ((ANumericConstant)pNumericConstant).setLine(fixedNumericLiteral.getLine());
        ((ANumericConstant)pNumericConstant).setPosEnd(fixedNumericLiteral.getPosEnd());
        ((ANumericConstant)pNumericConstant).setLineEnd(fixedNumericLiteral.getLineEnd());

        PStructElemInit pStructElemInit = new ALiteralStructElemInit(pStructElemRef, null, pNumericConstant);
        ((ALiteralStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((ALiteralStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((ALiteralStructElemInit)pStructElemInit).setPosEnd(pNumericConstant.getPosEnd());
        ((ALiteralStructElemInit)pStructElemInit).setLineEnd(pNumericConstant.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * A time literal becomes a time constant rather than a numeric constant, then a literal
     * initialiser.
     */
    ArrayList timeElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        PTimeLiteral pTimeLiteral = (PTimeLiteral)p1.get(0);

        ATimeConstant timeConstant = new ATimeConstant(pTimeLiteral);
        ((ATimeConstant)timeConstant).setPos(pTimeLiteral.getPos());
        ((ATimeConstant)timeConstant).setLine(pTimeLiteral.getLine());
        ((ATimeConstant)timeConstant).setPosEnd(pTimeLiteral.getPosEnd());
        ((ATimeConstant)timeConstant).setLineEnd(pTimeLiteral.getLineEnd());

        PStructElemInit pStructElemInit = new ALiteralStructElemInit(pStructElemRef, null, timeConstant);
        ((ALiteralStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((ALiteralStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((ALiteralStructElemInit)pStructElemInit).setPosEnd(timeConstant.getPosEnd());
        ((ALiteralStructElemInit)pStructElemInit).setLineEnd(timeConstant.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * The array initialiser is already built, so it is attached as is to an array-kind
     * initialiser.
     */
    ArrayList arrayElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        PArrayInitElem pArrayInitElem = (PArrayInitElem)p1.get(0);

        PStructElemInit pStructElemInit = new AArrayStructElemInit(pStructElemRef, null, pArrayInitElem);
        ((AArrayStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((AArrayStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((AArrayStructElemInit)pStructElemInit).setPosEnd(pArrayInitElem.getPosEnd());
        ((AArrayStructElemInit)pStructElemInit).setLineEnd(pArrayInitElem.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * A bare identifier value becomes a variable reference with no further parts, then a
     * variable-kind initialiser.
     */
    ArrayList identifierVariableElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        TTkIdentifier tTkIdentifier = (TTkIdentifier)p1.get(0);

        AVariableReference aVariableReference = new AVariableReference(tTkIdentifier, null, null);
        aVariableReference.setPos(tTkIdentifier.getPos());
        aVariableReference.setLine(tTkIdentifier.getLine());
        aVariableReference.setPosEnd(tTkIdentifier.getPosEnd());
        aVariableReference.setLineEnd(tTkIdentifier.getLineEnd());

        PStructElemInit pStructElemInit = new AVarStructElemInit(pStructElemRef, null, aVariableReference);
        ((AVarStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((AVarStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((AVarStructElemInit)pStructElemInit).setPosEnd(aVariableReference.getPosEnd());
        ((AVarStructElemInit)pStructElemInit).setLineEnd(aVariableReference.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * The value is already a variable reference and is used without wrapping.
     */
    ArrayList variableElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        PVariableReference pVariableReference = (PVariableReference)p1.get(0);

        PStructElemInit pStructElemInit = new AVarStructElemInit(pStructElemRef, null, pVariableReference);
        ((AVarStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((AVarStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((AVarStructElemInit)pStructElemInit).setPosEnd(pVariableReference.getPosEnd());
        ((AVarStructElemInit)pStructElemInit).setLineEnd(pVariableReference.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * Nested struct initialiser: reference, two dropped symbols, a list of inner initialisers, and
     * a final symbol.
     */
    ArrayList structElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            // Pops run last symbol first. p1 is the final symbol and p3 the nested initialiser
            // list. The two pops after it are dropped, which leaves the element reference for p2.
            ArrayList p3 = topNodes();
            topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        LinkedList listOfStructElemInit = null;
        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        Object emptyNode = null;

        LinkedList pStructElemInitList;
        // The popped list itself becomes the child list and is not copied, so both places share
        // one list object. A null entry leaves the child list null.
        pStructElemInitList = (LinkedList)p3.get(0);
        if(pStructElemInitList != null) {
            if(listOfStructElemInit == null){
                listOfStructElemInit = pStructElemInitList;
            } else {
                listOfStructElemInit.addAll(pStructElemInitList);
            }
        }

        // The start comes from the element reference. The end is set below from the nested list or
        // from the final symbol.
        PStructElemInit pStructElemInit = new AStructElemInit(pStructElemRef, null,listOfStructElemInit);
        ((AStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((AStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        // The end comes from the last nested initialiser only when the list has one. With a null
        // or empty list the end stays unset here and is filled only if the override below applies.
        if(listOfStructElemInit != null && listOfStructElemInit.size()>0) {
            ((AStructElemInit)pStructElemInit).setPosEnd(((TextNode)listOfStructElemInit.get(listOfStructElemInit.size()-1)).getPosEnd());
            ((AStructElemInit)pStructElemInit).setLineEnd(((TextNode)listOfStructElemInit.get(listOfStructElemInit.size()-1)).getLineEnd());
        }

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        // This runs after the list-based end, so a single node in p1 always decides the final end
        // and wins over the last nested initialiser.
        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

}
