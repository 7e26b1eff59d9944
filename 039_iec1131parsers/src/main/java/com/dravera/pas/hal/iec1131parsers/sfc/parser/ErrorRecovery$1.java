/*
 * Tree visitor that, on entering each node, runs the inherited defaultIn and then sets all four
 * position fields to -1. Each visited node is cast to TextNode, so any other node type throws
 * ClassCastException.
 */
package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

class ErrorRecovery$1 extends DepthFirstAdapter {
    final ErrorRecovery recovery;

    ErrorRecovery$1(ErrorRecovery recovery) {
        this.recovery = recovery;
    }

    @Override
    public void defaultIn(Node node) {
        super.defaultIn(node);

        ((TextNode) node).setLine(-1);
        ((TextNode) node).setLineEnd(-1);
        ((TextNode) node).setPos(-1);
        ((TextNode) node).setPosEnd(-1);
    }
}
