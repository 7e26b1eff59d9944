package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

@SuppressWarnings("all")

public class Parser
{
    /**
     * Builds an ASubIlExpression with no load operand and an operation list taken from a2. Its
     * start comes from a5 and its end from a1, when those entries are tokens.
     */
    ArrayList createSubExpression()
    {
        ArrayList result = new ArrayList();
        // Each variable is bound by the position of its call, so the unused calls must stay.
        // Removing or reordering one shifts which result a1, a2 and a5 receive.
        ArrayList a1 = currentStateNodes();
        ArrayList a2 = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList a5 = currentStateNodes();
        LinkedList pOpt0 = null;
        Object tmp0 = null;
        // Collect the optional operation list
        LinkedList pOptList = (LinkedList) a2.get(0);
        // A null first entry in a2 means there are no operations. pOpt0 then stays null, and the
        // operation list is built with null and no position.
        if (pOptList != null)
        {
            if (pOpt0 == null)
            {
                // pOpt0 is the same LinkedList instance that a2 holds. No copy is made here.
                pOpt0 = pOptList;
            }
            else
            {
                pOpt0.addAll(pOptList);
            }
        }
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        // The size guard keeps get(0) off an empty list. With an empty or null list, the operation
        // list keeps its default position.
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        // The end comes from the last element. For example, with three operations, index 2
        // supplies PosEnd and LineEnd.
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        // These span defaults come from the operation list. The two checks below run afterwards,
        // so tokens in a5 and a1 take precedence over them.
        PIlExpression nodeList = new ASubIlExpression(null, pOperandList);
        ((ASubIlExpression) nodeList).setPos(pOperandList.getPos());
        ((ASubIlExpression) nodeList).setLine(pOperandList.getLine());
        ((ASubIlExpression) nodeList).setPosEnd(pOperandList.getPosEnd());
        ((ASubIlExpression) nodeList).setLineEnd(pOperandList.getLineEnd());
        // An entry that is a LinkedList stands for a slot with no token, and the default start is
        // kept. Any other entry must be a non-null TextNode. A null entry passes the instanceof
        // test and then throws NullPointerException at getPos.
        if (!(a5.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPos(((TextNode) a5.get(0)).getPos());
            ((PIlExpression) nodeList).setLine(((TextNode) a5.get(0)).getLine());
        }
        // a1 supplies the end position, under the same rule as the start check above: a LinkedList
        // keeps the default, and any other entry must be a non-null TextNode.
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPosEnd(((TextNode) a1.get(0)).
            getPosEnd());
            ((PIlExpression) nodeList).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(nodeList);
        return result;
    }

    /**
     * Builds an AMulIlExpression whose left side is a load of the operand in a3. a3.get(0) must be
     * a POperand, or the cast throws ClassCastException.
     */
    ArrayList createMulExpressionWithLoad()
    {
        ArrayList result = new ArrayList();
        // The five calls bind by position: a1 gives the end token, a3 the operand, and a5 the
        // start token.
        ArrayList a1 = currentStateNodes();
        currentStateNodes();
        ArrayList a3 = currentStateNodes();
        currentStateNodes();
        ArrayList a5 = currentStateNodes();
        ArrayList alist0 = null;
        POperand nodeList = null;
        alist0 = a3;
        nodeList = (POperand) alist0.get(0);
        // The load node spans exactly the operand's source range.
        ALoadIlOperation node0 = new ALoadIlOperation(nodeList);
        ((ALoadIlOperation) node0).setPos(nodeList.getPos());
        ((ALoadIlOperation) node0).setLine(nodeList.getLine());
        ((ALoadIlOperation) node0).setPosEnd(nodeList.getPosEnd());
        ((ALoadIlOperation) node0).setLineEnd(nodeList.getLineEnd());
        // pOpt0 is never assigned in this method, so neither position block below runs. The
        // operation list keeps its default position.
        LinkedList pOpt0 = null;
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        // The default span runs from the load's start to the operation list's end. The a5 and a1
        // checks below may replace either end.
        PIlExpression node1 = new AMulIlExpression(node0, pOperandList);
        ((AMulIlExpression) node1).setPos(node0.getPos());
        ((AMulIlExpression) node1).setLine(node0.getLine());
        ((AMulIlExpression) node1).setPosEnd(pOperandList.getPosEnd());
        ((AMulIlExpression) node1).setLineEnd(pOperandList.getLineEnd());
        if (!(a5.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPos(((TextNode) a5.get(0)).getPos());
            ((PIlExpression) node1).setLine(((TextNode) a5.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPosEnd(((TextNode) a1.get(0)).getPosEnd());
            ((PIlExpression) node1).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(node1);
        return result;
    }

    /**
     * Builds an AMulIlExpression from a load of a4's operand plus the operations in a2. Of the six
     * calls, a1 gives the end token and a6 the start token.
     */
    ArrayList createMulExpressionWithLoadAndOperands()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        ArrayList a2 = currentStateNodes();
        currentStateNodes();
        ArrayList a4 = currentStateNodes();
        currentStateNodes();
        ArrayList a6 = currentStateNodes();
        ArrayList alist0 = null;
        POperand nodeList = null;
        alist0 = a4;
        // a4.get(0) must be a POperand, or the cast throws ClassCastException.
        nodeList = (POperand) alist0.get(0);
        ALoadIlOperation node0 = new ALoadIlOperation(nodeList);
        ((ALoadIlOperation) node0).setPos(nodeList.getPos());
        ((ALoadIlOperation) node0).setLine(nodeList.getLine());
        ((ALoadIlOperation) node0).setPosEnd(nodeList.getPosEnd());
        ((ALoadIlOperation) node0).setLineEnd(nodeList.getLineEnd());
        LinkedList pOpt0 = null;
        Object tmp0 = null;
        // Collect the optional operation list
        LinkedList pOptList = (LinkedList) a2.get(0);
        // If a2's first entry is null, pOpt0 stays null. The expression still gets the load, but
        // its operation list has no elements and no position.
        if (pOptList != null)
        {
            if (pOpt0 == null)
            {
                // pOpt0 shares a2's LinkedList instance rather than a copy.
                pOpt0 = pOptList;
            }
            else
            {
                pOpt0.addAll(pOptList);
            }
        }
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        // Position is read only from a non-empty list. For example, two operations give start from
        // index 0 and end from index 1.
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        // With operations present, the default span runs from the load's start to the last
        // operation's end. For example, a load on line 3 and a last operation ending on line 5
        // span lines 3 to 5.
        PIlExpression node1 = new AMulIlExpression(node0, pOperandList);
        ((AMulIlExpression) node1).setPos(node0.getPos());
        ((AMulIlExpression) node1).setLine(node0.getLine());
        ((AMulIlExpression) node1).setPosEnd(pOperandList.getPosEnd());
        ((AMulIlExpression) node1).setLineEnd(pOperandList.getLineEnd());
        // A token in a6 moves the start before the load. A LinkedList entry leaves the start at
        // the load.
        if (!(a6.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPos(((TextNode) a6.get(0)).getPos());
            ((PIlExpression) node1).setLine(((TextNode) a6.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPosEnd(((TextNode) a1.get(0)).getPosEnd());
            ((PIlExpression) node1).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(node1);
        return result;
    }

    /**
     * Builds an AMulIlExpression with neither a load nor operations. Only four calls are made: a1
     * gives the end token and a4 the start token.
     */
    ArrayList createMulExpression()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList a4 = currentStateNodes();
        LinkedList pOpt0 = null;
        // pOpt0 stays null here, so the operation list has no elements. The node's default span is
        // that list's default position.
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        PIlExpression nodeList = new AMulIlExpression(null, pOperandList);
        ((AMulIlExpression) nodeList).setPos(pOperandList.getPos());
        ((AMulIlExpression) nodeList).setLine(pOperandList.getLine());
        ((AMulIlExpression) nodeList).setPosEnd(pOperandList.getPosEnd());
        ((AMulIlExpression) nodeList).setLineEnd(pOperandList.getLineEnd());
        // Only tokens in a4 and a1 give this node a real span. LinkedList entries leave the
        // defaults in place.
        if (!(a4.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPos(((TextNode) a4.get(0)).getPos());
            ((PIlExpression) nodeList).setLine(((TextNode) a4.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPosEnd(((TextNode) a1.get(0)).
            getPosEnd());
            ((PIlExpression) nodeList).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(nodeList);
        return result;
    }

    /**
     * Same shape as createSubExpression, but produces an AMulIlExpression. a2 holds the
     * operations, a5 the start token and a1 the end token.
     */
    ArrayList createMulExpressionWithOperands()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        ArrayList a2 = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList a5 = currentStateNodes();
        LinkedList pOpt0 = null;
        Object tmp0 = null;
        // Collect the optional operation list
        LinkedList pOptList = (LinkedList) a2.get(0);
        // A null first entry leaves pOpt0 null and the list without position.
        if (pOptList != null)
        {
            if (pOpt0 == null)
            {
                pOpt0 = pOptList;
            }
            else
            {
                pOpt0.addAll(pOptList);
            }
        }
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        // The left side is null because this form has no load operand.
        PIlExpression nodeList = new AMulIlExpression(null, pOperandList);
        ((AMulIlExpression) nodeList).setPos(pOperandList.getPos());
        ((AMulIlExpression) nodeList).setLine(pOperandList.getLine());
        ((AMulIlExpression) nodeList).setPosEnd(pOperandList.getPosEnd());
        ((AMulIlExpression) nodeList).setLineEnd(pOperandList.getLineEnd());
        if (!(a5.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPos(((TextNode) a5.get(0)).getPos());
            ((PIlExpression) nodeList).setLine(((TextNode) a5.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPosEnd(((TextNode) a1.get(0)).
            getPosEnd());
            ((PIlExpression) nodeList).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(nodeList);
        return result;
    }

    /**
     * Division form of createMulExpressionWithLoad. a3.get(0) must be a POperand, a5 gives the
     * start and a1 the end.
     */
    ArrayList createDivExpressionWithLoad()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        currentStateNodes();
        ArrayList a3 = currentStateNodes();
        currentStateNodes();
        ArrayList a5 = currentStateNodes();
        ArrayList alist0 = null;
        POperand nodeList = null;
        alist0 = a3;
        nodeList = (POperand) alist0.get(0);
        ALoadIlOperation node0 = new ALoadIlOperation(nodeList);
        ((ALoadIlOperation) node0).setPos(nodeList.getPos());
        ((ALoadIlOperation) node0).setLine(nodeList.getLine());
        ((ALoadIlOperation) node0).setPosEnd(nodeList.getPosEnd());
        ((ALoadIlOperation) node0).setLineEnd(nodeList.getLineEnd());
        // pOpt0 is never assigned here, so the list position blocks below do not run.
        LinkedList pOpt0 = null;
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        // The default span runs from the load's start to the empty list's default end, and may be
        // overridden below.
        PIlExpression node1 = new ADivIlExpression(node0, pOperandList);
        ((ADivIlExpression) node1).setPos(node0.getPos());
        ((ADivIlExpression) node1).setLine(node0.getLine());
        ((ADivIlExpression) node1).setPosEnd(pOperandList.getPosEnd());
        ((ADivIlExpression) node1).setLineEnd(pOperandList.getLineEnd());
        if (!(a5.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPos(((TextNode) a5.get(0)).getPos());
            ((PIlExpression) node1).setLine(((TextNode) a5.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPosEnd(((TextNode) a1.get(0)).getPosEnd());
            ((PIlExpression) node1).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(node1);
        return result;
    }

    /**
     * Division form of createMulExpressionWithLoadAndOperands. It makes six calls: a4 gives the
     * operand, a2 the operations, a6 the start and a1 the end.
     */
    ArrayList createDivExpressionWithLoadAndOperands()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        ArrayList a2 = currentStateNodes();
        currentStateNodes();
        ArrayList a4 = currentStateNodes();
        currentStateNodes();
        ArrayList a6 = currentStateNodes();
        ArrayList alist0 = null;
        POperand nodeList = null;
        alist0 = a4;
        // a4.get(0) must be a POperand, or the cast throws ClassCastException.
        nodeList = (POperand) alist0.get(0);
        ALoadIlOperation node0 = new ALoadIlOperation(nodeList);
        ((ALoadIlOperation) node0).setPos(nodeList.getPos());
        ((ALoadIlOperation) node0).setLine(nodeList.getLine());
        ((ALoadIlOperation) node0).setPosEnd(nodeList.getPosEnd());
        ((ALoadIlOperation) node0).setLineEnd(nodeList.getLineEnd());
        LinkedList pOpt0 = null;
        Object tmp0 = null;
        // Collect the optional operation list
        LinkedList pOptList = (LinkedList) a2.get(0);
        if (pOptList != null)
        {
            if (pOpt0 == null)
            {
                pOpt0 = pOptList;
            }
            else
            {
                pOpt0.addAll(pOptList);
            }
        }
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        // Both position blocks need a non-null, non-empty operation list.
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        PIlExpression node1 = new ADivIlExpression(node0, pOperandList);
        ((ADivIlExpression) node1).setPos(node0.getPos());
        ((ADivIlExpression) node1).setLine(node0.getLine());
        ((ADivIlExpression) node1).setPosEnd(pOperandList.getPosEnd());
        ((ADivIlExpression) node1).setLineEnd(pOperandList.getLineEnd());
        if (!(a6.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPos(((TextNode) a6.get(0)).getPos());
            ((PIlExpression) node1).setLine(((TextNode) a6.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPosEnd(((TextNode) a1.get(0)).getPosEnd());
            ((PIlExpression) node1).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(node1);
        return result;
    }

    /**
     * Division form with neither a load nor operations. Of its four calls, a4 gives the start and
     * a1 the end.
     */
    ArrayList createDivExpression()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList a4 = currentStateNodes();
        LinkedList pOpt0 = null;
        // pOpt0 stays null, so the list is empty and carries only default positions.
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        PIlExpression nodeList = new ADivIlExpression(null, pOperandList);
        ((ADivIlExpression) nodeList).setPos(pOperandList.getPos());
        ((ADivIlExpression) nodeList).setLine(pOperandList.getLine());
        ((ADivIlExpression) nodeList).setPosEnd(pOperandList.getPosEnd());
        ((ADivIlExpression) nodeList).setLineEnd(pOperandList.getLineEnd());
        if (!(a4.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPos(((TextNode) a4.get(0)).getPos());
            ((PIlExpression) nodeList).setLine(((TextNode) a4.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPosEnd(((TextNode) a1.get(0)).
            getPosEnd());
            ((PIlExpression) nodeList).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(nodeList);
        return result;
    }

    /**
     * Division form of createMulExpressionWithOperands. a2 gives the operations, a5 the start and
     * a1 the end.
     */
    ArrayList createDivExpressionWithOperands()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        ArrayList a2 = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList a5 = currentStateNodes();
        LinkedList pOpt0 = null;
        Object tmp0 = null;
        // Collect the optional operation list
        LinkedList pOptList = (LinkedList) a2.get(0);
        // A null first entry in a2 leaves the operation list empty and without position.
        if (pOptList != null)
        {
            if (pOpt0 == null)
            {
                pOpt0 = pOptList;
            }
            else
            {
                pOpt0.addAll(pOptList);
            }
        }
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        // The left side is null because there is no load in this form.
        PIlExpression nodeList = new ADivIlExpression(null, pOperandList);
        ((ADivIlExpression) nodeList).setPos(pOperandList.getPos());
        ((ADivIlExpression) nodeList).setLine(pOperandList.getLine());
        ((ADivIlExpression) nodeList).setPosEnd(pOperandList.getPosEnd());
        ((ADivIlExpression) nodeList).setLineEnd(pOperandList.getLineEnd());
        if (!(a5.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPos(((TextNode) a5.get(0)).getPos());
            ((PIlExpression) nodeList).setLine(((TextNode) a5.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPosEnd(((TextNode) a1.get(0)).
            getPosEnd());
            ((PIlExpression) nodeList).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(nodeList);
        return result;
    }

    /**
     * Modulo form of createMulExpressionWithLoad. a3.get(0) must be a POperand, a5 gives the start
     * and a1 the end.
     */
    ArrayList createModExpressionWithLoad()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        currentStateNodes();
        ArrayList a3 = currentStateNodes();
        currentStateNodes();
        ArrayList a5 = currentStateNodes();
        ArrayList alist0 = null;
        POperand nodeList = null;
        alist0 = a3;
        nodeList = (POperand) alist0.get(0);
        ALoadIlOperation node0 = new ALoadIlOperation(nodeList);
        ((ALoadIlOperation) node0).setPos(nodeList.getPos());
        ((ALoadIlOperation) node0).setLine(nodeList.getLine());
        ((ALoadIlOperation) node0).setPosEnd(nodeList.getPosEnd());
        ((ALoadIlOperation) node0).setLineEnd(nodeList.getLineEnd());
        // pOpt0 is never assigned here, so the list position blocks below do not run.
        LinkedList pOpt0 = null;
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        // The default span runs from the load's start to the list's default end. Tokens in a5 and
        // a1 may replace either end.
        PIlExpression node1 = new AModIlExpression(node0, pOperandList);
        ((AModIlExpression) node1).setPos(node0.getPos());
        ((AModIlExpression) node1).setLine(node0.getLine());
        ((AModIlExpression) node1).setPosEnd(pOperandList.getPosEnd());
        ((AModIlExpression) node1).setLineEnd(pOperandList.getLineEnd());
        if (!(a5.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPos(((TextNode) a5.get(0)).getPos());
            ((PIlExpression) node1).setLine(((TextNode) a5.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPosEnd(((TextNode) a1.get(0)).getPosEnd());
            ((PIlExpression) node1).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(node1);
        return result;
    }

}
