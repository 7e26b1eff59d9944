/*
 * Works on each diagram body after its children have been visited. It first indexes all nodes by
 * id text, then resolves each node's input and output references through that index and links
 * them. References resolve only within the same body.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AInput;
import com.dravera.pas.hal.iec1131parsers.node.AOutput;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.PInput;
import com.dravera.pas.hal.iec1131parsers.node.PNodeReference;
import com.dravera.pas.hal.iec1131parsers.node.POutput;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Links the nodes of each sequential function chart into its graph: a node that names another
 * node ($id$) among its inputs gets that node as graph input, and one that names it among its
 * outputs gets it as graph output. The links are two-way (see {@link PSfcNode#addNodeInput}).
 */
public class SFCStepPostProcessor extends DepthFirstAdapter
{
    @Override
    public void outASfcDiagramBody(ASfcDiagramBody node)
    {
        if (node.getSfcNodes() == null)
        {
            return;
        }
        // If two nodes share an id, the later one in the list replaces the earlier, so references
        // resolve to it.
        Map<String, PSfcNode> nodesById = new HashMap<String, PSfcNode>();
        for (PSfcNode sfcNode : node.getSfcNodes())
        {
            // A node without an id can still link to others but cannot be named by them.
            if (sfcNode.getNodeId() != null)
            {
                nodesById.put(sfcNode.getNodeId().getText(), sfcNode);
            }
        }
        for (PSfcNode sfcNode : node.getSfcNodes())
        {
            if (sfcNode.getInputs() != null)
            {
                for (PInput input : sfcNode.getInputs())
                {
                    if (input instanceof AInput)
                    {
                        // Example: a node whose input names $T1$ gets the node with id T1 as graph
                        // input; a name with no matching node is dropped, and inputs of other
                        // kinds are skipped.
                        for (PSfcNode linked : referenced(((AInput) input).getNodeReference(), nodesById))
                        {
                            sfcNode.addNodeInput(linked);
                        }
                    }
                }
            }
            if (sfcNode.getOutputs() != null)
            {
                for (POutput output : sfcNode.getOutputs())
                {
                    if (output instanceof AOutput)
                    {
                        for (PSfcNode linked : referenced(((AOutput) output).getNodeReference(), nodesById))
                        {
                            sfcNode.addNodeOutput(linked);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new list in reference order. A null list, a reference without an id and an id with
     * no node in the map add nothing; a node named twice appears twice.
     */
    private static List<PSfcNode> referenced(List<PNodeReference> references, Map<String, PSfcNode> nodesById)
    {
        List<PSfcNode> result = new java.util.ArrayList<PSfcNode>();
        if (references != null)
        {
            for (PNodeReference reference : references)
            {
                if (reference.getNodeId() != null)
                {
                    PSfcNode linked = nodesById.get(reference.getNodeId().getText());
                    if (linked != null)
                    {
                        result.add(linked);
                    }
                }
            }
        }
        return result;
    }
}
