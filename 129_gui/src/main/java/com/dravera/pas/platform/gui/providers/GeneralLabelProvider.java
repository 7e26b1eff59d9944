/*
 * Labels tree elements that wrap PAS objects. Each element is first unwrapped through
 * IPasObjectProvider. PAS projects then get their name and an active or inactive project icon, and
 * every other object is labelled by EMF's registered item providers.
 */
package com.dravera.pas.platform.gui.providers;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

public class GeneralLabelProvider extends AdapterFactoryLabelProvider {
	
	/**
	 * One composed adapter factory, built from the global EMF descriptor registry, is shared by
	 * all instances.
	 */
	private static final ComposedAdapterFactory FACTORY = new ComposedAdapterFactory(EMFEditPlugin.getComposedAdapterFactoryDescriptorRegistry());

	public GeneralLabelProvider() {
		super(FACTORY);
	}

	@Override
	public Image getImage(Object object) {
		object = getRawObject(object);

		if (object instanceof IPasProject) {
			// paint a specific image for the active PAS-Project
			IPasProject pasProject = (IPasProject) object;
			IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			// The project manager is asked on every call, so icons follow the currently active
			// project; a missing bundled image fails the assertion.
			if (pasProject.equals(activeProject)) {
				Assert.isNotNull(PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/Project.gif"));
				return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/Project.gif");
			} else {
				Assert.isNotNull(PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/InactiveProject.gif"));
				return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/InactiveProject.gif");
			}
		} else {
			return super.getImage(object);
		}
	}

	@Override
	public String getText(Object object) {
		object = getRawObject(object);
		if (object instanceof IPasProject) {
			return ((IPasProject) object).getName();
		}
		return super.getText(object);
	}

	private Object getRawObject(Object object) {
		// Any element that is not an IPasObjectProvider fails with ClassCastException, and a null
		// element fails as well.
		return ((IPasObjectProvider) object).getPasObject();
	}
}
