package com.dravera.pas.platform.library.proxy;

/**
 * <b>ILibData</b> is an interface, which can be implemented by a class, which holds data to be stored in
 * a PAS platform library.
 * <p>
 * Derived classes:
 *     <ul><li>{@link LibBoolean}
 *     <li>{@link LibDouble}
 *     <li>{@link LibInteger}
 *     <li>{@link LibString}
 *     <li>{@link LibBinary}
 *     <ul>
 *     
 *@see LibBoolean
 @see LibDouble
 *@see LibInteger
 *@see LibString
 *@see LibBinary
 */
public interface ILibData {
	
	
	/**
	 * @return	The model representation of the specific data object.
	 */
	public com.dravera.pas.platform.library.model.ILibData getModelDataElement();

}
