/*
 * Holds one named entry of a deployment diff tree, typed as TASK, UDP or DEPLOYED, together with
 * the Task it belongs to; toString returns the name.
 */
package com.dravera.pas.platform.deployment2.ui.diffViewer;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;

/**
 * represents a UDP, a Task or a deployed entry
 */
public class DeploymentEditorPropSubNode
{
	public enum PROP_TYPE
	{
		TASK,
		UDP,
		DEPLOYED
	}
	
	
	private String name;
	private PROP_TYPE type;
	private Task parentTask;
	
	public DeploymentEditorPropSubNode(String name, Task parentTask, PROP_TYPE type)
	{
		this.name = name;
		this.parentTask = parentTask;
		this.type = type;
	}
	
	@Override
	public String toString() {
		return this.name;
	}

	public String getName() {
		return name;
	}
	
	public Task getParentTask() {
		return parentTask;
	}
	
	/**
	 * The parent task is the only state that can change after construction; name and type are
	 * fixed.
	 */
	public void setParentTask(Task parentTask) {
		this.parentTask = parentTask;
	}

	public PROP_TYPE getType()
	{
		return type;
	}
}
