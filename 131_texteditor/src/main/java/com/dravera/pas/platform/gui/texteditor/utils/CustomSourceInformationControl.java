/*
 * Hover control with a second constructor that builds a resizable, scrollable tool window showing
 * a fixed text.
 */
package com.dravera.pas.platform.gui.texteditor.utils;

import org.eclipse.jface.text.DefaultInformationControl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * The information control of the source editors' hovers: shows the hover text, and a folded
 * region's text when made from it.
 */
public class CustomSourceInformationControl extends DefaultInformationControl {

	public CustomSourceInformationControl(Shell parent, int shellStyle, int style, IInformationPresenter presenter) {
		super(parent, shellStyle, style, presenter);
	}

	/**
	 * A control that shows the given text, e.g. the source of a folded region.
	 */
	public CustomSourceInformationControl(Shell parent, String text) {
		// A null presenter means the text is shown as given, and the scroll bars cover long
		// sources.
		super(parent, SWT.TOOL | SWT.RESIZE, SWT.V_SCROLL | SWT.H_SCROLL, (IInformationPresenter) null);
		// Set right away, so the control is ready to show.
		setInformation(text);
	}
}
