package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds variable nodes for the safe integer and bit-string types. Every build method follows one
 * pattern and differs only in the node class it creates. Each one returns a fresh single-element
 * list holding the new node.
 */
public class Parser
{
    /**
     * Builds an ASafeByteVariable from six stack results. The node's start comes from the sixth
     * result (the identifier) and its end from the first. Both are read through get(0), so an
     * empty list there throws before any node is built.
     */
    ArrayList buildSafeByteVariable()
    {
        ArrayList reuse = new ArrayList();
        // The six currentStack() calls run in a fixed order. node3 is bound to the first, node39
        // to the fourth and node42 to the sixth. The unassigned calls stay so each kept result
        // keeps its place in that sequence. Removing or reordering any call shifts which result
        // each name receives.
        ArrayList node3 = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList node39 = this.currentStack();
        this.currentStack();
        ArrayList node42 = this.currentStack();
        // member stays null unless an identifier is present. It then holds exactly one element, so
        // its first and last entries are the same token. member21 is never assigned, so the node
        // is always built with a null list in that slot.
        LinkedList member = null;
        List member21 = null;
        // The cast throws ClassCastException if the sixth result's first entry is anything other
        // than a TTkIdentifier or null.
        TTkIdentifier member5 = ((TTkIdentifier) node42.get(0));
        // A null identifier leaves member null, and the node is then constructed with null rather
        // than an empty list.
        if (member5 != null)
        {
            if (member == null)
                member = new LinkedList();
            member.add(member5);
        }

        // The cast throws if the fourth result's first entry is not a PLocationPrefix. A null
        // entry is passed on unchanged.
        PLocationPrefix member24 = ((PLocationPrefix) node39.get(0));
        // Argument order must match the node constructor: identifier list, null, location prefix,
        // member21, null, null.
        PVariable child = new ASafeByteVariable(member, null, member24, member21, null, null);
        // These start and end values come from the identifier token. The blocks below overwrite
        // them whenever node42 or node3 holds a token rather than a LinkedList. With one
        // identifier, member.get(0) and node42.get(0) are the same object, so the start rarely
        // changes.
        if (member != null && member.size() > 0)
        {
            ((ASafeByteVariable) child).setPos(((TextNode) member.get(0)).getPos());
            ((ASafeByteVariable) child).setLine(((TextNode) member.get(0)).getLine());
        }
        // member.size() - 1 is 0 here, because member never holds more than one token.
        if (member != null && member.size() > 0)
        {
            ((ASafeByteVariable) child).setPosEnd(((TextNode) member.get(member.size() - 1)).getPosEnd());
            ((ASafeByteVariable) child).setLineEnd(((TextNode) member.get(member.size() - 1)).getLineEnd());
        }
        // Later writes win. The start is reset from the sixth result so that it covers the rule's
        // first symbol. The instanceof check skips entries that are lists, which carry no position
        // of their own.
        if (!(node42.get(0) instanceof LinkedList))
        {
            child.setPos(((TextNode) node42.get(0)).getPos());
            child.setLine(((TextNode) node42.get(0)).getLine());
        }
        // The end is taken from the first result, so the span ends at the rule's last symbol. For
        // example, a start token at line 3 and an end token at line 4 give a node running from
        // line 3 to line 4. Keep this after the member-based block, or the span would shrink back
        // to the identifier alone.
        if (!(node3.get(0) instanceof LinkedList))
        {
            child.setPosEnd(((TextNode) node3.get(0)).getPosEnd());
            child.setLineEnd(((TextNode) node3.get(0)).getLineEnd());
        }
        // The caller receives a new list each time with the node as its only element.
        reuse.add(child);
        return reuse;
    }

