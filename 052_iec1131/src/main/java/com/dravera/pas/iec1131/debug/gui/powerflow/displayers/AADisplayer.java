package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.ArrayList;
import java.util.List;

/** This abstract class is for the common functionality of the different displayer for the power flow simulation. */
public abstract class AADisplayer
{
	/** The watched variable. */
	protected WatchedVariable _watchedVar;
	/** The power flow instance. */
	protected APowerflowVWInstance _pfInstance;
	/** Whether the displayer is a palette entry. */
	private boolean _isPaletteEntry=false;

	/**
	 * Listeners are kept in the order added and are told in that order; the same listener added
	 * twice is told twice.
	 */
	protected List<IDisplayerDisposeListener> _listeners=new ArrayList<IDisplayerDisposeListener>();

	/** Sets the value from the download debug values.
	 * @param value The value.
	 */
	public abstract void  setValue(AValue value);
	
	/** Disposes a displayer. */
	public abstract void dispose();

	/** Checks if a type is supported by a displayer.
	 * @param typeName The name of the type to check.
	 * @return TRUE -- The type is supported by the displayer. FALSE -- The type is not supported by the displayer.
	 */
	public abstract boolean isTypeSupported(String typeName);
	
	/** Resizes a displayer. */
	public abstract void resize();
	
	/** Redraws a displayer. */
	public abstract void redraw();
	

	/** Sets the power flow instance.
	 * @param pfInstance The power flow instance.
	 */
	public void setPowerflowInstance(APowerflowVWInstance pfInstance)
	{
		// Subclasses call back through this instance's view on mouse events, so it must be set
		// before such events arrive.
		_pfInstance=pfInstance;
	}
	

	/** Sets the watched variable containing the variable name to display. 
	 * @param watchedVar The watched variable.
	 */
	public void setWatchedVariable(WatchedVariable watchedVar)
	{
		_watchedVar=watchedVar;
	}
	
	/** Gets the watched variable containing the variable name to display. 
	 * @return The watched variable.
	 */
	public WatchedVariable getWatchedVariable()
	{
		return _watchedVar;
	}
	
	/** Adds default menu actions for a displayer.*/
	protected abstract void addDefaultActions();

	/** Gets the power flow instance.
	 * @return The power flow instance.
	 */
	public APowerflowVWInstance getPowerflowInstance()
	{
		return _pfInstance;
	}

	/** Checks if the displayer is a palette entry. 
	 * @return true -- The displayer is a palette entry, false -- The displayer is not a palette entry.
	 */
	public boolean isPaletteEntry()
	{
		return _isPaletteEntry;
	}
	
	/** Sets if the displayer is a palette entry.
	 * @param paletteEntry true -- The displayer is a palette entry, false -- The displayer is not a palette entry.
	 */
	public void setIsPaletteEntry(boolean paletteEntry)
	{
		_isPaletteEntry=paletteEntry;
	}
	
	/**
	 * Every registered listener gets the event with this displayer as the source; nothing is
	 * removed here, so a listener may be told on every dispose call.
	 */
	protected void sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent event)
	{
		//inform the listeners by sending the event
		for (IDisplayerDisposeListener listener: _listeners)
		{
			listener.handleDisplayerDisposeListener(this, event);
		}
	}
	
	public void addListener(IDisplayerDisposeListener listener)
	{
		_listeners.add(listener);
	}

	/**
	 * Returns false for the date and time formats, so a displayer keeps its current format instead
	 * of switching to one of these; every other format, including new enum values, is allowed.
	 */
	protected boolean checkAllowedFormatChange(FormatTypes format)
	{
		boolean allowSwitch=true;
		// A null format makes this switch throw a NullPointerException, so callers must pass a
		// non-null format.
		switch (format)
		{
			case DATE:
			case DATEANDTIME:
			case TIME:
			case TIMEOFDAY:
				allowSwitch=false;
				break;
			default:
				allowSwitch=true;
				break;
		}
		return allowSwitch;
	}
}
