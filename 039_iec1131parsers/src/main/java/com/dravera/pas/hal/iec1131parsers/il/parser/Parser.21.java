package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each reduce method takes the symbols of one grammar rule through currentStateNodes() and returns
 * a one-element list holding the node that replaces them. The code treats the first call's result
 * as the rightmost symbol of the rule.
 */
public class Parser
{

    /**
     * Passes the symbol through as an expression. lHS.get(0) must already be a PExpression,
     * because the cast at the next step throws ClassCastException before the LinkedList guards are
     * reached.
     */
    ArrayList reduceToExpression ()
    {
        ArrayList nodeList = new ArrayList();

        //reduce to <expression>
        ArrayList lHS = currentStateNodes();
        PExpression node = (PExpression) lHS.get(0);
        if (!(lHS.get(0) instanceof LinkedList)){
            node.setPos(((TextNode) lHS.get(0)).getPos());
            node.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if (!(lHS.get(0) instanceof LinkedList)){
            node.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }

    /**
     * Builds base ** exponent from three symbols. The first call returns the exponent and the
     * third returns the base, so reordering these calls swaps the operands and the span. For
     * example, a base starting at 4 and an exponent ending at 10 give a node spanning 4..10.
     */
    ArrayList reducePowerExpression() {
        ArrayList nodeList = new ArrayList();

        ArrayList rightHS = currentStateNodes();
        // operator token, not kept in the node
        currentStateNodes();
        ArrayList leftHS = currentStateNodes();

        PExpression leftSide = (PExpression) leftHS.get(0);
        PExpression rightSide = (PExpression) rightHS.get(0);

        // Start position comes from the left operand and end position from the right one. The
        // guarded blocks below copy the same values again from the raw entries, but only when
        // those entries are not LinkedLists.
        PExpression newNode = new APowerExpression(leftSide,rightSide);
        ((APowerExpression)newNode).setPos((leftSide).getPos());
        ((APowerExpression)newNode).setLine((leftSide).getLine());
        ((APowerExpression)newNode).setPosEnd((rightSide).getPosEnd());
        ((APowerExpression)newNode).setLineEnd((rightSide).getLineEnd());

        // A LinkedList entry is not a TextNode, so it is never cast. The positions set just above
        // are kept in that case.
        if(!(leftHS.get(0) instanceof LinkedList)) {
            newNode.setPos(((TextNode) leftHS.get(0)).getPos());
            newNode.setLine(((TextNode) leftHS.get(0)).getLine());
        }
        if(!(rightHS.get(0) instanceof LinkedList)) {
            newNode.setPosEnd(((TextNode) rightHS.get(0)).getPosEnd());
            newNode.setLineEnd(((TextNode) rightHS.get(0)).getLineEnd());
        }

        //expression+pow+expression
        nodeList.add(newNode);
        return nodeList;
    }

    /**
     * Wraps a boolean literal in a constant and then in an expression, giving three nested nodes
     * with the same span.
     */
    ArrayList reduceBooleanConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        PBoolLiteral boolLit = (PBoolLiteral) lHS.get(0);

        // convert booleanliteral to booleanConstant
        ABooleanConstant boolConst = new ABooleanConstant(boolLit);
        boolConst.setPos(((PBoolLiteral) lHS.get(0)).getPos());
        boolConst.setLine(((PBoolLiteral) lHS.get(0)).getLine());
        boolConst.setPosEnd(((PBoolLiteral)lHS.get(0)).getPosEnd());
        boolConst.setLineEnd(((PBoolLiteral)lHS.get(0)).getLineEnd());

        // convert booleanconstant to expression
        PExpression expr = new AConstantExpression(boolConst);
        expr.setPos(boolConst.getPos());
        expr.setLine(boolConst.getLine());
        expr.setPosEnd(boolConst.getPosEnd());
        expr.setLineEnd(boolConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }

        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Same wrapping as the boolean case, for a single-byte character string token.
     */
    ArrayList reduceStringConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkSingleByteCharacter stringLit = (TTkSingleByteCharacter) lHS.get(0);

        // convert stringLiteral to stringConstant
        AStringConstant stringConst = new AStringConstant(stringLit);
        stringConst.setPos(((TTkSingleByteCharacter) lHS.get(0)).getPos());
        stringConst.setLine(((TTkSingleByteCharacter) lHS.get(0)).getLine());
        stringConst.setPosEnd(((TTkSingleByteCharacter)lHS.get(0)).getPosEnd());
        stringConst.setLineEnd(((TTkSingleByteCharacter)lHS.get(0)).getLineEnd());

        // convert stringconstant to expression
        PExpression expr = new AConstantExpression(stringConst);
        expr.setPos(stringConst.getPos());
        expr.setLine(stringConst.getLine());
        expr.setPosEnd(stringConst.getPosEnd());
        expr.setLineEnd(stringConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Handles a sign followed by an integer. The integer is fetched first and the sign second,
     * following the rightmost-first order of currentStateNodes().
     */
    ArrayList reduceSignedIntegerConstantWithSign(){

        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        // the sign token only supplies the start position
        ArrayList signHS = currentStateNodes();
        TTkInteger intLit = (TTkInteger) lHS.get(0);

        // Only the last of the four slots is filled, which marks an unqualified literal. The sign
        // token is not placed in any slot.
        ASignedNumericLiteral signedLit = new ASignedNumericLiteral(null,null,null,intLit);
        signedLit.setPos(intLit.getPos());
        signedLit.setLine(intLit.getLine());
        signedLit.setPosEnd(intLit.getPosEnd());
        signedLit.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(signedLit);
        numConst.setPos(signedLit.getPos());
        numConst.setLine(signedLit.getLine());
        numConst.setPosEnd(signedLit.getPosEnd());
        numConst.setLineEnd(signedLit.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        // Only the outer expression gets the sign's start. For "-5" with the sign at 3 and the
        // digits at 4..5, expr spans 3..5 while signedLit and numConst stay at 4..5.
        if(!(signHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) signHS.get(0)).getPos());
            expr.setLine(((TextNode) signHS.get(0)).getLine());
        }
        // The end position always comes from the integer, not the sign.
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Unsigned integer form. It uses the same slot layout as the signed variant, but the span
     * covers the integer alone.
     */
    ArrayList reduceSignedIntegerConstant(){
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkInteger intLit = (TTkInteger) lHS.get(0);


        // The token goes in the fourth slot, the same slot reduceSignedIntegerConstantWithSign
        // uses. The qualified form uses the first slot.
        ASignedNumericLiteral signedLit = new ASignedNumericLiteral(null,null,null,intLit);
        signedLit.setPos(intLit.getPos());
        signedLit.setLine(intLit.getLine());
        signedLit.setPosEnd(intLit.getPosEnd());
        signedLit.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(signedLit);
        numConst.setPos(signedLit.getPos());
        numConst.setLine(signedLit.getLine());
        numConst.setPosEnd(signedLit.getPosEnd());
        numConst.setLineEnd(signedLit.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Qualified signed integer. The literal variant is chosen by constructor slot, not by a
     * separate node type.
     */
    ArrayList reduceQualifiedSignedIntegerConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkQualifiedSignedInteger intLit = (TTkQualifiedSignedInteger) lHS.get(0);

        // The first slot is the only one filled here. Code that reads this node relies on the slot
        // position to tell it apart from the unqualified form.
        ASignedNumericLiteral signedLit = new ASignedNumericLiteral(intLit, null, null, null);
        signedLit.setPos(intLit.getPos());
        signedLit.setLine(intLit.getLine());
        signedLit.setPosEnd(intLit.getPosEnd());
        signedLit.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(signedLit);
        numConst.setPos(signedLit.getPos());
        numConst.setLine(signedLit.getLine());
        numConst.setPosEnd(signedLit.getPosEnd());
        numConst.setLineEnd(signedLit.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Binary integer form, wrapped in literal, constant and expression nodes that share the
     * token's span.
     */
    ArrayList reduceBinaryConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkBinaryInteger intLit = (TTkBinaryInteger) lHS.get(0);

        // The third slot holds the plain binary token; reduceQualifiedBinaryConstant fills the
        // first slot instead.
        ABinaryNumericLiteral binLiteral = new ABinaryNumericLiteral(null,null,intLit);
        binLiteral.setPos(intLit.getPos());
        binLiteral.setLine(intLit.getLine());
        binLiteral.setPosEnd(intLit.getPosEnd());
        binLiteral.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(binLiteral);
        numConst.setPos(binLiteral.getPos());
        numConst.setLine(binLiteral.getLine());
        numConst.setPosEnd(binLiteral.getPosEnd());
        numConst.setLineEnd(binLiteral.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Qualified binary form. It mirrors reduceBinaryConstant apart from the constructor slot.
     */
    ArrayList reduceQualifiedBinaryConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkQualifiedBinaryInteger intLit = (TTkQualifiedBinaryInteger) lHS.get(0);

        ABinaryNumericLiteral binLiteral = new ABinaryNumericLiteral(intLit,null,null);
        binLiteral.setPos(intLit.getPos());
        binLiteral.setLine(intLit.getLine());
        binLiteral.setPosEnd(intLit.getPosEnd());
        binLiteral.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(binLiteral);
        numConst.setPos(binLiteral.getPos());
        numConst.setLine(binLiteral.getLine());
        numConst.setPosEnd(binLiteral.getPosEnd());
        numConst.setLineEnd(binLiteral.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Octal integer form. The slot rules are the same as for the binary literal.
     */
    ArrayList reduceOctalConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkOctalInteger intLit = (TTkOctalInteger) lHS.get(0);

        // The third slot is for the plain octal token and the first slot for the qualified one.
        AOctalNumericLiteral Octal = new AOctalNumericLiteral(null,null,intLit);
        Octal.setPos(intLit.getPos());
        Octal.setLine(intLit.getLine());
        Octal.setPosEnd(intLit.getPosEnd());
        Octal.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(Octal);
        numConst.setPos(Octal.getPos());
        numConst.setLine(Octal.getLine());
        numConst.setPosEnd(Octal.getPosEnd());
        numConst.setLineEnd(Octal.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Qualified octal form. The token goes in the first slot of AOctalNumericLiteral.
     */
    ArrayList reduceQualifiedOctalConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkQualifiedOctalInteger intLit = (TTkQualifiedOctalInteger) lHS.get(0);

        AOctalNumericLiteral Octal = new AOctalNumericLiteral(intLit,null,null);
        Octal.setPos(intLit.getPos());
        Octal.setLine(intLit.getLine());
        Octal.setPosEnd(intLit.getPosEnd());
        Octal.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(Octal);
        numConst.setPos(Octal.getPos());
        numConst.setLine(Octal.getLine());
        numConst.setPosEnd(Octal.getPosEnd());
        numConst.setLineEnd(Octal.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Hex integer form. The slot rules are the same as for the binary and octal literals.
     */
    ArrayList reduceHexConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkHexInteger intLit = (TTkHexInteger) lHS.get(0);

        // The third slot is for the plain hex token and the first slot for the qualified one.
        AHexNumericLiteral Hex = new AHexNumericLiteral(null,null,intLit);
        Hex.setPos(intLit.getPos());
        Hex.setLine(intLit.getLine());
        Hex.setPosEnd(intLit.getPosEnd());
        Hex.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(Hex);
        numConst.setPos(Hex.getPos());
        numConst.setLine(Hex.getLine());
        numConst.setPosEnd(Hex.getPosEnd());
        numConst.setLineEnd(Hex.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Qualified hex form. The token goes in the first slot of AHexNumericLiteral.
     */
    ArrayList reduceQualifiedHexConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkQualifiedHexInteger intLit = (TTkQualifiedHexInteger) lHS.get(0);

        AHexNumericLiteral Hex = new AHexNumericLiteral(intLit,null,null);
        Hex.setPos(intLit.getPos());
        Hex.setLine(intLit.getLine());
        Hex.setPosEnd(intLit.getPosEnd());
        Hex.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(Hex);
        numConst.setPos(Hex.getPos());
        numConst.setLine(Hex.getLine());
        numConst.setPosEnd(Hex.getPosEnd());
        numConst.setLineEnd(Hex.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }
}
