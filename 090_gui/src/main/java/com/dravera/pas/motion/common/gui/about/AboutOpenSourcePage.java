/*
 * Builds an installation page that shows third-party components in a table, one row per component
 * and five columns: name, version, license, description and source link. createControl first
 * creates the table in the parent, then adds the columns, then fills the rows. The column order
 * matters because each row is a five-string array whose element i is shown in column i. All of the
 * text comes from Messages constants.
 */
package com.dravera.pas.motion.common.gui.about;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.about.InstallationPage;

/**
 * Installation page listing the open source components used by the application.
 * 
 */
public class AboutOpenSourcePage extends InstallationPage {
	
	/**
	 * Creates the about content for this page
	 * 
	 * {@inheritDoc}
	 * @see org.eclipse.ui.about.InstallationPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		// create table
		Table table = createTable(parent);
		//add columns to the table
		addTableColumn(table, Messages.AboutOpenSourcePage_Tool_Name,125);
		// Widths are fixed pixel values that add up to 725 pixels (125 + 60 + 90 + 150 + 300).
		// Reordering these calls means reordering every row array in addContents too.
		addTableColumn(table, Messages.AboutOpenSourcePage_Version,60);
		addTableColumn(table, Messages.AboutOpenSourcePage_License,90);
		addTableColumn(table, Messages.AboutOpenSourcePage_Description,150);
		// The link column is created last, so element 4 of each row array is shown here.
		addTableColumn(table, Messages.AboutOpenSourcePage_Source_Link,300);
        //add rows to the table
		addContents(table);
		
	}
	
	/**
	 * FULL_SELECTION highlights the whole row rather than only the first cell. The GridData set
	 * below only takes effect when the parent lays out its children with a GridLayout.
	 */
	private Table createTable(Composite parent) {
		//create new table
		final Table table = new Table(parent, SWT.BORDER | SWT.FULL_SELECTION);
		//set the lines visible
		table.setLinesVisible(true);
		//set the header visible
		table.setHeaderVisible(true);
		//set the layout data
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The height hint fixes the preferred height at 200 pixels, so the preferred size does not
		// grow with the number of rows. Because of the fill and grab flags, the table can still
		// stretch when there is extra room.
		data.heightHint = 200;
		table.setLayoutData(data);
		
		return table;
	}

	/**
	 * Each new TableColumn is appended at the right, so columns appear in the order this method is
	 * called.
	 */
	private void addTableColumn(Table table, String colName, int width) {
		//create new column
		TableColumn column = new TableColumn(table, SWT.NONE);
		//set column name
		column.setText(colName);
		//set column width
		column.setWidth(width);
		
	}
	
	
	
	/**
	 * Each new TableItem is appended below the existing rows. setText(String[]) puts element i
	 * into column i, so every array passed here must follow the column order set in createControl.
	 */
	private void addTableRow(Table table, String[] rowData) {
		//create new row
		TableItem item = new TableItem(table, SWT.NONE);
		//set row data
		item.setText(rowData);
		
	}
	
