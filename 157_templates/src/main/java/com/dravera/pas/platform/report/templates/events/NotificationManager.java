/*
 * Holds one process-wide dispatcher that passes template and block-selection events on to
 * registered listeners. Callers get it through getManager, register ITemplateListener or
 * IBlockSelectionListener objects, and each fire method then loops over the matching list in
 * registration order. It calls the same callback on every listener, directly on the caller's
 * thread. Template listeners and block-selection listeners are kept in separate lists, and
 * clearListeners empties both.
 */
package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.templates.core.BlockSelectionEvent;
import com.dravera.pas.platform.report.templates.core.IBlockSelectionListener;
import com.dravera.pas.platform.report.templates.core.INotificationManager;

import java.util.ArrayList;
import java.util.List;

public class NotificationManager implements INotificationManager {

	/**
	 * Duplicates are allowed, so a listener added twice is called twice per event.
	 */
	private final List<ITemplateListener> listeners;
	private final List<IBlockSelectionListener> blockListeners;
	private static INotificationManager instance;

	private NotificationManager() {
		listeners = new ArrayList<ITemplateListener>();
		blockListeners = new ArrayList<IBlockSelectionListener>();
	}

	public static INotificationManager getManager() {
		// Created on the first call; every later call returns this same instance.
		if (instance == null) {
			instance = new NotificationManager();
		}
		return instance;
	}

	public void contentChanged(ContentChangeEvent event) {
		// A listener that registers or unregisters during this loop makes the ArrayList iterator
		// throw ConcurrentModificationException, so listeners must not change registration while
		// an event is being dispatched.
		for (ITemplateListener listener : listeners) {
			listener.contentChanged(event);
		}
	}

	public void propertyChanged(PropertyChangeEvent event) {
		for (ITemplateListener listener : listeners) {
			listener.propertyChanged(event);
		}
	}

	public void addTemplateListener(ITemplateListener listener) {
		listeners.add(listener);
	}

	public void removeTemplateListener(ITemplateListener listener) {
		// Removes only the first equal entry; removing a listener that was never added does
		// nothing.
		listeners.remove(listener);
	}

	public void addBlockSelectionListener(IBlockSelectionListener listener) {
		blockListeners.add(listener);
	}

	public void removeBlockSelectionListener(IBlockSelectionListener listener) {
		blockListeners.remove(listener);
	}
	
	public void templateAdded(TemplateEvent event){
		for (ITemplateListener listener : listeners) {
			listener.templateAdded(event);
		}
	}
	
	public void templateDeleted(TemplateEvent event){
		for (ITemplateListener listener : listeners) {
			listener.templateDeleted(event);
		}
	}
	
	/**
	 * Block-selection events go only to blockListeners, and each one gets selectionChanged.
	 */
	public void blockSelectionChanged(BlockSelectionEvent event){
		for (IBlockSelectionListener listener : blockListeners) {
			listener.selectionChanged(event);
		}
	}

	public void clearListeners() {
		// The singleton itself stays, so listeners registered afterwards still receive events.
		listeners.clear();
		blockListeners.clear();
	}
}
