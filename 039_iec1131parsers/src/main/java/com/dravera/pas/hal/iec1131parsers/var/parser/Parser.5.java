package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds variable declaration nodes from lists returned by currentStack(). Every create method
 * takes three lists in the same way and returns a list holding exactly one new PVariable.
 */
public class Parser
{
    /**
     * Builds an AUdintVariable that spans from its identifier to the first element of the end
     * list.
     */
    ArrayList createUdintVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList endList;
        ArrayList nodeList;

        // The three currentStack() calls must stay in this order. The first result gives the end
        // position, the second is dropped, and the third holds the identifier. Swapping them would
        // read the end from the identifier list and the other way round.
        endList = currentStack(); // pop list holding the end position

        currentStack(); // pop and discard

        nodeList = currentStack(); // pop list for rhs

        // idList stays null unless an identifier is found. value is never filled in, so the node
        // is always built with no initial value.
        LinkedList idList = null;
        List value = null;

        {
            // Element 0 of the rhs list must be a TTkIdentifier or null. Any other node type makes
            // this cast throw ClassCastException.
            TTkIdentifier x = (TTkIdentifier) nodeList.get(0) ;
            if(x != null)
            {
                // The list is created only when an identifier exists, so a null element leaves
                // idList null rather than empty.
                if(idList == null)
                {
                    idList = new LinkedList();
                }

                idList.add(x);
            }
        }

        // Only the identifier list and the null value are passed in; the other four constructor
        // arguments are null.
        PVariable ast = new AUdintVariable(idList, null, null, value, null, null);


        // Sets a first start position from the first identifier. With a single identifier this is
        // the same token as nodeList.get(0).
        if(idList != null && idList.size() > 0)
        {
            ((AUdintVariable) ast).setPos(((TextNode)idList.get(0)).getPos());
            ((AUdintVariable) ast).setLine(((TextNode)idList.get(0)).getLine());
        }

        // This end position from the last identifier is provisional. The end-list step below
        // replaces it whenever that list's first element is not a LinkedList.
        if(idList != null && idList.size() > 0)
        {
            ((AUdintVariable) ast).setPosEnd(((TextNode)idList.get(idList.size()-1)).getPosEnd());
            ((AUdintVariable) ast).setLineEnd(((TextNode)idList.get(idList.size()-1)).getLineEnd());
        }
        // Sets the start again from the rhs token, so the start never depends on whether idList
        // was built.
        if(nodeList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPos(((TextNode)nodeList.get(0)).getPos());
            ((TextNode)ast).setLine(((TextNode)nodeList.get(0)).getLine());
        }
        // The final end comes from the end list, not from the identifier. The node therefore
        // covers more than the name. For example, an identifier at positions 4 to 7 and an end
        // element ending at 19 give a node spanning 4 to 19.
        if(endList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPosEnd(((TextNode)endList.get(0)).getPosEnd());
            ((TextNode)ast).setLineEnd(((TextNode)endList.get(0)).getLineEnd());
        }

        // Callers receive a list with exactly one node, the same shape every create method here
        // returns.
        result.add(ast);

