/*
 * Reads and writes a project's compatibility version in the PAS_COMPATIBILITY_VERSION property.
 * Reads fall back to 1 when the property is empty or is not a number. setCurrentVersion only acts
 * on a real change of the stored text: it checks and stores the version, flags the project for a
 * rebuild with a timestamp, and then sends COMPATIBILITY_CHANGE_EVENT.
 * setCurrentVersionWithoutRebuild only checks and stores the version.
 */
package com.dravera.pas.platform.logic.compatibility;

import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The compatibility version of a project: which generation of the safety network protocol its
 * devices are built for. A project stores it in its PAS_COMPATIBILITY_VERSION property; a project
 * without it is of version 1.
 */
public class ProjectCompatibilityManager {

	public static final String COMPATIBILITY_CHANGE_EVENT = "com.dravera.pas.platform.logic.project.compatibility_change"; //$NON-NLS-1$

	private static final Integer DEFAULT_VERSION = Integer.valueOf(1);

	private static final List<Integer> ALL_VERSIONS = Collections
			.unmodifiableList(Arrays.asList(Integer.valueOf(1), Integer.valueOf(2)));

	private ProjectCompatibilityManager() {
	}

	/**
	 * @return every compatibility version, oldest first
	 */
	public static List<Integer> getAllVersions() {
		return ALL_VERSIONS;
	}

	/**
	 * @return the compatibility version new projects get
	 */
	public static Integer getLatestVersion() {
		// The last entry of the list, which is 2 with the current list.
		return ALL_VERSIONS.get(ALL_VERSIONS.size() - 1);
	}

	/**
	 * @return the compatibility version of the project, 1 if it has none stored
	 */
	public static Integer getCurrentVersion(IPasProject project) {
		String value = project.getProperty(IPasProject.Prop.PAS_COMPATIBILITY_VERSION);
		// For example, " 2 " reads as 2, while a missing, blank or non-numeric value such as abc
		// reads as 1.
		if (value == null || value.trim().isEmpty()) {
			return DEFAULT_VERSION;
		}
		try {
			// A parsed number is returned as stored, without checking it against getAllVersions.
			return Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return DEFAULT_VERSION;
		}
	}

	/**
	 * Sets the compatibility version; a change asks for a rebuild of the project and is told to
	 * the listeners.
	 */
	public static void setCurrentVersion(IPasProject project, Integer version) {
		// A project with no stored value always goes on, even for version 1, so the default is
		// written down and a rebuild is flagged.
		if (version.equals(readStoredVersion(project))) {
			return;
		}
		// Checked and stored first, so an unknown version such as 3 throws before any rebuild flag
		// or event.
		setCurrentVersionWithoutRebuild(project, version.intValue());
		project.setProperty(IPasProject.Prop.BUILD_REQUIRED, IPasProject.Prop.VAL_TRUE);
		// The change time in milliseconds since the epoch, kept with the rebuild request.
		project.setProperty(IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE, Long.toString(new Date().getTime()));
		PasNotifier.getInstance().sendEvent(new PasEvent(COMPATIBILITY_CHANGE_EVENT, project));
	}

	/**
	 * Stores the compatibility version without asking for a rebuild.
	 */
	public static void setCurrentVersionWithoutRebuild(IPasProject project, int version) {
		if (!ALL_VERSIONS.contains(Integer.valueOf(version))) {
			throw new IllegalArgumentException("Unknown project compatibility version " + version); //$NON-NLS-1$
		}
		project.setProperty(IPasProject.Prop.PAS_COMPATIBILITY_VERSION, Integer.toString(version));
	}

	private static Integer readStoredVersion(IPasProject project) {
		String value = project.getProperty(IPasProject.Prop.PAS_COMPATIBILITY_VERSION);
		// Null only when the property is absent; an empty or malformed value reads as 1, so
		// setting 1 on such a project changes nothing.
		return value == null ? null : getCurrentVersion(project);
	}
}