    /**
     * Same pattern as buildSafeByteVariable, producing an ASafeWordVariable. The node's start
     * comes from the sixth result and its end from the first.
     */
    ArrayList buildSafeWordVariable()
    {
        ArrayList reuse = new ArrayList();
        // The order and count of calls fix which results node3, node39 and node42 receive.
        ArrayList node3 = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList node39 = this.currentStack();
        this.currentStack();
        ArrayList node42 = this.currentStack();
        LinkedList member = null;
        List member21 = null;
        TTkIdentifier member5 = ((TTkIdentifier) node42.get(0));
        if (member5 != null)
        {
            if (member == null)
                member = new LinkedList();
            member.add(member5);
        }

        PLocationPrefix member24 = ((PLocationPrefix) node39.get(0));
        PVariable child = new ASafeWordVariable(member, null, member24, member21, null, null);
        if (member != null && member.size() > 0)
        {
            ((ASafeWordVariable) child).setPos(((TextNode) member.get(0)).getPos());
            ((ASafeWordVariable) child).setLine(((TextNode) member.get(0)).getLine());
        }
        if (member != null && member.size() > 0)
        {
            ((ASafeWordVariable) child).setPosEnd(((TextNode) member.get(member.size() - 1)).getPosEnd());
            ((ASafeWordVariable) child).setLineEnd(((TextNode) member.get(member.size() - 1)).getLineEnd());
        }
        // These writes replace the identifier-based positions set above, so their order matters.
        if (!(node42.get(0) instanceof LinkedList))
        {
            child.setPos(((TextNode) node42.get(0)).getPos());
            child.setLine(((TextNode) node42.get(0)).getLine());
        }
        if (!(node3.get(0) instanceof LinkedList))
        {
            child.setPosEnd(((TextNode) node3.get(0)).getPosEnd());
            child.setLineEnd(((TextNode) node3.get(0)).getLineEnd());
        }
        reuse.add(child);
        return reuse;
    }

    /**
     * Same pattern as buildSafeByteVariable, producing an ASafeDwordVariable.
     */
    ArrayList buildSafeDwordVariable()
    {
        ArrayList reuse = new ArrayList();
        // The six calls must stay in this order; only the first, fourth and sixth results are
        // kept.
        ArrayList node3 = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList node39 = this.currentStack();
        this.currentStack();
        ArrayList node42 = this.currentStack();
        LinkedList member = null;
        List member21 = null;
        TTkIdentifier member5 = ((TTkIdentifier) node42.get(0));
        if (member5 != null)
        {
            if (member == null)
                member = new LinkedList();
            member.add(member5);
        }

        PLocationPrefix member24 = ((PLocationPrefix) node39.get(0));
        PVariable child = new ASafeDwordVariable(member, null, member24, member21, null, null);
        if (member != null && member.size() > 0)
        {
            ((ASafeDwordVariable) child).setPos(((TextNode) member.get(0)).getPos());
            ((ASafeDwordVariable) child).setLine(((TextNode) member.get(0)).getLine());
        }
        if (member != null && member.size() > 0)
        {
            ((ASafeDwordVariable) child).setPosEnd(((TextNode) member.get(member.size() - 1)).getPosEnd());
            ((ASafeDwordVariable) child).setLineEnd(((TextNode) member.get(member.size() - 1)).getLineEnd());
        }
        if (!(node42.get(0) instanceof LinkedList))
        {
            child.setPos(((TextNode) node42.get(0)).getPos());
            child.setLine(((TextNode) node42.get(0)).getLine());
        }
        if (!(node3.get(0) instanceof LinkedList))
        {
            child.setPosEnd(((TextNode) node3.get(0)).getPosEnd());
            child.setLineEnd(((TextNode) node3.get(0)).getLineEnd());
        }
        reuse.add(child);
        return reuse;
    }

