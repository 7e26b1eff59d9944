/*
 * Turns problem-marker updates into per-element error and warning counts for the SFC overview
 * ruler. markersUpdated groups incoming markers by their location attribute, which holds the
 * element id, and builds one MarkerWrapper per element. It then hands the resulting map to an
 * UpdateMarkersRunnable posted to the UI thread. The constructor installs the SFC ruler figure
 * that this handler drives.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.overviewruler;

import com.dravera.pas.iec1131.logic.editor.IProblemMarkerListener;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.overviewruler.MarkerWrapper;
import com.dravera.pas.platform.gui.overviewruler.OverviewRulerHandler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Display;

public class SFCOverviewRulerHandler extends OverviewRulerHandler implements IProblemMarkerListener {
	
	public SFCOverviewRulerHandler(){
		setOverviewRulerFigure(new SFCOverviewRulerFigure(this));
	}
	
	/**
	 * In SFC Editor, the key value of the Annotation Map is the ID (String) of the respective SFC Element Edit Part
	 */
	private final ReentrantLock markersUpdateLock = new ReentrantLock();
	@Override
	public void markersUpdated(Collection<IMarker> markers) {
		// Serializes map building across concurrent calls; the runnable is posted after the lock
		// is released, so UI work never runs under it.
		markersUpdateLock.lock();
		Map<Object, MarkerWrapper> sfcElementToMarkersMap = new HashMap<Object, MarkerWrapper>();
		
		try {
			for (IMarker m : markers) {
				try {
					// Markers that no longer exist, or have no attributes or location, are
					// skipped; a CoreException on one marker is logged and the loop continues with
					// the rest.
					if (m.exists() && m.getAttributes() != null) {
						Map<String, Object> attributes = m.getAttributes();

						String sfcElementId = (String) attributes.get(IMarker.LOCATION);
						if (sfcElementId != null) {

							// Example: two error markers and one warning marker on the same
							// element yield one wrapper with two error increments and one warning
							// increment; other severities add nothing.
							if (!sfcElementToMarkersMap.containsKey(sfcElementId)) {
								sfcElementToMarkersMap.put(sfcElementId, new MarkerWrapper(sfcElementId));
							}
							MarkerWrapper mw = sfcElementToMarkersMap.get(sfcElementId);
							
							Integer severity = (Integer) attributes.get(IMarker.SEVERITY); 
							// A missing severity is treated like info, which is not counted.
							switch (severity != null ? severity.intValue() : IMarker.SEVERITY_INFO) {
								case IMarker.SEVERITY_ERROR:
									mw.incrementErrorNumber();
									break;
								case IMarker.SEVERITY_WARNING:
									mw.incrementWarningNumber();
									break;
							}
						}
					}
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
				}
			}
		} finally {
			markersUpdateLock.unlock();
		}
		
		// asyncExec returns at once, so the ruler changes happen later on the UI thread, after
		// this method has returned.
		Runnable mUpdater = new UpdateMarkersRunnable(sfcElementToMarkersMap);
		
		// call it in the UI Thread
		Display.getDefault().asyncExec(mUpdater);
	}



}
