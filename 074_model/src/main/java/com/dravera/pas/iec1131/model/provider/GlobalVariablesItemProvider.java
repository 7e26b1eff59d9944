/*
 * Supplies the label and icon of a GlobalVariables object in the tree. Children and other
 * behaviour come from POUItemProvider; the icon gets the same overlay treatment that
 * ModelIconsUtils applies.
 */
package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.util.ModelIconsUtils;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * The item provider of the {@link GlobalVariables}: its name and icon in the project tree.
 */
public class GlobalVariablesItemProvider extends POUItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public GlobalVariablesItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Object getImage(Object object) {
		// The base global-editor image is passed with the object, so the overlay can depend on
		// that object's state.
		return ModelIconsUtils.overlayImage(object, getResourceLocator().getImage(ModelIconsUtils.GLOBAL_EDITOR_BASIC));
	}

	@Override
	public String getText(Object object) {
		String label = ((GlobalVariables) object).getName();
		// A null or empty name falls back to the localized type label, so the tree never shows a
		// blank entry.
		return label == null || label.length() == 0 ? getString("_UI_GlobalVariables_type") : label;
	}
}
