/*
 * Validates the wait time text a user types, and reads or stores the project's wait time setting
 * in its network container. A setting is held as text: either the word Auto in any case, or a
 * number of milliseconds. Reads map a missing or empty value to Auto, and the version check makes
 * a V1 project report its fixed wait time whatever is stored. Writes go through a no-undo
 * operation on the project's editing domain and then save the container's file.
 */
package com.dravera.pas.network.logic.snpv2;

import com.dravera.pas.network.logic.resources.Messages;
import com.dravera.pas.network.logic.utils.NetworkGroupUtils;
import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Checks of the SafetyNET p settings a user types, and the project's SafetyNET p wait time (in ms, or "Auto":
 * the build takes the least wait time the network allows), kept in the project's network container.
 */
public class FsSafetyNetpUtil {

	/**
	 * Compared without regard to case, so auto and AUTO count as well.
	 */
	public static final String AUTO = "Auto"; //$NON-NLS-1$

	/** Least wait time in ms. */
	public static final long MIN_WAIT_TIME = 14L;

	/** Greatest wait time in ms (one minute). */
	public static final long MAX_WAIT_TIME = 60000L;

	/** SNp V1 has a fixed wait time of one second. */
	private static final String SNPV1_WAIT_TIME = "1000"; //$NON-NLS-1$

	private FsSafetyNetpUtil() {
	}

	/**
	 * @return true if the text is a whole number of digits only (no sign, no blanks)
	 */
	public static boolean isNumeric(String text) {
		// Null and empty text are not numbers, so a later parse never receives them from this
		// check.
		if (text == null || text.isEmpty()) {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isDigit(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static boolean isAuto(String text) {
		return AUTO.equalsIgnoreCase(text);
	}

	/**
	 * @return the number of a text that {@link #isNumeric(String)} accepts
	 */
	public static long getNumeric(String text) {
		// Throws NumberFormatException for text that cannot be parsed, including digit strings
		// beyond the long range.
		return Long.parseLong(text);
	}

	/**
	 * @return true if the wait time (ms) is neither below the network's least wait time (ms) nor below 14 ms nor
	 *         above one minute
	 */
	public static boolean isRangeValid(long waitTime, long minimumWaitTime) {
		// The lower bound is the larger of the two minimums. With a network minimum of 20, 14
		// fails and 20 passes; with a minimum of 5, the floor stays 14.
		return waitTime >= Math.max(minimumWaitTime, MIN_WAIT_TIME) && waitTime <= MAX_WAIT_TIME;
	}

	/**
	 * @return the project's wait time setting: "Auto" or a number of ms
	 */
	public static String getFsNETpWaitTime(IPasProject project) {
		String waitTime = NetworkGroupUtils.getNetworkContainer(project).getFsSafetyNetpWaitTime();
		// A stored null or empty string reads as Auto, so callers never see an empty setting.
		return waitTime == null || waitTime.isEmpty() ? AUTO : waitTime;
	}

	/**
	 * @return the wait time the project's SNp version runs with: the fixed 1000 ms of SNp V1, else the setting
	 */
	public static String getCurrentSNpWaitTime(IPasProject project) {
		// The version comes from the project's compatibility version, so a V1 project reports 1000
		// whatever its container holds.
		if (SNpVersionsManager.getCurrentSNpVersion(project) == SNpVersionsManager.SNPV1.intValue()) {
			return SNPV1_WAIT_TIME;
		}
		return getFsNETpWaitTime(project);
	}

	public static void setFsNETpWaitTime(IPasProject project, final String waitTime) {
		final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);
		try {
			// The change runs inside the project's editing domain through the workspace operation
			// history; the operation adds no undo entry.
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(
					new NoUndoEMFOperation(project.getTransactionalEditingDomain(), "Set SafetyNET p wait time") { //$NON-NLS-1$
						@Override
						protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
							container.setFsSafetyNetpWaitTime(waitTime);
							return Status.OK_STATUS;
						}
					}, null, null);
		} catch (ExecutionException e) {
			// The checked failure is rethrown unchecked, so a failed write ends the call before
			// the save below.
			throw new RuntimeException(e);
		}
		// Saves the container's own file after the change so that the new setting persists.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(container);
	}

	/**
	 * @return the message telling why the typed wait time is refused, "" if it is "Auto" or a whole number of ms
	 *         from 14 to 60000
	 */
	public static String validateWaitTime(NetworkContainer container, String text) {
		// The length check keeps digit strings under ten characters, so the parse cannot overflow;
		// the range is then checked against the fixed 14 ms floor only. Example: 0500 is numeric,
		// parses to 500 and passes, while 99999 fails as above 60000.
		if (isAuto(text) || (isNumeric(text) && text.length() < 10 && isRangeValid(getNumeric(text), MIN_WAIT_TIME))) {
			return ""; //$NON-NLS-1$
		}
		// The message has its two placeholders filled with 14 and 60000.
		return NLS.bind(Messages.SAFETYNETP_WAITTIME_NOT_VALID, Long.toString(MIN_WAIT_TIME), Long.toString(MAX_WAIT_TIME));
	}
}