    /**
     * Same pattern as buildSafeByteVariable, producing an ASafeLwordVariable.
     */
    ArrayList buildSafeLwordVariable()
    {
        ArrayList reuse = new ArrayList();
        // The six calls must stay in this order; only the first, fourth and sixth results are
        // kept.
        ArrayList node3 = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList node39 = this.currentStack();
        this.currentStack();
        ArrayList node42 = this.currentStack();
        LinkedList member = null;
        List member21 = null;
        TTkIdentifier member5 = ((TTkIdentifier) node42.get(0));
        if (member5 != null)
        {
            if (member == null)
                member = new LinkedList();
            member.add(member5);
        }

        PLocationPrefix member24 = ((PLocationPrefix) node39.get(0));
        PVariable child = new ASafeLwordVariable(member, null, member24, member21, null, null);
        if (member != null && member.size() > 0)
        {
            ((ASafeLwordVariable) child).setPos(((TextNode) member.get(0)).getPos());
            ((ASafeLwordVariable) child).setLine(((TextNode) member.get(0)).getLine());
        }
        if (member != null && member.size() > 0)
        {
            ((ASafeLwordVariable) child).setPosEnd(((TextNode) member.get(member.size() - 1)).getPosEnd());
            ((ASafeLwordVariable) child).setLineEnd(((TextNode) member.get(member.size() - 1)).getLineEnd());
        }
        if (!(node42.get(0) instanceof LinkedList))
        {
            child.setPos(((TextNode) node42.get(0)).getPos());
            child.setLine(((TextNode) node42.get(0)).getLine());
        }
        if (!(node3.get(0) instanceof LinkedList))
        {
            child.setPosEnd(((TextNode) node3.get(0)).getPosEnd());
            child.setLineEnd(((TextNode) node3.get(0)).getLineEnd());
        }
        reuse.add(child);
        return reuse;
    }

    /**
     * Same pattern as buildSafeByteVariable, producing an ASafeIntVariable.
     */
    ArrayList buildSafeIntVariable()
    {
        ArrayList reuse = new ArrayList();
        // The six calls must stay in this order; only the first, fourth and sixth results are
        // kept.
        ArrayList node3 = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList node39 = this.currentStack();
        this.currentStack();
        ArrayList node42 = this.currentStack();
        LinkedList member = null;
        List member21 = null;
        TTkIdentifier member5 = ((TTkIdentifier) node42.get(0));
        if (member5 != null)
        {
            if (member == null)
                member = new LinkedList();
            member.add(member5);
        }

        PLocationPrefix member24 = ((PLocationPrefix) node39.get(0));
        PVariable child = new ASafeIntVariable(member, null, member24, member21, null, null);
        if (member != null && member.size() > 0)
        {
            ((ASafeIntVariable) child).setPos(((TextNode) member.get(0)).getPos());
            ((ASafeIntVariable) child).setLine(((TextNode) member.get(0)).getLine());
        }
        if (member != null && member.size() > 0)
        {
            ((ASafeIntVariable) child).setPosEnd(((TextNode) member.get(member.size() - 1)).getPosEnd());
            ((ASafeIntVariable) child).setLineEnd(((TextNode) member.get(member.size() - 1)).getLineEnd());
        }
        if (!(node42.get(0) instanceof LinkedList))
        {
            child.setPos(((TextNode) node42.get(0)).getPos());
            child.setLine(((TextNode) node42.get(0)).getLine());
        }
        if (!(node3.get(0) instanceof LinkedList))
        {
            child.setPosEnd(((TextNode) node3.get(0)).getPosEnd());
            child.setLineEnd(((TextNode) node3.get(0)).getLineEnd());
        }
        reuse.add(child);
        return reuse;
    }

