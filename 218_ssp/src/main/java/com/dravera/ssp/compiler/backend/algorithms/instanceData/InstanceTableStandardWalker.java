package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInstance;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceRoot;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceTable;

import java.util.Iterator;

/**
 * This class implements a simple depth first walker on an given instance table.
 * It starts at the resource of the instance table, visits its task instances and, depth first, their pou instances.
  */
public class InstanceTableStandardWalker implements IInstanceTableWalker {

     private IInstanceTableVisitor visitor;

    public InstanceTableStandardWalker(IInstanceTableVisitor visitor) {
        this.visitor = visitor;
    }
 

    /**
     * traverse an instance table
     * @param instanceTable an instance table
     */
    @Override
    public void traverseInstanceTable(IBackendInstanceTable instanceTable) {
       // The resource callbacks enclose all tasks, so the visitor can set up the resource path
       // before anything else and build LNS results at the end.
       String resourceName = instanceTable.getResourceName();
        visitor.actOnResourceBegin(resourceName);
        
        Iterator<IBackendInstanceRoot> iterInstances = (Iterator<IBackendInstanceRoot>) (Iterator) instanceTable.getInstances().iterator();
        if (iterInstances != null) {
            while (iterInstances.hasNext()) {
                // The instance dispatches back to the matching traverse method of this walker.
                iterInstances.next().acceptWalker(this);
            }
        }
        visitor.actOnResourceEnd(resourceName);
    }

    /**
     * traverse a pou instance
     * @param pouInstance a pou instance
     */
    @Override
    public void traversePouInstance(IBackendInstance pouInstance) {
    	// Begin and end enclose all children, so visitors can keep the parent on a stack while the
    	// children are visited.
    	visitor.actOnPouBegin(pouInstance);
        Iterator<IBackendInstance>  iter = (Iterator<IBackendInstance>) (Iterator) pouInstance.getChildInstances().iterator();
        // accept children
        if (iter != null) {
            while (iter.hasNext()) {
                iter.next().acceptWalker(this);
            }
        }

        visitor.actOnPouEnd(pouInstance);
    }

    /**
     * traverse a task instance
     * @param taskInstance a task instance
     */
    @Override
    public void traverseTaskInstance(IBackendInstanceRoot taskInstance) {
        visitor.actOnTaskBegin(taskInstance);

        Iterator<IBackendInstance> iter = (Iterator<IBackendInstance>) (Iterator) taskInstance.getInstances().iterator();
        // accept children
        if (iter != null) {
            while (iter.hasNext()) {
                iter.next().acceptWalker(this);
            }
        }
        visitor.actOnTaskEnd(taskInstance);
    }
}
