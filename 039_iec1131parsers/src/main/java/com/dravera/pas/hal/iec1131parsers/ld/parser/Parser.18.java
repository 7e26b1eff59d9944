package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser
{
    /**
     * Builds the negation of an unsigned real literal as nested nodes: the token inside a
     * pp-token, then a numeric literal, a numeric constant, a constant expression, and the negate
     * expression on top. The code uses the first result of currentNodes() as the rightmost symbol
     * of the rule and the last result as the leftmost, so these calls must stay in this order.
     */
    ArrayList reduceNegatedRealLiteral()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        // This result is read but not kept. Removing the call would shift every later result by
        // one, and the cast and start position below would then read the wrong entry.
        currentNodes();
        ArrayList array3 = currentNodes();
        TTkRealLiteral tkrealliteral1;        
        tkrealliteral1= (TTkRealLiteral)array1.get(0);
        
        ANoqualRealPpToken anoqualrealppt2 = new ANoqualRealPpToken(tkrealliteral1);
        anoqualrealppt2.setPos(tkrealliteral1.getPos());
        anoqualrealppt2.setLine(tkrealliteral1.getLine());
        anoqualrealppt2.setPosEnd(tkrealliteral1.getPosEnd());
        anoqualrealppt2.setLineEnd(tkrealliteral1.getLineEnd());
        
        ARealNumericLiteral arealnumericliteral3 = new ARealNumericLiteral(anoqualrealppt2, null, null, null, null, null);
        arealnumericliteral3.setPos(anoqualrealppt2.getPos());
        arealnumericliteral3.setLine(anoqualrealppt2.getLine());
        arealnumericliteral3.setPosEnd(anoqualrealppt2.getPosEnd());
        arealnumericliteral3.setLineEnd(anoqualrealppt2.getLineEnd());
        
        ANumericConstant anumericconstant4 = new ANumericConstant(arealnumericliteral3);
        anumericconstant4.setPos(arealnumericliteral3.getPos());
        anumericconstant4.setLine(arealnumericliteral3.getLine());
        anumericconstant4.setPosEnd(arealnumericliteral3.getPosEnd());
        anumericconstant4.setLineEnd(arealnumericliteral3.getLineEnd());
        
        AConstantExpression aconstantexpression5 = new AConstantExpression(anumericconstant4);
        aconstantexpression5.setPos(anumericconstant4.getPos());
        aconstantexpression5.setLine(anumericconstant4.getLine());
        aconstantexpression5.setPosEnd(anumericconstant4.getPosEnd());
        aconstantexpression5.setLineEnd(anumericconstant4.getLineEnd());
        
        // Copies the inner span first. The checks below then widen it to the outer tokens when
        // those entries are token nodes.
        AUnaryNegateExpression aunarynegateexpression6 = new AUnaryNegateExpression(aconstantexpression5);
        aunarynegateexpression6.setPos(aconstantexpression5.getPos());
        aunarynegateexpression6.setLine(aconstantexpression5.getLine());
        aunarynegateexpression6.setPosEnd(aconstantexpression5.getPosEnd());
        aunarynegateexpression6.setLineEnd(aconstantexpression5.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array3.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPos(((TextNode)array3.get(0)).getPos());
            aunarynegateexpression6.setLine(((TextNode)array3.get(0)).getLine());
        }
        
        // array1 already held the literal token, so this check never fails here. The end is the
        // literal's end.
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression6.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }  
        
        
        // Every reduce method returns a new list with exactly one node: the negate expression.
        array.add(aunarynegateexpression6);
        return array;
    }
    /**
     * Like reduceNegatedRealLiteral, but the second result must be a minus token. That token is
     * stored inside the real literal as its sign, and the outer negate expression is still added.
     * The third result gives the start position.
     */
    ArrayList reduceSignedRealLiteral()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        ArrayList array2 = currentNodes();
        
        ArrayList array3 = currentNodes();
        
        TTkRealLiteral tkrealliteral1 = (TTkRealLiteral)array1.get(0);
        
        ANoqualRealPpToken anoqualrealppt2 = new ANoqualRealPpToken(tkrealliteral1);
        anoqualrealppt2.setPos(tkrealliteral1.getPos());
        anoqualrealppt2.setLine(tkrealliteral1.getLine());
        anoqualrealppt2.setPosEnd(tkrealliteral1.getPosEnd());
        anoqualrealppt2.setLineEnd(tkrealliteral1.getLineEnd());
        
        // If this entry is not a minus token, the cast throws ClassCastException.
        TTkMinus ttkminus3 = (TTkMinus)array2.get(0);
        
        
        ARealNumericLiteral arealnumericliteral3 = new ARealNumericLiteral(anoqualrealppt2, null, ttkminus3, null, null, null);
        arealnumericliteral3.setPos(anoqualrealppt2.getPos());
        arealnumericliteral3.setLine(anoqualrealppt2.getLine());
        arealnumericliteral3.setPosEnd(anoqualrealppt2.getPosEnd());
        arealnumericliteral3.setLineEnd(anoqualrealppt2.getLineEnd());
        
        ANumericConstant anumericconstant4 = new ANumericConstant(arealnumericliteral3);
        anumericconstant4.setPos(arealnumericliteral3.getPos());
        anumericconstant4.setLine(arealnumericliteral3.getLine());
        anumericconstant4.setPosEnd(arealnumericliteral3.getPosEnd());
        anumericconstant4.setLineEnd(arealnumericliteral3.getLineEnd());
        
        AConstantExpression aconstantexpression5 = new AConstantExpression(anumericconstant4);
        aconstantexpression5.setPos(anumericconstant4.getPos());
        aconstantexpression5.setLine(anumericconstant4.getLine());
        aconstantexpression5.setPosEnd(anumericconstant4.getPosEnd());
        aconstantexpression5.setLineEnd(anumericconstant4.getLineEnd());
                
        AUnaryNegateExpression aunarynegateexpression6 = new AUnaryNegateExpression(aconstantexpression5);
        aunarynegateexpression6.setPos(aconstantexpression5.getPos());
        aunarynegateexpression6.setLine(aconstantexpression5.getLine());
        aunarynegateexpression6.setPosEnd(aconstantexpression5.getPosEnd());
        aunarynegateexpression6.setLineEnd(aconstantexpression5.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array3.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPos(((TextNode)array3.get(0)).getPos());
            aunarynegateexpression6.setLine(((TextNode)array3.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression6.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }
        
        array.add(aunarynegateexpression6);
        return array;
    }

    /**
     * Negation of a fixed qualified literal. The first result is the literal and the second result
     * marks where the negation starts. No sign token is stored in the literal.
     */
    ArrayList reduceNegatedFixedLiteral()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        ArrayList array2 = currentNodes();
        
        TTkFixedQualifiedLiteral ttkfixedqualifiedliteral1 = (TTkFixedQualifiedLiteral)array1.get(0);
                
        AFixedNumericLiteral afixednumericliteral2 = new AFixedNumericLiteral(ttkfixedqualifiedliteral1, null, null, null, null);
        afixednumericliteral2.setPos(ttkfixedqualifiedliteral1.getPos());
        afixednumericliteral2.setLine(ttkfixedqualifiedliteral1.getLine());
        afixednumericliteral2.setPosEnd(ttkfixedqualifiedliteral1.getPosEnd());
        afixednumericliteral2.setLineEnd(ttkfixedqualifiedliteral1.getLineEnd());
        
        ANumericConstant anumericconstant3 = new ANumericConstant(afixednumericliteral2);
        anumericconstant3.setPos(afixednumericliteral2.getPos());
        anumericconstant3.setLine(afixednumericliteral2.getLine());
        anumericconstant3.setPosEnd(afixednumericliteral2.getPosEnd());
        anumericconstant3.setLineEnd(afixednumericliteral2.getLineEnd());
        
        AConstantExpression aconstantexpression4 = new AConstantExpression(anumericconstant3);
        aconstantexpression4.setPos(anumericconstant3.getPos());
        aconstantexpression4.setLine(anumericconstant3.getLine());
        aconstantexpression4.setPosEnd(anumericconstant3.getPosEnd());
        aconstantexpression4.setLineEnd(anumericconstant3.getLineEnd());
        
        AUnaryNegateExpression aunarynegateexpression5 = new AUnaryNegateExpression(aconstantexpression4);
        aunarynegateexpression5.setPos(aconstantexpression4.getPos());
        aunarynegateexpression5.setLine(aconstantexpression4.getLine());
        aunarynegateexpression5.setPosEnd(aconstantexpression4.getPosEnd());
        aunarynegateexpression5.setLineEnd(aconstantexpression4.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array2.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression5.setPos(((TextNode)array2.get(0)).getPos());
            aunarynegateexpression5.setLine(((TextNode)array2.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression5.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression5.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }
                
        array.add(aunarynegateexpression5);
        return array;
    }

    /**
     * Fixed-literal counterpart of reduceSignedRealLiteral. array0 is the literal, array1 the sign
     * token and array2 the start of the negation.
     */
    ArrayList reduceSignedFixedLiteral()
    {
        ArrayList array = new ArrayList();
        ArrayList array0 = currentNodes();
        ArrayList array1 = currentNodes();
        
        ArrayList array2 = currentNodes();
        
        TTkFixedQualifiedLiteral ttkfixedqualifiedliteral1 = (TTkFixedQualifiedLiteral)array0.get(0);
        
        TTkMinus ttkminus2 = (TTkMinus)array1.get(0);
        
        
        AFixedNumericLiteral afixednumericliteral3 = new AFixedNumericLiteral(ttkfixedqualifiedliteral1, null, ttkminus2, null, null);
        afixednumericliteral3.setPos(ttkfixedqualifiedliteral1.getPos());
        afixednumericliteral3.setLine(ttkfixedqualifiedliteral1.getLine());
        afixednumericliteral3.setPosEnd(ttkfixedqualifiedliteral1.getPosEnd());
        afixednumericliteral3.setLineEnd(ttkfixedqualifiedliteral1.getLineEnd());
        
        ANumericConstant anumericconstant4 = new ANumericConstant(afixednumericliteral3);
        anumericconstant4.setPos(afixednumericliteral3.getPos());
        anumericconstant4.setLine(afixednumericliteral3.getLine());
        anumericconstant4.setPosEnd(afixednumericliteral3.getPosEnd());
        anumericconstant4.setLineEnd(afixednumericliteral3.getLineEnd());
        
        AConstantExpression aconstantexpression5 = new AConstantExpression(anumericconstant4);
        aconstantexpression5.setPos(anumericconstant4.getPos());
        aconstantexpression5.setLine(anumericconstant4.getLine());
        aconstantexpression5.setPosEnd(anumericconstant4.getPosEnd());
        aconstantexpression5.setLineEnd(anumericconstant4.getLineEnd());
        
        AUnaryNegateExpression aunarynegateexpression6 = new AUnaryNegateExpression(aconstantexpression5);
        aunarynegateexpression6.setPos(aconstantexpression5.getPos());
        aunarynegateexpression6.setLine(aconstantexpression5.getLine());
        aunarynegateexpression6.setPosEnd(aconstantexpression5.getPosEnd());
        aunarynegateexpression6.setLineEnd(aconstantexpression5.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array2.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPos(((TextNode)array2.get(0)).getPos());
            aunarynegateexpression6.setLine(((TextNode)array2.get(0)).getLine());
        }
        
        if(!(array0.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPosEnd(((TextNode)array0.get(0)).getPosEnd());
            aunarynegateexpression6.setLineEnd(((TextNode)array0.get(0)).getLineEnd());
        }
            
        array.add(aunarynegateexpression6);
        return array;
    }

    /**
     * Negation of an already built time literal, wrapped as a time constant and then as a constant
     * expression. The second result marks the start of the negation.
     */
    ArrayList reduceNegatedTimeLiteral()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        ArrayList array2 = currentNodes();
        
        PTimeLiteral ptimeliteral1 = (PTimeLiteral)array1.get(0);
        
        ATimeConstant atimeconstant2 = new ATimeConstant(ptimeliteral1);
        atimeconstant2.setPos(ptimeliteral1.getPos());
        atimeconstant2.setLine(ptimeliteral1.getLine());
        atimeconstant2.setPosEnd(ptimeliteral1.getPosEnd());
        atimeconstant2.setLineEnd(ptimeliteral1.getLineEnd());
        
        AConstantExpression aconstantexpression3 = new AConstantExpression(atimeconstant2);
        aconstantexpression3.setPos(atimeconstant2.getPos());
        aconstantexpression3.setLine(atimeconstant2.getLine());
        aconstantexpression3.setPosEnd(atimeconstant2.getPosEnd());
        aconstantexpression3.setLineEnd(atimeconstant2.getLineEnd());
        
        AUnaryNegateExpression aunarynegateexpression4 = new AUnaryNegateExpression(aconstantexpression3);
        aunarynegateexpression4.setPos(aconstantexpression3.getPos());
        aunarynegateexpression4.setLine(aconstantexpression3.getLine());
        aunarynegateexpression4.setPosEnd(aconstantexpression3.getPosEnd());
        aunarynegateexpression4.setLineEnd(aconstantexpression3.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array2.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression4.setPos(((TextNode)array2.get(0)).getPos());
            aunarynegateexpression4.setLine(((TextNode)array2.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression4.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression4.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }
        
        array.add(aunarynegateexpression4);
        return array;
    }    

    /**
     * Builds the negation of an enumerated value reference. The type reference is taken from the
     * third result and the identifier from the first. The span therefore runs from the start of
     * the type to the end of the identifier. The fourth result gives the start of the whole
     * negation, and the second result is read but not kept.
     */
    ArrayList reduceNegatedEnumeratedValue()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        currentNodes();
        ArrayList array3 = currentNodes();
        ArrayList array4 = currentNodes();
        
        PTypeReference ptypereference1 = (PTypeReference)array3.get(0);
        TTkIdentifier ttkidentifier2 = (TTkIdentifier)array1.get(0);
        
        AEnumeratedValueRef aenumeratedvalueref3 = new AEnumeratedValueRef(ptypereference1, ttkidentifier2);
        aenumeratedvalueref3.setPos(ptypereference1.getPos());
        aenumeratedvalueref3.setLine(ptypereference1.getLine());
        // Start and end come from different children, so this node covers both the type and the
        // identifier.
        aenumeratedvalueref3.setPosEnd(ttkidentifier2.getPosEnd());
        aenumeratedvalueref3.setLineEnd(ttkidentifier2.getLineEnd());
        
        AEnumeratedValueRefExpression aenumeratedvaluerefexpression4 = new AEnumeratedValueRefExpression(aenumeratedvalueref3);
        aenumeratedvaluerefexpression4.setPos(aenumeratedvalueref3.getPos());
        aenumeratedvaluerefexpression4.setLine(aenumeratedvalueref3.getLine());
        aenumeratedvaluerefexpression4.setPosEnd(aenumeratedvalueref3.getPosEnd());
        aenumeratedvaluerefexpression4.setLineEnd(aenumeratedvalueref3.getLineEnd());
        
        AUnaryNegateExpression aunarynegateexpression5 = new AUnaryNegateExpression(aenumeratedvaluerefexpression4);
        aunarynegateexpression5.setPos(aenumeratedvaluerefexpression4.getPos());
        aunarynegateexpression5.setLine(aenumeratedvaluerefexpression4.getLine());
        aunarynegateexpression5.setPosEnd(aenumeratedvaluerefexpression4.getPosEnd());
        aunarynegateexpression5.setLineEnd(aenumeratedvaluerefexpression4.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array4.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression5.setPos(((TextNode)array4.get(0)).getPos());
            aunarynegateexpression5.setLine(((TextNode)array4.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression5.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression5.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }
        
        array.add(aunarynegateexpression5);
        return array;
    }

    /**
     * Negation of a bare identifier. It becomes a variable reference with null in its other two
     * parts. The second result marks the start of the negation.
     */
    ArrayList reduceNegatedVariable()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        ArrayList array2 = currentNodes();
        
        
        TTkIdentifier ttkidentifier1 = (TTkIdentifier)array1.get(0);
        
        AVariableReference avariablereference2 = new AVariableReference(ttkidentifier1, null, null);
        avariablereference2.setPos(ttkidentifier1.getPos());
        avariablereference2.setLine(ttkidentifier1.getLine());
        avariablereference2.setPosEnd(ttkidentifier1.getPosEnd());
        avariablereference2.setLineEnd(ttkidentifier1.getLineEnd());
        
        AVariableExpression avariableexpression3 = new AVariableExpression(avariablereference2);
        avariableexpression3.setPos(avariablereference2.getPos());
        avariableexpression3.setLine(avariablereference2.getLine());
        avariableexpression3.setPosEnd(avariablereference2.getPosEnd());
        avariableexpression3.setLineEnd(avariablereference2.getLineEnd());
        
        AUnaryNegateExpression aunarynegateexpression4 = new AUnaryNegateExpression(avariableexpression3);
        aunarynegateexpression4.setPos(avariableexpression3.getPos());
        aunarynegateexpression4.setLine(avariableexpression3.getLine());
        aunarynegateexpression4.setPosEnd(avariableexpression3.getPosEnd());
        aunarynegateexpression4.setLineEnd(avariableexpression3.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array2.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression4.setPos(((TextNode)array2.get(0)).getPos());
            aunarynegateexpression4.setLine(((TextNode)array2.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression4.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression4.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }
       
        array.add(aunarynegateexpression4);
        return array;
    }

    /**
     * Negation of an already built variable reference. Only a variable expression is added between
     * it and the negate node.
     */
    ArrayList reduceNegatedVariableReference()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        ArrayList array2 = currentNodes();
        
        
        PVariableReference pvariablereference1 = (PVariableReference)array1.get(0);
        
        AVariableExpression avariableexpression2 = new AVariableExpression(pvariablereference1);
        avariableexpression2.setPos(pvariablereference1.getPos());
        avariableexpression2.setLine(pvariablereference1.getLine());
        avariableexpression2.setPosEnd(pvariablereference1.getPosEnd());
        avariableexpression2.setLineEnd(pvariablereference1.getLineEnd());
        
        AUnaryNegateExpression aunarynegateexpression3 = new AUnaryNegateExpression(avariableexpression2);
        aunarynegateexpression3.setPos(avariableexpression2.getPos());
        aunarynegateexpression3.setLine(avariableexpression2.getLine());
        aunarynegateexpression3.setPosEnd(avariableexpression2.getPosEnd());
        aunarynegateexpression3.setLineEnd(avariableexpression2.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array2.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression3.setPos(((TextNode)array2.get(0)).getPos());
            aunarynegateexpression3.setLine(((TextNode)array2.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression3.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression3.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }
        
        array.add(aunarynegateexpression3);
        return array;
    }

    /**
     * Builds the negation of an expression whose tree already exists. The second result holds the
     * inner expression. The first and fourth give the end and start positions. The third result is
     * read but not kept.
     */
    ArrayList reduceNegatedExpression()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        ArrayList array2 = currentNodes();
        currentNodes();
        ArrayList array4 = currentNodes();
        
        
        PExpression pexpression1 = (PExpression)array2.get(0);
        
        AUnaryNegateExpression aunarynegateexpression2 = new AUnaryNegateExpression(pexpression1);
        aunarynegateexpression2.setPos(pexpression1.getPos());
        aunarynegateexpression2.setLine(pexpression1.getLine());
        aunarynegateexpression2.setPosEnd(pexpression1.getPosEnd());
        aunarynegateexpression2.setLineEnd(pexpression1.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array4.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression2.setPos(((TextNode)array4.get(0)).getPos());
            aunarynegateexpression2.setLine(((TextNode)array4.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression2.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression2.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }
    
        array.add(aunarynegateexpression2);
        return array;
    }

    /**
     * Builds the negation of a function call. Five currentNodes() results are read. The code uses
     * the first as the end token, the second as the argument list, the fourth as the function name
     * and the fifth as the start token. The third result is read but not kept.
     */
    ArrayList reduceNegatedFunctionCall()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        ArrayList array2 = currentNodes();
        currentNodes();
        ArrayList array4 = currentNodes();
        ArrayList array5 = currentNodes();
        
        // Despite the null start, the cast always assigns a value. If the fourth result is not an
        // identifier token, the cast throws ClassCastException.
        TTkIdentifier ttkidentifier1 = null;
        ttkidentifier1 = (TTkIdentifier) array4.get(0);
        
        AFunctionRef afunctionref2 = new AFunctionRef(ttkidentifier1);
        afunctionref2.setPos(ttkidentifier1.getPos());
        afunctionref2.setLine(ttkidentifier1.getLine());
        afunctionref2.setPosEnd(ttkidentifier1.getPosEnd());
        afunctionref2.setLineEnd(ttkidentifier1.getLineEnd());
        
        LinkedList list3 = null;
        // The argument list may be null. That case gives a function expression with a null
        // argument list.
        list3 = (LinkedList) array2.get(0);
        
        // list4 is always null when the check below runs, so the argument list is always taken as
        // is, never merged. The addAll branch never runs.
        LinkedList list4 = null;
        if(list3 != null) {
            if(list4 == null) {
                list4 = list3;
            } else {
                list4.addAll(list3);
            }
        }
        AFunctionExpression afunctionexpression5 = new AFunctionExpression(afunctionref2, list4);
        afunctionexpression5.setPos(afunctionref2.getPos());
        afunctionexpression5.setLine(afunctionref2.getLine());
        // With no arguments, or an empty list, the end position stays unset on the function
        // expression. The negate node then copies that unset end, unless the first result below
        // supplies a token end.
        if(list4!=null && list4.size()>0) {
            // The end position comes from the last argument node. Example: for three arguments,
            // the end of the node at index 2 is used.
            afunctionexpression5.setPosEnd(((TextNode)list4.get(list4.size()-1)).getPosEnd());
            afunctionexpression5.setLineEnd(((TextNode)list4.get(list4.size()-1)).getLineEnd());
           
        }  
        AUnaryNegateExpression aunarynegateexpression6 = new AUnaryNegateExpression(afunctionexpression5);
        aunarynegateexpression6.setPos(afunctionexpression5.getPos());
        aunarynegateexpression6.setLine(afunctionexpression5.getLine());
        aunarynegateexpression6.setPosEnd(afunctionexpression5.getPosEnd());
        aunarynegateexpression6.setLineEnd(afunctionexpression5.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array5.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPos(((TextNode)array5.get(0)).getPos());
            aunarynegateexpression6.setLine(((TextNode)array5.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression6.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }

        array.add(aunarynegateexpression6);
        return array;
    }
}
