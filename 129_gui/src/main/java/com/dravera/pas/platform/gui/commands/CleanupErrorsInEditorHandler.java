/*
 * Command handler that hands the clean-up-errors command for the active editor to contributions of
 * an extension point. Registry configuration elements are read lazily into _configElements on the
 * first execute or isEnabled call and kept for the life of the handler. For each element that
 * declares the class attribute, a fresh ICleanupErrorsInEditorHandler instance is created and
 * given the active editor. isEnabled reports true as soon as one contribution accepts the editor,
 * while execute passes the editor to every contribution.
 */
package com.dravera.pas.platform.gui.commands;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CleanupErrorsInEditorHandler extends AbstractHandler implements IHandler {

	/**
	 * Cached configuration elements of the extension point; null until initializeConfigElements
	 * first runs, and never reloaded afterwards.
	 */
	IConfigurationElement[] _configElements = null;
	private static Logger logger = null;
	/**
	 * Creates the log4j logger on first use and reuses it afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CleanupErrorsInEditorHandler.class);
		}
		return logger;
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {

		IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		if (activeWindow != null) {
			IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
			if (editorPart != null) {

				if (_configElements == null)
					initializeConfigElements();

				// Each contribution is asked to clean whatever its isEnabled would return; a
				// contribution that fails to load or cast is logged and the loop moves on to the
				// next one.
				for (int i = 0; i < _configElements.length; i++) {
					if (_configElements[i].getAttribute(IExtensionIDs.EDITOR_CLEAN_ERROR_EXTENSION_ATTRIBUTE_CLASS) != null) {
						try {
							ICleanupErrorsInEditorHandler editorClass = (ICleanupErrorsInEditorHandler) _configElements[i]
							        .createExecutableExtension(IExtensionIDs.EDITOR_CLEAN_ERROR_EXTENSION_ATTRIBUTE_CLASS);
							editorClass.cleanUpErrors(editorPart);

						} catch (ClassCastException e) {
							ExceptionLogger.logException(e);
							getLogger().error(e);
						} catch (CoreException e) {
							ExceptionLogger.logException(e);
							getLogger().error(e);
						}
					}
				}
			}
		}

		return null;
	}

	public boolean isEnabled() {
		boolean enabled = false;
		IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		if (activeWindow != null) {
			IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
			if (editorPart != null) {

				if (_configElements == null)
					initializeConfigElements();

				// Stops at the first contribution that enables the command, so with three
				// contributions answering false, true, false the third is never instantiated; new
				// instances are created on every call.
				for (int i = 0; i < _configElements.length; i++) {
					if (_configElements[i].getAttribute(IExtensionIDs.EDITOR_CLEAN_ERROR_EXTENSION_ATTRIBUTE_CLASS) != null) {
						try {
							ICleanupErrorsInEditorHandler editorClass = (ICleanupErrorsInEditorHandler) _configElements[i]
							        .createExecutableExtension(IExtensionIDs.EDITOR_CLEAN_ERROR_EXTENSION_ATTRIBUTE_CLASS);
							enabled = editorClass.isEnabled(editorPart);
							if (enabled) {
								return enabled;
							}

						} catch (ClassCastException e) {
							ExceptionLogger.logException(e);
							getLogger().error(e);
						} catch (CoreException e) {
							ExceptionLogger.logException(e);
							getLogger().error(e);
						}
					}
				}
			}
		}
		return enabled;
	}


	/**
	 * Returns early and leaves _configElements null when no extension registry is available.
	 */
	private void initializeConfigElements() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
			return;
		IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.EDITOR_CLEAN_ERROR_EXTENSION_POINT);

		_configElements = extensionPoint.getConfigurationElements();
	}

}
