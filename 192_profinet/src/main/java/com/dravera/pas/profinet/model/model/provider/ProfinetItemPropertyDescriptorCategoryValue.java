/*
 * Wraps the default label provider of this property. String values lose everything up to and
 * including their first colon, while images and non-string values are left to the default
 * provider.
 */
package com.dravera.pas.profinet.model.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * Property descriptor of a module's description, which is headed by its module type
 * ("IW: 1 WORD input"): the property sheet shows the description after the type.
 */
public class ProfinetItemPropertyDescriptorCategoryValue extends ProfinetItemPropertyDescriptor {

	public ProfinetItemPropertyDescriptorCategoryValue(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName,
			String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices,
			Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature,
				isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}

	@Override
	public IItemLabelProvider getLabelProvider(Object object) {
		// The default provider is fetched once per call and captured by the anonymous wrapper,
		// which delegates to it.
		final IItemLabelProvider defaultLabelProvider = super.getLabelProvider(object);
		return new IItemLabelProvider() {

			@Override
			public Object getImage(Object value) {
				return defaultLabelProvider.getImage(value);
			}

			@Override
			public String getText(Object value) {
				if (value instanceof String) {
					String text = (String) value;
					// Example: "IW: 1 WORD input" is cut after the colon and trimmed to "1 WORD
					// input". A string without a colon gives indexOf -1, so substring(0) keeps the
					// whole text, only trimmed.
					return text.substring(text.indexOf(':') + 1).trim();
				}
				return defaultLabelProvider.getText(value);
			}
		};
	}
}
