package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds variable nodes for reduced grammar rules. Each create method reads a fixed number of
 * currentStack() results in order and builds one node. The node's span comes from the list in the
 * last-read result and from the first-read result. The node is returned alone in a new list.
 */
public class Parser
{
    /**
     * Reads four results. The fourth supplies the leading node list and the first can supply the
     * end position. The second and third are read only so they are consumed.
     */
    ArrayList createStringVariable()
    {
        ArrayList nodeList = new ArrayList();
        // pop the nodes of the reduced rule, last one first
        List stack1 = currentStack();
        // These results are dropped, but the calls must stay. Without them, stack4 would no longer
        // hold the fourth call's result.
        currentStack();
        currentStack();
        List stack4 = currentStack();

        // stack4 must have at least one element, or get(0) throws. The element is cast to
        // LinkedList just below, so anything other than a LinkedList or null throws
        // ClassCastException there.
        Object test = stack4.get(0);
        LinkedList node3 = null;
        LinkedList currentList = (LinkedList) test;
        if (currentList != null)
        {
            // node3 is always null at this point, so node3 becomes the very list object held in
            // stack4, not a copy.
            if (node3 == null)
                node3 = currentList;
            else
                node3.addAll(currentList);
        }

        List node4 = null;
        PVariable st = new AStringVariable(node3, null, null, null, node4 , null, null);

        // A null or empty list leaves the start unset by this step. For a list of three nodes, the
        // start comes from index 0.
        if (node3 != null && node3.size()>0)
        {
            ((AStringVariable)st).setPos(((TextNode) node3.get(0)).getPos());
            ((AStringVariable)st).setLine(((TextNode) node3.get(0)).getLine());
        }
        // The end comes from the last element. For three nodes that is index size()-1 = 2.
        if (node3 != null && node3.size()>0)
        {

            ((AStringVariable)st).setPosEnd(((TextNode) node3.get(node3.size()-1)).getPosEnd());
            ((AStringVariable)st).setLineEnd(((TextNode) node3.get(node3.size()-1)).getLineEnd());
        }

        if (!(stack4.get(0) instanceof LinkedList))
        {
            st.setPos(((TextNode) stack4.get(0)).getPos());
            st.setLine(((TextNode) stack4.get(0)).getLine());
        }
        // This runs after the list-based end is set, so a non-list first result overrides the end
        // taken from the list's last node. stack1 must not be empty, or get(0) throws.
        if (!(stack1.get(0) instanceof LinkedList))
        {
            st.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            st.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        // The returned list always holds exactly one node.
        nodeList.add(st);

        return nodeList;
    }

    /**
     * Reads seven results. The seventh supplies the leading node list, the third an integer token
     * and the first the end position. The other four are consumed unread.
     */
    ArrayList createBoundedWideStringVariable()
    {

        ArrayList nodeList = new ArrayList();

        List stack1 = currentStack();

        // Each call shifts which result lands in stack3 and stack7, so the count and order of
        // calls must match the rule.
        currentStack();
        List stack3 = currentStack();

        currentStack();
        currentStack();
        currentStack();
        List stack7 = currentStack();

        Object node7 = stack7.get(0);
        LinkedList node6 = null;
        LinkedList currentList = (LinkedList) node7;
        if (currentList != null)
        {
            if (node6 == null)
                node6 = currentList;
            else
                node6.addAll(currentList);
        }

        // The third result's first element must be a TTkInteger or null, or the cast throws. It
        // fills the second constructor slot, where createWideStringVariable passes null.
        TTkInteger node3 = (TTkInteger) stack3.get(0);
        List node8 = null;
        PVariable st = new AWideStringVariable(node6, node3, null, null, node8 , null, null);

        if (node6 != null && node6.size()>0)
        {
            ((AWideStringVariable)st).setPos(((TextNode) node6.get(0)).getPos());
            ((AWideStringVariable)st).setLine(((TextNode) node6.get(0)).getLine());
        }
        if (node6 != null && node6.size()>0)
        {

            ((AWideStringVariable)st).setPosEnd(((TextNode) node6.get(node6.size()-1)).getPosEnd());
            ((AWideStringVariable)st).setLineEnd(((TextNode) node6.get(node6.size()-1)).getLineEnd());
        }

        if (!(stack7.get(0) instanceof LinkedList))
        {
            st.setPos(((TextNode) stack7.get(0)).getPos());
            st.setLine(((TextNode) stack7.get(0)).getLine());
        }
        // A non-list first result overrides the end taken from the last list node, because this
        // runs afterwards.
        if (!(stack1.get(0) instanceof LinkedList))
        {
            st.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            st.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        nodeList.add(st);

        return nodeList;
    }

    /**
     * Reads four results even though the last one is held in a variable named stack3. The fourth
     * result supplies the leading node list and the first can supply the end position.
     */
    ArrayList createWideStringVariable()
    {

        ArrayList nodeList = new ArrayList();

        List stack1 = currentStack();

        // These results are dropped, but removing a call would change which result lands in
        // stack3.
        currentStack();

        currentStack();
        List stack3 = currentStack();

        // stack3 must not be empty. Its first element must be a LinkedList or null, or the cast
        // below throws.
        Object node3 = stack3.get(0);
        LinkedList node2 = null;
        LinkedList currentList = (LinkedList) node3;
        if (currentList != null)
        {
            if (node2 == null)
                node2 = currentList;
            else
                node2.addAll(currentList);
        }

        List node4 = null;
        PVariable st = new AWideStringVariable(node2, null, null, null, node4 , null, null);

        if (node2 != null && node2.size()>0)
        {
            ((AWideStringVariable)st).setPos(((TextNode) node2.get(0)).getPos());
            ((AWideStringVariable)st).setLine(((TextNode) node2.get(0)).getLine());
        }
        if (node2 != null && node2.size()>0)
        {

            ((AWideStringVariable)st).setPosEnd(((TextNode) node2.get(node2.size()-1)).getPosEnd());
            ((AWideStringVariable)st).setLineEnd(((TextNode) node2.get(node2.size()-1)).getLineEnd());
        }

        if (!(stack3.get(0) instanceof LinkedList))
        {
            st.setPos(((TextNode) stack3.get(0)).getPos());
            st.setLine(((TextNode) stack3.get(0)).getLine());
        }
        // A non-list first result overrides the end taken from the last list node, because this
        // runs afterwards.
        if (!(stack1.get(0) instanceof LinkedList))
        {
            st.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            st.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        nodeList.add(st);

        return nodeList;
    }

    /**
     * Reads four results, like createWideStringVariable. Here the fourth result's first element is
     * cast straight to LinkedList with no merging step. A null element gives a null list, which
     * skips the list-based span. The node constructor takes six arguments, not seven.
     */
    ArrayList createSafeBoolVariable3()
    {

        ArrayList nodeList = new ArrayList();
        List stack1 = currentStack();

        currentStack();

        currentStack();
        List stack3 = currentStack();

        LinkedList node3 = null;
        // Throws ClassCastException unless the element is a LinkedList or null.
        node3 = (LinkedList) stack3.get(0);

        List node2 = null;
        PVariable st = new ASafeBoolVariable(node3, null, null, node2, null, null);

        if (node3 != null && node3.size()>0)
        {
            ((ASafeBoolVariable)st).setPos(((TextNode) node3.get(0)).getPos());
            ((ASafeBoolVariable)st).setLine(((TextNode) node3.get(0)).getLine());
        }
        if (node3 != null && node3.size()>0)
        {

            ((ASafeBoolVariable)st).setPosEnd(((TextNode) node3.get(node3.size()-1)).getPosEnd());
            ((ASafeBoolVariable)st).setLineEnd(((TextNode) node3.get(node3.size()-1)).getLineEnd());
        }

        if (!(stack3.get(0) instanceof LinkedList))
        {
            st.setPos(((TextNode) stack3.get(0)).getPos());
            st.setLine(((TextNode) stack3.get(0)).getLine());
        }
        // Runs after the list-based end, so a non-list first result takes precedence.
        if (!(stack1.get(0) instanceof LinkedList))
        {
            st.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            st.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        nodeList.add(st);

        return nodeList;
    }

    /**
     * Reads four results. The fourth, held in stack3, supplies the leading node list and the first
     * can supply the end position. Builds an ASafeByteVariable through its six-argument
     * constructor.
     */
    ArrayList createSafeByteVariable()
    {

        ArrayList nodeList = new ArrayList();

        List stack1 = currentStack();
        // These results are dropped, but each call is still needed so that stack3 gets the fourth
        // result.
        currentStack();

        currentStack();
        List stack3 = currentStack();

        Object node3 = stack3.get(0);
        LinkedList node2 = null;
        LinkedList currentList = (LinkedList) node3;
        if (currentList != null)
        {
            if (node2 == null)
                node2 = currentList;
            else
                node2.addAll(currentList);
        }

        List node4 = null;
        // Only the list goes in; the other constructor slots are null.
        PVariable st = new ASafeByteVariable(node2, null, null, node4, null, null);

        if (node2 != null && node2.size()>0)
        {
            ((ASafeByteVariable)st).setPos(((TextNode) node2.get(0)).getPos());
            ((ASafeByteVariable)st).setLine(((TextNode) node2.get(0)).getLine());
        }
        if (node2 != null && node2.size()>0)
        {

            ((ASafeByteVariable)st).setPosEnd(((TextNode) node2.get(node2.size()-1)).getPosEnd());
            ((ASafeByteVariable)st).setLineEnd(((TextNode) node2.get(node2.size()-1)).getLineEnd());
        }

        if (!(stack3.get(0) instanceof LinkedList))
        {
            st.setPos(((TextNode) stack3.get(0)).getPos());
            st.setLine(((TextNode) stack3.get(0)).getLine());
        }
        // A non-list first result overrides the end taken from the last list node, because this
        // runs afterwards.
        if (!(stack1.get(0) instanceof LinkedList))
        {
            st.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            st.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        nodeList.add(st);

        return nodeList;
    }

    /**
     * Same steps as createSafeByteVariable, building an ASafeWordVariable instead.
     */
    ArrayList createSafeWordVariable()
    {

        ArrayList nodeList = new ArrayList();

        List stack1 = currentStack();
        currentStack();

        currentStack();
        List stack3 = currentStack();

        Object node3 = stack3.get(0);
        LinkedList node2 = null;
        LinkedList currentList = (LinkedList) node3;
        if (currentList != null)
        {
            if (node2 == null)
                node2 = currentList;
            else
                node2.addAll(currentList);
        }

        List node4 = null;
        PVariable st = new ASafeWordVariable(node2, null, null, node4, null, null);

        if (node2 != null && node2.size()>0)
        {
            ((ASafeWordVariable)st).setPos(((TextNode) node2.get(0)).getPos());
            ((ASafeWordVariable)st).setLine(((TextNode) node2.get(0)).getLine());
        }
        if (node2 != null && node2.size()>0)
        {

            ((ASafeWordVariable)st).setPosEnd(((TextNode) node2.get(node2.size()-1)).getPosEnd());
            ((ASafeWordVariable)st).setLineEnd(((TextNode) node2.get(node2.size()-1)).getLineEnd());
        }

        if (!(stack3.get(0) instanceof LinkedList))
        {
            st.setPos(((TextNode) stack3.get(0)).getPos());
            st.setLine(((TextNode) stack3.get(0)).getLine());
        }
        if (!(stack1.get(0) instanceof LinkedList))
        {
            st.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            st.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        nodeList.add(st);

        return nodeList;
    }

    /**
     * Same steps as createSafeByteVariable, building an ASafeDwordVariable instead.
     */
    ArrayList createSafeDwordVariable()
    {

        ArrayList nodeList = new ArrayList();

        List stack1 = currentStack();
        currentStack();

        currentStack();
        List stack3 = currentStack();

        Object node3 = stack3.get(0);
        LinkedList node2 = null;
        LinkedList currentList = (LinkedList) node3;
        if (currentList != null)
        {
            if (node2 == null)
                node2 = currentList;
            else
                node2.addAll(currentList);
        }

        List node4 = null;
        PVariable st = new ASafeDwordVariable(node2, null, null, node4, null, null);

        if (node2 != null && node2.size()>0)
        {
            ((ASafeDwordVariable)st).setPos(((TextNode) node2.get(0)).getPos());
            ((ASafeDwordVariable)st).setLine(((TextNode) node2.get(0)).getLine());
        }
        if (node2 != null && node2.size()>0)
        {

            ((ASafeDwordVariable)st).setPosEnd(((TextNode) node2.get(node2.size()-1)).getPosEnd());
            ((ASafeDwordVariable)st).setLineEnd(((TextNode) node2.get(node2.size()-1)).getLineEnd());
        }

        if (!(stack3.get(0) instanceof LinkedList))
        {
            st.setPos(((TextNode) stack3.get(0)).getPos());
            st.setLine(((TextNode) stack3.get(0)).getLine());
        }
        if (!(stack1.get(0) instanceof LinkedList))
        {
            st.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            st.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        nodeList.add(st);

        return nodeList;
    }

    /**
     * Same steps as createSafeByteVariable, building an ASafeLwordVariable instead.
     */
    ArrayList createSafeLwordVariable()
    {

        ArrayList nodeList = new ArrayList();

        List stack1 = currentStack();
        currentStack();

        currentStack();
        List stack3 = currentStack();

        Object node3 = stack3.get(0);
        LinkedList node2 = null;
        LinkedList currentList = (LinkedList) node3;
        if (currentList != null)
        {
            if (node2 == null)
                node2 = currentList;
            else
                node2.addAll(currentList);
        }

        List node4 = null;
        PVariable st = new ASafeLwordVariable(node2, null, null, node4, null, null);

        if (node2 != null && node2.size()>0)
        {
            ((ASafeLwordVariable)st).setPos(((TextNode) node2.get(0)).getPos());
            ((ASafeLwordVariable)st).setLine(((TextNode) node2.get(0)).getLine());
        }
        if (node2 != null && node2.size()>0)
        {

            ((ASafeLwordVariable)st).setPosEnd(((TextNode) node2.get(node2.size()-1)).getPosEnd());
            ((ASafeLwordVariable)st).setLineEnd(((TextNode) node2.get(node2.size()-1)).getLineEnd());
        }

        if (!(stack3.get(0) instanceof LinkedList))
        {
            st.setPos(((TextNode) stack3.get(0)).getPos());
            st.setLine(((TextNode) stack3.get(0)).getLine());
        }
        if (!(stack1.get(0) instanceof LinkedList))
        {
            st.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            st.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        nodeList.add(st);

        return nodeList;
    }

    /**
     * Same steps as createSafeByteVariable, building an ASafeIntVariable instead.
     */
    ArrayList createSafeIntVariable()
    {

        ArrayList nodeList = new ArrayList();

        List stack1 = currentStack();
        currentStack();

        currentStack();
        List stack3 = currentStack();

        Object node3 = stack3.get(0);
        LinkedList node2 = null;
        LinkedList currentList = (LinkedList) node3;
        if (currentList != null)
        {
            if (node2 == null)
                node2 = currentList;
            else
                node2.addAll(currentList);
        }

        List node4 = null;
        PVariable st = new ASafeIntVariable(node2, null, null, node4, null, null);

        if (node2 != null && node2.size()>0)
        {
            ((ASafeIntVariable)st).setPos(((TextNode) node2.get(0)).getPos());
            ((ASafeIntVariable)st).setLine(((TextNode) node2.get(0)).getLine());
        }
        if (node2 != null && node2.size()>0)
        {

            ((ASafeIntVariable)st).setPosEnd(((TextNode) node2.get(node2.size()-1)).getPosEnd());
            ((ASafeIntVariable)st).setLineEnd(((TextNode) node2.get(node2.size()-1)).getLineEnd());
        }

        if (!(stack3.get(0) instanceof LinkedList))
        {
            st.setPos(((TextNode) stack3.get(0)).getPos());
            st.setLine(((TextNode) stack3.get(0)).getLine());
        }
        if (!(stack1.get(0) instanceof LinkedList))
        {
            st.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            st.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        nodeList.add(st);

        return nodeList;
    }

    /**
     * Same steps as createSafeByteVariable, building an ASafeSintVariable instead.
     */
    ArrayList createSafeSintVariable()
    {

        ArrayList nodeList = new ArrayList();

        List stack1 = currentStack();
        currentStack();

        currentStack();
        List stack3 = currentStack();

        Object node3 = stack3.get(0);
        LinkedList node2 = null;
        LinkedList currentList = (LinkedList) node3;
        if (currentList != null)
        {
            if (node2 == null)
                node2 = currentList;
            else
                node2.addAll(currentList);
        }

        List node4 = null;
        PVariable st = new ASafeSintVariable(node2, null, null, node4, null, null);

        if (node2 != null && node2.size()>0)
        {
            ((ASafeSintVariable)st).setPos(((TextNode) node2.get(0)).getPos());
            ((ASafeSintVariable)st).setLine(((TextNode) node2.get(0)).getLine());
        }
        if (node2 != null && node2.size()>0)
        {

            ((ASafeSintVariable)st).setPosEnd(((TextNode) node2.get(node2.size()-1)).getPosEnd());
            ((ASafeSintVariable)st).setLineEnd(((TextNode) node2.get(node2.size()-1)).getLineEnd());
        }

        if (!(stack3.get(0) instanceof LinkedList))
        {
            st.setPos(((TextNode) stack3.get(0)).getPos());
            st.setLine(((TextNode) stack3.get(0)).getLine());
        }
        if (!(stack1.get(0) instanceof LinkedList))
        {
            st.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            st.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        nodeList.add(st);

        return nodeList;
    }

    /**
     * Same steps as createSafeByteVariable, building an ASafeDintVariable instead.
     */
    ArrayList createSafeDintVariable()
    {

        ArrayList nodeList = new ArrayList();

        List stack1 = currentStack();
        currentStack();

        currentStack();
        List stack3 = currentStack();

        Object node3 = stack3.get(0);
        LinkedList node2 = null;
        LinkedList currentList = (LinkedList) node3;
        if (currentList != null)
        {
            if (node2 == null)
                node2 = currentList;
            else
                node2.addAll(currentList);
        }

        List node4 = null;
        PVariable st = new ASafeDintVariable(node2, null, null, node4, null, null);

        if (node2 != null && node2.size()>0)
        {
            ((ASafeDintVariable)st).setPos(((TextNode) node2.get(0)).getPos());
            ((ASafeDintVariable)st).setLine(((TextNode) node2.get(0)).getLine());
        }
        if (node2 != null && node2.size()>0)
        {

            ((ASafeDintVariable)st).setPosEnd(((TextNode) node2.get(node2.size()-1)).getPosEnd());
            ((ASafeDintVariable)st).setLineEnd(((TextNode) node2.get(node2.size()-1)).getLineEnd());
        }

        if (!(stack3.get(0) instanceof LinkedList))
        {
            st.setPos(((TextNode) stack3.get(0)).getPos());
            st.setLine(((TextNode) stack3.get(0)).getLine());
        }
        if (!(stack1.get(0) instanceof LinkedList))
        {
            st.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            st.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }
        nodeList.add(st);

        return nodeList;
    }

    /**
     * Same steps as createSafeByteVariable, building an ASafeLintVariable instead.
     */
    ArrayList createSafeLintVariable()
    {

        ArrayList nodeList = new ArrayList();

        List stack1 = currentStack();
        currentStack();

        currentStack();
        List stack3 = currentStack();

        Object node3 = stack3.get(0);

        LinkedList node2 = null;
        LinkedList currentList = (LinkedList) node3;
        if (currentList != null)
        {
            if (node2 == null)
                node2 = currentList;
            else
                node2.addAll(currentList);
        }

        List node4 = null;
        PVariable st = new ASafeLintVariable(node2, null, null, node4, null, null);
        if (node2 != null && node2.size()>0)
        {
            ((ASafeLintVariable)st).setPos(((TextNode) node2.get(0)).getPos());
            ((ASafeLintVariable)st).setLine(((TextNode) node2.get(0)).getLine());
        }
        if (node2 != null && node2.size()>0)
        {

            ((ASafeLintVariable)st).setPosEnd(((TextNode) node2.get(node2.size()-1)).getPosEnd());
            ((ASafeLintVariable)st).setLineEnd(((TextNode) node2.get(node2.size()-1)).getLineEnd());
        }

        if (!(stack3.get(0) instanceof LinkedList))
        {
            st.setPos(((TextNode) stack3.get(0)).getPos());
            st.setLine(((TextNode) stack3.get(0)).getLine());
        }
        if (!(stack1.get(0) instanceof LinkedList))
        {
            st.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            st.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        nodeList.add(st);

        return nodeList;
    }

    /**
     * Same steps as createSafeByteVariable, building an ASafeUsintVariable instead.
     */
    ArrayList createSafeUsintVariable()
    {

        ArrayList nodeList = new ArrayList();

        List stack1 = currentStack();
        currentStack();

        currentStack();
        List stack3 = currentStack();

        Object node3 = stack3.get(0);

        LinkedList node2 = null;
        LinkedList currentList = (LinkedList) node3;
        if (currentList != null)
        {
            if (node2 == null)
                node2 = currentList;
            else
                node2.addAll(currentList);
        }

        List node4 = null;
        PVariable st = new ASafeUsintVariable(node2, null, null, node4, null, null);
        if (node2 != null && node2.size()>0)
        {
            ((ASafeUsintVariable)st).setPos(((TextNode) node2.get(0)).getPos());
            ((ASafeUsintVariable)st).setLine(((TextNode) node2.get(0)).getLine());
        }
        if (node2 != null && node2.size()>0)
        {

            ((ASafeUsintVariable)st).setPosEnd(((TextNode) node2.get(node2.size()-1)).getPosEnd());
            ((ASafeUsintVariable)st).setLineEnd(((TextNode) node2.get(node2.size()-1)).getLineEnd());
        }

        if (!(stack3.get(0) instanceof LinkedList))
        {
            st.setPos(((TextNode) stack3.get(0)).getPos());
            st.setLine(((TextNode) stack3.get(0)).getLine());
        }
        if (!(stack1.get(0) instanceof LinkedList))
        {
            st.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            st.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        nodeList.add(st);

        return nodeList;
    }
}
