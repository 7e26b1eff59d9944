/*
 * Shows a JFace dialog where the user moves one safety card IO to another source system and
 * address and edits its equipment ID, then writes those changes into the EMF model when OK is
 * pressed. createDialogArea builds a source/address group and an equipment ID group, both working
 * from the fields _card, _io and the two connection flags. Choosing a source fills the address
 * combo with the card's unused IOs of the same IO type on that system, sorted by numeric address.
 * On OK, addOrUpdateIO compares the chosen source and address with the IO's current ones, swaps
 * properties with the IO found there, sets the location for an IO that has none, and stores a
 * changed equipment ID, either through the editor's undo context or without undo support.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.dialogs;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.model.SetIOEquipmentIDModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetLocationModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SwapIOPropertiesModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.Util;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class EditIODialog extends TitleAreaDialog {
	
	private String _title;
	private SafetyCardIO _io;
	private SafetyCard _card;
	
	/**
	 * Together with _connectedToSBC2, decides which source type names updateSourceComboSelection
	 * offers.
	 */
	private boolean _connected = false;
	private boolean _connectedToSBC2 = false;

	private Combo _comboAvailableSourceType;
	private Combo _comboAvailableAddresses;
	
	private Text _userText;
	
	/**
	 * Applied to _io only when _io has no location yet at OK time.
	 */
	private Location _location;
	
	/**
	 * Enforced on the equipment ID field through setTextLimit and reported to the user through
	 * MAXIMUM_EQUIP_ID_MSG.
	 */
	private static final int MAXIMUM_CHARACTERS_ALLOWED = 12;
	private static final String MAXIMUM_EQUIP_ID_MSG = ResourceStringFormatter.formatResource(Messages.EditIODialog_MaximumEquipmentIdLimit, String.valueOf(MAXIMUM_CHARACTERS_ALLOWED));	

	/**
	 * Create the dialog.
	 */
	public EditIODialog(Shell parentShell, SafetyCard card, SafetyCardIO io, Location location, String title, boolean connected, boolean connectedToSBC2) {
		// Only stores the arguments; no widget exists until createDialogArea runs.
		super(parentShell);
		_card = card;
		_io = io;
		_title = title;
		_connected = connected;
		_connectedToSBC2 = connectedToSBC2;
		_location = location;
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {			
		
		setTitle(_title);
		getShell().setText(_title);
		
		parent.setLayout(new GridLayout());
		
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayoutData(LayoutUtils.getFillBothGrabBothGridData());
		comp.setLayout(new GridLayout());
		
		// The IO group is built before the equipment ID group, so the source and address combos
		// are filled before the text field gets its first value.
		createIOConfigGroup(comp);
		
		createEquipIdGroup(comp);
		
		setTitleImage(ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/general/ConfigureIOTitleImage.png"));
		
		return comp;
	}

	private void createIOConfigGroup(Composite comp) {
		Group groupIO = new Group(comp, SWT.NONE);
		groupIO.setText(Messages.EditIODialog_GroupTitle);
		groupIO.setLayoutData(LayoutUtils.getFillBothGrabBothGridData());
		// Five columns: source label, source combo, spacer label, address label, address combo.
		groupIO.setLayout(new GridLayout(5, false));
		
		Label ioAddressTypeLabel = new Label(groupIO, SWT.NONE);
		ioAddressTypeLabel.setText(Messages.EditIODialog_SourceTypeLabel);		
		GridData gd_SourceTypeComboBox = new GridData(SWT.FILL, SWT.CENTER, false, false);	
				
		_comboAvailableSourceType = new Combo(groupIO, SWT.READ_ONLY);
		_comboAvailableSourceType.setLayoutData(gd_SourceTypeComboBox);
		_comboAvailableSourceType.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Maps the chosen source name to its IOSystem (IO when the name is not in the map)
				// and refills the address list for that system.
				String ioSource = getValue();			
				IOSystem ioSystem = getIOSystemAssociatedFromSourceName(ioSource);
				updateIOComboSelection(ioSystem);				
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		// Runs before the address combo exists; that combo is filled separately at the end of this
		// method, using the IO's current system.
		updateSourceComboSelection();
		
		// Fills the third grid column so the address label and combo start in columns four and
		// five.
		Label emptyColumn = new Label(groupIO, SWT.NONE);
		emptyColumn.setText(" "); //$NON-NLS-1$
		
		Label ioAddressLabel = new Label(groupIO, SWT.NONE);
		ioAddressLabel.setText(Messages.EditIODialog_IOLabel);
		GridData gd_AddressComboBox = new GridData(SWT.FILL, SWT.CENTER, true, true);				
		_comboAvailableAddresses = new Combo(groupIO, SWT.READ_ONLY);
		_comboAvailableAddresses.setLayoutData(gd_AddressComboBox);
		addMessageFocusListener(_comboAvailableAddresses, Messages.EditIODialog_AddressInfoMessage);
		
		updateIOComboSelection(_io.getIoSystem());		
	}
	
	private void createEquipIdGroup(Composite comp) {
		Group groupEquipId = new Group(comp, SWT.NONE);
		groupEquipId.setText(Messages.EditIODialog_EquipmentId_GroupTitle);
		groupEquipId.setLayoutData(LayoutUtils.getFillBothGrabBothGridData());
		groupEquipId.setLayout(new GridLayout(2, false));
		
		Label ioAddressTypeLabel = new Label(groupEquipId, SWT.NONE);
		ioAddressTypeLabel.setText(Messages.EditIODialog_UserText + ": "); //$NON-NLS-1$
				
		_userText = new Text(groupEquipId, SWT.BORDER);
		_userText.setTextLimit(MAXIMUM_CHARACTERS_ALLOWED);
		_userText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		_userText.addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				// The OK button is created after the dialog area, so the initial setText in this
				// method triggers this listener while getButton still returns null; the null check
				// skips validation in that case.
				Button okBtn = getButton(IDialogConstants.OK_ID);
				if (okBtn != null) {
					boolean canEncode = EMFUtils.canEncodeInRuntimeXML(_userText.getText());
					okBtn.setEnabled(canEncode);
					
					// Text that cannot be encoded in runtime XML disables OK and shows an error;
					// once the text is valid again, the error is replaced by the length-limit note
					// only if the error is still the current message.
					if (canEncode == false) {
						setMessage(Messages.EditIODialog_InvalidCharacter, IMessageProvider.ERROR);
					} else if (getMessage().equals(Messages.EditIODialog_InvalidCharacter)) {
						setMessage(MAXIMUM_EQUIP_ID_MSG, IMessageProvider.INFORMATION);
					}
				}
			}
		});
		_userText.addFocusListener(new FocusListener() {			
			@Override
			public void focusLost(FocusEvent e) {
				// Leaving the field shows the address hint; entering it shows the length note only
				// when the text is valid, so an invalid-character error stays visible.
				setMessage(Messages.EditIODialog_AddressInfoMessage, IMessageProvider.INFORMATION);
			}			
			@Override
			public void focusGained(FocusEvent e) {
				boolean canEncode = EMFUtils.canEncodeInRuntimeXML(_userText.getText());
				if (canEncode) {
					setMessage(MAXIMUM_EQUIP_ID_MSG, IMessageProvider.INFORMATION);
				}
			}
		});
		
		// A null equipment ID is shown as an empty field.
		String equipId = getAssociatedIOEquipId(_io);
		_userText.setText(equipId);
	}

	private String getAssociatedIOEquipId(SafetyCardIO safetyCardIO) {
		String equipmentId = ""; //$NON-NLS-1$		
		if (safetyCardIO != null) {
			equipmentId = safetyCardIO.getEquipmentID() == null ? "" : safetyCardIO.getEquipmentID(); //$NON-NLS-1$	
		}
		
		return equipmentId;	
	}

	/**
	 * Returns the source name selected
	 */
	private String getValue() {
		String sourceNameSelected = ""; //$NON-NLS-1$
		// Returns an empty string when the combo is missing or disposed, and
		// getIOSystemAssociatedFromSourceName then maps that to IO.
		if (_comboAvailableSourceType != null && !_comboAvailableSourceType.isDisposed()) {
			int index = _comboAvailableSourceType.getSelectionIndex();
			sourceNameSelected = _comboAvailableSourceType.getItem(index);	
		}
		return sourceNameSelected;		
	}

	
	
	/**
	 * Update the combo for source selection
	 */
	private void updateSourceComboSelection() {
		_comboAvailableSourceType.removeAll();
		
		List<String> sourceTypeNameList = SafetyCardConfigUtil.getSourceTypeListForCombo(_card, _io);
		String sourceTypeName;		
		boolean addSourceType = false;		
		for (Iterator<String> iter = sourceTypeNameList.iterator(); iter.hasNext(); ) {
			sourceTypeName = iter.next();	
			
			// With _connected false every name passes; with both flags true only the SBC clause
			// can pass; with _connected true and _connectedToSBC2 false only names other than SBC
			// pass.
			addSourceType =   ((sourceTypeName == "SBC" && (_connected == false || _connectedToSBC2 == true)) //$NON-NLS-1$
							|| (sourceTypeName != "SBC" && _connected == false) //$NON-NLS-1$
							|| (sourceTypeName != "SBC" && _connectedToSBC2 == false)); //$NON-NLS-1$
			
			if (addSourceType) {
				_comboAvailableSourceType.add(sourceTypeName);	
			}					
		}
		int index = 0;
		// With zero or one entry the first position is selected directly; only with several
		// entries is the IO's own source looked up.
		if (_comboAvailableSourceType.getItemCount() > 1) {
			index = getSourceTypeIndex();		
		}
		_comboAvailableSourceType.select(index);
	}

	private int getSourceTypeIndex() {
		int index = 0;
		// IO and FSOE always select the first entry; for other systems the items are scanned for
		// the name that IO_SYSTEM_NAME_MAP maps to the IO's system. For example, with items [A, B,
		// C] and C mapping to it, the result is 2; when no name matches, the result equals the
		// item count.
		if (_io.getIoSystem().equals(IOSystem.IO) || _io.getIoSystem().equals(IOSystem.FSOE)){
			return index; 
		}
		String[] sourceNames = _comboAvailableSourceType.getItems();
		//find the given source
		for (String name : sourceNames) {
			if (SafetyCardConfigUtil.IO_SYSTEM_NAME_MAP.containsKey(name)) {
				IOSystem iosys = SafetyCardConfigUtil.IO_SYSTEM_NAME_MAP.get(name);
				if (iosys.equals(_io.getIoSystem())) {
					return index;
				}
			}		
			index++;
		}		
		return index;		
	}
	
	/**
	 * Return the IO System associated to the given source name
	 * @param ioSource
	 */
	private IOSystem getIOSystemAssociatedFromSourceName(String ioSource) {
		// Any name not in the map, including an empty string, falls back to IO.
		IOSystem ioSystem = IOSystem.IO;
		if (SafetyCardConfigUtil.IO_SYSTEM_NAME_MAP.containsKey(ioSource)) {
			ioSystem = SafetyCardConfigUtil.IO_SYSTEM_NAME_MAP.get(ioSource);
		}
		return ioSystem;
	}
	/**
	 * Update the combo accordingly to the given ioSystem
	 * @param ioSystem
	 */
	private void updateIOComboSelection(IOSystem ioSystem) {
		_comboAvailableAddresses.removeAll();
		// The edited IO is in use, so it is absent from the unused list; it is added back when its
		// own system is shown, so its current address stays selectable, and the contains check
		// keeps it from appearing twice.
		List<SafetyCardIO> items = SafetyCardConfigUtil.getUnusedIOs(_card, _io.getIoType(), ioSystem);
		if (_io.getIoSystem().equals(ioSystem) && !items.contains(_io)) {
			items.add(_io);
		}
		
		// Sorts by numeric value, so "9" comes before "10"; every address must parse as an int,
		// otherwise Integer.parseInt throws NumberFormatException.
		Collections.sort(items, new Comparator<SafetyCardIO>() {

			@Override
			public int compare(SafetyCardIO sc1, SafetyCardIO sc2) {									
				int address1 = Integer.parseInt(sc1.getAddress());
				int address2 = Integer.parseInt(sc2.getAddress());							
				return Integer.compare(address1, address2);
			}
		});
		
		for (SafetyCardIO safetyCardIO : items) {
			addSafetyCardIOItem(safetyCardIO);
		}
					
		
		// Combo entries are added in the same order as items, so the list index of _io is also its
		// combo index.
		if (_io.getIoSystem().equals(ioSystem)) {
			_comboAvailableAddresses.select(items.indexOf(_io));				
		} else {
			//Set the first address to be selected
			_comboAvailableAddresses.select(0);			
		}
		
		_comboAvailableAddresses.addSelectionListener(new SelectionListener() {			
			@Override
			public void widgetSelected(SelectionEvent e) {				
				//Just a place holder
			}	
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {				
			}
		});		
	}
	
	/**
	 * A null control gets no listener.
	 */
	private void addMessageFocusListener(Control control, String message) {
		if (control != null) {
			control.addFocusListener(new DialogMessageListener(message));
		}
	}

	
	/**
	 * Adds the given SafetyCardIO to the Available IO Combo Box 
	 * @param safetyCardIO
	 */
	private void addSafetyCardIOItem(SafetyCardIO safetyCardIO) {
		// Produces entries such as "3: " followed by the friendly name; addOrUpdateIO reads the
		// address back out of this text through extractIOFromString.
		StringBuilder sb = new StringBuilder();
		sb.append(safetyCardIO.getAddress());
		sb.append(": "); //$NON-NLS-1$
		sb.append(Util.getFriendlyNameForIO(_card, safetyCardIO, true));
		
		_comboAvailableAddresses.add(sb.toString());			
	}
	
	@Override
	protected void okPressed() {		
		// The model changes are applied before the dialog closes; an exception thrown by
		// modifyResource stops this method before super.okPressed runs.
		addOrUpdateIO();		
		super.okPressed();
	}
	
	private void addOrUpdateIO() {
		
		// For a read-only combo, getText returns the text of the selected entry.
		String newSourceStr = _comboAvailableSourceType.getText();		
		String address = _comboAvailableAddresses.getText();
		
		String equipmentId = _userText.getText();	
		
		boolean modifiedEquipIDWithoutUnodoRedoSupport = false;
		
		String newAddress = SafetyCardConfigUtil.extractIOFromString(address);
		IOSystem newSouceType = getIOSystemAssociatedFromSourceName(newSourceStr);
		
		// True when either the system or the address differs from the IO's current values.
		boolean ioModified = !newSouceType.equals(_io.getIoSystem()) || !_io.getAddress().equals(newAddress);			

		// An IO without a location has any swap and the equipment ID change run without undo
		// support; only the location change goes through the editor's undo context.
		if (_io.getLocation() == null) 	{
			//If the io is unused, the modifiers are run without undo/redo support
			modifiedEquipIDWithoutUnodoRedoSupport = true;
						
			//Unused IO - swap while port addr changes
			if(ioModified) {
				// Looks up the IO at the chosen address, type and system; when none is found, no
				// swap happens.
				SafetyCardIO ioSwap = SafetyCardConfigUtil.getSafetyCardIO(_card, newAddress, _io.getIoType(), newSouceType);				
				if (ioSwap != null) {
					SwapIOPropertiesModifier modifier = new SwapIOPropertiesModifier(_io, ioSwap);
					try	{
						// A failed swap is only logged, and the location is still set.
						EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
					} catch (ExecutionException e) {
						MotionLogger.logError(e);
					}
				} 
			}			
			//Update the location 
			AEMFModifier modifier = new SetLocationModifier(_io, _location);	
			modifyResource(modifier);
		} else {
			//Used IO - swap when the source or address changes
			if(ioModified) {
				// A used IO is swapped through the undo context; only when a swap actually happens
				// does the equipment ID change also run without undo support.
				SafetyCardIO ioSwap = SafetyCardConfigUtil.getSafetyCardIO(_card, newAddress, _io.getIoType(), newSouceType);				
				if (ioSwap != null) {	
					modifiedEquipIDWithoutUnodoRedoSupport = true;					
					SwapIOPropertiesModifier modifier = new SwapIOPropertiesModifier(_io, ioSwap);
					modifyResource(modifier);					
				}
			}
		}
		
		//Update the equipment id if it changed
		String originalEquipId = _io.getEquipmentID() == null ? "" : _io.getEquipmentID(); //$NON-NLS-1$
		if (!originalEquipId.equals(equipmentId)) {
			SetIOEquipmentIDModifier equipIDModifier = new SetIOEquipmentIDModifier(_io, equipmentId);				
			try {
				if (modifiedEquipIDWithoutUnodoRedoSupport) {
					EMFResourceModifier.modifyWithoutUndoRedoSupport(equipIDModifier);			
				} else {
					modifyResource(equipIDModifier);		
				}
			} catch (ExecutionException e1) {
				// A failed equipment ID change is logged as an error status, and the dialog still
				// proceeds.
				MotionLogger.getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.logic", e1.getMessage(), e1)); //$NON-NLS-1$
			}
		}
		super.okPressed();
	}

	private void modifyResource(AEMFModifier modifier) {
		try {				
			// Uses the undo context of the editor that holds _card, so the change can be undone
			// from that editor.
			IUndoContext undoContext = GUIUtils.getUndoContextForEditor(_card);
			EMFResourceModifier.modify(modifier, undoContext);
		} catch (ExecutionException e) {
			MotionLogger.logError(e);
			// The failure is logged and then rethrown unchecked, which ends addOrUpdateIO and
			// keeps the dialog open.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Shows a fixed message, with no message type given, whenever the watched control gains focus;
	 * losing focus leaves the current message in place.
	 */
	private class DialogMessageListener implements FocusListener {
		private String _message;		
		
		public DialogMessageListener(String message) {
			_message = message;
		}		
		
		@Override
		public void focusGained(FocusEvent e) {
			setMessage(_message);
		}		
		@Override
		public void focusLost(FocusEvent e) {
			//Nothing
		}		
	}	
}
