package com.dravera.pas.iec1131.gui.editor.ld.internal;

import com.dravera.pas.iec1131.gui.editor.ld.preferences.LadderEditorPreferences;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LibraryElementIconUtils;
import com.dravera.pas.iec1131.logic.library.IconPair;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 *         This plug-in provides all classes needed for editing ladder diagram
 */
public class LadderDiagramPlugin extends AbstractUIPlugin {

	// Unique Identifier
	public static final String ID = "com.dravera.pas.iec1131.gui.editor.ld";

	// Icons
	public static final String FOLD_COMMENT_ICON_ID = "icon.foldComment";
	public static final String UNFOLD_COMMENT_ICON_ID = "icon.unfoldComment";
	public static final String COMMENT_ICON_ID = "icon.Comment";
	public static final String CONNECTION_TOOL_ICON_16_ID = "icon.connection.tool.16";
	public static final String CONNECTION_TOOL_ICON_24_ID = "icon.connection.tool.24";
	public static final String RUNGS_REMAINING = "icon.num_remaining_rungs";
	public static final String ELEMENTS_REMAINING = "icon.num_remaining_elems";
	public static final String NOTE_CREATION_ICON_16_ID = "icon.ladder.note.creation";
	public static final String NOTE_VISIBILITY_ICON_16_ID = "icon.ladder.note.visibility.change";

	/**
	 * Static handle to the single instance; it is set by the constructor and cleared in stop.
	 */
	private static LadderDiagramPlugin plugin;

	/**
	 * The constructor.
	 */
	public LadderDiagramPlugin() {
		// Set here so getDefault works before start is called.
		plugin = this;
	}

	/**
	 * @see AbstractUIPlugin#start(BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);

		// load the preferences of the Ladder Editor
		final IPreferenceStore prefStore = PlatformUI.getPreferenceStore();
		LadderEditorPreferences.initPreferences(prefStore);

	}

	/**
	 * @see AbstractUIPlugin#stop(BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null while shutdown is still running.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Get instance of plug-in
	 * 
	 * @return the shared plug-in instance
	 */
	public static LadderDiagramPlugin getDefault() {
		return plugin;
	}

	/**
	 * Initializes the image registry by declaring all of the required graphics. Sets up all of the entries into the registry.
	 * @param imageRegistry the registry to fill
	 */
	@Override
	protected void initializeImageRegistry(final ImageRegistry imageRegistry) {
		// Keys are the ID constants above, while the two-argument getBundledImage uses a path as
		// its key; both share this one registry.
		imageRegistry.put(UNFOLD_COMMENT_ICON_ID, imageDescriptorFromPlugin(ID, "icons/expand.png"));
		imageRegistry.put(FOLD_COMMENT_ICON_ID, imageDescriptorFromPlugin(ID, "icons/collapse.png"));
		imageRegistry.put(LadderDiagramPlugin.COMMENT_ICON_ID, imageDescriptorFromPlugin(ID, "icons/comment.png"));

		imageRegistry.put(CONNECTION_TOOL_ICON_16_ID, imageDescriptorFromPlugin(ID, "icons/userdefined/connection_line_16a.png"));
		imageRegistry.put(CONNECTION_TOOL_ICON_24_ID, imageDescriptorFromPlugin(ID, "icons/userdefined/connection_line_24a.png"));

		imageRegistry.put(RUNGS_REMAINING, imageDescriptorFromPlugin(ID, "icons/num_remaining_rungs.png"));
		imageRegistry.put(ELEMENTS_REMAINING, imageDescriptorFromPlugin(ID, "icons/num_remaining_elems.png"));
		imageRegistry.put(NOTE_CREATION_ICON_16_ID, imageDescriptorFromPlugin(ID, "icons/userdefined/annotation.png"));
		imageRegistry.put(NOTE_VISIBILITY_ICON_16_ID, imageDescriptorFromPlugin(ID, "icons/userdefined/hideAnnotation.png"));
	}

	
	/**
	 * @param path
	 * @return an icon from the registry for the given path, or <code>null</code> if no icon is found.
	 */	
	public Image getBundledImage(String path) {
		// The path is used directly as the registry key, so it must match the key the image was
		// registered under.
		return getImageRegistry().get(path);
	}

	/**
	 * Loads an image into the image registry under the given key, preferring the library icon of the project.
	 * 
	 * If the image given by the <path> already exists, we check whether the associated library icon
	 * differs from the registered one. If it is the case, the registered image is replaced.
	 * 
	 * @param pasProject the project whose library icons are looked up
	 * @param path The path from which icon is required.
	 *            
	 * @return the image associated to the <path>
	 */
	public Image getBundledImage(IPasProject pasProject, String path) {
		Image image = getBundledImage(path);
		// The library icon of the project takes priority over the bundled file at the same path.
		IconPair iconIordonnancement = LibraryElementIconUtils.get(pasProject, path);
		if (image == null) {
			if (iconIordonnancement != null) {
				// Cached under the path, so later calls reuse it until the project icon changes.
				getImageRegistry().put(path, iconIordonnancement.getSmallIcon());
			} else {
				// Falls back to a bundle file at that path; if nothing is found there, the
				// registry lookup below returns null.
				getImageRegistry().put(path, LadderDiagramPlugin.getBundledImageDescriptor(path));
			}
			image = getBundledImage(path);
		} else if (iconIordonnancement != null) {
			ImageDescriptor desc = getImageRegistry().getDescriptor(path);
			// Descriptors are compared by equals; if they differ, the cached entry is treated as
			// stale.
			if (!desc.equals(iconIordonnancement.getSmallIcon())) {
				// Removed first, because ImageRegistry.put rejects a key that is already present.
				getImageRegistry().remove(path);
				getImageRegistry().put(path, iconIordonnancement.getSmallIcon());
				image = getBundledImage(path);
			}
		}
		return image;
	}

	/**
	 * @param path
	 * @return an image descriptor for the given path, or <code>null</code> if no descriptor is found.
	 */
	public static ImageDescriptor getBundledImageDescriptor(String path) {
		return AbstractUIPlugin.imageDescriptorFromPlugin(ID, path);
	}


}
