package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.Set;
import java.util.Stack;

public class VariableNodeAdapter extends AbstractNodeAdapter {

    private static final String NODE_TYPE = "variable";
    /**
     * The stacks are shared with the caller and read when adapt runs, so they must hold the
     * current path at that moment.
     */
    private Stack<INSVertex> _vertexStack;
    private Stack<INode> _nodeStack;

    /**
     * Constructs a {@link VariableNodeAdapter} with a given {@code _vertexStack} and a {@code _nodeStack}
     * @param vertexStack The stack of vertices, used for getting the appropriate variable vertex
     *                  for variable declaration
     * @param nodeStack the stack of nodes, used for getting the respective variable node
     */
    public VariableNodeAdapter(Stack<INSVertex> vertexStack, Stack<INode> nodeStack) {
        super(NODE_TYPE);
        _vertexStack = vertexStack;
        _nodeStack = nodeStack;
    }

    @Override
    public void adapt( INSVertex v, INode createNode) {
        // Base adaptation runs first; the variable attributes are then added on top of it.
        super.adapt(v, createNode );
        processNSVariableVertex(_vertexStack,_nodeStack);
    }

    /**
     * Processes a {@link NSVariableVertex} from the vertex stack
     * @param vertexStack The stack of vertices, used for getting the appropriate variable vertex
     *                          for variable declaration
     * @param nodeStack Used for getting the respective variable node
     */
    private void processNSVariableVertex(Stack<INSVertex> vertexStack, Stack<INode> nodeStack) {
        NSVariableVertex variableVertex = NSGraphUtility.getAppropriateVariableVertexForVariableDeclaration(vertexStack);
        // Struct paths attach attributes to the last variable before the first struct type node;
        // other paths use the top of the stack.
        INode variableNode = NSGraphUtility.pathContainsStructTypeVertex(vertexStack)? getStructNode(nodeStack): getLeafNode(nodeStack);

        // A vertex without block interface info gets no block type attribute.
        BlockInterfaceType biType = variableVertex.getBiInfo() != null ? variableVertex.getBiInfo().getBiType() : null;

        if(biType != null){
            updateBlockTypeAttribute(variableNode, biType);
        }
        // Runs after the block type attribute, so both kinds of attribute can end up on the same
        // node.
        updateVertexNode(variableNode, variableVertex);
    }

    /**Updates the vertex node on a path with the various discrete attributes corresponding
     * to given {@code @NSVariableVertex variableVertex}*/
    private void updateVertexNode(INode node ,NSVariableVertex variableVertex) {
        Set<String> attributes = node.getWritableAttributes();

        LocationTypeEnum ioLocatinType = variableVertex.getIoLocationClass();


        // No IO location class means no attribute is added at all.
        if (ioLocatinType != null) {
            // Unlocated variables are tagged by symbol class; located ones get "locationtype"
            // instead.
            if ( ioLocatinType == LocationTypeEnum.UNSPECIFIED_LOCATION ) {
                final SymbolClassEnum classEnum = variableVertex.getSymbolClass();

                if ( classEnum == SymbolClassEnum.OUTPUT || classEnum == SymbolClassEnum.LOCAL || classEnum == SymbolClassEnum.INPUT ) {
                    attributes.add("symbolclass");
                }
                else {
                    // Temporary and in-out variables are also marked not accessible, beyond the
                    // "no_symbolclass" tag.
                    if ( classEnum == SymbolClassEnum.TEMPORARY || classEnum == SymbolClassEnum.IN_OUT ) {
                        node.setAccessible(false);
                    }
                    attributes.add("no_symbolclass");
                }
            } else {
                attributes.add("locationtype");
            }
        }
    }

    private void updateBlockTypeAttribute(INode v, BlockInterfaceType biType) {
        // UNKNOWN adds neither the connection point nor the non connection point attribute.
        if(biType != null && biType != BlockInterfaceType.UNKNOWN){
            INode node = v;
            if(biType == BlockInterfaceType.ST_I_CONNECTION_POINT_NAME || biType == BlockInterfaceType.ST_O_CONNECTION_POINT_NAME){
                final String stconnectionpoint = "stconnectionpoint";
                setWritableAttribute(node, stconnectionpoint );

            }else{
                final String notStconnectionpoint = "notstconnectionpoint";
                setWritableAttribute(node,notStconnectionpoint);
            }
        }
    }

    /**
     * Updates the respective attributes set for the {@link INode  node} with the given {@param attribute }
     * @param node
     * @param attribute
     */
    private void setWritableAttribute(INode node, String attribute) {
        Set<String> attributes = node.getWritableAttributes();
        attributes.add(attribute);
    }

    /**
     * Gets the node corresponding to a StructType on a path
     * @param nodeStack The stack of nodes
     * @return variable node containing StructType
     */
    private INode getStructNode(Stack<INode> nodeStack) {
        // Returns the nearest "variable" node seen before the first "structType" in stack order
        // (bottom to top). Returns null if no struct type exists or none comes first.
        INode lastVarVertex = null;
        for (final INode v : nodeStack) {
            if("variable".equals(v.getNodeType())){
                lastVarVertex = v;
            } else if("structType".equals(v.getNodeType())) {
                return lastVarVertex;
            }
        }
        return null;
    }

    /**
     * Gets the leaf node on a path
     * @param nodeStack The stack of nodes
     * @return leaf node, {@code null} if {code nodeStack} is {null} or {@code empty}
     */
    private INode getLeafNode(Stack<INode> nodeStack) {

        INode v = null;
        if (nodeStack == null || nodeStack.isEmpty()) {
            return v;
        }

        // Only the top node counts; if it is not a "variable" node the result is null, not an
        // earlier variable.
        INode lastVertexOnPath = nodeStack.get(nodeStack.size() - 1);
        if("variable".equals(lastVertexOnPath.getNodeType())){
            v = lastVertexOnPath;
        }

        return v;
    }
}
