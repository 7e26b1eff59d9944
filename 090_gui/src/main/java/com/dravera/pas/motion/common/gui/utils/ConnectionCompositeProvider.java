/*
 * Builds a connection page with a row of three toggle buttons for history, Ethernet and serial.
 * Below the buttons sits a settings group whose StackLayout shows one settings composite at a
 * time. createConnectionComposite must run first, because it creates every field that the other
 * methods and getters read. Callers create the three settings composites themselves and pass them
 * to updateDisplayedConnectionComposite when a button is clicked.
 */
package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class ConnectionCompositeProvider {

	private Button _ethernetBtn;
	private Button _serialBtn;
	private Button _historyBtn;
	private Group _settingsGroup;
	/**
	 * Layout of _settingsGroup. Its topControl is the single settings composite on view, and
	 * StackLayout only lays out children of _settingsGroup, so the passed composites must be
	 * created inside getSettingsGroup().
	 */
	private StackLayout _displayStackLayout;

	/**
	 * Creates the connection options buttons and the settings group.
	 * 
	 * @param parent the parent composite
	 * @return the created page contents
	 */
	public Composite createConnectionComposite(final Composite parent) {

		Composite pageContents = new Composite(parent, SWT.NONE);
		pageContents.setLayout(new GridLayout());
		pageContents.setLayoutData(LayoutUtils.getFillHorizontalOnly());

		Group optionsGroup = new Group(pageContents, SWT.NONE);
		// Three equal-width columns keep the three buttons on one row.
		optionsGroup.setLayout(new GridLayout(3, true));
		optionsGroup.setLayoutData(LayoutUtils.getFillCenterGrabHorizontalGridData());
		optionsGroup.setText(Messages.ConnectionSettingsOptionsPage_OPTIONS_GROUP);

		_historyBtn = new Button(optionsGroup, SWT.TOGGLE | SWT.FLAT);
		_historyBtn.setText(Messages.ConnectionSettingsOptionsPage_HISTORY);
		_historyBtn.setImage(
				Activator.getDefault().getImageRegistry().get("/images/ConnectionWizard/table_24.png"));
		// History starts selected, but no topControl is set here, so the settings group shows
		// nothing until updateDisplayedConnectionComposite runs.
		_historyBtn.setSelection(true);

		_ethernetBtn = new Button(optionsGroup, SWT.TOGGLE | SWT.FLAT);
		_ethernetBtn.setData("name", "ETHERNETBUTTON");
		_ethernetBtn.setText(Messages.ConnectionSettingsOptionsPage_ETHERNET);
		_ethernetBtn.setImage(
				Activator.getDefault().getImageRegistry().get("/images/ConnectionWizard/telnet_24.png"));

		_serialBtn = new Button(optionsGroup, SWT.TOGGLE | SWT.FLAT);
		_serialBtn.setText(Messages.ConnectionSettingsOptionsPage_SERIAL);
		_serialBtn.setData("name", "SERIALBUTTON");
		_serialBtn.setImage(
				Activator.getDefault().getImageRegistry().get("/images/ConnectionWizard/serial_24.png"));

		_settingsGroup = new Group(pageContents, SWT.NONE);
		_settingsGroup.setText(Messages.ConnectionSettingsOptionsPage_TITLE);
		_displayStackLayout = new StackLayout();
		_settingsGroup.setLayout(_displayStackLayout);
		_settingsGroup.setLayoutData(LayoutUtils.getFillCenterGrabHorizontalGridData());

		return pageContents;
	}

	/**
	 * Updates the displayed contents of the window so that it changes from history, Ethernet, and
	 * serial depending on what is clicked
	 * 
	 * @param selectedBtn the button that was clicked
	 */
	public void updateDisplayedConnectionComposite(Button selectedBtn,
			Composite historySettingsComposite, Composite ethernetSettingsComposite,
			Composite serialSettingsComposite) {

		// SWT toggle buttons do not group themselves, so all three are cleared first to leave only
		// the clicked one selected.
		deselectButtons();

		// If selectedBtn is none of the three buttons, topControl stays as it was, yet that button
		// is still marked selected below.
		if (_historyBtn.equals(selectedBtn)) {
			_displayStackLayout.topControl = historySettingsComposite;
			
		} else if (_ethernetBtn.equals(selectedBtn)) {
			_displayStackLayout.topControl = ethernetSettingsComposite;
		} else if (_serialBtn.equals(selectedBtn)) {
			_displayStackLayout.topControl = serialSettingsComposite;
		}
		
		selectedBtn.setSelection(true);

		_settingsGroup.redraw();
		// Setting topControl does not relayout on its own; layout() is what makes the stack show
		// the new top child.
		_settingsGroup.layout();
	}

	
	public void deselectButtons()
	{
		// Throws NullPointerException if called before createConnectionComposite, since the
		// buttons do not exist yet.
		_historyBtn.setSelection(false);
		_ethernetBtn.setSelection(false);
		_serialBtn.setSelection(false);
	}
	
	/**
	 * @return _historyBtn
	 */
	public Button getHistoryBtn() {
		return _historyBtn;
	}

	/**
	 * @return _ethernetBtn
	 */
	public Button getEthernetBtn() {
		return _ethernetBtn;
	}

	/**
	 * @return _serialBtn
	 */
	public Button getSerialBtn() {
		return _serialBtn;
	}

	/**
	 * @return _settingsGroup
	 */
	public Group getSettingsGroup() {
		return _settingsGroup;
	}

	/**
	 * @return _displayStackLayout
	 */
	public StackLayout getDisplayStackLayout() {
		return _displayStackLayout;
	}
}
