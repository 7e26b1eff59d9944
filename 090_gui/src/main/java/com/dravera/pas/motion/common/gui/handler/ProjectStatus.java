package com.dravera.pas.motion.common.gui.handler;

import org.eclipse.core.resources.IProject;

/**
 * Returning status from project creation.
 * 
 *
 */
public class ProjectStatus {

	/**
	 * The outcome kinds a project creation or import can report. Only OK means the project is
	 * usable.
	 */
	public enum STATUS {

		/**
		 * Project created successfully.
		 */
		OK,
		/**
		 *  A Project with the desired name already exists so it cannot be
		 *  re-created. Set this message to {@link #_userReadableMessage}.
		 */
		ALREADY_EXISTS,
		/**
		 * A project now is configured to store the associated {@link #_eclipseProject}
		 * instance. Archive file is not compatible with this version of the GUI tool.
		 */
		INVALID_TOOL_VERSION,
		/**
		 * A project is configured to store the associated {@link #_eclipseProject}
		 * instance. Archive file cannot be resolved.
		 */
		FILE_NOT_FOUND,
		
		/** 
		 * A project is configured to store the associated {@link #_eclipseProject}
		 * instance. Archive file can be resolved but cannot be unzipped.
		 */
		CORRUPT,
		/**
		 * A project is configured to store the associated {@link #_eclipseProject}
		 * instance. CRC of archive file is invalid.
		 */
		INVALID_CRC,
		/**
		 * A project is asked to be configured to store the associated {@link #_eclipseProject} instance. Project path
		 * is not a valid one so creation can't continue.
		 */
		INVALID_PATH,
		/**
		 * A project is in undefined status
		 */
		UNDEFINED,
		/**
		 * A project creation wasn't successful. Set any error in {@link #_userReadableMessage}
		 */
		ERROR
	}

	/**
	 * All fields are final and set once in the constructor, so an instance never changes after
	 * creation.
	 */
	private final STATUS _status;
	private final String _userReadableMessage;
	private final IProject _eclipseProject;

	/**
	 * Constructor.
	 * 
	 * @param status
	 *            the status of project creation.
	 * @param userReadableMesage
	 *            a user readable message (if any) to be shown to user
	 * @param eclipseProject
	 *            the project to be created
	 */
	public ProjectStatus(STATUS status, String userReadableMesage, IProject eclipseProject) {
		_status = status;
		// This may be null when there is nothing to tell the user, and callers must handle that.
		_userReadableMessage = userReadableMesage;
		// This may refer to a project that does not exist yet, depending on the status.
		_eclipseProject = eclipseProject;
	}

	/**
	 * @return a message with this status (if any). {@code Null} if N/A. The
	 *         message should be user readable.
	 */
	public String getMessage() {
		return this._userReadableMessage;
	}

	/**
	 * @return current status
	 */
	public STATUS getStatus() {
		return _status;
	}

	/**
	 * @return the project that event is for
	 */
	public IProject getProject() {
		return _eclipseProject;
	}

}
