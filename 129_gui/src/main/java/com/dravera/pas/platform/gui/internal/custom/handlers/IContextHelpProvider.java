/*
 * Contract for objects that supply a help ID string.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

public interface IContextHelpProvider {

	String getHelpID();

}
