/*
 * Static helpers of the online tracing operations. They check the online privilege through the
 * authentication service, find the earliest and newest time among collected trace logs, and choose
 * between the error and information icon for a device status. They also manage the project's
 * temporary tracing folder below the system temp directory. createDefaultConfigLocation and
 * cleanUpTempProjDir both reach that folder through tempProjDir, so one clean-up removes every
 * device and resource folder made for the project.
 */
package com.dravera.pas.tracing.logic;

import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.dravera.pas.tracing.logic.online.TraceLogCollector;
import com.dravera.pas.tracing.logic.online.TraceServiceMessage.STATUS;
import com.dravera.pas.tracing.logic.tracelog.TraceLogUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Collection;
import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * Helpers of the online tracing operations.
 */
public final class TraceLogicUtils {

	/** The privilege of the online operations (user management). */
	private static final int ONLINE_PRIVILEGE = 1004;

	private TraceLogicUtils() {
	}

	/**
	 * @return true if the user of the project may use the online operations
	 */
	public static boolean userHasOnlinePrivileges(final IPasProject project) {
		// Without a registered authentication service the answer is false.
		final IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class.getName());
		return authenticationService != null && authenticationService.evaluateToolPrivilege(project, ONLINE_PRIVILEGE, false);
	}

	/**
	 * @return the time of the earliest of the logs, now if there are none
	 */
	public static DateTimeValue getEarliestTraceLogName(final Collection<TraceLogCollector> logs) {
		// The times of all collectors are pooled; with a null collection or no times at all, the
		// current local time is converted instead.
		return TraceLogUtils.convertLocalDate(logTimes(logs).min(Comparator.naturalOrder()).orElse(now()));
	}

	/**
	 * @return the time of the newest of the logs, now if there are none
	 */
	public static DateTimeValue getNewestTraceLogName(final Collection<TraceLogCollector> logs) {
		return TraceLogUtils.convertLocalDate(logTimes(logs).max(Comparator.naturalOrder()).orElse(now()));
	}

	private static Stream<LocalDateTime> logTimes(final Collection<TraceLogCollector> logs) {
		// A null collection gives an empty stream, so both callers fall back to now.
		return logs == null ? Stream.empty() : logs.stream().flatMap(l -> l.getLogTimes().stream());
	}

	private static LocalDateTime now() {
		return LocalDateTime.now(ZoneId.systemDefault());
	}

	/**
	 * A device that has no trace configuration or no logs answers "not found" or "empty": that is
	 * shown as information, every other status that is not OK as an error.
	 * 
	 * @return true if the result gets the error icon
	 */
	public static boolean useErrorIcon(final int operationIndex, final int traceStatus) {
		final STATUS status = STATUS.getStatusByInt(traceStatus);
		// Example: an answer of eRESULT_TIMEOUT gives true, one of eRESULT_EMPTY gives false.
		return status != STATUS.eRESULT_OK && status != STATUS.eRESULT_EMPTY && status != STATUS.eRESULT_NOT_FOUND;
	}

	/**
	 * Makes the folder a trace configuration uploaded from a resource is written to before it is
	 * imported: below the project's temporary tracing folder.
	 * 
	 * @return the folder's path, empty if it cannot be made
	 */
	public static Optional<String> createDefaultConfigLocation(final IPasProject project, final String deviceName,
			final String resourceName) {
		// The folder name joins device and resource with an underscore, below the project's
		// temporary folder.
		final File folder = new File(tempProjDir(project), deviceName + "_" + resourceName); //$NON-NLS-1$
		// The result of mkdirs is not used: isDirectory also accepts a folder left by an earlier
		// call, so an existing folder counts as success.
		folder.mkdirs();
		return folder.isDirectory() ? Optional.of(folder.getAbsolutePath()) : Optional.empty();
	}

	/**
	 * Removes the project's temporary tracing folder.
	 */
	public static void cleanUpTempProjDir(final IPasProject project) {
		final File folder = tempProjDir(project);
		if (!folder.exists()) {
			return;
		}
		try (Stream<java.nio.file.Path> files = Files.walk(folder.toPath())) {
			// Reverse path order puts every child before its parent, so files and subfolders are
			// deleted before their folder.
			files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
		} catch (IOException e) {
			// If walking the tree fails, the folder is only marked to be deleted when the JVM
			// exits.
			folder.deleteOnExit();
		}
	}

	private static File tempProjDir(final IPasProject project) {
		// One folder per project name in java.io.tmpdir, shared by the config location and the
		// clean-up.
		return new File(System.getProperty("java.io.tmpdir"), project.getName() + "_tracing"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
