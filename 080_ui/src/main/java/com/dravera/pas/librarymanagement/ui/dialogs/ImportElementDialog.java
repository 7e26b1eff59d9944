/*
 * Imports library element files in two stages. Static helpers let the user pick zip files, migrate
 * each older file to the current format, unpack it into a fresh temporary folder and load the
 * element. The folders are collected in a static list that only cleanup empties. A dialog instance
 * then shows the elements of an import model as checkable rows with the model's status text, and
 * on OK passes the checked elements to the model.
 */
package com.dravera.pas.librarymanagement.ui.dialogs;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.migration.LibraryMigrationUtil;
import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;
import com.dravera.pas.librarymanagement.ui.model.ImportLibraryElementsModel;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Shows the library elements loaded for an import with what the import constraints say about
 * each; OK imports the checked ones into the library.
 */
public class ImportElementDialog extends TitleAreaDialog {

	/** Folders the element files were unpacked into; removed by {@link #cleanup()}. */
	private static final List<IPath> EXTRACT_LOCATIONS = new ArrayList<IPath>();

	private final ImportLibraryElementsModel model;

	/**
	 * Created in createDialogArea, so selectAll and okPressed work only after the dialog area
	 * exists.
	 */
	private Table table;

	public ImportElementDialog(Shell parentShell, ImportLibraryElementsModel model) {
		super(parentShell);
		this.model = model;
	}

	/**
	 * Asks the user for library element files and loads them.
	 * 
	 * @return the loaded elements, or null if the user cancelled
	 */
	public static List<LibraryElement> loadLibraryElementsFromFilePicker() {
		// Display.getCurrent is null off the UI thread, so this method must run on it.
		Shell shell = Display.getCurrent().getActiveShell();
		FileDialog dialog = new FileDialog(shell, SWT.OPEN | SWT.MULTI);
		dialog.setText(PluginTexts.ImportElement_FileDialog_TITLE);
		dialog.setFilterExtensions(new String[] {"*.zip"}); //$NON-NLS-1$
		dialog.setFilterPath(System.getProperty("user.home")); //$NON-NLS-1$
		if (dialog.open() == null) {
			return null;
		}
		List<IPath> files = new ArrayList<IPath>();
		// getFileNames gives names relative to the chosen folder, which is why each is joined with
		// getFilterPath.
		for (String fileName : dialog.getFileNames()) {
			files.add(new Path(dialog.getFilterPath()).append(fileName));
		}
		List<LibraryElement> elements = new ArrayList<LibraryElement>();
		for (IPath file : files) {
			LibraryElement element = loadLibraryElement(file);
			// A file that fails is reported in its own error box and skipped; the others still
			// load, so the list may be empty but is not null.
			if (element == null) {
				MessageDialog.openError(shell, PluginTexts.ImportElement_TITLE,
						NLS.bind(PluginTexts.ImportElement_ERROR_LoadFailed, file.toOSString()));
			} else {
				elements.add(element);
			}
		}
		return elements;
	}

	/**
	 * Loads a library element file, migrated to the current format first if it is older.
	 * 
	 * @param file
	 *            the element file
	 * @return the element, or null if it could not be loaded
	 */
	public static LibraryElement loadLibraryElement(IPath file) {
		try {
			IPath migrated = LibraryMigrationUtil.testAndMigrateElement(file);
			// Identity comparison: only a different path object counts as a migrated copy. That
			// copy is kept until the JVM exits because it is read just below.
			if (migrated != null && migrated != file) {
				// the migrated copy is an intermediate file
				migrated.toFile().deleteOnExit();
			}
			IPath extractLocation = LibraryElementUtils.getTemporaryElementLocation();
			// Recorded before loading, so cleanup also removes the folder of a load that fails.
			EXTRACT_LOCATIONS.add(extractLocation);
			return LibraryElementUtils.loadElement(migrated, null, extractLocation);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			return null;
		}
	}

	/**
	 * Removes the folders the imported element files were unpacked into.
	 */
	public static void cleanup() {
		for (IPath location : EXTRACT_LOCATIONS) {
			// deleteQuietly does not throw for missing folders or failed deletes, so one bad
			// folder does not stop the rest.
			FileUtils.deleteQuietly(location.toFile());
		}
		// Emptied so later calls do not try the same folders again.
		EXTRACT_LOCATIONS.clear();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(PluginTexts.ImportElement_TITLE);
		setMessage(PluginTexts.ImportElement_MSG);
		getShell().setText(PluginTexts.ImportElement_TITLE);

		table = new Table(area, SWT.BORDER | SWT.CHECK | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 200;
		table.setLayoutData(gridData);
		String[] columns = {PluginTexts.ImportElement_COLUMN_Element, PluginTexts.ImportElement_COLUMN_Version,
				PluginTexts.ImportElement_COLUMN_Status};
		// Widths match the columns by index, so a new column needs a width here too.
		int[] widths = {200, 80, 300};
		for (int i = 0; i < columns.length; i++) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(columns[i]);
			column.setWidth(widths[i]);
		}
		for (LibraryElement element : model.getElements()) {
			TableItem item = new TableItem(table, SWT.NONE);
			// The element is stored on the row so that selectAll and okPressed can read it back;
			// rows start unchecked.
			item.setData(element);
			item.setText(new String[] {element.getType(), element.getVersion() == null ? "" : element.getVersion(), //$NON-NLS-1$
					model.getStatusText(element)});
		}
		return area;
	}

	/**
	 * Checks every element that passes the import constraints.
	 */
	public void selectAll() {
		for (TableItem item : table.getItems()) {
			// Rows the model does not accept are unchecked, even if the user checked them before.
			item.setChecked(model.isImportable((LibraryElement) item.getData()));
		}
	}

	@Override
	protected void okPressed() {
		List<LibraryElement> selected = new ArrayList<LibraryElement>();
		for (TableItem item : table.getItems()) {
			if (item.getChecked()) {
				selected.add((LibraryElement) item.getData());
			}
		}
		model.importElements(selected);
		// Called last: closing the dialog disposes the table, so the checked rows have to be read
		// before it.
		super.okPressed();
	}
}
