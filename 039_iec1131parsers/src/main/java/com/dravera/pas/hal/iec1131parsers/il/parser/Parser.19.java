package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction actions that build IL syntax-tree nodes. Each method takes the nodes of its right-hand
 * symbols through stopState(), builds or passes on one node, and returns it as the only element of
 * a new ArrayList. Every node gets a span (pos, line, posEnd, lineEnd). The span is first copied
 * from the node's children. It is then overwritten from the popped nodes that are TextNodes.
 * Popped entries that are LinkedLists carry no span and leave the copied one in place.
 */
public class Parser {

    /**
     * Builds an IL parameter from a bare identifier by wrapping it three times: identifier, plain
     * variable reference, variable operand, AIlParam. Each wrapper copies the span of the level
     * below it.
     */
    ArrayList ilParamFromIdentifier() {
        ArrayList result;
        ArrayList nodeList;
        TTkIdentifier identifier = null;
        AVariableReference variableReference = null;
        AVariableOperand operand = null;
        PIlParam param = null;
        result = new ArrayList();
        // The single right-hand symbol is expected at index 0. The cast below fails if it is not a
        // TTkIdentifier.
        nodeList = stopState();
        identifier = (TTkIdentifier)(nodeList.get(0));
        // Both trailing arguments are null, so this is a plain reference with no further parts.
        variableReference = new AVariableReference(identifier, null, null);
        ((AVariableReference)variableReference).setPos(identifier.getPos());
        ((AVariableReference)variableReference).setLine(identifier.getLine());
        ((AVariableReference)variableReference).setPosEnd(identifier.getPosEnd());
        ((AVariableReference)variableReference).setLineEnd(identifier.getLineEnd());
        operand = new AVariableOperand(variableReference);
        ((AVariableOperand)operand).setPos(variableReference.getPos());
        ((AVariableOperand)operand).setLine(variableReference.getLine());
        ((AVariableOperand)operand).setPosEnd(variableReference.getPosEnd());
        ((AVariableOperand)operand).setLineEnd(variableReference.getLineEnd());
        param = new AIlParam(operand);
        ((AIlParam)param).setPos(operand.getPos());
        ((AIlParam)param).setLine(operand.getLine());
        ((AIlParam)param).setPosEnd(operand.getPosEnd());
        ((AIlParam)param).setLineEnd(operand.getLineEnd());
        // This override runs after the span copied from the children. For a single-symbol rule it
        // rewrites the same values, but it must stay after the copies so the popped node has the
        // last word.
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            param.setPos(((TextNode)nodeList.get(0)).getPos());
            param.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            param.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            param.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(param);
        return result;
    }

    /**
     * Same wrapping as ilParamFromIdentifier, but it starts from a variable reference that is
     * already built. That reference node is reused as the operand's child, not rebuilt.
     */
    ArrayList ilParamFromVariableReference() {
        ArrayList result;
        ArrayList nodeList;
        PVariableReference variableReference = null;
        AVariableOperand operand = null;
        PIlParam param = null;
        result = new ArrayList();
        nodeList = stopState();
        variableReference = (PVariableReference)(nodeList.get(0));
        operand = new AVariableOperand(variableReference);
        ((AVariableOperand)operand).setPos(variableReference.getPos());
        ((AVariableOperand)operand).setLine(variableReference.getLine());
        ((AVariableOperand)operand).setPosEnd(variableReference.getPosEnd());
        ((AVariableOperand)operand).setLineEnd(variableReference.getLineEnd());
        param = new AIlParam(operand);
        ((AIlParam)param).setPos(operand.getPos());
        ((AIlParam)param).setLine(operand.getLine());
        ((AIlParam)param).setPosEnd(operand.getPosEnd());
        ((AIlParam)param).setLineEnd(operand.getLineEnd());
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            param.setPos(((TextNode)nodeList.get(0)).getPos());
            param.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            param.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            param.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(param);
        return result;
    }

