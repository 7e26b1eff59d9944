/*
 * Resource set that uses the map passed to its constructor as its default load options.
 */
package com.dravera.pas.librarymanagement.util;

import java.util.Map;

import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class PASResourceSetImpl extends ResourceSetImpl {

	public PASResourceSetImpl(Map<Object, Object> encrypt_options) {
		loadOptions = encrypt_options;
	}

}
