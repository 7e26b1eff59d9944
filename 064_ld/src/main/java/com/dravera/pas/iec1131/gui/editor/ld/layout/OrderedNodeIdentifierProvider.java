package com.dravera.pas.iec1131.gui.editor.ld.layout;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.platform.logic.util.Pair;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.EditPart;

/**
 * Provider used for giving identifiers to the nodes of an LD model,
 * specifically for the {@link LadderNodeEditPart}s of the model.
 *
 * <p>
 * The identifiers display the positions of the nodes of a rung in the
 * diagram editor. The positions follow the order in which the nodes
 * are supplied for each rung.
 * </p>
 */
public class OrderedNodeIdentifierProvider implements INodeIdentifierProvider {

    /**
     * Offset distance of the free-text/identifier from the object to which it is tethered
     */
    private static final int DEFAULT_IDENTIFIER_LABEL_HORIZONTAL_OFFSET = 7;
    /**
     * Negative, so the label sits above the anchor point.
     */
    private static final int DEFAULT_IDENTIFIER_LABEL_VERTICAL_OFFSET = -7;
    /**
     * Call blocks are wider, so their label is pushed further right than other nodes.
     */
    private static final int CALL_BLOCK_IDENTIFIER_LABEL_HORIZONTAL_OFFSET = 14;

    /**
     * Two-digit, left-padded formatter
     */
    private static final DecimalFormat IDENTIFIER_NUMERIC_FORMATTER = new DecimalFormat("00");

    /**
     * Empty string
     */
    private static final String ES = "";

    /**
     * Map storing the list of nodes for each rung, in order. The
     * nodes should be ordered based on their position on the grid layout (if any).
     */
    private Map<Rung, List<INode>> _rungToOrderedNodesMap;

    /**
     * Map storing the position of each node
     */
    private Map<INode, Integer> _nodeToPositionDataMap;

    /**
     * Create a new nodes identifier provider.
     *
     * @param rungToOrderedNodesMap Map of (model) rungs its corresponding ordered list of (model) nodes.
     */
    public OrderedNodeIdentifierProvider(final Map<Rung, List<INode>> rungToOrderedNodesMap) {
        // The map is kept by reference, not copied, so dispose() clears the caller's map too.
        _rungToOrderedNodesMap = rungToOrderedNodesMap;

        /*
         * (Flatten and) Cache the list of nodes for each rung into a map of INode -> position/index data
         */
        transformToNodePositionMap(rungToOrderedNodesMap);
    }

    /**
     * Transform the internal map in rungs to list of nodes into a flattened map that
     * links nodes to their position. Convenient since the position of the node as
     * rendered in the graphical editor has to be retrieved often during editing.
     *
     * @param rungToOrderedNodesMap Map of (model) rungs and its corresponding ordered list of (model) nodes.
     */
    private void transformToNodePositionMap(final Map<Rung, List<INode>> rungToOrderedNodesMap) {
        // The positions are computed once; nodes added to the rung map later get no position and
        // show an empty label.
        _nodeToPositionDataMap = new LinkedHashMap<INode, Integer>();

        /* Iterate through rungToOrderedNodesMap */
        Iterator<Map.Entry<Rung, List<INode>>> entriesIter = rungToOrderedNodesMap.entrySet().iterator();
        while(entriesIter.hasNext()) {

            /* grab the entry and the ordered list of nodes for the the entry */
            final Map.Entry<Rung, List<INode>> entry = entriesIter.next();
            final List<INode> orderedNodes = entry.getValue();

            /* Iterate through the nodes to populate the node->position Map */
            orderedNodes.forEach(
                    (n) -> {
                        // indexOf returns the first match, so a node listed twice in the same rung
                        // gets its first index. A node present in several rungs keeps the index
                        // from the last rung iterated. indexOf makes this quadratic in the rung
                        // size.
                        _nodeToPositionDataMap.put(n, orderedNodes.indexOf(n));
                    });
        }
    }

    @Override
    public boolean shouldIdentifierBeVisible(final EditPart editPart) {
        if(editPart instanceof LadderNodeEditPart) {
            final LadderNodeEditPart nEditPart = (LadderNodeEditPart)editPart;
            // Only nodes that carry a note get a visible identifier, matching the note-based
            // filter used to build the ordering.
            return nEditPart.hasNote();
        } else {
            return false;
        }
    }

    @Override
    public String getIdentifierLabel(final INode node) {
        final Integer positionData = _nodeToPositionDataMap.get(node);
        // Positions are zero-based but labels are one-based with two digits, so index 0 shows "01"
        // and index 11 shows "12"; indexes from 99 up give three digits. An unknown node yields an
        // empty label.
        return (positionData != null ? IDENTIFIER_NUMERIC_FORMATTER.format(positionData + 1) : ES);
    }

    @Override
    public Pair<Integer> getOffsets(final EditPart editPart) {
        // Edit parts that are not ladder nodes get a one-pixel offset in both directions.
        Pair<Integer> offsets = new Pair<Integer>(1, 1);
        if(editPart instanceof LadderNodeEditPart) {
            final int uDistance = (((LadderNodeEditPart)editPart).getModel().getModel() instanceof CallSymbol ?
                    CALL_BLOCK_IDENTIFIER_LABEL_HORIZONTAL_OFFSET : DEFAULT_IDENTIFIER_LABEL_HORIZONTAL_OFFSET);
            offsets = new Pair<Integer>(uDistance, DEFAULT_IDENTIFIER_LABEL_VERTICAL_OFFSET);
        }
        return offsets;
    }

    @Override
    public void dispose() {
        // After dispose every other method throws a NullPointerException; dispose may only be
        // called once.
        _rungToOrderedNodesMap.clear();
        _nodeToPositionDataMap.clear();
        _rungToOrderedNodesMap = null;
        _nodeToPositionDataMap = null;
    }

    /**
     * Given a rung, this retrieves the list of (ordered) nodes.
     *
     * @param rung Rung for which the nodes are requested.
     * @return Ordered list of nodes for the given rung.
     */
    public List<INode> getOrderedNodesForRung(final Rung rung) {
        final List<INode> orderedNodes = _rungToOrderedNodesMap.get(rung);
        return (orderedNodes != null ? orderedNodes : Collections.<INode>emptyList());
    }

    /**
     * Provides a map that links rungs to their ordered lists of nodes.
     *
     * @return map of rungs and their respective ordered nodes.
     */
    public Map<Rung, List<INode>> getAllOrderedNodesForRungs() {
        return _rungToOrderedNodesMap;
    }
}
