/*
 * Wraps a model LibString as proxy ILibData, forwarding getValue and setValue to the wrapped model
 * object.
 */
package com.dravera.pas.platform.library.proxy;

import com.dravera.pas.platform.library.model.impl.PlatformLibraryFactoryImpl;

public class LibString implements ILibData{
	private com.dravera.pas.platform.library.model.LibString _libString;


	public LibString(String value) {
		
		com.dravera.pas.platform.library.model.LibString elmData = PlatformLibraryFactoryImpl.eINSTANCE.createLibString();
		
		elmData.setValue(value);
		_libString = elmData;
	}
	
	/**
	 * Wraps an existing model object without copying it, so edits through this proxy change that
	 * object.
	 */
	public LibString(com.dravera.pas.platform.library.model.LibString data) {
			_libString = data;
	}
	
	public String getValue() {
		return _libString.getValue();
	}
	
	public void setValue(String value) {

		_libString.setValue(value);;
	}
	
	@Override
	public com.dravera.pas.platform.library.model.ILibData getModelDataElement() {
		return _libString;
	}
	
}
