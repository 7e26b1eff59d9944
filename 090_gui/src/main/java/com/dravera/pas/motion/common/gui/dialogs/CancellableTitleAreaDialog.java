/*
 * A title-area dialog that code can close as if the user cancelled it: performCancel sets the
 * return code to CANCEL, then closes.
 */
package com.dravera.pas.motion.common.gui.dialogs;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.widgets.Shell;

public class CancellableTitleAreaDialog extends TitleAreaDialog implements ICancellable
{

	public CancellableTitleAreaDialog(Shell parentShell)
	{
		super(parentShell);
	}

	@Override
	public void performCancel()
	{
		setReturnCode(CANCEL);
		close();
	}

}
