/*
 * A deferred control: setText may be called before cook builds the control and returns it.
 */
package com.dravera.pas.device.utils.ui;

/**
 * What is needed to add a control to the user interface later: its text may still be set, and
 * cooking it adds the control and returns it.
 */
public interface WidgetRecipe
{
   public void setText(String text);

   public Object cook();
}
