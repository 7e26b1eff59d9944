/*
 * Describes a widget: set its text, then cook builds it.
 */
package com.dravera.pas.ethip.ui.newEditor;

public interface WidgetRecipe {

	public void setText(String string);

	public Object cook();

}
