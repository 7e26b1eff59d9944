/*
 * Instance tree node for a resource whose children are expected to be task nodes; it looks up
 * tasks by name among them and dispatches to traverseResourceNode.
 */
package com.dravera.ssp.compiler.frontend.model.derivedData;

import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTreeBaseWalker;

import org.apache.log4j.Logger;

/**
 * Represents the resourcenodes in the instanceTree
 */
public class ResourceNode extends InstanceTreeNode {
	private final static Logger logger = Logger.getLogger(ResourceNode.class);
	
	@Override
	public TaskNode lookupTask(String taskName){
        TaskNode targetTask = null;
        
        for (InstanceTreeNode task: this.children){
        	if (task instanceof TaskNode){
	            // The match ignores case and the loop does not stop at a hit, so with duplicate
	            // names the last matching task wins; if none match, the result is null.
	            if (task.getNodeName().equalsIgnoreCase(taskName)){
	                targetTask = (TaskNode) task;
	            }
        	}else{
        		// A child that is not a task is logged and skipped rather than thrown on, and the
        		// lookup goes on.
        		logger.error("lookupTask(String) - Internal error only Task nodes expected inside ResourceNode", null);
        	}        
        }
        
        return targetTask;
	}

    @Override
    public void acceptWalker(IInstanceTreeBaseWalker walker) {
        walker.traverseResourceNode(this);
    }

    @Override
    public String toString() {
        String result = "[ResourceNode]\n" + this.getClass().toString() + "\n";
        result += "Resource name: " + this.getNodeName() + "\n";
        result += "Target name: " + this.getTypeName() + "\n";
        return result;
    }
}
