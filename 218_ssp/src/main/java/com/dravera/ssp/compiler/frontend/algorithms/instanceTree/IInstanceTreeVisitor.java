package com.dravera.ssp.compiler.frontend.algorithms.instanceTree;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

/**
 * This is the abstract visitor. Checkers and other functions for the instance hierarchy implement this
 * interface to provide their specific functionality.
 * 
 * <p>
 * The return values of the {@code act...Begin} functions signal to the walker whether the children
 * of the node should be traversed.
 */
public interface IInstanceTreeVisitor
{

    /**
     * Access routine configuration nodes
     * 
     * @param configuration The configuration node accessed
     * @return WORKING when the traversal proceeds, VisitorStateEnum.NO_TRAVERSAL to not traverse
     * the children of this node
     */
    VisitorStateEnum actOnConfigurationNodeBegin(ConfigurationNode configuration);

    /**
     * Access routine configuration nodes, called after all children have been processed
     * 
     * @param configuration The configuration node accessed
     * @return The state of the visitor
     */
    VisitorStateEnum actOnConfigurationNodeEnd(ConfigurationNode configuration);

    /**
     * Access routine task nodes
     * 
     * @param task The task node accessed
     * @return WORKING when the traversal proceeds, VisitorStateEnum.NO_TRAVERSAL to not traverse
     * the children of this node
     */
    VisitorStateEnum actOnTaskNodeBegin(TaskNode task);

    /**
     * Access routine task nodes, called after all children have been processed
     * 
     * @param task The task node accessed
     * @return The state of the visitor
     */
    VisitorStateEnum actOnTaskNodeEnd(TaskNode task);

    /**
     * Access routine resource nodes
     * 
     * @param resource The resource node accessed
     * @return WORKING when the traversal proceeds, VisitorStateEnum.NO_TRAVERSAL to not traverse
     * the children of this node
     */
    VisitorStateEnum actOnResourceNodeBegin(ResourceNode resource);

    /**
     * Access routine resource nodes, called after all children have been processed
     * 
     * @param resource The resource node accessed
     * @return The state of the visitor
     */
    VisitorStateEnum actOnResourceNodeEnd(ResourceNode resource);

    /**
     * Access routine Pou
     * 
     * @param pou The Pou accessed
     * @return WORKING when the traversal proceeds, VisitorStateEnum.NO_TRAVERSAL to not traverse
     * the children of this node
     */
    VisitorStateEnum actOnPouNodeBegin(PouNode pou);

    /**
     * Access routine Pou, called after all children have been processed
     * 
     * @param pou The Pou accessed
     * @return The state of the visitor
     */
    VisitorStateEnum actOnPouNodeEnd(PouNode pou);
}
