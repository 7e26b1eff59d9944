package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction helpers that turn the values popped for one IL comparison rule into a single
 * expression node: equality, less-than or less-or-equal. Each builder returns a one-element list
 * holding that node.
 */
public class Parser
    {
    /**
     * Rule with a load operand and no operation list. Five values are popped. The first popped
     * sets the end of the node's span and the last popped sets its start. The third is the
     * operand, and the second and fourth are discarded.
     */
    ArrayList buildEqLoad ()
        {
        ArrayList temp = new ArrayList();
        // The pop count must match the rule length exactly. One extra or missing pop shifts every
        // later value and breaks the casts below.
        ArrayList nodeArrayList1 = pop();
        pop();
        ArrayList nodeArrayList3 = pop();
        pop();
        ArrayList nodeArrayList5 = pop();

        // Index 0 of the third value must be a POperand, otherwise this cast throws.
        POperand operand = (POperand)nodeArrayList3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        // No token of the load itself is kept, so the load operation spans exactly its operand.
        loadOperation.setPos(operand.getPos());
        loadOperation.setLine(operand.getLine());
        loadOperation.setPosEnd(operand.getPosEnd());
        loadOperation.setLineEnd(operand.getLineEnd());

        // This rule has no operation list, so the list node is built with null and the position
        // checks below never fire. Its span stays at whatever AIlOperationList starts with.
        LinkedList listNode = null;
        AIlOperationList node7 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node7.setPos(((TextNode)listNode.get(0)).getPos());
            node7.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node7.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node7.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        // This span is provisional: the start comes from the load operation and the end from the
        // empty list node. Both are overwritten below when the outer values are text nodes.
        PIlExpression node1 = new AEqIlExpression(loadOperation,node7);
        ((AEqIlExpression)node1).setPos(loadOperation.getPos());
        ((AEqIlExpression)node1).setLine(loadOperation.getLine());
        ((AEqIlExpression)node1).setPosEnd(node7.getPosEnd());
        ((AEqIlExpression)node1).setLineEnd(node7.getLineEnd());

        // An entry that is a LinkedList carries no position, and casting it to TextNode would
        // throw. In that case the provisional span is kept.
        if (!(nodeArrayList5.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList5.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList5.get(0)).getLine());
            }
        // These setters run after the provisional ones so the outermost tokens decide the final
        // span. Moving them above would lose that.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Same as buildEqLoad, with an operation list between the operand and the closing value. Six
     * values are popped, and the second holds the list.
     */
    ArrayList buildEqLoadWithList ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = pop();
        ArrayList nodeArrayList2 = pop();
        pop();
        ArrayList nodeArrayList4 = pop();
        pop();
        ArrayList nodeArrayList6 = pop();

        POperand operand = (POperand)nodeArrayList4.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        loadOperation.setPos(operand.getPos());
        loadOperation.setLine(operand.getLine());
        loadOperation.setPosEnd(operand.getPosEnd());
        loadOperation.setLineEnd(operand.getLineEnd());

        LinkedList listNode = null;
        // Index 0 must be a LinkedList or null. Null leaves the expression with a null operation
        // list.
        LinkedList instructionList = (LinkedList)nodeArrayList2.get(0);
        if (instructionList != null)
            {
            // listNode is always null here, so the popped list object itself is handed to the node
            // rather than a copy. Later changes to either one are shared.
            if (listNode == null)
               listNode = instructionList;
            else
                listNode.addAll(instructionList);
            }

        AIlOperationList node7 = new AIlOperationList(listNode, null, null);
        // The list's span runs from its first element to its last. With three operations, the
        // start comes from index 0 and the end from index 2. The size check keeps an empty list
        // from reaching get(0) or get(-1), and in that case the span is left unset.
        if(listNode != null && listNode.size() > 0)
            {
            node7.setPos(((TextNode)listNode.get(0)).getPos());
            node7.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node7.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node7.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        // The end falls back to the list's end. For an empty list that end stays unset unless the
        // closing value below supplies it.
        PIlExpression node1 = new AEqIlExpression(loadOperation,node7);
        ((AEqIlExpression)node1).setPos(loadOperation.getPos());
        ((AEqIlExpression)node1).setLine(loadOperation.getLine());
        ((AEqIlExpression)node1).setPosEnd(node7.getPosEnd());
        ((AEqIlExpression)node1).setLineEnd(node7.getLineEnd());

        if (!(nodeArrayList6.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Rule with neither a load operand nor operations. Four values are popped, and only the first
     * and last are kept, for the span.
     */
    ArrayList buildEqEmpty ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = pop();
        pop();
        pop();
        ArrayList nodeArrayList4 = pop();

        LinkedList listNode = null;
        AIlOperationList node6 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node6.setPos(((TextNode)listNode.get(0)).getPos());
            node6.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node6.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node6.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        // The load slot is null here, so the provisional span comes from the list node alone.
        // Anything reading this node must accept a null first child.
        PIlExpression node1 = new AEqIlExpression(null,node6);
        ((AEqIlExpression)node1).setPos(node6.getPos());
        ((AEqIlExpression)node1).setLine(node6.getLine());
        ((AEqIlExpression)node1).setPosEnd(node6.getPosEnd());
        ((AEqIlExpression)node1).setLineEnd(node6.getLineEnd());

        if (!(nodeArrayList4.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList4.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList4.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Rule with no load operand but with an operation list in the second popped value. Five values
     * are popped in all.
     */
    ArrayList buildEqWithList ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = pop();
        ArrayList nodeArrayList2 = pop();
        pop();
        pop();
        ArrayList nodeArrayList5 = pop();

        LinkedList listNode = null;
        // As in buildEqLoadWithList, this must be a LinkedList or null, and the list is shared
        // with the node rather than copied.
        LinkedList instructionList = (LinkedList)nodeArrayList2.get(0);
        if (instructionList != null)
            {
            if (listNode == null)
               listNode = instructionList;
            else
                listNode.addAll(instructionList);
            }

        AIlOperationList node6 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node6.setPos(((TextNode)listNode.get(0)).getPos());
            node6.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node6.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node6.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        PIlExpression node1 = new AEqIlExpression(null,node6);
        ((AEqIlExpression)node1).setPos(node6.getPos());
        ((AEqIlExpression)node1).setLine(node6.getLine());
        ((AEqIlExpression)node1).setPosEnd(node6.getPosEnd());
        ((AEqIlExpression)node1).setLineEnd(node6.getLineEnd());

        if (!(nodeArrayList5.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList5.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList5.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Less-than counterpart of buildEqLoad. The pop layout and span rules are identical; only the
     * node type differs.
     */
    ArrayList buildLtLoad ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = pop();
        pop();
        ArrayList nodeArrayList3 = pop();
        pop();
        ArrayList nodeArrayList5 = pop();

        POperand operand = (POperand)nodeArrayList3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        loadOperation.setPos(operand.getPos());
        loadOperation.setLine(operand.getLine());
        loadOperation.setPosEnd(operand.getPosEnd());
        loadOperation.setLineEnd(operand.getLineEnd());

        LinkedList listNode = null;
        AIlOperationList node9 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPos(((TextNode)listNode.get(0)).getPos());
            node9.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node9.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        PIlExpression node1 = new ALtIlExpression(loadOperation,node9);
        ((ALtIlExpression)node1).setPos(loadOperation.getPos());
        ((ALtIlExpression)node1).setLine(loadOperation.getLine());
        ((ALtIlExpression)node1).setPosEnd(node9.getPosEnd());
        ((ALtIlExpression)node1).setLineEnd(node9.getLineEnd());

        if (!(nodeArrayList5.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList5.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList5.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Less-than counterpart of buildEqLoadWithList. The second popped value holds the shared
     * operation list and the fourth the operand.
     */
    ArrayList buildLtLoadWithList ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = pop();
        ArrayList nodeArrayList2 = pop();
        pop();
        ArrayList nodeArrayList4 = pop();
        pop();
        ArrayList nodeArrayList6 = pop();

        POperand operand = (POperand)nodeArrayList4.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        loadOperation.setPos(operand.getPos());
        loadOperation.setLine(operand.getLine());
        loadOperation.setPosEnd(operand.getPosEnd());
        loadOperation.setLineEnd(operand.getLineEnd());

        LinkedList listNode = null;
        LinkedList instructionList = (LinkedList)nodeArrayList2.get(0);
        if (instructionList != null)
            {
            if (listNode == null)
               listNode = instructionList;
            else
                listNode.addAll(instructionList);
            }

        AIlOperationList node9 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPos(((TextNode)listNode.get(0)).getPos());
            node9.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node9.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        PIlExpression node1 = new ALtIlExpression(loadOperation,node9);
        ((ALtIlExpression)node1).setPos(loadOperation.getPos());
        ((ALtIlExpression)node1).setLine(loadOperation.getLine());
        ((ALtIlExpression)node1).setPosEnd(node9.getPosEnd());
        ((ALtIlExpression)node1).setLineEnd(node9.getLineEnd());

        if (!(nodeArrayList6.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Less-than counterpart of buildEqEmpty. The null load slot carries over.
     */
    ArrayList buildLtEmpty ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = pop();
        pop();
        pop();
        ArrayList nodeArrayList4 = pop();

        LinkedList listNode = null;
        AIlOperationList node5 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node5.setPos(((TextNode)listNode.get(0)).getPos());
            node5.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node5.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node5.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        PIlExpression node1 = new ALtIlExpression(null,node5);
        ((ALtIlExpression)node1).setPos(node5.getPos());
        ((ALtIlExpression)node1).setLine(node5.getLine());
        ((ALtIlExpression)node1).setPosEnd(node5.getPosEnd());
        ((ALtIlExpression)node1).setLineEnd(node5.getLineEnd());

        if (!(nodeArrayList4.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList4.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList4.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Less-than counterpart of buildEqWithList.
     */
    ArrayList buildLtWithList ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = pop();
        ArrayList nodeArrayList2 = pop();
        pop();
        pop();
        ArrayList nodeArrayList5 = pop();

        LinkedList listNode = null;
        LinkedList instructionList = (LinkedList)nodeArrayList2.get(0);
        if (instructionList != null)
            {
            if (listNode == null)
               listNode = instructionList;
            else
                listNode.addAll(instructionList);
            }

        AIlOperationList node5 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node5.setPos(((TextNode)listNode.get(0)).getPos());
            node5.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node5.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node5.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        PIlExpression node1 = new ALtIlExpression(null,node5);
        ((ALtIlExpression)node1).setPos(node5.getPos());
        ((ALtIlExpression)node1).setLine(node5.getLine());
        ((ALtIlExpression)node1).setPosEnd(node5.getPosEnd());
        ((ALtIlExpression)node1).setLineEnd(node5.getLineEnd());

        if (!(nodeArrayList5.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList5.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList5.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Less-or-equal counterpart of buildEqLoad.
     */
    ArrayList buildLeLoad ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = pop();
        pop();
        ArrayList nodeArrayList3 = pop();
        pop();
        ArrayList nodeArrayList5 = pop();

        POperand operand = (POperand)nodeArrayList3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        loadOperation.setPos(operand.getPos());
        loadOperation.setLine(operand.getLine());
        loadOperation.setPosEnd(operand.getPosEnd());
        loadOperation.setLineEnd(operand.getLineEnd());

        LinkedList listNode = null;
        AIlOperationList node9 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPos(((TextNode)listNode.get(0)).getPos());
            node9.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node9.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        PIlExpression node1 = new ALeIlExpression(loadOperation,node9);
        ((ALeIlExpression)node1).setPos(loadOperation.getPos());
        ((ALeIlExpression)node1).setLine(loadOperation.getLine());
        ((ALeIlExpression)node1).setPosEnd(node9.getPosEnd());
        ((ALeIlExpression)node1).setLineEnd(node9.getLineEnd());

        if (!(nodeArrayList5.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList5.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList5.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Less-or-equal counterpart of buildEqLoadWithList.
     */
    ArrayList buildLeLoadWithList ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = pop();
        ArrayList nodeArrayList2 = pop();
        pop();
        ArrayList nodeArrayList4 = pop();
        pop();
        ArrayList nodeArrayList6 = pop();

        POperand operand = (POperand)nodeArrayList4.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        loadOperation.setPos(operand.getPos());
        loadOperation.setLine(operand.getLine());
        loadOperation.setPosEnd(operand.getPosEnd());
        loadOperation.setLineEnd(operand.getLineEnd());

        LinkedList listNode = null;
        LinkedList instructionList = (LinkedList)nodeArrayList2.get(0);
        if (instructionList != null)
            {
            if (listNode == null)
               listNode = instructionList;
            else
                listNode.addAll(instructionList);
            }

        AIlOperationList node9 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPos(((TextNode)listNode.get(0)).getPos());
            node9.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node9.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        PIlExpression node1 = new ALeIlExpression(loadOperation,node9);
        ((ALeIlExpression)node1).setPos(loadOperation.getPos());
        ((ALeIlExpression)node1).setLine(loadOperation.getLine());
        ((ALeIlExpression)node1).setPosEnd(node9.getPosEnd());
        ((ALeIlExpression)node1).setLineEnd(node9.getLineEnd());

        if (!(nodeArrayList6.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    }
