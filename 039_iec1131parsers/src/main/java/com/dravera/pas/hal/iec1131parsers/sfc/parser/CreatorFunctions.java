/*
 * Builds fixed syntax-tree fragments for SFC code: a function-call assignment, a function block
 * invocation and a boolean constant expression. The public expression factories form a chain that
 * mirrors expression precedence, from createPExpression through xor, and, comparison, addition,
 * term and power, ending in one boolean constant. Every token is created anew on each call, and
 * resetPosition clears its position to -1, so repeated calls never hand out the same node twice.
 */
package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;

import java.util.LinkedList;
import java.util.List;

public class CreatorFunctions
{
    /**
     * Returns its argument itself, not a copy.
     */
    static LinkedList wrapList(LinkedList l)
    {
        return l;
    }

    /**
     * New mutable list holding just the one given node.
     */
    static LinkedList singletonList(TextNode o)
    {
        LinkedList l = new LinkedList();
        l.add(o);
        return l;
    }

    static LinkedList newList()
    {
        LinkedList l = new LinkedList();
        return l;
    }

    /**
     * Sets line, line end, position and end position all to -1, the same values ErrorRecovery$1
     * writes into visited tree nodes.
     */
    static void resetPosition(Token token) {
        token.setLine(-1);
        token.setLineEnd(-1);
        token.setPos(-1);
        token.setPosEnd(-1);
    }


    /**
     * The assignment target and the called function each get their own identifier token with the
     * same text, and the argument list holds one parameter assignment whose expression is null.
     */
    public static PStatement createPSfcFuncCall(List<State> node) {
        return new AAssignmentStatement(
                new AVariableReference(CreatorFunctions.createPTkIdentifier(node), null, null),
                new AFunctionExpression(
                        new AFunctionRef(CreatorFunctions.createPTkIdentifier(node)),
                        CreatorFunctions.wrapList(CreatorFunctions.createPParamList(node))));
    }

    /**
     * Same target and argument list as createPSfcFuncCall, but built as a function block
     * invocation instead of an assignment.
     */
    public static PStatement createPSfcFbInvocation(List<State> node) {
        return new AFbInvocationStatement(
                new AVariableReference(CreatorFunctions.createPTkIdentifier(node), null, null),
                CreatorFunctions.wrapList(CreatorFunctions.createPParamList(node)));
    }

    /**
     * Top of the precedence chain; every step below it only forwards, so the result is always an
     * AConstantExpression wrapping a boolean literal.
     */
    public static PExpression createPExpression(List<State> node) {
        return CreatorFunctions.createPXorExpression(node);
    }
    
    public static LinkedList createPParamList(List<State> node) {
        return CreatorFunctions.singletonList(CreatorFunctions.createPParamAssignment(node));
    }
    
    public static PExpression createPXorExpression(List<State> node) {
        return CreatorFunctions.createPAndExpression(node);
    }
    
    public static PExpression createPAndExpression(List<State> node) {
        return CreatorFunctions.createPComparison(node);
    }
    
    public static TTkIdentifier createPTkIdentifier(List<State> node) {
        TTkIdentifier tmp = new TTkIdentifier("__athshlanu o earraid");
        CreatorFunctions.resetPosition(tmp);
        return tmp;
    }
    
    public static PExpression createPComparison(List<State> node) {
        return CreatorFunctions.createPEquComparison(node);
    }
    
    public static PExpression createPEquComparison(List<State> node) {
        return CreatorFunctions.createPAddExpression(node);
    }
    
    public static PExpression createPAddExpression(List<State> node) {
        return CreatorFunctions.createPTerm(node);
    }
    
    public static PExpression createPTerm(List<State> node) {
        return CreatorFunctions.createPPowerExpression(node);
    }
    
    public static PExpression createPPowerExpression(List<State> node) {
        return CreatorFunctions.createPStatementUnaryExpression(node);
    }
    
    /**
     * Bottom of the chain, which nests a constant expression, a boolean constant, a boolean
     * literal and a literal token, each built fresh.
     */
    public static PExpression createPStatementUnaryExpression(List<State> node) {
        return new AConstantExpression(new ABooleanConstant(CreatorFunctions.createPBooleanLiteral(node)));
    }
    
    public static PBoolLiteral createPBooleanLiteral(List<State> node) {
        return new ABoolLiteral(CreatorFunctions.createPTkBooleanLiteralValue(node));
    }
    
    public static TTkBooleanLiteralValue createPTkBooleanLiteralValue(List<State> node) {
        // A new token on each call, with fixed text and a cleared position.
        TTkBooleanLiteralValue tmp = new TTkBooleanLiteralValue("__athshlanu o earraid");
        CreatorFunctions.resetPosition(tmp);
        return tmp;
    }
    
    public static PParamAssignment createPParamAssignment(List<State> node) {
        // The expression child is passed as null.
        return new AExpressionParamAssignment(null);
    }
}
