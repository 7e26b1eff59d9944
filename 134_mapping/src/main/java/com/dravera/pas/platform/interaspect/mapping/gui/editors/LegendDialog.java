/*
 * Shows an information dialog that explains the two background colours used for mapped items, each
 * next to a text saying whether that item can be mapped again. The no-argument constructor
 * supplies the title, the message and a single OK button, and createCustomArea then adds the
 * colour and text labels below the message.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class LegendDialog extends MessageDialog {

	@Override
	public boolean close() {		
		return super.close();
	}

	/**
	 * Initializes the dialog.
	 */
	public LegendDialog() {
		// Display.getCurrent() is null off the UI thread, so this constructor must be called on
		// the UI thread to find an active shell to parent the dialog on.
		super(Display.getCurrent().getActiveShell(),
				PluginTexts.ICMMappingLegend_LegendTitle, null,
				PluginTexts.ICMMappingLegend_LegendDescription, MessageDialog.INFORMATION,
				new String[] { "OK" }, 0);
	}

	/**
	 * Initializes the dialog.
	 */
	public LegendDialog(Shell parentShell, String dialogTitle, Image dialogTitleImage, String dialogMessage, int dialogImageType, String[] dialogButtonLabels, int defaultIndex) {
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels, defaultIndex);
	}

	@Override
	protected Control createCustomArea(Composite parent) {
		// A two-column grid fills row by row in creation order, so each colour swatch lands in the
		// first column with its description beside it.
		parent.setLayout(new GridLayout(2, false));
		
		Label mappedColour = new Label(parent, SWT.NONE);
		Label mappedText = new Label(parent, SWT.CENTER);
		Label unmappedColour = new Label(parent, SWT.NONE);
		Label unmappedText = new Label(parent, SWT.CENTER);
		
		mappedColour.setText(PluginTexts.ICMMappingLegend_MappedItem1);
		mappedColour.setBackground(Activator.MAPPED_AND_ENABLED);
		
		mappedText.setText("\t" + PluginTexts.ICMMappingLegend_MappableAgainDescription);
		
		unmappedColour.setText(PluginTexts.ICMMappingLegend_MappedItem2);
		unmappedColour.setBackground(Activator.MAPPED_AND_DISABLED);
		
		unmappedText.setText("\t" + PluginTexts.ICMMappingLegend_NotMappableAgainDescription);
		
		//Inner Composite size
		parent.pack();

		return parent;
	}

}
