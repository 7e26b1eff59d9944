package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds unary negate expressions for negative literals. Each builder reads node lists from
 * currentStateNodes in a fixed order and returns a list holding exactly one element, the new
 * expression.
 */
public class Parser {
    /**
     * The first list read is the hex token and the second the minus. Each list must hold at least
     * one element, or get(0) throws IndexOutOfBoundsException.
     */
    ArrayList buildNegatedHexLiteral(){//AUnaryNegateExpression, AConstantExpression,ANumericConstant, AHexNumericLiteral, TTkQualifiedHexInteger
        //convenience structures
        ArrayList retVal = new ArrayList();
        // The order of these two calls decides which list is cast to the hex token type. Swapping
        // them makes the minus list the one cast at construction.
        ArrayList l_literal = this.currentStateNodes();
        ArrayList l_negate = this.currentStateNodes();
        //construct new sub-structures, set new line, and pos and end
        com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral literal;
        // The hex token is the only child given; the other two slots stay null.
        literal = new com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger)l_literal.get(0), null, null);
        // Every wrapper copies its child's start and end. So the literal, the constant, the
        // constant expression and the negate expression all start out with the token's span.
        literal.setPos(((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger)l_literal.get(0)).getPos());
        literal.setLine(((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger)l_literal.get(0)).getLine());
        literal.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger)l_literal.get(0)).getPosEnd());
        literal.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger)l_literal.get(0)).getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant constant;
        constant = new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression constantExpression;
        constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression;
        expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        // This span is provisional; the checks below move its start to the minus sign.
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());

        // A LinkedList is not a TextNode, so a list in the minus slot skips the cast and the
        // expression keeps the literal's start. Example: minus at line 3 pos 10, token at line 3
        // pos 12 to 15. The inner nodes span 12..15 and the negate expression spans 10..15.
        if(!(l_negate.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate.get(0)).getPos());
            expression.setLine(((TextNode) l_negate.get(0)).getLine());
        }
        // Only start position and line come from the minus. The end is read from the same token
        // the chain already copied, so it keeps the same values.
        if(!(l_literal.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_literal.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_literal.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;
    }
    /**
     * Same construction for a qualified real token. The token is wrapped in AQualRealPpToken, then
     * in ARealNumericLiteral with its other five slots null.
     */
    ArrayList buildNegatedQualifiedRealLiteral(){
        ArrayList retVal = new ArrayList();
        // The first call yields the literal list and the second the minus list, in that order as
        // in the hex builder.
        ArrayList l_quaifiedRealLiteral = this.currentStateNodes();
        ArrayList l_negate = this.currentStateNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral qualifiedRealLiteral = (com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral)l_quaifiedRealLiteral.get(0);
        com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken qualRealPpToken;
        qualRealPpToken = new com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken(qualifiedRealLiteral);
        qualRealPpToken.setPos(qualifiedRealLiteral.getPos());
        qualRealPpToken.setLine(qualifiedRealLiteral.getLine());
        qualRealPpToken.setPosEnd(qualifiedRealLiteral.getPosEnd());
        qualRealPpToken.setLineEnd(qualifiedRealLiteral.getLineEnd());

        com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral realLiteral;
        realLiteral = new com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral(qualRealPpToken,null, null, null, null, null );
        realLiteral.setPos(qualRealPpToken.getPos());
        realLiteral.setLine(qualRealPpToken.getLine());
        realLiteral.setPosEnd(qualRealPpToken.getPosEnd());
        realLiteral.setLineEnd(qualRealPpToken.getLineEnd());

        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant constant;
        constant = new ANumericConstant(realLiteral);
        constant.setPos(realLiteral.getPos());
        constant.setLine(realLiteral.getLine());
        constant.setPosEnd(realLiteral.getPosEnd());
        constant.setLineEnd(realLiteral.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression constantExpression;
        constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression;
        expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());
        // As in the hex builder, the start moves to the minus only when that entry is a single
        // node.
        if(!(l_negate.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate.get(0)).getPos());
            expression.setLine(((TextNode) l_negate.get(0)).getLine());
        }
        if(!(l_quaifiedRealLiteral.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;

    }
    /**
     * Unqualified real: the token is a TTkRealLiteral and is wrapped in ANoqualRealPpToken instead
     * of AQualRealPpToken.
     */
    ArrayList buildNegatedRealLiteral(){

        ArrayList retVal = new ArrayList();
        ArrayList l_quaifiedRealLiteral = this.currentStateNodes();
        ArrayList l_negate = this.currentStateNodes();
        // Throws ClassCastException if the first list's first element is not a TTkRealLiteral.
        com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral realLiteral = (com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral)l_quaifiedRealLiteral.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken noqualRealPpToken;
        noqualRealPpToken = new com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken(realLiteral);
        noqualRealPpToken.setPos(realLiteral.getPos());
        noqualRealPpToken.setLine(realLiteral.getLine());
        noqualRealPpToken.setPosEnd(realLiteral.getPosEnd());
        noqualRealPpToken.setLineEnd(realLiteral.getLineEnd());

        com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral realLiteralAlt;
        realLiteralAlt = new com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral(noqualRealPpToken,null, null, null, null, null );
        realLiteralAlt.setPos(noqualRealPpToken.getPos());
        realLiteralAlt.setLine(noqualRealPpToken.getLine());
        realLiteralAlt.setPosEnd(noqualRealPpToken.getPosEnd());
        realLiteralAlt.setLineEnd(noqualRealPpToken.getLineEnd());

        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant constant;
        constant = new ANumericConstant(realLiteralAlt);
        constant.setPos(realLiteralAlt.getPos());
        constant.setLine(realLiteralAlt.getLine());
        constant.setPosEnd(realLiteralAlt.getPosEnd());
        constant.setLineEnd(realLiteralAlt.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression constantExpression;
        constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression;
        expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());
        if(!(l_negate.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate.get(0)).getPos());
            expression.setLine(((TextNode) l_negate.get(0)).getLine());
        }
        if(!(l_quaifiedRealLiteral.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;

    }
    /**
     * Like buildNegatedRealLiteral, but reads three lists: the literal, one that is discarded, and
     * the minus.
     */
    ArrayList buildNegatedRealLiteralAltPos(){

        ArrayList retVal = new ArrayList();
        ArrayList l_quaifiedRealLiteral = this.currentStateNodes();
        // The result is dropped on purpose so that the minus position comes from the third list.
        // Removing this call would make l_negate the list that is now skipped.
        this.currentStateNodes();
        ArrayList l_negate = this.currentStateNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral realLiteral = (com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral)l_quaifiedRealLiteral.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken noqualRealPpToken;
        noqualRealPpToken = new com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken(realLiteral);
        noqualRealPpToken.setPos(realLiteral.getPos());
        noqualRealPpToken.setLine(realLiteral.getLine());
        noqualRealPpToken.setPosEnd(realLiteral.getPosEnd());
        noqualRealPpToken.setLineEnd(realLiteral.getLineEnd());

        com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral realLiteralAlt;
        realLiteralAlt = new com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral(noqualRealPpToken,null, null, null, null, null );
        realLiteralAlt.setPos(noqualRealPpToken.getPos());
        realLiteralAlt.setLine(noqualRealPpToken.getLine());
        realLiteralAlt.setPosEnd(noqualRealPpToken.getPosEnd());
        realLiteralAlt.setLineEnd(noqualRealPpToken.getLineEnd());

        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant constant;
        constant = new ANumericConstant(realLiteralAlt);
        constant.setPos(realLiteralAlt.getPos());
        constant.setLine(realLiteralAlt.getLine());
        constant.setPosEnd(realLiteralAlt.getPosEnd());
        constant.setLineEnd(realLiteralAlt.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression constantExpression;
        constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression;
        expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());
        // The start comes from the third list read. The end comes from the literal, as in the
        // other builders.
        if(!(l_negate.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate.get(0)).getPos());
            expression.setLine(((TextNode) l_negate.get(0)).getLine());
        }
        if(!(l_quaifiedRealLiteral.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;

    }

    /**
     * Two minus signs take part here. The TTkMinus from the second list is stored inside the
     * literal node, and the third list supplies the start of the negate expression.
     */
    ArrayList buildNegatedSignedRealLiteral(){
        ArrayList retVal = new ArrayList();
        ArrayList l_quaifiedRealLiteral = this.currentStateNodes();
        ArrayList l_negate = this.currentStateNodes();
        // All three reads are needed in this order; dropping one shifts the minus roles onto the
        // wrong lists.
        ArrayList l_negate_noqual = this.currentStateNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral realLiteral = (com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral)l_quaifiedRealLiteral.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken noqualRealPpToken;
        noqualRealPpToken = new com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken(realLiteral);
        noqualRealPpToken.setPos(realLiteral.getPos());
        noqualRealPpToken.setLine(realLiteral.getLine());
        noqualRealPpToken.setPosEnd(realLiteral.getPosEnd());
        noqualRealPpToken.setLineEnd(realLiteral.getLineEnd());
        // Throws ClassCastException if the second list's first element is not a TTkMinus.
        com.dravera.pas.hal.iec1131parsers.node.TTkMinus negation = (TTkMinus) l_negate.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral realLiteralAlt;
        // The minus goes into the literal's third slot. The literal's span below is still copied
        // from the token alone and does not cover that minus.
        realLiteralAlt = new com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral(noqualRealPpToken,null, negation, null, null, null );
        realLiteralAlt.setPos(noqualRealPpToken.getPos());
        realLiteralAlt.setLine(noqualRealPpToken.getLine());
        realLiteralAlt.setPosEnd(noqualRealPpToken.getPosEnd());
        realLiteralAlt.setLineEnd(noqualRealPpToken.getLineEnd());

        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant constant;
        constant = new ANumericConstant(realLiteralAlt);
        constant.setPos(realLiteralAlt.getPos());
        constant.setLine(realLiteralAlt.getLine());
        constant.setPosEnd(realLiteralAlt.getPosEnd());
        constant.setLineEnd(realLiteralAlt.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression constantExpression;
        constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression;
        expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());
        // The start is taken from the third list, not from the minus embedded in the literal.
        if(!(l_negate_noqual.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate_noqual.get(0)).getPos());
            expression.setLine(((TextNode) l_negate_noqual.get(0)).getLine());
        }
        if(!(l_quaifiedRealLiteral.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;
    }

    /**
     * Fixed-point counterpart: the TTkFixedQualifiedLiteral goes straight into
     * AFixedNumericLiteral, with its other four slots null and no pp-token wrapper.
     */
    ArrayList buildNegatedFixedLiteral(){
        ArrayList retVal = new ArrayList();
        ArrayList l_quaifiedFixedLiteral = this.currentStateNodes();
        ArrayList l_negate = this.currentStateNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral fixedLiteral = (com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral)l_quaifiedFixedLiteral.get(0);
        com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral fixedLiteralAlt;
        fixedLiteralAlt = new com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral(fixedLiteral,null, null, null, null );
        fixedLiteralAlt.setPos(fixedLiteral.getPos());
        fixedLiteralAlt.setLine(fixedLiteral.getLine());
        fixedLiteralAlt.setPosEnd(fixedLiteral.getPosEnd());
        fixedLiteralAlt.setLineEnd(fixedLiteral.getLineEnd());

        ANumericConstant constant;
        constant = new ANumericConstant(fixedLiteralAlt);
        constant.setPos(fixedLiteralAlt.getPos());
        constant.setLine(fixedLiteralAlt.getLine());
        constant.setPosEnd(fixedLiteralAlt.getPosEnd());
        constant.setLineEnd(fixedLiteralAlt.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression constantExpression;
        constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression;
        expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());
        if(!(l_negate.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate.get(0)).getPos());
            expression.setLine(((TextNode) l_negate.get(0)).getLine());
        }
        // When the literal entry is a single node, the end is set again from that same token.
        if(!(l_quaifiedFixedLiteral.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_quaifiedFixedLiteral.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_quaifiedFixedLiteral.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;
    }


    /**
     * Signed fixed-point, laid out like buildNegatedSignedRealLiteral. The second list's minus
     * goes into the literal's third slot, and the third list gives the expression's start.
     */
    ArrayList buildNegatedSignedFixedLiteral(){
        ArrayList retVal = new ArrayList();
        ArrayList l_quaifiedFixedLiteral = this.currentStateNodes();
        ArrayList l_negate = this.currentStateNodes();
        ArrayList l_negate_noqual = this.currentStateNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral fixedLiteral = (com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral)l_quaifiedFixedLiteral.get(0);
        com.dravera.pas.hal.iec1131parsers.node.TTkMinus negation = (TTkMinus) l_negate.get(0);
        com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral fixedLiteralAlt;
        // The literal span copied below covers only the fixed token, not the embedded minus.
        fixedLiteralAlt = new com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral(fixedLiteral,null, negation, null, null );
        fixedLiteralAlt.setPos(fixedLiteral.getPos());
        fixedLiteralAlt.setLine(fixedLiteral.getLine());
        fixedLiteralAlt.setPosEnd(fixedLiteral.getPosEnd());
        fixedLiteralAlt.setLineEnd(fixedLiteral.getLineEnd());

        ANumericConstant constant;
        constant = new ANumericConstant(fixedLiteralAlt);
        constant.setPos(fixedLiteralAlt.getPos());
        constant.setLine(fixedLiteralAlt.getLine());
        constant.setPosEnd(fixedLiteralAlt.getPosEnd());
        constant.setLineEnd(fixedLiteralAlt.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression constantExpression;
        constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression;
        expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());
        // The start comes from the third list, not from the minus held by the literal.
        if(!(l_negate_noqual.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate_noqual.get(0)).getPos());
            expression.setLine(((TextNode) l_negate_noqual.get(0)).getLine());
        }
        if(!(l_quaifiedFixedLiteral.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_quaifiedFixedLiteral.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_quaifiedFixedLiteral.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;
    }


    /**
     * Time literal: the PTimeLiteral node goes under ATimeConstant with no numeric wrapper, then
     * into the constant and negate expressions.
     */
    ArrayList buildNegatedTimeLiteral(){
        ArrayList retVal = new ArrayList();
        ArrayList l_literal= this.currentStateNodes();
        ArrayList l_negate= this.currentStateNodes();
        // The literal list's first element must be a PTimeLiteral; anything else throws
        // ClassCastException.
        com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral literal = (PTimeLiteral) l_literal.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ATimeConstant constant = new com.dravera.pas.hal.iec1131parsers.node.ATimeConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        AConstantExpression constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());
        // As elsewhere, a LinkedList in the minus slot leaves the start at the time literal's
        // start.
        if(!(l_negate.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate.get(0)).getPos());
            expression.setLine(((TextNode) l_negate.get(0)).getLine());
        }
        if(!(l_literal.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_literal.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_literal.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;
    }



}
