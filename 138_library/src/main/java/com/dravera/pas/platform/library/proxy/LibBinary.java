package com.dravera.pas.platform.library.proxy;

import com.dravera.pas.platform.library.model.impl.PlatformLibraryFactoryImpl;

/**
 * <b>LibBinary</b> is an implementation of {@link ILibData}  , which contains a binary value to be stored in
 * a PAS platform library.
 * <p>
 * 
 *@see LibBoolean
 @see LibDouble
 *@see LibInteger
 *@see LibString
 */
public class LibBinary implements ILibData
{
	/**
	 * Wrapped model object; every getter and setter reads and writes it directly, so changes show
	 * up in any library element holding the same model object.
	 */
	private com.dravera.pas.platform.library.model.LibBinary _libBinary;

	/**
	 * Creates a LibBinary object with the given value.
	 * 
	 * @param value	The value, which have to be stored in the platform library.
	 */
	public LibBinary(byte[] value){
		// A new model object is created through the factory singleton, so this proxy owns a fresh
		// value not yet attached to any element.
		com.dravera.pas.platform.library.model.LibBinary elmData =   PlatformLibraryFactoryImpl.eINSTANCE.createLibBinary();
		elmData.setValue(value);
		_libBinary = elmData;
	}
	
	
	/**
	 * Creates a LibBinary proxy object with the given com.dravera.pas.platform.library.model.LibBinary object.
	 * 
	 * @param data	The com.dravera.pas.platform.library.model.LibBinary model element, which have to be stored in library.
	 */
	public LibBinary(com.dravera.pas.platform.library.model.LibBinary data) {
		// The given model object is wrapped, not copied; setValue on this proxy changes the model
		// that is already stored.
		this._libBinary = data;
		
	}

	/**
	 * Gets the value from the LibBinary data model object.
	 * 
	 * @return | byte[] | value
	 */
	public byte[] getValue(){
		return _libBinary.getValue();
	}


	/**
	 * Sets the value as given argument in the LibBinary data model object.
	 * 
	 * @param value Sets the value in the model
	 */
	public void setValue(byte[] value){
		this._libBinary.setValue(value);
	}
	
	@Override
	public com.dravera.pas.platform.library.model.ILibData getModelDataElement(){
		// Returns the wrapped model object itself, which is what the element passes on when this
		// data is stored.
		return _libBinary;
	}
	
}
