/*
 * Plug-in activator for the IEC 61131 logic bundle. Its constructor records the shared instance,
 * creates the logger and registers an IEC1131ContentAdapter with the ContentAdapterManager. start
 * subscribes the DebugInstanceTreeProxy singleton and a new ProjectNotifier to project lifecycle
 * events through PasNotifier, and stop clears the shared instance. initializeImageRegistry binds
 * each icon key constant to an image file under the plug-in's images folder. finalize deregisters
 * the adapter that the constructor registered.
 */
package com.dravera.pas.iec1131.logic;

import com.dravera.pas.hal.ContentAdapterManager;
import com.dravera.pas.hal.IContentAdapter;
import com.dravera.pas.iec1131.logic.library.IEC1131ContentAdapter;
import com.dravera.pas.iec1131.logic.provider.aspect.ProjectNotifier;
import com.dravera.pas.iec1131.logic.utils.DebugInstanceTreeProxy;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	/** plug-in ID */
	public static final String PLUGIN_ID = "com.dravera.pas.iec1131.logic"; //$NON-NLS-1$

	/**
	 * Two event IDs that the debug-tree listener receives; both also appear in AST_PROJECT_EVENTS,
	 * so on these events both listeners are notified.
	 */
	private static final String[] DEBUG_TREE_PROJECT_EVENTS = { "com.dravera.pas.platform.logic.project.activate", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.inactivefinalisation" }; //$NON-NLS-1$
	/**
	 * Extends the debug-tree events with open, close and predelete, so the ProjectNotifier also
	 * sees projects being opened, closed and about to be deleted.
	 */
	private static final String[] AST_PROJECT_EVENTS = { "com.dravera.pas.platform.logic.project.activate", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.inactivefinalisation", "com.dravera.pas.platform.logic.project.open", //$NON-NLS-1$ //$NON-NLS-2$
			"com.dravera.pas.platform.logic.project.close", "com.dravera.pas.platform.logic.project.predelete" }; //$NON-NLS-1$ //$NON-NLS-2$

	// The shared instance
	private static Activator plugin;

	/**
	 * The constructor sets this already, so the lazy branch in getLogger runs only if
	 * PlatformCorePlugin.getLogger returned null.
	 */
	private Logger _log = null;
	/**
	 * Kept as a field so that finalize deregisters the same adapter instance the constructor
	 * registered.
	 */
	private IContentAdapter iec1131LibrayContentAdatper = null;

	/**
	 * @return the plug-in logger, created on first use
	 */
	public Logger getLogger() {
		if (_log == null) {
			_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
		}

		return _log;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext
	 * )
	 */
	public void start(BundleContext context) throws Exception {
		// The base class is started before any listener is added, so the plug-in is fully started
		// by the time a project event can reach it.
		super.start(context);
		// the debug instance tree follows the active project
		PasNotifier.getInstance().addListener(DebugInstanceTreeProxy.getInstance(), DEBUG_TREE_PROJECT_EVENTS);
		// the POUs of a project are parsed when it is activated, before the debug instance tree is built
		PasNotifier.getInstance().addListener(new ProjectNotifier(), AST_PROJECT_EVENTS, PasNotifier.Priority.HIGH);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// After stop, getDefault returns null until a new activator instance is constructed.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		// Returns null before the framework has constructed the activator and after stop.
		return plugin;
	}

	public Activator() {
		// The shared instance is set at construction rather than in start, so getDefault already
		// works during the rest of the constructor and before start runs.
		plugin = this;
		_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
		// The adapter is registered as soon as the class is instantiated, before start, and is
		// only removed in finalize.
		iec1131LibrayContentAdatper = new IEC1131ContentAdapter();
		ContentAdapterManager.getDefault().registerAdapter(iec1131LibrayContentAdatper);
	}

	/**
	 * Image registry keys. Each key is the file path under the plug-in with the slash replaced by
	 * a dot, for example "images.top_project.gif" maps to "images/top_project.gif" in
	 * initializeImageRegistry.
	 */
	public static final String PROJECT_ICON = "images.top_project.gif";
	public static final String APPLICATION_FOLDER_ICON = "images.application.gif";
	public static final String POUS_FOLDER_ICON = "images.POUContainer.gif";
	public static final String GLOBAL_VARIABLES_ICON = "images.folder.gif";
	public static final String TYPES_FOLDER_ICON = "images.type_container.gif";
	public static final String PBASEOBBJECT_ICON = "images.pbaseobject.gif";
	public static final String POU_CALL_ICON = "images.poucall.gif";
	public static final String IL_POU_ICON = "images.il_editor_standard.gif";
	public static final String IL_MIX_POU_ICON = "images.il_editor_mixed.gif";
	public static final String ST_POU_ICON = "images.st_editor_standard.gif";
	public static final String GLOBAL_VAR = "images.global_editor.gif";
	public static final String PILZ_CERTIFIED_ST_IMAGE_NAME = "images.il_editor_pilz_standard_certified.gif";
	public static final String PILZ_CERTIFIED_FS_IMAGE_NAME = "images.il_editor_pilz_safe_certified.gif";
	public static final String PILZ_CERTIFIED_ST_IMAGE_NAME_ST = "images.st_editor_pilz_standard_certified.gif";
	public static final String PILZ_CERTIFIED_FS_IMAGE_NAME_ST = "images.st_editor_pilz_safe_certified.gif";
	public static final String DATA_TYPES = "images.type_editor.gif";
	public static final String DATA_TYPES_SAFE = "images.type_editor_safe.gif";
	/**
	 * The only key that refers to a PNG file; all the other keys refer to GIFs.
	 */
	public static final String DEPLOYMENT_ICON = "images.deploymentEditor.png";
	public static final String MAPPED_VARIABLE_INPUT_IMAGE = "images.standardinput.gif";
	public static final String MAPPED_VARIABLE_OUTPUT_IMAGE = "images.standardoutput.gif";
	public static final String MAPPED_VARIABLE_SAFE_INPUT_IMAGE = "images.safeinput.gif";
	public static final String MAPPED_VARIABLE_SAFE_OUTPUT_IMAGE = "images.safeoutput.gif";

	/**
	 * Initialize image registry
	 * 
	 * @param reg the image registry to fill
	 */
	protected void initializeImageRegistry(ImageRegistry reg) {
		// AbstractUIPlugin calls this once, when the image registry is first requested. Each key
		// is put exactly once, and putting an already used key into an ImageRegistry throws an
		// exception, so any new key must be distinct.
		reg.put(PROJECT_ICON,
				imageDescriptorFromPlugin(PLUGIN_ID, "images/top_project.gif"));
		reg.put(POUS_FOLDER_ICON,
				imageDescriptorFromPlugin(PLUGIN_ID, "images/POUContainer.gif"));
		reg.put(APPLICATION_FOLDER_ICON,
				imageDescriptorFromPlugin(PLUGIN_ID, "images/application.gif"));
		reg.put(GLOBAL_VARIABLES_ICON,
				imageDescriptorFromPlugin(PLUGIN_ID, "images/folder.gif"));
		reg.put(PBASEOBBJECT_ICON,
				imageDescriptorFromPlugin(PLUGIN_ID, "images/pbaseobject.gif"));
		reg.put(POU_CALL_ICON,
				imageDescriptorFromPlugin(PLUGIN_ID, "images/poucall.gif"));
		reg.put(IL_POU_ICON,
				imageDescriptorFromPlugin(PLUGIN_ID, "images/il_editor_standard.gif"));
		reg.put(IL_MIX_POU_ICON,
				imageDescriptorFromPlugin(PLUGIN_ID, "images/il_editor_mixed.gif"));
		reg.put(ST_POU_ICON,
				imageDescriptorFromPlugin(PLUGIN_ID, "images/st_editor_standard.gif"));
		reg.put(GLOBAL_VAR,
				imageDescriptorFromPlugin(PLUGIN_ID, "images/global_editor.gif"));
		// The next four entries give the certified icons for the IL and ST editors, each in a
		// standard and a safe variant.
		reg.put(PILZ_CERTIFIED_ST_IMAGE_NAME, imageDescriptorFromPlugin(PLUGIN_ID, "images/il_editor_pilz_standard_certified.gif"));
		reg.put(PILZ_CERTIFIED_FS_IMAGE_NAME, imageDescriptorFromPlugin(PLUGIN_ID, "images/il_editor_pilz_safe_certified.gif"));
		reg.put(PILZ_CERTIFIED_ST_IMAGE_NAME_ST, imageDescriptorFromPlugin(PLUGIN_ID, "images/st_editor_pilz_standard_certified.gif"));
		reg.put(PILZ_CERTIFIED_FS_IMAGE_NAME_ST, imageDescriptorFromPlugin(PLUGIN_ID, "images/st_editor_pilz_safe_certified.gif"));
		reg.put(TYPES_FOLDER_ICON, imageDescriptorFromPlugin(PLUGIN_ID, "images/type_container.gif"));
		reg.put(DATA_TYPES, imageDescriptorFromPlugin(PLUGIN_ID, "images/type_editor.gif"));
		reg.put(DATA_TYPES_SAFE, imageDescriptorFromPlugin(PLUGIN_ID, "images/type_editor_safe.gif"));
		reg.put(DEPLOYMENT_ICON, imageDescriptorFromPlugin(PLUGIN_ID, "images/deploymentEditor.png"));
		reg.put(MAPPED_VARIABLE_INPUT_IMAGE, imageDescriptorFromPlugin(PLUGIN_ID, "images/standardinput.gif"));
		reg.put(MAPPED_VARIABLE_OUTPUT_IMAGE, imageDescriptorFromPlugin(PLUGIN_ID, "images/standardoutput.gif"));
		reg.put(MAPPED_VARIABLE_SAFE_INPUT_IMAGE, imageDescriptorFromPlugin(PLUGIN_ID, "images/safeinput.gif"));
		reg.put(MAPPED_VARIABLE_SAFE_OUTPUT_IMAGE, imageDescriptorFromPlugin(PLUGIN_ID, "images/safeoutput.gif"));
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// This runs only when the garbage collector finalizes the activator, not when stop is
		// called, so the adapter stays registered after the bundle stops.
		ContentAdapterManager.getDefault().deregisterAdapter(iec1131LibrayContentAdatper);
	}
}
