/*
 * Shows and edits the cam, dynamic-cam and stop-monitoring parameters of the selected element in a
 * tabbed property sheet, reading and writing them as named parameter point values through
 * TypesController. createControls builds three groups of caption, text field and warning-label
 * rows and attaches a ValueChangeCommandWithRangeValidation to each text field except
 * ResponseTime. On a change, that command checks the text is numeric, stores it, reruns the
 * related cross-field validators and shows a warning or error icon and message in the paired
 * label. setInput must run after createControls, because it uses the response-time field; it fixes
 * that field's bounds from the deployed task's cycle time and the stored speed values. refresh
 * reloads every field from the model, applies the dynamic-cam checkbox state and revalidates.
 * Toggling the checkbox writes the flag, zeroes the dynamic-cam values when the flag is set, and
 * refreshes.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section of the FSCam controller with the calculated cam.
 * The following properties are shown / managed:
 *
 * RunupPoint
 * SwitchOffPoint
 * DisableCalculatedDynamicCam
 * LowSpeed
 * HighSpeed
 * HighSpeedStoppingDistance
 * StopTolerance
 * ResponseTime
 */

public class FSCamControllerSectionVersion2 extends AbstractSection {


	/**
	 * Used only by getMaxRangeForResponseTime, where the quotient of stopping distance over speed
	 * is multiplied by this to give the response-time upper bound in milliseconds.
	 */
	private static final int MS_PER_MIN = 60000;
	/**
	 * Divisor for the stored HighSpeedStoppingDistance in getMaxRangeForResponseTime.
	 */
	private static final int MINUTES_TO_DEGREES = 10;
	/**
	 * Multiplier for the stored HighSpeed in getMaxRangeForResponseTime, before it divides the
	 * stopping distance.
	 */
	private static final int DEGREES_STROKERATE = 360;


	/**
	 * Checkbox whose selection is stored directly as DisableCalculatedDynamicCam, so a checked box
	 * disables and zeroes the four dynamic-cam fields.
	 */
	MultiButton _enableCam;

	/**
	 * Text fields for the eight numeric parameters; each one is paired with a single warning label
	 * through _warningLabelMap.
	 */
	private MultiText _runUpPoint;
	private MultiText _switchOffPoint;
	private MultiText _stopPoint;
	private MultiText _lowSpeed;
	private MultiText _highSpeed;
	private MultiText _highSpeedStopDist;
	private MultiText _stopTolerance;
	private MultiText _responseTime;


	/**
	 * Labels beside each text field that show a warning or error icon and message; empty text and
	 * a null image mean the field is valid.
	 */
	private MultiLabel _runUpPointWarningLabel;
	private MultiLabel _switchOffWarniongLbl;
	private MultiLabel _stopPointWarningLabel;
	private MultiLabel _lowSpeedWarningLbl;
	private MultiLabel _highSpeedWarningLabel;
	private MultiLabel _highSpeedStopDistWarningLabel;
	private MultiLabel _stopToleranceWarningLbl;
	private MultiLabel _responseTimeWarningLabel;



	/**
	 * Finds the warning label for the widget that a command or validateField is working on. It is
	 * filled by createWarningLabelMap; a widget missing from it makes get return null, and the
	 * label calls then throw.
	 */
	Map<MultiText, MultiLabel> _warningLabelMap = new HashMap<MultiText, MultiLabel>();

	/**
	 * Creates the cam group, the dynamic cam group and the stop monitoring group
	 *
	 * @param parent
	 * @param aTabbedPropertySheetPage
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);

		// Create the main layout for this tab
		Composite composite = getWidgetFactory().createComposite(parent);
		// One column, so the three groups stack vertically in the order they are created below.
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);

		// Create the different parts of the tab
		createCamGroup(composite);
		createDynamicCamGroup(composite);
		createStopMonitoringGroup(composite);

		// Must run after the three create methods, because the map keys and values are the fields
		// they assign; run earlier, every entry would pair null with null.
		createWarningLabelMap();
	}

	/**
	 * Pairs all eight text fields with their warning labels; validateField, clearWarningLabels and
	 * the command look labels up here by widget identity.
	 */
	private void createWarningLabelMap() {
		_warningLabelMap.put(_runUpPoint, _runUpPointWarningLabel);
		_warningLabelMap.put(_switchOffPoint,_switchOffWarniongLbl );
		_warningLabelMap.put(_stopPoint, _stopPointWarningLabel);
		_warningLabelMap.put(_lowSpeed, _lowSpeedWarningLbl);
		_warningLabelMap.put(_highSpeed, _highSpeedWarningLabel);
		_warningLabelMap.put(_highSpeedStopDist, _highSpeedStopDistWarningLabel);
		_warningLabelMap.put(_stopTolerance, _stopToleranceWarningLbl);
		_warningLabelMap.put(_responseTime, _responseTimeWarningLabel);
		
	}

