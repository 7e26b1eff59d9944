package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Reduce actions for the variable declaration rules. Each method pulls its entries with
 * currentStack(), builds one node and returns it as the only element of a new list. Where a node
 * has bounding entries, its start and end are first set from the inner content and then
 * overwritten by those entries, so the bounding entries win.
 */
public class Parser
{
    /**
     * Builds an ordinary variable block with a newly created constant qualifier. Entries are taken
     * in the order last, variable list, a dropped entry, then first.
     */
    ArrayList reduceOrdinaryVariables()
    {
        ArrayList nodeList = new ArrayList();

        // Start - OrdinaryVariables
        ArrayList last = currentStack();
        // LinkedList of TextNode
        ArrayList vars = currentStack();
        // The result is dropped, but the call stays so that first receives the entry after it.
        // Removing it would move first onto the wrong entry.
        currentStack();
        ArrayList first = currentStack();
        LinkedList items = null;
        AConstantVarQualifier qualifier = new AConstantVarQualifier();
        // The cast requires this entry to be a LinkedList or null. A null list leaves items null,
        // and the node is built with no variables.
        LinkedList vars1 = (LinkedList)vars.get(0);
        if (vars1 != null)
        {
            // items is still null here, so the node gets the same list object that was taken from
            // the stack. Changes through either reference are seen by both.
            if (items == null)
                items = vars1;
            else
                items.addAll(vars1);
        }
        // The start is seeded from the fresh qualifier and is replaced below when first holds a
        // token.
        PVariables var_node = new AOrdinaryVariables(qualifier, items);
        ((AOrdinaryVariables)var_node).setPos(qualifier.getPos());
        ((AOrdinaryVariables)var_node).setLine(qualifier.getLine());
        // The size check keeps get(size - 1) off an empty list, where the index would be -1.
        if (items != null && items.size() > 0)
        {
            ((AOrdinaryVariables)var_node).setPosEnd(((TextNode)items.get(items.size() - 1)).getPosEnd());
            ((AOrdinaryVariables)var_node).setLineEnd(((TextNode)items.get(items.size() - 1)).getLineEnd());
        }
        // Later setters win. A token in first or last replaces the start or end taken from the
        // qualifier and items. For example, items ending at 40 and a last token ending at 45 give
        // an end of 45.
        if (!(first.get(0) instanceof LinkedList)) 
        {
            var_node.setPos(((TextNode)first.get(0)).getPos());
            var_node.setLine(((TextNode)first.get(0)).getLine());
        }
        if (!(last.get(0) instanceof LinkedList)) 
        {
            var_node.setPosEnd(((TextNode)last.get(0)).getPosEnd());
            var_node.setLineEnd(((TextNode)last.get(0)).getLineEnd());
        }
        nodeList.add(var_node);
        // End - OrdinaryVariables
        return nodeList;
    }
    
