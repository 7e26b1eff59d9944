/*
 * Instantiates each contribution to the application life-cycle extension point and calls
 * preStartup on those implementing IApplicationLifeCycleListener; other contributions are created
 * but ignored.
 */
package com.dravera.pas.motion.common.logic;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ApplicationLifeCycleNotifier
{
	private final static String EXTENSION_POINT_ID = "com.dravera.pas.motion.common.logic.applicationlifecycle";
	private final static String CLASS_KEY = "class";

	public static void notifyPreStartup()
	{
		final IExtensionRegistry registry = Platform.getExtensionRegistry();
		final IConfigurationElement[] configurationElements = registry.getConfigurationElementsFor(EXTENSION_POINT_ID);
		// The try wraps the whole loop, so a CoreException from one element's creation is logged
		// and every element after it is skipped, not just that one.
		try
		{
			for (final IConfigurationElement configurationElement : configurationElements)
			{
				final Object extension = configurationElement.createExecutableExtension(CLASS_KEY);
				if (extension instanceof IApplicationLifeCycleListener)
				{
					((IApplicationLifeCycleListener) extension).preStartup();
				}
			}
		}
		catch (final CoreException e)
		{
			MotionLogger.logError(e);
		}
	}
}
