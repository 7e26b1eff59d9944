/*
 * Builds a two-column panel with a message area across the top. Below it sit an upload choice on
 * the left and a download choice on the right, each a group holding an image above a button wired
 * to the caller's listener. The enabled flags given to the constructor are applied once both
 * buttons exist, and setUploadDownloadEnabled later changes both buttons and the message together.
 * The caller supplies the images and the listeners; this class shows the images on labels and does
 * not dispose them.
 */
package com.dravera.pas.motion.common.gui.connections.composites;

import com.dravera.pas.motion.common.gui.composites.notification.TitleArea;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.util.pojo.Message;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * Composite providing two choices for the user for uploading or downloading
 */
public class UploadDownloadOptionComposite {
	/**
	 * Width hints, in pixels, for each choice group and for the button inside it.
	 */
	private static final int GROUP_WIDTH = 200;
	private static final int BUTTON_WIDTH = 120;
	private final Composite _composite;
	private boolean _enableDownload;
	private boolean _enableUpload;
	protected final TitleArea _titleArea;
	protected Button _downloadButton;
	protected Button _uploadButton;
	protected String _serialNum;
	private Image _uploadOptionsImage;
	private Image _downloadOptionsImage;

	/**
	 * Create an instance of this composite
	 * 
	 * @param parent
	 *            The parent composite
	 * @param upLoadListener
	 *            The upload handler
	 * @param downLoadListener
	 *            The download handler
	 * @param uploadOptionsImage
	 *            The image to represent upload
	 * @param downloadOptionsImage
	 *            The image to represent download
	 * @param enableDownload
	 *            Whether download is enabled
	 * @param enableUpload
	 *            Whether upload is enabled
	 */
	public UploadDownloadOptionComposite(Composite parent,
			Listener upLoadListener, Listener downLoadListener,
			Image uploadOptionsImage, Image downloadOptionsImage,
			boolean enableDownload, boolean enableUpload) {
		_enableDownload = enableDownload;
		_enableUpload = enableUpload;
		_composite = new Composite(parent, SWT.NONE);
		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(LayoutUtils.getFillBothGrabBothGridData());

		_titleArea = new TitleArea(_composite, SWT.MULTI, "");
		// Spans both columns so the two choice groups sit side by side beneath it.
		final GridData gd = new GridData(SWT.FILL, SWT.TOP, true, true, 2, 1);
		_titleArea.setLayoutData(gd);

		// Must be assigned before createContents, which reads these fields when it builds the
		// groups.
		_uploadOptionsImage = uploadOptionsImage;
		_downloadOptionsImage = downloadOptionsImage;
		createContents(upLoadListener, downLoadListener);
	}

	/**
	 * initEnabledState reads the flags through these getters, so a subclass that overrides them
	 * changes the initial state; setUploadDownloadEnabled uses the fields directly.
	 */
	protected boolean getUploadEnabled() {
		return _enableUpload;
	}

	protected boolean getDownloadEnabled() {
		return _enableDownload;
	}

	protected void createContents(Listener upLoadListener,
			Listener downLoadListener) {
		// Upload is created first, so it takes the left column and download takes the right one.
		_uploadButton = createChoiceComposite(_composite,
				Messages.DifferentConfigDialog_Upload, _uploadOptionsImage,
				upLoadListener);
		_downloadButton = createChoiceComposite(_composite,
				Messages.DifferentConfigDialog_Download,
				_downloadOptionsImage, downLoadListener);
		initEnabledState();
	}

	private Button createChoiceComposite(Composite parent, String name,
			Image image, Listener listener) {
		final Group choiceComposite = new Group(parent, SWT.NONE);
		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		choiceComposite.setLayout(gridLayout);
		final GridData choiceGridData = new GridData();
		// Each group grabs the extra space and is centred across its column, while its vertical
		// alignment keeps it at the top of its cell.
		choiceGridData.horizontalAlignment = GridData.CENTER;
		choiceGridData.grabExcessHorizontalSpace = true;
		choiceGridData.verticalAlignment = SWT.BEGINNING;
		choiceGridData.grabExcessVerticalSpace = true;
		choiceGridData.widthHint = GROUP_WIDTH;
		choiceComposite.setLayoutData(choiceGridData);

		final Label imageLabel = new Label(choiceComposite, SWT.NONE);
		final GridData imageGridData = new GridData();
		imageGridData.horizontalAlignment = GridData.CENTER;
		imageGridData.grabExcessHorizontalSpace = true;
		imageLabel.setLayoutData(imageGridData);
		imageLabel.setImage(image);

		final Button button = new Button(choiceComposite, SWT.NONE);
		button.setText(name);
		// The caller's listener receives the SWT.Selection events of this button only.
		button.addListener(SWT.Selection, listener);

		final GridData buttonGridData = new GridData();
		buttonGridData.horizontalAlignment = GridData.CENTER;
		buttonGridData.grabExcessHorizontalSpace = true;
		buttonGridData.widthHint = BUTTON_WIDTH;
		button.setLayoutData(buttonGridData);
		return button;
	}

	public Composite getComposite() {
		return _composite;
	}

	/**
	 * Applies the current flags to both buttons; createContents calls it last, after both buttons
	 * exist.
	 */
	public void initEnabledState() {
		_uploadButton.setEnabled(getUploadEnabled());
		_downloadButton.setEnabled(getDownloadEnabled());
	}

	public void setUploadDownloadEnabled(boolean uploadEnabled,
			boolean downloadEnabled, Message statusMessage) {
		_enableUpload = uploadEnabled;
		_enableDownload = downloadEnabled;
		_uploadButton.setEnabled(_enableUpload);
		_downloadButton.setEnabled(_enableDownload);
		_titleArea.setMessage(statusMessage);
		// The title area's parent is the outer composite, so packing it resizes the panel to fit
		// the new message.
		final Composite parent = _titleArea.getParent();
		parent.pack();
	}
}
