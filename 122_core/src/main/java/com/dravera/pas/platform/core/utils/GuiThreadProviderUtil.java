/*
 * getDisplay asks an IGuiThreadProvider for its display and otherwise uses the display of the
 * calling thread. The provider is the first contribution ExtensionHelper can create, cached in a
 * static field under the class lock.
 */
package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.IExtensionIDs;
import com.dravera.pas.platform.core.gui.thread.provider.IGuiThreadProvider;

import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Display;

/**
 * Finds the display of the user interface thread through the contribution to the GUI thread
 * provider extension point.
 */
public class GuiThreadProviderUtil {

	private static IGuiThreadProvider provider = null;

	private GuiThreadProviderUtil() {
	}

	/**
	 * The display of the contributed provider. Without a running platform or without a
	 * contribution, the display of the calling thread is returned, which is null on a thread that
	 * has none.
	 */
	public static Display getDisplay() {
		IGuiThreadProvider guiThreadProvider = getProvider();
		if (guiThreadProvider != null) {
			return guiThreadProvider.getGuiThread();
		}
		return Display.getCurrent();
	}

	private static synchronized IGuiThreadProvider getProvider() {
		// While no provider is cached, the lookup runs again on every call, so a platform that
		// starts later is picked up. Checking the extension point first keeps ExtensionHelper from
		// throwing when the point is not defined.
		if (provider == null && Platform.getExtensionRegistry() != null
				&& Platform.getExtensionRegistry().getExtensionPoint(IExtensionIDs.GUI_THREAD_PROVIDER) != null) {
			List<IGuiThreadProvider> providers = new ExtensionHelper<IGuiThreadProvider>(
					IExtensionIDs.GUI_THREAD_PROVIDER).getList();
			if (!providers.isEmpty()) {
				provider = providers.get(0);
			}
		}
		return provider;
	}
}
