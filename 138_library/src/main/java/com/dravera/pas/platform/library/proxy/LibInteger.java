/*
 * Wraps a model LibInteger as proxy ILibData; getValue and setValue forward to the wrapped model
 * object.
 */
package com.dravera.pas.platform.library.proxy;

import com.dravera.pas.platform.library.model.impl.PlatformLibraryFactoryImpl;

import java.math.BigInteger;

public class LibInteger implements ILibData {
	private com.dravera.pas.platform.library.model.LibInteger _libInteger;

	public LibInteger(BigInteger value) {
		
		// This constructor makes a new model object through the factory singleton, while the other
		// one wraps an existing model object, so edits go straight to it.
		com.dravera.pas.platform.library.model.LibInteger elmData = PlatformLibraryFactoryImpl.eINSTANCE.createLibInteger();
		
		elmData.setValue(value);
		_libInteger = elmData;
	}
	
	public LibInteger(com.dravera.pas.platform.library.model.LibInteger data) {
			_libInteger = data;
	}
	
	public BigInteger getValue() {
		return _libInteger.getValue();
	}
	
	public void setValue(BigInteger value) {

		_libInteger.setValue(value);
	
	}

	@Override
	public com.dravera.pas.platform.library.model.ILibData getModelDataElement() {
			return _libInteger;
	}
}
