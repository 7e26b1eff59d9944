/*
 * Claims problem-view markers whose PLATFORM_MARKER attribute equals that same constant, and
 * supplies their column values. ProblemViewColumnUtil asks isMarkerOurType first, then reads the
 * default flags, all false here, and uses this provider's empty-string values.
 */
package com.dravera.pas.platform.gui.internal.marker.column.providers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;

public class PlatformProblemViewColumnProvider implements IProblemViewColumnProvider {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PlatformProblemViewColumnProvider.class);
		}

		return logger;
	}

	@Override
	public boolean isMarkerOurType(IMarker marker) {

		try {
			// Checking existence first skips getAttribute on a deleted marker, which would throw
			// CoreException, and returns false without logging.
			if (marker.exists()) {
				Object value = marker.getAttribute(PlatformMarkerUtil.PLATFORM_MARKER);
				// Calling equals on the constant makes a missing (null) attribute yield false.
				if (PlatformMarkerUtil.PLATFORM_MARKER.equals(value)) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Error trying to establish if this marker belongs to us", e);
			// On a read failure the marker is left unclaimed, so other providers may still match
			// it.
			return false;
		}

	}

	@Override
	public boolean getDefaultFolderColumnValue() {
		// False makes ProblemViewColumnUtil call getFolderColumnValue rather than keep the default
		// value.
		return false;
	}

	@Override
	public String getFolderColumnValue(IMarker marker) throws Exception {
		return "";
	}

	@Override
	public boolean getDefaultResourceColumnValue() {
		return false;
	}

	@Override
	public String getResourceColumnValue(IMarker marker) throws Exception {
		return "";
	}

	@Override
	public boolean getDefaultFieldLineNumberValue(IMarker marker) {
		return false;
	}

	@Override
	public String getFieldLineNumberValue(IMarker marker) throws Exception {
		return "";
	}
}
