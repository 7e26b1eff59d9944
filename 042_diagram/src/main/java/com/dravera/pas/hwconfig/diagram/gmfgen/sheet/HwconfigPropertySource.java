package com.dravera.pas.hwconfig.diagram.gmfgen.sheet;

import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;

/**
 * The property source of a hardware configuration element, from its item property source.
 * 
 * @generated
 */
public class HwconfigPropertySource extends PropertySource {

	/**
	 * @generated
	 */
	public HwconfigPropertySource(Object object, IItemPropertySource itemPropertySource) {
		super(object, itemPropertySource);
	}
}
