/*
 * Builds and reads the local folder and file names of uploaded trace logs. The build side
 * (getTraceLogProjDirPath, getRuleDirName, getRelLocalTraceLogDirPath) joins project, upload time,
 * device, resource prefix and rule with underscores. The read side parses these back from a log
 * file's two parent folders with UPLOAD_DIR and RULE_DIR, and from the time at the start of the
 * file name, so the two sides must change together. No state is held, and the instance methods use
 * no fields.
 */
package com.dravera.pas.tracing.logic.tracelog;

import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.tracing.control.TRConstants;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Where uploaded trace logs lie on this computer and what their names tell: an upload goes to
 * {@code <root>/<project>_<upload time>/<device>_<FS|ST>_<rule>/}, a device names each log by the
 * time it was written (yyyy-MM-dd_HH-mm-ss-SSS).
 */
public class TraceLogUtils {

	/** The time a device names a trace log by. */
	public static final String LOG_TIME_FORMAT = "yyyy-MM-dd_HH-mm-ss-SSS"; //$NON-NLS-1$

	/** The time an upload folder is named by. */
	private static final String UPLOAD_TIME_FORMAT = "yyyy-MM-dd_HH-mm-ss"; //$NON-NLS-1$

	/**
	 * Group 1 is greedy, so only the trailing _<upload time> is stripped and underscores in the
	 * project name stay: Press_Line_<time> gives Press_Line. The digit counts match
	 * UPLOAD_TIME_FORMAT.
	 */
	private static final Pattern UPLOAD_DIR = Pattern.compile("(.*)_\\d{4}-\\d{2}-\\d{2}_\\d{2}-\\d{2}-\\d{2}"); //$NON-NLS-1$

	/**
	 * Group 1 is lazy, so it ends at the first _<prefix>_ found: the device name runs up to there,
	 * and the rule name (group 3) keeps any later underscores or prefixes.
	 */
	private static final Pattern RULE_DIR = Pattern.compile("(.*?)_(" + TRConstants.FS_RESOURCE_PREFIX + "|" //$NON-NLS-1$ //$NON-NLS-2$
			+ TRConstants.ST_RESOURCE_PREFIX + ")_(.*)", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

	/**
	 * @return true if the name is the display name of the FS resource
	 */
	public static boolean isFSResource(final String resourceName) {
		// Any name other than the FS display name, null included, counts as ST.
		return PLCResource.getName(true).equalsIgnoreCase(resourceName);
	}

	/**
	 * @return the folder (relative to the upload root) of the project's upload at the given time
	 */
	public static String getTraceLogProjDirPath(final String projectName, final Date uploadDate) {
		// A new SimpleDateFormat is made on each call, since that class is not thread-safe, and
		// the time is formatted in the default time zone.
		return projectName + "_" + new SimpleDateFormat(UPLOAD_TIME_FORMAT).format(uploadDate); //$NON-NLS-1$
	}

	/**
	 * @return the folder (relative to the upload root) of a rule's logs of an upload
	 */
	public String getRelLocalTraceLogDirPath(final String projectName, final Date uploadDate, final String deviceName,
			final String resourceName, final String traceRuleName) {
		return getTraceLogProjDirPath(projectName, uploadDate) + File.separator
				+ getRuleDirName(deviceName, isFSResource(resourceName), traceRuleName);
	}

	/**
	 * @return the name of the folder holding a rule's logs
	 */
	public static String getRuleDirName(final String deviceName, final boolean isFSResource, final String traceRuleName) {
		return deviceName + "_" + (isFSResource ? TRConstants.FS_RESOURCE_PREFIX : TRConstants.ST_RESOURCE_PREFIX) //$NON-NLS-1$
				+ "_" + traceRuleName; //$NON-NLS-1$
	}

	/**
	 * @return the date and time in the form of the time widgets
	 */
	public static DateTimeValue convertLocalDate(final LocalDateTime time) {
		return new DateTimeValue(time.getDayOfMonth(), time.getMonthValue(), time.getYear(), time.getHour(),
				time.getMinute(), time.getSecond());
	}

	/**
	 * @return the time a log's file name starts with, or null if it names none
	 */
	public static LocalDateTime getLogTime(final String fileName) {
		// Guards the substring below, which would throw on a name shorter than the 23-character
		// time.
		if (fileName.length() < LOG_TIME_FORMAT.length()) {
			return null;
		}
		try {
			// Only the first 23 characters are parsed, so an extension or other suffix after the
			// time is ignored. A longer name that does not start with a time returns null through
			// the catch.
			return LocalDateTime.parse(fileName.substring(0, LOG_TIME_FORMAT.length()),
					DateTimeFormatter.ofPattern(LOG_TIME_FORMAT));
		} catch (DateTimeParseException e) {
			return null;
		}
	}

	/**
	 * @return the project an uploaded log belongs to (its upload folder's name without the time),
	 *         "" for a file outside such a folder
	 */
	public String getProjectName(final File logFile) {
		final File ruleDir = logFile.getParentFile();
		// The log lies two levels below the upload folder (upload folder, then rule folder), and a
		// path with fewer parents gives "".
		final File uploadDir = ruleDir == null ? null : ruleDir.getParentFile();
		if (uploadDir == null) {
			return ""; //$NON-NLS-1$
		}
		final Matcher matcher = UPLOAD_DIR.matcher(uploadDir.getName());
		return matcher.matches() ? matcher.group(1) : ""; //$NON-NLS-1$
	}

	/**
	 * @return the trace rule an uploaded log belongs to, "" for a file outside a rule's folder
	 */
	public String getRule(final File logFile) {
		final File ruleDir = logFile.getParentFile();
		if (ruleDir == null) {
			return ""; //$NON-NLS-1$
		}
		final Matcher matcher = RULE_DIR.matcher(ruleDir.getName());
		return matcher.matches() ? matcher.group(3) : ""; //$NON-NLS-1$
	}

	public void deleteTraceLog(final File logFile) throws IOException {
		Files.delete(logFile.toPath());
	}
}
