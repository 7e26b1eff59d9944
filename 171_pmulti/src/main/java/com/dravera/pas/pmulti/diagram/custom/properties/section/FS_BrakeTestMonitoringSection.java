/*
 * Builds a property section with three numeric time fields stacked in one group, each row holding
 * a label, a text field and an error label. Each text field runs a
 * ChangeValueCommandWithRangeValidation on every modification, and that command is bound to one
 * named parameter point, a lower and upper bound, and the row's error label. createControls must
 * run before refresh, because refresh writes into the text fields and validators that
 * createTimeGroup creates. On refresh each field is reloaded from the element's stored parameter
 * value and then validated, so the defaults set at creation only show until the first refresh.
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

public class FS_BrakeTestMonitoringSection extends AbstractSection {

/**
 * The tooltip strings equal the parameter point names used by the validators and by refresh, so
 * hovering shows the raw parameter name.
 */
private static final String PropertiesView_PPoints_LABEL_BrakeTestMon_PreWarningToolTip = "PrewarningTimeBetweenTests"; //$NON-NLS-1$
private static final String PropertiesView_PPoints_LABEL_BrakeTestMon_MaxTimeToolTip = "MaxTimeBetweenTests";			  //$NON-NLS-1$
private static final String PropertiesView_PPoints_LABEL_BrakeTestMon_MaxTimeTempMovementToolTip = "MaxTimeTemporaryMovement"; //$NON-NLS-1$

protected static Logger _logger = PlatformCorePlugin.getLogger(FS_BrakeTestMonitoringSection.class);

private MultiText _preWarningText;
private MultiText _maxTimeText;
private MultiText _maxTimeTempMovementText;

/**
 * Kept as fields because refresh reuses the same validator objects that are attached to the text
 * fields, rather than creating new ones.
 */
private AbstractSection.ChangeValueCommandWithRangeValidation _maxBetweenTestValidator;
private AbstractSection.ChangeValueCommandWithRangeValidation _maxTimeTempMovementValidator;
private AbstractSection.ChangeValueCommandWithRangeValidation _preWarningValidator;


@Override
public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
	super.createControls(parent, tabbedPropertySheetPage);
	Composite composite = getWidgetFactory().createComposite(parent);
	// One column, because the time group is the only child of this composite.
	GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
	composite.setLayout(layout);
	createTimeGroup(composite);
}

