package com.dravera.pas.platform.library.proxy;

import com.dravera.pas.platform.library.model.impl.PlatformLibraryFactoryImpl;

import java.math.BigDecimal;

/**
 * <b>LibDouble</b> is an implementation of {@link ILibData}  , which contains a decimal value to be stored in
 * a PAS platform library.
 * <p>
 * 
 *@see LibInteger
 *@see LibString
 *@see LibBinary
 */
public class LibDouble implements ILibData
{
	/**
	 * Wrapped model object holding the decimal as a BigDecimal; reads and writes go straight to
	 * it.
	 */
	private com.dravera.pas.platform.library.model.LibDouble _libDouble;

	/**
	 * Creates a LibDouble object with the given value .
	 * 
	 * @param value	The value, which have to be stored in the platform library.
	 */
	public LibDouble(BigDecimal value){
		// A new model object is made through the factory singleton; the BigDecimal is passed on as
		// given.
		com.dravera.pas.platform.library.model.LibDouble elmData =   PlatformLibraryFactoryImpl.eINSTANCE.createLibDouble();
		elmData.setValue(value);
		_libDouble = elmData;
	}
	
	
	/**
	 * Creates a LibDouble proxy object with the given com.dravera.pas.platform.library.model.LibDouble object.
	 * 
	 * @param data	The com.dravera.pas.platform.library.model.LibDouble model element, which have to be stored in library.
	 */
	public LibDouble(com.dravera.pas.platform.library.model.LibDouble data) {
		// Wraps the existing model object without copying, so setValue changes the stored library
		// data.
		this._libDouble = data;
		
	}

	/**
	 * Gets the value from the LibDouble data model object.
	 * 
	 * @return | BigDecimal | value
	 */
	public BigDecimal getValue(){
		return _libDouble.getValue();
	}


	/**
	 * Sets the BigDecimal value as given argument in the LibDouble data model object.
	 * 
	 * @param value Sets the value in the model
	 */
	public void setValue(BigDecimal value){
		this._libDouble.setValue(value);
	}
	
	@Override
	public com.dravera.pas.platform.library.model.ILibData getModelDataElement(){
		// Returns the wrapped model object itself for storing in a library element.
		return _libDouble;
	}
	
}
