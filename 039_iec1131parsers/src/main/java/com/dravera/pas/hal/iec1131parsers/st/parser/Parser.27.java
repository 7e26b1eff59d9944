package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Builders that turn numeric literal tokens into NOT expressions over constant expressions.
public class Parser
{

    /**
     * Builds NOT over a qualified binary literal. The result is a one-element list holding the NOT
     * expression, wrapped as NOT, constant expression, numeric constant and literal, innermost
     * first. Each layer copies its start and end line and column from the layer it wraps, so every
     * node spans exactly the number token.
     */
    ArrayList binaryNumericNotExpression(){

        ArrayList list = new ArrayList();
        // The order of these two calls matters. The first result is treated as the number and the
        // second as the NOT operator; swapping them would cast the NOT operator to a number token.
        ArrayList numList = currentStates();
        ArrayList notList = currentStates();

        // The element must be a TTkQualifiedBinaryInteger or the cast throws ClassCastException.
        // An empty list throws IndexOutOfBoundsException.
        TTkQualifiedBinaryInteger numToken = (TTkQualifiedBinaryInteger) numList.get(0);

        // The qualified binary token goes in the first constructor slot and the other two slots
        // stay null.
        ABinaryNumericLiteral biNumLiteral = new ABinaryNumericLiteral (numToken, null,null);
        biNumLiteral.setPos(numToken.getPos());
        biNumLiteral.setLine(numToken.getLine());
        biNumLiteral.setPosEnd(numToken.getPosEnd());
        biNumLiteral.setLineEnd(numToken.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(biNumLiteral);
        numConst.setPos(biNumLiteral.getPos());
        numConst.setLine(biNumLiteral.getLine());
        numConst.setPosEnd(biNumLiteral.getPosEnd());
        numConst.setLineEnd(biNumLiteral.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        // At first the NOT node covers only the number. The checks below widen its start to the
        // NOT operator.
        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());


        // A LinkedList entry carries no position, so the start stays at the number. Otherwise the
        // expression starts where the NOT text starts, giving a span from NOT to the end of the
        // literal.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        // The end is taken from the number element itself, so the span closes at its last
        // character.
        if (!(numList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) numList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) numList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

    /**
     * Same layering as the binary builder, but for an unqualified octal integer.
     */
    ArrayList octalNumericNotExpression(){

        ArrayList list = new ArrayList();
        // The first result is used as the number and the second as the NOT operator, so keep this
        // order.
        ArrayList numList = currentStates();
        ArrayList notList = currentStates();

        // The element must be a TTkOctalInteger, or the cast fails.
        TTkOctalInteger numToken = (TTkOctalInteger ) numList.get(0);

        // The unqualified octal token goes in the third slot, while the qualified form uses the
        // first. Putting it in the wrong slot stores it where the qualified variant is expected.
        AOctalNumericLiteral octNumLiteral = new AOctalNumericLiteral (null,null,numToken);
        octNumLiteral.setPos(numToken.getPos());
        octNumLiteral.setLine(numToken.getLine());
        octNumLiteral.setPosEnd(numToken.getPosEnd());
        octNumLiteral.setLineEnd(numToken.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(octNumLiteral);
        numConst.setPos(octNumLiteral.getPos());
        numConst.setLine(octNumLiteral.getLine());
        numConst.setPosEnd(octNumLiteral.getPosEnd());
        numConst.setLineEnd(octNumLiteral.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());


        // The start moves to the NOT operator only when that entry is a text node, not a
        // LinkedList.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        if (!(numList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) numList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) numList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

    /**
     * NOT over a qualified octal integer, layered like the builders above.
     */
    ArrayList qualifiedOctalNumericNotExpression(){

        ArrayList list = new ArrayList();
        // The first result is the number and the second is the NOT operator.
        ArrayList numList = currentStates();
        ArrayList notList = currentStates();

        TTkQualifiedOctalInteger numToken = ( TTkQualifiedOctalInteger) numList.get(0);

        // The qualified octal token takes the first slot, unlike the unqualified octal builder,
        // which uses the third.
        AOctalNumericLiteral numLiteral = new AOctalNumericLiteral (numToken,null,null);
        numLiteral.setPos(numToken.getPos());
        numLiteral.setLine(numToken.getLine());
        numLiteral.setPosEnd(numToken.getPosEnd());
        numLiteral.setLineEnd(numToken.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(numLiteral);
        numConst.setPos(numLiteral.getPos());
        numConst.setLine(numLiteral.getLine());
        numConst.setPosEnd(numLiteral.getPosEnd());
        numConst.setLineEnd(numLiteral.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());


        // The NOT operator supplies the start only when it is a text node.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        if (!(numList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) numList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) numList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

    /**
     * NOT over an unqualified hex integer.
     */
    ArrayList hexNumericNotExpression(){

        ArrayList list = new ArrayList();
        // The first result is the number and the second is the NOT operator.
        ArrayList numList = currentStates();
        ArrayList notList = currentStates();

        TTkHexInteger numToken = (  TTkHexInteger) numList.get(0);

        // The unqualified hex token takes the third slot, and the first two stay null.
        AHexNumericLiteral numLiteral = new AHexNumericLiteral (null,null,numToken);
        numLiteral.setPos(numToken.getPos());
        numLiteral.setLine(numToken.getLine());
        numLiteral.setPosEnd(numToken.getPosEnd());
        numLiteral.setLineEnd(numToken.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(numLiteral);
        numConst.setPos(numLiteral.getPos());
        numConst.setLine(numLiteral.getLine());
        numConst.setPosEnd(numLiteral.getPosEnd());
        numConst.setLineEnd(numLiteral.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());


        // The start moves to the NOT operator when that entry is a text node.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        if (!(numList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) numList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) numList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

    /**
     * NOT over a qualified hex integer.
     */
    ArrayList qualifiedHexNumericNotExpression(){

        ArrayList list = new ArrayList();
        // The first result is the number and the second is the NOT operator.
        ArrayList numList = currentStates();
        ArrayList notList = currentStates();

        TTkQualifiedHexInteger numToken = ( TTkQualifiedHexInteger) numList.get(0);

        // The qualified hex token takes the first slot, unlike the unqualified hex builder, which
        // uses the third.
        AHexNumericLiteral numLiteral = new AHexNumericLiteral (numToken,null,null);
        numLiteral.setPos(numToken.getPos());
        numLiteral.setLine(numToken.getLine());
        numLiteral.setPosEnd(numToken.getPosEnd());
        numLiteral.setLineEnd(numToken.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(numLiteral);
        numConst.setPos(numLiteral.getPos());
        numConst.setLine(numLiteral.getLine());
        numConst.setPosEnd(numLiteral.getPosEnd());
        numConst.setLineEnd(numLiteral.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());


        // The NOT operator supplies the start only when it is a text node.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        if (!(numList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) numList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) numList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

    /**
     * NOT over a qualified real literal. This adds one extra layer, the qualified token node,
     * between the token and the real literal.
     */
    ArrayList qualifiedRealNumericNotExpression(){

        ArrayList list = new ArrayList();
        // The first result holds the real token despite the variable name, and the second holds
        // the NOT operator.
        ArrayList hexList = currentStates();
        ArrayList notList = currentStates();

        // The element must be a TTkRealQualifiedLiteral, or the cast fails.
        TTkRealQualifiedLiteral hexToken = (TTkRealQualifiedLiteral) hexList.get(0);

        AQualRealPpToken fNumLiteral = new AQualRealPpToken(hexToken);
        fNumLiteral.setPos(hexToken.getPos());
        fNumLiteral.setLine(hexToken.getLine());
        fNumLiteral.setPosEnd(hexToken.getPosEnd());
        fNumLiteral.setLineEnd(hexToken.getLineEnd());

        // The token node goes in the first of six slots, and the other five stay null.
        ARealNumericLiteral numLiteral = new ARealNumericLiteral (fNumLiteral,null,null,null,null,null);
        numLiteral.setPos(fNumLiteral.getPos());
        numLiteral.setLine(fNumLiteral.getLine());
        numLiteral.setPosEnd(fNumLiteral.getPosEnd());
        numLiteral.setLineEnd(fNumLiteral.getLineEnd());


        ANumericConstant numConst = new ANumericConstant(numLiteral);
        numConst.setPos(numLiteral.getPos());
        numConst.setLine(numLiteral.getLine());
        numConst.setPosEnd(numLiteral.getPosEnd());
        numConst.setLineEnd(numLiteral.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());


        // The NOT operator supplies the start only when it is a text node, so the span runs from
        // NOT to the end of the real literal.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        if (!(hexList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) hexList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) hexList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

    /**
     * NOT over an unqualified real literal, layered through the unqualified token node.
     */
    ArrayList realNumericNotExpression(){

        ArrayList list = new ArrayList();
        // The first result holds the real token and the second holds the NOT operator.
        ArrayList hexList = currentStates();
        ArrayList notList = currentStates();

        // The element must be a TTkRealLiteral, or the cast fails.
        TTkRealLiteral hexToken = ( TTkRealLiteral) hexList.get(0);

        ANoqualRealPpToken noqualPP = new ANoqualRealPpToken(hexToken);
        noqualPP.setPos(hexToken.getPos());
        noqualPP.setLine(hexToken.getLine());
        noqualPP.setPosEnd(hexToken.getPosEnd());
        noqualPP.setLineEnd(hexToken.getLineEnd());

        // The unqualified token node also takes the first of the six slots.
        ARealNumericLiteral realNum = new ARealNumericLiteral (noqualPP,null,null,null,null,null);
        realNum.setPos(noqualPP.getPos());
        realNum.setLine(noqualPP.getLine());
        realNum.setPosEnd(noqualPP.getPosEnd());
        realNum.setLineEnd(noqualPP.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(realNum);
        numConst.setPos(realNum.getPos());
        numConst.setLine(realNum.getLine());
        numConst.setPosEnd(realNum.getPosEnd());
        numConst.setLineEnd(realNum.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());

        // The NOT operator supplies the start only when it is a text node.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        if (!(hexList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) hexList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) hexList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

    /**
     * Same tree as realNumericNotExpression, but here one entry lies between the number and the
     * NOT operator.
     */
    ArrayList realNumericNotExpressionAtSecondPos(){

        ArrayList list = new ArrayList();
        ArrayList hexList = currentStates();
        // This call is still needed even though its result is dropped. Without it, notList would
        // receive the middle entry instead of the NOT operator.
        currentStates();// the middle element is not used
        // The third result is the NOT operator. The span therefore starts at NOT and also covers
        // the skipped middle entry up to the end of the real literal.
        ArrayList notList = currentStates();

        TTkRealLiteral hexToken = ( TTkRealLiteral) hexList.get(0);

        ANoqualRealPpToken noqualPP = new ANoqualRealPpToken(hexToken);
        noqualPP.setPos(hexToken.getPos());
        noqualPP.setLine(hexToken.getLine());
        noqualPP.setPosEnd(hexToken.getPosEnd());
        noqualPP.setLineEnd(hexToken.getLineEnd());

        ARealNumericLiteral realNum = new ARealNumericLiteral (noqualPP,null,null,null,null,null);
        realNum.setPos(noqualPP.getPos());
        realNum.setLine(noqualPP.getLine());
        realNum.setPosEnd(noqualPP.getPosEnd());
        realNum.setLineEnd(noqualPP.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(realNum);
        numConst.setPos(realNum.getPos());
        numConst.setLine(realNum.getLine());
        numConst.setPosEnd(realNum.getPosEnd());
        numConst.setLineEnd(realNum.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());

        // The start moves to the NOT operator only when that entry is a text node.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        if (!(hexList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) hexList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) hexList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

}
