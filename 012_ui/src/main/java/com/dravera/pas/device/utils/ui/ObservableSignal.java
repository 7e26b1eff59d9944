/*
 * A value-less observable used as an event source: each set() swaps in a fresh token and fires a
 * value change from the old token to the new one, so bound listeners react to every press.
 */
package com.dravera.pas.device.utils.ui;

import org.eclipse.core.databinding.observable.Diffs;
import org.eclipse.core.databinding.observable.value.AbstractObservableValue;

/**
 * The observable of a push button: it has no state of its own, each {@link #set()} tells its
 * listeners that the button was pressed (the value changes to a new token).
 */
public class ObservableSignal extends AbstractObservableValue<Object>
{
   private Object token = new Object();

   /**
    * Signals the press to the listeners.
    */
   public void set()
   {
      Object old = token;
      // A new Object never equals the old one, so the diff always reports a change.
      token = new Object();
      fireValueChange(Diffs.createValueDiff(old, token));
   }

   @Override
   protected Object doGetValue()
   {
      return token;
   }

   @Override
   public Object getValueType()
   {
      return Object.class;
   }
}
