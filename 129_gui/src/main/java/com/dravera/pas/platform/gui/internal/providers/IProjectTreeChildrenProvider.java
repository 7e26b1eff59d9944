package com.dravera.pas.platform.gui.internal.providers;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;

/**
 * Provides Children for the ProjectTree.
 * 
 * In addition to the static tree defined in the model definition,
 * this provider is intended to add some programmatic generated children.
 */
public interface IProjectTreeChildrenProvider {
	
	/**
	 * Returns a collection of nodes instances to be added as children in the project tree.
	 * Providers are registered through the extension point
	 * "com.dravera.pas.platform.gui.projectTreeChildren".
	 *  
	 * @param parentNode the node to obtain this list of children for.
	 * @return a collection of nodes instances to be added as children in the project tree.
	 */
	Collection<Object> getChildren(IPasProject parentNode);

	/**
	 * Releases the children provided for the given project.
	 * 
	 * @param project the project that is closed or about to be deleted.
	 */
	void dispose(IPasProject project);
	
}
