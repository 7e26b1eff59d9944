/*
 * Read-only workbench property page showing the name, creation date and last modification date of
 * its element. createContents reads the values from the element as a PObject, keeping defaults for
 * any that are missing. createFields then adds a caption label and a value label for each value,
 * placed side by side in a two-column grid.
 */
package com.dravera.pas.platform.gui.internal.properties;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.model.PObject;

import java.text.DateFormat;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.dialogs.PropertyPage;

@SuppressWarnings("restriction")
public class PObjectPropertiesPage extends PropertyPage {    
    
    private PObject pObject;
    /**
     * Defaults: an empty name, and the page's construction time for both dates, since the modified
     * date is the same Date object as the creation date.
     */
    private String data_name = "";
    private Date data_creationdate = new Date(); 
    private Date data_modifieddate = data_creationdate;
    
    public PObject getPObject() {
	return pObject;
    }
    
    
    public PObjectPropertiesPage() {
	super();
    }
    
    @Override
	protected Control createContents(Composite parent) {
	// The element must be a PObject; any other type throws ClassCastException.
	pObject = (PObject) getElement();

	if (pObject != null) {
	    // Each default is replaced only by a non-null value, so an object without dates shows the
	    // time the page was constructed.
	    if (pObject.getName() !=null) data_name = pObject.getName();
	    if (pObject.getCreationDate() !=null) data_creationdate = pObject.getCreationDate();
	    if (pObject.getLastModificationDate() !=null) data_modifieddate = pObject.getLastModificationDate();
	}

	Composite area = new Composite(parent, SWT.NONE);
	GridLayout dridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
	dridLayout.numColumns = 2;
	area.setLayout(dridLayout);
	area.setLayoutData(new GridData(GridData.FILL_BOTH));
	createFields(area);

	// Returns the parent, not the created area.
	return parent;
    }
    /**
     * Labels are added in caption, value order, which the two-column grid relies on to place each
     * caption beside its value.
     */
    protected Composite createFields(Composite parent) {
	Label _nameLabel = new Label(parent, SWT.CENTER);
	_nameLabel.setText(PASMessages.NewDialog_LABEL_Name); 
	
	Label txt_name = new Label(parent, SWT.NONE);
	txt_name.setText(data_name);
	GridData textLayoutData = new GridData(GridData.FILL_HORIZONTAL);
	txt_name.setLayoutData(textLayoutData);

	Label _dateLabel = new Label(parent, SWT.CENTER);
	_dateLabel.setText(PASMessages.NewDialog_LABEL_Creation); 
	
	Label txt_creationdate = new Label(parent, SWT.NONE);
	// Dates are formatted with a FULL date style and MEDIUM time style in the default locale.
	txt_creationdate.setText(DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM).format(data_creationdate));
	txt_creationdate.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	
	Label _modifiedLabel = new Label(parent, SWT.CENTER);
	_modifiedLabel.setText(PASMessages.NewDialog_LABEL_LastModified); 

	Label _modifiedText = new Label(parent, SWT.NONE);
	_modifiedText.setText(DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM).format(data_modifieddate));
	_modifiedText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

	return parent;
    }
}
