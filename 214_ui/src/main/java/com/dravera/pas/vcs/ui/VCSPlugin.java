/*
 * Starts and stops the VCS UI bundle, keeping a static reference to the running instance for
 * getDefault. On start it runs the VCS preference page's init, switches off the SVN mail reporter
 * in the SVN UI preference store, and registers a listener for project activation and
 * object-change events. It also registers the default file icon in the bundle's image registry.
 */
package com.dravera.pas.vcs.ui;

import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.vcs.ui.preference.pages.VCSCategoryPreferencePage;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.team.svn.ui.SVNTeamUIPlugin;
import org.eclipse.team.svn.ui.preferences.SVNTeamPreferences;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class VCSPlugin extends AbstractUIPlugin implements IStartup
{
	public static final String PLUGIN_ID = "com.dravera.pas.vcs.ui"; //$NON-NLS-1$
	public static final String DEFAULT_IMG_ID = "file"; //$NON-NLS-1$

	/**
	 * Set in start and cleared in stop, so getDefault returns null before the bundle starts and
	 * after it stops.
	 */
	private static VCSPlugin plugin;

	/**
	 * Constructor
	 */
	public VCSPlugin()
	{
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		plugin = this;
		// The page is created and initialised with a null workbench only for what init does; the
		// instance is not kept or shown.
		VCSCategoryPreferencePage compage = new VCSCategoryPreferencePage();
		compage.init(null);
		
		final IPreferenceStore preferenceStore = SVNTeamUIPlugin.instance().getPreferenceStore();
		// Written on every start, so the SVN mail reporter is switched off even if a user turned
		// it on in a previous session.
		SVNTeamPreferences.setMailReporterBoolean(preferenceStore, "enabled", false); //$NON-NLS-1$
		// activated projects are reconnected to their repository
		PasNotifier.getInstance().addListener(new VCSProjectNotifier(), new String[] {
				"com.dravera.pas.platform.logic.project.activate", //$NON-NLS-1$
				"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent" }); //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception
	{
		// The static reference is cleared before the superclass stops so getDefault never returns
		// an instance that is shutting down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the plug-in default instance.
	 * 
	 * @return the VCSPlugin instance.
	 */
	public static VCSPlugin getDefault()
	{
		return plugin;
	}


	//-----------------------------------------------------------------------------------
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IStartup#earlyStartup()
	 */
	public void earlyStartup()
	{
	}

	/** 
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#initializeImageRegistry(org.eclipse.jface.resource.ImageRegistry)
	 */
	protected void initializeImageRegistry(ImageRegistry imageRegistry) {
		// The icon is stored under the "file" key; the image registry calls this method once when
		// it is first requested.
		imageRegistry.put(DEFAULT_IMG_ID, imageDescriptorFromPlugin(PLUGIN_ID, "icons/domains/file.gif")); //$NON-NLS-1$
	}

}
