// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import java.util.List;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * The item provider of {@link BaseExtensionModule}: its properties, children and label.
 */
public class BaseExtensionModuleItemProvider extends IOModuleItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public BaseExtensionModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Lazily built: only the first call, while the field is still null, asks
		// IOModuleItemProvider to fill it; the same list object is returned on every later call
		// and nothing is added here.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	@Override
	public String getText(Object object) {
		// Casting to BaseExtensionModule means only such objects may be passed; the null check
		// below covers an unnamed module.
		String label = ((BaseExtensionModule) object).getName();
		// For a module named "X", the label is the type text followed by " X"; with no name, only
		// the type text.
		return label == null || label.length() == 0 ? getString("_UI_BaseExtensionModule_type") : getString("_UI_BaseExtensionModule_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren must precede super.notifyChanged so the child list is current when the
		// superclass handles the change.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// The "_UI_BaseExtensionModule_type" key above is looked up in this plugin's resources.
		return HwconfigEditPlugin.INSTANCE;
	}
}
