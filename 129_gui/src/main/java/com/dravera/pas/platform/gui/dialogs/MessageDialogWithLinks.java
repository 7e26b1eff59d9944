/*
 * Extends the JFace message dialog so that the message area holds one clickable link per map
 * entry, followed by a question line, in addition to the icon and message. createMessageArea lays
 * the area out in a two-column grid and calls createDummyWidget and createLink for each entry.
 * Choosing a link opens its URL in the workbench's external browser.
 */
package com.dravera.pas.platform.gui.dialogs;

import java.net.URL;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class MessageDialogWithLinks extends MessageDialog {

	/**
	 * Both fields are static, so every instance reads the links and question of whichever dialog
	 * was constructed most recently.
	 */
	private static Map<String, String> _links;
	private static String _question;

	public MessageDialogWithLinks(Shell parentShell, String dialogTitle,
			Image dialogTitleImage, String dialogMessage, int dialogImageType,
			String[] dialogButtonLabels, int defaultIndex,
			Map<String, String> links, String question) {
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage,
				dialogImageType, dialogButtonLabels, defaultIndex);
		_links = links;
		_question = question;

	}

	protected Control createMessageArea(Composite composite) {
		GridData parentLayoutData = new GridData(SWT.FILL, SWT.FILL,
				false, false);
		parentLayoutData.widthHint = convertHorizontalDLUsToPixels(300);
		composite.setLayoutData(parentLayoutData);

		GridLayout parentLayout = new GridLayout(2, false);
		composite.setLayout(parentLayout);

		// create the image
		Image image = getImage();
		if (image != null) {
			CLabel imageCLabel = new CLabel(composite, 0);
			image.setBackground(imageCLabel.getBackground());
			imageCLabel.setImage(image);
			imageCLabel.setLayoutData(new GridData(SWT.CENTER, SWT.BEGINNING, false, false));
			int padding = 5;
			imageCLabel.setMargins(padding, padding, padding, padding);
		}
		// Links and the question appear only when the message, the link map and the question are
		// all non-null; otherwise only the image is placed.
		if (message != null && _links != null && _question != null) {
			Label msg = new Label(composite, getMessageLabelStyle());
			msg.setText(message);
			// With the image in the first cell, each blank label fills the left column so the
			// following link lands in the right column, under the message. Two entries add four
			// cells: two blank labels and two links. Links appear in the map's iteration order.
			for(String label : _links.keySet()){
				createDummyWidget(composite);
				createLink(composite, label, _links.get(label));
			}
			createDummyWidget(composite);
			Label ques = new Label(composite, getMessageLabelStyle());
			ques.setText(_question);
			ques.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
			return composite;
		}
		return composite;
	}
	private Link createLink(Composite parent, String label, String URL) {
		Link link = new Link(parent, getMessageLabelStyle());
		// Building the anchor as <a href="URL">label</a> makes SWT report the href as the
		// selection event's text, which is what the listener opens.
		String message = new StringBuilder("<a href=\"").append(URL)
				.append("\">").append(label).append("</a>").toString();
		link.setText(message);
		link.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					PlatformUI.getWorkbench().getBrowserSupport()
							.getExternalBrowser().openURL(new URL(e.text));
				} catch (Exception e1) {
				}
			}
		});
		link.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING,
				false, false));
		return link;
	}

	private void createDummyWidget(Composite parent) {
		new Label(parent, SWT.NONE);
	}
}
