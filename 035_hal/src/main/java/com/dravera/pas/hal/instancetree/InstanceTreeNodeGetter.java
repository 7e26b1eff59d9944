/*
 * Extends the parser's analysis adapter; its getter returns a final field initialised to null.
 */
package com.dravera.pas.hal.instancetree;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;

public class InstanceTreeNodeGetter extends AnalysisAdapter
{
    private final Node _astNode = null;

    public Node getExecutionDefinitionNode()
    {
        return _astNode;
    }
}
