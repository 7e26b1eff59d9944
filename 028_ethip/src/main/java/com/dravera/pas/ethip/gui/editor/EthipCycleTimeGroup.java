package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.useage.util.BaseEthipValidator;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.ethip.ui.newEditor.EthipTags;
import com.dravera.pas.device.utils.ui.Tag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Creates the CycleTimeGroup of the EthipEditor. 
 * 
 * The CycleTimeGroup includes a {@link Text} field with the current Cycle Time
 * and a button for calculating the automatic Cycle time.<br>
 */
public class EthipCycleTimeGroup {
	
	// Color, once initialized.
	private static final Color COLORBLUE = new Color(Display.getCurrent(), 165, 180, 235);
	
	/** The Cycle time Text Field **/
	private Text _cycleTimeText;
	
	/** The Cycle time button for the automatic calculation **/
	private Button _cycleTimeAutoButton;
	
	/** The Error manager **/
	private EthipErrorManager _errorManager;
	
	/** The current engineering configuration object **/
	private EthipConfiguration _ethipConfiguration;
	
	/**
	 * Create the CycleTimeGroup for the slave address detailed in the TabFolder of the EthipEditor. 
	 * @param errorManager The error manager.
	 * @param toolkit FormToolkit for the creation of the EthipEditor's layout.
	 * @param parent Parent composite of this group.
	 * @param ethipConfiguration Engineering configuration model object.
	 * @return A map with the created controls, keyed by their current text.
	 */
	public Map<String, Control> createCycleTimeGroup(EthipErrorManager errorManager, FormToolkit toolkit, Composite parent, EthipConfiguration ethipConfiguration) {
		// Keys are the controls' current texts: the cycle time value and the button label. Equal
		// texts would overwrite each other.
		final Map<String, Control> mapOfGUIComponents = new HashMap<String, Control>();
		_errorManager = errorManager;
		_ethipConfiguration = ethipConfiguration;
		
		// Create Composite for the CycleTime Group
		final Composite cycleTimeTextComposite = toolkit.createComposite(parent);
		final GridLayout cycleTimeTextCompositeGL = new GridLayout(2, false);
		cycleTimeTextComposite.setLayout(cycleTimeTextCompositeGL);
		
		// Add Cycle Time field
		toolkit.createLabel(cycleTimeTextComposite, Messages.EthipSlaveCycleTime);
		// The modify listener is added only later, so this initial text neither marks the field
		// blue nor posts an error.
		_cycleTimeText = toolkit.createText(cycleTimeTextComposite, ethipConfiguration.getCycletime(), SWT.BORDER);
		final GridData cycleTimeTextLayoutData = new GridData();
		cycleTimeTextLayoutData.widthHint = 40;
		_cycleTimeText.setLayoutData(cycleTimeTextLayoutData);
		// At most 6 characters can be typed, which still fits "Auto".
		_cycleTimeText.setTextLimit(6);
		
		// Add Auto Cycle Time button
		final GridData buttonLayoutData = new GridData();
		buttonLayoutData.horizontalSpan = 2;
		_cycleTimeAutoButton = toolkit.createButton(parent, Messages.EthipCalculateAutomatically, SWT.CENTER);
		_cycleTimeAutoButton.setLayoutData(buttonLayoutData);
		Tag tag = EthipTags.CycleTimeCheck;
		// Each control is tagged with index 0, and its tag name is stored under the "name" data
		// key.
		tag.tag(0, _cycleTimeAutoButton);
		_cycleTimeAutoButton.setData("name", Tag.getTagName(tag));

		tag = EthipTags.CycleTime;
		tag.tag(0, _cycleTimeText);
		_cycleTimeText.setData("name", Tag.getTagName(tag));
		
		_cycleTimeText.addModifyListener(new CycleTimeModifyListener());
		_cycleTimeText.addFocusListener(new CycleFocusListener());
		final String cycleTime = ethipConfiguration.getCycletime();
		
		// getCycletime must be non-null; it is compared with equalsIgnoreCase here and in every
		// listener.
		Assert.isNotNull(cycleTime);
		
		_cycleTimeAutoButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
			// Switch the Cycle Time field to automatic calculation
			public void widgetSelected(SelectionEvent e){
				// Only changes the text. The modify listener then validates and colours it, and
				// the model is written on Enter or focus loss.
				_cycleTimeAutoButton.setEnabled(false);
    			_cycleTimeText.setText("Auto");
			}
		});
		
		_cycleTimeText.addKeyListener(new ReturnKeyListener());
		
		// The auto button is disabled while the cycle time is already "Auto"
		boolean enableButton = ethipConfiguration.getCycletime().equalsIgnoreCase("Auto")? false:true;
		_cycleTimeAutoButton.setEnabled(enableButton);
			
		mapOfGUIComponents.put(_cycleTimeText.getText(), _cycleTimeText); 
		mapOfGUIComponents.put(_cycleTimeAutoButton.getText(), _cycleTimeAutoButton); 	
		
		return mapOfGUIComponents;
	}
	
	
	/** 
	 * The ReturnKeyListener to add the Ethip specific edit behavior. This includes
	 * pressing of the enter key.
	 *
	 */
	private class ReturnKeyListener implements KeyListener {
		
		/**
		 * Method to identify the key that was pressed, if the enter key was pressed (SWT.CR), the method will
		 * alter the Ethip configuration model with the current values of the UI if they are valid. Additionally,
		 * it will reset the background color of the previously changed text field.
		 */
		public void keyPressed(KeyEvent e){
			// Both Enter keys commit. Invalid input is not written and stays marked red.
			if (e.keyCode == SWT.KEYPAD_CR || e.character == SWT.CR){			
				if(isValidCycleTime(_cycleTimeText.getText())) {
					_cycleTimeText.setBackground(_cycleTimeText.getDisplay().getSystemColor(SWT.COLOR_WHITE));
					setCycleTimeValueCommand(_ethipConfiguration, _cycleTimeText.getText());				
				}				
			}
		}
		
		public void keyReleased(KeyEvent e){}
	}	
	
	/**
	 * The cycle time text field modifies listener to add the Ethip specific behavior when the text
	 * of the Cycle Time field is modified.
	 *
	 */
	private class CycleTimeModifyListener implements ModifyListener {
		/**
		 * Method that will mark the field in blue indicating that a change has been applied to the field.
		 * 
		 * Additionally, the listener will validate the Cycle Time field, if an invalid cycle time is entered
		 * an error message will be added and the text in the field will be shown in red.
		 */
		public void modifyText(ModifyEvent e)
		{			
			if (e.getSource() instanceof Text)
			{
				final Text sourceCycleTimeText = (Text) e.getSource();

				final String cycleTimeUserInput = sourceCycleTimeText.getText();
				
				// Blue while the text differs from the model value. The comparison ignores case,
				// so "auto" against "Auto" counts as unchanged.
				if (!_ethipConfiguration.getCycletime().equalsIgnoreCase(cycleTimeUserInput))
				{
					sourceCycleTimeText.setBackground(COLORBLUE);
				}
				else
				{
					sourceCycleTimeText.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
				}
				
				if(!isValidCycleTime(cycleTimeUserInput))
				{
					sourceCycleTimeText.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
					
					// A fixed key keeps a single cycle time error: repeated invalid edits replace
					// it and removeMessage clears it.
					_errorManager.addMessage(
											 "cycleTimeRange",
											 IMessageProvider.ERROR,
											 getInvalidCycleTimeMessage(cycleTimeUserInput)
											 );
				}
				else
				{
					sourceCycleTimeText.setForeground(Display.getCurrent().getSystemColor(24));
					
					_errorManager.removeMessage("cycleTimeRange", IMessageProvider.ERROR);
				}
				// The auto button is disabled while the input is "Auto"
				boolean enableButton = cycleTimeUserInput.equalsIgnoreCase("Auto")? false:true;
				_cycleTimeAutoButton.setEnabled(enableButton);
			}	
		}
	}	
	
	/**
	 * Listener for {@link FocusEvent}
	 */
	private class CycleFocusListener implements FocusListener {

		
		/**
		 * Will turn the {@link Text} color back to white when focus is lost. <br>
		 * The value that is in the field will then be set as the new Cycle Time if it
		 * is valid. <br>
		 * If an invalid value is entered it will go back to the previous value that was set,
		 * or to "Auto" if no value was set.
		 */
		public void focusLost(FocusEvent e) {
			// On focus loss, valid text is committed. Invalid text reverts to the model value, or
			// to "Auto" if the model value is empty.
			_cycleTimeText.setBackground(_cycleTimeText.getDisplay().getSystemColor(SWT.COLOR_WHITE));
			if(isValidCycleTime(_cycleTimeText.getText()))
			{
				setCycleTimeValueCommand(_ethipConfiguration, _cycleTimeText.getText());				
			}
			else
			{
				if(_ethipConfiguration.getCycletime().compareTo("") == 0)
				{
					setCycleTimeValueCommand(_ethipConfiguration, "Auto");					
				}
				else
				{
					_cycleTimeText.setText(_ethipConfiguration.getCycletime());
				}
			}
			// Rewrites the field from the model, so it shows what was actually stored.
			refreshCycleTime();
		}
		
		public void focusGained(FocusEvent e) {
		}
	}
	
	/**
	 * To be called when changes to this part of the Ethip Configuration have occurred, this method
	 * will update the entire cycle time area.
	 */
	public void refreshCycleTime()
	{
		boolean enableButton = _ethipConfiguration.getCycletime().equalsIgnoreCase("Auto")? false:true;
		_cycleTimeAutoButton.setEnabled(enableButton);
		// setText fires the modify listener, which recolours the text and clears or posts the
		// error against the model value. The background is reset to white afterwards.
		_cycleTimeText.setText(_ethipConfiguration.getCycletime());
		_cycleTimeText.setBackground(_cycleTimeText.getDisplay().getSystemColor(SWT.COLOR_WHITE));
	}
	
	
	/**
	 * Will set the value of cycle time, it will call the set method from {@link EthipEditUtil}
	 * @param ethipConfiguration Ethip top class in the model.
	 * @param value New cycle time value.
	 */
	private void setCycleTimeValueCommand(EthipConfiguration ethipConfiguration, String value) {							
		// Any case of auto switches the automatic cycle time on; a number is stored as the
		// configured cycle time and switches it off.
		if (value.equalsIgnoreCase("Auto")==true){
			EthipEditUtil.setAutoCycleTime(ethipConfiguration, true);
		}
		else {
			EthipEditUtil.setCycleTime(ethipConfiguration, Integer.parseInt(value.trim()));
			EthipEditUtil.setAutoCycleTime(ethipConfiguration, false);
		}
	}	
	
	/**
	 * Will call the canSetCycleTime method in {@link EthipValidationUtils}
	 * @param name The string to validate as a cycle time.
	 * @return True if the string is a valid cycle time.
	 */
	private boolean isValidCycleTime(String name) {
		// The result depends on the configuration as well as the string.
		final List<BaseEthipValidator.EthipValidationResult> results = EthipValidationUtils.canSetCycleTime(_ethipConfiguration, name);
		return EthipValidationUtils.isValidResult(results);
	}
	
	/**
	 * Will call the canSetCycleTime method in {@link EthipValidationUtils}
	 * @param name The invalid cycle time that should be validated.
	 * @return The first error message for the given cycle time.
	 */
	private String getInvalidCycleTimeMessage(String name) {
		final List<BaseEthipValidator.EthipValidationResult> results = EthipValidationUtils.canSetCycleTime(_ethipConfiguration, name);
		// Only the first error-severity message is shown.
		return EthipValidationUtils.getFirstMessage(results, BaseEthipValidator.Severity.error);
	}
}
