/*
 * Builds the setpoint settings page: a one-column composite holding a single check box. The check
 * box is bound to the SETPOINTSETTINGS_SETPOINT parameter and captioned with that parameter's
 * user-friendly name.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components;

import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.ParameterMapCheckBox;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.ResourceManager;

public class SetpointSettingsComponent extends ABaseSafetyCardComponent {

	

	/**
	 * One column, so each control added to mainComposite takes its own row.
	 */
	private static final int NUMBER_OF_COLS=1;

	public SetpointSettingsComponent(IParameterMapHolderController controller)
	{
		super(controller);
	}

	@Override
	public SafetyComponentType getComponentType() {
		return SafetyComponentType.SETPOINTSETTINGS;
	}

	@Override
	public Image getIcon() {
		return ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/outline/setpoint_settings.png");
	}

	@Override
	public void addContents(Composite contentArea) {
		Composite mainComposite = new Composite(contentArea, SWT.NONE);
		mainComposite.setLayout(new GridLayout(NUMBER_OF_COLS,false));
		GridData dtlsGD = new GridData(SWT.LEFT, SWT.TOP, true, true);
		mainComposite.setLayoutData(dtlsGD);
		// The check box is not kept in a field: mainComposite owns it. It receives the inherited
		// controller and this page's title area.
		new ParameterMapCheckBox(mainComposite,SafetyParameterNames.SETPOINTSETTINGS_SETPOINT.getUserFriendlyName(0),_controller,getTitleArea(),SafetyParameterNames.SETPOINTSETTINGS_SETPOINT);

	}

}
