/*
 * Builds a property section with one numeric field for the DelayTimeSTO parameter, placed in a
 * time-configuration group next to its label and an error label. A
 * ChangeValueCommandWithRangeValidation bounded from 0 to 2000 runs on every edit of the field.
 * refresh reloads the stored parameter value into the field and validates it, so it depends on
 * createControls having created the field and the validator first.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.apache.log4j.Logger;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FS_RobotSafeguardSection extends AbstractSection {
/**
 * The tooltip text is the parameter point name itself, the same string given to the validator and
 * read in refresh.
 */
private static final String PropertiesView_PPoints_LABEL_Robotics_DelayTime_ToolTip = "DelayTimeSTO"; //$NON-NLS-1$

private MultiText _delayTimeText;
private AbstractSection.ChangeValueCommandWithRangeValidation _delayTimeWarningValidator;

protected static Logger _logger = PlatformCorePlugin.getLogger(FS_RobotSafeguardSection.class);

@Override
public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
	super.createControls(parent, tabbedPropertySheetPage);
	Composite composite = getWidgetFactory().createComposite(parent);
	GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
	composite.setLayout(layout);
	createDelayTimeSTOGroup(composite);
}

private void createDelayTimeSTOGroup(Composite composite) {
	Group delayTimeGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
		PASmultiMessages.PropertiesView_PPoints_Time_Configuration, 1);
	// Row for the STO delay time setting
	Composite delayTimeComp = getWidgetFactory().createComposite(delayTimeGroup);
	// Four columns for a row that holds only three widgets: the label, the text field and the
	// error label.
	GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(4);
	delayTimeComp.setLayout(layout);
	// label and text field for delay time
	Label delayTimeLabel = widgetFactory.createLabel(delayTimeComp, PASmultiMessages.PropertiesView_PPoints_LABEL_Robotics_DelayTime);
	delayTimeLabel.setToolTipText(PropertiesView_PPoints_LABEL_Robotics_DelayTime_ToolTip);
	_delayTimeText = (MultiText) MultiWidgetFactory.getInstance().createMultiText(delayTimeComp, 4, true);
	_delayTimeText.setToolTipText(PropertiesView_PPoints_LABEL_Robotics_DelayTime_ToolTip);
	// Default of 250 lies inside the 0 to 2000 bounds and only shows until refresh loads the
	// stored value.
	_delayTimeText.setText(String.valueOf(250));
	_delayTimeText.setLayoutData(getTextFieldGridData());
	_delayTimeText.setEnabled(true);
	delayTimeLabel.setEnabled(true);
	MultiLabel delayTimeWarningLbl = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(delayTimeComp);
	delayTimeWarningLbl.setLayoutData(getCommentFieldGridData(500));
	// Zero is accepted as the lower bound here, unlike the brake test fields, whose lower bounds
	// are at least 1.
	_delayTimeWarningValidator = new ChangeValueCommandWithRangeValidation("DelayTimeSTO", 0L, 2000L, delayTimeWarningLbl);
	_delayTimeText.setExecuteCommandOnModification(_delayTimeWarningValidator);
}

@Override
public void refresh() {
	super.refresh();

	// STO delay time
	String storedDalayTimeWarning = getElement().getParameterPointValue("DelayTimeSTO");
	// The text is set before the validator's selected value and before validation, so the check
	// runs on the string that is displayed.
	_delayTimeText.setText(storedDalayTimeWarning);
	_delayTimeWarningValidator.setSelectedValue(storedDalayTimeWarning);
	_delayTimeWarningValidator.validate();
}

/**
 * Left empty because edits reach the model through the modification command attached to the text
 * field.
 */
@Override
void addListeners() {

}

@Override
void removeListeners() {

}

}
