package com.dravera.pas.device.gui.dialog;

import com.dravera.pas.device.internal.resources.Messages;

import java.util.Collection;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 * Warning dialog that lists veto messages and lets the user either ignore them or cancel.
 */
public class VetoMessageDialog extends MessageDialog
{
	private final Collection<String> vetoMessages;
	
	public VetoMessageDialog(Shell parentShell, Collection<String> a_vetoMessages) 
	{
		super( parentShell, Messages.VETO_DIALOG_TITLE, 
				 null, // TODO: Should check if we can find a good default image 
				 Messages.VETO_DIALOG_DETAILS,
				 MessageDialog.WARNING,
				 new String[]{IDialogConstants.IGNORE_LABEL, IDialogConstants.CANCEL_LABEL}, 0);
		vetoMessages = a_vetoMessages;
	}

	public boolean openAndConfirmVetoAcceptance()
	{
		int rslt = this.open();

		// Only the Ignore button, index 0, accepts; Cancel and closing the dialog both count as
		// refusal.
		if( 0 == rslt)
		{
			// user's decision is to ignore the veto
			return true;
		}

		// user's decision is to cancel the operation (veto has precedence)
		return false;
	}

	@Override
	protected Control createCustomArea(Composite parent)
	{
		// create list child with veto messages
		FillLayout l_layout = new FillLayout();
		parent.setLayout(l_layout);
		// The type is set after setLayout, which still works because the layout reads its fields
		// when laying out.
		l_layout.type = SWT.VERTICAL;
		List l_list = new List(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		l_list.setItems(vetoMessages.toArray(new String[vetoMessages.size()]));
		
		return super.createCustomArea(parent);
	}
}
