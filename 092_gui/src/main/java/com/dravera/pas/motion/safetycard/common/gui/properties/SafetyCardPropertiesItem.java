/*
 * Properties-view item for a selected safety card: six rows show name, serial number, card type,
 * online firmware, configured firmware and safety CRC, and the name row lets the user rename the
 * card. setPropertiesModelObject stores the card, createTableItems adds the rows and
 * updateTableItemData fills them, so rows must be created before they are filled. Card type and
 * firmware text come from DataDefinitionFunctionController, the online firmware from
 * SafetyCardConfigUtil and the CRC from SafetyCardStringUtils. The view observes both the card and
 * its information object, and PropertySelectionListener opens the rename handler for the name row.
 */
package com.dravera.pas.motion.safetycard.common.gui.properties;

import com.dravera.pas.motion.common.gui.properties.AMotionPropertySelectionAdapter;
import com.dravera.pas.motion.common.gui.properties.IPropertiesItem;
import com.dravera.pas.motion.safetycard.common.gui.handler.SafetyCardRenameHandler;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardStringUtils;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class SafetyCardPropertiesItem implements IPropertiesItem {

	/**
	 * Also returned by getID as this item's identifier.
	 */
	private static final long serialVersionUID = -323283402836724592L;
	
	private SafetyCard _selectedSafetyCard;
	
	private TableItem _itemCardName;
	private TableItem _itemCardSerial;
	private TableItem _itemCardFirmwareOnline;
	private TableItem _itemCardFirmware;
	private TableItem _itemCardDeviceType;
	private TableItem _itemCardCRC;
	
	/**
	 * Kept as a field because the selection listener compares the clicked row's label text with
	 * this value.
	 */
	private final String CARD_NAME_PROPERTY = Messages.Card_Name;
	private final String CARD_SERIAL_PROPERTY = Messages.Serial_Number;

	/**
	 * Creates table data of properties view.
	 * 
	 */
	@Override
	public void createTableItems(Table table) {
		
		if(isSafetyCardAndTableValid(table)) {
			// Rows appear in the table in creation order: name, serial, device type, online
			// firmware, firmware, CRC.
			_itemCardName = new TableItem(table, SWT.NONE);
			_itemCardSerial = new TableItem(table, SWT.NONE);
			_itemCardDeviceType = new TableItem(table, SWT.NONE);
			_itemCardFirmwareOnline = new TableItem(table, SWT.NONE);
			_itemCardFirmware = new TableItem(table, SWT.NONE);
			_itemCardCRC = new TableItem(table, SWT.NONE);
		}
	}
	

	/**
	 * Populate the properties view with data.
	 * 
	 * @param table
	 *            - the table to be populated with the developed data.
	 */
	@Override
	public void updateTableItemData(Table table) {
		
		if (isSafetyCardAndTableValid(table)) {
			final DataDefinitionFunctionController ddfCont = DataDefinitionFunctionController.getInstance();

			SafetyCardInformation cardInfo = _selectedSafetyCard.getInformation();
			// The order number text must parse as a decimal int; otherwise Integer.parseInt throws
			// NumberFormatException and none of the rows gets filled.
			int orderNumber = Integer.parseInt(cardInfo.getOrderNumber());
			String serialNumber = cardInfo.getSerialNumber();
			String fwVer = cardInfo.getVersion();
			String cardName = cardInfo.getName();
			ddfCont.getDisplayOrderNumber(orderNumber, fwVer);
			//to show a more human friendly name of a safety card
			String cardType = ddfCont.getUserFriendlyCardNameForOrderNumber(orderNumber, fwVer);
			//to show a more user friendly safety card version
			String userFriendlyFwVersion = DataDefinitionFunctionController.getInstance()
					.getUserFriendlyFirmwareVersionName(fwVer);
			
			_itemCardName.setText(new String[] { CARD_NAME_PROPERTY, cardName});
			_itemCardSerial.setText(new String[] { CARD_SERIAL_PROPERTY, serialNumber});
			_itemCardDeviceType.setText(new String[] { Messages.Card_Type, cardType });
			
			// Read from the card separately from the configured version shown in the firmware row.
			String firmwareVersion = SafetyCardConfigUtil.getFirmwareVersionOnline(_selectedSafetyCard);
			_itemCardFirmwareOnline.setText(new String[] { Messages.Card_Firmware_Online, firmwareVersion });
			_itemCardFirmware.setText(new String[] { Messages.Card_Firmware, userFriendlyFwVersion });
			
			String crc = SafetyCardStringUtils.createSafetyCrcDisplayHexString(_selectedSafetyCard);
			_itemCardCRC.setText(new String[] { Messages.Safety_CRC, crc });
		}
	}

	/**
	 * Valid only for safety cards.
	 */
	@Override
	public boolean isValidPropertiesItem(EObject modelObject) {
		return (modelObject instanceof SafetyCard);
	}

	@Override
	public void setPropertiesModelObject(EObject emfObject) {
		
		if(isValidPropertiesItem(emfObject)) {
			SafetyCard safetyCard = (SafetyCard)emfObject;
			_selectedSafetyCard = safetyCard;
		}
	}

	@Override
	public EObject getPropertiesModelObject() {
		return _selectedSafetyCard;
	}

	@Override
	public List<EObject> getModelObjectsToObserve() {
		List<EObject> modelObjectList = new ArrayList<EObject>();
		if(_selectedSafetyCard != null) {
			modelObjectList.add(_selectedSafetyCard);
			// The information object is observed as well, since name, serial number, order number
			// and firmware version are all read from it.
			modelObjectList.add(_selectedSafetyCard.getInformation());
		}
		return modelObjectList;
	}

	@Override
	public TableItem[] getEditableTableItems() {
		// Only the name row is editable, which matches the listener's check against the name
		// label.
		TableItem[] itemsForEditing = new TableItem[] { _itemCardName };
		return itemsForEditing;
	}

	@Override
	public AMotionPropertySelectionAdapter getSelectionAdapter() {
		return new PropertySelectionListener();
	}

	/**
	 * This listener is notified when the button is pressed.
	 * 
	 */
	class PropertySelectionListener extends AMotionPropertySelectionAdapter {
		/**
		 * Column 0 holds the property label written in updateTableItemData.
		 */
		private static final int PROPERTY_KEY_INDEX = 0;
		
		@Override
        public void doAction() {
    		TableItem itemSelected = getButtonTableItem();
			String selectedProperty = itemSelected.getText(PROPERTY_KEY_INDEX);
			
			// Rows are matched by label text ignoring case, so a click on the row labelled with
			// the card name text starts the rename of the stored card.
			if (CARD_NAME_PROPERTY.equalsIgnoreCase(selectedProperty)) {
				SafetyCardRenameHandler.doRenameCard(_selectedSafetyCard);
			}
        }
    }


	protected SafetyCard getSelectedSafetyCard() {
		return _selectedSafetyCard;
	}
	
	/**
	 * Shared guard for createTableItems and updateTableItemData: a card must be selected and the
	 * table must exist and not be disposed.
	 */
	protected boolean isSafetyCardAndTableValid(Table table) {
		
		if(getSelectedSafetyCard() != null && table != null && !table.isDisposed()) {
			return true;
		}
		
		return false;
	}

	@Override
	public long getID() {
		return serialVersionUID;
	}
}
