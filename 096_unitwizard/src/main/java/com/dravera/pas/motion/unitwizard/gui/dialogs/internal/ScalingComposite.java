/*
 * Offers a label and a read-only combo with scaling factors 1, 10, 100, 1000 and 10000, with 1
 * preselected. Callers read the choice through getComboScaling.
 */
package com.dravera.pas.motion.unitwizard.gui.dialogs.internal;

import com.dravera.pas.motion.unitwizard.gui.dialogs.UnitWizardDialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ScalingComposite extends Composite {
	private Combo comboScaling;

	public ScalingComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		
		Label lblScaling = new Label(this, SWT.NONE);
		lblScaling.setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_ScalingComposite_lblScaling_text")); //$NON-NLS-1$
		
		comboScaling = new Combo(this, SWT.READ_ONLY);
		GridData comboScalingData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comboScalingData.widthHint = 50;
		comboScaling.setLayoutData(comboScalingData);
		// Items are plain strings, so callers parse the selected text; item i stands for 10 to the
		// power i.
		comboScaling.setItems(new String[] { "1", "10", "100", "1000", "10000" });
		// Preselecting index 0 keeps the combo from starting with no selection.
		comboScaling.select(0);
	}
	
	public Combo getComboScaling() {
		return comboScaling;
	}
}
