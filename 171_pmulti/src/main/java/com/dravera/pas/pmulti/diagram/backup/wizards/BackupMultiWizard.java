/*
 * Runs the single-page backup dialog and performs the backup on finish. The constructor widens the
 * given POU set with the POUs and DDTs they depend on, plus the interface DDTs of the dependent
 * pages, and hands this wider set to the page for display. performFinish records the chosen
 * directory as the last backup location and writes the pages and both POU sets there through
 * BackupMulti.
 */
package com.dravera.pas.pmulti.diagram.backup.wizards;

import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.backup.BackupMulti;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.Set;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.PlatformUI;

/**
 * The Wizard for Backup Multi Page
 * 
 * 
 */
public class BackupMultiWizard extends Wizard {

	private Set<Page> _dependentPages;
	private Page _page;
	private Set<POU> _pousInMulti;
	/**
	 * Holds the dependencies of the given POUs plus the interface DDTs of the dependent pages. The
	 * page displays this set, and it is passed to the writer alongside _pousInMulti.
	 */
	private Set<POU> _allDependentPOUsDDTs;

	/**
	 * Constructor for the wizard.
	 * 
	 * @param page
	 *            the Page to be saved
	 * @param dependentPages
	 *            the Pages which should be saved
	 * @param allPOUsInMulti
	 *            the POUs which should be saved
	 */
	public BackupMultiWizard(Page page, Set<Page> dependentPages,
			Set<POU> allPOUsInMulti) {
		super();

		_dependentPages = dependentPages;
		_page = page;
		_pousInMulti = allPOUsInMulti;
		setWindowTitle(PASmultiMessages.BackupMulti_WindowTitle);

		// The facade is looked up for the project that owns the selected page.
		final IEC1131MultiFacade multiFacade = IEC1131MultiFacade
				.getInstance(PlatformLogicPlugin.getProjectManager().getPasProject(
						page));
		_allDependentPOUsDDTs = multiFacade
				.getDependentPOUsDDTs(allPOUsInMulti);
		// This adds in place to the set returned by the facade, so that set must be mutable.
		_allDependentPOUsDDTs.addAll(MultiModelUtils
				.getInterfaceDDTsInDependentMultiPages(dependentPages, _page
						.getProject()));
		final BackupMultiPage backupPage = new BackupMultiPage(page, _dependentPages,
				_allDependentPOUsDDTs);

		this.addPage(backupPage);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean performFinish() {

		ProjectDirectoryPreferences.initPreferences(PlatformUI
				.getPreferenceStore());
		final IPreferenceStore store = PlatformUIPlugin.getDefault()
				.getPreferenceStore();

		// putValue stores the location without notifying preference listeners, and the same
		// location string is then passed to the writer.
		store.putValue("LastPmultiBackupLocation",
				BackupMultiPage.getFileLocation());

		final BackupMulti backupMulti = new BackupMulti();
		backupMulti.writeToFileForBackup(_page, _dependentPages,
				_pousInMulti, _allDependentPOUsDDTs,
				BackupMultiPage.getFileLocation());
		// Always reports success, so the dialog closes once the write call returns.
		return true;
	}
}
