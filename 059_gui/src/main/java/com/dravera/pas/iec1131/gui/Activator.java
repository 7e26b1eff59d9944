/*
 * Plug-in activator for the IEC 1131 GUI bundle. The constructor stores the instance in a static
 * field that getInstance and getDefault return, and stop clears that field. start initializes
 * text-editor and comment preferences in the workbench preference store, sets editor font defaults
 * only when a workbench is running, and registers NotReviewedChecker for the NotReviewed error
 * type. The adapter factory and the font registry are built on their first request and reused
 * after that. The image registry maps the icon key constants to GIF files under the bundle's
 * images folder.
 */
package com.dravera.pas.iec1131.gui;

import com.dravera.pas.hal.ErrorManager;
import com.dravera.pas.iec1131.gui.compliance.NotReviewedChecker;
import com.dravera.pas.iec1131.gui.editor.CommentPreferences;
import com.dravera.pas.iec1131.gui.editor.EditorTextFontPreferenceInitializer;
import com.dravera.pas.iec1131.gui.editor.TextEditorPreferences;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 * 
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.iec1131.gui"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;
	
	// Image registry keys of the plug-in's icons
	public final static String ADD_OBJ_ICON = "images.add_obj.gif";
	public final static String POUs_ICON = "images.POUContainer.gif";
	public final static String DataType_ICON = "images.type_container.gif";
	public final static String POUCONTAINER_ICON = "images.POUContainerFolder.gif";
	public final static String ASPECT_ICON = "images.aspect.gif";
	public final static String COMPONENT_ICON = "images.component.gif";
	public final static String FOLDER_ICON = "images.folder.gif";
	public final static String INFO_OBJ_ICON = "images.info_obj.gif";
	public final static String PBASEDOBJECT_ICON = "images.pbaseobject.gif";
	public final static String PROJECT_ICON = "images.project.gif";
	public final static String TOP_PROJECT_ICON = "images.top_project.gif";
	public final static String PROPERTY_ICON = "images.prop_ps.gif";
	/**
	 * Key strings are only lookup names, and initializeImageRegistry picks the file for each one;
	 * this key, for example, loads images/compliance.gif and not a file named after the key.
	 */
	public final static String ACTIVE_COMPLIANCE_EDITOR_ICON = "images.active.editor.gif";
	public final static String INACTIVE_EDITOR_ICON = "images.inactive.editor.gif";
	public final static String REFRESH_ICON = "images.active.refresh.gif";

	/**
	 * The constructor
	 */
	public Activator() {
		// The static field is set here and not in start, so getInstance and getDefault return null
		// before the bundle constructs the activator and again after stop.
		plugin = this;
	}
	
	/**
	 * @return the shared instance
	 */
	public static Activator getInstance() {
		// Returns the same field as getDefault, so the two accessors can be used interchangeably.
		return plugin;
	}
	
	/**
	 * Stays null until the first getAdapterFactory call; after that the same composed factory is
	 * returned to every caller.
	 */
	private ComposedAdapterFactory adapterFactory;
	public ComposedAdapterFactory getAdapterFactory() {
		if (adapterFactory == null) {
			adapterFactory = createAdapterFactory();
		}
		return adapterFactory;
	}

	/**
	 * The list is filled through the overridable hook, and the resulting composed factory asks its
	 * member factories in list order.
	 */
	protected ComposedAdapterFactory createAdapterFactory() {
		List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
		fillItemProviderFactories(factories);
		return new ComposedAdapterFactory(factories);
	}

	/**
	 * Extension hook for subclasses. An override that does not call super leaves out
	 * ProgItemProviderAdapterFactory, so the model's item providers would no longer be found.
	 */
	protected void fillItemProviderFactories(List factories) {
		factories.add(new ProgItemProviderAdapterFactory());
	}

	public void start(BundleContext context) throws Exception {
		// The base AbstractUIPlugin start runs first so the bundle is fully started before
		// preferences and the error manager are touched.
		super.start(context);
		IPreferenceStore prefStore = PlatformUI.getPreferenceStore();
		TextEditorPreferences.initPreferences(prefStore);
		CommentPreferences.initPreferences(prefStore);	
		// Font defaults are only set when a workbench is running, so a start without a UI still
		// gets the other preference defaults.
		if (PlatformUI.isWorkbenchRunning()) {
			new EditorTextFontPreferenceInitializer().initializeDefaultPreferences();
		}

		// register NotReviewedChecker class as the one to be used for the
		// NotReviewed ErrorType
		ErrorManager.ErrorType.NotReviewed.setErrorSetterClass(NotReviewedChecker.class);
		
	}

	public void stop(BundleContext context) throws Exception {
		// The shared instance is cleared before the base stop runs, so callers that reach
		// getDefault during or after shutdown get null.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Initialize the image registry by declaring all of the required graphics
	 * icons from the plug-in's images folder.
	 * 
	 */
	protected void initializeImageRegistry(ImageRegistry registry) {

		// Each descriptor resolves "images/" plus a file name inside this bundle. AbstractUIPlugin
		// calls this method when the image registry is first requested, so images load lazily.
		registry.put(ADD_OBJ_ICON, imageDescriptorFromPlugin(PLUGIN_ID,
				"images/" + "add_obj.gif"));
		registry.put(POUCONTAINER_ICON, imageDescriptorFromPlugin(
				PLUGIN_ID, "images/" + "POUContainerFolder.gif"));
		registry.put(POUs_ICON, imageDescriptorFromPlugin(PLUGIN_ID,
				"images/" + "POUContainer.gif"));
		registry.put(ASPECT_ICON, imageDescriptorFromPlugin(PLUGIN_ID,
				"images/" + "aspect.gif"));
		registry.put(COMPONENT_ICON, imageDescriptorFromPlugin(PLUGIN_ID,
				"images/" + "component.gif"));
		registry.put(FOLDER_ICON, imageDescriptorFromPlugin(PLUGIN_ID,
				"images/" + "folder.gif"));
		registry.put(INFO_OBJ_ICON, imageDescriptorFromPlugin(PLUGIN_ID,
				"images/" + "info_obj.gif"));
		registry.put(PBASEDOBJECT_ICON, imageDescriptorFromPlugin(PLUGIN_ID,
				"images/" + "pbaseobject.gif"));
		registry.put(PROJECT_ICON, imageDescriptorFromPlugin(PLUGIN_ID,
				"images/" + "project.gif"));
		registry.put(TOP_PROJECT_ICON, imageDescriptorFromPlugin(PLUGIN_ID,
				"images/" + "top_project.gif"));
		registry.put(PROPERTY_ICON, imageDescriptorFromPlugin(PLUGIN_ID,
				"images/" + "prop_ps.gif"));
		registry.put(DataType_ICON, imageDescriptorFromPlugin(PLUGIN_ID,
				"images/" + "type_container.gif"));
		registry.put(ACTIVE_COMPLIANCE_EDITOR_ICON, imageDescriptorFromPlugin(PLUGIN_ID,
				"images/" + "compliance.gif"));
		registry.put(INACTIVE_EDITOR_ICON, imageDescriptorFromPlugin(PLUGIN_ID,
				"images/" + "zzz.gif"));
		registry.put(REFRESH_ICON, imageDescriptorFromPlugin(PLUGIN_ID,
				"images/" + "refresh.gif"));
	}

	/**
	 * A FontRegistry owned by this plug-in, separate from any registry the workbench shares,
	 * created on first use.
	 */
	private FontRegistry _fontRegistry;

	public FontRegistry getFontRegistry() {
		if (_fontRegistry == null) {
			_fontRegistry = new FontRegistry();
		}
		return _fontRegistry;
	}

}