        return result;
    }

    /**
     * Builds an AUlintVariable. The steps match createUdintVariable, including the pop order and
     * the span from identifier to end element.
     */
    ArrayList createUlintVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList endList;
        ArrayList nodeList;

        endList = currentStack(); // pop list holding the end position

        currentStack(); // pop and discard

        // This third list must hold the identifier at index 0, as a TTkIdentifier or null.
        nodeList = currentStack(); // pop list for rhs

        LinkedList idList = null;
        List value = null;

        {
            TTkIdentifier x = (TTkIdentifier) nodeList.get(0) ;
            if(x != null)
            {
                if(idList == null)
                {
                    idList = new LinkedList();
                }

                idList.add(x);
            }
        }

        PVariable ast = new AUlintVariable(idList, null, null, value, null, null);


        if(idList != null && idList.size() > 0)
        {
            ((AUlintVariable) ast).setPos(((TextNode)idList.get(0)).getPos());
            ((AUlintVariable) ast).setLine(((TextNode)idList.get(0)).getLine());
        }

        if(idList != null && idList.size() > 0)
        {
            ((AUlintVariable) ast).setPosEnd(((TextNode)idList.get(idList.size()-1)).getPosEnd());
            ((AUlintVariable) ast).setLineEnd(((TextNode)idList.get(idList.size()-1)).getLineEnd());
        }
        if(nodeList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPos(((TextNode)nodeList.get(0)).getPos());
            ((TextNode)ast).setLine(((TextNode)nodeList.get(0)).getLine());
        }
        // The end position is copied from the end list's first element and overrides the one taken
        // from the identifier.
        if(endList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPosEnd(((TextNode)endList.get(0)).getPosEnd());
            ((TextNode)ast).setLineEnd(((TextNode)endList.get(0)).getLineEnd());
        }

        result.add(ast);

        return result;
    }

    /**
     * Builds an ARealVariable from the identifier and end lists, with no initial value.
     */
    ArrayList createRealVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList endList;
        ArrayList nodeList;

        endList = currentStack(); // pop list holding the end position

        currentStack(); // pop and discard

        // This third list must hold the identifier at index 0, as a TTkIdentifier or null.
        nodeList = currentStack(); // pop list for rhs

        LinkedList idList = null;
        List value = null;

        {
            TTkIdentifier x = (TTkIdentifier) nodeList.get(0) ;
            if(x != null)
            {
                if(idList == null)
                {
                    idList = new LinkedList();
                }

                idList.add(x);
            }
        }

        PVariable ast = new ARealVariable(idList, null, null, value, null, null);


        if(idList != null && idList.size() > 0)
        {
            ((ARealVariable) ast).setPos(((TextNode)idList.get(0)).getPos());
            ((ARealVariable) ast).setLine(((TextNode)idList.get(0)).getLine());
        }

        if(idList != null && idList.size() > 0)
        {
            ((ARealVariable) ast).setPosEnd(((TextNode)idList.get(idList.size()-1)).getPosEnd());
            ((ARealVariable) ast).setLineEnd(((TextNode)idList.get(idList.size()-1)).getLineEnd());
        }
        if(nodeList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPos(((TextNode)nodeList.get(0)).getPos());
            ((TextNode)ast).setLine(((TextNode)nodeList.get(0)).getLine());
        }
        // The end position is copied from the end list's first element and overrides the one taken
        // from the identifier.
        if(endList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPosEnd(((TextNode)endList.get(0)).getPosEnd());
            ((TextNode)ast).setLineEnd(((TextNode)endList.get(0)).getLineEnd());
        }

        result.add(ast);

        return result;
    }


    /**
     * Builds an ALrealVariable. The pop order and the position rules are the same as in
     * createUdintVariable.
     */
    ArrayList createLrealVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList endList;
        ArrayList nodeList;

        endList = currentStack(); // pop list holding the end position

        currentStack(); // pop and discard

        nodeList = currentStack(); // pop list for rhs

        LinkedList idList = null;
        List value = null;

        {
            TTkIdentifier x = (TTkIdentifier) nodeList.get(0) ;
            if(x != null)
            {
                if(idList == null)
                {
                    idList = new LinkedList();
                }

                idList.add(x);
            }
        }

        // value is always null here, so the node carries no initial value.
        PVariable ast = new ALrealVariable(idList, null, null, value, null, null);


        if(idList != null && idList.size() > 0)
        {
            ((ALrealVariable) ast).setPos(((TextNode)idList.get(0)).getPos());
            ((ALrealVariable) ast).setLine(((TextNode)idList.get(0)).getLine());
        }

        if(idList != null && idList.size() > 0)
        {
            ((ALrealVariable) ast).setPosEnd(((TextNode)idList.get(idList.size()-1)).getPosEnd());
            ((ALrealVariable) ast).setLineEnd(((TextNode)idList.get(idList.size()-1)).getLineEnd());
        }
        if(nodeList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPos(((TextNode)nodeList.get(0)).getPos());
            ((TextNode)ast).setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(endList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPosEnd(((TextNode)endList.get(0)).getPosEnd());
            ((TextNode)ast).setLineEnd(((TextNode)endList.get(0)).getLineEnd());
        }

        result.add(ast);

        return result;
    }

    /**
     * Builds an AFixedVariable from the identifier and end lists.
     */
    ArrayList createFixedVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList endList;
        ArrayList nodeList;

        endList = currentStack(); // pop list holding the end position

        currentStack(); // pop and discard

        nodeList = currentStack(); // pop list for rhs

        LinkedList idList = null;
        List value = null;

        {
            TTkIdentifier x = (TTkIdentifier) nodeList.get(0) ;
            if(x != null)
            {
                if(idList == null)
                {
                    idList = new LinkedList();
                }

                idList.add(x);
            }
        }

        PVariable ast = new AFixedVariable(idList, null, null, value, null, null);


        if(idList != null && idList.size() > 0)
        {
            ((AFixedVariable) ast).setPos(((TextNode)idList.get(0)).getPos());
            ((AFixedVariable) ast).setLine(((TextNode)idList.get(0)).getLine());
        }

        if(idList != null && idList.size() > 0)
        {
            ((AFixedVariable) ast).setPosEnd(((TextNode)idList.get(idList.size()-1)).getPosEnd());
            ((AFixedVariable) ast).setLineEnd(((TextNode)idList.get(idList.size()-1)).getLineEnd());
        }
        if(nodeList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPos(((TextNode)nodeList.get(0)).getPos());
            ((TextNode)ast).setLine(((TextNode)nodeList.get(0)).getLine());
        }
        // The end position is copied from the end list's first element and overrides the one taken
        // from the identifier.
        if(endList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPosEnd(((TextNode)endList.get(0)).getPosEnd());
            ((TextNode)ast).setLineEnd(((TextNode)endList.get(0)).getLineEnd());
        }

        result.add(ast);

        return result;
    }


    /**
     * Builds an ALfixedVariable. The pop order and the position rules are the same as in
     * createUdintVariable.
     */
    ArrayList createLfixedVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList endList;
        ArrayList nodeList;

        endList = currentStack(); // pop list holding the end position

        currentStack(); // pop and discard

        nodeList = currentStack(); // pop list for rhs

        LinkedList idList = null;
        List value = null;

        {
            TTkIdentifier x = (TTkIdentifier) nodeList.get(0) ;
            if(x != null)
            {
                if(idList == null)
                {
                    idList = new LinkedList();
                }

                idList.add(x);
            }
        }

        PVariable ast = new ALfixedVariable(idList, null, null, value, null, null);


        if(idList != null && idList.size() > 0)
        {
            ((ALfixedVariable) ast).setPos(((TextNode)idList.get(0)).getPos());
            ((ALfixedVariable) ast).setLine(((TextNode)idList.get(0)).getLine());
        }

        if(idList != null && idList.size() > 0)
        {
            ((ALfixedVariable) ast).setPosEnd(((TextNode)idList.get(idList.size()-1)).getPosEnd());
            ((ALfixedVariable) ast).setLineEnd(((TextNode)idList.get(idList.size()-1)).getLineEnd());
        }
        if(nodeList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPos(((TextNode)nodeList.get(0)).getPos());
            ((TextNode)ast).setLine(((TextNode)nodeList.get(0)).getLine());
        }
        // The end position is copied from the end list's first element and overrides the one taken
        // from the identifier.
        if(endList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPosEnd(((TextNode)endList.get(0)).getPosEnd());
            ((TextNode)ast).setLineEnd(((TextNode)endList.get(0)).getLineEnd());
        }

        result.add(ast);

        return result;
    }

    /**
     * Builds an ADateVariable from the identifier and end lists, with no initial value.
     */
    ArrayList createDateVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList endList;
        ArrayList nodeList;

        endList = currentStack(); // pop list holding the end position

        currentStack(); // pop and discard

        nodeList = currentStack(); // pop list for rhs

        LinkedList idList = null;
        List value = null;

        {
            TTkIdentifier x = (TTkIdentifier) nodeList.get(0) ;
            if(x != null)
            {
                if(idList == null)
                {
                    idList = new LinkedList();
                }

                idList.add(x);
            }
        }

        PVariable ast = new ADateVariable(idList, null, null, value, null, null);


        if(idList != null && idList.size() > 0)
        {
            ((ADateVariable) ast).setPos(((TextNode)idList.get(0)).getPos());
            ((ADateVariable) ast).setLine(((TextNode)idList.get(0)).getLine());
        }

        if(idList != null && idList.size() > 0)
        {
            ((ADateVariable) ast).setPosEnd(((TextNode)idList.get(idList.size()-1)).getPosEnd());
            ((ADateVariable) ast).setLineEnd(((TextNode)idList.get(idList.size()-1)).getLineEnd());
        }
        if(nodeList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPos(((TextNode)nodeList.get(0)).getPos());
            ((TextNode)ast).setLine(((TextNode)nodeList.get(0)).getLine());
        }
        // The end position is copied from the end list's first element and overrides the one taken
        // from the identifier.
        if(endList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPosEnd(((TextNode)endList.get(0)).getPosEnd());
            ((TextNode)ast).setLineEnd(((TextNode)endList.get(0)).getLineEnd());
        }

        result.add(ast);

        return result;
    }

    /**
     * Builds an ATodVariable. createTimeOfDayVariable produces the same node class.
     */
    ArrayList createTodVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList endList;
        ArrayList nodeList;

        endList = currentStack(); // pop list holding the end position

        currentStack(); // pop and discard

        nodeList = currentStack(); // pop list for rhs

        LinkedList idList = null;
        List value = null;

        {
            TTkIdentifier x = (TTkIdentifier) nodeList.get(0) ;
            if(x != null)
            {
                if(idList == null)
                {
                    idList = new LinkedList();
                }

                idList.add(x);
            }
        }

        PVariable ast = new ATodVariable(idList, null, null, value, null, null);


        if(idList != null && idList.size() > 0)
        {
            ((ATodVariable) ast).setPos(((TextNode)idList.get(0)).getPos());
            ((ATodVariable) ast).setLine(((TextNode)idList.get(0)).getLine());
        }

        if(idList != null && idList.size() > 0)
        {
            ((ATodVariable) ast).setPosEnd(((TextNode)idList.get(idList.size()-1)).getPosEnd());
            ((ATodVariable) ast).setLineEnd(((TextNode)idList.get(idList.size()-1)).getLineEnd());
        }
        if(nodeList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPos(((TextNode)nodeList.get(0)).getPos());
            ((TextNode)ast).setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(endList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPosEnd(((TextNode)endList.get(0)).getPosEnd());
            ((TextNode)ast).setLineEnd(((TextNode)endList.get(0)).getLineEnd());
        }

        result.add(ast);

        return result;
    }

    /**
     * Builds the same ATodVariable as createTodVariable. Both reductions yield one node class, so
     * later code cannot tell which one created a node. Any change to the node built here should be
     * matched there.
     */
    ArrayList createTimeOfDayVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList endList;
        ArrayList nodeList;

        endList = currentStack(); // pop list holding the end position

        currentStack(); // pop and discard

        nodeList = currentStack(); // pop list for rhs

        LinkedList idList = null;
        List value = null;

        {
            TTkIdentifier x = (TTkIdentifier) nodeList.get(0) ;
            if(x != null)
            {
                if(idList == null)
                {
                    idList = new LinkedList();
                }

                idList.add(x);
            }
        }

        // Same class and constructor arguments as in createTodVariable.
        PVariable ast = new ATodVariable(idList, null, null, value, null, null);


        if(idList != null && idList.size() > 0)
        {
            ((ATodVariable) ast).setPos(((TextNode)idList.get(0)).getPos());
            ((ATodVariable) ast).setLine(((TextNode)idList.get(0)).getLine());
        }

        if(idList != null && idList.size() > 0)
        {
            ((ATodVariable) ast).setPosEnd(((TextNode)idList.get(idList.size()-1)).getPosEnd());
            ((ATodVariable) ast).setLineEnd(((TextNode)idList.get(idList.size()-1)).getLineEnd());
        }
        if(nodeList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPos(((TextNode)nodeList.get(0)).getPos());
            ((TextNode)ast).setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(endList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPosEnd(((TextNode)endList.get(0)).getPosEnd());
            ((TextNode)ast).setLineEnd(((TextNode)endList.get(0)).getLineEnd());
        }

        result.add(ast);

        return result;
    }

    /**
     * Builds an ADateAndTimeVariable. createDtVariable produces the same node class.
     */
    ArrayList createDateAndTimeVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList endList;
        ArrayList nodeList;

        endList = currentStack(); // pop list holding the end position

        currentStack(); // pop and discard

        nodeList = currentStack(); // pop list for rhs

        LinkedList idList = null;
        List value = null;

        {
            TTkIdentifier x = (TTkIdentifier) nodeList.get(0) ;
            if(x != null)
            {
                if(idList == null)
                {
                    idList = new LinkedList();
                }

                idList.add(x);
            }
        }

        PVariable ast = new ADateAndTimeVariable(idList, null, null, value, null, null);


        if(idList != null && idList.size() > 0)
        {
            ((ADateAndTimeVariable) ast).setPos(((TextNode)idList.get(0)).getPos());
            ((ADateAndTimeVariable) ast).setLine(((TextNode)idList.get(0)).getLine());
        }

        if(idList != null && idList.size() > 0)
        {
            ((ADateAndTimeVariable) ast).setPosEnd(((TextNode)idList.get(idList.size()-1)).getPosEnd());
            ((ADateAndTimeVariable) ast).setLineEnd(((TextNode)idList.get(idList.size()-1)).getLineEnd());
        }
        if(nodeList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPos(((TextNode)nodeList.get(0)).getPos());
            ((TextNode)ast).setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(endList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPosEnd(((TextNode)endList.get(0)).getPosEnd());
            ((TextNode)ast).setLineEnd(((TextNode)endList.get(0)).getLineEnd());
        }

        result.add(ast);

        return result;
    }

    /**
     * Builds the same ADateAndTimeVariable as createDateAndTimeVariable. Both reductions yield one
     * node class, so changes to one should be matched in the other.
     */
    ArrayList createDtVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList endList;
        ArrayList nodeList;

        endList = currentStack(); // pop list holding the end position

        currentStack(); // pop and discard

        nodeList = currentStack(); // pop list for rhs

        LinkedList idList = null;
        List value = null;

        {
            TTkIdentifier x = (TTkIdentifier) nodeList.get(0) ;
            if(x != null)
            {
                if(idList == null)
                {
                    idList = new LinkedList();
                }

                idList.add(x);
            }
        }

        // Same class and constructor arguments as in createDateAndTimeVariable.
        PVariable ast = new ADateAndTimeVariable(idList, null, null, value, null, null);


        if(idList != null && idList.size() > 0)
        {
            ((ADateAndTimeVariable) ast).setPos(((TextNode)idList.get(0)).getPos());
            ((ADateAndTimeVariable) ast).setLine(((TextNode)idList.get(0)).getLine());
        }

        if(idList != null && idList.size() > 0)
        {
            ((ADateAndTimeVariable) ast).setPosEnd(((TextNode)idList.get(idList.size()-1)).getPosEnd());
            ((ADateAndTimeVariable) ast).setLineEnd(((TextNode)idList.get(idList.size()-1)).getLineEnd());
        }
        if(nodeList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPos(((TextNode)nodeList.get(0)).getPos());
            ((TextNode)ast).setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(endList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPosEnd(((TextNode)endList.get(0)).getPosEnd());
            ((TextNode)ast).setLineEnd(((TextNode)endList.get(0)).getLineEnd());
        }

        result.add(ast);

        return result;
    }

    /**
     * Builds an ATimeVariable from the identifier and end lists, with no initial value.
     */
    ArrayList createTimeVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList endList;
        ArrayList nodeList;

        endList = currentStack(); // pop list holding the end position

        currentStack(); // pop and discard

        nodeList = currentStack(); // pop list for rhs

        LinkedList idList = null;
        List value = null;

        {
            TTkIdentifier x = (TTkIdentifier) nodeList.get(0) ;
            if(x != null)
            {
                if(idList == null)
                {
                    idList = new LinkedList();
                }

                idList.add(x);
            }
        }

        PVariable ast = new ATimeVariable(idList, null, null, value, null, null);


        if(idList != null && idList.size() > 0)
        {
            ((ATimeVariable ) ast).setPos(((TextNode)idList.get(0)).getPos());
            ((ATimeVariable ) ast).setLine(((TextNode)idList.get(0)).getLine());
        }

        if(idList != null && idList.size() > 0)
        {
            ((ATimeVariable ) ast).setPosEnd(((TextNode)idList.get(idList.size()-1)).getPosEnd());
            ((ATimeVariable ) ast).setLineEnd(((TextNode)idList.get(idList.size()-1)).getLineEnd());
        }
        if(nodeList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPos(((TextNode)nodeList.get(0)).getPos());
            ((TextNode)ast).setLine(((TextNode)nodeList.get(0)).getLine());
        }
        // The end position is copied from the end list's first element and overrides the one taken
        // from the identifier.
        if(endList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPosEnd(((TextNode)endList.get(0)).getPosEnd());
            ((TextNode)ast).setLineEnd(((TextNode)endList.get(0)).getLineEnd());
        }

        result.add(ast);

        return result;
    }

    /**
     * Builds an AUserDefinedVariable. Unlike the other kinds, the end list also supplies the
     * variable's type.
     */
    ArrayList createUserDefinedVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList endList;
        ArrayList nodeList;

        endList = currentStack(); // pop list holding the type reference and end position

        currentStack(); // pop and discard

        nodeList = currentStack(); // pop list for rhs

        LinkedList idList = null;
        List value = null;

        {
            // The identifier is read the same way as in the other create methods: a TTkIdentifier
            // or null at index 0.
            TTkIdentifier x = (TTkIdentifier) nodeList.get(0) ;
            if(x != null)
            {
                if(idList == null)
                {
                    idList = new LinkedList();
                }

                idList.add(x);
            }
        }

        // Element 0 of the end list is used twice: here as the node's type reference, and below as
        // the source of its end position. It must therefore be a PTypeReference, and the end step
        // also casts it to TextNode.
        PTypeReference typeRef=(PTypeReference) endList.get(0);


        // The type reference is the second constructor argument. In the other variable kinds that
        // slot does not exist, so the argument count differs by one.
        PVariable ast = new AUserDefinedVariable(idList,typeRef, null, null, value, null, null);


        if(idList != null && idList.size() > 0)
        {
            ((AUserDefinedVariable) ast).setPos(((TextNode)idList.get(0)).getPos());
            ((AUserDefinedVariable) ast).setLine(((TextNode)idList.get(0)).getLine());
        }

        if(idList != null && idList.size() > 0)
        {
            ((AUserDefinedVariable) ast).setPosEnd(((TextNode)idList.get(idList.size()-1)).getPosEnd());
            ((AUserDefinedVariable) ast).setLineEnd(((TextNode)idList.get(idList.size()-1)).getLineEnd());
        }
        if(nodeList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPos(((TextNode)nodeList.get(0)).getPos());
            ((TextNode)ast).setLine(((TextNode)nodeList.get(0)).getLine());
        }
        // Because the end comes from the type reference node, the finished span runs from the
        // identifier through the type reference.
        if(endList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPosEnd(((TextNode)endList.get(0)).getPosEnd());
            ((TextNode)ast).setLineEnd(((TextNode)endList.get(0)).getLineEnd());
        }

        result.add(ast);

        return result;
    }

    /**
     * Builds an ASafeBoolVariable. The pop order and the position rules are the same as in
     * createUdintVariable.
     */
    ArrayList createSafeBoolVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList endList;
        ArrayList nodeList;

        endList = currentStack(); // pop list holding the end position

        currentStack(); // pop and discard

        nodeList = currentStack(); // pop list for rhs

        LinkedList idList = null;
        List value = null;

        {
            TTkIdentifier x = (TTkIdentifier) nodeList.get(0) ;
            if(x != null)
            {
                if(idList == null)
                {
                    idList = new LinkedList();
                }

                idList.add(x);
            }
        }

        // value is always null here, so the node carries no initial value.
        PVariable ast = new ASafeBoolVariable(idList, null, null, value, null, null);


        if(idList != null && idList.size() > 0)
        {
            ((ASafeBoolVariable) ast).setPos(((TextNode)idList.get(0)).getPos());
            ((ASafeBoolVariable) ast).setLine(((TextNode)idList.get(0)).getLine());
        }

        if(idList != null && idList.size() > 0)
        {
            ((ASafeBoolVariable) ast).setPosEnd(((TextNode)idList.get(idList.size()-1)).getPosEnd());
            ((ASafeBoolVariable) ast).setLineEnd(((TextNode)idList.get(idList.size()-1)).getLineEnd());
        }
        if(nodeList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPos(((TextNode)nodeList.get(0)).getPos());
            ((TextNode)ast).setLine(((TextNode)nodeList.get(0)).getLine());
        }
        // The end position is copied from the end list's first element and overrides the one taken
        // from the identifier.
        if(endList.get(0) instanceof LinkedList)
        {
        }
        else
        {
            ((TextNode)ast).setPosEnd(((TextNode)endList.get(0)).getPosEnd());
            ((TextNode)ast).setLineEnd(((TextNode)endList.get(0)).getLineEnd());
        }

        result.add(ast);

        return result;
    }

}
