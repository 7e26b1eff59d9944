package com.dravera.pas.platform.gui.property.header.provider;

/**
 * Maps an element to the type used to choose property source providers, so unrelated element
 * classes can share one set of providers.
 */
public interface ITypeMapperProvider {

	//
	//	Specification
	//
	
	/**
	 * Map a given element to a type for the property sheet page.
	 * 
	 * @param element
	 *            The element that will be shown in the properties view as the
	 *            first tree node.
	 * @return The type to be used for determining which property source provider
	 *         instances to use for the given element
	 */
	public Class<?> mapType(Object element);

}
