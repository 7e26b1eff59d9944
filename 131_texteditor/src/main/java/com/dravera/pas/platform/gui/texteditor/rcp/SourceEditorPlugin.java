/*
 * Holds the plug-in instance in a static field, set when the framework constructs it and cleared
 * on stop. It creates the colour provider and the action resource bundle lazily and frees the
 * colours on stop.
 */
package com.dravera.pas.platform.gui.texteditor.rcp;

import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the source editors: their colours and the texts of their actions.
 */
public class SourceEditorPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.dravera.pas.platform.gui.texteditor"; //$NON-NLS-1$

	private static final String RESOURCE_BUNDLE = "com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorPluginResources"; //$NON-NLS-1$

	/**
	 * Null before construction and after stop.
	 */
	private static SourceEditorPlugin plugin;

	private ResourceBundle _resourceBundle;

	private SSPTextEditorColorProvider _colorProvider;

	public SourceEditorPlugin() {
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Frees the SWT colours before the plug-in goes away; the next getColorProvider would
		// build a new provider.
		if (_colorProvider != null) {
			_colorProvider.dispose();
			_colorProvider = null;
		}
		plugin = null;
		super.stop(context);
	}

	public static SourceEditorPlugin getDefault() {
		return plugin;
	}

	/**
	 * @return the texts of the editor actions (keys "prefix.label", "prefix.tooltip", ...)
	 */
	public ResourceBundle getResourceBundle() {
		// Loaded on first call; if the bundle is missing, it stays null and loading is tried again
		// on each call.
		if (_resourceBundle == null) {
			try {
				_resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
			} catch (MissingResourceException e) {
				_resourceBundle = null;
			}
		}
		return _resourceBundle;
	}

	public SSPTextEditorColorProvider getColorProvider() {
		// Built on first use. Its colours are made with Display.getCurrent, so callers should be
		// on the UI thread.
		if (_colorProvider == null) {
			_colorProvider = new SSPTextEditorColorProvider();
		}
		return _colorProvider;
	}
}
