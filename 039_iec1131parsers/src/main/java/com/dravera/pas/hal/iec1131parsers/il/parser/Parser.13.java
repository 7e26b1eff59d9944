package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Helpers that build MOD, GT and GE IL expressions from the node lists returned by
// currentStateNodes(); each result covers the source range from the last list taken
// to the first one.
public class Parser
{
    /**
     * Builds a MOD expression from six lists. The operand in the fourth list taken is wrapped in a
     * load operation as the first operand. The operation list in node2 becomes the second operand.
     * The third and fifth lists are dropped.
     */
    ArrayList buildModExpressionWithOperandAndOperations()
    {
        final ArrayList nodeList = new ArrayList();
        // Each variable's list depends only on call order, so the discarded calls must stay in
        // place. node4, taken first, marks the end of the expression, and node0, taken last, marks
        // its start.
        final java.util.ArrayList node4 = this.currentStateNodes();
        final java.util.ArrayList node2 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node1 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();
        // The first element must be a POperand. An empty list throws IndexOutOfBoundsException and
        // any other type throws ClassCastException.
        final POperand param = (POperand)node1.get(0);
        final ALoadIlOperation operand1 = new ALoadIlOperation(param);
        // The load operation spans exactly the operand's text.
        operand1.setPos(param.getPos());
        operand1.setLine(param.getLine());
        operand1.setPosEnd(param.getPosEnd());
        operand1.setLineEnd(param.getLineEnd());
        // localInstructions ends up either null or the very LinkedList held in node2, so both
        // refer to one list object.
        java.util.LinkedList localInstructions = null;
        // node2's first element must be a LinkedList or null. A null element leaves
        // localInstructions null.
        final LinkedList tmp = (LinkedList)node2.get(0);
        if (tmp != null) {
            if (localInstructions == null) {
                localInstructions = tmp;
            } else {
                localInstructions.addAll(tmp);
            }
        }
        final AIlOperationList operand2 = new AIlOperationList(localInstructions, null, null);
        // Positions are set only for a non-empty list, with the start taken from the first
        // instruction and the end from the last. A null or empty list leaves operand2's positions
        // unset here.
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPos(((TextNode)localInstructions.get(0)).getPos());
            operand2.setLine(((TextNode)localInstructions.get(0)).getLine());
        }
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPosEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getLineEnd());
        }
        PIlExpression result = new AModIlExpression(operand1, operand2);
        // These are fallbacks taken from the operands. The bounding nodes below overwrite them, so
        // this order must be kept.
        result.setPos(operand1.getPos());
        result.setLine(operand1.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        // A LinkedList carries no position, so the fallback start stays; any other element must be
        // a TextNode. For example, an operand at line 3 pos 8, instructions ending at line 5 pos
        // 12, node0 a LinkedList and node4 a TextNode ending at line 6 pos 4 give a range from 3:8
        // to 6:4.
        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        // The caller receives a one-element list holding the expression.
        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a MOD expression with neither a load operand nor operations. Four lists are taken and
     * the middle two are dropped. Here node0 is the fourth and last list.
     */
    ArrayList buildModExpression()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();
        final LinkedList tmp = null;
        final AIlOperationList operand2 = new AIlOperationList(tmp, null, null);
        if (tmp != null && tmp.size() > 0) {
            operand2.setPos(((TextNode)tmp.get(0)).getPos());
            operand2.setLine(((TextNode)tmp.get(0)).getLine());
        }
        if (tmp != null && tmp.size() > 0) {
            operand2.setPosEnd(((TextNode)tmp.get(tmp.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)tmp.get(tmp.size() - 1)).getLineEnd());
        }

        // operand2 is built without instructions, so only node0 and node4 below give the result a
        // position.
        final PIlExpression result = new AModIlExpression(null, operand2);
        result.setPos(operand2.getPos());
        result.setLine(operand2.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a MOD expression with no load operand, where only the operation list from node2
     * becomes the second operand. Five lists are taken, and the third and fourth are dropped.
     */
    ArrayList buildModExpressionWithOperations()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        final java.util.ArrayList node2 = this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();

        java.util.LinkedList localInstructions = null;
        // node2's first element must be a LinkedList or null. localInstructions is then that same
        // list or null.
        final java.util.LinkedList tmp = (LinkedList)node2.get(0);
        if (tmp != null) {
            if (localInstructions == null) {
                localInstructions = tmp;
            } else {
                localInstructions.addAll(tmp);
            }
        }
        final AIlOperationList operand2 = new AIlOperationList(localInstructions, null, null);
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPos(((TextNode)localInstructions.get(0)).getPos());
            operand2.setLine(((TextNode)localInstructions.get(0)).getLine());
        }
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPosEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getLineEnd());
        }

        // The first operand is null, so both ends of the fallback range come from operand2's first
        // and last instruction.
        final PIlExpression result = new AModIlExpression(null, operand2);
        result.setPos(operand2.getPos());
        result.setLine(operand2.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        // A TextNode in node0 or node4 overrides the fallback start or end. A LinkedList there
        // leaves it.
        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GT expression from five lists, taking a load of the operand in the third list and
     * no operations. The second and fourth lists are dropped.
     */
    ArrayList buildGtExpressionWithOperand()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node3 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();
        // The first element must be a POperand, or the cast fails.
        final POperand param = (POperand)node3.get(0);
        final ALoadIlOperation operand1 = new ALoadIlOperation(param);
        operand1.setPos(param.getPos());
        operand1.setLine(param.getLine());
        operand1.setPosEnd(param.getPosEnd());
        operand1.setLineEnd(param.getLineEnd());
        final LinkedList tmp = null;
        final AIlOperationList operand2 = new AIlOperationList(tmp, null, null);
        if (tmp != null && tmp.size() > 0) {
            operand2.setPos(((TextNode)tmp.get(0)).getPos());
            operand2.setLine(((TextNode)tmp.get(0)).getLine());
        }
        if (tmp != null && tmp.size() > 0) {
            operand2.setPosEnd(((TextNode)tmp.get(tmp.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)tmp.get(tmp.size() - 1)).getLineEnd());
        }

        PIlExpression result = new AGtIlExpression(operand1, operand2);
        // The start falls back to the operand. The end comes from operand2, which has no
        // instructions here, until node4 overrides it.
        result.setPos(operand1.getPos());
        result.setLine(operand1.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GT expression from six lists, like the MOD variant with operand and operations. The
     * operand is the fourth list taken, the operation list is in node2, and the third and fifth
     * lists are dropped.
     */
    ArrayList buildGtExpressionWithOperandAndOperations()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        final java.util.ArrayList node2 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node3 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();

        // The first element must be a POperand, or the cast fails.
        final POperand param = (POperand)node3.get(0);

        final ALoadIlOperation operand1 = new ALoadIlOperation(param);
        operand1.setPos(param.getPos());
        operand1.setLine(param.getLine());
        operand1.setPosEnd(param.getPosEnd());
        operand1.setLineEnd(param.getLineEnd());
        java.util.LinkedList localInstructions = null;
        // The first element must be a LinkedList or null. localInstructions is then that same list
        // or null.
        final java.util.LinkedList tmp = (LinkedList)node2.get(0);
        if (tmp != null) {
            if (localInstructions == null) {
                localInstructions = tmp;
            } else {
                localInstructions.addAll(tmp);
            }
        }
        final AIlOperationList operand2 = new AIlOperationList(localInstructions, null, null);
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPos(((TextNode)localInstructions.get(0)).getPos());
            operand2.setLine(((TextNode)localInstructions.get(0)).getLine());
        }
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPosEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getLineEnd());
        }
        final PIlExpression result = new AGtIlExpression(operand1, operand2);
        // These are fallbacks. node0 and node4 below overwrite them when their first elements are
        // not LinkedLists.
        result.setPos(operand1.getPos());
        result.setLine(operand1.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GT expression with neither operand nor operations. Four lists are taken and node1
     * is the last of them, so node1, not node0, marks the start.
     */
    ArrayList buildGtExpression()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node1 = this.currentStateNodes();
        final LinkedList tmp = null;
        final AIlOperationList operand2 = new AIlOperationList(tmp, null, null);
        if (tmp != null && tmp.size() > 0) {
            operand2.setPos(((TextNode)tmp.get(0)).getPos());
            operand2.setLine(((TextNode)tmp.get(0)).getLine());
        }
        if (tmp != null && tmp.size() > 0) {
            operand2.setPosEnd(((TextNode)tmp.get(tmp.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)tmp.get(tmp.size() - 1)).getLineEnd());
        }

        // operand2 has no instructions, so only node1 and node4 below give the result a position.
        final PIlExpression result = new AGtIlExpression(null, operand2);
        result.setPos(operand2.getPos());
        result.setLine(operand2.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node1.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node1.get(0)).getPos());
            result.setLine(((TextNode)node1.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GT expression from five lists with only the operation list from node2. The third
     * and fourth lists are dropped.
     */
    ArrayList buildGtExpressionWithOperations()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        final java.util.ArrayList node2 = this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();
        java.util.LinkedList localInstructions = null;
        // The first element must be a LinkedList or null. localInstructions is then that same list
        // or null.
        final LinkedList tmp = (LinkedList)node2.get(0);
        if (tmp != null) {
            if (localInstructions == null) {
                localInstructions = tmp;
            } else {
                localInstructions.addAll(tmp);
            }
        }
        final AIlOperationList operand2 = new AIlOperationList(localInstructions, null, null);
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPos(((TextNode)localInstructions.get(0)).getPos());
            operand2.setLine(((TextNode)localInstructions.get(0)).getLine());
        }
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPosEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getLineEnd());
        }

        // With a null first operand, the fallback range runs from the first to the last
        // instruction of operand2.
        final PIlExpression result = new AGtIlExpression(null, operand2);
        result.setPos(operand2.getPos());
        result.setLine(operand2.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GE expression from five lists, taking a load of the operand in the third list and
     * no operations. The second and fourth lists are dropped.
     */
    ArrayList buildGeExpressionWithOperand()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node3 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();
        // The first element must be a POperand, or the cast fails.
        final POperand param = (POperand)node3.get(0);
        final ALoadIlOperation operand1 = new ALoadIlOperation(param);
        operand1.setPos(param.getPos());
        operand1.setLine(param.getLine());
        operand1.setPosEnd(param.getPosEnd());
        operand1.setLineEnd(param.getLineEnd());
        final LinkedList tmp = null;
        final AIlOperationList operand2 = new AIlOperationList(tmp, null, null);
        if (tmp != null && tmp.size() > 0) {
            operand2.setPos(((TextNode)tmp.get(0)).getPos());
            operand2.setLine(((TextNode)tmp.get(0)).getLine());
        }
        if (tmp != null && tmp.size() > 0) {
            operand2.setPosEnd(((TextNode)tmp.get(tmp.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)tmp.get(tmp.size() - 1)).getLineEnd());
        }

        PIlExpression result = new AGeIlExpression(operand1, operand2);
        // The start falls back to the operand. The end comes from operand2, which has no
        // instructions here, until node4 overrides it.
        result.setPos(operand1.getPos());
        result.setLine(operand1.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GE expression from six lists, with the operand in the fourth list and the operation
     * list in node2. The third and fifth lists are dropped.
     */
    ArrayList buildGeExpressionWithOperandAndOperations()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        final java.util.ArrayList node2 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node3 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();
        final POperand param = (POperand)node3.get(0);
        final ALoadIlOperation operand1 = new ALoadIlOperation(param);
        operand1.setPos(param.getPos());
        operand1.setLine(param.getLine());
        operand1.setPosEnd(param.getPosEnd());
        operand1.setLineEnd(param.getLineEnd());
        java.util.LinkedList localInstructions = null;
        // The first element must be a LinkedList or null. localInstructions is then that same list
        // or null.
        final java.util.LinkedList tmp = (LinkedList)node2.get(0);
        if (tmp != null) {
            if (localInstructions == null) {
                localInstructions = tmp;
            } else {
                localInstructions.addAll(tmp);
            }
        }
        final AIlOperationList operand2 = new AIlOperationList(localInstructions, null, null);
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPos(((TextNode)localInstructions.get(0)).getPos());
            operand2.setLine(((TextNode)localInstructions.get(0)).getLine());
        }
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPosEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getLineEnd());
        }
        final PIlExpression result = new AGeIlExpression(operand1, operand2);
        // These are fallbacks that node0 and node4 below may overwrite, so they must come first.
        result.setPos(operand1.getPos());
        result.setLine(operand1.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GE expression with neither operand nor operations. Four lists are taken, and node1,
     * the last, marks the start.
     */
    ArrayList buildGeExpression()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node1 = this.currentStateNodes();
        final LinkedList tmp = null;
        final AIlOperationList operand2 = new AIlOperationList(tmp, null, null);
        if (tmp != null && tmp.size() > 0) {
            operand2.setPos(((TextNode)tmp.get(0)).getPos());
            operand2.setLine(((TextNode)tmp.get(0)).getLine());
        }
        if (tmp != null && tmp.size() > 0) {
            operand2.setPosEnd(((TextNode)tmp.get(tmp.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)tmp.get(tmp.size() - 1)).getLineEnd());
        }
        // operand2 has no instructions, so only node1 and node4 below give the result a position.
        PIlExpression result = new AGeIlExpression(null, operand2);
        result.setPos(operand2.getPos());
        result.setLine(operand2.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node1.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node1.get(0)).getPos());
            result.setLine(((TextNode)node1.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GE expression from five lists with only the operation list from node2. The third
     * and fourth lists are dropped.
     */
    ArrayList buildGeExpressionWithOperations()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        final java.util.ArrayList node2 = this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();
        java.util.LinkedList localInstructions = null;
        // The first element must be a LinkedList or null. localInstructions is then that same list
        // or null.
        final LinkedList tmp = (LinkedList)node2.get(0);
        if (tmp != null) {
            if (localInstructions == null) {
                localInstructions = tmp;
            } else {
                localInstructions.addAll(tmp);
            }
        }
        final AIlOperationList operand2 = new AIlOperationList(localInstructions, null, null);
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPos(((TextNode)localInstructions.get(0)).getPos());
            operand2.setLine(((TextNode)localInstructions.get(0)).getLine());
        }
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPosEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getLineEnd());
        }
        // With a null first operand, the fallback range runs from the first to the last
        // instruction of operand2.
        PIlExpression result = new AGeIlExpression(null, operand2);
        result.setPos(operand2.getPos());
        result.setLine(operand2.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }
}
