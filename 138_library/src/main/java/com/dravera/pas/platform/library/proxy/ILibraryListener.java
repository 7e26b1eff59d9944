package com.dravera.pas.platform.library.proxy;

/**
 * Listener, which is notified if elements have been used from the library.
 */
public interface ILibraryListener {

	
	/**
	 * This method will be notified if an element has been used during the evaluation of a path.
	 * 
	 * @param path	The path which has been used for the element evaluation.
	 */
	public void onUseElement(String path);
}
