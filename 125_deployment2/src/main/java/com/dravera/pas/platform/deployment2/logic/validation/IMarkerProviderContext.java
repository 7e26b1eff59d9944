/*
 * Gives deployment problem providers the project being checked and lets them raise problem markers
 * on editor selections, each carrying a message plus reset and error-severity flags.
 */
package com.dravera.pas.platform.deployment2.logic.validation;

import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;

public interface IMarkerProviderContext {
	IPasProject getPasProject();

	void createProblemMarker(IDeploymentEditorSelection selection,
		String message, boolean resetMarker, boolean isError);

	void createProblemMarker(IDeploymentEditorSelection selection,
		IDeploymentEditorSelection secondsSelection, String message, boolean resetMarker, boolean isError);

	/**
	 * The wildcard bound accepts a collection of any IDeploymentEditorSelection subtype as the
	 * secondary selections.
	 */
	void createProblemMarker(IDeploymentEditorSelection selection,
		Collection<? extends IDeploymentEditorSelection> secondsSelection,
		String message, boolean resetMarker, boolean isError);
}
