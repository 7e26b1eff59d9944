package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.validation.IPostPasteValidation;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Utility to support PasteProvider.
 */
public class PasteProviderUtil {
	
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger==null) {
			logger = PlatformCorePlugin.getLogger(PasteProviderUtil.class);
		}
		return logger;
	}

	/**
	 * Validates one pasted object against the object it was copied from.
	 */
	public static void validatePostPaste(PBaseObject originalObject, PBaseObject pastedObject) {
		Map<PBaseObject, PBaseObject> origToPastedMap = new HashMap<PBaseObject, PBaseObject>();
		origToPastedMap.put(originalObject, pastedObject);
		validatePostPaste(origToPastedMap);
	}

	/**
	 * Validates all Post Paste Providers.
	 * 
	 * @param origToPastedMap The map contains the verified copied objects
	 *        and the pasted objects.
	 */
	public static void validatePostPaste(Map<PBaseObject, PBaseObject> origToPastedMap) {
		validatePostPaste(origToPastedMap, false);
	}

	/**
	 * Validates all Post Paste Providers.
	 * 
	 * @param origToPastedMap The map contains the verified copied objects
	 *        and the pasted objects.
	 * @param isBlockIndependentAction flag passed on to each Post Paste Provider.
	 */
	public static void validatePostPaste(Map<PBaseObject, PBaseObject> origToPastedMap,  boolean isBlockIndependentAction) {

		IPostPasteValidation postPasteValidationProvider = null;
		IConfigurationElement[] implementorsValidatePostPaste = getConfigurationElements();

		if (implementorsValidatePostPaste != null) {
			for (int i = 0; i < implementorsValidatePostPaste.length; i++) {
				postPasteValidationProvider = getExtensionImplementation(implementorsValidatePostPaste[i]);
				// An element without the attribute, or one that fails
				// to load, yields null and is skipped.
				if (postPasteValidationProvider != null) {
					postPasteValidationProvider.validatePostPaste(origToPastedMap, isBlockIndependentAction);
				}
			}
		}
	}

	/**
	 * Creates and returns the corresponding Post Paste Validator.
	 * 
	 * @param element - The configuration element.
	 * @return The extension point implementation.
	 */
	private static IPostPasteValidation getExtensionImplementation(IConfigurationElement element) {

		if (element.getAttribute("validatePostPasteProviderClass") != null) {
			try {
				IPostPasteValidation postPasteValidationProvider = (IPostPasteValidation) element
						.createExecutableExtension("validatePostPasteProviderClass");
				return postPasteValidationProvider;
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				getLogger().error("Failed to get Post Paste Vallidation Provider by using Extension Point.", e);
				return null;
			}
		}
		return null;
	}

	
	/**
	 * Get the configuration elements of the extension provider.
	 * @return The extension's configuration elements
	 */
	private static IConfigurationElement[] getConfigurationElements() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();

		if (registry == null) {
			return null;
		}

		IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.VALIDATION_POST_PASTE_PROVIDER);
		// This throws if no extension point is registered under this id.
		IConfigurationElement[] implementors = extensionPoint.getConfigurationElements();
		return implementors;
	}
}
