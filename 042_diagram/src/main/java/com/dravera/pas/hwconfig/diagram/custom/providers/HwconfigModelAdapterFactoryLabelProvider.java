/*
 * Gives the texts and images of model elements from the diagram plugin's item provider adapter
 * factory, which is fetched once when the provider is made, so the plugin instance must exist by
 * then.
 */
package com.dravera.pas.hwconfig.diagram.custom.providers;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

/**
 * The labels and images of hardware configuration elements, from their item providers.
 */
public class HwconfigModelAdapterFactoryLabelProvider extends AdapterFactoryLabelProvider {

	public HwconfigModelAdapterFactoryLabelProvider() {
		super(HwconfigDiagramEditorPlugin.getInstance().getItemProvidersAdapterFactory());
	}
}
