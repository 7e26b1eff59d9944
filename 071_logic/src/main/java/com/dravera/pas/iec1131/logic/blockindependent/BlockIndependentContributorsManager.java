/*
 * Loads every contribution to the blockIndependentContributor extension point as an
 * IBlockIndependentContributor on the first request, then hands out that same list on every later
 * call.
 */
package com.dravera.pas.iec1131.logic.blockindependent;

import com.dravera.pas.iec1131.logic.Activator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

import java.util.ArrayList;
import java.util.List;

/**
 * The contributors told about making POUs block independent: the contributions to the extension
 * point blockIndependentContributor, created once on first use.
 */
public final class BlockIndependentContributorsManager {

	/**
	 * The full id: the plug-in id followed by the point's simple name.
	 */
	public static final String EXTENSION_POINT_ID = Activator.PLUGIN_ID + ".blockIndependentContributor"; //$NON-NLS-1$

	/**
	 * Null until the first call; once set it is never replaced, even when it is empty.
	 */
	private static List<IBlockIndependentContributor> contributors;

	private BlockIndependentContributorsManager() {
	}

	/**
	 * Synchronized so that two first callers cannot build the list twice. Without an extension
	 * registry the list stays empty and loading is not tried again, because the field is already
	 * non-null.
	 */
	public static synchronized List<IBlockIndependentContributor> getRegisteredContributors() {
		if (contributors == null) {
			contributors = new ArrayList<IBlockIndependentContributor>();
			if (Platform.getExtensionRegistry() != null) {
				for (IConfigurationElement element : Platform.getExtensionRegistry()
						.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
					try {
						contributors.add((IBlockIndependentContributor) element.createExecutableExtension("class")); //$NON-NLS-1$
					} catch (CoreException e) {
						ExceptionLogger.logException(e);
					}
				}
			}
		}
		return contributors;
	}
}
