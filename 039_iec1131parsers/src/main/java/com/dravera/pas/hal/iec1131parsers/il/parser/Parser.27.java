package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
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

/**
 * Builds the tree node for each form of a NOT expression. Each method reads its children through
 * successive currentStateNodes() calls and returns a list with one new node. The node from the
 * first call gives the end position and the node from the last call gives the start, so the calls
 * must stay in this order.
 */
public class Parser
{
    /**
     * NOT applied to an unsigned real literal. The three reads are the literal, an unused slot,
     * and the token that marks the start.
     */
    ArrayList notRealLiteral()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        // Read only to use up its slot. Dropping this call would move the start token into r2 and
        // shift every later read.
        currentStateNodes();
        ArrayList r3 = currentStateNodes();

        TextNode current = (TextNode) r1.get(0);
        ANoqualRealPpToken anQualRealPpToken = new ANoqualRealPpToken((TTkRealLiteral) current);
        anQualRealPpToken.setPos(current.getPos());
        anQualRealPpToken.setLine(current.getLine());
        anQualRealPpToken.setPosEnd(current.getPosEnd());
        anQualRealPpToken.setLineEnd(current.getLineEnd());

        // The five null arguments leave every part but the literal token unset.
        ARealNumericLiteral numericRealLiteral = new ARealNumericLiteral(anQualRealPpToken,
                null,
                null,
                null,
                null,
                null);
        numericRealLiteral.setPos(anQualRealPpToken.getPos());
        numericRealLiteral.setLine(anQualRealPpToken.getLine());
        numericRealLiteral.setPosEnd(anQualRealPpToken.getPosEnd());
        numericRealLiteral.setLineEnd(anQualRealPpToken.getLineEnd());

        ANumericConstant numericConstant = new ANumericConstant(numericRealLiteral);
        numericConstant.setPos(numericRealLiteral.getPos());
        numericConstant.setLine(numericRealLiteral.getLine());
        numericConstant.setPosEnd(numericRealLiteral.getPosEnd());
        numericConstant.setLineEnd(numericRealLiteral.getLineEnd());

        AConstantExpression ce = new AConstantExpression(numericConstant);
        ce.setPos(numericConstant.getPos());
        ce.setLine(numericConstant.getLine());
        ce.setPosEnd(numericConstant.getPosEnd());
        ce.setLineEnd(numericConstant.getLineEnd());

        // The NOT node first takes the span of the constant. The checks below widen it to the
        // outer tokens when those are plain TextNodes.
        PExpression result_ = new ANotExpression(ce);

        ((ANotExpression) result_).setPos(ce.getPos());
        ((ANotExpression) result_).setLine(ce.getLine());
        ((ANotExpression) result_).setPosEnd(ce.getPosEnd());
        ((ANotExpression) result_).setLineEnd(ce.getLineEnd());

