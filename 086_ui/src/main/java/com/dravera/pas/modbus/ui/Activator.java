/*
 * Keeps the running plug-in instance in a static field and acts as a small event hub for Modbus
 * model changes. Listeners register through addPropertyChangeListener and
 * removePropertyChangeListener. notifyPropertyChangeListeners sends each listener a MODEL_CHANGED
 * event and then refreshes the common project viewer. pushStackState and popStackState bracket a
 * batch of changes: while any push is outstanding, notifications are suppressed, and the pop that
 * empties the stack fires one notification. The listener list and the stack exist only between
 * start and stop.
 */
package com.dravera.pas.modbus.ui;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * This plug-in activator holds the plugin id {@link #PLUGIN_ID}
 * and gives access to the plug-in configuration.
 * <p>It provides a static internal reference of the plug-in after creation and delivers access via the singleton {@link #getDefault()}</p>
 */
public class Activator extends AbstractUIPlugin {
	public static final String MODEL_CHANGED = "ModelChanged";
	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.modbus.ui";

	// The singleton plugin instance
	private static Activator INSTANCE;

	/**
	 * Static, so every instance method shares the same list. It is created in start and set to
	 * null in stop, so listeners can only be added while the plug-in is started.
	 */
	private static ArrayList<IPropertyChangeListener> propertyChangeListeners;
	/**
	 * Only its size matters: a non-empty stack means notifications are deferred. Each nested push
	 * adds one entry.
	 */
	private static Stack<Boolean> stateStack;
	public enum ModbusImageDescriptor {
		ClientImage(PLUGIN_ID, "icons/client_connect.png"),
		ServerImage(PLUGIN_ID, "icons/server-connect.png"),
		RegisterConnections(PLUGIN_ID, "icons/connections.png"),
		ICMVarImage(PLUGIN_ID, "icons/icmvariable.gif");
		private ImageDescriptor _desc;

		private ModbusImageDescriptor(String pluginId, String imagePath) {
			// Each descriptor is resolved once, when the enum is first used, and the same
			// descriptor is returned to every caller.
			_desc = imageDescriptorFromPlugin(pluginId, imagePath);
		}

		public ImageDescriptor getImageDescriptor() {
			return _desc;
		}
	}

	/**
	 * The constructor
	 */
	public Activator() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.
	 * BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		INSTANCE = this;
		propertyChangeListeners = new ArrayList<IPropertyChangeListener>();
		stateStack = new Stack<Boolean>();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext
	 * )
	 */
	public void stop(BundleContext context) throws Exception {
		INSTANCE = null;
		propertyChangeListeners = null;
		stateStack = null;
		super.stop(context);
	}

	/**
	 * Returns the singleton plugin instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return INSTANCE;
	}
	
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		// Duplicates are ignored, so a listener added twice is notified once and is removed by a
		// single remove call.
		if (!propertyChangeListeners.contains(listener)) {
			propertyChangeListeners.add(listener);
		}
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		propertyChangeListeners.remove(listener);
	}

	public void notifyPropertyChangeListeners(String modbusConfigId) {
		// Nothing is sent while a batch is open. For example, after two pushes and one pop the
		// stack still holds one entry, so no event goes out.
		if (stateStack.isEmpty()) {
			for (final Iterator iter = propertyChangeListeners.iterator(); iter.hasNext();) {
				final IPropertyChangeListener element = (IPropertyChangeListener) iter.next();
				// The old and new values are both the configuration id, so listeners tell what
				// changed by the id, not by comparing the two values.
				element.propertyChange(new PropertyChangeEvent(this, MODEL_CHANGED, modbusConfigId, modbusConfigId));
			}
			ProjectViewManager.getCommonViewer().refresh();
		}
	}

	public void pushStackState() {
		stateStack.push(true);
	}

	public void popStackState(String modbusConfigId) {
		// The pop happens before the notification, so the last pop of a batch sees an empty stack
		// and sends exactly one notification. Each pop needs a matching earlier push, because
		// Stack.pop throws EmptyStackException on an empty stack.
		stateStack.pop();
		notifyPropertyChangeListeners(modbusConfigId);
	}
}
