/*
 * Plug-in lifecycle of the split editor: it registers listeners with the platform notifier on
 * start, removes them on stop, and provides its image registry.
 */
package com.dravera.pas.iec1131.gui.editor.split.rcp;

import com.dravera.pas.platform.logic.pasevent.PasNotifier;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the split editor plug-in: its images (the title image of a POU of an inactive
 * project), and the listeners that keep open split editors up to date (title images when a
 * project is made or activated, and when links or application parameters of a POU change).
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.dravera.pas.iec1131.gui.editor"; //$NON-NLS-1$

	public static final String INACTIVE_POU_ICON = "icons/inactive_pou.gif"; //$NON-NLS-1$

	/**
	 * Event ids the ProjectNotifier hears. Stop passes the same array, so the same registrations
	 * are removed.
	 */
	private static final String[] PROJECT_EVENTS = { "com.dravera.pas.platform.logic.project.new", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.activate" }; //$NON-NLS-1$

	/**
	 * Link and application parameter events delivered to the link listener.
	 */
	private static final String[] LINK_EVENTS = {
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent", //$NON-NLS-1$
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent", //$NON-NLS-1$
			"com.dravera.pas.iec1131.aparameters.control.event.ap.object.added", //$NON-NLS-1$
			"com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed" }; //$NON-NLS-1$

	/**
	 * Set by the constructor and cleared in stop, so getDefault gives null outside the running
	 * plug-in.
	 */
	private static Activator _plugin;

	private final ProjectNotifier _projectNotifier = new ProjectNotifier();

	private final IEC1131EditorLinkNotifierListener _linkListener = new IEC1131EditorLinkNotifierListener();

	public Activator() {
		_plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Registered after super.start, so the plug-in is started before any event reaches the
		// listeners.
		PasNotifier.getInstance().addListener(_projectNotifier, PROJECT_EVENTS);
		PasNotifier.getInstance().addListener(_linkListener, LINK_EVENTS);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		PasNotifier.getInstance().removeListener(_projectNotifier, PROJECT_EVENTS);
		PasNotifier.getInstance().removeListener(_linkListener, LINK_EVENTS);
		_plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return _plugin;
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		// AbstractUIPlugin calls this on the first use of the image registry; the icon path itself
		// serves as the key.
		registry.put(INACTIVE_POU_ICON, imageDescriptorFromPlugin(PLUGIN_ID, INACTIVE_POU_ICON));
	}
}