	/**
	 * Builds the stop-monitoring group as three-column rows of caption, text field and warning
	 * label for StopTolerance and ResponseTime.
	 */
	private void createStopMonitoringGroup(Composite group) {
		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(group, 1);
		Group composite = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(groupComposite, PASmultiMessages.PropertiesView_TAB_Label_STOPMONITORING, 3);
		((GridLayout) composite.getLayout()).marginTop = 5;

		// Fixed width for the warning-label column so messages have room; the same GridData
		// instance is set on both labels of this group.
		GridData commentFieldGridData = MultiWidgetFactory.getInstance().createMultiGridData();
		commentFieldGridData.widthHint = 300;

		Label runUpLabel = widgetFactory.createLabel(composite, PASmultiMessages.PropertiesView_TAB_Label_stopTolerance);
		runUpLabel.setToolTipText("StopTolerance");
		_stopTolerance = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_stopTolerance.setToolTipText("StopTolerance");
		_stopTolerance.setLayoutData(getTextFieldGridData());
		// Stop tolerance is accepted in 0..3599; a value outside that range is still stored, but
		// it is flagged with a warning.
		_stopTolerance.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("StopTolerance", 0, 3599));
		_stopToleranceWarningLbl  = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_stopToleranceWarningLbl.setLayoutData(commentFieldGridData);

