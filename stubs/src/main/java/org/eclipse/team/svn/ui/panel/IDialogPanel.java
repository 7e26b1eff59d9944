/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.ui.panel;

import org.eclipse.swt.widgets.Composite;

/**
 * The contents of a dialog.
 */
public interface IDialogPanel {

	String getDialogTitle();

	void createControls(Composite parent);

	/** Takes the entered values; false keeps the dialog open. */
	boolean okPressed();
}