    /**
     * Same pattern as buildSafeByteVariable, producing an ASafeSintVariable.
     */
    ArrayList buildSafeSintVariable()
    {
        ArrayList reuse = new ArrayList();
        // The six calls must stay in this order; only the first, fourth and sixth results are
        // kept.
        ArrayList node3 = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList node39 = this.currentStack();
        this.currentStack();
        ArrayList node42 = this.currentStack();
        LinkedList member = null;
        List member21 = null;
        TTkIdentifier member5 = ((TTkIdentifier) node42.get(0));
        if (member5 != null)
        {
            if (member == null)
                member = new LinkedList();
            member.add(member5);
        }

        PLocationPrefix member24 = ((PLocationPrefix) node39.get(0));
        PVariable child = new ASafeSintVariable(member, null, member24, member21, null, null);
        if (member != null && member.size() > 0)
        {
            ((ASafeSintVariable) child).setPos(((TextNode) member.get(0)).getPos());
            ((ASafeSintVariable) child).setLine(((TextNode) member.get(0)).getLine());
        }
        if (member != null && member.size() > 0)
        {
            ((ASafeSintVariable) child).setPosEnd(((TextNode) member.get(member.size() - 1)).getPosEnd());
            ((ASafeSintVariable) child).setLineEnd(((TextNode) member.get(member.size() - 1)).getLineEnd());
        }
        if (!(node42.get(0) instanceof LinkedList))
        {
            child.setPos(((TextNode) node42.get(0)).getPos());
            child.setLine(((TextNode) node42.get(0)).getLine());
        }
        if (!(node3.get(0) instanceof LinkedList))
        {
            child.setPosEnd(((TextNode) node3.get(0)).getPosEnd());
            child.setLineEnd(((TextNode) node3.get(0)).getLineEnd());
        }
        reuse.add(child);
        return reuse;
    }

    /**
     * Same pattern as buildSafeByteVariable, producing an ASafeDintVariable.
     */
    ArrayList buildSafeDintVariable2()
    {
        ArrayList reuse = new ArrayList();
        // The six calls must stay in this order; only the first, fourth and sixth results are
        // kept.
        ArrayList node3 = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList node39 = this.currentStack();
        this.currentStack();
        ArrayList node42 = this.currentStack();
        LinkedList member = null;
        List member21 = null;
        TTkIdentifier member5 = ((TTkIdentifier) node42.get(0));
        if (member5 != null)
        {
            if (member == null)
                member = new LinkedList();
            member.add(member5);
        }

        PLocationPrefix member24 = ((PLocationPrefix) node39.get(0));
        PVariable child = new ASafeDintVariable(member, null, member24, member21, null, null);
        if (member != null && member.size() > 0)
        {
            ((ASafeDintVariable) child).setPos(((TextNode) member.get(0)).getPos());
            ((ASafeDintVariable) child).setLine(((TextNode) member.get(0)).getLine());
        }
        if (member != null && member.size() > 0)
        {
            ((ASafeDintVariable) child).setPosEnd(((TextNode) member.get(member.size() - 1)).getPosEnd());
            ((ASafeDintVariable) child).setLineEnd(((TextNode) member.get(member.size() - 1)).getLineEnd());
        }
        if (!(node42.get(0) instanceof LinkedList))
        {
            child.setPos(((TextNode) node42.get(0)).getPos());
            child.setLine(((TextNode) node42.get(0)).getLine());
        }
        if (!(node3.get(0) instanceof LinkedList))
        {
            child.setPosEnd(((TextNode) node3.get(0)).getPosEnd());
            child.setLineEnd(((TextNode) node3.get(0)).getLineEnd());
        }
        reuse.add(child);
        return reuse;
    }

    /**
     * Same pattern as buildSafeByteVariable, producing an ASafeLintVariable.
     */
    ArrayList buildSafeLintVariable2()
    {
        ArrayList reuse = new ArrayList();
        // The six calls must stay in this order; only the first, fourth and sixth results are
        // kept.
        ArrayList node3 = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList node39 = this.currentStack();
        this.currentStack();
        ArrayList node42 = this.currentStack();
        LinkedList member = null;
        List member21 = null;
        TTkIdentifier member5 = ((TTkIdentifier) node42.get(0));
        if (member5 != null)
        {
            if (member == null)
                member = new LinkedList();
            member.add(member5);
        }

        PLocationPrefix member24 = ((PLocationPrefix) node39.get(0));
        PVariable child = new ASafeLintVariable(member, null, member24, member21, null, null);
        if (member != null && member.size() > 0)
        {
            ((ASafeLintVariable) child).setPos(((TextNode) member.get(0)).getPos());
            ((ASafeLintVariable) child).setLine(((TextNode) member.get(0)).getLine());
        }
        if (member != null && member.size() > 0)
        {
            ((ASafeLintVariable) child).setPosEnd(((TextNode) member.get(member.size() - 1)).getPosEnd());
            ((ASafeLintVariable) child).setLineEnd(((TextNode) member.get(member.size() - 1)).getLineEnd());
        }
        if (!(node42.get(0) instanceof LinkedList))
        {
            child.setPos(((TextNode) node42.get(0)).getPos());
            child.setLine(((TextNode) node42.get(0)).getLine());
        }
        if (!(node3.get(0) instanceof LinkedList))
        {
            child.setPosEnd(((TextNode) node3.get(0)).getPosEnd());
            child.setLineEnd(((TextNode) node3.get(0)).getLineEnd());
        }
        reuse.add(child);
        return reuse;
    }

