/*
 * Copies library elements into one project library through LibraryContents.add, which refuses
 * duplicates and redirects dependencies. Every change goes through execute. When the library
 * belongs to a transactional editing domain, execute runs the change as a command on that domain's
 * stack; otherwise it runs it directly.
 */
package com.dravera.pas.platform.library.logic.manager;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 * Adds library elements to the library of a project. Changes to a library that belongs to an
 * editing domain run as a command on that domain, so they take part in the project's undo and
 * save.
 */
public class ProjectLibraryManager {

	/**
	 * May be null, in which case every add returns false without changing anything.
	 */
	private final Library _projectLibrary;

	/**
	 * @param projectLibrary the project library to add to
	 */
	public ProjectLibraryManager(Library projectLibrary) {
		_projectLibrary = projectLibrary;
	}

	/**
	 * Returns the library of the active project, or null when no project is active or it has no
	 * library.
	 */
	public static Library getActiveProjectLibrary() {
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project == null) {
			return null;
		}
		// The project's first child of class Library.
		return (Library) project.getChild(Library.class);
	}

	/**
	 * Adds copies of the given library elements to the project library.
	 *
	 * @param elements the elements to add
	 * @return true if there is a project library and every element was a library element and was
	 *         added
	 */
	public boolean addToProjectLibrary(final List<?> elements) {
		if (_projectLibrary == null || elements == null) {
			return false;
		}
		// Checked before any change, so a list with one foreign object leaves the library
		// untouched.
		for (Object element : elements) {
			if (!(element instanceof LibraryElement)) {
				return false;
			}
		}
		// All elements go in one change, and in a domain that is one command and one undo step.
		return execute(new Runnable() {
			public void run() {
				for (Object element : elements) {
					// List order matters: with [sensor, valve] the valve's dependence is pointed
					// at the project's sensor copy; with [valve, sensor] sensor is not there yet
					// and the reference stays on the outside element.
					LibraryContents.add(_projectLibrary, (LibraryElement) element);
				}
			}
		});
	}

	/**
	 * Adds a copy of the library element to the project library.
	 *
	 * @param element the element to add
	 * @return true if it was added or the library held it already
	 */
	public boolean addToProjectLibrary(final LibraryElement element) {
		if (_projectLibrary == null || element == null) {
			return false;
		}
		return execute(new Runnable() {
			public void run() {
				LibraryContents.add(_projectLibrary, element);
			}
		});
	}

	private boolean execute(final Runnable change) {
		// Null for a library outside any editing domain, such as a free-standing one.
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(_projectLibrary);
		try {
			if (domain == null) {
				change.run();
			}
			else {
				// RecordingCommand records the model changes made in doExecute so the stack can
				// undo them.
				domain.getCommandStack().execute(new RecordingCommand(domain) {
					@Override
					protected void doExecute() {
						change.run();
					}
				});
			}
			return true;
		}
		catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			return false;
		}
	}
}
