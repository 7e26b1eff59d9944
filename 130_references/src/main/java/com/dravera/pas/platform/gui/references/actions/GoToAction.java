/*
 * Menu action that navigates to the element selected in a cross-reference table. It hands the
 * first selected element to the renderer that produced the table. Text, icon and ID are public
 * constants, so other code can refer to the same action.
 */
package com.dravera.pas.platform.gui.references.actions;

import com.dravera.pas.platform.gui.references.ReferencesPlugin;
import com.dravera.pas.platform.gui.references.internal.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;

public class GoToAction extends Action {

	/**
	 * The text of this action.
	 */
	public static final String TEXT = Messages.GoTo_MENU;

	/**
	 * The image descriptor for this action.
	 */
	public static final ImageDescriptor IMAGE_DESCRIPTOR = ReferencesPlugin
			.getImageDescriptor("icons/goto.gif"); //$NON-NLS-1$

	/**
	 * The unique ID of this action.
	 */
	public static final String ID = "com.dravera.pas.platform.gui.references.goto"; //$NON-NLS-1$

	
	/**
	 * Renderer that knows how to open a row of its own table. It receives the raw selected object,
	 * which is null when nothing is selected.
	 */
	ICrossReferenceTableRenderer _crossReferenceResult;

	StructuredViewer _tableViewer;
	
	public GoToAction(ICrossReferenceTableRenderer result, StructuredViewer tableViewer) {
		super(TEXT, Action.AS_PUSH_BUTTON);

		setId(ID);

		setImageDescriptor(IMAGE_DESCRIPTOR);
		setToolTipText(TEXT);
		
		_crossReferenceResult = result;
		_tableViewer = tableViewer;
	}

	public void run() {

		// The cast requires the viewer to report a StructuredSelection, and only the first
		// selected element is used.
		Object one = ((StructuredSelection) _tableViewer.getSelection()).getFirstElement();
		_crossReferenceResult.goTo(one);
	}
}
