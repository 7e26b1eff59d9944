/*
 * Builds the root descriptor for a block whose deserialized root node must have children. After
 * the base readContent, it creates a NODE_LIST NodeValue sized by the child count and carrying the
 * root's name and scope value, then attaches every child to it through addNode. A root with no
 * children throws SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.ContentReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.NodeValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.model.Node;

public class ListNodeWithChildren extends ContentReader {
    public ListNodeWithChildren(final IReader reader) throws SafetyloopException {
        super(reader);
    }

    @Override
    public void readContent() throws SafetyloopException {
        super.readContent();
        if (deserialized.getRootNode().getChildren().size() != 0) {
            rootDescriptor = new NodeValue(ValueType.NODE_LIST, deserialized.getRootNode().getChildren().size(),
                    deserialized.getRootNode().getName(), deserialized.getRootNode().getScope().getValue());

            // Children are added in list order, each directly under the same rootDescriptor.
            for (Node child : deserialized.getRootNode().getChildren()) {
                addNode(child, rootDescriptor);
            }

        } else throw new SafetyloopException("Top BaseNode has to be a list");
    }
}
