package com.dravera.pas.platform.library.proxy;

import com.dravera.pas.platform.library.model.impl.PlatformLibraryFactoryImpl;

/**
 * <b>LibBoolean</b> is an implementation of {@link ILibData}  , which contains an boolean value to be stored in
 * a PAS platform library.
 * <p>
 * 
 *@see LibDouble
 *@see LibInteger
 *@see LibString
 *@see LibBinary
 */
public class LibBoolean implements ILibData
{
	/**
	 * Wrapped model object; getValue and setValue go straight to it with no local cache.
	 */
	private com.dravera.pas.platform.library.model.LibBoolean _libBoolean;

	/**
	 * Creates a LibBoolean object with the given value.
	 * 
	 * @param value	The value, which have to be stored in se platform library.
	 */
	public LibBoolean(boolean value){
		// A fresh model object is made through the factory singleton and is not yet part of any
		// library element.
		com.dravera.pas.platform.library.model.LibBoolean elmData =   PlatformLibraryFactoryImpl.eINSTANCE.createLibBoolean();
		elmData.setValue(value);
		_libBoolean = elmData;
	}
	
	
	/**
	 * Creates a LibBoolean proxy object with the given com.dravera.pas.platform.library.model.LibBoolean object.
	 * 
	 * @param data	The com.dravera.pas.platform.library.model.LibBoolean model element, which have to be stored in library.
	 */
	public LibBoolean(com.dravera.pas.platform.library.model.LibBoolean data) {
		// Wraps the existing model object without copying, so edits through this proxy reach the
		// stored library data.
		this._libBoolean = data;
		
	}

	/**
	 * Gets the value from the LibBoolean data model object.
	 * 
	 * @return | boolean | value
	 */
	public boolean getValue(){
		// The model exposes the boolean through isValue, not getValue.
		return _libBoolean.isValue();
	}


	/**
	 * Sets the value as given argument in the LibBoolean data model object.
	 * 
	 * @param value Sets the value in the model
	 */
	public void setValue(boolean value){
		this._libBoolean.setValue(value);
	}
	
	@Override
	public com.dravera.pas.platform.library.model.ILibData getModelDataElement(){
		// Hands out the wrapped model object itself for storing in a library element.
		return _libBoolean;
	}
	
}
