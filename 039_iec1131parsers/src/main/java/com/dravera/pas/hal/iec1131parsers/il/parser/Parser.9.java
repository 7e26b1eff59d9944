package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Reductions that build the AND, OR and XOR instruction-list expressions.
public class Parser
{
    /**
     * Reduces a five-entry production into an AND expression whose load operation wraps the
     * operand from l3 and whose operation list is built from a null list. Returns a one-element
     * list holding the new node.
     */
    ArrayList parseAndLoad() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        // This result is not kept, but the call must stay: each call yields the next entry, so
        // dropping one would move the operand out of l3 and shift which entries land in l3 and l5.
        this.currentStateNodes();
        ArrayList l3 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l5 = (ArrayList)this.currentStateNodes();
        // The first element of l3 must be a POperand or the cast throws; an empty l3 throws
        // IndexOutOfBoundsException.
        POperand operand =(POperand) l3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        
        ((ALoadIlOperation)loadOperation).setPos(operand.getPos());
        
        ((ALoadIlOperation)loadOperation).setLine(operand.getLine());
        
        ((ALoadIlOperation)loadOperation).setPosEnd(operand.getPosEnd());
        
        ((ALoadIlOperation)loadOperation).setLineEnd(operand.getLineEnd());
        LinkedList instructions = (LinkedList)null;
        AIlOperationList operationList = new AIlOperationList(instructions,null,null);
        
