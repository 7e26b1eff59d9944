package com.dravera.pas.hal.iec1131parsers.sfc.parser;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser
{
    // Reductions pop the values of a production's symbols in reverse order, last symbol first.
    ArrayList buildSubscripts(){
        ArrayList results = new ArrayList();
        ArrayList pTIdentifier1 = currentValues();
        ArrayList pSubscripts20 = currentValues();
        ArrayList pSubscripts = currentValues();
        LinkedList typeSubscripts = null;
        Object positionSubscriptsStart = null;
        // Slot 0 of the middle value is taken as a LinkedList of subscript nodes and may be null.
        // When it is null, the subscripts node is built with a null list and gets no span from its
        // elements.
        LinkedList pSubscripts19 = (LinkedList)pSubscripts20.get(0);
        if(pSubscripts19 != null)
        {
            // typeSubscripts is always null here, so the popped list itself is adopted, not
            // copied. Later changes to either one show through the other.
            if(typeSubscripts == null)
            {
                typeSubscripts = pSubscripts19;
            }else
            {
                typeSubscripts.addAll(pSubscripts19);
            }
        }
        PSubscripts result = new ASubscripts(typeSubscripts);
        // The span runs from the first to the last subscript element. An empty or null list leaves
        // the span unset until the outer tokens below overwrite it.
        if(typeSubscripts != null && typeSubscripts.size() > 0)
        {
            ((ASubscripts) result).setPos(((TextNode) typeSubscripts.get(0)).getPos());
            ((ASubscripts) result).setLine(((TextNode) typeSubscripts.get(0)).getLine());
        }
        if(typeSubscripts != null && typeSubscripts.size() > 0)
        {
            ((ASubscripts) result).setPosEnd(((TextNode) typeSubscripts.get(typeSubscripts.size() - 1)).getPosEnd());
            ((ASubscripts) result).setLineEnd(((TextNode) typeSubscripts.get(typeSubscripts.size() - 1)).getLineEnd());
        }
        // The first popped value becomes the end position and the last popped value the start, so
        // the node spans its whole production. A LinkedList value carries no position of its own
        // and leaves the span set above unchanged.
        if(!(pSubscripts.get(0) instanceof LinkedList))
        {
            result.setPos(((TextNode) pSubscripts.get(0)).getPos());
            result.setLine(((TextNode) pSubscripts.get(0)).getLine());
        }
        if(!(pTIdentifier1.get(0) instanceof LinkedList))
        {
            result.setPosEnd(((TextNode) pTIdentifier1.get(0)).getPosEnd());
            result.setLineEnd(((TextNode) pTIdentifier1.get(0)).getLineEnd());
        }
        results.add(result);
        return results;
    }

    /**
     * Starts an expression list from a single expression. A null expression pushes null instead of
     * an empty list, so consumers must accept null for an empty list.
     */
    ArrayList buildExpressionList(){
        ArrayList results = new ArrayList();
        ArrayList pExpression48 = currentValues();
        LinkedList typeExpressionList = null;
        PExpression pExpression = (PExpression)pExpression48.get(0);
        if(pExpression != null)
        {
            if(typeExpressionList == null)
            {
                typeExpressionList = new LinkedList();
            }
            typeExpressionList.add(pExpression);
        }
        results.add(typeExpressionList);
        return results;
    }

    /**
     * Builds the list for "expression separator list". The head expression goes first and the tail
     * follows, so source order is kept. A null head yields the tail list itself, not a copy. A
     * null tail yields a one-element list. If both are null, null is pushed.
     */
    ArrayList prependExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression47 = currentValues();
        // The separator between the head expression and the tail list is popped only to keep the
        // stack aligned. Its value is dropped.
        currentValues();
        ArrayList pExpression46 = currentValues();
        LinkedList typeExpressionList = null;
        Object positionExpressionListStart = null;
        PExpression pExpression = (PExpression)pExpression46.get(0);
        LinkedList pExpressionList = (LinkedList)pExpression47.get(0);
        if(pExpression != null)
        {
            if(typeExpressionList == null)
            {
                typeExpressionList = new LinkedList();
            }
            typeExpressionList.add(pExpression);
        }
        // With a non-null head, addAll copies the tail into the fresh list. Without one, the tail
        // list object is reused as the result.
        if(pExpressionList != null)
        {
            if(typeExpressionList == null)
            {
                typeExpressionList = pExpressionList;
            }else
            {
                typeExpressionList.addAll(pExpressionList);
            }
        }
        results.add(typeExpressionList);
        return results;
    }

    ArrayList buildIdentifierSubReference(){
        ArrayList results = new ArrayList();
        ArrayList pSubscripts18 = currentValues();
        // The token between the identifier and the subscripts is discarded and only realigns the
        // stack.
        currentValues();
        ArrayList pTIdentifier0 = currentValues();
        TTkIdentifier tTIdentifier = (TTkIdentifier)pTIdentifier0.get(0);
        AVariableReference pVariableReference3 = new AVariableReference(tTIdentifier, null, null);
        ((AVariableReference) pVariableReference3).setPos(tTIdentifier.getPos());
        ((AVariableReference) pVariableReference3).setLine(tTIdentifier.getLine());
        ((AVariableReference) pVariableReference3).setPosEnd(tTIdentifier.getPosEnd());
        ((AVariableReference) pVariableReference3).setLineEnd(tTIdentifier.getLineEnd());
        // The popped subscripts value is cast to PStructElemRef. The production must therefore
        // supply a struct-element reference in that slot, or the cast throws ClassCastException.
        PStructElemRef pStructElemRef = (PStructElemRef)pSubscripts18.get(0);
        // The initial span copies only the identifier's span. The checks below widen the end to
        // the subscripts value when it carries its own position.
        PVariableReference typeIdentifierSubReference = new ASubVariableReference(pVariableReference3, pStructElemRef, null);
        ((ASubVariableReference) typeIdentifierSubReference).setPos(pVariableReference3.getPos());
        ((ASubVariableReference) typeIdentifierSubReference).setLine(pVariableReference3.getLine());
        ((ASubVariableReference) typeIdentifierSubReference).setPosEnd(pVariableReference3.getPosEnd());
        ((ASubVariableReference) typeIdentifierSubReference).setLineEnd(pVariableReference3.getLineEnd());
        // An identifier token is never a LinkedList, so this start position always replaces the
        // one copied above.
        if(!(pTIdentifier0.get(0) instanceof LinkedList))
        {
            typeIdentifierSubReference.setPos(((TextNode) pTIdentifier0.get(0)).getPos());
            typeIdentifierSubReference.setLine(((TextNode) pTIdentifier0.get(0)).getLine());
        }
        if(!(pSubscripts18.get(0) instanceof LinkedList))
        {
            typeIdentifierSubReference.setPosEnd(((TextNode) pSubscripts18.get(0)).getPosEnd());
            typeIdentifierSubReference.setLineEnd(((TextNode) pSubscripts18.get(0)).getLineEnd());
        }
        results.add(typeIdentifierSubReference);
        return results;
    }

    /**
     * Wraps an existing variable reference with one more subscript or member access, so repeated
     * reductions nest left to right. In a.b.c, for example, the c node wraps the a.b node.
     */
    ArrayList buildSubVariableReference(){
        ArrayList results = new ArrayList();
        ArrayList pSubscripts17 = currentValues();
        // The middle symbol's value is dropped and only its stack slot is consumed.
        currentValues();
        ArrayList pVariableReference2 = currentValues();
        PVariableReference variableReference = (PVariableReference)pVariableReference2.get(0);
        PStructElemRef pStructElemRef = (PStructElemRef)pSubscripts17.get(0);
        PVariableReference typeSubVariableReference = new ASubVariableReference(variableReference, pStructElemRef, null);
        ((ASubVariableReference) typeSubVariableReference).setPos(variableReference.getPos());
        ((ASubVariableReference) typeSubVariableReference).setLine(variableReference.getLine());
        ((ASubVariableReference) typeSubVariableReference).setPosEnd(variableReference.getPosEnd());
        ((ASubVariableReference) typeSubVariableReference).setLineEnd(variableReference.getLineEnd());
        if(!(pVariableReference2.get(0) instanceof LinkedList))
        {
            typeSubVariableReference.setPos(((TextNode) pVariableReference2.get(0)).getPos());
            typeSubVariableReference.setLine(((TextNode) pVariableReference2.get(0)).getLine());
        }
        if(!(pSubscripts17.get(0) instanceof LinkedList))
        {
            typeSubVariableReference.setPosEnd(((TextNode) pSubscripts17.get(0)).getPosEnd());
            typeSubVariableReference.setLineEnd(((TextNode) pSubscripts17.get(0)).getLineEnd());
        }
        results.add(typeSubVariableReference);
        return results;
    }

    /**
     * Pass-through reduction that pushes the child expression unchanged. It re-applies the child's
     * own span, so the node object is identical but passes through the position checks. A null
     * child that is not a LinkedList raises a NullPointerException here.
     */
    ArrayList passExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression45 = currentValues();
        PExpression pExpression = (PExpression)pExpression45.get(0);
        PExpression typeExpression = pExpression;
        if(!(pExpression45.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pExpression45.get(0)).getPos());
            typeExpression.setLine(((TextNode) pExpression45.get(0)).getLine());
        }
        if(!(pExpression45.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression45.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression45.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * Pass-through reduction that lifts an operand to an expression without wrapping it. The same
     * node instance moves up the stack.
     */
    ArrayList forwardExpression(){
        ArrayList results = new ArrayList();
        ArrayList pOperand1 = currentValues();
        PExpression pOperand = (PExpression)pOperand1.get(0);
        PExpression typeExpression = pOperand;
        if(!(pOperand1.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pOperand1.get(0)).getPos());
            typeExpression.setLine(((TextNode) pOperand1.get(0)).getLine());
        }
        if(!(pOperand1.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pOperand1.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pOperand1.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * OR is built right-recursively as operand OR expression. A OR B OR C therefore nests as Or(A,
     * Or(B, C)), and the right side holds the longer chain.
     */
    ArrayList buildOrExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression44 = currentValues();
        // The operator token is popped and dropped. The node class alone records which operator it
        // was.
        currentValues();
        ArrayList pOperand0 = currentValues();
        PExpression pOperand = (PExpression)pOperand0.get(0);
        PExpression pExpression = (PExpression)pExpression44.get(0);
        // The start comes from the left operand and the end from the right expression. Both must
        // be non-null or the position copies throw.
        PExpression typeExpression = new AOrExpression(pOperand, pExpression);
        ((AOrExpression) typeExpression).setPos(pOperand.getPos());
        ((AOrExpression) typeExpression).setLine(pOperand.getLine());
        ((AOrExpression) typeExpression).setPosEnd(pExpression.getPosEnd());
        ((AOrExpression) typeExpression).setLineEnd(pExpression.getLineEnd());
        if(!(pOperand0.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pOperand0.get(0)).getPos());
            typeExpression.setLine(((TextNode) pOperand0.get(0)).getLine());
        }
        if(!(pExpression44.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression44.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression44.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * A term is forwarded as an operand with no wrapper node.
     */
    ArrayList forwardOperand(){
        ArrayList results = new ArrayList();
        ArrayList pTerm1 = currentValues();
        PExpression pTerm = (PExpression)pTerm1.get(0);
        PExpression typeOperand = pTerm;
        if(!(pTerm1.get(0) instanceof LinkedList))
        {
            typeOperand.setPos(((TextNode) pTerm1.get(0)).getPos());
            typeOperand.setLine(((TextNode) pTerm1.get(0)).getLine());
        }
        if(!(pTerm1.get(0) instanceof LinkedList))
        {
            typeOperand.setPosEnd(((TextNode) pTerm1.get(0)).getPosEnd());
            typeOperand.setLineEnd(((TextNode) pTerm1.get(0)).getLineEnd());
        }
        results.add(typeOperand);
        return results;
    }

    /**
     * XOR has the same right-nested shape as OR. A XOR B XOR C gives Xor(A, Xor(B, C)). Which of
     * the two binds tighter depends only on which nonterminal each production uses.
     */
    ArrayList buildXorExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression43 = currentValues();
        currentValues();
        ArrayList pOperand = currentValues();
        PExpression pOperand2 = (PExpression)pOperand.get(0);
        PExpression pExpression2 = (PExpression)pExpression43.get(0);
        PExpression typeExpression = new AXorExpression(pOperand2, pExpression2);
        ((AXorExpression) typeExpression).setPos(pOperand2.getPos());
        ((AXorExpression) typeExpression).setLine(pOperand2.getLine());
        ((AXorExpression) typeExpression).setPosEnd(pExpression2.getPosEnd());
        ((AXorExpression) typeExpression).setLineEnd(pExpression2.getLineEnd());
        if(!(pOperand.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pOperand.get(0)).getPos());
            typeExpression.setLine(((TextNode) pOperand.get(0)).getLine());
        }
        if(!(pExpression43.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression43.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression43.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * A factor is forwarded as a term unchanged, so the span checks re-apply its own positions.
     */
    ArrayList forwardTerm(){
        ArrayList results = new ArrayList();
        ArrayList pFactor4 = currentValues();
        PExpression pFactor3 = (PExpression)pFactor4.get(0);
        PExpression typeTerm = pFactor3;
        if(!(pFactor4.get(0) instanceof LinkedList))
        {
            typeTerm.setPos(((TextNode) pFactor4.get(0)).getPos());
            typeTerm.setLine(((TextNode) pFactor4.get(0)).getLine());
        }
        if(!(pFactor4.get(0) instanceof LinkedList))
        {
            typeTerm.setPosEnd(((TextNode) pFactor4.get(0)).getPosEnd());
            typeTerm.setLineEnd(((TextNode) pFactor4.get(0)).getLineEnd());
        }
        results.add(typeTerm);
        return results;
    }

    /**
     * AND uses a term on the left and an expression on the right. Like OR and XOR it nests to the
     * right.
     */
    ArrayList buildAndExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression42 = currentValues();
        currentValues();
        ArrayList pTerm0 = currentValues();
        PExpression pTerm2 = (PExpression)pTerm0.get(0);
        PExpression pExpression1 = (PExpression)pExpression42.get(0);
        PExpression typeExpression = new AAndExpression(pTerm2, pExpression1);
        ((AAndExpression) typeExpression).setPos(pTerm2.getPos());
        ((AAndExpression) typeExpression).setLine(pTerm2.getLine());
        ((AAndExpression) typeExpression).setPosEnd(pExpression1.getPosEnd());
        ((AAndExpression) typeExpression).setLineEnd(pExpression1.getLineEnd());
        if(!(pTerm0.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pTerm0.get(0)).getPos());
            typeExpression.setLine(((TextNode) pTerm0.get(0)).getLine());
        }
        if(!(pExpression42.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression42.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression42.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * A comparand is forwarded as a factor with no wrapper node.
     */
    ArrayList forwardFactor(){
        ArrayList results = new ArrayList();
        ArrayList pComparand3 = currentValues();
        PExpression pComparand2 = (PExpression)pComparand3.get(0);
        PExpression typeFactor = pComparand2;
        if(!(pComparand3.get(0) instanceof LinkedList))
        {
            typeFactor.setPos(((TextNode) pComparand3.get(0)).getPos());
            typeFactor.setLine(((TextNode) pComparand3.get(0)).getLine());
        }
        if(!(pComparand3.get(0) instanceof LinkedList))
        {
            typeFactor.setPosEnd(((TextNode) pComparand3.get(0)).getPosEnd());
            typeFactor.setLineEnd(((TextNode) pComparand3.get(0)).getLineEnd());
        }
        results.add(typeFactor);
        return results;
    }

    /**
     * The comparison reductions all take a comparand on the left and a full expression on the
     * right. A = B = C is therefore accepted and nests as Eq(A, Eq(B, C)).
     */
    ArrayList buildNotEqExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression41 = currentValues();
        currentValues();
        ArrayList pComparand1 = currentValues();
        PExpression pComparand = (PExpression)pComparand1.get(0);
        PExpression pExpression = (PExpression)pExpression41.get(0);
        PExpression typeExpression = new ANEqExpression(pComparand, pExpression);
        ((ANEqExpression) typeExpression).setPos(pComparand.getPos());
        ((ANEqExpression) typeExpression).setLine(pComparand.getLine());
        ((ANEqExpression) typeExpression).setPosEnd(pExpression.getPosEnd());
        ((ANEqExpression) typeExpression).setLineEnd(pExpression.getLineEnd());
        if(!(pComparand1.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pComparand1.get(0)).getPos());
            typeExpression.setLine(((TextNode) pComparand1.get(0)).getLine());
        }
        if(!(pExpression41.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression41.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression41.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * The operator token between the two sides is discarded. AEqExpression records equality
     * through its class alone.
     */
    ArrayList buildEqExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression40 = currentValues();
        currentValues();
        ArrayList pComparand = currentValues();
        PExpression comparand = (PExpression)pComparand.get(0);
        PExpression expression = (PExpression)pExpression40.get(0);
        PExpression typeExpression = new AEqExpression(comparand, expression);
        ((AEqExpression) typeExpression).setPos(comparand.getPos());
        ((AEqExpression) typeExpression).setLine(comparand.getLine());
        ((AEqExpression) typeExpression).setPosEnd(expression.getPosEnd());
        ((AEqExpression) typeExpression).setLineEnd(expression.getLineEnd());
        if(!(pComparand.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pComparand.get(0)).getPos());
            typeExpression.setLine(((TextNode) pComparand.get(0)).getLine());
        }
        if(!(pExpression40.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression40.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression40.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * A primary is forwarded as a comparand with no wrapper node.
     */
    ArrayList forwardComparand(){
        ArrayList results = new ArrayList();
        ArrayList pPrimary3 = currentValues();
        PExpression primary = (PExpression)pPrimary3.get(0);
        PExpression typeComparand = primary;
        if(!(pPrimary3.get(0) instanceof LinkedList))
        {
            typeComparand.setPos(((TextNode) pPrimary3.get(0)).getPos());
            typeComparand.setLine(((TextNode) pPrimary3.get(0)).getLine());
        }
        if(!(pPrimary3.get(0) instanceof LinkedList))
        {
            typeComparand.setPosEnd(((TextNode) pPrimary3.get(0)).getPosEnd());
            typeComparand.setLineEnd(((TextNode) pPrimary3.get(0)).getLineEnd());
        }
        results.add(typeComparand);
        return results;
    }

    /**
     * The left side is the comparand and the right side the expression. Swapping the constructor
     * arguments would reverse the meaning of less-than.
     */
    ArrayList buildLessThanExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression39 = currentValues();
        currentValues();
        ArrayList pComparand0 = currentValues();
        PExpression comparand = (PExpression)pComparand0.get(0);
        PExpression expression = (PExpression)pExpression39.get(0);
        PExpression typeExpression = new ALTExpression(comparand, expression);
        ((ALTExpression) typeExpression).setPos(comparand.getPos());
        ((ALTExpression) typeExpression).setLine(comparand.getLine());
        ((ALTExpression) typeExpression).setPosEnd(expression.getPosEnd());
        ((ALTExpression) typeExpression).setLineEnd(expression.getLineEnd());
        if(!(pComparand0.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pComparand0.get(0)).getPos());
            typeExpression.setLine(((TextNode) pComparand0.get(0)).getLine());
        }
        if(!(pExpression39.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression39.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression39.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * The argument order is left then right, as with less-than. Reordering them would turn <= into
     * >=.
     */
    ArrayList buildLessEqualExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression38 = currentValues();
        currentValues();
        ArrayList pComparand2 = currentValues();
        PExpression comparand = (PExpression)pComparand2.get(0);
        PExpression expression = (PExpression)pExpression38.get(0);
        PExpression typeExpression = new ALTEExpression(comparand, expression);
        ((ALTEExpression) typeExpression).setPos(comparand.getPos());
        ((ALTEExpression) typeExpression).setLine(comparand.getLine());
        ((ALTEExpression) typeExpression).setPosEnd(expression.getPosEnd());
        ((ALTEExpression) typeExpression).setLineEnd(expression.getLineEnd());
        if(!(pComparand2.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pComparand2.get(0)).getPos());
            typeExpression.setLine(((TextNode) pComparand2.get(0)).getLine());
        }
        if(!(pExpression38.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression38.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression38.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * This has the same pop order and span rules as the other comparison builders. Only the node
     * class differs.
     */
    ArrayList buildGreaterEqualExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression37 = currentValues();
        currentValues();
        ArrayList pComparand1 = currentValues();
        PExpression comparand = (PExpression)pComparand1.get(0);
        PExpression expression = (PExpression)pExpression37.get(0);
        PExpression typeExpression = new AGTEExpression(comparand, expression);
        ((AGTEExpression) typeExpression).setPos(comparand.getPos());
        ((AGTEExpression) typeExpression).setLine(comparand.getLine());
        ((AGTEExpression) typeExpression).setPosEnd(expression.getPosEnd());
        ((AGTEExpression) typeExpression).setLineEnd(expression.getLineEnd());
        if(!(pComparand1.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pComparand1.get(0)).getPos());
            typeExpression.setLine(((TextNode) pComparand1.get(0)).getLine());
        }
        if(!(pExpression37.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression37.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression37.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * pComparand3 here is the popped left operand, not the forwardComparand value of the same
     * name.
     */
    ArrayList buildGreaterThanExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression36 = currentValues();
        currentValues();
        ArrayList pComparand = currentValues();
        PExpression pComparand3 = (PExpression)pComparand.get(0);
        PExpression pExpression2 = (PExpression)pExpression36.get(0);
        PExpression typeExpression = new AGTExpression(pComparand3, pExpression2);
        ((AGTExpression) typeExpression).setPos(pComparand3.getPos());
        ((AGTExpression) typeExpression).setLine(pComparand3.getLine());
        ((AGTExpression) typeExpression).setPosEnd(pExpression2.getPosEnd());
        ((AGTExpression) typeExpression).setLineEnd(pExpression2.getLineEnd());
        if(!(pComparand.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pComparand.get(0)).getPos());
            typeExpression.setLine(((TextNode) pComparand.get(0)).getLine());
        }
        if(!(pExpression36.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression36.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression36.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * The last link of the pass-through chain lifts the inner expression to a primary without a
     * new node. Every level from primary to expression reuses one object.
     */
    ArrayList forwardPrimary(){
        ArrayList results = new ArrayList();
        ArrayList pExpression35 = currentValues();
        PExpression pExpression31 = (PExpression)pExpression35.get(0);
        PExpression typePrimary = pExpression31;
        if(!(pExpression35.get(0) instanceof LinkedList))
        {
            typePrimary.setPos(((TextNode) pExpression35.get(0)).getPos());
            typePrimary.setLine(((TextNode) pExpression35.get(0)).getLine());
        }
        if(!(pExpression35.get(0) instanceof LinkedList))
        {
            typePrimary.setPosEnd(((TextNode) pExpression35.get(0)).getPosEnd());
            typePrimary.setLineEnd(((TextNode) pExpression35.get(0)).getLineEnd());
        }
        results.add(typePrimary);
        return results;
    }

}
