/*
 * Apply it to a tree and then read the ids; every node entered is checked, so nested elements are
 * found too. The ids keep first-seen order, and each text appears once.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects the ids ($id$ in the SFC text) of the elements of a sequential function chart: of its
 * steps, transitions, jumps, branches, actions and of every element that carries an id.
 */
public class SFCIdableIdGetter extends DepthFirstAdapter
{
    private final Set<String> allIdableIds = new LinkedHashSet<String>();

    @Override
    public void defaultIn(Node node)
    {
        TTkIdentifier id = null;
        // A node that is both PIdable and an SFC node is read through PIdable, because that check
        // comes first.
        if (node instanceof PIdable)
        {
            id = ((PIdable) node).getNodeId();
        }
        else if (node instanceof PSfcNode)
        {
            id = ((PSfcNode) node).getNodeId();
        }
        else if (node instanceof PSfcAction)
        {
            id = ((PSfcAction) node).getNodeId();
        }
        if (id != null && id.getText() != null)
        {
            this.allIdableIds.add(id.getText());
        }
    }

    /**
     * Returns the live set, which keeps growing if the visitor is applied to further trees.
     */
    public Set<String> getAllIdableIds()
    {
        return this.allIdableIds;
    }
}
