package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction actions for safe variable declarations. Every method below handles a rule of the same
 * eight-symbol shape and differs only in the node class it builds, so a change to that layout has
 * to be made in all of them alike.
 */
public class Parser
{
    /**
     * Builds an ASafeLintVariable from the eight reduced symbols and returns it as the single
     * element of a new list. Only the entries kept in nodeArrayList3, 5, 7 and 10 are read, and
     * from each only element 0.
     */
    ArrayList parseLintVariable2()
    {
        final ArrayList result = new ArrayList();

        // Reduce: pop the rule's eight stack entries, last symbol first
        final ArrayList nodeArrayList10 = currentStack();

        // The value is dropped, but the call has to stay. Each call takes the next entry, so
        // removing one would shift which symbol lands in nodeArrayList7, 5 and 3.
        currentStack();

        currentStack();

        final ArrayList nodeArrayList7 = currentStack();

        currentStack();

        final ArrayList nodeArrayList5 = currentStack();

        currentStack();

        final ArrayList nodeArrayList3 = currentStack();

        // Both stay null unless they are filled below. A null list goes into the node as it is.
        LinkedList objectArrayList1 = null;
        LinkedList objectArrayList2 = null;
        {
            // The cast throws ClassCastException if this entry is not an identifier token. A null
            // entry passes the cast and leaves objectArrayList1 null.
            final Object temp = (TTkIdentifier) nodeArrayList3.get(0);
            if (temp != null)
            {
                if (objectArrayList1 == null)
                {
                    objectArrayList1 = new LinkedList();
                }
                objectArrayList1.add(temp);
            }
        }
        // This entry goes to the node unchanged, including when it is null.
        final PLocationPrefix pLocationPrefix = (PLocationPrefix) nodeArrayList7
                .get(0);
        {
            // objectArrayList2 is still null here, so it becomes this very list object, not a
            // copy. A later change through either reference shows in the other.
            final LinkedList temp = (LinkedList) nodeArrayList5.get(0);
            if (temp != null)
            {
                if (objectArrayList2 == null)
                {
                    objectArrayList2 = temp;
                }
                else
                {
                    objectArrayList2.addAll(temp);
                }
            }
        }
        // The second, fifth and sixth arguments are always null for this rule.
        final PVariable variable1 = new ASafeLintVariable(objectArrayList1,
                null,
                pLocationPrefix,
                objectArrayList2,
                null,
                null);
        // objectArrayList1 holds at most the one identifier, so its first and last element are the
        // same token. This block is skipped when that entry was null, and the position is then
        // left unset here.
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeLintVariable) variable1).setPos(((TextNode) objectArrayList1
                    .get(0)).getPos());
            ((ASafeLintVariable) variable1).setLine(((TextNode) objectArrayList1
                    .get(0)).getLine());
        }
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeLintVariable) variable1)
                    .setPosEnd(((TextNode) objectArrayList1
                            .get(objectArrayList1.size() - 1)).getPosEnd());
            ((ASafeLintVariable) variable1)
                    .setLineEnd(((TextNode) objectArrayList1
                            .get(objectArrayList1.size() - 1)).getLineEnd());
        }

        // Sets the start again from the same entry. List-valued entries are skipped because they
        // carry no single position and would fail the TextNode cast.
        if (!(nodeArrayList3.get(0) instanceof LinkedList))
        {
            variable1.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
            variable1
                    .setLine(((TextNode) nodeArrayList3.get(0)).getLine());
        }

        // This must run after the identifier block, because the later setter wins and the span
        // then ends at the rule's final symbol. For example, an identifier on line 4 and a final
        // symbol on line 6 give a node spanning lines 4 to 6. If this entry is a LinkedList, the
        // end stays at the identifier's end.
        if (!(nodeArrayList10.get(0) instanceof LinkedList))
        {
            variable1.setPosEnd(((TextNode) nodeArrayList10.get(0))
                    .getPosEnd());
            variable1.setLineEnd(((TextNode) nodeArrayList10.get(0))
                    .getLineEnd());
        }

        // Each reduction yields exactly one node.
        result.add(variable1);

        return result;
    }

    /**
     * Same reduction as parseLintVariable2, but it builds an ASafeUsintVariable. The popping
     * order, the argument slots and the position rules are identical.
     */
    ArrayList parseUsintVariable2()
    {
        final ArrayList result = new ArrayList();

        // Reduce: pop the rule's eight stack entries, last symbol first
        final ArrayList nodeArrayList10 = currentStack();

        // Kept for the entry it consumes. Dropping it would shift every symbol read below.
        currentStack();

        currentStack();

        final ArrayList nodeArrayList7 = currentStack();

        currentStack();

        final ArrayList nodeArrayList5 = currentStack();

        currentStack();

        final ArrayList nodeArrayList3 = currentStack();

        LinkedList objectArrayList1 = null;
        LinkedList objectArrayList2 = null;
        {
            final Object temp = (TTkIdentifier) nodeArrayList3.get(0);
            if (temp != null)
            {
                if (objectArrayList1 == null)
                {
                    objectArrayList1 = new LinkedList();
                }
                objectArrayList1.add(temp);
            }
        }
        final PLocationPrefix pLocationPrefix = (PLocationPrefix) nodeArrayList7
                .get(0);
        {
            final LinkedList temp = (LinkedList) nodeArrayList5.get(0);
            if (temp != null)
            {
                if (objectArrayList2 == null)
                {
                    objectArrayList2 = temp;
                }
                else
                {
                    objectArrayList2.addAll(temp);
                }
            }
        }
        final PVariable variable1 = new ASafeUsintVariable(
                objectArrayList1,
                null,
                pLocationPrefix,
                objectArrayList2,
                null,
                null);
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeUsintVariable) variable1)
                    .setPos(((TextNode) objectArrayList1.get(0)).getPos());
            ((ASafeUsintVariable) variable1).setLine(((TextNode) objectArrayList1
                    .get(0)).getLine());
        }
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeUsintVariable) variable1).setPosEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getPosEnd());
            ((ASafeUsintVariable) variable1).setLineEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getLineEnd());
        }

        if (!(nodeArrayList3.get(0) instanceof LinkedList))
        {
            variable1.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
            variable1
                    .setLine(((TextNode) nodeArrayList3.get(0)).getLine());
        }

        // Runs last, so the end position comes from the final symbol rather than the identifier.
        if (!(nodeArrayList10.get(0) instanceof LinkedList))
        {
            variable1.setPosEnd(((TextNode) nodeArrayList10.get(0))
                    .getPosEnd());
            variable1.setLineEnd(((TextNode) nodeArrayList10.get(0))
                    .getLineEnd());
        }

        result.add(variable1);

        return result;
    }

    /**
     * Same reduction as parseLintVariable2, but it builds an ASafeUintVariable. Only symbols 3, 5,
     * 7 and 10 feed the node.
     */
    ArrayList parseUintVariable2()
    {
        final ArrayList result = new ArrayList();

        // Reduce: pop the rule's eight stack entries, last symbol first
        final ArrayList nodeArrayList10 = currentStack();

        // Kept for the entry it consumes, because the call order fixes which symbol each variable
        // receives.
        currentStack();

        currentStack();

        final ArrayList nodeArrayList7 = currentStack();

        currentStack();

        final ArrayList nodeArrayList5 = currentStack();

        currentStack();

        final ArrayList nodeArrayList3 = currentStack();

        LinkedList objectArrayList1 = null;
        LinkedList objectArrayList2 = null;
        {
            final Object temp = (TTkIdentifier) nodeArrayList3.get(0);
            if (temp != null)
            {
                if (objectArrayList1 == null)
                {
                    objectArrayList1 = new LinkedList();
                }
                objectArrayList1.add(temp);
            }
        }
        final PLocationPrefix pLocationPrefix = (PLocationPrefix) nodeArrayList7
                .get(0);
        {
            final LinkedList temp = (LinkedList) nodeArrayList5.get(0);
            if (temp != null)
            {
                if (objectArrayList2 == null)
                {
                    objectArrayList2 = temp;
                }
                else
                {
                    objectArrayList2.addAll(temp);
                }
            }
        }
        final PVariable variable1 = new ASafeUintVariable(objectArrayList1,
                null,
                pLocationPrefix,
                objectArrayList2,
                null,
                null);
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeUintVariable) variable1)
                    .setPos(((TextNode) objectArrayList1.get(0)).getPos());
            ((ASafeUintVariable) variable1).setLine(((TextNode) objectArrayList1
                    .get(0)).getLine());
        }
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeUintVariable) variable1).setPosEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getPosEnd());
            ((ASafeUintVariable) variable1).setLineEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getLineEnd());
        }

        if (!(nodeArrayList3.get(0) instanceof LinkedList))
        {
            variable1.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
            variable1
                    .setLine(((TextNode) nodeArrayList3.get(0)).getLine());
        }

        // Overrides the identifier's end set above, so the order of these two blocks matters.
        if (!(nodeArrayList10.get(0) instanceof LinkedList))
        {
            variable1.setPosEnd(((TextNode) nodeArrayList10.get(0))
                    .getPosEnd());
            variable1.setLineEnd(((TextNode) nodeArrayList10.get(0))
                    .getLineEnd());
        }

        result.add(variable1);

        return result;
    }

    /**
     * Same reduction as parseLintVariable2, but it builds an ASafeUdintVariable. The result list
     * always holds exactly one node.
     */
    ArrayList parseUdintVariable2()
    {
        final ArrayList result = new ArrayList();

        // Reduce: pop the rule's eight stack entries, last symbol first
        final ArrayList nodeArrayList10 = currentStack();

        // Kept for the entry it consumes. Removing it would misalign nodeArrayList7, 5 and 3.
        currentStack();

        currentStack();

        final ArrayList nodeArrayList7 = currentStack();

        currentStack();

        final ArrayList nodeArrayList5 = currentStack();

        currentStack();

        final ArrayList nodeArrayList3 = currentStack();

        LinkedList objectArrayList1 = null;
        LinkedList objectArrayList2 = null;
        {
            final Object temp = (TTkIdentifier) nodeArrayList3.get(0);
            if (temp != null)
            {
                if (objectArrayList1 == null)
                {
                    objectArrayList1 = new LinkedList();
                }
                objectArrayList1.add(temp);
            }
        }
        final PLocationPrefix pLocationPrefix = (PLocationPrefix) nodeArrayList7
                .get(0);
        {
            final LinkedList temp = (LinkedList) nodeArrayList5.get(0);
            if (temp != null)
            {
                if (objectArrayList2 == null)
                {
                    objectArrayList2 = temp;
                }
                else
                {
                    objectArrayList2.addAll(temp);
                }
            }
        }
        final PVariable variable1 = new ASafeUdintVariable(
                objectArrayList1,
                null,
                pLocationPrefix,
                objectArrayList2,
                null,
                null);
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeUdintVariable) variable1)
                    .setPos(((TextNode) objectArrayList1.get(0)).getPos());
            ((ASafeUdintVariable) variable1).setLine(((TextNode) objectArrayList1
                    .get(0)).getLine());
        }
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeUdintVariable) variable1).setPosEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getPosEnd());
            ((ASafeUdintVariable) variable1).setLineEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getLineEnd());
        }

        if (!(nodeArrayList3.get(0) instanceof LinkedList))
        {
            variable1.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
            variable1
                    .setLine(((TextNode) nodeArrayList3.get(0)).getLine());
        }

        // Must stay after the identifier block, because the last setter wins for the end position.
        if (!(nodeArrayList10.get(0) instanceof LinkedList))
        {
            variable1.setPosEnd(((TextNode) nodeArrayList10.get(0))
                    .getPosEnd());
            variable1.setLineEnd(((TextNode) nodeArrayList10.get(0))
                    .getLineEnd());
        }

        result.add(variable1);

        return result;
    }

    /**
     * Same reduction as parseLintVariable2, but it builds an ASafeUlintVariable. The popping order
     * and the position rules are identical.
     */
    ArrayList parseUlintVariable2()
    {
        final ArrayList result = new ArrayList();

        // Reduce: pop the rule's eight stack entries, last symbol first
        final ArrayList nodeArrayList10 = currentStack();

        // Kept for the entry it consumes, even though the value is unused.
        currentStack();

        currentStack();

        final ArrayList nodeArrayList7 = currentStack();

        currentStack();

        final ArrayList nodeArrayList5 = currentStack();

        currentStack();

        final ArrayList nodeArrayList3 = currentStack();

        LinkedList objectArrayList1 = null;
        LinkedList objectArrayList2 = null;
        {
            final Object temp = (TTkIdentifier) nodeArrayList3.get(0);
            if (temp != null)
            {
                if (objectArrayList1 == null)
                {
                    objectArrayList1 = new LinkedList();
                }
                objectArrayList1.add(temp);
            }
        }
        final PLocationPrefix pLocationPrefix = (PLocationPrefix) nodeArrayList7
                .get(0);
        {
            final LinkedList temp = (LinkedList) nodeArrayList5.get(0);
            if (temp != null)
            {
                if (objectArrayList2 == null)
                {
                    objectArrayList2 = temp;
                }
                else
                {
                    objectArrayList2.addAll(temp);
                }
            }
        }
        final PVariable variable1 = new ASafeUlintVariable(
                objectArrayList1,
                null,
                pLocationPrefix,
                objectArrayList2,
                null,
                null);
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeUlintVariable) variable1)
                    .setPos(((TextNode) objectArrayList1.get(0)).getPos());
            ((ASafeUlintVariable) variable1).setLine(((TextNode) objectArrayList1
                    .get(0)).getLine());
        }
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeUlintVariable) variable1).setPosEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getPosEnd());
            ((ASafeUlintVariable) variable1).setLineEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getLineEnd());
        }

        if (!(nodeArrayList3.get(0) instanceof LinkedList))
        {
            variable1.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
            variable1
                    .setLine(((TextNode) nodeArrayList3.get(0)).getLine());
        }

        // Runs last, so the span ends at the rule's final symbol unless that entry is a list.
        if (!(nodeArrayList10.get(0) instanceof LinkedList))
        {
            variable1.setPosEnd(((TextNode) nodeArrayList10.get(0))
                    .getPosEnd());
            variable1.setLineEnd(((TextNode) nodeArrayList10.get(0))
                    .getLineEnd());
        }

        result.add(variable1);

        return result;
    }

    /**
     * Same reduction as parseLintVariable2, but it builds an ASafeFixedVariable. Only symbols 3,
     * 5, 7 and 10 feed the node.
     */
    ArrayList parseFixedVariable3()
    {
        final ArrayList result = new ArrayList();

        // Reduce: pop the rule's eight stack entries, last symbol first
        final ArrayList nodeArrayList10 = currentStack();

        // Kept for the entry it consumes. The call order fixes which symbol each variable
        // receives.
        currentStack();

        currentStack();

        final ArrayList nodeArrayList7 = currentStack();

        currentStack();

        final ArrayList nodeArrayList5 = currentStack();

        currentStack();

        final ArrayList nodeArrayList3 = currentStack();

        LinkedList objectArrayList1 = null;
        LinkedList objectArrayList2 = null;
        {
            final Object temp = (TTkIdentifier) nodeArrayList3.get(0);
            if (temp != null)
            {
                if (objectArrayList1 == null)
                {
                    objectArrayList1 = new LinkedList();
                }
                objectArrayList1.add(temp);
            }
        }
        final PLocationPrefix pLocationPrefix = (PLocationPrefix) nodeArrayList7
                .get(0);
        {
            final LinkedList temp = (LinkedList) nodeArrayList5.get(0);
            if (temp != null)
            {
                if (objectArrayList2 == null)
                {
                    objectArrayList2 = temp;
                }
                else
                {
                    objectArrayList2.addAll(temp);
                }
            }
        }
        final PVariable variable1 = new ASafeFixedVariable(
                objectArrayList1,
                null,
                pLocationPrefix,
                objectArrayList2,
                null,
                null);
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeFixedVariable) variable1)
                    .setPos(((TextNode) objectArrayList1.get(0)).getPos());
            ((ASafeFixedVariable) variable1).setLine(((TextNode) objectArrayList1
                    .get(0)).getLine());
        }
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeFixedVariable) variable1).setPosEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getPosEnd());
            ((ASafeFixedVariable) variable1).setLineEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getLineEnd());
        }

        if (!(nodeArrayList3.get(0) instanceof LinkedList))
        {
            variable1.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
            variable1
                    .setLine(((TextNode) nodeArrayList3.get(0)).getLine());
        }

        // Overrides the identifier's end, so this block has to stay after the one above.
        if (!(nodeArrayList10.get(0) instanceof LinkedList))
        {
            variable1.setPosEnd(((TextNode) nodeArrayList10.get(0))
                    .getPosEnd());
            variable1.setLineEnd(((TextNode) nodeArrayList10.get(0))
                    .getLineEnd());
        }

        result.add(variable1);

        return result;
    }

    /**
     * Same reduction as parseLintVariable2, but it builds an ASafeLfixedVariable. The popping
     * order and the argument slots are identical.
     */
    ArrayList parseLfixedVariable3()
    {
        final ArrayList result = new ArrayList();

        // Reduce: pop the rule's eight stack entries, last symbol first
        final ArrayList nodeArrayList10 = currentStack();

        // Kept for the entry it consumes, even though the value is unused.
        currentStack();

        currentStack();

        final ArrayList nodeArrayList7 = currentStack();

        currentStack();

        final ArrayList nodeArrayList5 = currentStack();

        currentStack();

        final ArrayList nodeArrayList3 = currentStack();

        LinkedList objectArrayList1 = null;
        LinkedList objectArrayList2 = null;
        {
            final Object temp = (TTkIdentifier) nodeArrayList3.get(0);
            if (temp != null)
            {
                if (objectArrayList1 == null)
                {
                    objectArrayList1 = new LinkedList();
                }
                objectArrayList1.add(temp);
            }
        }
        final PLocationPrefix pLocationPrefix = (PLocationPrefix) nodeArrayList7
                .get(0);
        {
            final LinkedList temp = (LinkedList) nodeArrayList5.get(0);
            if (temp != null)
            {
                if (objectArrayList2 == null)
                {
                    objectArrayList2 = temp;
                }
                else
                {
                    objectArrayList2.addAll(temp);
                }
            }
        }
        final PVariable variable1 = new ASafeLfixedVariable(
                objectArrayList1,
                null,
                pLocationPrefix,
                objectArrayList2,
                null,
                null);
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeLfixedVariable) variable1)
                    .setPos(((TextNode) objectArrayList1.get(0)).getPos());
            ((ASafeLfixedVariable) variable1).setLine(((TextNode) objectArrayList1
                    .get(0)).getLine());
        }
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeLfixedVariable) variable1).setPosEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getPosEnd());
            ((ASafeLfixedVariable) variable1).setLineEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getLineEnd());
        }

        if (!(nodeArrayList3.get(0) instanceof LinkedList))
        {
            variable1.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
            variable1
                    .setLine(((TextNode) nodeArrayList3.get(0)).getLine());
        }

        // The last setter wins, so the span ends at the final symbol unless that entry is a list.
        if (!(nodeArrayList10.get(0) instanceof LinkedList))
        {
            variable1.setPosEnd(((TextNode) nodeArrayList10.get(0))
                    .getPosEnd());
            variable1.setLineEnd(((TextNode) nodeArrayList10.get(0))
                    .getLineEnd());
        }

        result.add(variable1);

        return result;
    }

    /**
     * Same reduction as parseLintVariable2, but it builds an ASafeRealVariable. The result list
     * always holds exactly one node.
     */
    ArrayList parseRealVariable2()
    {
        final ArrayList result = new ArrayList();

        // Reduce: pop the rule's eight stack entries, last symbol first
        final ArrayList nodeArrayList10 = currentStack();

        // Kept for the entry it consumes. Removing it would misalign the symbols read below.
        currentStack();

        currentStack();

        final ArrayList nodeArrayList7 = currentStack();

        currentStack();

        final ArrayList nodeArrayList5 = currentStack();

        currentStack();

        final ArrayList nodeArrayList3 = currentStack();

        LinkedList objectArrayList1 = null;
        LinkedList objectArrayList2 = null;
        {
            final Object temp = (TTkIdentifier) nodeArrayList3.get(0);
            if (temp != null)
            {
                if (objectArrayList1 == null)
                {
                    objectArrayList1 = new LinkedList();
                }
                objectArrayList1.add(temp);
            }
        }
        final PLocationPrefix pLocationPrefix = (PLocationPrefix) nodeArrayList7
                .get(0);
        {
            final LinkedList temp = (LinkedList) nodeArrayList5.get(0);
            if (temp != null)
            {
                if (objectArrayList2 == null)
                {
                    objectArrayList2 = temp;
                }
                else
                {
                    objectArrayList2.addAll(temp);
                }
            }
        }
        final PVariable variable1 = new ASafeRealVariable(objectArrayList1,
                null,
                pLocationPrefix,
                objectArrayList2,
                null,
                null);
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeRealVariable) variable1)
                    .setPos(((TextNode) objectArrayList1.get(0)).getPos());
            ((ASafeRealVariable) variable1).setLine(((TextNode) objectArrayList1
                    .get(0)).getLine());
        }
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeRealVariable) variable1).setPosEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getPosEnd());
            ((ASafeRealVariable) variable1).setLineEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getLineEnd());
        }

        if (!(nodeArrayList3.get(0) instanceof LinkedList))
        {
            variable1.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
            variable1
                    .setLine(((TextNode) nodeArrayList3.get(0)).getLine());
        }

        // Runs last, so the end position comes from the final symbol rather than the identifier.
        if (!(nodeArrayList10.get(0) instanceof LinkedList))
        {
            variable1.setPosEnd(((TextNode) nodeArrayList10.get(0))
                    .getPosEnd());
            variable1.setLineEnd(((TextNode) nodeArrayList10.get(0))
                    .getLineEnd());
        }

        result.add(variable1);

        return result;
    }

    /**
     * Same reduction as parseLintVariable2, but it builds an ASafeLrealVariable. The popping order
     * and the position rules are identical.
     */
    ArrayList parseLrealVariable2()
    {
        final ArrayList result = new ArrayList();

        // Reduce: pop the rule's eight stack entries, last symbol first
        final ArrayList nodeArrayList10 = currentStack();

        // Kept for the entry it consumes, because the call order fixes which symbol each variable
        // receives.
        currentStack();

        currentStack();

        final ArrayList nodeArrayList7 = currentStack();

        currentStack();

        final ArrayList nodeArrayList5 = currentStack();

        currentStack();

        final ArrayList nodeArrayList3 = currentStack();

        LinkedList objectArrayList1 = null;
        LinkedList objectArrayList2 = null;
        {
            final Object temp = (TTkIdentifier) nodeArrayList3.get(0);
            if (temp != null)
            {
                if (objectArrayList1 == null)
                {
                    objectArrayList1 = new LinkedList();
                }
                objectArrayList1.add(temp);
            }
        }
        final PLocationPrefix pLocationPrefix = (PLocationPrefix) nodeArrayList7
                .get(0);
        {
            final LinkedList temp = (LinkedList) nodeArrayList5.get(0);
            if (temp != null)
            {
                if (objectArrayList2 == null)
                {
                    objectArrayList2 = temp;
                }
                else
                {
                    objectArrayList2.addAll(temp);
                }
            }
        }
        final PVariable variable1 = new ASafeLrealVariable(objectArrayList1,
                null,
                pLocationPrefix,
                objectArrayList2,
                null,
                null);
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeLrealVariable) variable1)
                    .setPos(((TextNode) objectArrayList1.get(0)).getPos());
            ((ASafeLrealVariable) variable1).setLine(((TextNode) objectArrayList1
                    .get(0)).getLine());
        }
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeLrealVariable) variable1).setPosEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getPosEnd());
            ((ASafeLrealVariable) variable1).setLineEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getLineEnd());
        }

        if (!(nodeArrayList3.get(0) instanceof LinkedList))
        {
            variable1.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
            variable1
                    .setLine(((TextNode) nodeArrayList3.get(0)).getLine());
        }

        // Overrides the identifier's end, so the order of these two blocks matters.
        if (!(nodeArrayList10.get(0) instanceof LinkedList))
        {
            variable1.setPosEnd(((TextNode) nodeArrayList10.get(0))
                    .getPosEnd());
            variable1.setLineEnd(((TextNode) nodeArrayList10.get(0))
                    .getLineEnd());
        }

        result.add(variable1);

        return result;
    }

    /**
     * Same reduction as parseLintVariable2, but it builds an ASafeDateVariable. Only symbols 3, 5,
     * 7 and 10 feed the node.
     */
    ArrayList parseDateVariable2()
    {
        final ArrayList result = new ArrayList();

        // Reduce: pop the rule's eight stack entries, last symbol first
        final ArrayList nodeArrayList10 = currentStack();

        // Kept for the entry it consumes, even though the value is unused.
        currentStack();

        currentStack();

        final ArrayList nodeArrayList7 = currentStack();

        currentStack();

        final ArrayList nodeArrayList5 = currentStack();

        currentStack();

        final ArrayList nodeArrayList3 = currentStack();

        LinkedList objectArrayList1 = null;
        LinkedList objectArrayList2 = null;
        {
            final Object temp = (TTkIdentifier) nodeArrayList3.get(0);
            if (temp != null)
            {
                if (objectArrayList1 == null)
                {
                    objectArrayList1 = new LinkedList();
                }
                objectArrayList1.add(temp);
            }
        }
        final PLocationPrefix pLocationPrefix = (PLocationPrefix) nodeArrayList7
                .get(0);
        {
            final LinkedList temp = (LinkedList) nodeArrayList5.get(0);
            if (temp != null)
            {
                if (objectArrayList2 == null)
                {
                    objectArrayList2 = temp;
                }
                else
                {
                    objectArrayList2.addAll(temp);
                }
            }
        }
        final PVariable variable1 = new ASafeDateVariable(
                objectArrayList1,
                null,
                pLocationPrefix,
                objectArrayList2,
                null,
                null);
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeDateVariable) variable1)
                    .setPos(((TextNode) objectArrayList1.get(0)).getPos());
            ((ASafeDateVariable) variable1).setLine(((TextNode) objectArrayList1
                    .get(0)).getLine());
        }
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeDateVariable) variable1).setPosEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getPosEnd());
            ((ASafeDateVariable) variable1).setLineEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getLineEnd());
        }

        if (!(nodeArrayList3.get(0) instanceof LinkedList))
        {
            variable1.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
            variable1
                    .setLine(((TextNode) nodeArrayList3.get(0)).getLine());
        }

        // Must stay after the identifier block, because the last setter wins for the end position.
        if (!(nodeArrayList10.get(0) instanceof LinkedList))
        {
            variable1.setPosEnd(((TextNode) nodeArrayList10.get(0))
                    .getPosEnd());
            variable1.setLineEnd(((TextNode) nodeArrayList10.get(0))
                    .getLineEnd());
        }

        result.add(variable1);

        return result;
    }

    /**
     * Same reduction as parseLintVariable2, but it builds an ASafeTodVariable. The popping order,
     * the argument slots and the position rules are identical.
     */
    ArrayList parseTodVariable()
    {
        final ArrayList result = new ArrayList();

        // Reduce: pop the rule's eight stack entries, last symbol first
        final ArrayList nodeArrayList10 = currentStack();

        // Kept for the entry it consumes. Removing it would shift every symbol read below.
        currentStack();

        currentStack();

        final ArrayList nodeArrayList7 = currentStack();

        currentStack();

        final ArrayList nodeArrayList5 = currentStack();

        currentStack();

        final ArrayList nodeArrayList3 = currentStack();

        LinkedList objectArrayList1 = null;
        LinkedList objectArrayList2 = null;
        {
            final Object temp = (TTkIdentifier) nodeArrayList3.get(0);
            if (temp != null)
            {
                if (objectArrayList1 == null)
                {
                    objectArrayList1 = new LinkedList();
                }
                objectArrayList1.add(temp);
            }
        }
        final PLocationPrefix pLocationPrefix = (PLocationPrefix) nodeArrayList7
                .get(0);
        {
            final LinkedList temp = (LinkedList) nodeArrayList5.get(0);
            if (temp != null)
            {
                if (objectArrayList2 == null)
                {
                    objectArrayList2 = temp;
                }
                else
                {
                    objectArrayList2.addAll(temp);
                }
            }
        }
        final PVariable variable1 = new ASafeTodVariable(objectArrayList1,
                null,
                pLocationPrefix,
                objectArrayList2,
                null,
                null);
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeTodVariable) variable1)
                    .setPos(((TextNode) objectArrayList1.get(0)).getPos());
            ((ASafeTodVariable) variable1).setLine(((TextNode) objectArrayList1
                    .get(0)).getLine());
        }
        if (objectArrayList1 != null && objectArrayList1.size() > 0)
        {
            ((ASafeTodVariable) variable1).setPosEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getPosEnd());
            ((ASafeTodVariable) variable1).setLineEnd(((TextNode) objectArrayList1
                    .get(objectArrayList1.size() - 1)).getLineEnd());
        }

        if (!(nodeArrayList3.get(0) instanceof LinkedList))
        {
            variable1.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
            variable1
                    .setLine(((TextNode) nodeArrayList3.get(0)).getLine());
        }

        // Runs last, so the span ends at the rule's final symbol unless that entry is a list.
        if (!(nodeArrayList10.get(0) instanceof LinkedList))
        {
            variable1.setPosEnd(((TextNode) nodeArrayList10.get(0))
                    .getPosEnd());
            variable1.setLineEnd(((TextNode) nodeArrayList10.get(0))
                    .getLineEnd());
        }

        result.add(variable1);

        return result;
    }

}
