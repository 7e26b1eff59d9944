/*
 * Contract for extra Save As dialog content: adds widgets to a container, then handles source and
 * destination projects.
 */
package com.dravera.pas.platform.gui;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.widgets.Composite;

public interface ISaveAsDialogContribution {
	public void addGUIContribution(Composite container);
	public void runHandlerContribution(IPasProject srcProj, IPasProject destProj);
}
