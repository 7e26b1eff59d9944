/*
 * Holds the plug-in's shared instance for the bundle's lifetime and broadcasts auto-map progress
 * to registered property-change listeners. start publishes the instance and stop clears it, so
 * getDefault returns null before start and after stop. Callers bracket an auto-map run with
 * notifyAutoMapStarted and then notifyAutoMapFinished, and each call sends one AUTOMAP_INPROGRESS
 * event to every listener registered at that moment.
 */
package com.dravera.pas.profisafe.ui;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {

	/**
	 * Property name of both auto-map events, so listeners can tell them apart from other property
	 * changes.
	 */
	public static final String AUTOMAP_INPROGRESS = "AUTOMAP_INPROGRESS"; //$NON-NLS-1$

	public static final String PLUGIN_ID = "com.dravera.pas.profibus.ui"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);

		plugin = this;

	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	ListenerList _listeners = new ListenerList();

	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		_listeners.add(listener);
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		_listeners.remove(listener);
	}

	public void notifyAutoMapStarted() {
		Object[] listeners = _listeners.getListeners();
		// Old value false and new value true mark the start; notifyAutoMapFinished sends the
		// reverse pair, true to false.
		for (Object listener : listeners) {
			((IPropertyChangeListener) listener).propertyChange(new PropertyChangeEvent(this,
				AUTOMAP_INPROGRESS, false, true));
		}
	}

	public void notifyAutoMapFinished() {
		Object[] listeners = _listeners.getListeners();
		for (Object listener : listeners) {
			((IPropertyChangeListener) listener).propertyChange(new PropertyChangeEvent(this,
				AUTOMAP_INPROGRESS, true, false));
		}
	}
}
