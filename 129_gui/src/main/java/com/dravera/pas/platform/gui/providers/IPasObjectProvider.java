/*
 * Contract for comparable wrappers that expose an underlying PAS object to viewers.
 */
package com.dravera.pas.platform.gui.providers;

public interface IPasObjectProvider extends Comparable<IPasObjectProvider> {
	public static final IPasObjectProvider[] EMPTY_LIST = new IPasObjectProvider[0];
	
	Object getPasObject();
}
