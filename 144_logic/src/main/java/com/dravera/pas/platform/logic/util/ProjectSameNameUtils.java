/*
 * Recovers a project's model name: from the loaded model when there is one, otherwise by cutting a
 * trailing "(n)" from the workspace name.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Projects of the same name: when a second project named "Foo" is linked into the workspace its
 * workspace name becomes "Foo(1)", while its model keeps the name "Foo".
 */
public class ProjectSameNameUtils {

	private ProjectSameNameUtils() {
	}

	/**
	 * @return the name of the project's model if it is open, else its name without the "(n)"
	 *         suffix
	 */
	public static String getProjectModelName(IPasProject project) {
		// Both checks are needed, because a closed project or one whose model is not yet loaded
		// has no model to ask.
		if (project.isOpen() && project.isModelLoaded()) {
			return project.getModel().getName();
		}
		return getProjectNameWOutBrackets(project);
	}

	/**
	 * @return the workspace name of the project without a trailing "(n)"
	 */
	public static String getProjectNameWOutBrackets(IPasProject project) {
		return removeBrackets(project.getName());
	}

	static String removeBrackets(String name) {
		// matches must cover the whole name, so "Foo(1)" gives "Foo", "Foo(1)(2)" gives "Foo(1)",
		// and "Foo(a)" or null stay as they are.
		if (name != null && name.matches(".*\\(\\d+\\)$")) { //$NON-NLS-1$
			return name.substring(0, name.lastIndexOf('('));
		}
		return name;
	}
}
