package com.dravera.pas.platform.gui.dialogs;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PObject;

import java.util.Date;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * The dialog to add a new PObject.
 * 
 */
public class NewPObjectDialog extends PilzTitleAreaDialog {

	protected final static String MSG_NAME = PASMessages.NewDialog_MESSAGE_Name;
	
	private PObject parentObject, data_PObject;
	private String data_name;
	private String defaultNewName = "";

	/**
	 * 
	 * The constructor of the NewPObjectDialog
	 * 
	 * @param parent The shell
	 * @param title The title of the dialog
	 * @param parentObject the parent object
	 */
	public NewPObjectDialog(Shell parent, String title, PObject parentObject) {
		super(parent, title);
		this.parentObject=parentObject;
	}

	/**
	 * 
	 * This method is called to get the new PObject.
	 * 
	 * @return new PObject if dialog was closed successful.
	 */
	public PObject getNewPObject() {
		// A fresh object is built on every call, so repeated calls return distinct objects with
		// new timestamps.
		data_PObject= FrameworkFactory.eINSTANCE.createPObject();
		data_PObject.setName(data_name);
		data_PObject.setCreationDate(new Date());
		data_PObject.setLastModificationDate(new Date());
		return data_PObject;
	}
		
	/**
	 * Returns the defaultNewName.
	 * 
	 * @return Returns the defaultNewName.
	 */
	public String getDefaultNewName() {
		return defaultNewName;
	}

	/**
	 * Sets the defaultNewName.
	 * 
	 * @param defaultNewName
	 *            The defaultNewName to set.
	 */
	public void setDefaultNewName(String defaultNewName) {
		this.defaultNewName = defaultNewName;
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) {
		
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		// Two columns keep the label and the text field on one row.
		gridLayout.numColumns = 2;
		GridData gridData = new GridData(GridData.FILL_BOTH);
		Composite mainPanel = new Composite(parent, SWT.NONE);		
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
		
		// The height hint is set after the layout data is assigned; it still applies because the
		// same GridData object is shared.
		gridData.heightHint = 200;
		
		Label name_lbl = new Label(mainPanel, SWT.NONE);		
		name_lbl.setText(PASMessages.NewDialog_LABEL_Name);
		final Text name_txt = new Text(mainPanel, SWT.BORDER);		
		name_txt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The name starts as the default, which is "" unless set before the dialog area is
		// created.
		data_name = getDefaultNewName();
		
		name_txt.setText(data_name);
		name_txt.selectAll();
		// The field limit matches the 256-character bound checked in validateName.
		name_txt.setTextLimit(256);
		
		name_txt.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				data_name = name_txt.getText().trim();
				validateAll();
			}
		});
		
		return mainPanel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse
	 * .swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Initial validation so an empty or duplicate default name disables OK from the start.
		validateAll();
	}

	/**
	 * Validates the whole dialog input.
	 */
	protected void validateAll() {
		validateName();
		if (!isPageComplete()) {
			return;
		}
	}
	
	
	
	/**
	 * Validates the object name.
	 */
	protected void validateName() {
		this.setPageComplete(false);
		// Rules in order: not empty, at most 256 characters, and not already used by a sibling.
		if(data_name==null || data_name.length()==0) {
			this.setErrorMessage(NLS.bind(com.dravera.pas.platform.gui.internal.PASMessages.Generic_MESSAGE_MustBeFilled, MSG_NAME));
		} else {
			if(data_name.length()>256) {
				this.setErrorMessage(NLS.bind(com.dravera.pas.platform.logic.internal.PASMessages.Generic_MESSAGE_MustNotBeGreaterThan, MSG_NAME, 256));
			} else {
				//Check existing
				if(nameExist(data_name)) {
					this.setErrorMessage(NLS.bind(PASMessages.Generic_MESSAGE_AlreadyExist, data_name));
				} else {
					//Name is valid, ok
					this.setPageComplete(true);
				}
			}
		}		
	}
	
	/**
	 * The comparison is exact and case-sensitive, and children that are not PObjects or that have
	 * no name are ignored.
	 */
	private boolean nameExist(String name) {
		PObject pobj=null;
		for(Object obj : parentObject.getChildren()) {
			if(obj instanceof PObject) {
				pobj=(PObject)obj;
				if(pobj.getName()!=null) {
					if(pobj.getName().equals(name)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	/**
	 * Getter of the parent object
	 * 
	 * @return the parent object
	 */
	
	public PObject getParentObject()
	{
		return parentObject;
	}
	
	/**
	 * Getter of the new data name
	 * 
	 * @return the new data name
	 */
	public String getDataName()
	{
		return data_name;
	}
	
}
