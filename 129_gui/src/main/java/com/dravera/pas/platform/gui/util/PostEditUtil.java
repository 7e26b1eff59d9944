/*
 * Connects paste and delete events to plug-ins registered on two extension points. Validators on
 * the pre-edit point can stop a paste, and providers on the post-edit point are told after a paste
 * or a delete. Every public method asks the platform extension registry for the point's
 * configuration elements, builds each provider from its class attribute through
 * createExecutableExtension, and calls the providers in registry order. Nothing is cached, so the
 * lookup and creation run again on each call. A missing registry, or a provider that cannot be
 * created, is skipped and is not reported to the caller.
 */
package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.validation.IPostEditProvider;
import com.dravera.pas.platform.gui.validation.IPreEditValidation;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class PostEditUtil {

	private static Logger logger = null;

	/**
	 * Creates the logger on first use and reuses it after that.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PostEditUtil.class);
		}
		return logger;
	}

	/**
	 * Returns the preValidationImplementation
	 */
	private static IPreEditValidation getPreExtensionImplementation(IConfigurationElement element) {
		// An element without the preEditProviderClass attribute yields null, and callers skip it.
		if (element.getAttribute("preEditProviderClass") != null) {
			IPreEditValidation prePasteValidationProvider;
			try {
				prePasteValidationProvider = (IPreEditValidation) element
						.createExecutableExtension("preEditProviderClass");
				return prePasteValidationProvider;
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				PostEditUtil.getLogger().error("Failed to get Pre Paste Vallidation Provider by using Extension Point.",
						e);
				return null;
			}
		}
		return null;

	}

	/**
	 * Passes the deleted objects to each post-edit provider in registry order. The method returns
	 * nothing, so a provider cannot veto the delete.
	 */
	public static void validatePostDelete(List<PBaseObject> topLevelPastedObjects) {
		IConfigurationElement postEditProviderElements[] = getPostConfigurationElements();
		if (postEditProviderElements != null) {
			for (IConfigurationElement postEditProviderElement : postEditProviderElements) {
				IPostEditProvider postEditProvider = getExtensionImplementation(postEditProviderElement);
				if (postEditProvider != null) {
					postEditProvider.validatePostDelete(topLevelPastedObjects);
				}
			}
		}
	}

	/**
	 * Asks every registered pre-edit validator whether the objects may be pasted; the first one
	 * that refuses stops the paste. With no registry or no validator the paste may go ahead.
	 */
	public static boolean validatePrePaste(List<PBaseObject> pastedObjects, ClipBoardContents clipBoardContents) {
		IConfigurationElement preEditProviderElements[] = getPreConfigurationElements();
		if (preEditProviderElements != null) {
			for (IConfigurationElement preEditProviderElement : preEditProviderElements) {
				IPreEditValidation preEditValidation = getPreExtensionImplementation(preEditProviderElement);
				// A validator that could not be created counts as approval. With three validators
				// where the second refuses, the third is never created and the method returns
				// false.
				if (preEditValidation != null && !preEditValidation.validatePrePaste(pastedObjects, clipBoardContents)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Each registered provider gets the pasted objects in registry order; with no registry nothing
	 * happens.
	 */
	public static void validatePostPaste(List<PBaseObject> topLevelPastedObjects, ClipBoardContents clipBoardContents) {
		IConfigurationElement postEditProviderElements[] = getPostConfigurationElements();
		if (postEditProviderElements != null) {
			for (IConfigurationElement postEditProviderElement : postEditProviderElements) {
				IPostEditProvider postEditProvider = getExtensionImplementation(postEditProviderElement);
				if (postEditProvider != null) {
					postEditProvider.validatePostPaste(topLevelPastedObjects, clipBoardContents);
				}
			}
		}
	}

	/**
	 * Returns null only when the platform has no extension registry, and every caller treats that
	 * as having no providers.
	 */
	private static IConfigurationElement[] getPostConfigurationElements() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return null;
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.gui.postEditProvider");
		return extensionPoint.getConfigurationElements();
	}

	private static IConfigurationElement[] getPreConfigurationElements() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return null;
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.gui.preEditProvider");
		return extensionPoint.getConfigurationElements();
	}

	/**
	 * Follows the same pattern as the pre-edit lookup but reads the postEditProviderClass
	 * attribute. It returns null when the attribute is absent or when creation throws
	 * CoreException.
	 */
	private static IPostEditProvider getExtensionImplementation(IConfigurationElement element) {
		if (element.getAttribute("postEditProviderClass") != null) {
			IPostEditProvider postEditProvider;
			try {
				postEditProvider = (IPostEditProvider) element.createExecutableExtension("postEditProviderClass");
				return postEditProvider;
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				PostEditUtil.getLogger().error("Failed to get Post Edit Provider by using Extension Point.", e);
				return null;
			}
		}
		return null;
	}

	/**
	 * Lets each post-edit provider refresh after a delete, in the same order as
	 * validatePostDelete.
	 */
	public static void refreshPostDelete() {
		IConfigurationElement postEditProviderElements[] = getPostConfigurationElements();
		if (postEditProviderElements != null) {
			for (IConfigurationElement postEditProviderElement : postEditProviderElements) {
				IPostEditProvider postEditProvider = getExtensionImplementation(postEditProviderElement);
				if (postEditProvider != null) {
					postEditProvider.refreshPostDelete();
				}
			}
		}
	}

}