		Label switchOff = widgetFactory.createLabel(composite, PASmultiMessages.PropertiesView_TAB_Label_responseTime);
		switchOff.setToolTipText("ResponseTime");
		// ResponseTime gets no command here; setInput attaches one once the element is known,
		// because its bounds come from the element's task cycle time and speed values.
		_responseTime = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_responseTime.setToolTipText("ResponseTime");
		_responseTimeWarningLabel  = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_responseTimeWarningLabel.setLayoutData(commentFieldGridData);
	}

	/**
	 * Builds the cam-settings group with RunUpPoint, SwitchOffPoint and StopPoint rows, each three
	 * columns wide.
	 */
	private void createCamGroup(Composite group) {
		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(group, 1);
		Group composite = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(groupComposite, PASmultiMessages.PropertiesView_TAB_Label_CAM_SETTINGS, 3);
		((GridLayout) composite.getLayout()).marginTop = 5;

		GridData commentFieldGridData = MultiWidgetFactory.getInstance().createMultiGridData();
		commentFieldGridData.widthHint = 300;

		Label runUpLabel = widgetFactory.createLabel(composite, PASmultiMessages.PropertiesView_TAB_Label_RunUpPoint_Version2);
		runUpLabel.setToolTipText("RunUpPoint");
		_runUpPoint = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_runUpPoint.setToolTipText("RunUpPoint");
		_runUpPoint.setLayoutData(getTextFieldGridData());
		// Run-up point has the narrower range 1200..3599, which validateRunupPoint repeats; the
		// other two cam points accept 0..3599.
		_runUpPoint.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("RunUpPoint", 1200, 3599));
		_runUpPointWarningLabel  = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_runUpPointWarningLabel.setLayoutData(commentFieldGridData);

		Label switchOff = widgetFactory.createLabel(composite, PASmultiMessages.PropertiesView_TAB_Label_SwitchOffPoint);
		switchOff.setToolTipText("SwitchOffPoint");
		_switchOffPoint = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_switchOffPoint.setToolTipText("SwitchOffPoint");
		_switchOffWarniongLbl  = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_switchOffWarniongLbl.setLayoutData(commentFieldGridData);
		// Set after the warning label is created, unlike the run-up row; the order does not
		// matter, because the command looks the label up only when it executes.
		_switchOffPoint.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("SwitchOffPoint", 0, 3599));

		Label stopPoint = widgetFactory.createLabel(composite, PASmultiMessages.PropertiesView_TAB_Label_StopPoint);
		stopPoint.setToolTipText("StopPoint");
		_stopPoint = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_stopPoint.setToolTipText("StopPoint");
		_stopPointWarningLabel  = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_stopPointWarningLabel.setLayoutData(commentFieldGridData);
		_stopPoint.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("StopPoint", 0, 3599));
	}

	/**
	 * Builds a single-column group holding the dynamic-cam checkbox above a three-column composite
	 * of LowSpeed, HighSpeed and HighSpeedStoppingDistance rows.
	 */
	private void createDynamicCamGroup(Composite group) {
		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(group, 1);
		Group composite = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(groupComposite, PASmultiMessages.PropertiesView_TAB_Label_DYNAMIC_CAM, 1);
		((GridLayout) composite.getLayout()).marginTop = 5;

		// Add checkBox _DisableCalculatedDynamicCam
		_enableCam = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(composite, PASmultiMessages.PropertiesView_TAB_Label_enableCalculatedDynamicCam_Version2);
		_enableCam.setToolTipText("DisableCalculatedDynamicCam");
		// The checkbox runs onCheckBoxSelection through a command that names the method as a
		// string, so renaming that method must be matched here.
		_enableCam.setExecuteCommandOnSelection(new PropertyCommandFactory(){

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onCheckBoxSelection");
			}

		});

		// Add specialized composite
		Composite textBoxComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 3);
		GridData commentFieldGridData = MultiWidgetFactory.getInstance().createMultiGridData();
		commentFieldGridData.widthHint = 300;

		Label lowSpeed = widgetFactory.createLabel(textBoxComposite, PASmultiMessages.PropertiesView_TAB_Label_LowSpeed_Version2);
		lowSpeed.setToolTipText("LowSpeed");
		_lowSpeed = (MultiText) MultiWidgetFactory.getInstance().createMultiText(textBoxComposite, 6, true);
		_lowSpeed.setToolTipText("LowSpeed");
		_lowSpeed.setLayoutData(getTextFieldGridData());
		// Both speeds accept 0..65535; validateHighSpeed adds the cross-check that low speed is
		// below high speed.
		_lowSpeed.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("LowSpeed", 0, 65535));
		_lowSpeedWarningLbl  = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(textBoxComposite);
		_lowSpeedWarningLbl.setLayoutData(commentFieldGridData);

		Label highSpeed = widgetFactory.createLabel(textBoxComposite, PASmultiMessages.PropertiesView_TAB_Label_highSpeed_Version2);
		highSpeed.setToolTipText("HighSpeed");
		_highSpeed = (MultiText) MultiWidgetFactory.getInstance().createMultiText(textBoxComposite, 6, true);
		_highSpeed.setToolTipText("HighSpeed");
		_highSpeed.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("HighSpeed", 0, 65535));
		_highSpeedWarningLabel  = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(textBoxComposite);
		_highSpeedWarningLabel.setLayoutData(commentFieldGridData);

		Label highSpeedStoppingDist = widgetFactory.createLabel(textBoxComposite, PASmultiMessages.PropertiesView_TAB_Label_highSpeedStoppingDistance);
		highSpeedStoppingDist.setToolTipText("HighSpeedStoppingDistance");
		_highSpeedStopDist = (MultiText) MultiWidgetFactory.getInstance().createMultiText(textBoxComposite, 6, true);
		_highSpeedStopDist.setToolTipText("HighSpeedStoppingDistance");
		// Stopping distance uses the same 0..3599 range as the cam points, and
		// validateHighSpeedStoppingDistance also compares it with stop point minus switch-off
		// point.
		_highSpeedStopDist.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("HighSpeedStoppingDistance", 0, 3599));
		// create empty label for placing warning information icon and message
		_highSpeedStopDistWarningLabel  = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(textBoxComposite);
		_highSpeedStopDistWarningLabel.setLayoutData(commentFieldGridData);

	}

	@Override
	public void refresh() {
		super.refresh();

		// Labels are cleared first, so only the validators run below decide which warnings remain.
		clearWarningLabels();
		_runUpPoint.setText(getElement().getParameterPointValue("RunUpPoint"));
		_switchOffPoint.setText(getElement().getParameterPointValue("SwitchOffPoint"));
		_stopPoint.setText(getElement().getParameterPointValue("StopPoint"));
		// parseBoolean yields false for null and for any text other than "true" (ignoring case),
		// so a missing flag shows the box unchecked and the dynamic-cam fields enabled.
		_enableCam.setSelection(Boolean.parseBoolean(getElement().getParameterPointValue("DisableCalculatedDynamicCam")));
		_stopTolerance.setText(getElement().getParameterPointValue("StopTolerance"));

		// Passing true loads the four dynamic-cam texts and enable states without writing zeros to
		// the model and without calling refresh again, which would otherwise recurse.
		disableDynamicCamFields(true);

		// The validators read the widget texts, so they must run after every field has been filled
		// above; validateSwitchoffPt and validateRunupPoint each also check the other's value.
		validateLowSpeed();
		validateresponseTime();
		validateSwitchoffPt();
		validateRunupPoint();
		validateStopPoint();
		validateHighSpeed();
		validateStopTolerance();
		validateHighSpeedStoppingDistance();
	}

	/**
	 * Returns the cycle time of the deployed leaf task of the element's first abstract block child
	 * instance. It returns 0 when there is no element, no child or no deployed task. This value is
	 * the lower bound for ResponseTime.
	 */
	private int getTaskValue() {
		int taskcycletime = 0;
		if(getElement() != null) {
			List<TBlockInstance> findAbstractBlockChildInstances = MultiInstanceController.getInstance(
					getElement().getProject()).findAbstractBlockChildInstances(
							getElement());
			if(findAbstractBlockChildInstances.size() > 0) {
				Task task = DeploymentUtils.getDeployedLeafTask(findAbstractBlockChildInstances.get(0));
				if (task != null)
					taskcycletime = task.getCycleTime();
			}
		}
		return taskcycletime;
	}

	// upper bound of the response time in ms, derived from the high speed stopping distance and the high speed
	private int getMaxRangeForResponseTime() {
		String highSpeedStopDist = getElement().getParameterPointValue("HighSpeedStoppingDistance");

		// The int division happens before widening to double, so 605 gives 60.0; a non-numeric
		// stored value makes Integer.valueOf throw NumberFormatException.
		double stoppingDist = Integer.valueOf(highSpeedStopDist)/MINUTES_TO_DEGREES;

		String highSpeed = getElement().getParameterPointValue("HighSpeed");

		double highSpeedValue = Integer.valueOf(highSpeed)*DEGREES_STROKERATE;
		double maxValue = 65535;

		// With a high speed of 0 the division is skipped and the bound stays 65535.
		if (highSpeedValue > 0) {
			// Example: stopping distance 600 and high speed 30 give 60 and 10800, so the bound is
			// round(60 / 10800 * 60000) = round(333.3) = 333 ms.
			maxValue = Math.round((stoppingDist/highSpeedValue)*MS_PER_MIN);
		}
		return (int)maxValue;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#setInput(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		// If the task cycle time exceeds the computed maximum, for example a cycle of 500 against
		// a bound of 333, the range is widened to 0..65535 instead; validateresponseTime applies
		// the same rule.
		int minValue = getTaskValue();
		int maxValue = getMaxRangeForResponseTime();
		if (minValue > maxValue) {
			minValue = 0;
			maxValue = 65535;
		}

		// The command keeps these bounds fixed from construction, so later edits of HighSpeed or
		// the stopping distance are reflected only by validateresponseTime, which recomputes them.
		_responseTime.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("ResponseTime", minValue, maxValue));
	}

	/**
	 * Clears all eight warning labels through the map values.
	 */
	private void clearWarningLabels() {
		Iterator<MultiLabel> warningLabels = _warningLabelMap.values().iterator();
		while (warningLabels.hasNext()) {
			MultiLabel label = warningLabels.next();
			clearWarningLabel(label);
		}
	}

	/**
	 * Empty text with a null image is the valid state that every validator restores.
	 */
	private void clearWarningLabel(MultiLabel label) {
		label.setText("");
		label.setImage(null);
	}

	/**
	 * Used by the checkbox handler: the false flag writes the zero values when needed and
	 * refreshes the whole view afterwards.
	 */
	private void disableDynamicCamFields() {
		disableDynamicCamFields(false);
	}

	/**
	 * Enables or disables the four dynamic-cam fields from the stored DisableCalculatedDynamicCam
	 * flag and reloads their texts. refreshingView is true when this is called from refresh, which
	 * skips the model writes and the closing refresh.
	 */
	private void disableDynamicCamFields(boolean refreshingView) {

		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		boolean disableDynamicCam = Boolean.parseBoolean(getElement().getParameterPointValue("DisableCalculatedDynamicCam"));
		if(disableDynamicCam){
			if (!refreshingView) {
				// When the user switches the dynamic cam off, the four values are reset to 0 in
				// the model before their texts are reloaded below, so the fields show 0.
				status.merge(controller.updateParameterPointValue(getElement(), "LowSpeed", String.valueOf(0)));
				status.merge(controller.updateParameterPointValue(getElement(), "HighSpeed", String.valueOf(0)));
				status.merge(controller.updateParameterPointValue(getElement(), "HighSpeedStoppingDistance", String.valueOf(0)));
				status.merge(controller.updateParameterPointValue(getElement(), "ResponseTime", String.valueOf(0)));
			}
			_lowSpeed.setEnabled(false);
			_highSpeed.setEnabled(false);
			_highSpeedStopDist.setEnabled(false);
			_responseTime.setEnabled(false);
			// Warnings of the disabled fields are cleared; validateHighSpeed, validateresponseTime
			// and validateHighSpeedStoppingDistance return without touching their labels while the
			// flag is set.
			clearWarningLabel(_lowSpeedWarningLbl);
			clearWarningLabel(_highSpeedWarningLabel);
			clearWarningLabel(_highSpeedStopDistWarningLabel);
			clearWarningLabel(_responseTimeWarningLabel);

		}
		else{
			_lowSpeed.setEnabled(true);
			_highSpeed.setEnabled(true);
			_highSpeedStopDist.setEnabled(true);
			_responseTime.setEnabled(true);
		}

		// Texts are loaded from the model in both branches, so after zeroing they read 0.
		_lowSpeed.setText(getElement().getParameterPointValue("LowSpeed"));
		_highSpeed.setText(getElement().getParameterPointValue("HighSpeed"));
		_highSpeedStopDist.setText(getElement().getParameterPointValue("HighSpeedStoppingDistance"));
		_responseTime.setText(getElement().getParameterPointValue("ResponseTime"));

		if (!refreshingView) {
			// refresh redraws every field and reruns validation; it calls back here with true,
			// which stops the recursion.
			refresh();
		}
	}

	/**
	 * Invoked by name from the checkbox command with the clicked widget; only _enableCam causes a
	 * model change, but the editor is marked dirty in every case.
	 */
	public void onCheckBoxSelection(Object srcWidget) {
		MultiButton srcCheckBox = ((MultiButton)srcWidget);

		if (srcCheckBox == _enableCam) {
			TypesController controller = TypesController.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
			// A checked box stores "true", so checking it disables the calculated dynamic cam and
			// the fields below.
			status.merge(controller.updateParameterPointValue(getElement(), "DisableCalculatedDynamicCam", String.valueOf(_enableCam.getSelection())));
			// Must follow the write, because disableDynamicCamFields reads the flag back from the
			// model to decide whether to zero and disable the fields.
			disableDynamicCamFields();
		}
		markEditorDirty();
	}

	/**
	 * Nothing to register; the fields are updated by refresh and by the commands attached in
	 * createControls and setInput.
	 */
	@Override
	void addListeners() {
		// nothing
	}

	@Override
	void removeListeners() {
		// nothing
	}

	/**
	 * Runs when a text field changes: it checks that the text is a whole number and writes it to
	 * the parameter point when it is. It then reruns the related cross-field validators and shows
	 * an out-of-range warning or a non-numeric error in the field's warning label. Bounds are
	 * fixed at construction.
	 */
	class ValueChangeCommandWithRangeValidation extends AbstractMultiTransactionalCommand {

		String _propertyToChange;
		String _modelValue;

		long _lowValue;
		long _highValue;

		public ValueChangeCommandWithRangeValidation(String propertyToChange, long lowValue, long highValue) {
			// Runs in the editing domain of the active project and registers with the section's
			// undo context.
			super(MultiModelUtils.getTransactionalEditingDomain(PlatformLogicPlugin.getProjectManager().getActiveProject()), false);
			this._propertyToChange = propertyToChange;
			this._lowValue = lowValue;
			this._highValue = highValue;
			addContext(FSCamControllerSectionVersion2.this.getUndoContext());
		}

		@Override
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

			TypesController controller = TypesController.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
			// The source widget's label is cleared before validation, so a stale message does not
			// survive a corrected value.
			_warningLabelMap.get(getSouceWidget()).setImage(null);
			_warningLabelMap.get(getSouceWidget()).setText("");

			String value = getSelectedValue().toString();
			// Non-numeric text, including an empty field, fails Long.valueOf and goes to the error
			// branch below without any model write.
			boolean validValue = isValidValue(value);

			if (validValue) {

				// The range result is used only for the message at the end; a number outside the
				// range is still stored.
				boolean validRange = isValid(getSelectedValue().toString(), this._lowValue, this._highValue);

				// A run-up change can invalidate switch-off, so both are rechecked along with the
				// stop point. This if is separate from the chain below, which has no run-up
				// branch, so the value is written once.
				if(getSouceWidget() == _runUpPoint){
					status.merge(controller.updateParameterPointValue(getElement(), this._propertyToChange, getSelectedValue().toString()));
					validateRunupPoint();
					validateSwitchoffPt();
					validateStopPoint();
				}
				if(getSouceWidget() == _stopTolerance){
					status.merge(controller.updateParameterPointValue(getElement(), this._propertyToChange, getSelectedValue().toString()));
					validateStopTolerance();
				}

				// Each branch writes the value once for its own widget; run-up and stop tolerance
				// match none of these branches and were written by the two ifs above.
				if(getSouceWidget() == _responseTime){
					status.merge(controller.updateParameterPointValue(getElement(), this._propertyToChange, getSelectedValue().toString()));
					validateresponseTime();
				}
				else if(getSouceWidget() == _highSpeedStopDist || getSouceWidget() == _stopPoint || getSouceWidget() == _switchOffPoint){

					status.merge(controller.updateParameterPointValue(getElement(), this._propertyToChange, getSelectedValue().toString()));
					validateHighSpeedStoppingDistance();
					validateRunupPoint();
					validateStopPoint();
					validateSwitchoffPt();
					// The stopping distance feeds the response-time upper bound, so that bound is
					// rechecked too.
					if(getSouceWidget() == _highSpeedStopDist)
						validateresponseTime();
				}
				else if(getSouceWidget() == _lowSpeed || getSouceWidget() == _highSpeed){
					status.merge(controller.updateParameterPointValue(getElement(), this._propertyToChange, getSelectedValue().toString()));
					// Both speeds are rewritten from their current texts so the model matches what
					// is shown; for example, editing HighSpeed to 120 while LowSpeed shows 30
					// stores 120 and 30, while a non-numeric LowSpeed text is left out.
					if (isIntValue(_lowSpeed.getText()))
						status.merge(controller.updateParameterPointValue(getElement(), "LowSpeed", _lowSpeed.getText()));
					if (isIntValue(_highSpeed.getText()))
						status.merge(controller.updateParameterPointValue(getElement(), "HighSpeed", _highSpeed.getText()));

					validateLowSpeed();
					validateHighSpeed();
					// HighSpeed is the divisor of the response-time upper bound, so that check is
					// rerun when it changes.
					if(getSouceWidget() == _highSpeed)
						validateresponseTime();
				}

				markEditorDirty();

				// Runs after the cross-field validators, so for the source widget this range
				// message replaces theirs; for example, RunUpPoint 1000 first gets the
				// validateField warning and then the message bound to 1200 and 3599. ResponseTime
				// is left to validateresponseTime, whose bounds are recomputed from current
				// values.
				if (!validRange &&  getSouceWidget() instanceof MultiText && getSouceWidget() != _responseTime) {
					// out of range message
					String invalidRangeMessage = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange, new Object[]{ this._lowValue, this._highValue});
					Image errorImage = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"); //$NON-NLS-1$
					_warningLabelMap.get(getSouceWidget()).setImage(errorImage);
					_warningLabelMap.get(getSouceWidget()).setText(getWarningMessage(invalidRangeMessage));
				}

			} else {
				// The error reuses the range message, shown with the error icon instead of the
				// warning icon.
				if (getSouceWidget() instanceof MultiText) {
					Image errorImage = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/error.gif"); //$NON-NLS-1$
					String validRange =  NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange, new Object[]{ this._lowValue, this._highValue});
					_warningLabelMap.get(getSouceWidget()).setImage(errorImage);
					_warningLabelMap.get(getSouceWidget()).setText(getWarningMessage(validRange));
				}
			}

			// The merged status is printed to standard output; the returned result is OK whatever
			// the status holds.
			System.out.println("[MultiModelRef] FSCamControllerSectionVersion2.ValueChangeCommandWithRangeValidation.doExecuteWithResult():" + status);
			return CommandResult.newOKCommandResult();
		}

		/**
		 * Repeats the checks and messages of doExecuteWithResult for the source widget without
		 * writing to the model; the editor is still marked dirty when the text is numeric.
		 */
		public void validate(){

			_warningLabelMap.get(getSouceWidget()).setImage(null);
			_warningLabelMap.get(getSouceWidget()).setText("");
			String value = getSelectedValue().toString();
			boolean validValue = isValidValue(value);

			if (validValue) {
				boolean validRange = isValid(getSelectedValue().toString(), this._lowValue, this._highValue);

				if(getSouceWidget() == _runUpPoint){
					validateRunupPoint();
					validateSwitchoffPt();
					validateStopPoint();
				}
				if(getSouceWidget() == _stopTolerance){
					validateStopTolerance();
				}

				if(getSouceWidget() == _responseTime){
					validateresponseTime();
				}
				else if(getSouceWidget() == _highSpeedStopDist || getSouceWidget() == _stopPoint || getSouceWidget() == _switchOffPoint){
					validateHighSpeedStoppingDistance();
					validateRunupPoint();
					validateStopPoint();
					validateSwitchoffPt();
					if(getSouceWidget() == _highSpeedStopDist)
						validateresponseTime();
				}
				else if(getSouceWidget() == _lowSpeed || getSouceWidget() == _highSpeed){
					validateLowSpeed();
					validateHighSpeed();
					if(getSouceWidget() == _highSpeed)
						validateresponseTime();
				}

				markEditorDirty();

				if (!validRange &&  getSouceWidget() instanceof MultiText  && getSouceWidget() != _responseTime) {
					// out of range message
					String invalidRangeMessage = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange, new Object[]{ this._lowValue, this._highValue});
					Image errorImage = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"); //$NON-NLS-1$
					_warningLabelMap.get(getSouceWidget()).setImage(errorImage);
					_warningLabelMap.get(getSouceWidget()).setText(getWarningMessage(invalidRangeMessage));
				}

			} else {
				if (getSouceWidget() instanceof MultiText) {
					Image errorImage = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/error.gif"); //$NON-NLS-1$
					String validRange =  NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange, new Object[]{ this._lowValue, this._highValue});
					_warningLabelMap.get(getSouceWidget()).setImage(errorImage);
					_warningLabelMap.get(getSouceWidget()).setText(getWarningMessage(validRange));
				}
			}

		}

		/**
		 * @return Returns the propertyToChange.
		 */
		public String getPropertyToChange() {
			return this._propertyToChange;
		}

		/**
		 * Changes the parameter name written by later executions; the range bounds stay as
		 * constructed.
		 */
		public void setPropertyToChange(String toChange) {
			this._propertyToChange = toChange;
		}
	}

	/**
	 * Returns true when either speed is blank, or when low is below high and high is in 0..65535.
	 * It returns false when the dynamic cam is disabled, when either text is non-numeric, or when
	 * the two conflict; for example, low 50 and high 50 get the low-not-below-high warning.
	 */
	private boolean validateHighSpeed() {
		boolean disableDynamicCam = Boolean.parseBoolean(getElement().getParameterPointValue("DisableCalculatedDynamicCam"));
		if(!disableDynamicCam){  // Validations must be done only when DisableCalculatedDynamicCam is false.
			// Blank fields are accepted without touching the label, so a half-filled pair shows no
			// warning.
			if(_lowSpeed.getText().trim().length() == 0 || _highSpeed.getText().trim().length() == 0){
				return true;
			}
			if(!isIntValue(_lowSpeed.getText()) || !isIntValue(_highSpeed.getText())){
				return false;
			}
			int lowSpeed = Integer.parseInt(_lowSpeed.getText());
			int highspeed = Integer.parseInt(_highSpeed.getText());
			if(lowSpeed >= highspeed){
				_highSpeedWarningLabel.setText(PASmultiMessages.PropertiesView_TAB_Label_highSpeedWarningLbl1);
				_highSpeedWarningLabel.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"));
			}
			else {
				if(isValid(_highSpeed.getText(), 0, 65535)){
					_highSpeedWarningLabel.setImage(null);
					_highSpeedWarningLabel.setText("");
					return true;
				}
				else{
					_highSpeedWarningLabel.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"));
					_highSpeedWarningLabel.setText(_warningMessage);
				}
			}
		}
		return false;
	}

	/**
	 * Checks ResponseTime against the same bounds setInput computes, but taken from the current
	 * stored values: task cycle time up to the stopping-distance/high-speed bound, or 0..65535
	 * when those cross.
	 */
	private boolean validateresponseTime() {
		boolean disableDynamicCam = Boolean.parseBoolean(getElement().getParameterPointValue("DisableCalculatedDynamicCam"));
		// A non-numeric HighSpeed text returns false before the flag is considered, leaving the
		// label as it was.
		if (!isIntValue(_highSpeed.getText())) {
			return false;
		}
		int highSpeed = Integer.parseInt(_highSpeed.getText());

		if(!disableDynamicCam && highSpeed > 0){
			int minValue = getTaskValue();
			int maxValue = getMaxRangeForResponseTime();

			if (minValue > maxValue) {
				minValue = 0;
				maxValue = 65535;
			}

			if(isValid(_responseTime.getText(), minValue, maxValue)){
				_responseTimeWarningLabel.setImage(null);
				_responseTimeWarningLabel.setText("");
				return true;
			}
			else{
				_responseTimeWarningLabel.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"));
				_responseTimeWarningLabel.setText(getWarningMessage(_warningMessage));
			}
		}
		else if (!disableDynamicCam && highSpeed == 0){
			_responseTimeWarningLabel.setImage(null);
			_responseTimeWarningLabel.setText("");
			return true;
		}

		// When the dynamic cam is disabled, the label is left as disableDynamicCamFields cleared
		// it.
		return false;
	}

	/**
	 * Requires HighSpeedStoppingDistance to be at least StopPoint minus SwitchOffPoint, all read
	 * from the texts, and then to be within 0..3599.
	 */
	private boolean validateHighSpeedStoppingDistance() {
		boolean disableDynamicCam = Boolean.parseBoolean(getElement().getParameterPointValue("DisableCalculatedDynamicCam"));
		if(!disableDynamicCam){
			String switchOffPoint = _switchOffPoint.getText();
			String stoppingDist = _stopPoint.getText();
			String highSpeedStoppingDist = _highSpeedStopDist.getText();
			if(!isIntValue(switchOffPoint) || !isIntValue(stoppingDist) || !isIntValue(highSpeedStoppingDist)){
				return false;
			}
			int iswitchoffPt = Integer.valueOf(switchOffPoint);
			int iStoppingDist = Integer.valueOf(stoppingDist);
			int iHighSpeedStopDist = Integer.valueOf(highSpeedStoppingDist);
			// A stop point of 0 is treated as 3600; for example, switch-off 3000 with stop point 0
			// needs a stopping distance of at least 600, so 500 gets the warning.
			iStoppingDist = iStoppingDist == 0 ? 3600 : iStoppingDist;
			if(iHighSpeedStopDist < (iStoppingDist-iswitchoffPt)){
				_highSpeedStopDistWarningLabel.setText(PASmultiMessages.PropertiesView_TAB_Label_StoppingDistWarningLabel);
				_highSpeedStopDistWarningLabel.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif")); //$NON-NLS-1$
			}
			else{
				// common check for range
				if(isValid(_highSpeedStopDist.getText(), 0, 3599)){
					_highSpeedStopDistWarningLabel.setImage(null);
					_highSpeedStopDistWarningLabel.setText("");
					return true;
				}
				else{
					_highSpeedStopDistWarningLabel.setText(_warningMessage);
					_highSpeedStopDistWarningLabel.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"));
				}
			}
		}
		return false;
	}

	/**
	 * Checks run-up against 1200..3599 through validateField, then requires it to be below
	 * switch-off; for example, run-up 1500 with switch-off 1400 gets the run-up warning.
	 */
	private  boolean validateRunupPoint() {
		Boolean value = validateField(_runUpPoint, 1200, 3599);

		if(value){
			String switchOffpt = _switchOffPoint.getText();
			String runUpPt = _runUpPoint.getText();
			// A non-numeric switch-off text returns false with only the range result shown.
			if(!isIntValue(switchOffpt)){
				return false;
			}
			int irunUpPt = Integer.valueOf(runUpPt);
			int iswitchOffpt = Integer.valueOf(switchOffpt);
			if(irunUpPt < iswitchOffpt){
				_runUpPointWarningLabel.setImage(null);
				_runUpPointWarningLabel.setText("");
				return true;
			}
			else{
				_runUpPointWarningLabel.setText(PASmultiMessages.PropertiesView_TAB_Label_RunupPtWarningLabel);
				_runUpPointWarningLabel.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif")); //$NON-NLS-1$
			}
		}
		return false;
	}

	/**
	 * Checks that switch-off is in 0..3599, above run-up, and below the stop point when the stop
	 * point is positive; a stop point of 0 skips that last bound.
	 */
	private  boolean validateSwitchoffPt() {
		boolean  value = validateField(_switchOffPoint, 0, 3599);
		if(value){
			String switchOffpt = _switchOffPoint.getText();
			String runUpPt = _runUpPoint.getText();
			String stopPt = _stopPoint.getText();
			if(!isIntValue(runUpPt) || !isIntValue(stopPt)){
				return false;
			}
			int iswitchOffpt = Integer.valueOf(switchOffpt);
			int irunUpPt = Integer.valueOf(runUpPt);
			int istopPt = Integer.valueOf(stopPt);
			if(irunUpPt >= iswitchOffpt){
				_switchOffWarniongLbl.setText(PASmultiMessages.PropertiesView_TAB_Label_SwitchoffPtLowerthanRunupptWarningLabel);
				_switchOffWarniongLbl.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif")); //$NON-NLS-1$
			}
			else{
				// For example, run-up 1500, switch-off 3000 and stop point 2800 give the
				// greater-than-stop-point warning; stop point 0 would accept the same values.
				if(istopPt > 0 && iswitchOffpt >= istopPt){
					_switchOffWarniongLbl.setText(PASmultiMessages.PropertiesView_TAB_Label_SwitchoffPtGreaterthanStopPtWarningLabel);
					_switchOffWarniongLbl.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif")); //$NON-NLS-1$
				}
				else{
					_switchOffWarniongLbl.setImage(null);
					_switchOffWarniongLbl.setText("");
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * StopPoint, StopTolerance and LowSpeed get only a range check here; their cross-field rules
	 * live in the switch-off, stopping-distance and high-speed validators.
	 */
	private boolean  validateStopPoint() {
		return validateField(_stopPoint, 0, 3599);
	}

	private boolean  validateStopTolerance() {
		return validateField(_stopTolerance, 0, 3599);
	}

	private boolean  validateLowSpeed() {
		return validateField(_lowSpeed, 0, 65535);
	}

	/**
	 * Shared range check that sets or clears the warning in the label mapped to text and returns
	 * the result; text must be a key of _warningLabelMap.
	 */
	private boolean validateField(MultiText text, int validLow, int validHigh){

		//Add icon and message
		boolean valid = isValid(text.getText(), validLow, validHigh);
		if(!valid){
			Image errorImage = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"); //$NON-NLS-1$
			_warningLabelMap.get(text).setImage(errorImage);
			_warningLabelMap.get(text).setText(getWarningMessage(_warningMessage));
		}
		else {
			_warningLabelMap.get(text).setImage(null);
			_warningLabelMap.get(text).setText("");
			return true;
		}

		return false;
	}

	/**
	 * Accepts any text Long.valueOf parses, so a value such as 3000000000 passes here while
	 * isIntValue rejects it; each failure is logged through ExceptionLogger.
	 */
	public static boolean isValidValue(String strValue)
	{
		try
		{
			Long.valueOf(strValue);
			return true;
		}
		catch (NumberFormatException nfe)
		{
			ExceptionLogger.handledException("invalid value in textfield", nfe);
			return false;
		}
	}

	/**
	 * Unlike isValidValue, this fails silently and accepts only values in the int range; it is
	 * used before most Integer parses of widget texts.
	 */
	private static boolean isIntValue(String strValue) {
		try {
			Integer.parseInt(strValue);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}
}