    /**
     * Same pattern as buildSafeByteVariable, producing an ASafeUsintVariable.
     */
    ArrayList buildSafeUsintVariable2()
    {
        ArrayList reuse = new ArrayList();
        // The six calls must stay in this order; only the first, fourth and sixth results are
        // kept.
        ArrayList node3 = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList node39 = this.currentStack();
        this.currentStack();
        ArrayList node42 = this.currentStack();
        LinkedList member = null;
        List member21 = null;
        TTkIdentifier member5 = ((TTkIdentifier) node42.get(0));
        if (member5 != null)
        {
            if (member == null)
                member = new LinkedList();
            member.add(member5);
        }

        PLocationPrefix member24 = ((PLocationPrefix) node39.get(0));
        PVariable child = new ASafeUsintVariable(member, null, member24, member21, null, null);
        if (member != null && member.size() > 0)
        {
            ((ASafeUsintVariable) child).setPos(((TextNode) member.get(0)).getPos());
            ((ASafeUsintVariable) child).setLine(((TextNode) member.get(0)).getLine());
        }
        if (member != null && member.size() > 0)
        {
            ((ASafeUsintVariable) child).setPosEnd(((TextNode) member.get(member.size() - 1)).getPosEnd());
            ((ASafeUsintVariable) child).setLineEnd(((TextNode) member.get(member.size() - 1)).getLineEnd());
        }
        if (!(node42.get(0) instanceof LinkedList))
        {
            child.setPos(((TextNode) node42.get(0)).getPos());
            child.setLine(((TextNode) node42.get(0)).getLine());
        }
        if (!(node3.get(0) instanceof LinkedList))
        {
            child.setPosEnd(((TextNode) node3.get(0)).getPosEnd());
            child.setLineEnd(((TextNode) node3.get(0)).getLineEnd());
        }
        reuse.add(child);
        return reuse;
    }

    /**
     * Same pattern as buildSafeByteVariable, producing an ASafeUintVariable.
     */
    ArrayList buildSafeUintVariable2()
    {
        ArrayList reuse = new ArrayList();
        // The six calls must stay in this order; only the first, fourth and sixth results are
        // kept.
        ArrayList node3 = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList node39 = this.currentStack();
        this.currentStack();
        ArrayList node42 = this.currentStack();
        LinkedList member = null;
        List member21 = null;
        TTkIdentifier member5 = ((TTkIdentifier) node42.get(0));
        if (member5 != null)
        {
            if (member == null)
                member = new LinkedList();
            member.add(member5);
        }

        PLocationPrefix member24 = ((PLocationPrefix) node39.get(0));
        PVariable child = new ASafeUintVariable(member, null, member24, member21, null, null);
        if (member != null && member.size() > 0)
        {
            ((ASafeUintVariable) child).setPos(((TextNode) member.get(0)).getPos());
            ((ASafeUintVariable) child).setLine(((TextNode) member.get(0)).getLine());
        }
        if (member != null && member.size() > 0)
        {
            ((ASafeUintVariable) child).setPosEnd(((TextNode) member.get(member.size() - 1)).getPosEnd());
            ((ASafeUintVariable) child).setLineEnd(((TextNode) member.get(member.size() - 1)).getLineEnd());
        }
        if (!(node42.get(0) instanceof LinkedList))
        {
            child.setPos(((TextNode) node42.get(0)).getPos());
            child.setLine(((TextNode) node42.get(0)).getLine());
        }
        if (!(node3.get(0) instanceof LinkedList))
        {
            child.setPosEnd(((TextNode) node3.get(0)).getPosEnd());
            child.setLineEnd(((TextNode) node3.get(0)).getLineEnd());
        }
        reuse.add(child);
        return reuse;
    }

