/*
 * Looks up, through the Eclipse extension registry, the upload/download factory contributed for a
 * given model object. Each contribution to the extension point is created from its
 * CompositeCreator attribute and asked which type it handles. The first one whose type accepts the
 * object is returned; if none does, a warning is logged and null is returned.
 */
package com.dravera.pas.motion.common.gui.connections.composites;

import com.dravera.pas.motion.common.gui.connections.synch.IDeviceUploadDownloadFactory;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;

public class UploadDownloadFactoryRetriever {

	/**
	 * The id of the extension point from
	 * 'com.dravera.pas.motion.common.gui.uploadDownloadFactory'.
	 */
	public static final String EXTENSION_POINT_ID = "com.dravera.pas.motion.common.gui.uploadDownloadFactory";

	public static final String UPLOAD_DOWNLOAD_CLASS_TYPE = "CompositeCreator";

	/**
	 * Finds the registered upload/download factory whose concrete type
	 * matches the given device.
	 * 
	 * @param syncableDev
	 * @return the matching factory, or null if none was found
	 */
	public static <T extends EObject> IDeviceUploadDownloadFactory<T> getUploadDownloadFactory(
			T syncableDev) {

		IDeviceUploadDownloadFactory<T> comp = null;

		IExtensionRegistry registry = Platform.getExtensionRegistry();

		IConfigurationElement[] config = registry
				.getConfigurationElementsFor(EXTENSION_POINT_ID);

		for (IConfigurationElement cfgElem : config) {
			try {
				IDeviceUploadDownloadFactory<?> upDownFactory = (IDeviceUploadDownloadFactory<?>) cfgElem
						.createExecutableExtension(UPLOAD_DOWNLOAD_CLASS_TYPE);
				Class<?> factoryConcreteType = upDownFactory
						.getFactoryConcreteType();
				// isInstance also matches subclasses, so a factory declared for a supertype serves
				// its subtypes, and registry order decides between several matches.
				boolean isSuperClass = factoryConcreteType
						.isInstance(syncableDev);
				if (isSuperClass) {
					comp = (IDeviceUploadDownloadFactory<T>) upDownFactory;
					break;
				}
			} catch (CoreException e) {
				// A contribution that can't be created is logged and skipped, so the remaining
				// ones are still tried.
				MotionLogger.logError(e);
			}
		}

		if (comp == null) {

			MotionLogger
					.logWarning("Failed to find UploadDownloadFactory for type: "
							+ syncableDev.getClass().getName());
		}
		return comp;
	}

}
