/*
 * Stands between the editor site and the viewers of the deployment page, forwarding plain and post
 * selection events from one delegate viewer at a time. Its own listeners always receive events
 * whose source is this object, never the viewer. Switching the delegate moves the internal
 * listeners to the new viewer and at once tells every listener its selection. Reading the
 * selection and setting it both pass straight through to the current delegate.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editors;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.viewers.IPostSelectionProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * The selection provider of the deployment page: it hands on the selection of whichever viewer
 * of the page is active (its delegate), so the editor site always reports the active viewer's
 * selection to its listeners.
 */
public class SelectionProviderIntermediate implements IPostSelectionProvider {

	private final ListenerList<ISelectionChangedListener> _selectionListeners = new ListenerList<>();

	private final ListenerList<ISelectionChangedListener> _postSelectionListeners = new ListenerList<>();

	private final MainDeploymentPage _page;

	private ISelectionProvider _delegate;

	private final ISelectionChangedListener _selectionListener = event -> {
		// Drops events from any provider other than the current delegate. This matters if a former
		// delegate still delivers an event after the switch.
		if (event.getSelectionProvider() == _delegate) {
			fireSelectionChanged(_selectionListeners, event.getSelection());
		}
	};

	private final ISelectionChangedListener _postSelectionListener = event -> {
		if (event.getSelectionProvider() == _delegate) {
			fireSelectionChanged(_postSelectionListeners, event.getSelection());
		}
	};

	public SelectionProviderIntermediate(MainDeploymentPage page) {
		_page = page;
	}

	public MainDeploymentPage getPage() {
		return _page;
	}

	/**
	 * Makes the given viewer the one whose selection is handed on, and tells the listeners its
	 * selection.
	 */
	public void setSelectionProviderDelegate(ISelectionProvider newDelegate) {
		// Setting the same delegate again does nothing, so listeners get no duplicate
		// notification.
		if (_delegate == newDelegate) {
			return;
		}
		// Unhooks from the old viewer first. Otherwise its events would keep reaching the lambdas,
		// which only the identity check above would then stop.
		if (_delegate != null) {
			_delegate.removeSelectionChangedListener(_selectionListener);
			if (_delegate instanceof IPostSelectionProvider) {
				((IPostSelectionProvider) _delegate).removePostSelectionChangedListener(_postSelectionListener);
			}
		}
		_delegate = newDelegate;
		if (newDelegate != null) {
			newDelegate.addSelectionChangedListener(_selectionListener);
			if (newDelegate instanceof IPostSelectionProvider) {
				((IPostSelectionProvider) newDelegate).addPostSelectionChangedListener(_postSelectionListener);
			}
			// Both lists are notified at once with the new viewer's selection. The post listeners
			// are notified even when the new delegate cannot send post selection events itself.
			fireSelectionChanged(_selectionListeners, newDelegate.getSelection());
			fireSelectionChanged(_postSelectionListeners, newDelegate.getSelection());
		}
	}

	private void fireSelectionChanged(ListenerList<ISelectionChangedListener> list, ISelection selection) {
		// One event object is shared by all listeners, and its source is this intermediate rather
		// than the viewer.
		SelectionChangedEvent event = new SelectionChangedEvent(this, selection);
		for (ISelectionChangedListener listener : list) {
			listener.selectionChanged(event);
		}
	}

	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		_selectionListeners.add(listener);
	}

	@Override
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		_selectionListeners.remove(listener);
	}

	@Override
	public void addPostSelectionChangedListener(ISelectionChangedListener listener) {
		_postSelectionListeners.add(listener);
	}

	@Override
	public void removePostSelectionChangedListener(ISelectionChangedListener listener) {
		_postSelectionListeners.remove(listener);
	}

	@Override
	public ISelection getSelection() {
		// With no delegate set, the selection is the empty structured selection rather than null.
		return _delegate == null ? StructuredSelection.EMPTY : _delegate.getSelection();
	}

	@Override
	public void setSelection(ISelection selection) {
		if (_delegate != null) {
			// A selection set while no delegate is present is silently dropped.
			_delegate.setSelection(selection);
		}
	}
}
