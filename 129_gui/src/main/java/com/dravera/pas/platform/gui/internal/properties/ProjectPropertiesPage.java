/*
 * Property page that shows a project's name, creation date, last-modified date, directory and
 * comment, and writes the comment back. createContents reads the page element as a Project into
 * the data_* fields. createFields then copies those fields into label/value pairs, so the data_*
 * fields must be filled first. performApply and performDefaults write data_comment and a fresh
 * modification date into that same project, then notify the project manager through
 * propertyChanged. data_project is only set in createContents, so both write-back methods depend
 * on it having run.
 */
package com.dravera.pas.platform.gui.internal.properties;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * A property page for projects
 */
public class ProjectPropertiesPage extends PropertyPage {

	private static final String PAGE_TITLE = PASMessages.NewProjectDialog_TITLE;

	private Text txt_name;
	private Text txt_creationdate;
	private Text txt_comment;
	private Text txt_directory;

	// Model data
	private Project data_project;
	/**
	 * These defaults stay in place when the page element is null or when a project attribute is
	 * null.
	 */
	private String data_name = ""; //$NON-NLS-1$
	private String data_comment = ""; //$NON-NLS-1$
	private Date data_creationdate = new Date();
	/**
	 * This starts as the very same Date object as data_creationdate, so without a project both
	 * date fields show the same instant.
	 */
	private Date data_modifieddate = data_creationdate;
	private String data_dir;
	
	public ProjectPropertiesPage() {
		// This is resolved once, at construction, before any element is set, so the directory
		// shown does not depend on the page element.
		data_dir = getDatabaseDir();
	}
	
	/**
	 * @see org.eclipse.ui.dialogs.PropertyPage#performApply()
	 */
	@Override
	protected void performApply() {
		// The property dialog calls performApply when Apply is pressed; the comment comes from
		// data_comment, not from the text widget.
		data_project.setComment(data_comment);
		// The modification timestamp is refreshed on every apply, even if the comment is
		// unchanged.
		data_project.setLastModificationDate(new Date());
		
		// The manager is notified only after the model is updated, so anything reacting to the
		// change sees the new values.
		PlatformUIPlugin.getProjectManager().propertyChanged(data_project);
		
		super.performApply();
	}

	/**
	 * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
	 */
	@Override
	protected void performDefaults() {
		// Restoring defaults clears the comment in the field, the widget and the project, then
		// stamps and announces the change just as performApply does.
		data_comment = ""; //$NON-NLS-1$
		txt_comment.setText(data_comment);
		data_project.setComment(data_comment);
		data_project.setLastModificationDate(new Date());
		
		PlatformUIPlugin.getProjectManager().propertyChanged(data_project);
		
		super.performDefaults();
	}
	
	/**
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */

	protected Control createContents(Composite parent) {
        setTitle(PAGE_TITLE);	
        
	    // The page element must be a Project, or this cast throws ClassCastException; a null
	    // element leaves the defaults in place.
	    data_project = (Project) getElement(); 
	    
		if(data_project != null) {
			if(data_project.getName() != null) data_name = data_project.getName(); 
			if(data_project.getComment()!= null) data_comment = data_project.getComment(); 
			if(data_project.getCreationDate() != null) data_creationdate = data_project.getCreationDate();
			if(data_project.getLastModificationDate() != null) 
				data_modifieddate = data_project.getLastModificationDate();
			
		}


		// Create main composite for this dialog
		Composite _area = new Composite(parent, SWT.NONE);
	    GridLayout dridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
	    dridLayout.numColumns=2;
	    _area.setLayout(dridLayout);
		_area.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
						| GridData.GRAB_VERTICAL | GridData.VERTICAL_ALIGN_FILL));
		createFields(_area);
		return parent;
	}

	/**
	 * Creates the dialogs fields
	 * 
	 * @param parent
	 *            the parent composite
	 */
	protected void createFields(Composite parent) {
		
		// Project-Name
		Label _nameLabel = new Label(parent, SWT.CENTER);
		_nameLabel.setText(PASMessages.NewDialog_LABEL_Name);
		this.txt_name = new Text(parent, SWT.SINGLE | SWT.BORDER);
		this.txt_name.setText(this.data_name);
		txt_name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// An existing project is shown with a read-only name; with no project the name field stays
		// editable.
		if(data_project != null) {
			txt_name.setEditable(false);
		}
		this.txt_name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// Creation-Date
		Label _dateLabel = new Label(parent, SWT.CENTER);
		_dateLabel.setText(PASMessages.NewDialog_LABEL_Creation);
		this.txt_creationdate = new Text(parent, SWT.SINGLE | SWT.BORDER);
		// Uses the default locale's FULL date style (weekday and full date) with MEDIUM time style
		// (hours, minutes and seconds).
		this.txt_creationdate.setText(DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM)
				.format(this.data_creationdate));
		this.txt_creationdate.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		txt_creationdate.setEditable(false);

		// Last-Modified-Date
		Label _modifiedLabel = new Label(parent, SWT.CENTER);
		_modifiedLabel.setText(PASMessages.NewDialog_LABEL_LastModified);
		Text _modifiedText = new Text(parent, SWT.SINGLE | SWT.BORDER);
		_modifiedText.setText(DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM)
				.format(this.data_modifieddate));
		_modifiedText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_modifiedText.setEditable(false);

		// Directory-Name
		Label directoryLabel = new Label(parent, SWT.NONE);
		directoryLabel.setText(PASMessages.NewDialog_LABEL_Directory);
		this.txt_directory = new Text(parent, SWT.BORDER);
		this.txt_directory.setText(data_dir);
		txt_directory.setToolTipText(data_dir);
		this.txt_directory.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		txt_directory.setEditable(false);

		// Comment
		Label commentLabel = new Label(parent, SWT.NONE);
		commentLabel.setText(PASMessages.NewDialog_LABEL_Comment);
		commentLabel.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		this.txt_comment = new Text(parent, SWT.V_SCROLL | SWT.BORDER | SWT.WRAP);
		this.txt_comment.setText(this.data_comment);
		this.txt_comment.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL | GridData.VERTICAL_ALIGN_FILL));
		txt_comment.setEditable(false);

		// Disable online change option
		Combo combo_disableOnlineChange = new Combo(parent, SWT.SIMPLE | SWT.BORDER);
		combo_disableOnlineChange.add(PASMessages.NewDialog_MENUITEM_Yes);
		combo_disableOnlineChange.add(PASMessages.NewDialog_MENUITEM_No);
		
	}

	/**
	 * Gets the current Database-Directory
	 * 
	 * @return The database-dir
	 */
	private String getDatabaseDir() {
		String dbLocation = ""; //$NON-NLS-1$
		// A location that starts with '.' counts as relative. Its first two characters, such as
		// "./", are cut off and the rest is resolved against the working directory, so "./db"
		// becomes "<working dir>/db".
		if (!dbLocation.isEmpty() && dbLocation.charAt(0) == '.') {
			// Relative Pfade mit absoluten Pfaden ersetzen
			File file = new File(dbLocation.substring(2));
			dbLocation = file.getAbsolutePath();
		}
		return dbLocation;
	}
}
