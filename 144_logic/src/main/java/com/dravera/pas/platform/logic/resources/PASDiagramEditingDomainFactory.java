/*
 * Hands out one shared instance of the EMF workspace editing domain factory, overriding nothing,
 * so domains are made as the base class makes them. The constructor is protected so subclasses
 * remain possible.
 */
package com.dravera.pas.platform.logic.resources;

import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;

/**
 * Makes the editing domains of the projects: workspace editing domains whose undo history is the
 * operation history of the workbench, shared by the model editors and the diagrams.
 */
public class PASDiagramEditingDomainFactory extends WorkspaceEditingDomainFactory {

	private static final PASDiagramEditingDomainFactory INSTANCE = new PASDiagramEditingDomainFactory();

	protected PASDiagramEditingDomainFactory() {
		super();
	}

	public static PASDiagramEditingDomainFactory getInstance() {
		return INSTANCE;
	}
}
