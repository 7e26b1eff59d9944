/*
 * Returns false when the active project already holds a POU or type that is not from a library and
 * whose name matches the element's id or one of its dependency names, ignoring case. With no
 * active project, every element passes.
 */
package com.dravera.pas.iec1131.logic.constraints;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.constraints.ElementSetConstraint;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.function.Predicate;

/**
 * Constraints have to be fulfilled, before a library is added to a project.
 */
public final class UsedByActiveProjectConstraint extends ElementSetConstraint {

	public boolean checkWithElement(final LibraryElement element) {
		Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (activeProject == null) {
			return true;
		}

		final String name = element.getId();
		Predicate<String> isNotNameUniquePredicate = (string) -> {
			boolean result = false;
			Program pouOrTypeFromName = ProjectNavigation.getPOUOrTypeFromName(activeProject, string);
			if (pouOrTypeFromName != null) {
				// A match that itself lives in a library is not a clash. For example, an id of
				// "Motor" fails only against a project-owned "MOTOR".
				result = (!pouOrTypeFromName.isInLibrary()) && pouOrTypeFromName.getName().equalsIgnoreCase(string);
			}
			return result;
		};

		if (isNotNameUniquePredicate.test(name)) {
			return false;
		}
		// Dependency names get the same test, and the first clash ends the loop with false.
		for (Dependency dependency : element.getDependencies()) {
			if (isNotNameUniquePredicate.test(dependency.getName())) {
				return false;
			}
		}
		return true;

	}
}
