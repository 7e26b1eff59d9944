package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each method here builds one IL expression node from the nodes a grammar rule has just matched,
 * sets its source span, and returns it as the single item of a new list.
 */
public class Parser {
    /**
     * Takes six slots, top first: end, operation list, one dropped, operand, one dropped, start.
     * Builds an XORN expression whose left side is a load of the operand and whose right side is
     * the operation list.
     */
    ArrayList createXornLoadListExpression()
    {
        ArrayList result = new ArrayList<>();
        // the rule's symbols come off the stack last first
        ArrayList endNodes = currentStateNodes();
        ArrayList listNodes = currentStateNodes();
        // The result is dropped, but the call must stay. Each call takes the next slot, so
        // removing one would shift the operand and start nodes onto the wrong symbols.
        currentStateNodes();
        ArrayList operandNodes = currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        // The operand slot must be non-empty and hold a POperand in item 0. Anything else fails
        // here with an IndexOutOfBoundsException or a ClassCastException.
        POperand operand = (POperand) operandNodes.get(0);
        // The load has no text of its own, so its span is exactly the operand's span.
        ALoadIlOperation load = new ALoadIlOperation(operand);
        ((ALoadIlOperation) load).setPos(operand.getPos());
        ((ALoadIlOperation) load).setLine(operand.getLine());
        ((ALoadIlOperation) load).setPosEnd(operand.getPosEnd());
        ((ALoadIlOperation) load).setLineEnd(operand.getLineEnd());
        LinkedList list = null;
        Object nullNode = null;
        // A null entry is allowed and means the rule matched no operations. Any other type in this
        // slot fails the cast.
        LinkedList operations = (LinkedList) listNodes.get(0);
        if (operations != null)
        {
            // list is still null at this point, so the popped list itself is used, not a copy.
            // Later changes to either one show in both.
            if (list == null)
                list = operations;
            else
                list.addAll(operations);
        }
        // If no operations were matched, the node gets a null list and no span from its items.
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        // The span runs from the first item's start to the last item's end. For example,
        // operations on lines 4, 5 and 6 give a line of 4 and a lineEnd taken from the line 6
        // item. An empty or null list sets nothing.
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        // The first guess at the span runs from the start of the load to the end of the operation
        // list. With no operations, the end is whatever the list node holds unset.
        PIlExpression expression = new AXornIlExpression(load, operationList);
        ((AXornIlExpression) expression).setPos(load.getPos());
        ((AXornIlExpression) expression).setLine(load.getLine());
        ((AXornIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((AXornIlExpression) expression).setLineEnd(operationList.getLineEnd());
        // This must come after the guess above so the start token can replace it. The replacement
        // is skipped when the start slot holds a list rather than a TextNode.
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        // In the same way, a non-list end node replaces the end taken from the operation list.
        // This is the only source of an end when no operations were matched.
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * Takes four slots, top first: end, two dropped, start. Builds an XORN expression with no load
     * and an empty operation list.
     */
    ArrayList createXornEmptyExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        // Both dropped calls keep startNodes aligned with the rule's first symbol.
        currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        LinkedList list = null;
        // list is always null here, so the two blocks below never run and the operation list
        // carries no item span.
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        // The left side is null, so consumers of this node must handle a missing load.
        PIlExpression expression = new AXornIlExpression(null, operationList);
        ((AXornIlExpression) expression).setPos(operationList.getPos());
        ((AXornIlExpression) expression).setLine(operationList.getLine());
        ((AXornIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((AXornIlExpression) expression).setLineEnd(operationList.getLineEnd());
        // Here the start and end nodes are the only real source of the expression's span. If
        // either is a list, that side keeps whatever the empty operation list held.
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * Takes five slots, top first: end, operation list, two dropped, start. Builds an XORN
     * expression with a null load.
     */
    ArrayList createXornListExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        ArrayList listNodes = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        LinkedList list = null;
        Object nullNode = null;
        // As in the load variant, a null list entry means no operations were matched.
        LinkedList operations = (LinkedList) listNodes.get(0);
        if (operations != null)
        {
            if (list == null)
                list = operations;
            else
                list.addAll(operations);
        }
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        // With no load, the first guess at the span is the operation list's own span.
        PIlExpression expression = new AXornIlExpression(null, operationList);
        ((AXornIlExpression) expression).setPos(operationList.getPos());
        ((AXornIlExpression) expression).setLine(operationList.getLine());
        ((AXornIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((AXornIlExpression) expression).setLineEnd(operationList.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * Takes five slots, top first: end, one dropped, operand, one dropped, start. Builds an ADD
     * expression of a load and an empty operation list.
     */
    ArrayList createAddLoadExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        currentStateNodes();
        ArrayList operandNodes = currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        // The same precondition applies: the operand slot must hold a POperand in item 0.
        POperand operand = (POperand) operandNodes.get(0);
        ALoadIlOperation load = new ALoadIlOperation(operand);
        ((ALoadIlOperation) load).setPos(operand.getPos());
        ((ALoadIlOperation) load).setLine(operand.getLine());
        ((ALoadIlOperation) load).setPosEnd(operand.getPosEnd());
        ((ALoadIlOperation) load).setLineEnd(operand.getLineEnd());
        // No operations are matched by this rule, so the list stays null and the two span blocks
        // below are skipped.
        LinkedList list = null;
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        // The end comes from an operation list that never had a span set. Only a non-list end node
        // below gives a real end.
        PIlExpression expression = new AAddIlExpression(load, operationList);
        ((AAddIlExpression) expression).setPos(load.getPos());
        ((AAddIlExpression) expression).setLine(load.getLine());
        ((AAddIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((AAddIlExpression) expression).setLineEnd(operationList.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * This follows the XORN load-and-list layout, with six slots, but builds an ADD expression.
     */
    ArrayList createAddLoadListExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        ArrayList listNodes = currentStateNodes();
        // The dropped calls must stay so the operand and start slots line up.
        currentStateNodes();
        ArrayList operandNodes = currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        POperand operand = (POperand) operandNodes.get(0);
        ALoadIlOperation load = new ALoadIlOperation(operand);
        ((ALoadIlOperation) load).setPos(operand.getPos());
        ((ALoadIlOperation) load).setLine(operand.getLine());
        ((ALoadIlOperation) load).setPosEnd(operand.getPosEnd());
        ((ALoadIlOperation) load).setLineEnd(operand.getLineEnd());
        LinkedList list = null;
        Object nullNode = null;
        LinkedList operations = (LinkedList) listNodes.get(0);
        if (operations != null)
        {
            if (list == null)
                list = operations;
            else
                list.addAll(operations);
        }
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AAddIlExpression(load, operationList);
        ((AAddIlExpression) expression).setPos(load.getPos());
        ((AAddIlExpression) expression).setLine(load.getLine());
        ((AAddIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((AAddIlExpression) expression).setLineEnd(operationList.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * This follows the empty XORN layout, with four slots and a null load, but builds an ADD
     * expression.
     */
    ArrayList createAddEmptyExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        LinkedList list = null;
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AAddIlExpression(null, operationList);
        ((AAddIlExpression) expression).setPos(operationList.getPos());
        ((AAddIlExpression) expression).setLine(operationList.getLine());
        ((AAddIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((AAddIlExpression) expression).setLineEnd(operationList.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * This follows the XORN list-only layout, with five slots and a null load, but builds an ADD
     * expression.
     */
    ArrayList createAddListExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        ArrayList listNodes = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        // list starts null, so the popped operations, if any, become the node's list unchanged.
        LinkedList list = null;
        Object nullNode = null;
        LinkedList operations = (LinkedList) listNodes.get(0);
        if (operations != null)
        {
            if (list == null)
                list = operations;
            else
                list.addAll(operations);
        }
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AAddIlExpression(null, operationList);
        ((AAddIlExpression) expression).setPos(operationList.getPos());
        ((AAddIlExpression) expression).setLine(operationList.getLine());
        ((AAddIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((AAddIlExpression) expression).setLineEnd(operationList.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * This follows the ADD load-only layout, with five slots and an empty operation list, but
     * builds a SUB expression.
     */
    ArrayList createSubLoadExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        currentStateNodes();
        // The operand sits under one dropped slot, so the order of these calls cannot change.
        ArrayList operandNodes = currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        POperand operand = (POperand) operandNodes.get(0);
        ALoadIlOperation load = new ALoadIlOperation(operand);
        ((ALoadIlOperation) load).setPos(operand.getPos());
        ((ALoadIlOperation) load).setLine(operand.getLine());
        ((ALoadIlOperation) load).setPosEnd(operand.getPosEnd());
        ((ALoadIlOperation) load).setLineEnd(operand.getLineEnd());
        LinkedList list = null;
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new ASubIlExpression(load, operationList);
        ((ASubIlExpression) expression).setPos(load.getPos());
        ((ASubIlExpression) expression).setLine(load.getLine());
        ((ASubIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((ASubIlExpression) expression).setLineEnd(operationList.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * This follows the XORN load-and-list layout, with six slots, but builds a SUB expression.
     */
    ArrayList createSubLoadListExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        ArrayList listNodes = currentStateNodes();
        currentStateNodes();
        ArrayList operandNodes = currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        POperand operand = (POperand) operandNodes.get(0);
        ALoadIlOperation load = new ALoadIlOperation(operand);
        ((ALoadIlOperation) load).setPos(operand.getPos());
        ((ALoadIlOperation) load).setLine(operand.getLine());
        ((ALoadIlOperation) load).setPosEnd(operand.getPosEnd());
        ((ALoadIlOperation) load).setLineEnd(operand.getLineEnd());
        LinkedList list = null;
        Object nullNode = null;
        // A null entry gives a SUB expression with a null operation list inside its list node.
        LinkedList operations = (LinkedList) listNodes.get(0);
        if (operations != null)
        {
            if (list == null)
                list = operations;
            else
                list.addAll(operations);
        }
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new ASubIlExpression(load, operationList);
        ((ASubIlExpression) expression).setPos(load.getPos());
        ((ASubIlExpression) expression).setLine(load.getLine());
        ((ASubIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((ASubIlExpression) expression).setLineEnd(operationList.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * This follows the empty XORN layout, with four slots and a null load, but builds a SUB
     * expression.
     */
    ArrayList createSubEmptyExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        LinkedList list = null;
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new ASubIlExpression(null, operationList);
        ((ASubIlExpression) expression).setPos(operationList.getPos());
        ((ASubIlExpression) expression).setLine(operationList.getLine());
        ((ASubIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((ASubIlExpression) expression).setLineEnd(operationList.getLineEnd());
        // As in the other empty variants, only the start and end nodes can give this expression a
        // span.
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
}
