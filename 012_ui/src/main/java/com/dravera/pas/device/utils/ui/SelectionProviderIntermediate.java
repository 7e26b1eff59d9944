/*
 * Forwards the selection of whichever viewer is the current delegate to the part's own listeners.
 * setSelectionProviderDelegate moves two internal listeners from the old delegate to the new one
 * and announces the new delegate's selection. From then on those internal listeners relay plain
 * and post selection events, rewrapped with this object as their source. getSelection and
 * setSelection pass straight through to the delegate.
 */
package com.dravera.pas.device.utils.ui;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.viewers.IPostSelectionProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * The selection provider of an editor part with several viewers: it hands on the selection of the
 * viewer that is the delegate now (the one with the focus) and tells its listeners when the
 * delegate's selection or the delegate changes.
 */
public class SelectionProviderIntermediate implements IPostSelectionProvider
{
   private final ListenerList<ISelectionChangedListener> selectionListeners = new ListenerList<>();

   private final ListenerList<ISelectionChangedListener> postSelectionListeners = new ListenerList<>();

   private ISelectionProvider delegate;

   /**
    * Ignores events whose source is not the current delegate, so a late event from a viewer that
    * was already swapped out is not passed on.
    */
   private final ISelectionChangedListener selectionListener = event -> {
      if (event.getSelectionProvider() == delegate)
      {
         fire(selectionListeners, event.getSelection());
      }
   };

   private final ISelectionChangedListener postSelectionListener = event -> {
      if (event.getSelectionProvider() == delegate)
      {
         fire(postSelectionListeners, event.getSelection());
      }
   };

   /**
    * Makes the provider the delegate and tells the listeners its selection.
    *
    * @param newDelegate the new delegate, or null
    */
   public void setSelectionProviderDelegate(ISelectionProvider newDelegate)
   {
      // The same delegate again means no rewiring and no event, so focus returning to the same
      // viewer stays silent.
      if (delegate == newDelegate)
      {
         return;
      }
      // Detaching first keeps a former delegate from feeding events once it has been replaced.
      if (delegate != null)
      {
         delegate.removeSelectionChangedListener(selectionListener);
         if (delegate instanceof IPostSelectionProvider)
         {
            ((IPostSelectionProvider) delegate).removePostSelectionChangedListener(postSelectionListener);
         }
      }
      delegate = newDelegate;
      if (newDelegate != null)
      {
         newDelegate.addSelectionChangedListener(selectionListener);
         if (newDelegate instanceof IPostSelectionProvider)
         {
            ((IPostSelectionProvider) newDelegate).addPostSelectionChangedListener(postSelectionListener);
         }
         // Both lists hear the new selection at once, so listeners update on a delegate switch
         // without waiting for the viewer to change its selection. A switch to null fires nothing.
         fire(selectionListeners, newDelegate.getSelection());
         fire(postSelectionListeners, newDelegate.getSelection());
      }
   }

   private void fire(ListenerList<ISelectionChangedListener> list, ISelection selection)
   {
      // The event names this intermediate as its provider, not the viewer, so listeners only ever
      // see one source.
      SelectionChangedEvent event = new SelectionChangedEvent(this, selection);
      for (ISelectionChangedListener listener : list)
      {
         listener.selectionChanged(event);
      }
   }

   @Override
   public void addSelectionChangedListener(ISelectionChangedListener listener)
   {
      selectionListeners.add(listener);
   }

   @Override
   public void removeSelectionChangedListener(ISelectionChangedListener listener)
   {
      selectionListeners.remove(listener);
   }

   @Override
   public void addPostSelectionChangedListener(ISelectionChangedListener listener)
   {
      postSelectionListeners.add(listener);
   }

   @Override
   public void removePostSelectionChangedListener(ISelectionChangedListener listener)
   {
      postSelectionListeners.remove(listener);
   }

   @Override
   public ISelection getSelection()
   {
      // With no delegate it returns an empty selection rather than null.
      return delegate == null ? StructuredSelection.EMPTY : delegate.getSelection();
   }

   @Override
   public void setSelection(ISelection selection)
   {
      // Without a delegate the call is dropped.
      if (delegate != null)
      {
         delegate.setSelection(selection);
      }
   }
}
