/*
 * Requires the user to confirm the local card's serial number before going on. initPage lays out a
 * checkbox, a hint label and the serial number in bold. Clicking either label toggles the
 * checkbox. Each change refreshes the container buttons, so canFlipToNextPage and isPageComplete
 * are re-evaluated against the checkbox state.
 */
package com.dravera.pas.motion.safetycard.common.gui.connections.sync.wizard.pages;

import com.dravera.pas.motion.common.gui.connections.synch.wizard.AConfigSyncWizard;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.ASyncWizardPage;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class SerialNumberConfirmationPage extends ASyncWizardPage<SafetyCard>
{
	private Button _acceptSerialNumCB = null;
	private Label _labelHintMsg = null;
	private Label _labelHintSerialNumber = null;
	
	public SerialNumberConfirmationPage(AConfigSyncWizard<SafetyCard> wizard) 
	{
		super("SerialNumberConfirmationPage", wizard); //$NON-NLS-1$
		setMessage(Messages.SafetyCard_sync_wizard_Serial_Page_Titlearea_Message);
	}
	
	public void createControl(Composite parent) 
	{
		super.createControl(parent);
	}

	
	/**
	 * Returns false until initPage has created the checkbox, and afterwards only while it is
	 * ticked.
	 */
	public boolean canFlipToNextPage() 
	{
		if(_acceptSerialNumCB != null && _acceptSerialNumCB.getSelection())
		{
			return true;
		}
		return false;
	}

	public boolean isPageComplete() 
	{
		if(_acceptSerialNumCB != null && _acceptSerialNumCB.getSelection())
		{
			return true;
		}
		return false;
	}
	
	/**
	 * The wizard can never finish from this page.
	 */
	public boolean canFinish() 
	{
		return false;
	}

	
	public void initPage()
	{
		
		// Wrapping lets the long hint text break across lines, and centring aligns the checkbox
		// and labels vertically.
		RowLayout rowLayout = new RowLayout();
		rowLayout.wrap = true;
		rowLayout.pack = true;
		rowLayout.center = true;
		_pageComposite.setLayout(rowLayout);
		
		_acceptSerialNumCB = new Button(_pageComposite, SWT.CHECK);
		_labelHintMsg = new Label(_pageComposite, SWT.WRAP);
		_labelHintMsg
				.setText(com.dravera.pas.motion.common.gui.internal.resources.Messages.UploadDownloadDialog_AcceptSerialNumber
						+ " "); //$NON-NLS-1$
		_labelHintSerialNumber = new Label(_pageComposite, SWT.NONE);
		_labelHintSerialNumber
				.setText(((SafetyCard) _syncWizard.getLocalDevice())
						.getInformation().getSerialNumber());
		FontData[] fontData = _labelHintMsg
				.getFont().getFontData();
		int msgHeight = fontData[0].getHeight();
		// Fonts up to 14 points grow by 2, larger ones keep their size. For example, 9 becomes 11,
		// 14 becomes 16, and 15 stays 15.
		int snHeight = msgHeight <= 14 ? msgHeight + 2 : msgHeight;
		fontData[0].setHeight(snHeight);
		fontData[0].setStyle(SWT.BOLD);
		// Only the first FontData entry is used to build the bold serial-number font on the
		// current display.
		Font font = new Font(Display
				.getCurrent(), fontData[0]);
		_labelHintSerialNumber.setFont(font);

		_acceptSerialNumCB.addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent e)
			{
				updateContainerButtons();
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
				updateContainerButtons();
			}
			
		});

		MouseListener mouseListener = new MouseListener() {

			public void mouseDoubleClick(MouseEvent e)
			{
				// nothing to do here
			}

			public void mouseDown(MouseEvent e)
			{
				// nothing to do here
			}

			// Toggling on mouse-up makes a click on either label act like a click on the checkbox.
			// The buttons are refreshed explicitly because SWT's setSelection sends no selection
			// event.
			public void mouseUp(MouseEvent e)
			{
				boolean isSelected = _acceptSerialNumCB.getSelection();
				_acceptSerialNumCB.setSelection(!isSelected);
				updateContainerButtons();
			}
		};

		_labelHintMsg.addMouseListener(mouseListener);
		_labelHintSerialNumber.addMouseListener(mouseListener);
		
		// The base initPage runs only after all controls exist on the page composite.
		super.initPage();
	}
}
