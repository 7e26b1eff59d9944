/*
 * Edits three parameter points of the selected element in a tabbed property section: a reset
 * value, a set value and a boolean monitoring mode. createControls builds two text fields, each
 * with a warning label, plus two radio buttons. Each widget carries a command that calls back into
 * onStatusOutputChange, and the text fields also call onStatusOutputChangeValidate. refresh copies
 * the stored parameter values into the widgets, while the change handler writes widget values back
 * through TypesController and marks the editor dirty. The monitoring mode decides which of the two
 * values may be larger, and switching the mode resets both values to 0.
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

/**
 * The widget fields stay null until createControls runs, and the handlers identify the source
 * widget by reference comparison against these fields.
 */
public class FSLimitValueMonitoringSection extends AbstractSection {

   /** The monitor on exceeding radio button. */
   private MultiButton _monitorExceedingBtn;
   
   /** The monitor falling radio button.*/
   private MultiButton _monitorFallingBtn;

   /** The reset value text.*/
   private MultiText _resetValue;
   
   /** The set value text.*/
   private MultiText _setValue;

   /** The reset value warning label. */
   private MultiLabel _resetValueWarningLabel;
   
   /** The set value warning label.*/
   private MultiLabel _setValueWarningLabel;
   
   /**
    * (non-Javadoc)
    * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
    */
   @Override
   public void createControls(final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage) {
      super.createControls(parent, tabbedPropertySheetPage);
      
      // A one-column outer composite holds a nested one-column composite, and both groups are
      // stacked inside it.
      Composite composite = getWidgetFactory().createComposite(parent);
      GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
      composite.setLayout(layout);
      
      Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);
      createStatusOutputGroup(groupComposite);
   }

   /**
    * This method is responsible for creating the group for Limit Value Monitoring.
    * 
    * @param composite composite object
    */
   private void createStatusOutputGroup(Composite composite) {
      // The value composite has three columns, so each row reads label, text field, warning label
      // in that order; adding or removing a widget in one row would shift every later widget into
      // the wrong column.
      Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,PASmultiMessages.PropertiesView_TAB_inputs_LABEL_StatusOutput, 1);
      Composite valueComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(group,3);
      
      Label resetLbl = widgetFactory.createLabel(valueComposite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ResetValue);
      resetLbl.setToolTipText("ResetValue");
      _resetValue = (MultiText) MultiWidgetFactory.getInstance().createMultiText(valueComposite,6,true);
      _resetValue.setToolTipText("ResetValue");
      // The two strings match the names of the public handlers onStatusOutputChange and
      // onStatusOutputChangeValidate of this class. Renaming either method means changing these
      // strings here and on the set value field.
      _resetValue.setExecuteCommandOnModification(new ExecuteMethodCommand("onStatusOutputChange","onStatusOutputChangeValidate"));
      _resetValue.setLayoutData(getTextFieldGridData());
      _resetValueWarningLabel = (MultiLabel)MultiWidgetFactory.getInstance().createMultiLabel(valueComposite);
      _resetValueWarningLabel.setLayoutData(getCommentFieldGridData());
      
      Label setLbl = widgetFactory.createLabel(valueComposite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_SetValue);
      setLbl.setToolTipText("SetValue");
      _setValue = (MultiText) MultiWidgetFactory.getInstance().createMultiText(valueComposite,6,true);
      _setValue.setToolTipText("SetValue");
      _setValue.setExecuteCommandOnModification(new ExecuteMethodCommand("onStatusOutputChange","onStatusOutputChangeValidate"));
      _setValue.setLayoutData(getTextFieldGridData());
      _setValueWarningLabel = (MultiLabel)MultiWidgetFactory.getInstance().createMultiLabel(valueComposite);
      _setValueWarningLabel.setLayoutData(getCommentFieldGridData());
      
      // The monitoring group is added to composite, not to the value group, so it appears as a
      // sibling below it rather than nested inside it.
      Group monitorGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,PASmultiMessages.PropertiesView_TAB_inputs_LABEL_MonitoringExceeding, 1);
      _monitorExceedingBtn = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(monitorGroup,PASmultiMessages.PropertiesView_TAB_inputs_LABEL_MonitorExceedLimit);
      _monitorExceedingBtn.setToolTipText("MonitoringExceeding");
      // A factory is passed instead of a single command, so each selection gets a fresh
      // ExecuteMethodCommand. Only the change callback is named here, with no validation step.
      _monitorExceedingBtn.setExecuteCommandOnSelection(new PropertyCommandFactory() {

         @Override
         public AbstractMultiTransactionalCommand create() {
            return new ExecuteMethodCommand("onStatusOutputChange");
         }
      });

      _monitorFallingBtn = (MultiButton)MultiWidgetFactory.getInstance().createMultiRadioButton(monitorGroup,PASmultiMessages.PropertiesView_TAB_inputs_LABEL_MonitorFallLimit);
      _monitorFallingBtn.setToolTipText("MonitoringExceeding");
      _monitorFallingBtn.setExecuteCommandOnSelection(new PropertyCommandFactory() {

         @Override
         public AbstractMultiTransactionalCommand create() {
            return new ExecuteMethodCommand("onStatusOutputChange");
         }
      });
   }

   /**
    * (non-Javadoc)
    * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#refresh()
    */
   @Override
   public void refresh() {
      super.refresh();
      
      // refresh can run before the widgets exist. Checking this one button is enough because
      // createStatusOutputGroup assigns all the widget fields in one pass, with only the falling
      // button assigned after it.
      if (_monitorExceedingBtn == null) {
         return;
      }

      String value = getElement().getParameterPointValue("ResetValue");
      _resetValue.setText(value);
     
      value = getElement().getParameterPointValue("SetValue");
      _setValue.setText(value);

      value = getElement().getParameterPointValue("MonitoringExceeding");
      // Boolean.parseBoolean yields true only for "true" in any letter case, so a missing or
      // malformed stored value selects falling-limit monitoring.
      boolean boolValue = Boolean.parseBoolean(value);
      // Both buttons are set explicitly, so after a refresh exactly one of them shows as selected.
      if (boolValue) {
         _monitorExceedingBtn.setSelection(true);
         _monitorFallingBtn.setSelection(false);
      }
      else {
         _monitorFallingBtn.setSelection(true);
         _monitorExceedingBtn.setSelection(false);
      }
   }

   /**
    * (non-Javadoc)
    * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#addListeners()
    */
   @Override
   void addListeners() {
   }

   /**
    * (non-Javadoc)
    * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#removeListeners()
    */
   @Override
   void removeListeners() {
   }
   
   /**
    * Stores a changed reset value, set value or monitoring mode in the model.
    * Switching the monitoring mode resets both values to 0; an invalid value
    * entry restores the saved value.
    * 
    * @param srcWidget - the widget that triggered the change.
    */
   public void onStatusOutputChange(Object srcWidget) {
      // isChanged records whether any model update was made. It alone decides whether the editor
      // is marked dirty and whether a rejected text entry is rolled back to the stored value.
      boolean isChanged = false;
      TypesController controller = TypesController.getInstance(getElement());
      // Each update result is merged into one status that starts out OK.
      MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
      
      if (srcWidget instanceof MultiRadioButton) {
         MultiRadioButton srcBtn = (MultiRadioButton) srcWidget;
         // Only a button that is now selected acts; a call for a button that is not selected
         // changes nothing.
         if (srcBtn.getSelection()) {
            if (srcBtn == _monitorExceedingBtn) {
               // Both values are zeroed in the widgets and in the model before the mode is
               // written, because the required order of set and reset value flips with the mode.
               // For example, reset 10 with set 5 is allowed in exceeding mode but not in falling
               // mode, while 0 and 0 satisfy both.
               _resetValue.setText(String.valueOf(0));
               _setValue.setText(String.valueOf(0));
               status.merge(controller.updateParameterPointValue(getElement(), "ResetValue", String.valueOf(0)));
               status.merge(controller.updateParameterPointValue(getElement(), "SetValue", String.valueOf(0)));
               status.merge(controller.updateParameterPointValue(getElement(), "MonitoringExceeding", String.valueOf(true)));
               isChanged = true;
            }
            else {
               _resetValue.setText(String.valueOf(0));
               _setValue.setText(String.valueOf(0));
               status.merge(controller.updateParameterPointValue(getElement(), "ResetValue", String.valueOf(0)));
               status.merge(controller.updateParameterPointValue(getElement(), "SetValue", String.valueOf(0)));
               status.merge(controller.updateParameterPointValue(getElement(), "MonitoringExceeding", String.valueOf(false)));
               isChanged = true;
            }
         }
      }
      else if (srcWidget == _resetValue) {
         String resetValue = _resetValue.getText();
         String setValue = _setValue.getText();
         
         // A lone "-" is a negative number still being typed. The handler returns without writing,
         // clearing the warning or restoring the saved text.
         if (isValidChar(resetValue)) {
            return;
         }
         else if (isValidInt(resetValue)) {
            String monitorExceedingStr = getElement().getParameterPointValue("MonitoringExceeding");
            boolean monitorExceeding = Boolean.parseBoolean(monitorExceedingStr);
            // In exceeding mode the reset value must not be below the set value; in falling mode
            // it must not be above it. With set value 10 in exceeding mode, reset 5 is rejected
            // and the warning is bound with 9, while reset 10 is accepted.
            if (monitorExceeding) {
               if (isValueHigherThanLowInt(resetValue, setValue, _resetValueWarningLabel)) {
                  status.merge(controller.updateParameterPointValue(getElement(), "ResetValue", resetValue));
                  isChanged = true;
               }
            }
            else {
               if (isValueLessThanHighInt(resetValue, setValue, _resetValueWarningLabel)) {
                  status.merge(controller.updateParameterPointValue(getElement(), "ResetValue", resetValue));
                  isChanged = true;
               }
            }
         }
         
         // The warning is cleared whether or not the value was accepted, because a rejected entry
         // is then replaced by the stored value and no longer matches the warning.
         setWarningmessage("", _resetValueWarningLabel);
         if (!isChanged) {
            String savedResetValue = getElement().getParameterPointValue("ResetValue");
            _resetValue.setText(savedResetValue);
         }
      }
      else if (srcWidget == _setValue) {
         // This branch mirrors the reset branch with the comparison reversed: in exceeding mode
         // the set value must not exceed the reset value, and in falling mode it must not be below
         // it.
         String setValue = _setValue.getText();
         String resetValue = _resetValue.getText();
         
         if (isValidChar(setValue)) {
            return;
         }
         else if (isValidInt(setValue)) {
            String monitorExceedingStr = getElement().getParameterPointValue("MonitoringExceeding");
            boolean monitorExceeding = Boolean.parseBoolean(monitorExceedingStr);
            if (monitorExceeding) {
               if (isValueLessThanHighInt(setValue, resetValue, _setValueWarningLabel)) {
                  status.merge(controller.updateParameterPointValue(getElement(), "SetValue", setValue));
                  isChanged = true;
               }
            }
            else {
               if (isValueHigherThanLowInt(setValue, resetValue, _setValueWarningLabel)) {
                  status.merge(controller.updateParameterPointValue(getElement(), "SetValue", setValue));
                  isChanged = true;
               }
            }
         }
         
         setWarningmessage("", _setValueWarningLabel);
         if (!isChanged) {
            String savedSetValue = getElement().getParameterPointValue("SetValue");
            _setValue.setText(savedSetValue);
         }
      }

      // The editor is marked dirty whenever at least one update call ran, whatever the merged
      // status holds.
      if (isChanged) {
         markEditorDirty();
      }
   }

   /**
    * The onStatusOutputChangeValidate method is used to validate whether input has fallen into required outbound before dispatching command to transaction.
    * @param srcWidget - object.
    */
   public void onStatusOutputChangeValidate(Object srcWidget) {
      // Validation only updates the warning labels; it never writes to the model or restores text.
      // The mode is read from the model, not from the radio buttons.
      String monitorExceedingStr = getElement().getParameterPointValue("MonitoringExceeding");
      boolean monitorExceeding = Boolean.parseBoolean(monitorExceedingStr);
      
      if (srcWidget == _resetValue) {
         String resetValue = _resetValue.getText();
         String setValue = _setValue.getText();
         
         // As in onStatusOutputChange, a lone "-" leaves the label as it is.
         if (isValidChar(resetValue)) {
            return;
         }
         else if (isValidInt(resetValue)) {
            if (monitorExceeding) {
               // The boolean result is ignored; the call is made only for its effect of setting or
               // clearing the warning label.
               isValueHigherThanLowInt(resetValue, setValue, _resetValueWarningLabel);
            }
            else {
               isValueLessThanHighInt(resetValue, setValue, _resetValueWarningLabel);
            }
         }
         
         // The label then shows the inherited _warningMessage field. When the text is not a valid
         // integer, no comparison ran above, so the label shows whatever that field held before.
         setWarningmessage(_warningMessage, _resetValueWarningLabel);
      }
      else if (srcWidget == _setValue) {
         String setValue = _setValue.getText();
         String resetValue = _resetValue.getText();
         
         if (isValidChar(setValue)) {
            return;
         }
         else if (isValidInt(setValue)) {
            if (monitorExceeding) {
               isValueLessThanHighInt(setValue, resetValue, _setValueWarningLabel);
            }
            else {
               isValueHigherThanLowInt(setValue, resetValue, _setValueWarningLabel);
            }
         }
         
         setWarningmessage(_warningMessage, _setValueWarningLabel);
      }
   }
   
   /**
    * Checks that the value is not greater than the high value and sets the
    * warning label accordingly. Empty inputs count as valid.
    * 
    * @param strValue - value
    * @param highValueStr - high
    * @param label - MultiLabel
    * @return boolean
    */
   private boolean isValueLessThanHighInt(String strValue, String highValueStr, MultiLabel label) {
      // Empty inputs, or a high value that is just "-", cannot be compared yet, so the check
      // passes and leaves the label unchanged.
      if (strValue.trim().length() == 0 || highValueStr.trim().length() == 0 || isValidChar(highValueStr)) {
         return true;
      }
      
     // Integer.valueOf throws NumberFormatException for non-integer text, so strValue must already
     // have passed isValidInt, as both callers ensure.
     int value = Integer.valueOf(strValue);
     int highValue = Integer.valueOf(highValueStr);

     // Equality is allowed: value 10 against high 10 passes, while value 12 against high 10 fails
     // and the message is bound with 11, the first rejected value.
     if (value > highValue) {
        String message = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_LessThanHighRange, new Object[] {highValue + 1});
        setWarningmessage(message, label);
        return false;
     }
     else {
        setWarningmessage("", label);
        return true;
     }
   }

   /**
    * Checks that the value is not less than the low value and sets the
    * warning label accordingly. Empty inputs count as valid.
    * 
    * @param strValue - value
    * @param lowValueStr - low
    * @param label - MultiLabel
    * @return boolean
    */
   private boolean isValueHigherThanLowInt(String strValue, String lowValueStr, MultiLabel label) {
      // Empty inputs, or a low value that is just "-", cannot be compared yet, so the check passes
      // without touching the label.
      if (strValue.trim().length() == 0 || lowValueStr.trim().length() == 0 || isValidChar(lowValueStr)) {
         return true;
      }
      
      // As in isValueLessThanHighInt, strValue must already be a valid integer, or Integer.valueOf
      // throws NumberFormatException.
      int value = Integer.valueOf(strValue);
      int lowValue = Integer.valueOf(lowValueStr);
      
      // Equality is allowed: value 10 against low 10 passes, while value 5 against low 10 fails
      // and the message is bound with 9, the largest rejected value.
      if (value < lowValue) {
         String message = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_GreaterThanLowRange, new Object[] {lowValue - 1});
         setWarningmessage(message, label);
         return false;
      }
      else {
         setWarningmessage("", label);
         return true;
      }
   }

   /**
    * The isValidChar method checks whether the input is only a minus sign,
    * i.e. the start of a negative number still being typed.
    * @param strValue - string
    * @return boolean true if the input is exactly "-".
    */
   private boolean isValidChar(String strValue) {
      // strValue must not be null, since equals is called on it. Only the exact string "-"
      // matches, so " -" or "--" return false.
      if (strValue.equals("-")) {
         return true;
      }
      else {
         return false;
      }
   }
}
