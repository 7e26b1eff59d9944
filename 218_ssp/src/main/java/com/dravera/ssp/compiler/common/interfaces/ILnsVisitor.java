/*
 * Callback contract for visiting the Lns node tree. For each of the 15 concrete node classes it
 * declares a Begin and an End method, each receiving the typed node and returning a
 * VisitorStateEnum to its caller. The paired methods let an implementation act both when a node is
 * entered and when it is left. getErrors lets the caller collect the exceptions the visitor
 * recorded during the visit.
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
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.List;

/**
 * @Description Interface for the LnsTree to implement the visitor pattern
 *
 */
public interface ILnsVisitor
{

    /**
     * Resource class, task class and global variable class nodes have their own pairs, separate
     * from the pairs for individual resource, task and global variable nodes.
     */
    VisitorStateEnum visitResourceClassNodeBegin(LnsResourceClassNode lnsResourceClassNode);

    VisitorStateEnum visitResourceClassNodeEnd(LnsResourceClassNode lnsResourceClassNode);

    VisitorStateEnum visitTaskClassBegin(LnsTaskClassNode lnsTaskClassNode);

    VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode lnsTaskClassNode);

    VisitorStateEnum visitGlobalVariableClassBegin(LnsGlobalVariableClassNode globalVarClassNode);

    VisitorStateEnum visitGlobalVariableClassEnd(LnsGlobalVariableClassNode globalVarClassNode);

    VisitorStateEnum visitResourceNodeBegin(LnsResourceNode lnsResourceNode);

    VisitorStateEnum visitResourceNodeEnd(LnsResourceNode lnsResourceNode);

    VisitorStateEnum visitTaskNodeBegin(LnsTaskNode lnsTaskNode);

    VisitorStateEnum visitTaskNodeEnd(LnsTaskNode lnsTaskNode);

    /**
     * Pseudo task and pseudo POU nodes have pairs distinct from real task and POU nodes, so an
     * implementation can treat them differently without checking the node type.
     */
    VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode lnsTaskNode);

    VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode lnsTaskNode);

    VisitorStateEnum visitPouNodeBegin(LnsPouNode lnsPouNode);

    VisitorStateEnum visitPouNodeEnd(LnsPouNode lnsPouNode);

    VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode lnsPouNode);

    VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode lnsPouNode);

    /**
     * IO, global and local variables are separate callbacks, so a visitor can handle each kind of
     * variable with its own logic.
     */
    VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode ioVar);

    VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode ioVar);

    VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode globalVar);

    VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode globalVar);

    VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode localVar);

    VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode localVar);
    
    /**
     * Every pair must be implemented, even for node kinds a visitor ignores, because the interface
     * declares no default bodies.
     */
    VisitorStateEnum visitTaskProcessingTimeClassBegin(LnsTaskProcessingTimeClassNode taskProcessingNode);
    
    VisitorStateEnum visitTaskProcessingTimeClassEnd(LnsTaskProcessingTimeClassNode taskProcessingNode);
    
    VisitorStateEnum visitTaskStateClassBegin(LnsTaskStateClassNode taskStateClassNode);

    VisitorStateEnum visitTaskStateClassEnd(LnsTaskStateClassNode taskStateClassNode);
    
    VisitorStateEnum visitSystemVariableBegin(LnsSystemVariableNode ioVar);

    VisitorStateEnum visitSystemVariableEnd(LnsSystemVariableNode ioVar);
    
    VisitorStateEnum visitPouTypesClassBegin(LnsPouTypesClassNode pouTypeClass);

    VisitorStateEnum visitPouTypesClassEnd(LnsPouTypesClassNode pouTypeClass);
    
    /**
     * Returns List<Exception>, the element type that BackendControllerException's two-argument
     * constructor accepts, so the visitor's errors can be wrapped into a single exception
     * directly.
     */
    List<Exception> getErrors();

}
