/*
 * Supplies property-sheet labels for the features of Profibus modules. The constructor only hands
 * every setting to ItemPropertyDescriptor, and getLabelProvider wraps the label provider the
 * superclass returns. Images always come from that default provider, while the text is replaced
 * only for a ProfibusModuleDefinition value whose DP module name is not null.
 */
package com.dravera.pas.profibus.modules.model.provider.internal;

import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/*
 * Property descriptor for the features of Profibus modules. A module definition has no item
 * provider of its own, so a value that is a module definition is shown by its DP module name,
 * the name the module types are listed by; every other value keeps the default label.
 */
public class ProfibusItemPropertyDescriptor extends ItemPropertyDescriptor {

	/**
	 * This constructor inherits from ItemPropertyDescriptor
	 */
	public ProfibusItemPropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName,
			String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices,
			Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature,
				isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}

	@Override
	public IItemLabelProvider getLabelProvider(Object object) {
		// The default provider is fetched once per call and captured by the anonymous wrapper, so
		// every value the wrapper labels goes to that same provider.
		final IItemLabelProvider defaultLabelProvider = super.getLabelProvider(object);
		return new IItemLabelProvider() {

			@Override
			public Object getImage(Object value) {
				return defaultLabelProvider.getImage(value);
			}

			@Override
			public String getText(Object value) {
				// A definition without a DP module name keeps the default label.
				if (value instanceof ProfibusModuleDefinition
						&& ((ProfibusModuleDefinition) value).getDpModuleName() != null) {
					return ((ProfibusModuleDefinition) value).getDpModuleName();
				}
				// A null value also ends up here, since instanceof is false for null.
				return defaultLabelProvider.getText(value);
			}
		};
	}
}
