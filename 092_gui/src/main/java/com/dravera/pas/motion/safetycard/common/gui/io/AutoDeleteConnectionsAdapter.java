/*
 * An EMF adapter that tears down one connection edit part when its model connection is removed
 * from the object it observes. Each notification is tested for whether its old value is, or
 * contains, that edit part's connection. For REMOVE or REMOVE_MANY events it calls removeNotify on
 * the edit part while its figure still has a parent, then drops the reference. The target methods
 * keep no state.
 */
package com.dravera.pas.motion.safetycard.common.gui.io;

import com.dravera.pas.motion.safetycard.common.gui.io.editparts.IOConnectionEditPart;

import java.util.Collection;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;

public class AutoDeleteConnectionsAdapter implements Adapter {
	
	private IOConnectionEditPart _editPart;
	
	public AutoDeleteConnectionsAdapter(IOConnectionEditPart editPart) {
		_editPart = editPart;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Once the edit part has been removed the field is null, so every later notification is
		// ignored.
		if(_editPart != null) {
			Object oldValue = notification.getOldValue();
			boolean isValidNotification = false;
			
			// REMOVE_MANY carries the removed objects as a collection, while REMOVE carries the
			// single removed object.
			if(oldValue instanceof Collection) {
				isValidNotification = ((Collection) oldValue).contains(_editPart.getConnection());
			}
			else {
				isValidNotification = (oldValue == _editPart.getConnection());
			}
		   
			if ((notification.getEventType() == Notification.REMOVE 
				|| notification.getEventType() == Notification.REMOVE_MANY)  
				&& isValidNotification) {
			
				IFigure fig = _editPart.getFigure();
				
				// Cleanup runs only while the figure is attached, so the reference is kept if the
				// figure has already been detached.
				if (fig.getParent() != null) {
					_editPart.removeNotify();
					_editPart = null;
				}
			}
		}
	}

	@Override
	public Notifier getTarget() {
		// not used
		return null;
	}

	@Override
	public void setTarget(Notifier newTarget) {
		// not used 
	}

	@Override
	public boolean isAdapterForType(Object type) {
		// not used
		return false;
	}

}
