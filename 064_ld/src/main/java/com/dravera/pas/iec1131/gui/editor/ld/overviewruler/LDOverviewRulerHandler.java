/*
 * Turns problem markers into per-rung error and warning counts for the ladder overview ruler.
 * markersUpdated groups each batch by the rung number parsed from a marker's CODELINE attribute
 * and counts severities into one MarkerWrapper per rung. It then queues the resulting map for the
 * UI thread. The constructor installs an LDOverviewRulerFigure bound to this handler.
 */
package com.dravera.pas.iec1131.gui.editor.ld.overviewruler;

import com.dravera.pas.iec1131.logic.editor.IProblemMarkerListener;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.overviewruler.MarkerWrapper;
import com.dravera.pas.platform.gui.overviewruler.OverviewRulerHandler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Display;

/**
 * The overview ruler handler connects the provided marker information from
 * the base plugin with the ladder specific view component.
 */
public class LDOverviewRulerHandler extends OverviewRulerHandler implements IProblemMarkerListener {
	/**
	 * Group 1 reluctantly takes at least one leading character and group 2 the digit run that
	 * follows, so find() on "Rung 12" yields "12".
	 */
	private static final Pattern PATTERN_RUNG_NUM = Pattern.compile("(.+?)(\\d+)"); //$NON-NLS-1$
	/**
	 * Default constructor
	 * <p>
	 * {@inheritDoc}
	 */
	public LDOverviewRulerHandler() {
		setOverviewRulerFigure(new LDOverviewRulerFigure(this));
	}

	/**
	 * Shared across calls so that concurrent marker batches are grouped one at a time; the UI
	 * queueing below happens only after the lock is released.
	 */
	private final ReentrantLock markersUpdateLock = new ReentrantLock(); 
		
	/**
	 * Groups the markers per rung number and counts their errors and warnings.
	 *
	 * {@inheritDoc}
	 */
	@Override
	public void markersUpdated(final Collection<IMarker> markers) {
		markersUpdateLock.lock();
		// A fresh map per call; the queued updater reads it only after this method has finished
		// filling it.
		final Map<Object, MarkerWrapper> rungNumberToMarkersMap = new HashMap<>();
		try {
			for (final IMarker m : markers) {
				try {
					if (m.exists() && m.getAttributes() != null) {
						Map<String, Object> attributes = m.getAttributes();
						String rungLocation = (String) attributes.get("CODELINE");
						String rungId = (String) attributes.get("sourceId");
						// Markers lacking either attribute cannot be placed on a rung and are
						// skipped.
						if (rungLocation!=null && rungId!=null) {
							int rungNumber = parseRungNumber(rungLocation);
							// parseRungNumber returns -1 when there is no usable number, so the
							// marker is dropped.
							if (rungNumber >= 0) {
								if (!rungNumberToMarkersMap.containsKey(rungNumber)) {
									// The wrapper takes the sourceId of the first marker seen for
									// this rung; later markers on the same rung only add to its
									// counts.
									rungNumberToMarkersMap.put(rungNumber, new MarkerWrapper(rungId));
								}
								final MarkerWrapper mw = rungNumberToMarkersMap.get(rungNumber);
								final Integer severity = (Integer) attributes.get(IMarker.SEVERITY);
								// A missing severity gives null and is treated like info.
								// Info markers are not counted.
								switch (severity != null ? severity.intValue() : IMarker.SEVERITY_INFO) {
								case IMarker.SEVERITY_ERROR:
									mw.incrementErrorNumber();
									break;
								case IMarker.SEVERITY_WARNING:
									mw.incrementWarningNumber();
									break;
								default:
								break;
								}
							}
						}
					}
				} catch (final CoreException e) {
					// A marker whose attributes cannot be read is logged and skipped; the rest of
					// the batch is still processed.
					ExceptionLogger.logException(e);
				}
			}  
		} finally {
			markersUpdateLock.unlock();
		}
		// The figure update is queued on the UI thread asynchronously.
		final Runnable mUpdater = new UpdateMarkersRunnable(rungNumberToMarkersMap);
		Display.getDefault().asyncExec(mUpdater);
	}
		 
	/**
	 * Returns the first digit run found after at least one leading character, or -1 when there is
	 * none or it does not fit an int, as with eleven or more digits.
	 */
	private int parseRungNumber (String rungLocation) {
		final Matcher m = PATTERN_RUNG_NUM.matcher(rungLocation);
		if (m.find()) {
			final String digits = m.group(2);
			try {
		        int rungNumber = Integer.parseInt(digits);
				return rungNumber;
		    } catch (NumberFormatException e) {
		        ExceptionLogger.handledException("Could not determine the rung number from the string: " + rungLocation, e);
		        return -1;
		    }
		}
		return -1;
	}
}
