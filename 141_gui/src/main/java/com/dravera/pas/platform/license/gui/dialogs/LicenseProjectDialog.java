/*
 * Shows a two-tab license details dialog: one tab takes company and address data, the other
 * contact data. Each text box is prefilled from the workbench preference store and has a listener,
 * keyed by a numeric ID, that copies every edit into a matching string field. When OK is pressed,
 * okPressed reads those fields rather than the widgets. It writes each one back to the preference
 * store and builds two lists that are handed to the LicenseReportManager singleton. The serial
 * number has no text box: it is computed once, when the dialog object is created.
 */
package com.dravera.pas.platform.license.gui.dialogs;

import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.license.gui.util.LicenseGUIUtils;
import com.dravera.pas.platform.license.logic.PASUnitAccount;
import com.dravera.pas.platform.license.logic.PASUnitAccountInformationBean;
import com.dravera.pas.platform.license.logic.PASunitsAccountManager;
import com.dravera.pas.platform.license.report.logic.LicenseReportManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class LicenseProjectDialog  extends PilzTitleAreaDialog {
  /**
   * Holds the folder name with a separator on both sides, e.g. "/LicenseCertificates/" where the
   * separator is '/', so it can be appended directly to a base path.
   */
  public static final String LICENSE_CERTIFICATES_FOLDER = File.separator + "LicenseCertificates" + File.separator;
  /**
   * Every text box is limited to this many characters through setTextLimit, so no stored value is
   * longer than 62 characters.
   */
  private static final int MAX_TEXT_LENGHT = 62;

  // instance variables
  private String issuedBy = "";
  /**
   * Computed once per dialog instance by the field initializer, so it reflects the active project
   * and account at construction time, not at OK time.
   */
  private String serialNo = getSerialNumber();
  /**
   * These fields start empty and are overwritten by the modify listeners on every change. Because
   * of that, okPressed can read them directly.
   */
  private String contact = "";
  private String phone = "";
  private String fax = "";
  private String eMail = "";
  private String web = "";
  private String referenceNo = "";
  private String companyName = "";
	private String addressDetail1 = "";
	private String addressDetail2 = "";
	private String addressDetail3 = "";
  private String city = "";
  private String country = "";
  
  // Storing licensing details
  private  final String ISSUED_BY_PREFERENCE = LicenseProjectDialog.class.getName()+Messages.LicenseDialog_IssuedBy_LABEL;
  /**
   * Each key is the class name followed by the label text shown next to the box. If a label text
   * changes, the key changes too, and values stored under the old key are no longer found.
   */
  private  final String SERIAL_NUMBER_PREFERENCE = LicenseProjectDialog.class.getName()+Messages.LicenseDialog_SerialNumber_LABEL;
  private  final String CONTACT_PREFERENCE = LicenseProjectDialog.class.getName()+Messages.LicenseDialog_ContactInfo_LABEL;
  private  final String PHONE_PREFERENCE = LicenseProjectDialog.class.getName()+Messages.LicenseDialog_Phone_LABEL;
  private  final String FAX_PREFERENCE = LicenseProjectDialog.class.getName()+Messages.LicenseDialog_Fax_LABEL;
  private  final String EMAIL_PREFERENCE = LicenseProjectDialog.class.getName()+Messages.LicenseDialog_EMail_LABEL;
  private  final String WEB_PREFERENCE = LicenseProjectDialog.class.getName()+Messages.LicenseDialog_Web_LABEL;
  private  final String REFERENCE_NUMBER_PREFERENCE = LicenseProjectDialog.class.getName()+Messages.LicenseDialog_ReferenceNumber_LABEL;
  
  /**
   * Address keys follow the same class-name-plus-label rule and live in the same PlatformUI
   * preference store as the contact keys.
   */
  private  final String COMPANY_NAME_PREFERENCE = LicenseProjectDialog.class.getName()+Messages.LicenseDialog_CompanyName_LABEL;
  private  final String ADDRESS_DETAIL1_PREFERENCE = LicenseProjectDialog.class.getName()+Messages.LicenseDialog_AddressDetails1_LABEL;
  private  final String ADDRESS_DETAIL2_PREFERENCE = LicenseProjectDialog.class.getName()+Messages.LicenseDialog_AddressDetail2_LABEL;
  private  final String ADDRESS_DETAIL3_PREFERENCE = LicenseProjectDialog.class.getName()+Messages.LicenseDialog_AddressDetails3_LABEL;
  private  final String CITY_PREFERENCE = LicenseProjectDialog.class.getName()+Messages.LicenseDialog_AddressDetailsCity_LABEL;
  private  final String COUNTRY_PREFERENCE = LicenseProjectDialog.class.getName()+Messages.LicenseDialog_AddressDetailsCountry_LABEL;
  
  
  
  
  // constructor, methods

  /**
	 * Constructor
   * @param shell - The parent shell you wish to use to host this dialog.
	 */
  public LicenseProjectDialog(Shell shell) {
	  super(shell, Messages.LicenseDialog_Heading_LABEL);
  }

  /*
   * (non-Javadoc)
   * @see com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog#createPilzDialogArea(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected Control createPilzDialogArea(Composite container) {
    // The tab folder grabs extra horizontal space but not vertical space, so its height comes from
    // the 250-pixel height hints of the two tab panels.
    CTabFolder tabFolder = new CTabFolder(container, SWT.NONE);
    GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, false);
    tabFolder.setLayoutData(gridData);

    // The address tab is created first, so it is the leftmost tab; the contact tab follows.
    CTabItem tabItem1 = new CTabItem(tabFolder, SWT.NULL);
    tabItem1.setText(Messages.LicenseDialog_CompanyDetails_TAB);
    tabItem1.setControl(composeAddressDialog(tabFolder));
    
    CTabItem tabItem2 = new CTabItem(tabFolder, SWT.NULL);
    tabItem2.setText(Messages.LicenseDialog_PilzContactDetails_TAB);
    tabItem2.setControl(composeDetailsDialog(tabFolder));

    return null;
  }

  @Override
  protected void okPressed() { 
  	// Index 0 is a placeholder so that each value's list index equals its listener ID: issuedBy
  	// (ID 1) lands at index 1, and so on up to referenceNo (ID 7) at index 7.
  	ArrayList<String> basicInfo = new ArrayList<String>();
  	basicInfo.add("Dummy place holder at index 0");
  	basicInfo.add(issuedBy);  
  	// Each value is written to the preference store as it is added, so the next dialog prefills
  	// the box with it.
  	PlatformUI.getPreferenceStore().setValue(ISSUED_BY_PREFERENCE, issuedBy);
  	basicInfo.add(contact);
  	PlatformUI.getPreferenceStore().setValue(CONTACT_PREFERENCE, contact);
  	basicInfo.add(phone);
  	PlatformUI.getPreferenceStore().setValue(PHONE_PREFERENCE, phone);
  	basicInfo.add(fax);
  	PlatformUI.getPreferenceStore().setValue(FAX_PREFERENCE, fax);
  	basicInfo.add(eMail);
  	PlatformUI.getPreferenceStore().setValue(EMAIL_PREFERENCE, eMail);
  	basicInfo.add(web);
  	PlatformUI.getPreferenceStore().setValue(WEB_PREFERENCE, web);
  	basicInfo.add(referenceNo);
  	PlatformUI.getPreferenceStore().setValue(REFERENCE_NUMBER_PREFERENCE, referenceNo);
  	// serialNo takes index 8, matching case 8 of the contact listener.
  	basicInfo.add(serialNo);
  	PlatformUI.getPreferenceStore().setValue(SERIAL_NUMBER_PREFERENCE, serialNo);
  	
  	// Uses the same placeholder scheme as the basic list: companyName (ID 1) sits at index 1 and
  	// country (ID 6) at index 6. Both lists are complete before they are passed to the report
  	// manager, and that happens before the superclass handling runs.
  	ArrayList<String> addressInfo = new ArrayList<String>();
  	addressInfo.add("Dummy place holder at index 0"); 
  	addressInfo.add(companyName); 
  	PlatformUI.getPreferenceStore().setValue(COMPANY_NAME_PREFERENCE, companyName);
  	addressInfo.add(addressDetail1);
  	PlatformUI.getPreferenceStore().setValue(ADDRESS_DETAIL1_PREFERENCE, addressDetail1);
  	addressInfo.add(addressDetail2);
  	PlatformUI.getPreferenceStore().setValue(ADDRESS_DETAIL2_PREFERENCE, addressDetail2);
  	addressInfo.add(addressDetail3);
  	PlatformUI.getPreferenceStore().setValue(ADDRESS_DETAIL3_PREFERENCE, addressDetail3);
  	addressInfo.add(city);
  	PlatformUI.getPreferenceStore().setValue(CITY_PREFERENCE, city);
  	addressInfo.add(country);
  	PlatformUI.getPreferenceStore().setValue(COUNTRY_PREFERENCE, country);
  	
  	 // Method for entering basic license info 	
  	LicenseReportManager.getLicenseManger().setBasicLicenseInfo(basicInfo);
  	// Method for entering address details
  	LicenseReportManager.getLicenseManger().setAddressDetailsInfo(addressInfo);
    // Call the super class method for continuing
  	super.okPressed();	  
  }
  
  /**
   * This function return's the machines serial number. If no serial number is attained, a '-'(dash) is sent instead.
   * @return String - serial number of the last project transfer, else the name of the active PAS unit account, if not set '-'(Dash)
   */
  private static String getSerialNumber() {
  	// Stays "-" when there is no transfer serial number and no active account.
  	String serialNumber="-";
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    String lastTransferSerialNumber = pasProject.getProperty(IPasProject.Prop.LAST_TRANSFER_SERIAL_NUMBER);
    // A null or empty property counts as missing. Only then does the account name become the
    // fallback.
    if ((lastTransferSerialNumber != null) && (lastTransferSerialNumber.length() > 0)) {
    	// If last project transfer machine serial number exists 
    	serialNumber = lastTransferSerialNumber;
    } else {
        // Fall back to the name of the active PAS unit account
    	PASUnitAccountInformationBean info = PASunitsAccountManager.getInstance().getActivePASUnitAccountInformation();
    	// With no account, the "-" default is kept.
    	PASUnitAccount account = info.getAccount();
    	if(account!=null){
        	  serialNumber = account.getDescriptiveName();
        	  // The account's descriptive name is passed through LicenseGUIUtils, and that result
        	  // becomes the serial number.
        	  serialNumber = new LicenseGUIUtils().internationaliseDescription(serialNumber);	  
    	}
    }
    return serialNumber;
	}
  
  /**
   * Function for composing the dialog for entering contact details
   * @param parent - Composite
   * @return mainPanel - Composite
   */
	private Composite composeDetailsDialog(Composite parent) {
		 // Set the dialog message
	    setMessage(Messages.LicenseDialog_Default_MESSAGE, IMessageProvider.INFORMATION);

	    // Create the controls
	    final GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
	    // Two columns put each label on the left and its text box on the right, one pair per row.
	    gridLayout.numColumns = 2;
	    GridData gridData = new GridData(GridData.FILL_BOTH);
	    // Both tab panels use the same 250-pixel height hint, which sets the height of the whole
	    // tab folder.
	    gridData.heightHint = 250;
	    gridData.grabExcessHorizontalSpace = true;
	    
	    Composite mainPanel = new Composite(parent, SWT.NULL);
	    mainPanel.setLayout(gridLayout);
	    mainPanel.setLayoutData(gridData);	    
	 
	    // 1st Editable text box
	    final Label issuedByLabel = new Label(mainPanel, SWT.NONE);
	    issuedByLabel.setText(Messages.LicenseDialog_IssuedBy_LABEL);
	    final Text issuedByText = new Text(mainPanel, SWT.BORDER);
	    issuedByText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    issuedByText.setTextLimit(MAX_TEXT_LENGHT);
	    // The listener is attached before setText. The modify event fired by setText then copies
	    // the prefilled text into issuedBy, so pressing OK without editing saves the same value
	    // again instead of an empty string.
	    issuedByText.addModifyListener(new ModifyLicenseDetailsTextListener(1));	    
	    String contentString = PlatformUI.getPreferenceStore().getString(ISSUED_BY_PREFERENCE);
	    // getString gives an empty string for a missing key. In that case the field's current
	    // value is used, which is "" for a fresh dialog. For example, a stored "ACME" shows
	    // "ACME", while no entry shows an empty box.
	    issuedByText.setText(contentString.isEmpty()?issuedBy:contentString); 
	    
	    // 2nd Editable text box
	    final Label contactLabel = new Label(mainPanel, SWT.NONE);
	    contactLabel.setText(Messages.LicenseDialog_ContactInfo_LABEL);
	    final Text contactText = new Text(mainPanel, SWT.BORDER);
	    contactText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    contactText.setTextLimit(MAX_TEXT_LENGHT);
	    // ID 2 routes edits to contact; the IDs passed here must match the cases in
	    // ModifyLicenseDetailsTextListener.
	    contactText.addModifyListener(new ModifyLicenseDetailsTextListener(2));
	    contentString = PlatformUI.getPreferenceStore().getString(CONTACT_PREFERENCE);
	    contactText.setText(contentString.isEmpty()?contact:contentString);
	    
	    // 3rd Editable text box
	    final Label phoneLabel = new Label(mainPanel, SWT.NONE);
	    phoneLabel.setText(Messages.LicenseDialog_Phone_LABEL);
	    final Text phoneText = new Text(mainPanel, SWT.BORDER);
	    phoneText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    phoneText.setTextLimit(MAX_TEXT_LENGHT);
	    phoneText.addModifyListener(new ModifyLicenseDetailsTextListener(3));
	    contentString = PlatformUI.getPreferenceStore().getString(PHONE_PREFERENCE);
	    phoneText.setText(contentString.isEmpty()?phone:contentString);
	    
	    // 4th Editable text box
	    final Label faxLabel = new Label(mainPanel, SWT.NONE);
	    faxLabel.setText(Messages.LicenseDialog_Fax_LABEL);
	    final Text faxText = new Text(mainPanel, SWT.BORDER);
	    faxText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    faxText.setTextLimit(MAX_TEXT_LENGHT);
	    faxText.addModifyListener(new ModifyLicenseDetailsTextListener(4));
	    contentString = PlatformUI.getPreferenceStore().getString(FAX_PREFERENCE);
	    faxText.setText(contentString.isEmpty()?fax:contentString);
	    
	    // 5th Editable text box
	    final Label eMailLabel = new Label(mainPanel, SWT.NONE);
	    eMailLabel.setText(Messages.LicenseDialog_EMail_LABEL);
	    final Text eMailText = new Text(mainPanel, SWT.BORDER);
	    eMailText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    eMailText.setTextLimit(MAX_TEXT_LENGHT);
	    eMailText.addModifyListener(new ModifyLicenseDetailsTextListener(5));
	    contentString = PlatformUI.getPreferenceStore().getString(EMAIL_PREFERENCE);
	    eMailText.setText(contentString.isEmpty()?eMail:contentString);
	    
	    // 6th Editable text box
	    final Label webLabel = new Label(mainPanel, SWT.NONE);
	    webLabel.setText(Messages.LicenseDialog_Web_LABEL);
	    final Text webText = new Text(mainPanel, SWT.BORDER);
	    webText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    webText.setTextLimit(MAX_TEXT_LENGHT);
	    webText.addModifyListener(new ModifyLicenseDetailsTextListener(6));
	    contentString = PlatformUI.getPreferenceStore().getString(WEB_PREFERENCE);
	    webText.setText(contentString.isEmpty()?web:contentString);
	    
	    // 7th Editable text box
	    final Label referenceNoLabel = new Label(mainPanel, SWT.NONE);
	    referenceNoLabel.setText(Messages.LicenseDialog_ReferenceNumber_LABEL);
	    final Text referenceNoText = new Text(mainPanel, SWT.BORDER);
	    referenceNoText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    referenceNoText.setTextLimit(MAX_TEXT_LENGHT);
	    // ID 7 is the last ID used on this tab; referenceNo ends up at index 7 in okPressed.
	    referenceNoText.addModifyListener(new ModifyLicenseDetailsTextListener(7));
	    contentString = PlatformUI.getPreferenceStore().getString(REFERENCE_NUMBER_PREFERENCE);
	    referenceNoText.setText(contentString.isEmpty()?referenceNo:contentString);
	    
	    // The panel is returned to the caller, which makes it the control of the contact tab.
	    return mainPanel;
	}
	
	/**
	 * Function for composing the dialog for entering company details
	 * @param parent - Composite
	 * @return mainPanel - Composite
	 */
	private Composite composeAddressDialog(Composite parent) {
	    // Set the dialog message
	    setMessage(Messages.LicenseDialog_Default_MESSAGE, IMessageProvider.INFORMATION);

	    // Create the controls
	    final GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
	    // Uses the same two-column label and text layout as the contact tab.
	    gridLayout.numColumns = 2;

	    GridData gridData = new GridData(GridData.FILL_BOTH);
	    gridData.heightHint = 250;
	    gridData.grabExcessHorizontalSpace = true;
	    
	    Composite mainPanel = new Composite(parent, SWT.NULL);
	    mainPanel.setLayout(gridLayout);
	    mainPanel.setLayoutData(gridData);	    
	 
	    // 1st Editable text box
	    final Label companyNameLabel = new Label(mainPanel, SWT.NONE);
	    companyNameLabel.setText(Messages.LicenseDialog_CompanyName_LABEL);
	    final Text companyNameText = new Text(mainPanel, SWT.BORDER);
	    companyNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    companyNameText.setTextLimit(MAX_TEXT_LENGHT);
	    // Address IDs 1 to 6 map to companyName through country in
	    // ModifyAddressDetailsTextListener. The listener is added before setText so that the
	    // prefill reaches the field.
	    companyNameText.addModifyListener(new ModifyAddressDetailsTextListener(1));
	    String contentString = PlatformUI.getPreferenceStore().getString(COMPANY_NAME_PREFERENCE);
	    // Same prefill rule as the contact tab: a stored non-empty value wins, otherwise the
	    // current field value is shown.
	    companyNameText.setText(contentString.isEmpty()?companyName:contentString);	    
	    
	    // 2nd Editable text box
	    final Label addressDetails1Label = new Label(mainPanel, SWT.NONE);
	    addressDetails1Label.setText(Messages.LicenseDialog_AddressDetails1_LABEL);
	    final Text addressDetails1Text = new Text(mainPanel, SWT.BORDER);
	    addressDetails1Text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    addressDetails1Text.setTextLimit(MAX_TEXT_LENGHT);
	    addressDetails1Text.addModifyListener(new ModifyAddressDetailsTextListener(2));
	    contentString = PlatformUI.getPreferenceStore().getString(ADDRESS_DETAIL1_PREFERENCE);
	    addressDetails1Text.setText(contentString.isEmpty()?addressDetail1:contentString);
	    
	    // 3rd Editable text box
	    final Label addressDetails2Label = new Label(mainPanel, SWT.NONE);
	    addressDetails2Label.setText(Messages.LicenseDialog_AddressDetail2_LABEL);
	    final Text addressDetails2Text = new Text(mainPanel, SWT.BORDER);
	    addressDetails2Text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    addressDetails2Text.setTextLimit(MAX_TEXT_LENGHT);
	    addressDetails2Text.addModifyListener(new ModifyAddressDetailsTextListener(3));
	    contentString = PlatformUI.getPreferenceStore().getString(ADDRESS_DETAIL2_PREFERENCE);
	    addressDetails2Text.setText(contentString.isEmpty()?addressDetail2:contentString);
	    
	    // 4th Editable text box
	    final Label addressDetails3Label = new Label(mainPanel, SWT.NONE);
	    addressDetails3Label.setText(Messages.LicenseDialog_AddressDetails3_LABEL);
	    final Text addressDetails3Text = new Text(mainPanel, SWT.BORDER);
	    addressDetails3Text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    addressDetails3Text.setTextLimit(MAX_TEXT_LENGHT);
	    addressDetails3Text.addModifyListener(new ModifyAddressDetailsTextListener(4));
	    contentString = PlatformUI.getPreferenceStore().getString(ADDRESS_DETAIL3_PREFERENCE);
	    addressDetails3Text.setText(contentString.isEmpty()?addressDetail3:contentString);
	    
	    // 5th Editable text box
	    final Label cityLabel = new Label(mainPanel, SWT.NONE);
	    cityLabel.setText(Messages.LicenseDialog_AddressDetailsCity_LABEL);
	    final Text cityText = new Text(mainPanel, SWT.BORDER);
	    cityText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    cityText.setTextLimit(MAX_TEXT_LENGHT);
	    cityText.addModifyListener(new ModifyAddressDetailsTextListener(5));
	    contentString = PlatformUI.getPreferenceStore().getString(CITY_PREFERENCE);
	    cityText.setText(contentString.isEmpty()?city:contentString);
	    
	    // 6th Editable text box
	    final Label countryLabel = new Label(mainPanel, SWT.NONE);
	    countryLabel.setText(Messages.LicenseDialog_AddressDetailsCountry_LABEL);
	    final Text countryText = new Text(mainPanel, SWT.BORDER);
	    countryText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    countryText.setTextLimit(MAX_TEXT_LENGHT);
	    // ID 6 is the highest address ID and matches the last case of the address listener.
	    countryText.addModifyListener(new ModifyAddressDetailsTextListener(6));
	    contentString = PlatformUI.getPreferenceStore().getString(COUNTRY_PREFERENCE);
	    countryText.setText(contentString.isEmpty()?country:contentString);
	    
	    // The panel becomes the control of the company details tab.
	    return mainPanel;
	}
	
	/*
	 * ****************************************************************  
	 * Listener for keeping track of the string entered by the users 
	 * ****************************************************************
	 */
	class ModifyLicenseDetailsTextListener implements ModifyListener {
		/**
		 * Set once by the constructor. It decides which outer field this listener instance writes
		 * to.
		 */
		int textBoxID = 0;  // Used for distinguishing between the text boxes
		
		public ModifyLicenseDetailsTextListener (int id){
			textBoxID = id;
		}

		public void modifyText(final ModifyEvent e) {
	        // Each edit replaces the whole field with the box's full current text, not just the
	        // changed characters.
	        switch (textBoxID) {
			case 1:
				issuedBy = (((Text) (e.getSource())).getText());
				break;
			case 2:
				contact = (((Text) (e.getSource())).getText());
				break;
			case 3:
				phone = (((Text) (e.getSource())).getText());
				break;
			case 4:
				fax = (((Text) (e.getSource())).getText());
				break;
			case 5:
				eMail = (((Text) (e.getSource())).getText());
				break;
			case 6:
				web = (((Text) (e.getSource())).getText());
				break;
			case 7:
				referenceNo = (((Text) (e.getSource())).getText());
				break;
			// ID 8 writes serialNo, the value that okPressed puts at index 8 of the basic list.
			case 8:
				serialNo = (((Text) (e.getSource())).getText());
				break;
			// An ID outside 1 to 8 changes no field.
			default:
				break;
			}
		}
	}
	
	
	
	/*
	 * ****************************************************************  
	 * Listener for keeping track of the string entered by the users 
	 * ****************************************************************
	 */
	class ModifyAddressDetailsTextListener implements ModifyListener {
		/**
		 * Set once by the constructor. IDs 1 to 6 select an address field.
		 */
		int textBoxID = 0;  // Used for distinguishing between the text boxes
		
		public ModifyAddressDetailsTextListener (int id){
			textBoxID = id;
		}

		public void modifyText(final ModifyEvent e) {
	        // Copies the box's full text into the address field selected by the ID. An empty box
	        // stores "".
	        switch (textBoxID) {
			case 1:
				companyName = (((Text) (e.getSource())).getText());
				break;
			case 2:
				addressDetail1 = (((Text) (e.getSource())).getText());
				break;
			case 3:
				addressDetail2 = (((Text) (e.getSource())).getText());
				break;
			case 4:
				addressDetail3 = (((Text) (e.getSource())).getText());
				break;
			case 5:
				city = (((Text) (e.getSource())).getText());
				break;
			case 6:
				country = (((Text) (e.getSource())).getText());
				break;
			// An ID outside 1 to 6 changes no field.
			default:
				break;
			}
		}
	}
}
