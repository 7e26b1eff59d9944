/*
 * Traversal contract for the Lns node tree, with one traverse method for each of the same 15 node
 * classes for which ILnsVisitor declares Begin/End pairs. IInternalLnsNode.acceptWalker takes an
 * ILnsWalker, so a node can dispatch to the overload that matches its own type without casts. No
 * method returns a value, so any result of a walk has to be kept in the walker's own state.
 */
package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouTypesClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskProcessingTimeClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskStateClassNode;

/**
 * @Description Implements the walker pattern for every LnsNode.
 *
 */
public interface ILnsWalker {
    /**
     * Resource class, global variable class, task class, task processing time class, task state
     * class and POU types class nodes each have their own method, separate from those for
     * individual resource, task and variable nodes.
     */
    void traverseResourceClassNode(LnsResourceClassNode resourceClassNode);

    void traverseGlobalVariableClassNode(LnsGlobalVariableClassNode globalVariableClassNode);

    void traverseTaskClassNode(LnsTaskClassNode taskClassNode);
    
    void traverseResourceNode(LnsResourceNode resourceNode);

    void traverseTaskNode(LnsTaskNode taskNode);
    
    /**
     * Pseudo task and pseudo POU nodes get methods distinct from traverseTaskNode and
     * traversePouNode, and every implementation must supply them as well, because the interface
     * has no default bodies.
     */
    void traversePseudoTaskNode(LnsPseudoTaskNode taskNode);

    void traversePouNode(LnsPouNode pouNode);
    
    void traversePseudoPouNode(LnsPseudoPouNode pseudoPouNode);

    void traverseIOVariableNode(LnsIOVariableNode ioVar);

    void traverseGlobalVariableNode(LnsGlobalVariableNode globalVar);

    void traverseLocalVariableNode(LnsLocalVariableNode localVar);
    
    void traverseTaskProcessingTimeClassNode(LnsTaskProcessingTimeClassNode taskProcessingNode);
    
    void traverseTaskStateClassNode(LnsTaskStateClassNode taskStateClassNode);
    
    void traversePouTypesClassNode(LnsPouTypesClassNode pouTypeClass);
    
    void traverseSystemVariableNode(LnsSystemVariableNode ioVar);
    
}