	/**
	 * Adds eleven rows, one per component, in the order the calls appear, and applies no sorting.
	 * Each array lists title, version, license, description and link to match the five columns.
	 */
	private void addContents(Table table) {
		//add Eclipse
		String eclipse[] = {
				Messages.AboutOpenSourcePage_Eclipse_Title,
				Messages.AboutOpenSourcePage_Eclipse_Version,
				Messages.AboutOpenSourcePage_Eclipse_License,
				Messages.AboutOpenSourcePage_Eclipse_Description,
				Messages.AboutOpenSourcePage_Eclipse_Link};
		// Eclipse becomes the first row because it is added first.
		addTableRow(table, eclipse);
		
		//add BIRT
		String birt[] = {
				Messages.AboutOpenSourcePage_Birt_Title,
				Messages.AboutOpenSourcePage_Birt_Version,
				Messages.AboutOpenSourcePage_Birt_License,
				Messages.AboutOpenSourcePage_Birt_Description,
				Messages.AboutOpenSourcePage_Birt_Link};
		addTableRow(table, birt);
		
		//add RXTX
		String rxtx[] = {
				Messages.AboutOpenSourcePage_RXTX_Title,
				Messages.AboutOpenSourcePage_RXTX_Version,
				Messages.AboutOpenSourcePage_RXTX_License,
				Messages.AboutOpenSourcePage_RXTX_Description,
				Messages.AboutOpenSourcePage_RXTX_Link};
		addTableRow(table, rxtx);
		
		//add Apache Commons
		String apache_Commons[] = {
				Messages.AboutOpenSourcePage_Apache_Commons_Title,
				Messages.AboutOpenSourcePage_Apache_Commons_Version,
				Messages.AboutOpenSourcePage_Apache_Commons_License,
				Messages.AboutOpenSourcePage_Apache_Commons_Description,
				Messages.AboutOpenSourcePage_Apache_Commons_Link};
		addTableRow(table, apache_Commons);
		
		//add Apache XMLRPC
		String apache_XMLRPC[] = {
				Messages.AboutOpenSourcePage_Apache_XMLRPC_Title,
				Messages.AboutOpenSourcePage_Apache_XMLRPC_Version,
				Messages.AboutOpenSourcePage_Apache_XMLRPC_License,
				Messages.AboutOpenSourcePage_Apache_XMLRPC_Description,
				Messages.AboutOpenSourcePage_Apache_XMLRPC_Link};
		addTableRow(table, apache_XMLRPC);
		
		//add EMF
		String emf[] = {
				Messages.AboutOpenSourcePage_EMF_Title,
				Messages.AboutOpenSourcePage_EMF_Version,
				Messages.AboutOpenSourcePage_EMF_License,
				Messages.AboutOpenSourcePage_EMF_Description,
				Messages.AboutOpenSourcePage_EMF_Link};
		addTableRow(table, emf);
		
		//add java registry
		String jreg[] = {
				Messages.AboutOpenSourcePage_Java_Registry_Title,
				Messages.AboutOpenSourcePage_Java_Registry_Version,
				Messages.AboutOpenSourcePage_Java_Registry_License,
				Messages.AboutOpenSourcePage_Java_Registry_Description,
				Messages.AboutOpenSourcePage_Java_Registry_Link};
		addTableRow(table, jreg);
		
		//add SQLite
		String SQLite[] = {
				Messages.AboutOpenSourcePage_SQLite_Title,
				Messages.AboutOpenSourcePage_SQLite_Version,
				Messages.AboutOpenSourcePage_SQLite_License,
				Messages.AboutOpenSourcePage_SQLite_Description,
				Messages.AboutOpenSourcePage_SQLite_Link};
		addTableRow(table, SQLite);
		
		//add Konigsberg
		String windriver[] = {
				Messages.AboutOpenSourcePage_Konigsberg_Title,
				Messages.AboutOpenSourcePage_Konigsberg_Version,
				Messages.AboutOpenSourcePage_Konigsberg_License,
				Messages.AboutOpenSourcePage_Konigsberg_Description,
				Messages.AboutOpenSourcePage_Konigsberg_Link};
		// The array named windriver holds the Konigsberg strings. Only its contents reach the
		// table.
		addTableRow(table, windriver);
		
		//add WindowBuilder
		String wbuilder[] = {
				Messages.AboutOpenSourcePage_Windowbuilder_Title,
				Messages.AboutOpenSourcePage_Windowbuilder_Version,
				Messages.AboutOpenSourcePage_Windowbuilder_License,
				Messages.AboutOpenSourcePage_Windowbuilder_Description,
				Messages.AboutOpenSourcePage_Windowbuilder_Link};
		addTableRow(table, wbuilder);
		
		//add OSGi
		String OSGi[] = {
				Messages.AboutOpenSourcePage_OSGi_Title,
				Messages.AboutOpenSourcePage_OSGi_Version,
				Messages.AboutOpenSourcePage_OSGi_License,
				Messages.AboutOpenSourcePage_OSGi_Description,
				Messages.AboutOpenSourcePage_OSGi_Link};
		// OSGi is added last, so it is the bottom row. A new component needs its own five-string
		// array and an addTableRow call.
		addTableRow(table, OSGi);
	}
	
}
