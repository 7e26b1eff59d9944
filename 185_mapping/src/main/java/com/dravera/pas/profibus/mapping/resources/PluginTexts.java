package com.dravera.pas.profibus.mapping.resources;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS {
	
	public static String Device;
	public static String ContainerId;
	public static String Module;
	public static String Name;
	public static String DataType;
	
	static {
		// Each public static String field is filled from the "plugin" message bundle by its own
		// name, so renaming a field means renaming its key.
		NLS.initializeMessages("plugin", PluginTexts.class);
	}

	private PluginTexts() {
		//this constructor prevents this class from having an instance;
	}
	
	
	
}
