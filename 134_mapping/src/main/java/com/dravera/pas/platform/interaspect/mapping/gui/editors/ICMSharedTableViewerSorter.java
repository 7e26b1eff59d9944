package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.ViewerSorter;

/**
 *
 * An abstract base {@link ViewerSorter} for the shared table of communication
 * mappings.
 */
public abstract class ICMSharedTableViewerSorter extends ViewerSorter {

	/**
	 * The current PAS-Project.
	 */
	private final IPasProject pasProject;

	/**
	 * Initializes a newly created {@link ICMSharedTableViewerSorter} for the given
	 * PAS-Project.
	 *
	 * @param pasProject
	 *            The current PAS-Project.
	 */
	public ICMSharedTableViewerSorter(IPasProject pasProject) {
		super();
		// Subclasses read the project through getPasProject, which is set once here.
		this.pasProject = pasProject;
	}

	/**
	 * Returns the PasProject.
	 *
	 * @return The PasProject.
	 */
	protected IPasProject getPasProject() {
		return pasProject;
	}

	/**
	 * Sets the column to sort elements by.
	 *
	 * @param index
	 *            The column index to sort elements by.
	 */
	public abstract void setColumn(int index);
}
