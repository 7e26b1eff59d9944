/*
 * Instance tree node for a task, holding its task number and configuration and expecting its
 * program POU as its first child, which getTaskProgram returns. It dispatches to the walker's
 * traverseTaskNode.
 */
package com.dravera.ssp.compiler.frontend.model.derivedData;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.ITaskConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTreeBaseWalker;

/**
 * Represents a task in a instanceTree.
 */
public class TaskNode extends InstanceTreeNode {
    
    /**
     * Stays 0 until setTaskNumber is called.
     */
    private int taskNumber = 0;
    private ITaskConfiguration taskData;
    
    /**
     * Return the program data which is linked to this task
     * 
     * @throws InternalCompilerException
     */
    public PouNode getTaskProgram() throws InternalCompilerException {
        InstanceTreeNode program;
        // Only the first child is checked. getFirst throws NoSuchElementException when the task
        // has no children, so the InternalCompilerException branch is never reached in that case.
        program = this.children.getFirst();
        if (program instanceof PouNode) {
            return (PouNode) program;
        } else {
            throw new InternalCompilerException("Task must have one PouNode assigned as child node");
        }
    }

    @Override
    public void acceptWalker(IInstanceTreeBaseWalker walker) {
        walker.traverseTaskNode(this);
    }

    @Override
    public String toString() {
        String result = "[TaskNode]\n" + this.getClass().toString() + "\n";
        // Prints only the task name; the task number and configuration are left out.
        result += "Task name: " + this.getNodeName() + "\n";
        return result;
    }

    public int getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(int taskNumber) {
        this.taskNumber = taskNumber;
    }
    
    public ITaskConfiguration getTaskData() {
        return taskData;
    }

    public void setTaskData(ITaskConfiguration taskData) {
        this.taskData = taskData;
    }

}