private void createTimeGroup(Composite composite) {
	// A single-column group, so each row composite created below sits on its own line.
	Group timesGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
		PASmultiMessages.PropertiesView_PPoints_Time_Configuration, 1);

	// Row for the pre-warning time
	Composite delayTimeComp = getWidgetFactory().createComposite(timesGroup);
	// Three cells for this row: the label, the text field and the error label.
	GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(3);
	delayTimeComp.setLayout(layout);

	// label and text field for pre-warning time
	Label preWarningLabel = widgetFactory.createLabel(delayTimeComp, PASmultiMessages.PropertiesView_PPoints_LABEL_BrakeTestMon_PreWarning);
	preWarningLabel.setToolTipText(PropertiesView_PPoints_LABEL_BrakeTestMon_PreWarningToolTip);
	_preWarningText = (MultiText) MultiWidgetFactory.getInstance().createMultiText(delayTimeComp, 4, true);
	_preWarningText.setToolTipText(PropertiesView_PPoints_LABEL_BrakeTestMon_PreWarningToolTip);
	// Default of 480 lies inside the 9 to 9999 bounds given to its validator below; refresh
	// replaces it with the stored value.
	_preWarningText.setText(String.valueOf(480));
	_preWarningText.setLayoutData(getTextFieldGridData());
	_preWarningText.setEnabled(true);
	preWarningLabel.setEnabled(true);
	MultiLabel preWarningErrLbl = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(delayTimeComp);
	preWarningErrLbl.setLayoutData(getCommentFieldGridData(1000));
	// Bounds are passed as longs, so the parameter is read as a whole number between 9 and 9999
	// for this field.
	_preWarningValidator = new ChangeValueCommandWithRangeValidation("PrewarningTimeBetweenTests", 9L, 9999L, preWarningErrLbl);
	// From here on, every edit of the text triggers this validator for the
	// PrewarningTimeBetweenTests parameter.
	_preWarningText.setExecuteCommandOnModification(_preWarningValidator);
	// label and text field for time between tests
	Composite maxTimeComp = getWidgetFactory().createComposite(timesGroup);
	GridLayout maxTimeLayout = MultiWidgetFactory.getInstance().createMultiGridLayout(4);
	maxTimeComp.setLayout(maxTimeLayout);
	Label maxTimeLabel = widgetFactory.createLabel(maxTimeComp, PASmultiMessages.PropertiesView_PPoints_LABEL_BrakeTestMon_MaxTime);
	maxTimeLabel.setToolTipText(PropertiesView_PPoints_LABEL_BrakeTestMon_MaxTimeToolTip);
	_maxTimeText = (MultiText) MultiWidgetFactory.getInstance().createMultiText(maxTimeComp, 5, true);
	_maxTimeText.setToolTipText(PropertiesView_PPoints_LABEL_BrakeTestMon_MaxTimeToolTip);
	// Default of 540 lies inside the 10 to 10000 bounds used by this field's validator.
	_maxTimeText.setText(String.valueOf(540));
	_maxTimeText.setLayoutData(getTextFieldGridData());
	_maxTimeText.setEnabled(true);
	maxTimeLabel.setEnabled(true);
	MultiLabel maxTimeErrLbl = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(maxTimeComp);
	maxTimeErrLbl.setLayoutData(getCommentFieldGridData());
	// Each field is checked only against its own bounds; nothing in this section compares the
	// pre-warning time with the maximum time between tests.
	_maxBetweenTestValidator = new ChangeValueCommandWithRangeValidation("MaxTimeBetweenTests", 10L, 10000L, maxTimeErrLbl);
	_maxTimeText.setExecuteCommandOnModification(_maxBetweenTestValidator);
	// label and text field for max time temp movement
	Composite maxTimeTempMovementComp = getWidgetFactory().createComposite(timesGroup);
	GridLayout tempMovementLayout = MultiWidgetFactory.getInstance().createMultiGridLayout(3);
	maxTimeTempMovementComp.setLayout(tempMovementLayout);
	Label maxTimeTempMovementLabel = widgetFactory.createLabel(maxTimeTempMovementComp, PASmultiMessages.PropertiesView_PPoints_LABEL_BrakeTestMon_MaxTimeTempMovement);
	maxTimeTempMovementLabel.setToolTipText(PropertiesView_PPoints_LABEL_BrakeTestMon_MaxTimeTempMovementToolTip);
	_maxTimeTempMovementText = (MultiText) MultiWidgetFactory.getInstance().createMultiText(maxTimeTempMovementComp, 2, true);
	_maxTimeTempMovementText.setToolTipText(PropertiesView_PPoints_LABEL_BrakeTestMon_MaxTimeTempMovementToolTip);
	// Default of 20 lies inside the 1 to 30 bounds used by this field's validator.
	_maxTimeTempMovementText.setText(String.valueOf(20));
	_maxTimeTempMovementText.setLayoutData(getTextFieldGridData());
	_maxTimeTempMovementText.setEnabled(true);
	maxTimeTempMovementLabel.setEnabled(true);
	MultiLabel maxTimeTempMovementErrLbl = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(maxTimeTempMovementComp);
	maxTimeTempMovementErrLbl.setLayoutData(getCommentFieldGridData());
	_maxTimeTempMovementValidator = new ChangeValueCommandWithRangeValidation("MaxTimeTemporaryMovement", 1L, 30L, maxTimeTempMovementErrLbl);
	_maxTimeTempMovementText.setExecuteCommandOnModification(_maxTimeTempMovementValidator);
}

@Override
public void refresh() {
	super.refresh();

	// MaxTimeBetweenTests
	String storedMaxTimeBetweenTestsValue = getElement().getParameterPointValue("MaxTimeBetweenTests");
	// For each parameter the order is text, then the validator's selected value, then validate, so
	// the check runs on the same string that is displayed.
	_maxTimeText.setText(storedMaxTimeBetweenTestsValue);
	_maxBetweenTestValidator.setSelectedValue(storedMaxTimeBetweenTestsValue);
	_maxBetweenTestValidator.validate();
	// PrewarningBetweenTests
	String storedPrewarningBetweenTests = getElement().getParameterPointValue("PrewarningTimeBetweenTests");
	// The same three steps are applied to the pre-warning time.
	_preWarningText.setText(storedPrewarningBetweenTests);
	_preWarningValidator.setSelectedValue(storedPrewarningBetweenTests);
	_preWarningValidator.validate();
	// MaxTimeTempMovement
	String storedMaxTimeTempMovement = getElement().getParameterPointValue("MaxTimeTemporaryMovement");
	// The same three steps are applied to the temporary movement time.
	_maxTimeTempMovementText.setText(storedMaxTimeTempMovement);
	_maxTimeTempMovementValidator.setSelectedValue(storedMaxTimeTempMovement);
	_maxTimeTempMovementValidator.validate();
}

/**
 * Left empty because edits reach the model through the modification commands attached in
 * createTimeGroup.
 */
@Override
void addListeners() {

}

@Override
void removeListeners() {

}
}