    /**
     * Keeps the PVariable as it is and wraps it in a new single-element list.
     */
    ArrayList reduceVariable()
    {
        ArrayList nodeList = new ArrayList();

        // Start - Variable
        // PVariable
        ArrayList var_node = currentStack();
        // An entry that is not a PVariable fails this cast before any position is touched.
        PVariable node = (PVariable)var_node.get(0);
        // node and var_node.get(0) are the same object, so these calls copy its positions onto
        // itself.
        if (!(var_node.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)var_node.get(0)).getPos());
            node.setLine(((TextNode)var_node.get(0)).getLine());
        }
        if (!(var_node.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)var_node.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)var_node.get(0)).getLineEnd());
        }
        nodeList.add(node);
        // End - Variable
        return nodeList;
    }
    
    /**
     * Same pass-through as reduceVariable, for the VariableItem rule.
     */
    ArrayList reduceVariableItem()
    {
        ArrayList nodeList = new ArrayList();

        // Start - VariableItem
        // PVariable
        ArrayList v_i_node = currentStack();
        PVariable node = (PVariable)v_i_node.get(0);
        if (!(v_i_node.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)v_i_node.get(0)).getPos());
            node.setLine(((TextNode)v_i_node.get(0)).getLine());
        }
        if (!(v_i_node.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)v_i_node.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)v_i_node.get(0)).getLineEnd());
        }
        nodeList.add(node);
        // End - VariableItem
        return nodeList;
    }
    
    /**
     * Same pass-through as reduceVariable, for the VariableElement rule.
     */
    ArrayList reduceVariableElement()
    {
        ArrayList nodeList = new ArrayList();

        // Start - VariableElement
        // PVariable
        ArrayList v_e_node = currentStack();
        PVariable node = (PVariable)v_e_node.get(0);
        if (!(v_e_node.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)v_e_node.get(0)).getPos());
            node.setLine(((TextNode)v_e_node.get(0)).getLine());
        }
        if (!(v_e_node.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)v_e_node.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)v_e_node.get(0)).getLineEnd());
        }
        nodeList.add(node);
        // End - VariableElement
        return nodeList;
    }

    /**
     * Same pass-through as reduceVariable, for the VariableEntry rule.
     */
    ArrayList reduceVariableEntry()
    {
        ArrayList nodeList = new ArrayList();

        // Start - VariableEntry
        // PVariable
        ArrayList v_e_node = currentStack();
        PVariable node = (PVariable)v_e_node.get(0);
        if (!(v_e_node.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)v_e_node.get(0)).getPos());
            node.setLine(((TextNode)v_e_node.get(0)).getLine());
        }
        if (!(v_e_node.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)v_e_node.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)v_e_node.get(0)).getLineEnd());
        }
        nodeList.add(node);
        // End - VariableEntry
        return nodeList;
    }

    /**
     * Same pass-through as reduceVariable, under its own rule name.
     */
    ArrayList reduceVariableNode()
    {
        ArrayList nodeList = new ArrayList();

        // Start - Variable
        // PVariable
        ArrayList var_node = currentStack();
        PVariable node = (PVariable)var_node.get(0);
        if (!(var_node.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)var_node.get(0)).getPos());
            node.setLine(((TextNode)var_node.get(0)).getLine());
        }
        if (!(var_node.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)var_node.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)var_node.get(0)).getLineEnd());
        }
        nodeList.add(node);
        // End - Variable
        return nodeList;
    }

    /**
     * Pass-through for a PVariables entry. It keeps the node and its positions and wraps it in a
     * new list.
     */
    ArrayList reduceVariables()
    {
        ArrayList nodeList = new ArrayList();

        // Start - Variables
        // PVariables
        ArrayList var_node = currentStack();
        // The entry must be a PVariables. A single PVariable from the rules above would fail this
        // cast.
        PVariables node = (PVariables)var_node.get(0);
        if (!(var_node.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)var_node.get(0)).getPos());
            node.setLine(((TextNode)var_node.get(0)).getLine());
        }
        if (!(var_node.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)var_node.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)var_node.get(0)).getLineEnd());
        }
        nodeList.add(node);
        // End - Variables
        return nodeList;
    }
    
    /**
     * Same pass-through as reduceVariables, for the VariableGroup rule.
     */
    ArrayList reduceVariableGroup()
    {
        ArrayList nodeList = new ArrayList();

        // Start - VariableGroup
        // PVariables
        ArrayList var_node = currentStack();
        PVariables node = (PVariables)var_node.get(0);
        if (!(var_node.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)var_node.get(0)).getPos());
            node.setLine(((TextNode)var_node.get(0)).getLine());
        }
        if (!(var_node.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)var_node.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)var_node.get(0)).getLineEnd());
        }
        nodeList.add(node);
        // End - VariableGroup
        return nodeList;
    }

    /**
     * Same pass-through as reduceVariables, for the VariableList rule.
     */
    ArrayList reduceVariableList()
    {
        ArrayList nodeList = new ArrayList();

        // Start - VariableList
        // PVariables
        ArrayList var_node = currentStack();
        PVariables node = (PVariables)var_node.get(0);
        if (!(var_node.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)var_node.get(0)).getPos());
            node.setLine(((TextNode)var_node.get(0)).getLine());
        }
        if (!(var_node.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)var_node.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)var_node.get(0)).getLineEnd());
        }
        nodeList.add(node);
        // End - VariableList
        return nodeList;
    }

    /**
     * Same pass-through as reduceVariables, for the VariableSet rule.
     */
    ArrayList reduceVariableSet()
    {
        ArrayList nodeList = new ArrayList();

        // Start - VariableSet
        // PVariables
        ArrayList var_node = currentStack();
        PVariables node = (PVariables)var_node.get(0);
        if (!(var_node.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)var_node.get(0)).getPos());
            node.setLine(((TextNode)var_node.get(0)).getLine());
        }
        if (!(var_node.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)var_node.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)var_node.get(0)).getLineEnd());
        }
        nodeList.add(node);
        // End - VariableSet
        return nodeList;
    }

    /**
     * Input block with no qualifier. Entries are taken as last, then first.
     */
    ArrayList reduceInputVariables()
    {
        ArrayList nodeList = new ArrayList();

        // Start - InputVariables
        ArrayList last = currentStack();
        ArrayList first = currentStack();
        // vars stays null, so the two guarded blocks below never run, and the span comes only from
        // first and last.
        LinkedList vars = null;
        PVariables var_node = new AInputVariables(null, vars);
        if (vars != null && vars.size() > 0)
        {
            ((AInputVariables)var_node).setPos(((TextNode)vars.get(0)).getPos());
            ((AInputVariables)var_node).setLine(((TextNode)vars.get(0)).getLine());
        }
        if (vars != null && vars.size() > 0)
        {
            ((AInputVariables)var_node).setPosEnd(((TextNode)vars.get(vars.size() - 1)).getPosEnd());
            ((AInputVariables)var_node).setLineEnd(((TextNode)vars.get(vars.size() - 1)).getLineEnd());
        }
        // When first or last holds a list, the matching start or end keeps whatever value the node
        // had on construction.
        if (!(first.get(0) instanceof LinkedList)) 
        {
            var_node.setPos(((TextNode)first.get(0)).getPos());
            var_node.setLine(((TextNode)first.get(0)).getLine());
        }
        if (!(last.get(0) instanceof LinkedList)) 
        {
            var_node.setPosEnd(((TextNode)last.get(0)).getPosEnd());
            var_node.setLineEnd(((TextNode)last.get(0)).getLineEnd());
        }
        nodeList.add(var_node);
        // End - InputVariables
        return nodeList;
    }

    /**
     * Qualified input block. Entries are taken as last, qualifier, then first.
     */
    ArrayList reduceQualifiedInputVariables()
    {
        ArrayList nodeList = new ArrayList();

        // Start - QualifiedInputVariables
        ArrayList last = currentStack();
        // PVarQualifier
        ArrayList qualifier = currentStack();
        ArrayList first = currentStack();
        LinkedList vars = null;
        // The qualifier entry must be a PVarQualifier. Its start seeds the node's start until a
        // token in first replaces it.
        PVarQualifier q = (PVarQualifier)qualifier.get(0);
        PVariables var_node = new AInputVariables(q, vars);
        ((AInputVariables)var_node).setPos(q.getPos());
        ((AInputVariables)var_node).setLine(q.getLine());
        // vars is null, so the end comes only from last.
        if (vars != null && vars.size() > 0)
        {
            ((AInputVariables)var_node).setPosEnd(((TextNode)vars.get(vars.size() - 1)).getPosEnd());
            ((AInputVariables)var_node).setLineEnd(((TextNode)vars.get(vars.size() - 1)).getLineEnd());
        }
        if (!(first.get(0) instanceof LinkedList)) 
        {
            var_node.setPos(((TextNode)first.get(0)).getPos());
            var_node.setLine(((TextNode)first.get(0)).getLine());
        }
        if (!(last.get(0) instanceof LinkedList)) 
        {
            var_node.setPosEnd(((TextNode)last.get(0)).getPosEnd());
            var_node.setLineEnd(((TextNode)last.get(0)).getLineEnd());
        }
        nodeList.add(var_node);
        // End - QualifiedInputVariables
        return nodeList;
    }

    /**
     * Merged input block. Entries are taken as last, variable list, then first. The start and end
     * come from the first and last item unless first or last hold tokens.
     */
    ArrayList reduceMergedInputVariables()
    {
        ArrayList nodeList = new ArrayList();

        // Start - MergedInputVariables
        ArrayList last = currentStack();
        // LinkedList of TextNode
        ArrayList vars = currentStack();
        ArrayList first = currentStack();
        LinkedList items = null;
        // The entry must be a LinkedList or null. A null list yields an input node with no items
        // and no span from them.
        LinkedList vars1 = (LinkedList)vars.get(0);
        if (vars1 != null)
        {
            if (items == null)
                items = vars1;
            else
                items.addAll(vars1);
        }
        PVariables var_node = new AInputVariables(null, items);
        // Both item checks guard against an empty list, so get(0) and get(size - 1) are reached
        // only with at least one element.
        if (items != null && items.size() > 0)
        {
            ((AInputVariables)var_node).setPos(((TextNode)items.get(0)).getPos());
            ((AInputVariables)var_node).setLine(((TextNode)items.get(0)).getLine());
        }
        if (items != null && items.size() > 0)
        {
            ((AInputVariables)var_node).setPosEnd(((TextNode)items.get(items.size() - 1)).getPosEnd());
            ((AInputVariables)var_node).setLineEnd(((TextNode)items.get(items.size() - 1)).getLineEnd());
        }
        if (!(first.get(0) instanceof LinkedList)) 
        {
            var_node.setPos(((TextNode)first.get(0)).getPos());
            var_node.setLine(((TextNode)first.get(0)).getLine());
        }
        if (!(last.get(0) instanceof LinkedList)) 
        {
            var_node.setPosEnd(((TextNode)last.get(0)).getPosEnd());
            var_node.setLineEnd(((TextNode)last.get(0)).getLineEnd());
        }
        nodeList.add(var_node);
        // End - MergedInputVariables
        return nodeList;
    }

    /**
     * Qualified merged input block. Entries are taken as last, variable list, qualifier, then
     * first.
     */
    ArrayList reduceQualifiedMergedInputVariables()
    {
        ArrayList nodeList = new ArrayList();

        // Start - QualifiedMergedInputVariables
        ArrayList last = currentStack();
        // LinkedList of TextNode
        ArrayList vars = currentStack();
        // PVarQualifier
        ArrayList qualifier = currentStack();
        ArrayList first = currentStack();
        LinkedList items = null;
        PVarQualifier q = (PVarQualifier)qualifier.get(0);
        LinkedList vars1 = (LinkedList)vars.get(0);
        if (vars1 != null)
        {
            if (items == null)
                items = vars1;
            else
                items.addAll(vars1);
        }
        // The start is seeded from the qualifier rather than the first item, so a qualifier
        // written before the list opens the span.
        PVariables var_node = new AInputVariables(q, items);
        ((AInputVariables)var_node).setPos(q.getPos());
        ((AInputVariables)var_node).setLine(q.getLine());
        if (items != null && items.size() > 0)
        {
            ((AInputVariables)var_node).setPosEnd(((TextNode)items.get(items.size() - 1)).getPosEnd());
            ((AInputVariables)var_node).setLineEnd(((TextNode)items.get(items.size() - 1)).getLineEnd());
        }
        if (!(first.get(0) instanceof LinkedList)) 
        {
            var_node.setPos(((TextNode)first.get(0)).getPos());
            var_node.setLine(((TextNode)first.get(0)).getLine());
        }
        if (!(last.get(0) instanceof LinkedList)) 
        {
            var_node.setPosEnd(((TextNode)last.get(0)).getPosEnd());
            var_node.setLineEnd(((TextNode)last.get(0)).getLineEnd());
        }
        nodeList.add(var_node);
        // End - QualifiedMergedInputVariables
        return nodeList;
    }

    /**
     * Output counterpart of reduceInputVariables, with the same entry order and position rules.
     */
    ArrayList reduceOutputVariables()
    {
        ArrayList nodeList = new ArrayList();

        // Start - OutputVariables
        ArrayList last = currentStack();
        ArrayList first = currentStack();
        // vars stays null, so only first and last set the span.
        LinkedList vars = null;
        PVariables var_node = new AOutputVariables(null, vars);
        if (vars != null && vars.size() > 0)
        {
            ((AOutputVariables)var_node).setPos(((TextNode)vars.get(0)).getPos());
            ((AOutputVariables)var_node).setLine(((TextNode)vars.get(0)).getLine());
        }
        if (vars != null && vars.size() > 0)
        {
            ((AOutputVariables)var_node).setPosEnd(((TextNode)vars.get(vars.size() - 1)).getPosEnd());
            ((AOutputVariables)var_node).setLineEnd(((TextNode)vars.get(vars.size() - 1)).getLineEnd());
        }
        if (!(first.get(0) instanceof LinkedList)) 
        {
            var_node.setPos(((TextNode)first.get(0)).getPos());
            var_node.setLine(((TextNode)first.get(0)).getLine());
        }
        if (!(last.get(0) instanceof LinkedList)) 
        {
            var_node.setPosEnd(((TextNode)last.get(0)).getPosEnd());
            var_node.setLineEnd(((TextNode)last.get(0)).getLineEnd());
        }
        nodeList.add(var_node);
        // End - OutputVariables
        return nodeList;
    }

    /**
     * Output counterpart of reduceQualifiedInputVariables. Entries are taken as last, qualifier,
     * then first.
     */
    ArrayList reduceQualifiedOutputVariables()
    {
        ArrayList nodeList = new ArrayList();

        // Start - QualifiedOutputVariables
        ArrayList last = currentStack();
        // PVarQualifier
        ArrayList qualifier = currentStack();
        ArrayList first = currentStack();
        LinkedList vars = null;
        PVarQualifier q = (PVarQualifier)qualifier.get(0);
        PVariables var_node = new AOutputVariables(q, vars);
        ((AOutputVariables)var_node).setPos(q.getPos());
        ((AOutputVariables)var_node).setLine(q.getLine());
        if (vars != null && vars.size() > 0)
        {
            ((AOutputVariables)var_node).setPosEnd(((TextNode)vars.get(vars.size() - 1)).getPosEnd());
            ((AOutputVariables)var_node).setLineEnd(((TextNode)vars.get(vars.size() - 1)).getLineEnd());
        }
        if (!(first.get(0) instanceof LinkedList)) 
        {
            var_node.setPos(((TextNode)first.get(0)).getPos());
            var_node.setLine(((TextNode)first.get(0)).getLine());
        }
        if (!(last.get(0) instanceof LinkedList)) 
        {
            var_node.setPosEnd(((TextNode)last.get(0)).getPosEnd());
            var_node.setLineEnd(((TextNode)last.get(0)).getLineEnd());
        }
        nodeList.add(var_node);
        // End - QualifiedOutputVariables
        return nodeList;
    }

    /**
     * Output counterpart of reduceMergedInputVariables. Entries are taken as last, variable list,
     * then first.
     */
    ArrayList reduceMergedOutputVariables()
    {
        ArrayList nodeList = new ArrayList();

        // Start - MergedOutputVariables
        ArrayList last = currentStack();
        // LinkedList of TextNode
        ArrayList vars = currentStack();
        ArrayList first = currentStack();
        LinkedList items = null;
        LinkedList vars1 = (LinkedList)vars.get(0);
        if (vars1 != null)
        {
            if (items == null)
                items = vars1;
            else
                items.addAll(vars1);
        }
        PVariables var_node = new AOutputVariables(null, items);
        if (items != null && items.size() > 0)
        {
            ((AOutputVariables)var_node).setPos(((TextNode)items.get(0)).getPos());
            ((AOutputVariables)var_node).setLine(((TextNode)items.get(0)).getLine());
        }
        if (items != null && items.size() > 0)
        {
            ((AOutputVariables)var_node).setPosEnd(((TextNode)items.get(items.size() - 1)).getPosEnd());
            ((AOutputVariables)var_node).setLineEnd(((TextNode)items.get(items.size() - 1)).getLineEnd());
        }
        if (!(first.get(0) instanceof LinkedList)) 
        {
            var_node.setPos(((TextNode)first.get(0)).getPos());
            var_node.setLine(((TextNode)first.get(0)).getLine());
        }
        if (!(last.get(0) instanceof LinkedList)) 
        {
            var_node.setPosEnd(((TextNode)last.get(0)).getPosEnd());
            var_node.setLineEnd(((TextNode)last.get(0)).getLineEnd());
        }
        nodeList.add(var_node);
        // End - MergedOutputVariables
        return nodeList;
    }

    /**
     * Output counterpart of reduceQualifiedMergedInputVariables. Entries are taken as last,
     * variable list, qualifier, then first.
     */
    ArrayList reduceQualifiedMergedOutputVariables()
    {
        ArrayList nodeList = new ArrayList();

        // Start - QualifiedMergedOutputVariables
        ArrayList last = currentStack();
        // LinkedList of TextNode
        ArrayList vars = currentStack();
        // PVarQualifier
        ArrayList qualifier = currentStack();
        ArrayList first = currentStack();
        LinkedList items = null;
        PVarQualifier q = (PVarQualifier)qualifier.get(0);
        LinkedList vars1 = (LinkedList)vars.get(0);
        if (vars1 != null)
        {
            if (items == null)
                items = vars1;
            else
                items.addAll(vars1);
        }
        // The start comes from the qualifier and the end from the last item. Tokens in first and
        // last then override both.
        PVariables var_node = new AOutputVariables(q, items);
        ((AOutputVariables)var_node).setPos(q.getPos());
        ((AOutputVariables)var_node).setLine(q.getLine());
        if (items != null && items.size() > 0)
        {
            ((AOutputVariables)var_node).setPosEnd(((TextNode)items.get(items.size() - 1)).getPosEnd());
            ((AOutputVariables)var_node).setLineEnd(((TextNode)items.get(items.size() - 1)).getLineEnd());
        }
        if (!(first.get(0) instanceof LinkedList)) 
        {
            var_node.setPos(((TextNode)first.get(0)).getPos());
            var_node.setLine(((TextNode)first.get(0)).getLine());
        }
        if (!(last.get(0) instanceof LinkedList)) 
        {
            var_node.setPosEnd(((TextNode)last.get(0)).getPosEnd());
            var_node.setLineEnd(((TextNode)last.get(0)).getLineEnd());
        }
        nodeList.add(var_node);
        // End - QualifiedMergedOutputVariables
        return nodeList;
    }

    /**
     * Same pass-through as reduceVariable, for the VariableSingle rule.
     */
    ArrayList reduceVariableSingle()
    {
        ArrayList nodeList = new ArrayList();

        // Start - VariableSingle
        // PVariable
        ArrayList thisStack = currentStack();
        PVariable node = (PVariable)thisStack.get(0);
        if (!(thisStack.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)thisStack.get(0)).getPos());
            node.setLine(((TextNode)thisStack.get(0)).getLine());
        }
        if (!(thisStack.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)thisStack.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)thisStack.get(0)).getLineEnd());
        }
        nodeList.add(node);
        // End - VariableSingle
        return nodeList;
    }

    /**
     * Rising-edge variable. Entries are taken as last, three dropped entries, then the variable
     * list. No separate first entry is read.
     */
    ArrayList reduceREdgeVariable()
    {
        ArrayList nodeList = new ArrayList();

        // Start - REdgeVariable
        ArrayList last = currentStack();
        // These three results are dropped. The calls stay so that vars receives the fifth entry.
        currentStack();
        currentStack();
        currentStack();
        // LinkedList of TextNode
        ArrayList vars = currentStack();
        LinkedList items = null;
        // ors stays null and is passed to the node as it is, along with the other null arguments.
        List ors = null;
        LinkedList vars1 = (LinkedList)vars.get(0);
        if (vars1 != null)
        {
            if (items == null)
                items = vars1;
            else
                items.addAll(vars1);
        }
        // The start and end are seeded from the first and last item when the list is non-empty.
        PVariable var_node = new AREdgeVariable(items, null, ors, null, null);
        if (items != null && items.size() > 0)
        {
            ((AREdgeVariable)var_node).setPos(((TextNode)items.get(0)).getPos());
            ((AREdgeVariable)var_node).setLine(((TextNode)items.get(0)).getLine());
        }
        if (items != null && items.size() > 0)
        {
            ((AREdgeVariable)var_node).setPosEnd(((TextNode)items.get(items.size() - 1)).getPosEnd());
            ((AREdgeVariable)var_node).setLineEnd(((TextNode)items.get(items.size() - 1)).getLineEnd());
        }
        // With no first entry, the start bound is checked on the vars entry itself.
        if (!(vars.get(0) instanceof LinkedList)) 
        {
            var_node.setPos(((TextNode)vars.get(0)).getPos());
            var_node.setLine(((TextNode)vars.get(0)).getLine());
        }
        if (!(last.get(0) instanceof LinkedList)) 
        {
            var_node.setPosEnd(((TextNode)last.get(0)).getPosEnd());
            var_node.setLineEnd(((TextNode)last.get(0)).getLineEnd());
        }
        nodeList.add(var_node);
        
        // End - REdgeVariable
        return nodeList;
    }

    /**
     * Falling-edge counterpart of reduceREdgeVariable, with the same entry order and position
     * rules.
     */
    ArrayList reduceFEdgeVariable()
    {
        ArrayList nodeList = new ArrayList();

        // Start - FEdgeVariable
        ArrayList last = currentStack();
        // These three results are dropped. The calls stay so that vars receives the fifth entry.
        currentStack();
        currentStack();
        currentStack();
        // LinkedList of TextNode
        ArrayList vars = currentStack();
        LinkedList items = null;
        List ors = null;
        LinkedList vars1 = (LinkedList)vars.get(0);
        if (vars1 != null)
        {
            if (items == null)
                items = vars1;
            else
                items.addAll(vars1);
        }
        PVariable var_node = new AFEdgeVariable(items, null, ors, null, null);
        if (items != null && items.size() > 0)
        {
            ((AFEdgeVariable)var_node).setPos(((TextNode)items.get(0)).getPos());
            ((AFEdgeVariable)var_node).setLine(((TextNode)items.get(0)).getLine());
        }
        if (items != null && items.size() > 0)
        {
            ((AFEdgeVariable)var_node).setPosEnd(((TextNode)items.get(items.size() - 1)).getPosEnd());
            ((AFEdgeVariable)var_node).setLineEnd(((TextNode)items.get(items.size() - 1)).getLineEnd());
        }
        if (!(vars.get(0) instanceof LinkedList)) 
        {
            var_node.setPos(((TextNode)vars.get(0)).getPos());
            var_node.setLine(((TextNode)vars.get(0)).getLine());
        }
        if (!(last.get(0) instanceof LinkedList)) 
        {
            var_node.setPosEnd(((TextNode)last.get(0)).getPosEnd());
            var_node.setLineEnd(((TextNode)last.get(0)).getLineEnd());
        }
        nodeList.add(var_node);
        
        // End - FEdgeVariable
        return nodeList;
    }
}