    /**
     * Wraps a boolean value token in ABoolLiteral. The literal's span equals the token's span.
     */
    ArrayList boolLiteralFromValue() {
        ArrayList result;
        ArrayList nodeList;
        TTkBooleanLiteralValue value = null;
        PBoolLiteral literal = null;
        result = new ArrayList();
        nodeList = stopState();
        value = (TTkBooleanLiteralValue)(nodeList.get(0));
        literal = new ABoolLiteral(value);
        ((ABoolLiteral)literal).setPos(value.getPos());
        ((ABoolLiteral)literal).setLine(value.getLine());
        ((ABoolLiteral)literal).setPosEnd(value.getPosEnd());
        ((ABoolLiteral)literal).setLineEnd(value.getLineEnd());
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPos(((TextNode)nodeList.get(0)).getPos());
            literal.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            literal.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(literal);
        return result;
    }

    /**
     * ATvalueBoolLiteral holds no child token, so its span comes only from the popped node. If
     * that node is a LinkedList, the span stays unset.
     */
    ArrayList trueBoolLiteral() 
    { 
    	 ArrayList result;
         ArrayList nodeList;
         PBoolLiteral literal = null;
         result = new ArrayList();
         nodeList = stopState();
         literal = new ATvalueBoolLiteral();
         if(!(nodeList.get(0) instanceof LinkedList))
         {
             literal.setPos(((TextNode)nodeList.get(0)).getPos());
             literal.setLine(((TextNode)nodeList.get(0)).getLine());
         }
         if(!(nodeList.get(0) instanceof LinkedList))
         {
             literal.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
             literal.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
         }
         result.add(literal);
         return result;
    }

    /**
     * Same as trueBoolLiteral, building AFvalueBoolLiteral instead.
     */
    ArrayList falseBoolLiteral() 
    { 
    	ArrayList result;
        ArrayList nodeList;
        PBoolLiteral literal = null;
        result = new ArrayList();
        nodeList = stopState();
        literal = new AFvalueBoolLiteral();
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPos(((TextNode)nodeList.get(0)).getPos());
            literal.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            literal.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(literal);
        return result;
    }

    /**
     * Wraps a time-literal token. The second constructor argument is left null. The same pattern
     * repeats for time of day, date, and date-and-time below.
     */
    ArrayList durationTimeLiteral() {
        ArrayList result;
        ArrayList nodeList;
        TTkTimeLiteral token = null;
        PTimeLiteral literal = null;
        result = new ArrayList();
        nodeList = stopState();
        token = (TTkTimeLiteral)(nodeList.get(0));
        // The span is copied from the token, then rewritten from the same popped node by the
        // checks that follow.
        literal = new ADurationTimeLiteral(token, null);
        ((ADurationTimeLiteral)literal).setPos(token.getPos());
        ((ADurationTimeLiteral)literal).setLine(token.getLine());
        ((ADurationTimeLiteral)literal).setPosEnd(token.getPosEnd());
        ((ADurationTimeLiteral)literal).setLineEnd(token.getLineEnd());
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPos(((TextNode)nodeList.get(0)).getPos());
            literal.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            literal.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(literal);
        return result;
    }

    ArrayList timeOfDayLiteral() {
        ArrayList result;
        ArrayList nodeList;
        TTkTimeOfDayLiteral token = null;
        PTimeLiteral literal = null;
        result = new ArrayList();
        nodeList = stopState();
        token = (TTkTimeOfDayLiteral)(nodeList.get(0));
        literal = new ATimeOfDayTimeLiteral(token, null);
        ((ATimeOfDayTimeLiteral)literal).setPos(token.getPos());
        ((ATimeOfDayTimeLiteral)literal).setLine(token.getLine());
        ((ATimeOfDayTimeLiteral)literal).setPosEnd(token.getPosEnd());
        ((ATimeOfDayTimeLiteral)literal).setLineEnd(token.getLineEnd());
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPos(((TextNode)nodeList.get(0)).getPos());
            literal.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            literal.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(literal);
        return result;
    }

