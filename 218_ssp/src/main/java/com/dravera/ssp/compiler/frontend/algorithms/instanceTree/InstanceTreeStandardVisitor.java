/*
 * Walks an instance tree depth-first, pairing each node's traverse call with a pluggable visitor's
 * begin and end hooks. The begin result decides whether children are visited. On WORKING each
 * child is handed back to this walker through acceptWalker, which dispatches to the matching
 * traverse method and so recurses. On NO_TRAVERSAL the children are skipped. Both results still
 * lead to the end hook, so visitors that push state on begin and pop it on end stay balanced; any
 * other result skips the end hook.
 */
package com.dravera.ssp.compiler.frontend.algorithms.instanceTree;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.InstanceTreeNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

import java.util.Iterator;

/**
 * Standard implementation of the walker. This walker defaults to an instance of the
 * {@link InstanceTreeBaseVisitor}.
 */
public class InstanceTreeStandardVisitor extends AInstanceTreeBaseWalker
{

    /**
     * The visitor of the instance tree that does something.
     */
    private IInstanceTreeVisitor visitor = null;

    /**
     * Default constructor.
     */
    public InstanceTreeStandardVisitor()
    {
        super();
        // Without an explicit visitor the walk uses the no-op base visitor, which returns WORKING
        // everywhere and so just visits every node.
        visitor = new InstanceTreeBaseVisitor();
    }

    /**
     * Constructor with the visitor.
     * 
     * @param visitor The visitor to be set.
     */
    public InstanceTreeStandardVisitor(IInstanceTreeVisitor visitor)
    {
        super();
        // There is no null check; with a null visitor the first traverse call throws
        // NullPointerException.
        this.visitor = visitor;
    }

    /**
     * Set the visitor here.
     * 
     * @param visitor The visitor of the abstract SSP instance tree.
     */
    public void setVisitor(IInstanceTreeVisitor visitor)
    {
        this.visitor = visitor;
    }

    @Override
    public void traverseConfigurationNode(ConfigurationNode node)
    {
        // Configuration and task nodes keep the begin result in the inherited state field, while
        // resource and POU nodes use a local. Child traversals reached through acceptWalker also
        // write this field, so when it is tested after the loop it may hold a value set by a
        // nested configuration or task traversal.
        state = visitor.actOnConfigurationNodeBegin(node);
        if (state == VisitorStateEnum.WORKING)
        {
            Iterator childNodeIterator = node.getChildNodeIterator();
            // A null iterator is treated like an empty child list.
            if (childNodeIterator != null)
            {
                while (childNodeIterator.hasNext())
                {
                    // The iterator is raw, so each child is cast; a child that is not an
                    // InstanceTreeNode throws ClassCastException.
                    InstanceTreeNode childNode = (InstanceTreeNode) childNodeIterator.next();
                    childNode.acceptWalker(this);
                }
            }
        }

        // Mapping NO_TRAVERSAL back to WORKING means that skipping the children still runs the end
        // hook. For example, FunctionRefBuilder returns NO_TRAVERSAL for a function POU but relies
        // on actOnPouNodeEnd to pop the path it pushed.
        if (state == VisitorStateEnum.NO_TRAVERSAL)
        {
            state = VisitorStateEnum.WORKING;
        }

        if (state == VisitorStateEnum.WORKING)
        {
            // The end hook's return value is ignored.
            visitor.actOnConfigurationNodeEnd(node);
        }
    }

    @Override
    public void traverseTaskNode(TaskNode node)
    {
        state = visitor.actOnTaskNodeBegin(node);
        if (state == VisitorStateEnum.WORKING)
        {
            Iterator childNodeIterator = node.getChildNodeIterator();
            if (childNodeIterator != null)
            {
                while (childNodeIterator.hasNext())
                {
                    InstanceTreeNode childNode = (InstanceTreeNode) childNodeIterator.next();
                    childNode.acceptWalker(this);
                }
            }
        }

        if (state == VisitorStateEnum.NO_TRAVERSAL)
        {
            state = VisitorStateEnum.WORKING;
        }

        if (state == VisitorStateEnum.WORKING)
        {
            visitor.actOnTaskNodeEnd(node);
        }
    }

    @Override
    public void traverseResourceNode(ResourceNode resource)
    {
        // The result is kept in a local here, so nested traversals cannot change whether this
        // resource's end hook runs.
        VisitorStateEnum vse = visitor.actOnResourceNodeBegin(resource);
        if (vse == VisitorStateEnum.WORKING)
        {
            Iterator childNodeIterator = resource.getChildNodeIterator();
            if (childNodeIterator != null)
            {
                while (childNodeIterator.hasNext())
                {
                    InstanceTreeNode childNode = (InstanceTreeNode) childNodeIterator.next();
                    childNode.acceptWalker(this);
                }
            }
        }

        if (vse == VisitorStateEnum.NO_TRAVERSAL)
        {
            vse = VisitorStateEnum.WORKING;
        }

        if (vse == VisitorStateEnum.WORKING)
        {
            visitor.actOnResourceNodeEnd(resource);
        }
    }

    @Override
    public void traversePouNode(PouNode pou)
    {
        VisitorStateEnum vse = visitor.actOnPouNodeBegin(pou);
        if (vse == VisitorStateEnum.WORKING)
        {
            Iterator childNodeIterator = pou.getChildNodeIterator();
            if (childNodeIterator != null)
            {
                while (childNodeIterator.hasNext())
                {
                    InstanceTreeNode childNode = (InstanceTreeNode) childNodeIterator.next();
                    childNode.acceptWalker(this);
                }
            }
        }

        if (vse == VisitorStateEnum.NO_TRAVERSAL)
        {
            vse = VisitorStateEnum.WORKING;
        }

        if (vse == VisitorStateEnum.WORKING)
        {
            visitor.actOnPouNodeEnd(pou);
        }

    }
}
