package com.dravera.pas.iec1131.gui.editor.ld.callTree;

import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.logic.editor.SelectInEditor;

/**
 * Mediator for Quick view : this selects the corresponding ladder node in this editor, when an element in quickview is selected.
 */
public class SelectInLadderEditor implements SelectInEditor {

    private LadderEditor _ladderEditor;

    /**
     * Constructor for a SelectInLadderEditor.
     * 
     * @param ladderEditor
     *            the corresponding Ladder Editor.
     */
    public SelectInLadderEditor(final LadderEditor ladderEditor) {
        _ladderEditor = ladderEditor;
    }

    /**
     * Select the ladder node corresponding to the element selected in QuickView.
     * 
     * @param textNode
     *            the selected element
     */
    @Override
    public void select(final TextNode textNode) {

        // Only call and function ladder nodes map to an editor element; other selected nodes are
        // ignored.
        if (textNode instanceof ACalLDNode || textNode instanceof AFuncLDNode) {
            // Both node kinds are cast to PLDNode to reach the node id, and its text is the key
            // passed to the ladder editor.
            _ladderEditor.selectLDNode(((PLDNode) textNode).getNodeId().getText());
        }
    }

}
