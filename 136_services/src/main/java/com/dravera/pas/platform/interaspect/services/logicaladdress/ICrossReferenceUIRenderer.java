/*
 * Base renderer that can navigate to a result's target object; TABLE is its only renderer type.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

public interface ICrossReferenceUIRenderer {

	void goTo(Object targetObject);

	public enum RendererType {
		TABLE;
	}

}
