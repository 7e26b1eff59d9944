/*
 * Shows a resizable modal dialog with an optional standard system icon on the left and a message
 * in a scrollable area on the right. The constructor only stores its arguments. configureShell
 * applies the title and shell icon, and createDialogArea builds a two-column grid, fetching the
 * icon through getImage and then placing the message inside a ScrolledComposite. getImage maps the
 * icon type to a system image obtained from a Display through getSWTImage.
 */
package com.dravera.pas.platform.gui.dialogs;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class PilzScrollImageDialog extends Dialog {

	/**
	 * Icon type codes are matched exactly in getImage, so a combined value such as ERROR | WARNING
	 * (5) matches no case and yields no new icon.
	 */
	public static final int NONE = 0;

	public static final int ERROR = 1;

	public static final int INFORMATION = 2;

	public static final int WARNING = 4;

	protected Image image;

	protected Label imageLabel;

	protected String titleText;

	protected Image titleImage;

	protected String message;

	protected int dialogImageType;

	protected int heightHint = 500;

	protected int widthHint = 500;

	public PilzScrollImageDialog(Shell parentShell, String titleText, Image titleImage, String message,
			int dialogImageType) {
		super(parentShell);
		this.titleText = titleText;
		this.titleImage = titleImage;
		this.message = message;
		this.dialogImageType = dialogImageType;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);

		if (titleText != null) {
			shell.setText(titleText);
		}

		if (titleImage != null) {
			shell.setImage(titleImage);
		}
	}

	@Override
	public Control createDialogArea(Composite parent) {

		final Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 10;
		layout.marginWidth = 10;
		// The icon, when present, takes the first cell and the scroll area the second; with no
		// icon the scroll area moves into the first cell.
		layout.numColumns = 2;
		composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 1;
		composite.setLayoutData(data);

		// create image
		createImage(composite);

		// create message
		createScrollComposite(composite);

		return composite;
	}

	protected void createImage(Composite parent) {
		Image image = getImage();
		if (image != null) {
			imageLabel = new Label(parent, SWT.NONE);
			// Fills transparent pixels of the icon with the label background so the icon blends
			// with the dialog.
			image.setBackground(imageLabel.getBackground());
			imageLabel.setImage(image);
			GridDataFactory.fillDefaults().align(SWT.LEFT, SWT.BEGINNING).applyTo(imageLabel);
		}
	}

	protected void createScrollComposite(Composite parent) {

		ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setLayout(new GridLayout());
		GridData data = new GridData(GridData.FILL_BOTH);
		// Preferred width is fixed at 500 pixels, while the height comes from the layout.
		data.widthHint = widthHint;
		sc.setLayoutData(data);

		Composite composite = new Composite(sc, SWT.NONE);
		composite.setLayout(new GridLayout());
		Label messageText = new Label(composite, SWT.NONE);
		messageText.setText(message);

		sc.setContent(composite);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		// The minimum size is the label's natural size, so scroll bars appear only when the
		// visible area is smaller than the text; the expand flags stretch the content when the
		// area is larger.
		sc.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	protected Image getImage() {
		switch (dialogImageType) {
		case ERROR:
			image = getSWTImage(SWT.ICON_ERROR);
			break;
		case INFORMATION:
			image = getSWTImage(SWT.ICON_INFORMATION);
			break;
		case WARNING:
			image = getSWTImage(SWT.ICON_WARNING);
			break;
		case NONE:
		default:
			break;
		}
		// Returns the field, so for NONE or an unknown type it is null unless an earlier call
		// stored an image.
		return image;
	}

	private Image getSWTImage(final int imageID) {
		// Falls back from the dialog shell, which is null before create(), to the parent shell,
		// and lastly to the calling thread's display; the assert fails off the UI thread when
		// neither shell is usable.
		Shell shell = getShell();
		if (shell == null || shell.isDisposed()) {
			shell = getParentShell();
		}

		final Display display;
		if (shell == null || shell.isDisposed()) {
			display = Display.getCurrent();
			Assert.isNotNull(display, "The dialog should be created in UI thread"); //$NON-NLS-1$
		} else {
			display = shell.getDisplay();
		}

		// A one-element array carries the result out of the Runnable; on the UI thread syncExec
		// runs it at once.
		final Image[] image = new Image[1];
		display.syncExec(new Runnable() {
			@Override
			public void run() {
				image[0] = display.getSystemImage(imageID);
			}
		});
		return image[0];
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

}