        // With a null list both checks fail, so operationList keeps whatever bounds its
        // constructor gives it, and the expression end copied from it is replaced only when l1
        // holds a text node.
        if(instructions != null && instructions.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions.get(0)).getLine());
        }
        
        if(instructions != null && instructions.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions.get(instructions.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions.get(instructions.size() - 1)).getLineEnd());
        }
        // Bounds are set twice: first from the children (start of the load, end of the operation
        // list), then overwritten below from the outer entries l5 and l1, so the outer entries win
        // whenever they hold text nodes.
        PIlExpression expression = new AAndIlExpression(loadOperation,operationList);
        
        ((AAndIlExpression)expression).setPos(loadOperation.getPos());
        
        ((AAndIlExpression)expression).setLine(loadOperation.getLine());
        
        ((AAndIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AAndIlExpression)expression).setLineEnd(operationList.getLineEnd());

        // The start comes from l5 only when its first element is not a LinkedList; a LinkedList
        // keeps the start copied from the load operation, and any type other than TextNode makes
        // the cast throw ClassCastException.
        if(!(l5.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l5.get(0)).getPos());
            
            expression.setLine(((TextNode)l5.get(0)).getLine());
        }
        // The end comes from l1, the entry fetched first; a LinkedList there keeps the end copied
        // from the operation list.
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * Like parseAndLoad, but the operation list takes its instructions from l2, the second entry
     * fetched, so five results are bound instead of three.
     */
    ArrayList parseAndLoadOperations() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        ArrayList l2 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l3 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l5 = (ArrayList)this.currentStateNodes();
        POperand operand =(POperand) l3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        
        ((ALoadIlOperation)loadOperation).setPos(operand.getPos());
        
        ((ALoadIlOperation)loadOperation).setLine(operand.getLine());
        
        ((ALoadIlOperation)loadOperation).setPosEnd(operand.getPosEnd());
        
        ((ALoadIlOperation)loadOperation).setLineEnd(operand.getLineEnd());
        LinkedList instructions0 = (LinkedList)null;
        // The first element of l2 must be a LinkedList or null, or the cast throws; null leaves
        // the operation list built from null, as in parseAndLoad.
        LinkedList instructions1 = (LinkedList)l2.get(0);
        if(instructions1 != null)        {
            
            // instructions0 is still null here, so the list from l2 is taken by reference and not
            // copied; instructions0 and l2.get(0) then name the same LinkedList object.
            if(instructions0 == null)
                instructions0 = instructions1;
            else 
                instructions0.addAll(instructions1);
        }
        AIlOperationList operationList = new AIlOperationList(instructions0,null,null);
        
        // The list spans from the first instruction's start to the last one's end; three
        // instructions give Pos and Line from index 0 and PosEnd and LineEnd from index 2. Each
        // element must be a TextNode, and an empty list sets neither bound.
        if(instructions0 != null && instructions0.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions0.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions0.get(0)).getLine());
        }
        
        if(instructions0 != null && instructions0.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions0.get(instructions0.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions0.get(instructions0.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AAndIlExpression(loadOperation,operationList);
        
        ((AAndIlExpression)expression).setPos(loadOperation.getPos());
        
        ((AAndIlExpression)expression).setLine(loadOperation.getLine());
        
        ((AAndIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AAndIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l5.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l5.get(0)).getPos());
            
            expression.setLine(((TextNode)l5.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * Reduces a four-entry production into an AND expression with a null load operation; the start
     * entry is l4 because this form has one entry fewer than parseAndLoad.
     */
    ArrayList parseAndEmpty() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l4 = (ArrayList)this.currentStateNodes();
        ALoadIlOperation loadOperation = null;
        LinkedList instructions2 = (LinkedList)null;
        AIlOperationList operationList = new AIlOperationList(instructions2,null,null);
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions2.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions2.get(0)).getLine());
        }
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getLineEnd());
        }
        // With no load operation, all four bounds are copied from the operation list, which gets
        // none from items here; l4 and l1 then replace them when they hold text nodes.
        PIlExpression expression = new AAndIlExpression(loadOperation,operationList);
        
        ((AAndIlExpression)expression).setPos(operationList.getPos());
        
        ((AAndIlExpression)expression).setLine(operationList.getLine());
        
        ((AAndIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AAndIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l4.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l4.get(0)).getPos());
            
            expression.setLine(((TextNode)l4.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * Four-entry form like parseAndEmpty, with the operation list taken from l2.
     */
    ArrayList parseAndOperations() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        ArrayList l2 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l4 = (ArrayList)this.currentStateNodes();
        ALoadIlOperation loadOperation = null;
        LinkedList instructions2 = (LinkedList)null;
        // Same rule as in parseAndLoadOperations: the first element of l2 must be a LinkedList or
        // null, and a non-null list is taken by reference.
        LinkedList instructions3 = (LinkedList)l2.get(0);
        if(instructions3 != null)        {
            
            if(instructions2 == null)
                instructions2 = instructions3;
            else 
                instructions2.addAll(instructions3);
        }
        AIlOperationList operationList = new AIlOperationList(instructions2,null,null);
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions2.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions2.get(0)).getLine());
        }
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getLineEnd());
        }
        // The load operation is null, so the expression start comes from the first instruction
        // unless l4 holds a text node.
        PIlExpression expression = new AAndIlExpression(loadOperation,operationList);
        
        ((AAndIlExpression)expression).setPos(operationList.getPos());
        
        ((AAndIlExpression)expression).setLine(operationList.getLine());
        
        ((AAndIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AAndIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l4.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l4.get(0)).getPos());
            
            expression.setLine(((TextNode)l4.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * OR counterpart of parseAndLoad: same entry order and position rules, building an
     * AOrIlExpression.
     */
    ArrayList parseOrLoad() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        // Kept for its position in the call order, as in parseAndLoad.
        this.currentStateNodes();
        ArrayList l3 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l5 = (ArrayList)this.currentStateNodes();
        POperand operand =(POperand) l3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        
        ((ALoadIlOperation)loadOperation).setPos(operand.getPos());
        
        ((ALoadIlOperation)loadOperation).setLine(operand.getLine());
        
        ((ALoadIlOperation)loadOperation).setPosEnd(operand.getPosEnd());
        
        ((ALoadIlOperation)loadOperation).setLineEnd(operand.getLineEnd());
        LinkedList instructions = (LinkedList)null;
        AIlOperationList operationList = new AIlOperationList(instructions,null,null);
        
        if(instructions != null && instructions.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions.get(0)).getLine());
        }
        
        if(instructions != null && instructions.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions.get(instructions.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions.get(instructions.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AOrIlExpression(loadOperation,operationList);
        
        ((AOrIlExpression)expression).setPos(loadOperation.getPos());
        
        ((AOrIlExpression)expression).setLine(loadOperation.getLine());
        
        ((AOrIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AOrIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l5.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l5.get(0)).getPos());
            
            expression.setLine(((TextNode)l5.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * OR counterpart of parseAndLoadOperations; the instructions from l2 are taken by reference.
     */
    ArrayList parseOrLoadOperations() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        ArrayList l2 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l3 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l5 = (ArrayList)this.currentStateNodes();
        POperand operand =(POperand) l3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        
        ((ALoadIlOperation)loadOperation).setPos(operand.getPos());
        
        ((ALoadIlOperation)loadOperation).setLine(operand.getLine());
        
        ((ALoadIlOperation)loadOperation).setPosEnd(operand.getPosEnd());
        
        ((ALoadIlOperation)loadOperation).setLineEnd(operand.getLineEnd());
        LinkedList instructions0 = (LinkedList)null;
        LinkedList instructions1 = (LinkedList)l2.get(0);
        if(instructions1 != null)        {
            
            // instructions0 is null at this point, so this branch adopts the l2 list itself.
            if(instructions0 == null)
                instructions0 = instructions1;
            else 
                instructions0.addAll(instructions1);
        }
        AIlOperationList operationList = new AIlOperationList(instructions0,null,null);
        
        if(instructions0 != null && instructions0.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions0.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions0.get(0)).getLine());
        }
        
        if(instructions0 != null && instructions0.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions0.get(instructions0.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions0.get(instructions0.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AOrIlExpression(loadOperation,operationList);
        
        ((AOrIlExpression)expression).setPos(loadOperation.getPos());
        
        ((AOrIlExpression)expression).setLine(loadOperation.getLine());
        
        ((AOrIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AOrIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l5.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l5.get(0)).getPos());
            
            expression.setLine(((TextNode)l5.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * OR counterpart of parseAndEmpty, with a null load operation and l4 as the start entry.
     */
    ArrayList parseOrEmpty() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l4 = (ArrayList)this.currentStateNodes();
        ALoadIlOperation loadOperation = null;
        LinkedList instructions2 = (LinkedList)null;
        AIlOperationList operationList = new AIlOperationList(instructions2,null,null);
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions2.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions2.get(0)).getLine());
        }
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AOrIlExpression(loadOperation,operationList);
        
        ((AOrIlExpression)expression).setPos(operationList.getPos());
        
        ((AOrIlExpression)expression).setLine(operationList.getLine());
        
        ((AOrIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AOrIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l4.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l4.get(0)).getPos());
            
            expression.setLine(((TextNode)l4.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * OR counterpart of parseAndOperations.
     */
    ArrayList parseOrOperations() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        ArrayList l2 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l4 = (ArrayList)this.currentStateNodes();
        ALoadIlOperation loadOperation = null;
        LinkedList instructions2 = (LinkedList)null;
        // The first element of l2 must be a LinkedList or null.
        LinkedList instructions3 = (LinkedList)l2.get(0);
        if(instructions3 != null)        {
            
            if(instructions2 == null)
                instructions2 = instructions3;
            else 
                instructions2.addAll(instructions3);
        }
        AIlOperationList operationList = new AIlOperationList(instructions2,null,null);
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions2.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions2.get(0)).getLine());
        }
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AOrIlExpression(loadOperation,operationList);
        
        ((AOrIlExpression)expression).setPos(operationList.getPos());
        
        ((AOrIlExpression)expression).setLine(operationList.getLine());
        
        ((AOrIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AOrIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l4.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l4.get(0)).getPos());
            
            expression.setLine(((TextNode)l4.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * XOR counterpart of parseAndLoad: same entry order and position rules, building an
     * AXorIlExpression.
     */
    ArrayList parseXorLoad() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        // Kept for its position in the call order, as in parseAndLoad.
        this.currentStateNodes();
        ArrayList l3 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l5 = (ArrayList)this.currentStateNodes();
        POperand operand =(POperand) l3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        
        ((ALoadIlOperation)loadOperation).setPos(operand.getPos());
        
        ((ALoadIlOperation)loadOperation).setLine(operand.getLine());
        
        ((ALoadIlOperation)loadOperation).setPosEnd(operand.getPosEnd());
        
        ((ALoadIlOperation)loadOperation).setLineEnd(operand.getLineEnd());
        LinkedList instructions = (LinkedList)null;
        AIlOperationList operationList = new AIlOperationList(instructions,null,null);
        
        if(instructions != null && instructions.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions.get(0)).getLine());
        }
        
        if(instructions != null && instructions.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions.get(instructions.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions.get(instructions.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AXorIlExpression(loadOperation,operationList);
        
        ((AXorIlExpression)expression).setPos(loadOperation.getPos());
        
        ((AXorIlExpression)expression).setLine(loadOperation.getLine());
        
        ((AXorIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AXorIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l5.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l5.get(0)).getPos());
            
            expression.setLine(((TextNode)l5.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * XOR counterpart of parseAndLoadOperations; the instructions from l2 are taken by reference.
     */
    ArrayList parseXorLoadOperations() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        ArrayList l2 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l3 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l5 = (ArrayList)this.currentStateNodes();
        POperand operand =(POperand) l3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        
        ((ALoadIlOperation)loadOperation).setPos(operand.getPos());
        
        ((ALoadIlOperation)loadOperation).setLine(operand.getLine());
        
        ((ALoadIlOperation)loadOperation).setPosEnd(operand.getPosEnd());
        
        ((ALoadIlOperation)loadOperation).setLineEnd(operand.getLineEnd());
        LinkedList instructions0 = (LinkedList)null;
        LinkedList instructions1 = (LinkedList)l2.get(0);
        if(instructions1 != null)        {
            
            // instructions0 is null at this point, so this branch adopts the l2 list itself.
            if(instructions0 == null)
                instructions0 = instructions1;
            else 
                instructions0.addAll(instructions1);
        }
        AIlOperationList operationList = new AIlOperationList(instructions0,null,null);
        
        if(instructions0 != null && instructions0.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions0.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions0.get(0)).getLine());
        }
        
        if(instructions0 != null && instructions0.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions0.get(instructions0.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions0.get(instructions0.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AXorIlExpression(loadOperation,operationList);
        
        ((AXorIlExpression)expression).setPos(loadOperation.getPos());
        
        ((AXorIlExpression)expression).setLine(loadOperation.getLine());
        
        ((AXorIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AXorIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l5.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l5.get(0)).getPos());
            
            expression.setLine(((TextNode)l5.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


}
