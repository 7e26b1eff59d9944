package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.iec1131.logic.editor.IProblemMarkerListener;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.commands.Command;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

/**
 * Forwards problem-marker changes to the editor's listener, but only for markers whose attributes
 * match all of the category, POU id and editor class name given at construction.
 */
public class LadderMarkerChangeListener implements IResourceChangeListener
{

	private final IProblemMarkerListener _problemMarkerListener;
	/**
	 * Insertion order fixes the order in which isLd compares attributes; capacity 3 with load
	 * factor 1 holds the three entries without resizing.
	 */
	private final Map<String, String> _expectedAttributes= new LinkedHashMap<String, String>(3, 1);

	public LadderMarkerChangeListener(IProblemMarkerListener problemMarkerListener, String pouId)
	{
		_problemMarkerListener= problemMarkerListener;
		_expectedAttributes.put("platformCategory", "IEC61131EditorMarker"); //$NON-NLS-1$ //$NON-NLS-2$
		_expectedAttributes.put("POU_ID", pouId); //$NON-NLS-1$
		_expectedAttributes.put("EDITOR_CLASS_NAME", EditorClassNames.LD_EDITOR); //$NON-NLS-1$
	}

	/** Called by Eclipse when a problem marker changes. */
	@Override
	public void resourceChanged(IResourceChangeEvent event)
	{
		/*
		 * Collect all markers that match selection criteria stored in _expectedAttributes.
		 * Selection criteria include the platform category, the ID of the POU
		 * the marker is contained in and the editor class name. 
		 */
		Collection<IMarker> ldMarkers= null;

		// Passing false limits the search to markers of exactly the problem type, not its
		// subtypes.
		IMarkerDelta[] deltas= event.findMarkerDeltas(IMarker.PROBLEM, false);
		for (IMarkerDelta delta : deltas)
		{
			IMarker marker= delta.getMarker();
			if (marker.exists())
			{
				if (isLd(marker))
				{
					if (ldMarkers == null)
						ldMarkers= new ArrayList<IMarker>();
					ldMarkers.add(marker);
				}
			}
			else
			{
				// A deleted marker can no longer be read, so its delta attributes are checked
				// instead; a matching deletion adds nothing but creates an empty list, so the
				// listener is still told that the marker set changed.
				if (ldMarkers == null)
				{
					if (isLd(delta))
					{
						ldMarkers= new ArrayList<IMarker>();
					}
				}
			}
		}

		// Stays null when no delta concerned this editor, so unrelated marker changes cause no
		// update.
		if (ldMarkers != null)
		{
			/*
			 * Pass selected markers to problem marker listener.
			 */
			_problemMarkerListener.markersUpdated(ldMarkers);
			// The return value of isEnabled is discarded; the call is made only to have the
			// quickfix command re-evaluate its enablement after the markers change.
			ICommandService service=(ICommandService)PlatformUI.getWorkbench().getService(ICommandService.class);
			Command command=service.getCommand("com.dravera.pas.iec1131.gui.quickfix"); //$NON-NLS-1$
			command.isEnabled();
		}
	}

	/** Returns true if <code>object</code> (a marker or marker delta) is suitable for this listener. */
	private boolean isLd(Object object)
	{
		/*
		 * Check whether marker attributes match expectations.
		 */
		for (Map.Entry<String, String> expectedAttribute : _expectedAttributes.entrySet())
		{
			// A missing attribute yields null, which never equals an expected value, so the marker
			// is rejected.
			Object value= getAttribute(object, expectedAttribute.getKey());
			if (!(expectedAttribute.getValue().equals(value)))
				return false;
		}
		return true;
	}

	/**
	 * Returns null for any object that is neither a marker nor a marker delta, which makes isLd
	 * reject it.
	 */
	private String getAttribute(Object object, String attributeName)
	{
		if (object instanceof IMarker)
			return ((IMarker)object).getAttribute(attributeName, null);
		else if (object instanceof IMarkerDelta)
			return ((IMarkerDelta)object).getAttribute(attributeName, null);
		else
			return null;
	}

}
