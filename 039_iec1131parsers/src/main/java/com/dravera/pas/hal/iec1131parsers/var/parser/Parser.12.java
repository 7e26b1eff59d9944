package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Parser
{
    /**
     * Builds an ATodVariable from a four-element rule and returns it as the only entry of a new
     * list. The first element supplies the instance list. The last element is used only for the
     * end position.
     */
    ArrayList createTodVariable2()
    {
        ArrayList nodeList;

        nodeList = new ArrayList();

        // pop() returns the node lists of the rule's elements, last element first
        ArrayList stack1 = pop();
        // The two middle elements are popped only to take them off the stack. The number of pops
        // has to equal the rule's element count, or later reductions read the wrong entries.
        pop();
        pop();
        ArrayList stack2 = pop();
        @SuppressWarnings("hiding")
        LinkedList instance = null;

        List identifiers = null;
        Object _annotation = null;

        Object nodeArrayList0 = null;

        // A first element that is not a LinkedList throws ClassCastException here. A null entry
        // passes the cast and leaves instance null.
        nodeArrayList0 = (LinkedList) stack2.get(0);
        if(nodeArrayList0 != null)
        {
            if(instance == null)
            {
                // instance is the popped list object itself, not a new list.
                instance = (LinkedList) nodeArrayList0;
            }
            else
            {
                instance.addAll((LinkedList) nodeArrayList0);
            }
        }

        PVariable node;

        node = new ATodVariable(instance, null, null, identifiers, null
            , null);

        // The start comes from the first instance token and the end from the last one. With a null
        // or empty list these positions are not set here.
        if(instance != null && instance.size() > 0)
        {
            ((ATodVariable) node).setPos(((TextNode) instance.get(0))
                .getPos());
            ((ATodVariable) node).setLine(((TextNode) instance.get(0))
                .getLine());
        }

        if(instance != null && instance.size() > 0)
        {
            ((ATodVariable) node).setPosEnd(((TextNode) instance.get(instance.size()
                - 1)).getPosEnd());
            ((ATodVariable) node).setLineEnd(((TextNode) instance.get(instance.size()
                - 1)).getLineEnd());
        }


        if(!(stack2.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) stack2.get(0)).getPos());
            node.setLine(((TextNode) stack2.get(0)).getLine());
        }


        // This runs after the instance-based end, so a single-node last element overrides it.
        // Example: instance tokens end on line 3 and the last element ends on line 5, so the
        // node's line end is 5.
        if(!(stack1.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        // The returned list always holds exactly the one node built here.
        nodeList.add(node);
        return nodeList;
    }

    /**
     * Like createTodVariable2 but with five elements: instance first, two discarded, a PConstant
     * second to last, and the end element last.
     */
    ArrayList createTodVariableWithConstant()
    {
        ArrayList nodeList;

        nodeList = new ArrayList();

        ArrayList stack1 = pop();
        // Second pop is the second-to-last element, the constant.
        ArrayList stack2 = pop();
        pop();
        pop();
        ArrayList stack3 = pop();
        @SuppressWarnings("hiding")
        LinkedList instance = null;

        List identifiers = null;
        Object _annotation = null;

        Object nodeArrayList0 = null;

        nodeArrayList0 = (LinkedList) stack3.get(0);
        if(nodeArrayList0 != null)
        {
            if(instance == null)
            {
                instance = (LinkedList) nodeArrayList0;
            }
            else
            {
                instance.addAll((LinkedList) nodeArrayList0);
            }
        }

        PVariable node;

        // A non-PConstant element throws ClassCastException. A null entry passes through as a null
        // length.
        PConstant length = (PConstant) stack2.get(0);
        node = new ATodVariable(instance, length, null, identifiers, null
            , null);

        if(instance != null && instance.size() > 0)
        {
            ((ATodVariable) node).setPos(((TextNode) instance.get(0))
                .getPos());
            ((ATodVariable) node).setLine(((TextNode) instance.get(0))
                .getLine());
        }

        if(instance != null && instance.size() > 0)
        {
            ((ATodVariable) node).setPosEnd(((TextNode) instance.get(instance.size()
                - 1)).getPosEnd());
            ((ATodVariable) node).setLineEnd(((TextNode) instance.get(instance.size()
                - 1)).getLineEnd());
        }


        // stack3 holds the first element here, so it plays the role stack2 has in the four-element
        // methods.
        if(!(stack3.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) stack3.get(0)).getPos());
            node.setLine(((TextNode) stack3.get(0)).getLine());
        }


        // The end still comes from the last element, which follows the constant, so the constant
        // never sets the node's end.
        if(!(stack1.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        nodeList.add(node);
        return nodeList;
    }

    /**
     * Same pop layout, casts and positions as createTodVariable2, building an ATodVariable with no
     * length.
     */
    ArrayList createTodVariableFromList()
    {
        ArrayList nodeList;

        nodeList = new ArrayList();

        ArrayList stack1 = pop();
        pop();
        pop();
        ArrayList stack2 = pop();
        @SuppressWarnings("hiding")
        LinkedList instance = null;

        List identifiers = null;
        Object _annotation = null;

        Object nodeArrayList0 = null;

        // Same rule as the other builders: a non-list first element throws ClassCastException, and
        // null leaves instance null.
        nodeArrayList0 = (LinkedList) stack2.get(0);
        if(nodeArrayList0 != null)
        {
            if(instance == null)
            {
                instance = (LinkedList) nodeArrayList0;
            }
            else
            {
                instance.addAll((LinkedList) nodeArrayList0);
            }
        }

        PVariable node;

        node = new ATodVariable(instance, null, null, identifiers, null
            , null);

        if(instance != null && instance.size() > 0)
        {
            ((ATodVariable) node).setPos(((TextNode) instance.get(0))
                .getPos());
            ((ATodVariable) node).setLine(((TextNode) instance.get(0))
                .getLine());
        }

        if(instance != null && instance.size() > 0)
        {
            ((ATodVariable) node).setPosEnd(((TextNode) instance.get(instance.size()
                - 1)).getPosEnd());
            ((ATodVariable) node).setLineEnd(((TextNode) instance.get(instance.size()
                - 1)).getLineEnd());
        }


        if(!(stack2.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) stack2.get(0)).getPos());
            node.setLine(((TextNode) stack2.get(0)).getLine());
        }


        if(!(stack1.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        nodeList.add(node);
        return nodeList;
    }

    /**
     * Same five-element layout as createTodVariableWithConstant: instance first, PConstant second
     * to last.
     */
    ArrayList createTodVariableWithConstantFromList()
    {
        ArrayList nodeList;

        nodeList = new ArrayList();

        ArrayList stack1 = pop();
        ArrayList stack2 = pop();
        pop();
        pop();
        ArrayList stack3 = pop();
        @SuppressWarnings("hiding")
        LinkedList instance = null;

        List identifiers = null;
        Object _annotation = null;

        Object nodeArrayList0 = null;

        nodeArrayList0 = (LinkedList) stack3.get(0);
        if(nodeArrayList0 != null)
        {
            if(instance == null)
            {
                instance = (LinkedList) nodeArrayList0;
            }
            else
            {
                instance.addAll((LinkedList) nodeArrayList0);
            }
        }

        PVariable node;

        // The constant is the second-to-last element. A wrong type throws ClassCastException, and
        // null gives a null length.
        PConstant length = (PConstant) stack2.get(0);
        node = new ATodVariable(instance, length, null, identifiers, null
            , null);

        if(instance != null && instance.size() > 0)
        {
            ((ATodVariable) node).setPos(((TextNode) instance.get(0))
                .getPos());
            ((ATodVariable) node).setLine(((TextNode) instance.get(0))
                .getLine());
        }

        if(instance != null && instance.size() > 0)
        {
            ((ATodVariable) node).setPosEnd(((TextNode) instance.get(instance.size()
                - 1)).getPosEnd());
            ((ATodVariable) node).setLineEnd(((TextNode) instance.get(instance.size()
                - 1)).getLineEnd());
        }


        if(!(stack3.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) stack3.get(0)).getPos());
            node.setLine(((TextNode) stack3.get(0)).getLine());
        }


        if(!(stack1.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        nodeList.add(node);
        return nodeList;
    }

    /**
     * Builds an ADateAndTimeVariable from a four-element rule. The first element is the instance
     * list, the middle two are discarded, and the last gives the end position.
     */
    ArrayList createDateAndTimeVariable2()
    {
        ArrayList nodeList;

        nodeList = new ArrayList();

        ArrayList stack1 = pop();
        pop();
        pop();
        ArrayList stack2 = pop();
        @SuppressWarnings("hiding")
        LinkedList instance = null;

        List identifiers = null;
        Object _annotation = null;

        Object nodeArrayList0 = null;

        nodeArrayList0 = (LinkedList) stack2.get(0);
        if(nodeArrayList0 != null)
        {
            if(instance == null)
            {
                instance = (LinkedList) nodeArrayList0;
            }
            else
            {
                instance.addAll((LinkedList) nodeArrayList0);
            }
        }

        PVariable node;

        // Without a constant the second constructor argument is null.
        node = new ADateAndTimeVariable(instance, null, null, identifiers
            , null, null);

        if(instance != null && instance.size() > 0)
        {
            ((ADateAndTimeVariable) node).setPos(((TextNode) instance.get(0))
                .getPos());
            ((ADateAndTimeVariable) node).setLine(((TextNode) instance.get(0))
                .getLine());
        }

        if(instance != null && instance.size() > 0)
        {
            ((ADateAndTimeVariable) node).setPosEnd(((TextNode) instance
                .get(instance.size() - 1)).getPosEnd());
            ((ADateAndTimeVariable) node).setLineEnd(((TextNode) instance
                .get(instance.size() - 1)).getLineEnd());
        }


        if(!(stack2.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) stack2.get(0)).getPos());
            node.setLine(((TextNode) stack2.get(0)).getLine());
        }


        // The last element's end, when it is a single node, replaces the end taken from the
        // instance tokens.
        if(!(stack1.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        nodeList.add(node);
        return nodeList;
    }

    /**
     * Five elements: instance first, two discarded, PConstant second to last, end element last.
     */
    ArrayList createDateAndTimeVariableWithConstant()
    {
        ArrayList nodeList;

        nodeList = new ArrayList();

        ArrayList stack1 = pop();
        ArrayList stack2 = pop();
        pop();
        pop();
        ArrayList stack3 = pop();
        @SuppressWarnings("hiding")
        LinkedList instance = null;

        List identifiers = null;
        Object _annotation = null;

        Object nodeArrayList0 = null;

        nodeArrayList0 = (LinkedList) stack3.get(0);
        if(nodeArrayList0 != null)
        {
            if(instance == null)
            {
                instance = (LinkedList) nodeArrayList0;
            }
            else
            {
                instance.addAll((LinkedList) nodeArrayList0);
            }
        }

        PVariable node;

        // ClassCastException if the second-to-last element is not a PConstant. null is passed on
        // as the length.
        PConstant length = (PConstant) stack2.get(0);
        node = new ADateAndTimeVariable(instance, length, null, identifiers
            , null, null);

        if(instance != null && instance.size() > 0)
        {
            ((ADateAndTimeVariable) node).setPos(((TextNode) instance.get(0))
                .getPos());
            ((ADateAndTimeVariable) node).setLine(((TextNode) instance.get(0))
                .getLine());
        }

        if(instance != null && instance.size() > 0)
        {
            ((ADateAndTimeVariable) node).setPosEnd(((TextNode) instance
                .get(instance.size() - 1)).getPosEnd());
            ((ADateAndTimeVariable) node).setLineEnd(((TextNode) instance
                .get(instance.size() - 1)).getLineEnd());
        }


        if(!(stack3.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) stack3.get(0)).getPos());
            node.setLine(((TextNode) stack3.get(0)).getLine());
        }


        if(!(stack1.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        nodeList.add(node);
        return nodeList;
    }

    /**
     * Same pop layout and construction as createDateAndTimeVariable2.
     */
    ArrayList createDateAndTimeVariableFromList()
    {
        ArrayList nodeList;

        nodeList = new ArrayList();

        ArrayList stack1 = pop();
        pop();
        pop();
        ArrayList stack2 = pop();
        @SuppressWarnings("hiding")
        LinkedList instance = null;

        List identifiers = null;
        Object _annotation = null;

        Object nodeArrayList0 = null;

        nodeArrayList0 = (LinkedList) stack2.get(0);
        if(nodeArrayList0 != null)
        {
            if(instance == null)
            {
                instance = (LinkedList) nodeArrayList0;
            }
            else
            {
                instance.addAll((LinkedList) nodeArrayList0);
            }
        }

        PVariable node;

        node = new ADateAndTimeVariable(instance, null, null, identifiers
            , null, null);

        if(instance != null && instance.size() > 0)
        {
            ((ADateAndTimeVariable) node).setPos(((TextNode) instance.get(0))
                .getPos());
            ((ADateAndTimeVariable) node).setLine(((TextNode) instance.get(0))
                .getLine());
        }

        if(instance != null && instance.size() > 0)
        {
            ((ADateAndTimeVariable) node).setPosEnd(((TextNode) instance
                .get(instance.size() - 1)).getPosEnd());
            ((ADateAndTimeVariable) node).setLineEnd(((TextNode) instance
                .get(instance.size() - 1)).getLineEnd());
        }


        if(!(stack2.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) stack2.get(0)).getPos());
            node.setLine(((TextNode) stack2.get(0)).getLine());
        }


        if(!(stack1.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        nodeList.add(node);
        return nodeList;
    }

    /**
     * Same five-element layout as createDateAndTimeVariableWithConstant.
     */
    ArrayList createDateAndTimeVariableWithConstantFromList()
    {
        ArrayList nodeList;

        nodeList = new ArrayList();

        ArrayList stack1 = pop();
        ArrayList stack2 = pop();
        pop();
        pop();
        ArrayList stack3 = pop();
        @SuppressWarnings("hiding")
        LinkedList instance = null;

        List identifiers = null;
        Object _annotation = null;

        Object nodeArrayList0 = null;

        nodeArrayList0 = (LinkedList) stack3.get(0);
        if(nodeArrayList0 != null)
        {
            if(instance == null)
            {
                instance = (LinkedList) nodeArrayList0;
            }
            else
            {
                instance.addAll((LinkedList) nodeArrayList0);
            }
        }

        PVariable node;

        // The constant comes from the second pop, not the first, because the last element follows
        // it.
        PConstant length = (PConstant) stack2.get(0);
        node = new ADateAndTimeVariable(instance, length, null, identifiers
            , null, null);

        if(instance != null && instance.size() > 0)
        {
            ((ADateAndTimeVariable) node).setPos(((TextNode) instance.get(0))
                .getPos());
            ((ADateAndTimeVariable) node).setLine(((TextNode) instance.get(0))
                .getLine());
        }

        if(instance != null && instance.size() > 0)
        {
            ((ADateAndTimeVariable) node).setPosEnd(((TextNode) instance
                .get(instance.size() - 1)).getPosEnd());
            ((ADateAndTimeVariable) node).setLineEnd(((TextNode) instance
                .get(instance.size() - 1)).getLineEnd());
        }


        if(!(stack3.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) stack3.get(0)).getPos());
            node.setLine(((TextNode) stack3.get(0)).getLine());
        }


        if(!(stack1.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        nodeList.add(node);
        return nodeList;
    }

    /**
     * Builds an ATimeVariable from a four-element rule. The first element is the instance list,
     * the middle two are discarded, and the last gives the end position.
     */
    ArrayList createTimeVariable2()
    {
        ArrayList nodeList;

        nodeList = new ArrayList();

        ArrayList stack1 = pop();
        pop();
        pop();
        ArrayList stack2 = pop();
        @SuppressWarnings("hiding")
        LinkedList instance = null;

        List identifiers = null;
        Object _annotation = null;

        Object nodeArrayList0 = null;

        nodeArrayList0 = (LinkedList) stack2.get(0);
        if(nodeArrayList0 != null)
        {
            if(instance == null)
            {
                instance = (LinkedList) nodeArrayList0;
            }
            else
            {
                instance.addAll((LinkedList) nodeArrayList0);
            }
        }

        PVariable node;

        // No constant in this rule, so the length argument is null.
        node = new ATimeVariable(instance, null, null, identifiers, null
            , null);

        if(instance != null && instance.size() > 0)
        {
            ((ATimeVariable) node).setPos(((TextNode) instance.get(0))
                .getPos());
            ((ATimeVariable) node).setLine(((TextNode) instance.get(0))
                .getLine());
        }

        if(instance != null && instance.size() > 0)
        {
            ((ATimeVariable) node).setPosEnd(((TextNode) instance.get(instance
                .size() - 1)).getPosEnd());
            ((ATimeVariable) node).setLineEnd(((TextNode) instance.get(instance
                .size() - 1)).getLineEnd());
        }


        if(!(stack2.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) stack2.get(0)).getPos());
            node.setLine(((TextNode) stack2.get(0)).getLine());
        }


        if(!(stack1.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        nodeList.add(node);
        return nodeList;
    }

    /**
     * Five elements: instance first, two discarded, PConstant second to last, end element last.
     */
    ArrayList createTimeVariableWithConstant()
    {
        ArrayList nodeList;

        nodeList = new ArrayList();

        ArrayList stack1 = pop();
        ArrayList stack2 = pop();
        pop();
        pop();
        ArrayList stack3 = pop();
        @SuppressWarnings("hiding")
        LinkedList instance = null;

        List identifiers = null;
        Object _annotation = null;

        Object nodeArrayList0 = null;

        nodeArrayList0 = (LinkedList) stack3.get(0);
        if(nodeArrayList0 != null)
        {
            if(instance == null)
            {
                instance = (LinkedList) nodeArrayList0;
            }
            else
            {
                instance.addAll((LinkedList) nodeArrayList0);
            }
        }

        PVariable node;

        // A non-PConstant element throws ClassCastException. A null entry gives a null length.
        PConstant length = (PConstant) stack2.get(0);
        node = new ATimeVariable(instance, length, null, identifiers, null
            , null);

        if(instance != null && instance.size() > 0)
        {
            ((ATimeVariable) node).setPos(((TextNode) instance.get(0))
                .getPos());
            ((ATimeVariable) node).setLine(((TextNode) instance.get(0))
                .getLine());
        }

        if(instance != null && instance.size() > 0)
        {
            ((ATimeVariable) node).setPosEnd(((TextNode) instance.get(instance
                .size() - 1)).getPosEnd());
            ((ATimeVariable) node).setLineEnd(((TextNode) instance.get(instance
                .size() - 1)).getLineEnd());
        }


        // stack3 is the first element in this five-pop layout.
        if(!(stack3.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) stack3.get(0)).getPos());
            node.setLine(((TextNode) stack3.get(0)).getLine());
        }


        if(!(stack1.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        nodeList.add(node);
        return nodeList;
    }

    /**
     * Builds an AUserDefinedVariable from a four-element rule. The order is instance list first,
     * one discarded element, the type reference third, and the end element last.
     */
    ArrayList createUserDefinedVariable2()
    {
        ArrayList nodeList;

        nodeList = new ArrayList();

        ArrayList stack1 = pop();
        ArrayList stack2 = pop();
        // Only one element is discarded here, unlike the three-pop-plus-one layout of the built-in
        // types.
        pop();
        ArrayList stack3 = pop();

        List identifiers = null;
        @SuppressWarnings("hiding")
        LinkedList instance = null;

        Object _annotation = null;

        Object nodeArrayList0 = null;

        nodeArrayList0 = (LinkedList) stack3.get(0);
        if(nodeArrayList0 != null)
        {
            if(instance == null)
            {
                instance = (LinkedList) nodeArrayList0;
            }
            else
            {
                instance.addAll((LinkedList) nodeArrayList0);
            }
        }

        PVariable node;
        PTypeReference aTypeReference;

        // A third element that is not a PTypeReference throws ClassCastException.
        aTypeReference = (PTypeReference) stack2.get(0);
        // The type reference goes in the second slot. No default assignment is given, so the third
        // slot is null.
        node = new AUserDefinedVariable(instance, aTypeReference, null, null
            , identifiers, null, null);

        if(instance != null && instance.size() > 0)
        {
            ((AUserDefinedVariable) node).setPos(((TextNode) instance.get(0))
                .getPos());
            ((AUserDefinedVariable) node).setLine(((TextNode) instance.get(0))
                .getLine());
        }

        if(instance != null && instance.size() > 0)
        {
            ((AUserDefinedVariable) node).setPosEnd(((TextNode) instance
                .get(instance.size() - 1)).getPosEnd());
            ((AUserDefinedVariable) node).setLineEnd(((TextNode) instance
                .get(instance.size() - 1)).getLineEnd());
        }


        // stack3 is the first element, so a single node there sets the start.
        if(!(stack3.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) stack3.get(0)).getPos());
            node.setLine(((TextNode) stack3.get(0)).getLine());
        }


        if(!(stack1.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        nodeList.add(node);
        return nodeList;
    }

    /**
     * Five elements: instance first, one discarded, type reference third, default assignment
     * fourth, end element last.
     */
    ArrayList createUserDefinedVariableWithDefault()
    {
        ArrayList nodeList;

        nodeList = new ArrayList();

        ArrayList stack1 = pop();
        ArrayList stack2 = pop();
        // Third pop is the type reference, which sits before the default assignment in the rule.
        ArrayList stack3 = pop();
        pop();
        ArrayList stack4 = pop();

        List identifiers = null;
        @SuppressWarnings("hiding")
        LinkedList instance = null;

        Object _annotation = null;

        Object nodeArrayList0 = null;

        nodeArrayList0 = (LinkedList) stack4.get(0);
        if(nodeArrayList0 != null)
        {
            if(instance == null)
            {
                instance = (LinkedList) nodeArrayList0;
            }
            else
            {
                instance.addAll((LinkedList) nodeArrayList0);
            }
        }

        PVariable node;
        PTypeReference aTypeReference;
        PDefaultAssignment aDefaultAssignment;

        aTypeReference = (PTypeReference) stack3.get(0);
        // A fourth element that is not a PDefaultAssignment throws ClassCastException. null is
        // passed on unchanged.
        aDefaultAssignment = (PDefaultAssignment) stack2.get(0);
        node = new AUserDefinedVariable(instance, aTypeReference, aDefaultAssignment
            , null, identifiers, null, null);

        if(instance != null && instance.size() > 0)
        {
            ((AUserDefinedVariable) node).setPos(((TextNode) instance.get(0))
                .getPos());
            ((AUserDefinedVariable) node).setLine(((TextNode) instance.get(0))
                .getLine());
        }

        if(instance != null && instance.size() > 0)
        {
            ((AUserDefinedVariable) node).setPosEnd(((TextNode) instance
                .get(instance.size() - 1)).getPosEnd());
            ((AUserDefinedVariable) node).setLineEnd(((TextNode) instance
                .get(instance.size() - 1)).getLineEnd());
        }


        // stack4 is the first element in this five-pop layout.
        if(!(stack4.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) stack4.get(0)).getPos());
            node.setLine(((TextNode) stack4.get(0)).getLine());
        }


        // The end comes from the element after the default assignment, not from the assignment
        // itself.
        if(!(stack1.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        nodeList.add(node);
        return nodeList;
    }

    /**
     * Builds an ASafeBoolVariable from a four-element rule. The first element is the instance
     * list, the middle two are discarded, and the last gives the end position.
     */
    ArrayList createSafeBoolVariable2()
    {
        ArrayList nodeList;

        nodeList = new ArrayList();

        ArrayList stack1 = pop();
        pop();
        pop();
        ArrayList stack2 = pop();
        @SuppressWarnings("hiding")
        LinkedList instance = null;

        List identifiers = null;
        Object _annotation = null;

        Object nodeArrayList0 = null;

        nodeArrayList0 = (LinkedList) stack2.get(0);
        if(nodeArrayList0 != null)
        {
            if(instance == null)
            {
                instance = (LinkedList) nodeArrayList0;
            }
            else
            {
                instance.addAll((LinkedList) nodeArrayList0);
            }
        }

        PVariable node;

        // No constant is taken for this type, so the second argument is always null.
        node = new ASafeBoolVariable(instance, null, null, identifiers, null
            , null);

        if(instance != null && instance.size() > 0)
        {
            ((ASafeBoolVariable) node).setPos(((TextNode) instance.get(0))
                .getPos());
            ((ASafeBoolVariable) node).setLine(((TextNode) instance.get(0))
                .getLine());
        }

        if(instance != null && instance.size() > 0)
        {
            ((ASafeBoolVariable) node).setPosEnd(((TextNode) instance.get(
                instance.size() - 1)).getPosEnd());
            ((ASafeBoolVariable) node).setLineEnd(((TextNode) instance.get(
                instance.size() - 1)).getLineEnd());
        }


        if(!(stack2.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) stack2.get(0)).getPos());
            node.setLine(((TextNode) stack2.get(0)).getLine());
        }


        // The last element's end, when it is a single node, overrides the end from the last
        // instance token.
        if(!(stack1.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) stack1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) stack1.get(0)).getLineEnd());
        }

        nodeList.add(node);
        return nodeList;
    }

}
