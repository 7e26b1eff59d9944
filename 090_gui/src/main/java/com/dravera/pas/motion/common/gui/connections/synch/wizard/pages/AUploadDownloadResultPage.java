/*
 * Shows the outcome of an upload or download as an image plus a title-area message.
 * setIsUploadPage picks which success image and text apply. initPage swaps both for a shared error
 * image and the wizard's error message when the wizard reports an error. Subclasses supply the
 * four direction images.
 */
package com.dravera.pas.motion.common.gui.connections.synch.wizard.pages;

import com.dravera.pas.motion.common.gui.connections.synch.ImageComposite;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.AConfigSyncWizard;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public abstract class AUploadDownloadResultPage<T extends EObject> extends ASyncWizardPage<T>
{

	protected Image _uploadSuccessImage;
	protected Image _uploadFailureImage;
	protected Image _downloadSuccessImage;
	protected Image _downloadFailureImage;
	/**
	 * Loaded once in the constructor and used for either direction when the wizard reports an
	 * error.
	 */
	private Image _syncErrorImage;

	/**
	 * Defaults to download, so setIsUploadPage(true) must be called before initPage to show upload
	 * results.
	 */
	private boolean _isUpload = false;

	public AUploadDownloadResultPage(AConfigSyncWizard<T> wizard)
	{
		super("UploadDownloadResultsPage", wizard);
		_syncErrorImage = GUIUtils.createImage("com.dravera.pas.motion.common.gui", "images/SynchError.png");
	}

	@Override
	public void createControl(Composite parent)
	{
		super.createControl(parent);
	}

	public void setIsUploadPage(boolean upload)
	{
		this._isUpload = upload;
	}

	@Override
	public void initPage()
	{
		Image image = this._isUpload ? _uploadSuccessImage : _downloadSuccessImage;
		String newMessage = this._isUpload ? Messages.SynchProgress_UploadSuccess_Label : Messages.SynchProgress_DownloadSuccess_Label;
		if (_syncWizard.isInError())
		{
			image = _syncErrorImage;
			newMessage = _syncWizard.getErrorMessage();
		}
		// Each initPage call adds a new ImageComposite to the page composite.
		ImageComposite imageComposite = new ImageComposite(getPageComposite(), image);
		imageComposite.setLayoutData(LayoutUtils.getFillCenterGrabBothGridData());
		setMessage(newMessage);
		super.initPage();
	}

}
