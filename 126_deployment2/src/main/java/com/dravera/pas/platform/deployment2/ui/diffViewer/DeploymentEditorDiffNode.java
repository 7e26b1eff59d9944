/*
 * Value object for the project-level row of the deployment comparison: it holds a display name and
 * its project, and toString returns the name so that default labels show it. The content provider
 * creates it as the single root, and the compare tree's go-to check excludes it.
 */
package com.dravera.pas.platform.deployment2.ui.diffViewer;

import com.dravera.pas.platform.logic.resources.IPasProject;

public class DeploymentEditorDiffNode {

    // ---------------------------
    // FIELDS
    // ---------------------------
    private String           name;
    private IPasProject project;


    // ---------------------------
    // CONSTRUCTOR(S)
    // ---------------------------
    public DeploymentEditorDiffNode(final String name, final IPasProject project) {
        super();
        this.name = name;
        this.project = project;
    }


    // ---------------------------
    // GET / SET
    // ---------------------------
    public IPasProject getProject() {
        return project;
    }


    public String getName() {
        return name;
    }


    @Override
    public String toString() {
        return name;
    }
}
