/*
 * String keys: a references-provider identifier and, under Attribute, the attribute name holding a
 * provider class.
 */
package com.dravera.pas.platform.gui.references.extension;

public interface IExtensionIDs 
{
	public static final String REFERENCES_PROVIDER = "com.dravera.pas.platform.gui.references.referencesProvider";
	
	public interface Attribute
	{
		public static final String REFERENCES_PROVIDER_CLASS_NAME = "referencesProviderClass";
	}
}
