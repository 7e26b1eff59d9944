package com.dravera.ssp.compiler.frontend.algorithms.instanceTree;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTreeBaseWalker;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

/**
 * This class implements the walker interface and defines empty implementations of the
 * {@code traverse...} methods.
 * <p>
 * It can be used to have default implementations for the {@code traverse...} methods that do nothing.
 */
public abstract class AInstanceTreeBaseWalker implements IInstanceTreeBaseWalker
{
    /**
     * The return value of a visitor
     */
    VisitorStateEnum state = VisitorStateEnum.WORKING;

    /**
     * Every traverse method is a no-op here, so a subclass that overrides only some node kinds
     * silently skips the others and their whole subtrees.
     */
    @Override
    public void traverseConfigurationNode(ConfigurationNode configuraton)
    {
    }

    @Override
    public void traverseTaskNode(TaskNode task)
    {
    }

    @Override
    public void traverseResourceNode(ResourceNode resource)
    {
    }

    @Override
    public void traversePouNode(PouNode pou)
    {
    }

}
