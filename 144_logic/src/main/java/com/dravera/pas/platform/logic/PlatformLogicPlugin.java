/*
 * The OSGi activator of the platform logic. It keeps a static instance that getDefault creates on
 * demand outside a running platform. The single project manager is made lazily and is kept even
 * after the bundle stops. Property views register as listeners, and the two notify methods send
 * them an event whose property name tells a project edit from a device edit.
 */
package com.dravera.pas.platform.logic;

import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the platform logic. It holds the project manager of the application and tells
 * the property views when the properties of a project or a device were edited.
 */
public class PlatformLogicPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.dravera.pas.platform.logic"; //$NON-NLS-1$

	/**
	 * The property of the event sent when a property of a project was edited.
	 */
	public static final String EDITED_PASPROJECT_PROPERTY = "EDITED_PASPROJECT_PROPERTY"; //$NON-NLS-1$

	/**
	 * The property of the event sent when a property of a device was edited.
	 */
	public static final String EDITED_DEVICE_PROPERTY = "EDITED_DEVICE_PROPERTY"; //$NON-NLS-1$

	/**
	 * Set by each constructor call and by start, and cleared by stop; getDefault reads it.
	 */
	private static PlatformLogicPlugin plugin;

	/**
	 * Static and never reset, so one project manager serves the whole session.
	 */
	private static IProjectManager projectManager;

	private final ListenerList<IPropertyChangeListener> _propertyChangeListeners = new ListenerList<IPropertyChangeListener>();

	public PlatformLogicPlugin() {
		// getDefault relies on this assignment, since it makes an instance without keeping the
		// reference.
		plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so a later getDefault makes a new instance instead
		// of returning the stopped one.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return the shared instance; outside a running platform the instance is made on first use
	 */
	public static synchronized PlatformLogicPlugin getDefault() {
		if (plugin == null) {
			// The constructor stores the new instance in plugin, which is returned below.
			new PlatformLogicPlugin();
		}
		return plugin;
	}

	/**
	 * @return the project manager of the application
	 */
	public static synchronized IProjectManager getProjectManager() {
		if (projectManager == null) {
			// Created on first use, under the class lock, so concurrent callers get the same
			// instance.
			projectManager = new ProjectManager();
		}
		return projectManager;
	}

	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		_propertyChangeListeners.add(listener);
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		_propertyChangeListeners.remove(listener);
	}

	/**
	 * Tells the listeners that a property of a project was edited.
	 */
	public void notifyPASProjectPropertyUpdate() {
		firePropertyChange(EDITED_PASPROJECT_PROPERTY);
	}

	/**
	 * Tells the listeners that a property of a device was edited.
	 */
	public void notifyDevicePropertyUpdate() {
		firePropertyChange(EDITED_DEVICE_PROPERTY);
	}

	private void firePropertyChange(String property) {
		// Old and new values are null; listeners tell the cases apart only by the property name.
		PropertyChangeEvent event = new PropertyChangeEvent(this, property, null, null);
		// Called on the notifying thread, in the order of registration.
		for (IPropertyChangeListener listener : _propertyChangeListeners) {
			listener.propertyChange(event);
		}
	}
}
