package com.dravera.pas.platform.logic.projectProvider;

/**
 * Fills a new project, or a new object of it, with what a domain needs there. Contributed through
 * the extension point com.dravera.pas.platform.logic.projectProvider (attribute "providerClass").
 */
public interface IProjectProviderModel {

	/**
	 * @return the object type below which this provider adds its objects
	 */
	public String getTopOfMetaModelType();

	/**
	 * Adds the objects of the domain to the new object.
	 *
	 * @param parent the new project or object
	 */
	public void initModel(Object parent);
}
