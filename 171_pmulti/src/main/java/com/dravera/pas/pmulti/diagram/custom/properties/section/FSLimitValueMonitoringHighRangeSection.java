/*
 * Builds and drives a tabbed property sheet section that edits an element's high-range limit
 * monitoring parameters: a ResetValue and a SetValue text field, each with a warning label, plus
 * two radio buttons choosing between monitoring exceeding and monitoring falling. refresh copies
 * the stored parameter point values into the widgets. Text edits go to
 * onStatusOutputChangeValidate for live warnings and to onStatusOutputChange for committing, while
 * radio selections go only to onStatusOutputChange. Committing writes through TypesController,
 * merges the results into one MultiStatus and marks the editor dirty only when something was
 * written. The required ordering between the two values flips with the stored MonitoringExceeding
 * flag.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiRadioButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FSLimitValueMonitoringHighRangeSection extends AbstractSection {

	
	/**
	 * Radio buttons for the two monitoring modes; refresh selects exactly one of them from the
	 * stored MonitoringExceeding value, and a null here means createControls has not run yet.
	 */
	private MultiButton _monitorExceedingBtn;
	private MultiButton _monitorFallingBtn;
	/**
	 * Editable fields for the ResetValue and SetValue parameter points; an edit that breaks the
	 * ordering against the other field is not written.
	 */
	private MultiText _resetValue;
	private MultiText _setValue;
	/**
	 * Warning labels in the third grid column beside each text field, filled by the range checks
	 * and cleared on commit, mode change or refresh.
	 */
	private MultiLabel _resetValueWarningLabel;
	private MultiLabel _setValueWarningLabel;
	
	
	/**
	 * Calls the superclass first so the inherited widget factory is ready, then nests a one-column
	 * main composite and a one-column inner composite that receives both groups.
	 */
	public void createControls(final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		Composite mainComposite = (Composite) getWidgetFactory().createComposite(parent);
		GridLayout mainlayout = (GridLayout) MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		mainComposite.setLayout(mainlayout);  
		
		Composite leftComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(mainComposite,1);
		createStatusOutputGroup(leftComposite);
	}

	/**
	 * Lays out the value rows in a three-column grid (label, text, warning) inside the status
	 * output group, then adds a second group under the same parent holding the two mode radio
	 * buttons.
	 */
	private void createStatusOutputGroup(Composite parent) {
		// left group
		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(parent,PASmultiMessages.PropertiesView_TAB_inputs_LABEL_StatusOutput, 1);

		final Composite statusOutputComp = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(group,3);
		Label label = widgetFactory.createLabel(statusOutputComp, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ResetValue_HighRange);
		label.setToolTipText("ResetValue");
		_resetValue = (MultiText) MultiWidgetFactory.getInstance().createMultiText(statusOutputComp, 11, true);
		_resetValue.setToolTipText("ResetValue");
		// The command names onStatusOutputChange and onStatusOutputChangeValidate by string, so
		// these strings must stay in step with those public method names.
		_resetValue.setExecuteCommandOnModification(new ExecuteMethodCommand("onStatusOutputChange", "onStatusOutputChangeValidate"));
		_resetValue.setLayoutData(getTextFieldGridData());
		_resetValueWarningLabel = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(statusOutputComp);
		_resetValueWarningLabel.setLayoutData(getCommentFieldGridData());
			
		
		label = widgetFactory.createLabel(statusOutputComp, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_SetValue_HighRange);
		label.setToolTipText("SetValue");
		_setValue = (MultiText) MultiWidgetFactory.getInstance().createMultiText(statusOutputComp, 11, true);
		_setValue.setToolTipText("SetValue");
		_setValue.setExecuteCommandOnModification(new ExecuteMethodCommand("onStatusOutputChange", "onStatusOutputChangeValidate"));
		_setValue.setLayoutData(getTextFieldGridData());
		_setValueWarningLabel = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(statusOutputComp);
		_setValueWarningLabel.setLayoutData(getCommentFieldGridData());		
		
		Group MonitorGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(parent,PASmultiMessages.PropertiesView_TAB_inputs_LABEL_MonitoringExceeding, 1);
		
		_monitorExceedingBtn = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(MonitorGroup, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_MonitorExceedLimit);
		_monitorExceedingBtn.setToolTipText("MonitoringExceeding");
		// The factory builds a command naming only onStatusOutputChange; radio changes have no
		// validation step.
		_monitorExceedingBtn.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onStatusOutputChange");
			}
		});
		                 
		_monitorFallingBtn = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(MonitorGroup, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_MonitorFallLimit);
		_monitorFallingBtn.setToolTipText("MonitoringExceeding");
		_monitorFallingBtn.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onStatusOutputChange");
			}
		});
		
	
	}
	
	/**
	 * Returns early while the controls do not exist; otherwise clears both warnings and reloads
	 * all three parameter points from the element.
	 */
	public void refresh() {
		super.refresh();
		
		if(_monitorExceedingBtn == null) {
			return;
		}
		clearWrningLabel(_resetValueWarningLabel);
		clearWrningLabel(_setValueWarningLabel);	
		
		String value = getElement().getParameterPointValue("ResetValue");
		_resetValue.setText(value);
		
		value = getElement().getParameterPointValue("SetValue");
		_setValue.setText(value);
		
		value = getElement().getParameterPointValue("MonitoringExceeding");
		// Boolean.parseBoolean gives true only for the text true in any letter case, so a missing
		// or other value selects the falling button.
		boolean boolValue = Boolean.parseBoolean(value);
		if(boolValue == true) {
			_monitorExceedingBtn.setSelection(true);
			_monitorFallingBtn.setSelection(false);
		}else {
			_monitorFallingBtn.setSelection(true);
			_monitorExceedingBtn.setSelection(false);
		}
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#addListeners()
	 */
	@Override
	void addListeners() {
		
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#removeListeners()
	 */
	@Override
	void removeListeners() {

	}
	
	/**
	 * Commits a change from either radio button or either text field. A deselection event from a
	 * radio button does nothing, a lone minus sign is left untouched so a negative number can
	 * still be typed, and text that fails the number or ordering check is replaced by the stored
	 * value.
	 */
	public void onStatusOutputChange(Object srcWidget) {
		boolean isChanged = false;
		final TypesController controller = TypesController.getInstance(getElement());
		final MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		if(srcWidget instanceof MultiRadioButton) {
			MultiRadioButton srcBtn = (MultiRadioButton)srcWidget;
			if(srcBtn.getSelection()) {
		
				// Either mode switch resets both values to 0 in the widgets and the model; the
				// ordering rule reverses with the mode, and 0 and 0 satisfy both rules because
				// equal values pass each check.
				if(srcBtn == _monitorExceedingBtn) {
					_resetValue.setText(String.valueOf(0));
					_setValue.setText(String.valueOf(0));
					clearWrningLabel(_resetValueWarningLabel);
					clearWrningLabel(_setValueWarningLabel);			
					status.merge(controller.updateParameterPointValue(getElement(), "ResetValue", String.valueOf(0)));
					status.merge(controller.updateParameterPointValue(getElement(), "SetValue", String.valueOf(0)));
					status.merge(controller.updateParameterPointValue(getElement(), "MonitoringExceeding", String.valueOf(true)));
					isChanged = true;
				}else {
		
					_resetValue.setText(String.valueOf(0));
					_setValue.setText(String.valueOf(0));
					clearWrningLabel(_resetValueWarningLabel);
					clearWrningLabel(_setValueWarningLabel);				
					status.merge(controller.updateParameterPointValue(getElement(), "ResetValue", String.valueOf(0)));
					status.merge(controller.updateParameterPointValue(getElement(), "SetValue", String.valueOf(0)));
					status.merge(controller.updateParameterPointValue(getElement(), "MonitoringExceeding", String.valueOf(false)));
					isChanged = true;
				}
			}
		}
		else if(srcWidget == _resetValue) {
			
			String resetValue = _resetValue.getText();
			String setValue = _setValue.getText();
			if(isValidChar(resetValue) == true) {
				return;
			}
			if(isValidDInt(resetValue) == true) {		
				String monitorExceedingStr = getElement().getParameterPointValue("MonitoringExceeding");
				boolean monitorExceeding = Boolean.parseBoolean(monitorExceedingStr);
				// In exceeding mode ResetValue must be at least SetValue, in falling mode at most
				// SetValue. Example: exceeding with SetValue 50, typing 40 fails, the label gets
				// the message bound with 49, nothing is written and the text reverts to the stored
				// value.
				if(monitorExceeding == true) {				
					if(isValueHigherThanLowDInt(resetValue,setValue,_resetValueWarningLabel)) {
						status.merge(controller.updateParameterPointValue(getElement(), "ResetValue", resetValue));
						isChanged = true;
					}
				}else {					
					if(isValueLessThanHighDInt(resetValue,setValue,_resetValueWarningLabel)) {
						status.merge(controller.updateParameterPointValue(getElement(), "ResetValue", resetValue));
						isChanged = true;
					}
				}
			}

			// The warning is cleared once the edit is committed or rejected; only
			// onStatusOutputChangeValidate leaves warnings showing.
			setWarningmessage("",_resetValueWarningLabel);
			
			// Reverts the field to the model when nothing was written, which also covers text that
			// isValidDInt rejects.
			if(isChanged == false) {
				String savedResetValue = getElement().getParameterPointValue("ResetValue");
				_resetValue.setText(savedResetValue);			
			}		
		}
		else if(srcWidget == _setValue) {			
			
			String setValue = _setValue.getText();	
			String resetValue = _resetValue.getText();	
							
			if(isValidChar(setValue) == true) {
				return;
			}
			if(isValidDInt(setValue) == true) {
				String monitorExceedingStr = getElement().getParameterPointValue("MonitoringExceeding");
				boolean monitorExceeding = Boolean.parseBoolean(monitorExceedingStr);
				// Mirror rule for SetValue: at most ResetValue when monitoring exceeding, at least
				// ResetValue when monitoring falling.
				if(monitorExceeding == true) {					
					if(isValueLessThanHighDInt(setValue,resetValue,_setValueWarningLabel)) {
						status.merge(controller.updateParameterPointValue(getElement(), "SetValue", setValue));
						isChanged = true;
					}
				}else {
					if(isValueHigherThanLowDInt(setValue,resetValue,_setValueWarningLabel)) {
						status.merge(controller.updateParameterPointValue(getElement(), "SetValue", setValue));
						isChanged = true;
					}	
				}		
		
			}
			setWarningmessage("",_setValueWarningLabel);
			
			if(isChanged == false) {
				String savedSetValue = getElement().getParameterPointValue("SetValue");
				_setValue.setText(savedSetValue);			
			}			
		}

	
		
		// Only a path that actually wrote a value marks the editor dirty.
		if(isChanged == true) {
			markEditorDirty();
		}		
	}
	
	/**
	 * Preview counterpart of onStatusOutputChange: runs the same mode-dependent ordering check to
	 * show or clear a warning, but writes nothing and never reverts the text. The mode is read
	 * from the stored MonitoringExceeding value, not from the radio buttons.
	 */
	public void onStatusOutputChangeValidate(Object srcWidget) {
		String monitorExceedingStr = getElement().getParameterPointValue("MonitoringExceeding");
		boolean monitorExceeding = Boolean.parseBoolean(monitorExceedingStr);
		if(srcWidget == _resetValue) {
			
			String resetValue = _resetValue.getText();
			String setValue = _setValue.getText();
			if(isValidChar(resetValue) == true) {
				return;
			}
			if(isValidDInt(resetValue) == true) {		
			
				if(monitorExceeding == true) {				
					isValueHigherThanLowDInt(resetValue,setValue,_resetValueWarningLabel);
					

				}else {					
					isValueLessThanHighDInt(resetValue,setValue,_resetValueWarningLabel);
				}
			}

			setWarningmessage(_warningMessage,_resetValueWarningLabel);
		}
		else if(srcWidget == _setValue) {
			String setValue = _setValue.getText();	
			String resetValue = _resetValue.getText();				

			if(isValidChar(setValue) == true) {
				return;
			}
			if(isValidDInt(setValue) == true) {
			
				if(monitorExceeding == true) {					
					isValueLessThanHighDInt(setValue,resetValue,_setValueWarningLabel);
				}else {
					isValueHigherThanLowDInt(setValue,resetValue,_setValueWarningLabel);
				}		
		
			}	
			setWarningmessage(_warningMessage,_setValueWarningLabel);
		}
	}	

	/**
	 * Returns true when strValue does not exceed highValueStr, or when either string is blank or
	 * the bound is a lone minus sign, since there is nothing to compare yet. Both strings are
	 * parsed as long. On failure the message is bound with highValue plus one, so a bound of 100
	 * yields 101; equal values pass.
	 */
	private boolean isValueLessThanHighDInt(String strValue,String highValueStr, MultiLabel label) {
		if(strValue.trim().length() == 0 || highValueStr.trim().length() == 0 || isValidChar(highValueStr)) {
			return true;
		}		
		long value = Long.valueOf(strValue);
		long highValue = Long.valueOf(highValueStr);			
		if(value > highValue) {
			String message = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_LessThanHighRange, highValue+1);
			setWarningmessage(message,label);
			return false;
		}else {
			setWarningmessage("",label);
			return true;
		}
	}
	
	/**
	 * Mirror of isValueLessThanHighDInt: passes when strValue is not below lowValueStr or when no
	 * comparison is possible yet, and on failure binds lowValue minus one into the message, so a
	 * bound of 50 yields 49.
	 */
	private boolean isValueHigherThanLowDInt(String strValue,String lowValueStr, MultiLabel label) {
		if(strValue.trim().length() == 0 || lowValueStr.trim().length() == 0 || isValidChar(lowValueStr)) {
			return true;
		}		
		long value = Long.valueOf(strValue);
		long lowValue = Long.valueOf(lowValueStr);			
		if(value < lowValue) {
			String message = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_GreaterThanLowRange, lowValue-1);
			setWarningmessage(message,label);
			return false;
		}else {
			setWarningmessage("",label);
			return true;
		}		
	}		
	
	/**
	 * Returns true only for a lone minus sign, the intermediate text while a negative number is
	 * being typed, which callers treat as still being edited.
	 */
	private boolean isValidChar(String strValue) {
		if(strValue.equals("-")) {
			return true;
		}
		return false;
	}		
}
