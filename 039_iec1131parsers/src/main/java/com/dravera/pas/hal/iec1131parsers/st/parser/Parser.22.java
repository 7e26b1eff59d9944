package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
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

public class Parser {

    /**
     * Wraps the boolean literal at element 0 of the current states as ABooleanConstant inside
     * AConstantExpression. Every layer carries the literal's start and end position and line. The
     * returned list always holds exactly this one expression node.
     */
    ArrayList makeBooleanConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        // An empty states list throws IndexOutOfBoundsException, and any type other than
        // PBoolLiteral throws ClassCastException. No null check is made, so a null element fails
        // at the first getPos() call.
        PBoolLiteral boolLiteralNode = (PBoolLiteral)states.get(0 );

        // The span is copied inward-out, from token to constant to expression. Each wrapper reads
        // from the one it wraps, so these blocks must keep this order.
        ABooleanConstant booleanConstantNode = new ABooleanConstant(boolLiteralNode);
        booleanConstantNode.setPos( boolLiteralNode.getPos() );
        booleanConstantNode.setLine( boolLiteralNode.getLine() );
        booleanConstantNode.setPosEnd( boolLiteralNode.getPosEnd() );
        booleanConstantNode.setLineEnd( boolLiteralNode.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(booleanConstantNode);
        constantExpressionNode.setPos(booleanConstantNode.getPos());
        constantExpressionNode.setLine(booleanConstantNode.getLine());
        constantExpressionNode.setPosEnd(booleanConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(booleanConstantNode.getLineEnd());
        
        // The cast above already requires element 0 to be a PBoolLiteral, so this branch runs
        // whenever execution reaches it. It copies element 0's span straight onto the outer
        // expression, last, so element 0's span is the final value.
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        // The end span is guarded separately from the start span. This keeps the start and end
        // copies independent, matching makePositionedIntegerConstant, where they come from
        // different lists.
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Builds AStringConstant, then AConstantExpression, from the single-byte-character token at
     * element 0. The result list holds that one expression.
     */
    ArrayList makeStringConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkSingleByteCharacter stringNode = (TTkSingleByteCharacter)states.get(0 );

        AStringConstant stringConstantNode = new AStringConstant(stringNode);
        stringConstantNode.setPos( stringNode.getPos() );
        stringConstantNode.setLine( stringNode.getLine() );
        stringConstantNode.setPosEnd( stringNode.getPosEnd() );
        stringConstantNode.setLineEnd( stringNode.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(stringConstantNode);
        constantExpressionNode.setPos(stringConstantNode.getPos());
        constantExpressionNode.setLine(stringConstantNode.getLine());
        constantExpressionNode.setPosEnd(stringConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(stringConstantNode.getLineEnd());
        
        // Element 0 was cast to TTkSingleByteCharacter above, so this override always runs once
        // execution gets here. It rewrites the start of the outer expression from the token
        // itself.
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Like makeIntegerConstant, but the start and end of the expression span may come from two
     * separate currentStates() results.
     */
    ArrayList makePositionedIntegerConstant()
    {
        ArrayList result = new ArrayList();

        ArrayList states = currentStates();
        // currentStates() is called twice and both results are read at index 0. The start of the
        // span is taken from states2 and the end from states, so the two calls must stay in this
        // order and neither may be merged or dropped without checking what each call returns.
        ArrayList states2 = currentStates();
        // The first element must be a TTkInteger. Any other type throws ClassCastException here,
        // and an empty list throws IndexOutOfBoundsException.
        TTkInteger tkIntegerNode = (TTkInteger) states.get(0);
        
        //create term
        ASignedNumericLiteral t = new ASignedNumericLiteral(
               null,
               null,
               null,
               tkIntegerNode
               );
        
        t.setPos( tkIntegerNode.getPos() );
        t.setLine( tkIntegerNode.getLine() );
        t.setPosEnd( tkIntegerNode.getPosEnd() );
        t.setLineEnd( tkIntegerNode.getLineEnd() );
        
        //create constant
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        //create aconstantexpression
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        //start position from the second states, end position from the first
        if (! (states2.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states2.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states2.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }

    /**
     * Wraps a plain TTkInteger as ASignedNumericLiteral, then ANumericConstant, then
     * AConstantExpression. Each layer gets the token's full span, and one node is returned.
     */
    ArrayList makeIntegerConstant()
    {
        ArrayList result = new ArrayList();

        ArrayList states = currentStates();
        TTkInteger tkIntegerNode = (TTkInteger) states.get(0);
        
        // The plain integer fills the last slot, with the three earlier slots left null.
        ASignedNumericLiteral t = new ASignedNumericLiteral(
               null,
               null,
               null,
               tkIntegerNode
               );
        
        t.setPos( tkIntegerNode.getPos() );
        t.setLine( tkIntegerNode.getLine() );
        t.setPosEnd( tkIntegerNode.getPosEnd() );
        t.setLineEnd( tkIntegerNode.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Wraps a qualified signed integer token the same way as makeIntegerConstant, differing only
     * in the constructor slot it fills.
     */
    ArrayList makeQualifiedSignedIntegerConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkQualifiedSignedInteger tkSignedIntegerNode = (TTkQualifiedSignedInteger) states.get(0);
        
        ASignedNumericLiteral t = new ASignedNumericLiteral(
               tkSignedIntegerNode,
               null,
               null,
               null
               );
        
        t.setPos( tkSignedIntegerNode.getPos() );
        t.setLine( tkSignedIntegerNode.getLine() );
        t.setPosEnd( tkSignedIntegerNode.getPosEnd() );
        t.setLineEnd( tkSignedIntegerNode.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }

    /**
     * Builds ABinaryNumericLiteral, then ANumericConstant, then AConstantExpression from a plain
     * binary integer token.
     */
    ArrayList makeBinaryConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkBinaryInteger tkBinaryIntegerNode = (TTkBinaryInteger) states.get(0);
        
        //create term
        ABinaryNumericLiteral t = new ABinaryNumericLiteral(
               null,
               null,
               tkBinaryIntegerNode
               );
        t.setPos( tkBinaryIntegerNode.getPos() );
        t.setLine( tkBinaryIntegerNode.getLine() );
        t.setPosEnd( tkBinaryIntegerNode.getPosEnd() );
        t.setLineEnd( tkBinaryIntegerNode.getLineEnd() );
        
        //create constant
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        //create aconstantexpression
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Same chain as makeBinaryConstant, for a qualified binary integer token.
     */
    ArrayList makeQualifiedBinaryConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkQualifiedBinaryInteger tkQualifiedBinaryIntegerNode = (TTkQualifiedBinaryInteger) states.get(0);
        
        // The qualified token goes in the first slot and the last two stay null.
        ABinaryNumericLiteral t = new ABinaryNumericLiteral(
               tkQualifiedBinaryIntegerNode,
               null,
               null
               );
        t.setPos( tkQualifiedBinaryIntegerNode.getPos() );
        t.setLine( tkQualifiedBinaryIntegerNode.getLine() );
        t.setPosEnd( tkQualifiedBinaryIntegerNode.getPosEnd() );
        t.setLineEnd( tkQualifiedBinaryIntegerNode.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Builds an octal literal chain from a plain octal integer token at element 0.
     */
    ArrayList makeOctalConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkOctalInteger tkOctalIntegerNode = (TTkOctalInteger) states.get(0);
        
        // The plain octal token is third, mirroring the binary and hex layouts.
        AOctalNumericLiteral t = new AOctalNumericLiteral(
               null,
               null,
               tkOctalIntegerNode
               );

        t.setPos( tkOctalIntegerNode.getPos() );
        t.setLine( tkOctalIntegerNode.getLine() );
        t.setPosEnd( tkOctalIntegerNode.getPosEnd() );
        t.setLineEnd( tkOctalIntegerNode.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Same chain as makeOctalConstant, for the qualified octal token.
     */
    ArrayList makeQualifiedOctalConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkQualifiedOctalInteger tkQualifiedOctalIntegerNode = (TTkQualifiedOctalInteger) states.get(0);
        
        // The qualified octal token takes the first slot.
        AOctalNumericLiteral t = new AOctalNumericLiteral(
               tkQualifiedOctalIntegerNode,
               null,
               null
               );
        
        t.setPos( tkQualifiedOctalIntegerNode.getPos() );
        t.setLine( tkQualifiedOctalIntegerNode.getLine() );
        t.setPosEnd( tkQualifiedOctalIntegerNode.getPosEnd() );
        t.setLineEnd( tkQualifiedOctalIntegerNode.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Builds AHexNumericLiteral, then ANumericConstant, then AConstantExpression from a plain hex
     * token.
     */
    ArrayList makeHexConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkHexInteger  tkHexIntegerNode = (TTkHexInteger) states.get(0);
        
        // The plain hex token fills the third slot.
        AHexNumericLiteral t = new AHexNumericLiteral(
               null,
               null,
               tkHexIntegerNode
               );
        
        t.setPos( tkHexIntegerNode.getPos() );
        t.setLine( tkHexIntegerNode.getLine() );
        t.setPosEnd( tkHexIntegerNode.getPosEnd() );
        t.setLineEnd( tkHexIntegerNode.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Same chain as makeHexConstant, for a qualified hex token.
     */
    ArrayList makeQualifiedHexConstant()
     {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkQualifiedHexInteger tkQualifiedHexInteger = (TTkQualifiedHexInteger) states.get(0);
        
        // The qualified hex token fills the first slot.
        AHexNumericLiteral t = new AHexNumericLiteral(
               tkQualifiedHexInteger,
               null,
               null
               );
        
        t.setPos( tkQualifiedHexInteger.getPos() );
        t.setLine( tkQualifiedHexInteger.getLine() );
        t.setPosEnd( tkQualifiedHexInteger.getPosEnd() );
        t.setLineEnd( tkQualifiedHexInteger.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }

    /**
     * Wraps a qualified real token in four layers: AQualRealPpToken, ARealNumericLiteral,
     * ANumericConstant and AConstantExpression. Each layer inherits the token's span.
     */
    ArrayList makeQualifiedRealConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkRealQualifiedLiteral tkRealQualifiedLiteralnode = (TTkRealQualifiedLiteral) states.get(0);
        
        AQualRealPpToken qualRealPpTokenNode = new AQualRealPpToken(tkRealQualifiedLiteralnode);
        qualRealPpTokenNode.setPos( tkRealQualifiedLiteralnode.getPos() );
        qualRealPpTokenNode.setLine( tkRealQualifiedLiteralnode.getLine() );
        qualRealPpTokenNode.setPosEnd( tkRealQualifiedLiteralnode.getPosEnd() );
        qualRealPpTokenNode.setLineEnd( tkRealQualifiedLiteralnode.getLineEnd() );

        // Only the first of the six slots is set, to the AQualRealPpToken. The other five stay
        // null, so this node represents the qualified-token form only.
        ARealNumericLiteral realNumericLiteralNode = new ARealNumericLiteral(
               qualRealPpTokenNode,
               null,
               null,
               null,
               null,
               null
               );
        realNumericLiteralNode.setPos( qualRealPpTokenNode.getPos() );
        realNumericLiteralNode.setLine( qualRealPpTokenNode.getLine() );
        realNumericLiteralNode.setPosEnd( qualRealPpTokenNode.getPosEnd() );
        realNumericLiteralNode.setLineEnd( qualRealPpTokenNode.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(realNumericLiteralNode);
        numericConstantNode.setPos( realNumericLiteralNode.getPos() );
        numericConstantNode.setLine( realNumericLiteralNode.getLine() );
        numericConstantNode.setPosEnd( realNumericLiteralNode.getPosEnd() );
        numericConstantNode.setLineEnd( realNumericLiteralNode.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        // Element 0 is the TTkRealQualifiedLiteral cast above, so this start and end override runs
        // on every successful call.
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }

        result.add(constantExpressionNode);
        return result;
    }
}
