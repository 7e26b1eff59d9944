/*
 * Name and value pair tied to the task it belongs to. toString returns the value rather than the
 * name, so default labels show the value. When the compare tree's go-to action reaches one of
 * these, it highlights the parent task instead, which setParentTask can replace later.
 */
package com.dravera.pas.platform.deployment2.ui.diffViewer;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;

public class DeploymentEditorDiffSubNode {

    // ---------------------------
    // FIELDS
    // ---------------------------
    private String name;
    private String value;
    private Task parentTask;

    // ---------------------------
    // CONSTRUCTOR(S)
    // ---------------------------
    public DeploymentEditorDiffSubNode(final String name, final String value, final Task parentTask) {
        this.name = name;
        this.value = value;
        this.parentTask = parentTask;
    }


    // ---------------------------
    // GET / SET
    // ---------------------------
    @Override
    public String toString() {
      return value;
    }

    public String getName() {
      return name;
    }


    public String getValue() {
      return value;
    }


    public Task getParentTask() {
      return parentTask;
    }


    public void setParentTask(Task parentTask) {
      this.parentTask = parentTask;
    }



}
