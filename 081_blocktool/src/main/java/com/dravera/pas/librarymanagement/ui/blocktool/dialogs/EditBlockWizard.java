package com.dravera.pas.librarymanagement.ui.blocktool.dialogs;

import com.dravera.pas.librarymanagement.ui.blocktool.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.blocktool.model.EditBlockModel;
import com.dravera.pas.librarymanagement.ui.blocktool.model.EditBlockModelListener;

import org.eclipse.jface.wizard.Wizard;

/**
 * Form for the edit library block wizard. This form allows the modification
 * of basic properties of an existing library block such as version number and type.
 */
public class EditBlockWizard extends Wizard {
	
	// this is the model that is used by the wizard and its pages
	private EditBlockModel model = new EditBlockModel();
	private DetailsPage detailsPage;
	private SaveBlockPage savePage;
	private LoadBlockPage loadPage;
	
	/**
	 * Create the wizard.
	 */
	public EditBlockWizard() {
		setWindowTitle(Messages.EditLibraryBlockWizard_TITLE);
	}

	/**
	 * Add pages to the wizard.
	 */
	@Override
	public void addPages() {
		// All three pages share the same model instance, so a load on the first page is visible to
		// the later pages.
		loadPage = new LoadBlockPage(model);
		detailsPage = new DetailsPage(model);
		savePage = new SaveBlockPage(model);
		// After a block loads, the listener refreshes the later pages so they show the new element
		// and the default save path.
		model.setEditBlockModelListener(new EditBlockModelListener() {

			@Override
			public void onLibraryElementLoaded() {
				detailsPage.refresh();
				savePage.refresh();
			}
			
		});
		addPage(loadPage);
		addPage(detailsPage);
		addPage(savePage);
	}

	@Override
	public boolean performFinish() {
		// Order matters: the page values are written into the element and the output options are
		// set before the model saves.
		detailsPage.updateLibraryElement();
		savePage.setSaveOptions();
		// Returning false keeps the wizard open when the save fails.
		return model.saveLibraryElement();
	}
}