        // A LinkedList in this slot is not a TextNode and the cast would fail. In that case the
        // start stays at the constant's start.
        if (!(r3.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r3.get(0)).getPos());
            result_.setLine(((TextNode) r3.get(0)).getLine());
        }

        // r1 already supplied the literal, so this usually sets the end again to the same value.
        // It is kept guarded like the start so both edges follow one rule.
        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * Same as notRealLiteral, but r2 holds the minus token and is kept in the literal instead of
     * being skipped.
     */
    ArrayList notNegativeRealLiteral()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();
        ArrayList r3 = currentStateNodes();

        TextNode current = (TextNode) r1.get(0);
        ANoqualRealPpToken anQualRealPpToken = new ANoqualRealPpToken((TTkRealLiteral) current);
        anQualRealPpToken.setPos(current.getPos());
        anQualRealPpToken.setLine(current.getLine());
        anQualRealPpToken.setPosEnd(current.getPosEnd());
        anQualRealPpToken.setLineEnd(current.getLineEnd());

        TextNode minusSign = (TextNode) r2.get(0);
        // The minus token goes in the sign slot. The literal's span still covers only the numeric
        // token, so the minus lies outside it. Only the NOT node, which starts at r3, covers both.
        ARealNumericLiteral numericRealLiteral = new ARealNumericLiteral(anQualRealPpToken,
                null,
                (TTkMinus) minusSign,
                null,
                null,
                null);
        numericRealLiteral.setPos(anQualRealPpToken.getPos());
        numericRealLiteral.setLine(anQualRealPpToken.getLine());
        numericRealLiteral.setPosEnd(anQualRealPpToken.getPosEnd());
        numericRealLiteral.setLineEnd(anQualRealPpToken.getLineEnd());

        ANumericConstant numericConstant = new ANumericConstant(numericRealLiteral);
        numericConstant.setPos(numericRealLiteral.getPos());
        numericConstant.setLine(numericRealLiteral.getLine());
        numericConstant.setPosEnd(numericRealLiteral.getPosEnd());
        numericConstant.setLineEnd(numericRealLiteral.getLineEnd());

        AConstantExpression ce = new AConstantExpression(numericConstant);
        ce.setPos(numericConstant.getPos());
        ce.setLine(numericConstant.getLine());
        ce.setPosEnd(numericConstant.getPosEnd());
        ce.setLineEnd(numericConstant.getLineEnd());

        PExpression result_ = new ANotExpression(ce);

        ((ANotExpression) result_).setPos(ce.getPos());
        ((ANotExpression) result_).setLine(ce.getLine());
        ((ANotExpression) result_).setPosEnd(ce.getPosEnd());
        ((ANotExpression) result_).setLineEnd(ce.getLineEnd());

        if (!(r3.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r3.get(0)).getPos());
            result_.setLine(((TextNode) r3.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * NOT applied to a fixed qualified literal with no sign. There are only two reads: the literal
     * and the start token.
     */
    ArrayList notFixedLiteral()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();

        TextNode fixedLit = (TextNode) r1.get(0);
        // The four null arguments leave the optional parts of the literal empty.
        AFixedNumericLiteral anFixedLit = new AFixedNumericLiteral((TTkFixedQualifiedLiteral) fixedLit,
                null,
                null,
                null,
                null);
        anFixedLit.setPos(fixedLit.getPos());
        anFixedLit.setLine(fixedLit.getLine());
        anFixedLit.setPosEnd(fixedLit.getPosEnd());
        anFixedLit.setLineEnd(fixedLit.getLineEnd());

        ANumericConstant anNumeric = new ANumericConstant(anFixedLit);
        anNumeric.setPos(anFixedLit.getPos());
        anNumeric.setLine(anFixedLit.getLine());
        anNumeric.setPosEnd(anFixedLit.getPosEnd());
        anNumeric.setLineEnd(anFixedLit.getLineEnd());

        AConstantExpression anConstExp = new AConstantExpression(anNumeric);
        anConstExp.setPos(anNumeric.getPos());
        anConstExp.setLine(anNumeric.getLine());
        anConstExp.setPosEnd(anNumeric.getPosEnd());
        anConstExp.setLineEnd(anNumeric.getLineEnd());

        PExpression result_ = new ANotExpression(anConstExp);

        ((ANotExpression) result_).setPos(anConstExp.getPos());
        ((ANotExpression) result_).setLine(anConstExp.getLine());
        ((ANotExpression) result_).setPosEnd(anConstExp.getPosEnd());
        ((ANotExpression) result_).setLineEnd(anConstExp.getLineEnd());

        if (!(r2.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r2.get(0)).getPos());
            result_.setLine(((TextNode) r2.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * Signed form of notFixedLiteral. The minus sign comes from r2 and the start token from r3.
     */
    ArrayList notNegativeFixedLiteral()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();
        ArrayList r3 = currentStateNodes();

        TextNode fixedLit = (TextNode) r1.get(0);
        // As with the real literal, the fixed literal's span does not include the minus sign.
        TextNode minusSign = (TextNode) r2.get(0);
        AFixedNumericLiteral anFixedLit = new AFixedNumericLiteral((TTkFixedQualifiedLiteral) fixedLit,
                null,
                (TTkMinus) minusSign,
                null,
                null);
        anFixedLit.setPos(fixedLit.getPos());
        anFixedLit.setLine(fixedLit.getLine());
        anFixedLit.setPosEnd(fixedLit.getPosEnd());
        anFixedLit.setLineEnd(fixedLit.getLineEnd());

        ANumericConstant anNumeric = new ANumericConstant(anFixedLit);
        anNumeric.setPos(anFixedLit.getPos());
        anNumeric.setLine(anFixedLit.getLine());
        anNumeric.setPosEnd(anFixedLit.getPosEnd());
        anNumeric.setLineEnd(anFixedLit.getLineEnd());

        AConstantExpression anConstExp = new AConstantExpression(anNumeric);
        anConstExp.setPos(anNumeric.getPos());
        anConstExp.setLine(anNumeric.getLine());
        anConstExp.setPosEnd(anNumeric.getPosEnd());
        anConstExp.setLineEnd(anNumeric.getLineEnd());

        PExpression result_ = new ANotExpression(anConstExp);

        ((ANotExpression) result_).setPos(anConstExp.getPos());
        ((ANotExpression) result_).setLine(anConstExp.getLine());
        ((ANotExpression) result_).setPosEnd(anConstExp.getPosEnd());
        ((ANotExpression) result_).setLineEnd(anConstExp.getLineEnd());

        if (!(r3.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r3.get(0)).getPos());
            result_.setLine(((TextNode) r3.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * NOT applied to a time literal. r1 must already be a time-literal node, because it is cast to
     * PTimeLiteral.
     */
    ArrayList notTimeLiteral()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();

        TextNode timeLit = ((TextNode) r1.get(0));
        ATimeConstant anConst = new ATimeConstant((PTimeLiteral) timeLit);
        anConst.setPos(timeLit.getPos());
        anConst.setLine(timeLit.getLine());
        anConst.setPosEnd(timeLit.getPosEnd());
        anConst.setLineEnd(timeLit.getLineEnd());

        AConstantExpression anConstExp = new AConstantExpression(anConst);
        anConstExp.setPos(anConst.getPos());
        anConstExp.setLine(anConst.getLine());
        anConstExp.setPosEnd(anConst.getPosEnd());
        anConstExp.setLineEnd(anConst.getLineEnd());

        PExpression result_ = new ANotExpression(anConstExp);

        ((ANotExpression) result_).setPos(anConstExp.getPos());
        ((ANotExpression) result_).setLine(anConstExp.getLine());
        ((ANotExpression) result_).setPosEnd(anConstExp.getPosEnd());
        ((ANotExpression) result_).setLineEnd(anConstExp.getLineEnd());

        if (!(r2.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r2.get(0)).getPos());
            result_.setLine(((TextNode) r2.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * NOT applied to an enumerated value. r1 is the value name, r2 is skipped, r3 is the type
     * reference and r4 the start token.
     */
    ArrayList notEnumeratedValue()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        // Slot between the type reference and the value name. It is read only to keep r3 and r4
        // aligned.
        currentStateNodes();
        ArrayList r3 = currentStateNodes();
        ArrayList r4 = currentStateNodes();

        PTypeReference enumRef = (PTypeReference) r3.get(0);
        TextNode value = (TextNode) r1.get(0);
        AEnumeratedValueRef enumValRef = new AEnumeratedValueRef(enumRef,
                (TTkIdentifier) value);
        // The reference spans from the start of the type reference to the end of the value name.
        enumValRef.setPos(enumRef.getPos());
        enumValRef.setLine(enumRef.getLine());
        enumValRef.setPosEnd(value.getPosEnd());
        enumValRef.setLineEnd(value.getLineEnd());

        AEnumeratedValueRefExpression enumValExpr = new AEnumeratedValueRefExpression(enumValRef);
        enumValExpr.setPos(enumValRef.getPos());
        enumValExpr.setLine(enumValRef.getLine());
        enumValExpr.setPosEnd(enumValRef.getPosEnd());
        enumValExpr.setLineEnd(enumValRef.getLineEnd());

        PExpression result_ = new ANotExpression(enumValExpr);
        ((ANotExpression) result_).setPos(enumValExpr.getPos());
        ((ANotExpression) result_).setLine(enumValExpr.getLine());
        ((ANotExpression) result_).setPosEnd(enumValExpr.getPosEnd());
        ((ANotExpression) result_).setLineEnd(enumValExpr.getLineEnd());

        if (!(r4.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r4.get(0)).getPos());
            result_.setLine(((TextNode) r4.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * NOT applied to a plain identifier. It is wrapped as a variable reference with both optional
     * parts null.
     */
    ArrayList notVariableIdentifier()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();

        TextNode identifier = (TextNode) r1.get(0);
        AVariableReference idRef = new AVariableReference((TTkIdentifier) identifier,
                null,
                null);
        idRef.setPos(identifier.getPos());
        idRef.setLine(identifier.getLine());
        idRef.setPosEnd(identifier.getPosEnd());
        idRef.setLineEnd(identifier.getLineEnd());

        AVariableExpression varExp = new AVariableExpression(idRef);
        varExp.setPos(idRef.getPos());
        varExp.setLine(idRef.getLine());
        varExp.setPosEnd(idRef.getPosEnd());
        varExp.setLineEnd(idRef.getLineEnd());

        PExpression result_ = new ANotExpression(varExp);

        ((ANotExpression) result_).setPos(varExp.getPos());
        ((ANotExpression) result_).setLine(varExp.getLine());
        ((ANotExpression) result_).setPosEnd(varExp.getPosEnd());
        ((ANotExpression) result_).setLineEnd(varExp.getLineEnd());

        if (!(r2.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r2.get(0)).getPos());
            result_.setLine(((TextNode) r2.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * NOT applied to a variable reference that an earlier reduction already built. Unlike
     * notVariableIdentifier, it is used as it is rather than rebuilt from a token.
     */
    ArrayList notVariableReference()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();

        PVariableReference pvarRef = (PVariableReference) r1.get(0);
        AVariableExpression anVarExp = new AVariableExpression(pvarRef);
        anVarExp.setPos(pvarRef.getPos());
        anVarExp.setLine(pvarRef.getLine());
        anVarExp.setPosEnd(pvarRef.getPosEnd());
        anVarExp.setLineEnd(pvarRef.getLineEnd());

        PExpression result_ = new ANotExpression(anVarExp);

        ((ANotExpression) result_).setPos(anVarExp.getPos());
        ((ANotExpression) result_).setLine(anVarExp.getLine());
        ((ANotExpression) result_).setPosEnd(anVarExp.getPosEnd());
        ((ANotExpression) result_).setLineEnd(anVarExp.getLineEnd());

        if (!(r2.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r2.get(0)).getPos());
            result_.setLine(((TextNode) r2.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * NOT applied to a sub-expression. r1 closes the span, r2 is the operand, r3 is skipped and r4
     * opens the span.
     */
    ArrayList notExpression()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();
        // Skipped slot. It must still be read so that r4 gets the start token.
        currentStateNodes();
        ArrayList r4 = currentStateNodes();

        // The operand is reused as it is, so the NOT node becomes its new parent.
        PExpression expr = (PExpression) r2.get(0);
        PExpression result_ = new ANotExpression(expr);

        ((ANotExpression) result_).setPos(expr.getPos());
        ((ANotExpression) result_).setLine(expr.getLine());
        ((ANotExpression) result_).setPosEnd(expr.getPosEnd());
        ((ANotExpression) result_).setLineEnd(expr.getLineEnd());

        if (!(r4.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r4.get(0)).getPos());
            result_.setLine(((TextNode) r4.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * NOT applied to a function call. r1 is the end token, r2 the parameter list, r3 skipped, r4
     * the function name and r5 the start token.
     */
    ArrayList notFunctionCall()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();
        // Skipped slot between the parameter list and the function name.
        currentStateNodes();
        ArrayList r4 = currentStateNodes();
        ArrayList r5 = currentStateNodes();

        LinkedList paramAssignmentList = null;

        TextNode name = (TextNode) r4.get(0);
        AFunctionRef name_ = new AFunctionRef((TTkIdentifier) name);
        name_.setPos(name.getPos());
        name_.setLine(name.getLine());
        name_.setPosEnd(name.getPosEnd());
        name_.setLineEnd(name.getLineEnd());

        TextNode l2 = null;
        // r2 holds what paramAssignmentList() produced: either null or a LinkedList of parameter
        // assignments. A null here gives a call with no parameter list.
        LinkedList pParamAssignmentList = (LinkedList) r2.get(0);
        if (pParamAssignmentList != null)
        {
            if (paramAssignmentList == null)
            {
                paramAssignmentList = pParamAssignmentList;
            }
            else
            {
                paramAssignmentList.addAll(pParamAssignmentList);
            }
        }

        // The list object from r2 is handed to the call node directly, not copied.
        AFunctionExpression anFunctionCallExp = new AFunctionExpression(name_,
                paramAssignmentList);
        // The call starts at the function name.
        anFunctionCallExp.setPos(name_.getPos());
        anFunctionCallExp.setLine(name_.getLine());
        // The call's end is set from its last parameter, which is cast to TextNode. With no
        // parameters the end is not set here, so the NOT node's end relies on r1 below.
        if (paramAssignmentList != null && paramAssignmentList.size() > 0)
        {
            anFunctionCallExp.setPosEnd(((TextNode) paramAssignmentList.get(paramAssignmentList.size() - 1)).getPosEnd());
            anFunctionCallExp.setLineEnd(((TextNode) paramAssignmentList.get(paramAssignmentList.size() - 1)).getLineEnd());
        }

        PExpression result_ = new ANotExpression(anFunctionCallExp);

        ((ANotExpression) result_).setPos(anFunctionCallExp.getPos());
        ((ANotExpression) result_).setLine(anFunctionCallExp.getLine());
        ((ANotExpression) result_).setPosEnd(anFunctionCallExp.getPosEnd());
        ((ANotExpression) result_).setLineEnd(anFunctionCallExp.getLineEnd());

        // If r5 is a TextNode, it moves the start before the function name.
        if (!(r5.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r5.get(0)).getPos());
            result_.setLine(((TextNode) r5.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * Wraps one parameter assignment in a new LinkedList. The returned list always has exactly one
     * element, either that LinkedList or null when the assignment read was null.
     */
    ArrayList paramAssignmentList()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        LinkedList paramAssignmentList = null;

        PParamAssignment paramAssignment = (PParamAssignment) r1.get(0);
        // A null assignment produces no list at all rather than an empty one. Callers must check
        // the element for null before using it.
        if (paramAssignment != null)
        {
            if (paramAssignmentList == null)
            {
                paramAssignmentList = new LinkedList();
            }
            paramAssignmentList.add(paramAssignment);
        }

        result.add(paramAssignmentList);

        return result;
    }

}