    ArrayList dateLiteral() {
        ArrayList result;
        ArrayList nodeList;
        TTkDateLiteral token = null;
        PTimeLiteral literal = null;
        result = new ArrayList();
        nodeList = stopState();
        token = (TTkDateLiteral)(nodeList.get(0));
        literal = new ADateTimeLiteral(token, null);
        ((ADateTimeLiteral)literal).setPos(token.getPos());
        ((ADateTimeLiteral)literal).setLine(token.getLine());
        ((ADateTimeLiteral)literal).setPosEnd(token.getPosEnd());
        ((ADateTimeLiteral)literal).setLineEnd(token.getLineEnd());
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPos(((TextNode)nodeList.get(0)).getPos());
            literal.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            literal.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(literal);
        return result;
    }

    ArrayList dateAndTimeLiteral() {
        ArrayList result;
        ArrayList nodeList;
        TTkDateAndTimeLiteral token = null;
        PTimeLiteral literal = null;
        result = new ArrayList();
        nodeList = stopState();
        token = (TTkDateAndTimeLiteral)(nodeList.get(0));
        // This node type takes two trailing arguments, and both are left null.
        literal = new ADateAndTimeTimeLiteral(token, null, null);
        ((ADateAndTimeTimeLiteral)literal).setPos(token.getPos());
        ((ADateAndTimeTimeLiteral)literal).setLine(token.getLine());
        ((ADateAndTimeTimeLiteral)literal).setPosEnd(token.getPosEnd());
        ((ADateAndTimeTimeLiteral)literal).setLineEnd(token.getLineEnd());
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPos(((TextNode)nodeList.get(0)).getPos());
            literal.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            literal.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(literal);
        return result;
    }

    /**
     * Wraps an identifier token as a type reference whose span equals the identifier's.
     */
    ArrayList typeReferenceFromIdentifier() {
        ArrayList result;
        ArrayList nodeList;
        TTkIdentifier identifier = null;
        PTypeReference typeReference = null;
        result = new ArrayList();
        nodeList = stopState();
        identifier = (TTkIdentifier)(nodeList.get(0));
        typeReference = new ATypeReference(identifier);
        ((ATypeReference)typeReference).setPos(identifier.getPos());
        ((ATypeReference)typeReference).setLine(identifier.getLine());
        ((ATypeReference)typeReference).setPosEnd(identifier.getPosEnd());
        ((ATypeReference)typeReference).setLineEnd(identifier.getLineEnd());
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            typeReference.setPos(((TextNode)nodeList.get(0)).getPos());
            typeReference.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            typeReference.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            typeReference.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(typeReference);
        return result;
    }

    /**
     * No new node is built. The popped reference is returned itself, with its span set again from
     * its own values.
     */
    ArrayList passVariableReference() {
        ArrayList result;
        ArrayList nodeList;
        PVariableReference variableReference = null;
        result = new ArrayList();
        nodeList = stopState();
        variableReference = (PVariableReference)nodeList.get(0);
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            variableReference.setPos(((TextNode)nodeList.get(0)).getPos());
            variableReference.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            variableReference.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            variableReference.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(variableReference);
        return result;
    }

    /**
     * Behaves the same as passVariableReference: it returns the popped node itself, not a new
     * instance.
     */
    ArrayList passVariableReferenceCopy() { 
    	 ArrayList result;
         ArrayList nodeList;
         PVariableReference variableReference = null;
         result = new ArrayList();
         nodeList = stopState();
         variableReference = (PVariableReference)nodeList.get(0);
         if(!(nodeList.get(0) instanceof LinkedList))
         {
             variableReference.setPos(((TextNode)nodeList.get(0)).getPos());
             variableReference.setLine(((TextNode)nodeList.get(0)).getLine());
         }
         if(!(nodeList.get(0) instanceof LinkedList))
         {
             variableReference.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
             variableReference.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
         }
         result.add(variableReference);
         return result;
    }

