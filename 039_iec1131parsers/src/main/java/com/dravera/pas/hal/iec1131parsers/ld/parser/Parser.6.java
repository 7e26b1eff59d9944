package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRef;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Reductions that build the LD nodes for coils, jumps, returns and
// greater-than elements from the popped parser stack entries.
@SuppressWarnings({ "rawtypes" })
public class Parser
{
    // Builds a coil node from nine popped stack entries. currentNodes() is called from the
    // rightmost symbol to the leftmost, so the order and count of these calls must match the
    // production exactly. An extra or missing call shifts every later entry and breaks the casts
    // below.
    ArrayList createCoilNode()
    {
        ArrayList pushResult = new ArrayList();

        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        ArrayList cOperandLeftId = currentNodes();
        // These three entries are popped only to keep the stack aligned. Their contents are
        // discarded.
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandLeftList = null;
        LinkedList cOperandRightList = null;

        // get(0) is cast directly, so a ClassCastException is thrown if the grammar puts anything
        // other than an identifier first in this production.
        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        final TTkIdentifier cOperandIdNode = (TTkIdentifier)cOperandLeftId.get(0);
        // This coil has no operand prefix, so the idable is built with a null start. Its span then
        // covers only the identifier token.
        final POperand cOperandStart = null;
        final AOperandIdable cOperandEnd = new AOperandIdable(cOperandStart, cOperandIdNode);
        cOperandEnd.setPos(cOperandIdNode.getPos());
        cOperandEnd.setLine(cOperandIdNode.getLine());
        cOperandEnd.setPosEnd(cOperandIdNode.getPosEnd());
        cOperandEnd.setLineEnd(cOperandIdNode.getLineEnd());
        // A null entry means the optional left part was absent, and the list is left null. A
        // non-null list is shared by reference with the new node, not copied.
        final LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            final LinkedList items = cOperandLeftNodes;
            if (cOperandLeftList == null)
            {
                // The list variable is still null at this point, so this branch always runs. The
                // popped list becomes the node's own list.
                cOperandLeftList = items;
            }
            else
            {
                cOperandLeftList.addAll(items);
            }
        }
        final LinkedList cOperandRightNodes = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightNodes != null)
        {
            final LinkedList items = cOperandRightNodes;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        // The node's start is taken from the coil type token. Its end stays unset unless one of
        // the two blocks below supplies it.
        final PLDNode cPushResult = new ANTSCCoilLDNode(coilTypeNode, cOperandEnd, cOperandLeftList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        // The end is taken from the last element of the right list. With the list [a, b], the end
        // is b's posEnd and lineEnd. Every element must be a TextNode.
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((ANTSCCoilLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((ANTSCCoilLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        // This runs after the block above, so a non-list entry here overrides the start that was
        // already set.
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        // Checked last, so a token in the rightmost slot wins over the end taken from the right
        // list.
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }

    // Same layout as createCoilNode, with one more entry holding an operand prefix. That makes ten
    // pops in total.
    ArrayList createOperandCoilNode()
    {
        ArrayList pushResult = new ArrayList();

        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        ArrayList cOperandLeftId = currentNodes();
        ArrayList cOperandOperand = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandLeftList = null;
        LinkedList cOperandRightList = null;

        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        // The prefix and identifier are combined into one idable. It spans from the prefix start
        // to the identifier end.
        final POperand cOperandStartNode = (POperand)cOperandOperand.get(0);
        final TTkIdentifier cOperandEndNode = (TTkIdentifier)cOperandLeftId.get(0);
        final AOperandIdable cOperandNode = new AOperandIdable(cOperandStartNode, cOperandEndNode);
        cOperandNode.setPos(cOperandStartNode.getPos());
        cOperandNode.setLine(cOperandStartNode.getLine());
        cOperandNode.setPosEnd(cOperandEndNode.getPosEnd());
        cOperandNode.setLineEnd(cOperandEndNode.getLineEnd());
        final LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            final LinkedList items = cOperandLeftNodes;
            if (cOperandLeftList == null)
            {
                cOperandLeftList = items;
            }
            else
            {
                cOperandLeftList.addAll(items);
            }
        }
        final LinkedList cOperandRightNodes = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightNodes != null)
        {
            final LinkedList items = cOperandRightNodes;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        final PLDNode cPushResult = new ANTSCCoilLDNode(coilTypeNode, cOperandNode, cOperandLeftList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((ANTSCCoilLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((ANTSCCoilLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }

    // Builds a jump node. The popped layout matches createCoilNode, but the target is built as a
    // label reference with no label token.
    ArrayList createJumpNode()
    {
        ArrayList pushResult = new ArrayList();
        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        ArrayList cOperandLeftId = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandRightList = null;
        LinkedList cOperandLefList = null;
        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        // The label reference gets a null token and no positions. Its position values are then
        // copied onto cOperandEnd, so the target's span comes from this empty reference rather
        // than the identifier.
        final ALabelRef cOperandStart = new ALabelRef(null);
        final TTkIdentifier cOperandIdNode = (TTkIdentifier)cOperandLeftId.get(0);
        final ALabelRefIdable cOperandEnd = new ALabelRefIdable(cOperandStart, cOperandIdNode, null);
        cOperandEnd.setPos(cOperandStart.getPos());
        cOperandEnd.setLine(cOperandStart.getLine());
        cOperandEnd.setPosEnd(cOperandStart.getPosEnd());
        cOperandEnd.setLineEnd(cOperandStart.getLineEnd());
        LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            final LinkedList items = cOperandLeftNodes;
            if (cOperandLefList == null)
            {
                cOperandLefList = items;
            }
            else
            {
                cOperandLefList.addAll(items);
            }
        }
        final LinkedList cOperandRightId2 = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightId2 != null)
        {
            final LinkedList items = cOperandRightId2;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        // The jump node uses the same start/end rules as the coil node. Its start comes from the
        // type token, and its end from the right list or the rightmost token.
        final PLDNode cPushResult = new AJmpLDNode(coilTypeNode, cOperandEnd, cOperandLefList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((AJmpLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((AJmpLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }

    // This is the label form of the jump. It has one extra entry holding the label identifier, so
    // nine meaningful pops follow, plus three discarded ones.
    ArrayList createLabelJumpNode()
    {
        ArrayList pushResult = new ArrayList();

        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        ArrayList cOperandLeftId = currentNodes();
        ArrayList cOperandLeftOperand = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandRightList = null;
        LinkedList cOperandLefList = null;

        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        final TTkIdentifier cOperandStartNode = (TTkIdentifier)cOperandLeftOperand.get(0);
        // The label reference wraps the label token and copies its full span.
        final ALabelRef cOperandStart = new ALabelRef(cOperandStartNode);
        cOperandStart.setPos(cOperandStartNode.getPos());
        cOperandStart.setLine(cOperandStartNode.getLine());
        cOperandStart.setPosEnd(cOperandStartNode.getPosEnd());
        cOperandStart.setLineEnd(cOperandStartNode.getLineEnd());
        final TTkIdentifier cOperandEndNode = (TTkIdentifier)cOperandLeftId.get(0);
        // The idable's span is copied from the label reference, not from cOperandEndNode.
        // Positions therefore point at the label, even though the identifier comes later.
        final ALabelRefIdable cOperandEnd = new ALabelRefIdable(cOperandStart, cOperandEndNode, null);
        cOperandEnd.setPos(cOperandStart.getPos());
        cOperandEnd.setLine(cOperandStart.getLine());
        cOperandEnd.setPosEnd(cOperandStart.getPosEnd());
        cOperandEnd.setLineEnd(cOperandStart.getLineEnd());
        final LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            final LinkedList items = cOperandLeftNodes;
            if (cOperandLefList == null)
            {
                cOperandLefList = items;
            }
            else
            {
                cOperandLefList.addAll(items);
            }
        }
        final LinkedList cOperandRightId2 = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightId2 != null)
        {
            final LinkedList items = cOperandRightId2;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        final PLDNode cPushResult = new AJmpLDNode(coilTypeNode, cOperandEnd, cOperandLefList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((AJmpLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((AJmpLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }

    // The return node has no operand, so only six entries are popped. Two of them are discarded.
    ArrayList createReturnNode()
    {
        ArrayList pushResult = new ArrayList();

        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandLefList = null;
        LinkedList cOperandRightList = null;

        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            final LinkedList items = cOperandLeftNodes;
            if (cOperandLefList == null)
            {
                cOperandLefList = items;
            }
            else
            {
                cOperandLefList.addAll(items);
            }
        }
        final LinkedList cOperandRightId2 = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightId2 != null)
        {
            final LinkedList items = cOperandRightId2;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        // There is no operand argument. The node carries only the type token and the optional left
        // and right lists.
        final PLDNode cPushResult = new ARetLDNode(coilTypeNode, cOperandLefList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((ARetLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((ARetLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }

    // Builds a greater-than node with two plain identifier operands from ten popped entries. The
    // deeper entry, popped sixth, supplies the first operand.
    ArrayList createGtNode()
    {
        ArrayList pushResult = new ArrayList();

        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        ArrayList cOperandLeftId = currentNodes();
        currentNodes();
        ArrayList cOperandRightOperand = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandLefList = null;
        LinkedList cOperandRightList = null;

        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        // The first comparison operand comes from the deeper stack entry. The second comes from
        // cOperandLeftId, despite the variable names.
        final TTkIdentifier cOperandLeftIdNode = (TTkIdentifier)cOperandRightOperand.get(0);
        final POperand cOperandLeftStart = null;
        final AOperandIdable cOperandRightOperandNode = new AOperandIdable(cOperandLeftStart, cOperandLeftIdNode);
        cOperandRightOperandNode.setPos(cOperandLeftIdNode.getPos());
        cOperandRightOperandNode.setLine(cOperandLeftIdNode.getLine());
        cOperandRightOperandNode.setPosEnd(cOperandLeftIdNode.getPosEnd());
        cOperandRightOperandNode.setLineEnd(cOperandLeftIdNode.getLineEnd());
        final TTkIdentifier cOperandRightIdNode = (TTkIdentifier)cOperandLeftId.get(0);
        final POperand cOperandRightStart = null;
        final AOperandIdable cOperandRightNode = new AOperandIdable(cOperandRightStart, cOperandRightIdNode);
        cOperandRightNode.setPos(cOperandRightIdNode.getPos());
        cOperandRightNode.setLine(cOperandRightIdNode.getLine());
        cOperandRightNode.setPosEnd(cOperandRightIdNode.getPosEnd());
        cOperandRightNode.setLineEnd(cOperandRightIdNode.getLineEnd());
        final LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            final LinkedList items = cOperandLeftNodes;
            if (cOperandLefList == null)
            {
                cOperandLefList = items;
            }
            else
            {
                cOperandLefList.addAll(items);
            }
        }
        final LinkedList cOperandRightNodes = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightNodes != null)
        {
            final LinkedList items = cOperandRightNodes;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        // The operand order here fixes which side of the comparison each identifier lands on.
        // Swapping these arguments reverses the comparison.
        final PLDNode cPushResult = new AGtLDNode(coilTypeNode, cOperandRightOperandNode, cOperandRightNode, cOperandLefList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((AGtLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((AGtLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }

    // In this variant the first operand has a prefix. Eleven entries are popped, and the prefix
    // sits just below the first identifier.
    ArrayList createOperandGtNode()
    {
        ArrayList pushResult = new ArrayList();

        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        ArrayList cOperandLeftId = currentNodes();
        currentNodes();
        ArrayList cOperandRightOperandId = currentNodes();
        ArrayList cOperandLeftOperand = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandLefList = null;
        LinkedList cOperandRightList = null;

        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        final POperand cOperandLeftIdNode = (POperand)cOperandLeftOperand.get(0);
        final TTkIdentifier cOperandLeftStartNode = (TTkIdentifier)cOperandRightOperandId.get(0);
        // The first operand spans from the prefix start to the identifier end.
        final AOperandIdable cOperandLeftStart = new AOperandIdable(cOperandLeftIdNode, cOperandLeftStartNode);
        cOperandLeftStart.setPos(cOperandLeftIdNode.getPos());
        cOperandLeftStart.setLine(cOperandLeftIdNode.getLine());
        cOperandLeftStart.setPosEnd(cOperandLeftStartNode.getPosEnd());
        cOperandLeftStart.setLineEnd(cOperandLeftStartNode.getLineEnd());
        final TTkIdentifier cOperandRightIdNode = (TTkIdentifier)cOperandLeftId.get(0);
        final POperand cOperandRightStart = null;
        final AOperandIdable cOperandRightNode = new AOperandIdable(cOperandRightStart, cOperandRightIdNode);
        cOperandRightNode.setPos(cOperandRightIdNode.getPos());
        cOperandRightNode.setLine(cOperandRightIdNode.getLine());
        cOperandRightNode.setPosEnd(cOperandRightIdNode.getPosEnd());
        cOperandRightNode.setLineEnd(cOperandRightIdNode.getLineEnd());
        final LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            final LinkedList items = cOperandLeftNodes;
            if (cOperandLefList == null)
            {
                cOperandLefList = items;
            }
            else
            {
                cOperandLefList.addAll(items);
            }
        }
        final LinkedList cOperandRightNodes = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightNodes != null)
        {
            final LinkedList items = cOperandRightNodes;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        final PLDNode cPushResult = new AGtLDNode(coilTypeNode, cOperandLeftStart, cOperandRightNode, cOperandLefList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((AGtLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((AGtLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }

    // In this variant the second operand has a prefix. The prefix is popped fifth, directly after
    // the identifier it belongs to.
    ArrayList createRightOperandGtNode()
    {
        ArrayList pushResult = new ArrayList();

        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        ArrayList cOperandLeftId = currentNodes();
        ArrayList cOperandRightOperand = currentNodes();
        currentNodes();
        ArrayList cOperandLeftOperand = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandLefList = null;
        LinkedList cOperandRightList = null;
        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        // The first operand is a bare identifier with a null start, so it spans only that token.
        final TTkIdentifier cOperandLeftIdNode = (TTkIdentifier)cOperandLeftOperand.get(0);
        final POperand cOperandLeftStart = null;
        final AOperandIdable cOperandLeftNode = new AOperandIdable(cOperandLeftStart, cOperandLeftIdNode);
        cOperandLeftNode.setPos(cOperandLeftIdNode.getPos());
        cOperandLeftNode.setLine(cOperandLeftIdNode.getLine());
        cOperandLeftNode.setPosEnd(cOperandLeftIdNode.getPosEnd());
        cOperandLeftNode.setLineEnd(cOperandLeftIdNode.getLineEnd());
        final POperand cOperandRightStartNode = (POperand)cOperandRightOperand.get(0);
        final TTkIdentifier cOperandRightEndNode = (TTkIdentifier)cOperandLeftId.get(0);
        // The second operand spans from its prefix start to the identifier end.
        final AOperandIdable cOperandRightNode = new AOperandIdable(cOperandRightStartNode, cOperandRightEndNode);
        cOperandRightNode.setPos(cOperandRightStartNode.getPos());
        cOperandRightNode.setLine(cOperandRightStartNode.getLine());
        cOperandRightNode.setPosEnd(cOperandRightEndNode.getPosEnd());
        cOperandRightNode.setLineEnd(cOperandRightEndNode.getLineEnd());

        LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            LinkedList items = cOperandLeftNodes;
            if (cOperandLefList == null)
            {
                cOperandLefList = items;
            }
            else
            {
                cOperandLefList.addAll(items);
            }
        }

        LinkedList cOperandRightNodes = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightNodes != null)
        {
            LinkedList items = cOperandRightNodes;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        // This uses the same end rules as the other builders. The rightmost token, when it is not
        // a list, has the final say on the end.
        final PLDNode cPushResult = new AGtLDNode(coilTypeNode, cOperandLeftNode, cOperandRightNode, cOperandLefList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((AGtLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((AGtLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }
}
