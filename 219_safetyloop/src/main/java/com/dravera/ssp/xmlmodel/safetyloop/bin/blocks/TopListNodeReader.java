/*
 * Checks the deserialized root in the same way as ListNodeWithChildren but stops at the
 * descriptor. After the base readContent it requires the root to have children, then sets
 * rootDescriptor to a NODE_LIST NodeValue with the child count, root name and scope value, without
 * adding the children.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.ContentReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.NodeValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;

public class TopListNodeReader extends ContentReader {
    public TopListNodeReader(final IReader reader) throws SafetyloopException {
        super(reader);
    }

    @Override
    public void readContent() throws SafetyloopException {
        // The check below inspects deserialized only after this call.
        super.readContent();
        if (deserialized.getRootNode().getChildren().size() != 0) {
            rootDescriptor = new NodeValue(ValueType.NODE_LIST, deserialized.getRootNode().getChildren().size(),
                    deserialized.getRootNode().getName(), deserialized.getRootNode().getScope().getValue());
        } else throw new SafetyloopException("Top BaseNode has to be a list");
    }
}
