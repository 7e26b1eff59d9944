/*
 * Labels TypeDefinitions objects in the project tree with the type-editor icon, overlaid per
 * object by ModelIconsUtils, and with the object's name. It overrides no descriptor hook, so its
 * property sheet holds only the base classes' descriptors.
 */
package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.util.ModelIconsUtils;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * The item provider of the {@link TypeDefinitions}: its name and icon in the project tree.
 */
public class TypeDefinitionsItemProvider extends POUItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public TypeDefinitionsItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Object getImage(Object object) {
		return ModelIconsUtils.overlayImage(object, getResourceLocator().getImage(ModelIconsUtils.TYPE_EDITOR_PLAIN));
	}

	@Override
	public String getText(Object object) {
		String label = ((TypeDefinitions) object).getName();
		// When the name is null or empty, this falls back to _UI_TypeDefinitions_type rather than
		// POUItemProvider's _UI_POU_type.
		return label == null || label.length() == 0 ? getString("_UI_TypeDefinitions_type") : label;
	}
}
