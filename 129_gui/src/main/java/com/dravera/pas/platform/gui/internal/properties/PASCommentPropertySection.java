/*
 * Property section made of one bordered, wrapping, vertically scrolling text field for comments.
 * The field sits in a one-column grid with 5-pixel margins and spacing. Callers fill and read it
 * through getCommentText.
 */
package com.dravera.pas.platform.gui.internal.properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PASCommentPropertySection extends AbstractPropertySection
{

	/**
	 * Null before createControls and again after dispose.
	 */
	Text _commentText;

	public PASCommentPropertySection() {
		super();
	}

	public Text getCommentText() {
		return _commentText;
	}
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		layout.horizontalSpacing = 5;
		layout.verticalSpacing = 5;
		layout.numColumns = 1;
		parent.setLayout(layout);

		createPageLayout(parent);

	}

	/**
	 * textLimit caps how many characters the field accepts; the comment field uses 10000.
	 */
	public Text createTextWithScrollBar(Composite parent, int textLimit) {
		Text text = new Text(parent, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP);
		text.setTextLimit(textLimit);

		return text;
	}

	private void createPageLayout(Composite parent) {
		_commentText = createTextWithScrollBar(parent, 10000);

		// The field fills horizontally and grabs spare space both ways, with 200 by 200 size
		// hints.
		GridData commentGridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
		commentGridData.heightHint = 200;
		commentGridData.widthHint = 200;
		_commentText.setLayoutData(commentGridData);

	}

	@Override
	public void dispose() {
		// Cleared before super.dispose, so getCommentText returns null from then on.
		_commentText = null;
		super.dispose();
	}

}
