/*
 * Acts as the user management GUI plug-in's lifecycle object and supplies its shared images. On
 * bundle start it records itself as the shared instance returned by getDefault and registers a
 * UMPostDeleteHandler with PasNotifier for the project post-delete event. Stop clears the shared
 * instance. The image registry maps each image key to a descriptor for the same-named file under
 * icons/ in this plug-in.
 */
package com.dravera.pas.platform.usermanagement.gui;

import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.usermanagement.gui.credentialmanager.UMPostDeleteHandler;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {
	/**
	 * The plug-in ID.
	 */
	public static final String PLUGIN_ID = "com.dravera.pas.platform.usermanagement.gui";//$NON-NLS-1$

	/**
	 * IMAGE keys for small icons
	 */
	public static final String INACTIVE_EDITOR = "inactive_editor.gif";//$NON-NLS-1$
	/**
	 * Like INACTIVE_EDITOR above, each key doubles as its icon's file name under icons/. Renaming
	 * an icon therefore means changing both the constant and its path in initializeImageRegistry.
	 */
	public static final String ACTIVE_EDITOR = "UserManagementEditorIcon.png";//$NON-NLS-1$
	public static final String Read_Only_Icon = "1.png";//$NON-NLS-1$
	public static final String FS_Only_Icon = "2.png";//$NON-NLS-1$
	public static final String P1003_Icon = "3.png";//$NON-NLS-1$
	public static final String P1004_Icon = "4.png";//$NON-NLS-1$
	public static final String P1005_Icon = "5.png";//$NON-NLS-1$
	public static final String P1006_Icon = "6.png";//$NON-NLS-1$
	public static final String P1007_Icon = "7.png";//$NON-NLS-1$
	public static final String CheckedBox_Icon = "checked.gif";//$NON-NLS-1$
	public static final String UncheckedBox_Icon = "unchecked.gif";//$NON-NLS-1$

	// The shared instance.
	private static Activator plugin;


	@Override
	public void start(BundleContext context) throws Exception {
		// The base class starts first and the instance is published afterwards, so getDefault
		// stays null until super.start has finished.
		super.start(context);
		plugin = this;
		// Forgets the saved login of a project when the project is deleted.
		PasNotifier.getInstance().addListener(new UMPostDeleteHandler(), new String[] {"com.dravera.pas.platform.logic.project.postdelete"}); //$NON-NLS-1$
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The shared instance is cleared before super.stop, so getDefault already returns null
		// while the base class shuts down.
		plugin = null;
		super.stop(context);
	}


	/**
	 * Returns null before start and after stop.
	 */
	public static Activator getDefault() {
		return plugin;
	}
	
	/**
	 * AbstractUIPlugin calls this when getImageRegistry is first used, so the descriptors are
	 * created on demand. Callers fetch images by the key constants.
	 */
	@Override
	protected void initializeImageRegistry(ImageRegistry reg) {
		reg.put(INACTIVE_EDITOR,imageDescriptorFromPlugin(PLUGIN_ID, "icons/inactive_editor.gif"));//$NON-NLS-1$
		reg.put(ACTIVE_EDITOR,imageDescriptorFromPlugin(PLUGIN_ID, "icons/UserManagementEditorIcon.png"));//$NON-NLS-1$
		reg.put(Read_Only_Icon,imageDescriptorFromPlugin(PLUGIN_ID, "icons/1.png"));//$NON-NLS-1$
		reg.put(FS_Only_Icon,imageDescriptorFromPlugin(PLUGIN_ID, "icons/2.png"));//$NON-NLS-1$
		reg.put(P1003_Icon,imageDescriptorFromPlugin(PLUGIN_ID, "icons/3.png"));//$NON-NLS-1$
		reg.put(P1004_Icon,imageDescriptorFromPlugin(PLUGIN_ID, "icons/4.png"));//$NON-NLS-1$
		reg.put(P1005_Icon,imageDescriptorFromPlugin(PLUGIN_ID, "icons/5.png"));//$NON-NLS-1$
		reg.put(P1006_Icon,imageDescriptorFromPlugin(PLUGIN_ID, "icons/6.png"));//$NON-NLS-1$
		reg.put(P1007_Icon,imageDescriptorFromPlugin(PLUGIN_ID, "icons/7.png"));//$NON-NLS-1$
		reg.put(CheckedBox_Icon,imageDescriptorFromPlugin(PLUGIN_ID, "icons/checked.gif"));//$NON-NLS-1$
		reg.put(UncheckedBox_Icon,imageDescriptorFromPlugin(PLUGIN_ID, "icons/unchecked.gif"));//$NON-NLS-1$
		}//end initializeImageRegistry

}
