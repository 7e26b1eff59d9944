package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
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
 * Each build method turns the grammar symbols of one matched rule into AST nodes. It returns a
 * one-element list holding the result. Nodes are nested from the innermost literal outward. Each
 * wrapper first copies its child's start and end positions, so every level carries a complete
 * span.
 */
public class Parser
{
    ArrayList buildNotSignedRealExpression()
    {
        ArrayList result_list = new ArrayList();
        // The first currentStates() call supplies the symbol whose end becomes the expression's
        // end. The last call supplies the symbol whose start becomes its start. Changing the
        // number or order of calls shifts which symbol each cast reads and breaks the casts.
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        ArrayList state_list_1 = currentStates();
        // The real literal is the last symbol of the rule, so it comes from the first call.
        TTkRealLiteral p1 = (TTkRealLiteral)act_parameter_list.get(0);
        ANoqualRealPpToken reservedRule0 = new ANoqualRealPpToken(p1);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        // The minus sign is passed into the real literal node, so the sign belongs to the literal
        // rather than being a separate negation.
        TTkMinus p2 = (TTkMinus)state_list_0.get(0);
        ARealNumericLiteral reservedRule1 = new ARealNumericLiteral(reservedRule0, null, p2, null, null, null);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        reservedRule1.setPosEnd(reservedRule0.getPosEnd());
        reservedRule1.setLineEnd(reservedRule0.getLineEnd());
        ANumericConstant reservedRule2 = new ANumericConstant(reservedRule1);
        reservedRule2.setPos(reservedRule1.getPos());
        reservedRule2.setLine(reservedRule1.getLine());
        reservedRule2.setPosEnd(reservedRule1.getPosEnd());
        reservedRule2.setLineEnd(reservedRule1.getLineEnd());
        AConstantExpression reservedRule3 = new AConstantExpression(reservedRule2);
        reservedRule3.setPos(reservedRule2.getPos());
        reservedRule3.setLine(reservedRule2.getLine());
        reservedRule3.setPosEnd(reservedRule2.getPosEnd());
        reservedRule3.setLineEnd(reservedRule2.getLineEnd());
        PExpression reservedRule4 = new ANotExpression(reservedRule3);
        reservedRule4.setPos(reservedRule3.getPos());
        reservedRule4.setLine(reservedRule3.getLine());
        reservedRule4.setPosEnd(reservedRule3.getPosEnd());
        reservedRule4.setLineEnd(reservedRule3.getLineEnd());
        // A LinkedList element carries no position. In that case the NOT node keeps the start
        // inherited from the literal chain instead of the leading symbol's start.
        if(!(state_list_1.get(0) instanceof LinkedList))
        {
            // This widens the span to begin at the earliest symbol of the rule, which precedes the
            // literal.
            reservedRule4.setPos(((TextNode)state_list_1.get(0)).getPos());
            reservedRule4.setLine(((TextNode)state_list_1.get(0)).getLine());
        }
        // The end is re-read from the last symbol. For a token this matches the value already
        // inherited, but it keeps the rule uniform with list-valued symbols.
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule4.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule4.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule4);
        return result_list;
    }

    ArrayList buildNotFixedExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        // This rule has only two symbols: the leading one, which sets the start, and the fixed
        // literal, which sets the end.
        TTkFixedQualifiedLiteral p1 = (TTkFixedQualifiedLiteral)act_parameter_list.get(0);
        AFixedNumericLiteral reservedRule0 = new AFixedNumericLiteral(p1, null, null, null, null);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        ANumericConstant reservedRule1 = new ANumericConstant(reservedRule0);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        reservedRule1.setPosEnd(reservedRule0.getPosEnd());
        reservedRule1.setLineEnd(reservedRule0.getLineEnd());
        AConstantExpression reservedRule2 = new AConstantExpression(reservedRule1);
        reservedRule2.setPos(reservedRule1.getPos());
        reservedRule2.setLine(reservedRule1.getLine());
        reservedRule2.setPosEnd(reservedRule1.getPosEnd());
        reservedRule2.setLineEnd(reservedRule1.getLineEnd());
        PExpression reservedRule3 = new ANotExpression(reservedRule2);
        reservedRule3.setPos(reservedRule2.getPos());
        reservedRule3.setLine(reservedRule2.getLine());
        reservedRule3.setPosEnd(reservedRule2.getPosEnd());
        reservedRule3.setLineEnd(reservedRule2.getLineEnd());
        if(!(state_list_0.get(0) instanceof LinkedList))
        {
            reservedRule3.setPos(((TextNode)state_list_0.get(0)).getPos());
            reservedRule3.setLine(((TextNode)state_list_0.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule3.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule3.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule3);
        return result_list;
    }

    ArrayList buildNotSignedFixedExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        ArrayList state_list_1 = currentStates();
        TTkFixedQualifiedLiteral p1 = (TTkFixedQualifiedLiteral)act_parameter_list.get(0);
        // In this variant the minus sign is stored in the fixed literal node's third slot. In the
        // real-literal variant it goes in the third slot of a six-argument constructor instead.
        TTkMinus p2 = (TTkMinus)state_list_0.get(0);
        AFixedNumericLiteral reservedRule0 = new AFixedNumericLiteral(p1, null, p2, null, null);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        ANumericConstant reservedRule1 = new ANumericConstant(reservedRule0);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        reservedRule1.setPosEnd(reservedRule0.getPosEnd());
        reservedRule1.setLineEnd(reservedRule0.getLineEnd());
        AConstantExpression reservedRule2 = new AConstantExpression(reservedRule1);
        reservedRule2.setPos(reservedRule1.getPos());
        reservedRule2.setLine(reservedRule1.getLine());
        reservedRule2.setPosEnd(reservedRule1.getPosEnd());
        reservedRule2.setLineEnd(reservedRule1.getLineEnd());
        PExpression reservedRule3 = new ANotExpression(reservedRule2);
        reservedRule3.setPos(reservedRule2.getPos());
        reservedRule3.setLine(reservedRule2.getLine());
        reservedRule3.setPosEnd(reservedRule2.getPosEnd());
        reservedRule3.setLineEnd(reservedRule2.getLineEnd());
        if(!(state_list_1.get(0) instanceof LinkedList))
        {
            reservedRule3.setPos(((TextNode)state_list_1.get(0)).getPos());
            reservedRule3.setLine(((TextNode)state_list_1.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule3.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule3.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule3);
        return result_list;
    }

    ArrayList buildNotTimeExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        // A time literal is wrapped directly as a time constant, with no numeric-constant level in
        // between.
        PTimeLiteral p1 = (PTimeLiteral)act_parameter_list.get(0);
        ATimeConstant reservedRule0 = new ATimeConstant(p1);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        AConstantExpression reservedRule1 = new AConstantExpression(reservedRule0);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        reservedRule1.setPosEnd(reservedRule0.getPosEnd());
        reservedRule1.setLineEnd(reservedRule0.getLineEnd());
        PExpression reservedRule2 = new ANotExpression(reservedRule1);
        reservedRule2.setPos(reservedRule1.getPos());
        reservedRule2.setLine(reservedRule1.getLine());
        reservedRule2.setPosEnd(reservedRule1.getPosEnd());
        reservedRule2.setLineEnd(reservedRule1.getLineEnd());
        if(!(state_list_0.get(0) instanceof LinkedList))
        {
            reservedRule2.setPos(((TextNode)state_list_0.get(0)).getPos());
            reservedRule2.setLine(((TextNode)state_list_0.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule2.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule2.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule2);
        return result_list;
    }

    ArrayList buildNotEnumeratedValueExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        // This symbol is consumed only to keep later calls aligned. Its value is not part of the
        // tree.
        currentStates();
        ArrayList state_list_1 = currentStates();
        ArrayList state_list_2 = currentStates();
        // The type reference comes from the third call and the identifier from the first. The
        // reference's span therefore runs from the start of the type to the end of the value name.
        PTypeReference p1 = (PTypeReference)state_list_1.get(0);
        TTkIdentifier p2 = (TTkIdentifier)act_parameter_list.get(0);
        AEnumeratedValueRef reservedRule0 = new AEnumeratedValueRef(p1, p2);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p2.getPosEnd());
        reservedRule0.setLineEnd(p2.getLineEnd());
        AEnumeratedValueRefExpression reservedRule1 = new AEnumeratedValueRefExpression(reservedRule0);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        reservedRule1.setPosEnd(reservedRule0.getPosEnd());
        reservedRule1.setLineEnd(reservedRule0.getLineEnd());
        PExpression reservedRule2 = new ANotExpression(reservedRule1);
        reservedRule2.setPos(reservedRule1.getPos());
        reservedRule2.setLine(reservedRule1.getLine());
        reservedRule2.setPosEnd(reservedRule1.getPosEnd());
        reservedRule2.setLineEnd(reservedRule1.getLineEnd());
        if(!(state_list_2.get(0) instanceof LinkedList))
        {
            // The NOT node's start moves back to the fourth symbol, ahead of the type reference.
            reservedRule2.setPos(((TextNode)state_list_2.get(0)).getPos());
            reservedRule2.setLine(((TextNode)state_list_2.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule2.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule2.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule2);
        return result_list;
    }

    ArrayList buildNotIdentifierVariableExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        TTkIdentifier p1 = (TTkIdentifier)act_parameter_list.get(0);
        AVariableReference reservedRule0 = new AVariableReference(p1, null, null);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        AVariableExpression reservedRule1 = new AVariableExpression(reservedRule0);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        reservedRule1.setPosEnd(reservedRule0.getPosEnd());
        reservedRule1.setLineEnd(reservedRule0.getLineEnd());
        PExpression reservedRule2 = new ANotExpression(reservedRule1);
        reservedRule2.setPos(reservedRule1.getPos());
        reservedRule2.setLine(reservedRule1.getLine());
        reservedRule2.setPosEnd(reservedRule1.getPosEnd());
        reservedRule2.setLineEnd(reservedRule1.getLineEnd());
        if(!(state_list_0.get(0) instanceof LinkedList))
        {
            reservedRule2.setPos(((TextNode)state_list_0.get(0)).getPos());
            reservedRule2.setLine(((TextNode)state_list_0.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule2.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule2.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule2);
        return result_list;
    }

    ArrayList buildNotVariableReferenceExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        // An already built variable reference is only wrapped, so its own span is reused unchanged
        // before the outer adjustment.
        PVariableReference p1 = (PVariableReference)act_parameter_list.get(0);
        AVariableExpression reservedRule0 = new AVariableExpression(p1);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        PExpression reservedRule1 = new ANotExpression(reservedRule0);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        reservedRule1.setPosEnd(reservedRule0.getPosEnd());
        reservedRule1.setLineEnd(reservedRule0.getLineEnd());
        if(!(state_list_0.get(0) instanceof LinkedList))
        {
            reservedRule1.setPos(((TextNode)state_list_0.get(0)).getPos());
            reservedRule1.setLine(((TextNode)state_list_0.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule1.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule1.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule1);
        return result_list;
    }

    ArrayList buildNotParenthesizedExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        // This skipped symbol keeps the positions of the rest aligned. The inner expression is the
        // second symbol and is wrapped without an extra parenthesis node.
        currentStates();
        ArrayList state_list_2 = currentStates();
        // Initially the NOT node takes the inner expression's span. The two checks below then
        // stretch it to cover the outer symbols of the rule.
        PExpression p1 = (PExpression)state_list_0.get(0);
        PExpression reservedRule0 = new ANotExpression(p1);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        if(!(state_list_2.get(0) instanceof LinkedList))
        {
            reservedRule0.setPos(((TextNode)state_list_2.get(0)).getPos());
            reservedRule0.setLine(((TextNode)state_list_2.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule0.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule0.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule0);
        return result_list;
    }

    ArrayList buildNotFunctionCallExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        // This symbol is discarded. The function name is the third symbol, and the parameter list
        // is the second.
        currentStates();
        ArrayList state_list_2 = currentStates();
        ArrayList state_list_3 = currentStates();
        TTkIdentifier p1 = (TTkIdentifier)state_list_2.get(0);
        AFunctionRef reservedRule0 = new AFunctionRef(p1);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        // p2 is always null when the merge below runs, so p2a is taken as is. The expression then
        // holds the same list object the parser state supplied.
        LinkedList p2 = null;
        LinkedList p2a = (LinkedList)state_list_0.get(0);
        if(p2a != null)
        {
            // The else branch can only run if p2 is set beforehand. With the shown code it never
            // runs.
            if(p2 == null)
            {
                p2 = p2a;
            }
            else
            {
                p2.addAll((LinkedList)p2a);
            }
        }
        AFunctionExpression reservedRule1 = new AFunctionExpression(reservedRule0, p2);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        // With a null or empty parameter list, the function expression's end is left unset here.
        // The end check on the last symbol below may still supply one.
        if(p2 != null && p2.size() > 0)
        {
            // The call's end is taken from the last parameter node, so it must be a TextNode.
            reservedRule1.setPosEnd(((TextNode)p2.get(p2.size() - 1)).getPosEnd());
            reservedRule1.setLineEnd(((TextNode)p2.get(p2.size() - 1)).getLineEnd());
        }
        PExpression reservedRule2 = new ANotExpression(reservedRule1);
        reservedRule2.setPos(reservedRule1.getPos());
        reservedRule2.setLine(reservedRule1.getLine());
        reservedRule2.setPosEnd(reservedRule1.getPosEnd());
        reservedRule2.setLineEnd(reservedRule1.getLineEnd());
        if(!(state_list_3.get(0) instanceof LinkedList))
        {
            reservedRule2.setPos(((TextNode)state_list_3.get(0)).getPos());
            reservedRule2.setLine(((TextNode)state_list_3.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule2.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule2.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule2);
        return result_list;
    }

    /**
     * This starts a parameter list from its first assignment. A null assignment produces a null
     * list, not an empty one, and callers downstream must accept that.
     */
    ArrayList toParamAssignmentList()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        LinkedList p1 = null;
        PParamAssignment p1a = (PParamAssignment)act_parameter_list.get(0);
        if(p1a != null)
        {
            if(p1 == null)
            {
                p1 = new LinkedList();
            }
            p1.add(p1a);
        }
        result_list.add(p1);
        return result_list;
    }

    /**
     * This appends one assignment to the list built so far. The earlier list is extended in place
     * rather than copied, so any other holder of that list sees the new element.
     */
    ArrayList appendParamAssignment()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        // This symbol is dropped and not stored in the list.
        currentStates();
        ArrayList state_list_1 = currentStates();
        LinkedList p1 = null;
        LinkedList p1a = null;
        p1a = (LinkedList)state_list_1.get(0);
        PParamAssignment p2 = (PParamAssignment)act_parameter_list.get(0);
        // p1 starts as null, so the addAll branch cannot run. The existing list is adopted
        // directly.
        if(p1a != null)
        {
            if(p1 == null)
            {
                p1 = p1a;
            }
            else
            {
                p1.addAll((LinkedList)p1a);
            }
        }
        // A null assignment is skipped and the earlier list is returned as it was. When both
        // inputs are null, the result is null.
        if(p2 != null)
        {
            if(p1 == null)
            {
                p1 = new LinkedList();
            }
            p1.add(p2);
        }
        result_list.add(p1);
        return result_list;
    }

    /**
     * This consumes no states. It yields one assignment holding a null expression, so an empty
     * parameter list is still represented by one element. The node has no position set.
     */
    ArrayList emptyParamAssignmentList()
    {
        ArrayList result_list = new ArrayList();
        result_list.add(new AExpressionParamAssignment(null));
        return result_list;
    }

    /**
     * The assignment's span equals its expression's span. Both checks below read the same symbol,
     * so they only repeat the values already copied.
     */
    ArrayList toExpressionParamAssignment()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        PExpression p1 = (PExpression)act_parameter_list.get(0);
        PParamAssignment reservedRule0 = new AExpressionParamAssignment(p1);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule0.setPos(((TextNode)act_parameter_list.get(0)).getPos());
            reservedRule0.setLine(((TextNode)act_parameter_list.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule0.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule0.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule0);
        return result_list;
    }
}
