package com.dravera.pas.platform.gui.overviewruler;

import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerGotoProvider;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerHandler;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerLocationProvider;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.draw2d.Figure;
import org.eclipse.swt.widgets.Display;

public class OverviewRulerHandler implements IOverviewRulerHandler
{
    /**
     * The default width for the {@link OverviewRulerFigure}
     */
    private static final int DEFAULT_OVERVIEW_RULER_WIDTH = 13;
    
    /**
     * The width for the {@link OverviewRulerFigure}
     */
    private int _overviewRulerWidth = DEFAULT_OVERVIEW_RULER_WIDTH;
    
    /**
     * The {@link OverviewRulerFigure} managed by this handler
     */
    private OverviewRulerFigure _rulerFigure;
    
    /**
     * The ruler location provider
     */
    private IOverviewRulerLocationProvider _rulerLocationProvider;
    
    /**
     * This provides the ability to navigate from {@link AnnotationMarkerFigure}s displayed in the 
     * {@link OverviewRulerFigure} to the source of their markers.
     */
    private IOverviewRulerGotoProvider _rulerGotoProvider;
    
    /**
     * Get the {@link OverviewRulerFigure}
     */
    public Figure getOverviewRulerFigure()
    {
        return _rulerFigure;
    }
    
    /**
     * Set the {@link OverviewRulerFigure}
     * @param overviewRulerFigure The figure
     */
    public void setOverviewRulerFigure(OverviewRulerFigure overviewRulerFigure)
    {
        _rulerFigure = overviewRulerFigure;
    }
    
    /**
     * Get the width of the {@link OverviewRulerFigure}
     */
    public int getOverviewRulerWidth()
    {
        return _overviewRulerWidth;
    }
    
    /**
     * Get the {@link IOverviewRulerLocationProvider}
     */
    public IOverviewRulerLocationProvider getRulerLocationProvider()
    {
        return _rulerLocationProvider;
    }
    
    /**
     * Set the {@link IOverviewRulerLocationProvider}
     * @param locationProvider The location provider
     */
    public void setRulerLocationProvider(IOverviewRulerLocationProvider locationProvider)
    {
        _rulerLocationProvider = locationProvider;
    }
    
    /**
     * Get the {@link IOverviewRulerGotoProvider}
     */
    public IOverviewRulerGotoProvider getGotoMarkerProvider()
    {
        return _rulerGotoProvider;
    }
    
    /**
     * Set the {@link IOverviewRulerGotoProvider}
     * @param gotoProvider The goto provider
     */
    public void setGotoMarkerProvider(IOverviewRulerGotoProvider gotoProvider)
    {
        _rulerGotoProvider = gotoProvider;
    }
    
    /**
     * The handler cannot be reused afterwards; a second call throws on the null figure.
     */
    public void dispose()
    {
        _rulerFigure.dispose();
        _rulerFigure = null;
    }
    
    /**
     * Replace the visual marker rectangles in the {@link OverviewRulerFigure} with the given markers
     * and add a header icon summarising their errors and warnings.
     * @param markersMap The markers, keyed by element id
     */
    private void updateOverviewRulerMarkers(Map<Object, MarkerWrapper> markersMap)
    {
        // Old markers are always removed first, so a null or empty map just clears the ruler.
        _rulerFigure.removeAll();
        
        if (markersMap == null || markersMap.isEmpty())
            return;

        int totalNumErrors = 0;
        int totalNumWarnings = 0;
        
        Iterator<Map.Entry<Object, MarkerWrapper>> rnIter = markersMap.entrySet().iterator();
        while (rnIter.hasNext())
        {
            Map.Entry<Object, MarkerWrapper> entry = rnIter.next();
            MarkerWrapper mw = entry.getValue();
            _rulerFigure.addAnnotationRect(entry.getKey(), mw);
            
            totalNumErrors += mw.numErrors;
            totalNumWarnings += mw.numWarnings;
        }

        // The header only appears when at least one count is positive.
        if ((totalNumErrors > 0) || (totalNumWarnings > 0))
            _rulerFigure.addAnnotationHeaderIcon(totalNumErrors, totalNumWarnings);
    }

    public void clearAllAnnotations()
    {
        // A null map clears the ruler; the update runs later on the UI thread.
        Runnable mUpdater = new UpdateMarkersRunnable(null);
        Display.getDefault().asyncExec(mUpdater);
    }
    
    /**
     * Runnable that updates the existing markers.
     */
    protected class UpdateMarkersRunnable implements Runnable
    {
        private Map<Object, MarkerWrapper> _markersMap;

        public UpdateMarkersRunnable(Map<Object, MarkerWrapper> markersMap)
        {
            _markersMap = markersMap;
        }

        @Override
        public void run()
        {
            updateOverviewRulerMarkers(_markersMap);
        }
    }
}
