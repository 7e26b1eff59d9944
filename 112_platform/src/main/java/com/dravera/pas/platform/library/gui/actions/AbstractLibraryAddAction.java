package com.dravera.pas.platform.library.gui.actions;

import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.impl.ComponentLibElementImpl;
import com.dravera.pas.platform.lib.model.impl.LibElementDependenceImpl;
import com.dravera.pas.platform.lib.model.impl.LibraryElementImpl;
import com.dravera.pas.platform.library.logic.manager.LibrariesManager;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;

/**
 * Basis class to provide common functionality to add
 * a library element with its dependencies to the library 
 */
public abstract class AbstractLibraryAddAction {


	/**
	 * Adds an a dependent element to the library and recursively checks for
	 * other dependencies.
	 * Can be used to add an Element to the Library to which other elements depend to
	 * @param elementWithDepedencies element to add to the library
	 */
	public void addToLibrary(final LibraryElement elementWithDepedencies) {
		
		// The work runs in a background job, so this method returns before any element has been
		// added.
		Job job = new Job("") {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				
				if (elementWithDepedencies != null) {
					LibraryElement[] libDependencies = getDependencies(elementWithDepedencies);
					if (libDependencies != null && libDependencies.length > 0) {
						for (int i = 0; i < libDependencies.length; i++) {
							// Dependencies are added before the element itself, so anything it
							// depends on is already in the library when it arrives.
							addDependencies(libDependencies[i]);
						}
					}
					LibrariesManager.getInstance().addToLibrary(elementWithDepedencies);
				}
				return Status.OK_STATUS;
			}
		};
		// All jobs sharing this rule type conflict, so library additions run one at a time and
		// never overlap.
		job.setRule(new LibrarySchedulingRule());
		job.schedule();
	}

	/**
	 * Depth-first recursion: each dependency's own dependencies are added first. A cycle of
	 * dependencies would recurse without end.
	 */
	private void addDependencies(LibraryElement depedencies) {
		
		if (depedencies != null) {
			LibraryElement[] libDependencies = getDependencies(depedencies);
			if (libDependencies != null && libDependencies.length > 0) {
				for (int i = 0; i < libDependencies.length; i++) {
					addDependencies(libDependencies[i]);
				}
			}
			LibrariesManager.getInstance().addToLibrary(depedencies);
		}
	}

	

	private LibraryElement[] getDependencies(LibraryElement elementWithDependencies) {

		LibElementDependenceImpl dependencyImpl = null;
		ComponentLibElementImpl[] impls = null;
		if (elementWithDependencies != null) {
			ArrayList<LibElementDependenceImpl> dependenciesArrayList = elementWithDependencies.getAllChildren(LibElementDependenceImpl.class);
			if (dependenciesArrayList != null && dependenciesArrayList.size() > 0) {
				// Only the first dependence child is read; any further ones are ignored.
				dependencyImpl = dependenciesArrayList.get(0);
				EList<LibraryElement> dependencies = dependencyImpl.getDependencies();
				impls = new ComponentLibElementImpl[dependencies.size()];
				for (int i = 0; i < dependencies.size(); i++) {
					impls[i] = (ComponentLibElementImpl)dependencies.get(i);
				}

				return impls;
			}
		}
		// Returns null when the element is null or has no dependence child, and callers check for
		// that.
		return impls;
	}
}