    /**
     * Same pattern as buildSafeByteVariable, producing an ASafeUdintVariable.
     */
    ArrayList buildSafeUdintVariable2()
    {
        ArrayList reuse = new ArrayList();
        // The six calls must stay in this order; only the first, fourth and sixth results are
        // kept.
        ArrayList node3 = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList node39 = this.currentStack();
        this.currentStack();
        ArrayList node42 = this.currentStack();
        LinkedList member = null;
        List member21 = null;
        TTkIdentifier member5 = ((TTkIdentifier) node42.get(0));
        if (member5 != null)
        {
            if (member == null)
                member = new LinkedList();
            member.add(member5);
        }

        PLocationPrefix member24 = ((PLocationPrefix) node39.get(0));
        PVariable child = new ASafeUdintVariable(member, null, member24, member21, null, null);
        if (member != null && member.size() > 0)
        {
            ((ASafeUdintVariable) child).setPos(((TextNode) member.get(0)).getPos());
            ((ASafeUdintVariable) child).setLine(((TextNode) member.get(0)).getLine());
        }
        if (member != null && member.size() > 0)
        {
            ((ASafeUdintVariable) child).setPosEnd(((TextNode) member.get(member.size() - 1)).getPosEnd());
            ((ASafeUdintVariable) child).setLineEnd(((TextNode) member.get(member.size() - 1)).getLineEnd());
        }
        if (!(node42.get(0) instanceof LinkedList))
        {
            child.setPos(((TextNode) node42.get(0)).getPos());
            child.setLine(((TextNode) node42.get(0)).getLine());
        }
        if (!(node3.get(0) instanceof LinkedList))
        {
            child.setPosEnd(((TextNode) node3.get(0)).getPosEnd());
            child.setLineEnd(((TextNode) node3.get(0)).getLineEnd());
        }
        reuse.add(child);
        return reuse;
    }

    /**
     * Same pattern as buildSafeByteVariable, producing an ASafeUlintVariable.
     */
    ArrayList buildSafeUlintVariable2()
    {
        ArrayList reuse = new ArrayList();
        // The six calls must stay in this order; only the first, fourth and sixth results are
        // kept.
        ArrayList node3 = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList node39 = this.currentStack();
        this.currentStack();
        ArrayList node42 = this.currentStack();
        LinkedList member = null;
        List member21 = null;
        TTkIdentifier member5 = ((TTkIdentifier) node42.get(0));
        if (member5 != null)
        {
            if (member == null)
                member = new LinkedList();
            member.add(member5);
        }

        PLocationPrefix member24 = ((PLocationPrefix) node39.get(0));
        PVariable child = new ASafeUlintVariable(member, null, member24, member21, null, null);
        if (member != null && member.size() > 0)
        {
            ((ASafeUlintVariable) child).setPos(((TextNode) member.get(0)).getPos());
            ((ASafeUlintVariable) child).setLine(((TextNode) member.get(0)).getLine());
        }
        if (member != null && member.size() > 0)
        {
            ((ASafeUlintVariable) child).setPosEnd(((TextNode) member.get(member.size() - 1)).getPosEnd());
            ((ASafeUlintVariable) child).setLineEnd(((TextNode) member.get(member.size() - 1)).getLineEnd());
        }
        if (!(node42.get(0) instanceof LinkedList))
        {
            child.setPos(((TextNode) node42.get(0)).getPos());
            child.setLine(((TextNode) node42.get(0)).getLine());
        }
        if (!(node3.get(0) instanceof LinkedList))
        {
            child.setPosEnd(((TextNode) node3.get(0)).getPosEnd());
            child.setLineEnd(((TextNode) node3.get(0)).getLineEnd());
        }
        reuse.add(child);
        return reuse;
    }

}