    /**
     * Builds an array reference, identifier followed by subscripts. The identifier is first
     * wrapped as a plain variable reference.
     */
    ArrayList arrayReferenceFromIdentifier() {
        ArrayList result;
        ArrayList subscriptsNodes;
        ArrayList identifierNodes;
        TTkIdentifier identifier = null;
        AVariableReference variableReference = null;
        PSubscripts subscripts = null;
        PVariableReference arrayReference = null;
        result = new ArrayList();
        // stopState() is called once per right-hand symbol, last symbol first. So the subscripts
        // come off before the identifier, and swapping these two calls would apply the casts to
        // the wrong nodes.
        subscriptsNodes = stopState();
        identifierNodes = stopState();
        identifier = (TTkIdentifier)(identifierNodes.get(0));
        variableReference = new AVariableReference(identifier, null, null);
        ((AVariableReference)variableReference).setPos(identifier.getPos());
        ((AVariableReference)variableReference).setLine(identifier.getLine());
        ((AVariableReference)variableReference).setPosEnd(identifier.getPosEnd());
        ((AVariableReference)variableReference).setLineEnd(identifier.getLineEnd());
        subscripts = (PSubscripts)(subscriptsNodes.get(0));
        // The span runs from the identifier's start to the subscripts' end. For example, an
        // identifier starting at line 3, pos 5 and subscripts ending at line 3, pos 12 give the
        // span 3:5 to 3:12.
        arrayReference = new AArrayVariableReference(variableReference, subscripts);
        ((AArrayVariableReference)arrayReference).setPos(variableReference.getPos());
        ((AArrayVariableReference)arrayReference).setLine(variableReference.getLine());
        ((AArrayVariableReference)arrayReference).setPosEnd(subscripts.getPosEnd());
        ((AArrayVariableReference)arrayReference).setLineEnd(subscripts.getLineEnd());
        // The start is taken from the identifier side and the end from the subscripts side, each
        // only when that entry is not a LinkedList.
        if(!(identifierNodes.get(0) instanceof LinkedList))
        {
            arrayReference.setPos(((TextNode)identifierNodes.get(0)).getPos());
            arrayReference.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if(!(subscriptsNodes.get(0) instanceof LinkedList))
        {
            arrayReference.setPosEnd(((TextNode)subscriptsNodes.get(0)).getPosEnd());
            arrayReference.setLineEnd(((TextNode)subscriptsNodes.get(0)).getLineEnd());
        }
        result.add(arrayReference);
        return result;
    }

    /**
     * Like arrayReferenceFromIdentifier, but the base is an already-built variable reference. This
     * allows chained forms such as a reference that is subscripted again.
     */
    ArrayList arrayReferenceFromVariableReference() { 
    	ArrayList result;
        ArrayList subscriptsNodes;
        ArrayList referenceNodes;
        PSubscripts subscripts = null;
        PVariableReference variableReference = null;
        PVariableReference arrayReference = null;
        result = new ArrayList();
        // Pop order is again right to left: subscripts first, then the base reference.
        subscriptsNodes = stopState();
        referenceNodes = stopState();
        variableReference = (PVariableReference)(referenceNodes.get(0));
        subscripts = (PSubscripts)(subscriptsNodes.get(0));
        arrayReference = new AArrayVariableReference(variableReference, subscripts);
        ((AArrayVariableReference)arrayReference).setPos(variableReference.getPos());
        ((AArrayVariableReference)arrayReference).setLine(variableReference.getLine());
        ((AArrayVariableReference)arrayReference).setPosEnd(subscripts.getPosEnd());
        ((AArrayVariableReference)arrayReference).setLineEnd(subscripts.getLineEnd());
        if(!(referenceNodes.get(0) instanceof LinkedList))
        {
            arrayReference.setPos(((TextNode)referenceNodes.get(0)).getPos());
            arrayReference.setLine(((TextNode)referenceNodes.get(0)).getLine());
        }
        if(!(subscriptsNodes.get(0) instanceof LinkedList))
        {
            arrayReference.setPosEnd(((TextNode)subscriptsNodes.get(0)).getPosEnd());
            arrayReference.setLineEnd(((TextNode)subscriptsNodes.get(0)).getLineEnd());
        }
        result.add(arrayReference);
        return result;
    }

    /**
     * Builds ASubscripts from three symbols: a start token, an expression list, and an end token.
     */
    ArrayList subscriptsFromList() {
        ArrayList result;
        ArrayList endNodes;
        ArrayList expressionNodes;
        ArrayList startNodes;
        PSubscripts subscripts = null;
        LinkedList expressions = null;
        LinkedList subList = null;
        result = new ArrayList();
        // Popped right to left: end token, expression list, start token.
        endNodes = stopState();
        expressionNodes = stopState();
        startNodes = stopState();
        subList = (LinkedList)expressionNodes.get(0);
        if (subList != null)
        {
            // expressions is still null at this point, so the popped list object itself becomes
            // the subscripts list and is not copied.
            if (expressions == null)
            {
                expressions = subList;
            }
            else
            {
                expressions.addAll(subList);
            }
        }
        // expressions may be null here when the popped list entry was null.
        subscripts = new ASubscripts(expressions);
        // A provisional span is taken from the first and last expressions, only when the list is
        // non-empty. Every element must then be a TextNode, or the cast throws.
        if (expressions != null && expressions.size()>0) ((ASubscripts)subscripts).setPos(((TextNode)expressions.get(0)).getPos());
        if (expressions != null && expressions.size()>0) ((ASubscripts)subscripts).setLine(((TextNode)expressions.get(0)).getLine());
        if (expressions != null && expressions.size()>0) ((ASubscripts)subscripts).setPosEnd(((TextNode)expressions.get(expressions.size()-1)).getPosEnd());
        if (expressions != null && expressions.size()>0) ((ASubscripts)subscripts).setLineEnd(((TextNode)expressions.get(expressions.size()-1)).getLineEnd());
        // The start and end tokens then widen the span to cover the whole bracketed text.
        if(!(startNodes.get(0) instanceof LinkedList))
        {
            subscripts.setPos(((TextNode)startNodes.get(0)).getPos());
            subscripts.setLine(((TextNode)startNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList))
        {
            subscripts.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
            subscripts.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(subscripts);
        return result;
    }

    /**
     * Starts an expression list from one expression. When the popped expression is null, the
     * result holds null rather than an empty list.
     */
    ArrayList expressionListFromExpression() {
        ArrayList result;
        ArrayList nodeList;
        LinkedList expressions = null;
        PExpression expression;
        result = new ArrayList();
        nodeList = stopState();
        expression = (PExpression)nodeList.get(0);
        if(expression != null) {
        	if(expressions == null)
        		expressions=new LinkedList();
        	expressions.add(expression);
        }

        result.add(expressions);
        return result;
    }

    /**
     * Prepends one expression to an existing list: head, a separator, then the tail list.
     */
    ArrayList expressionListWithHead() { 
    	ArrayList result;
        ArrayList tailNodes;
        ArrayList headNodes;
        LinkedList tail = null;
        LinkedList expressions = null;
        PExpression head;
        result = new ArrayList();
        // Pop order is right to left: tail, then separator, then head. The middle call must stay
        // so the head is read from the right entry.
        tailNodes = stopState();
        // separator token, not needed for the list
        stopState();
        headNodes = stopState();
        head = (PExpression)headNodes.get(0);
        tail = (LinkedList)tailNodes.get(0);
        // The head is added before the tail, so source order is kept. With a head present, a new
        // list is built and the tail's elements are copied into it.
        if(head != null) {
        	if(expressions == null)
        		expressions=new LinkedList();
        	expressions.add(head);
        }
        if (tail != null)
        {
            if (expressions == null)
            {
                // With no head, the tail list object itself is returned, so later changes to it
                // show through both references.
                expressions = tail;
            }
            else
            {
                expressions.addAll(tail);
            }
        }

        result.add(expressions);
        return result;
    }

    /**
     * Builds a structure-element access: identifier, separator, element reference. The identifier
     * is wrapped as a plain variable reference first.
     */
    ArrayList subReferenceFromIdentifier() {
        ArrayList result;
        ArrayList elementNodes;
        ArrayList identifierNodes;
        TTkIdentifier identifier = null;
        AVariableReference variableReference = null;
        PStructElemRef elementRef = null;
        PVariableReference subReference = null;
        result = new ArrayList();
        elementNodes = stopState();
        // The separator symbol is popped and dropped. It must still be consumed so the identifier
        // is read from the correct entry.
        stopState();
        identifierNodes = stopState();
        identifier = (TTkIdentifier)(identifierNodes.get(0));
        variableReference = new AVariableReference(identifier, null, null);
        ((AVariableReference)variableReference).setPos(identifier.getPos());
        ((AVariableReference)variableReference).setLine(identifier.getLine());
        ((AVariableReference)variableReference).setPosEnd(identifier.getPosEnd());
        ((AVariableReference)variableReference).setLineEnd(identifier.getLineEnd());
        elementRef = (PStructElemRef)(elementNodes.get(0));
        // The third argument is left null. The span is first copied from the base reference only,
        // not from the element.
        subReference = new ASubVariableReference(variableReference, elementRef, null);
        ((ASubVariableReference)subReference).setPos(variableReference.getPos());
        ((ASubVariableReference)subReference).setLine(variableReference.getLine());
        ((ASubVariableReference)subReference).setPosEnd(variableReference.getPosEnd());
        ((ASubVariableReference)subReference).setLineEnd(variableReference.getLineEnd());
        if(!(identifierNodes.get(0) instanceof LinkedList))
        {
            subReference.setPos(((TextNode)identifierNodes.get(0)).getPos());
            subReference.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        // The end is then moved to the element's end. A null element entry reaches the TextNode
        // cast and throws a NullPointerException.
        if(!(elementNodes.get(0) instanceof LinkedList))
        {
            subReference.setPosEnd(((TextNode)elementNodes.get(0)).getPosEnd());
            subReference.setLineEnd(((TextNode)elementNodes.get(0)).getLineEnd());
        }
        result.add(subReference);
        return result;
    }

    /**
     * Like subReferenceFromIdentifier, but the base is an already-built variable reference. This
     * lets element accesses chain onto earlier references.
     */
    ArrayList subReferenceFromVariableReference() { 
    	ArrayList result;
        ArrayList elementNodes;
        ArrayList referenceNodes;
        PVariableReference variableReference = null;
        PStructElemRef elementRef = null;
        PVariableReference subReference = null;
        result = new ArrayList();
        elementNodes = stopState();
        // The separator is popped and dropped, as in subReferenceFromIdentifier.
        stopState();
        referenceNodes = stopState();
        variableReference = (PVariableReference)(referenceNodes.get(0));
        elementRef = (PStructElemRef)(elementNodes.get(0));
        subReference = new ASubVariableReference(variableReference, elementRef, null);
        ((ASubVariableReference)subReference).setPos(variableReference.getPos());
        ((ASubVariableReference)subReference).setLine(variableReference.getLine());
        ((ASubVariableReference)subReference).setPosEnd(variableReference.getPosEnd());
        ((ASubVariableReference)subReference).setLineEnd(variableReference.getLineEnd());
        if(!(referenceNodes.get(0) instanceof LinkedList))
        {
            subReference.setPos(((TextNode)referenceNodes.get(0)).getPos());
            subReference.setLine(((TextNode)referenceNodes.get(0)).getLine());
        }
        if(!(elementNodes.get(0) instanceof LinkedList))
        {
            subReference.setPosEnd(((TextNode)elementNodes.get(0)).getPosEnd());
            subReference.setLineEnd(((TextNode)elementNodes.get(0)).getLineEnd());
        }
        result.add(subReference);
        return result;
    }

}
