/*
 * Enables the backup command only for an authorised user whose selection is exactly one qualifying
 * block in the active project, and remembers that block's page. setEnabled records its decision in
 * baseEnabled and the page field, isEnabled combines that decision with the superclass state, and
 * execute reads the page. On execution it saves open editors, gathers the page's child pages and
 * their unique POUs, and stops with an error dialog if any gathered page has errors; otherwise it
 * opens the backup wizard with these sets.
 */
package com.dravera.pas.pmulti.diagram.backup.handles;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.backup.wizards.BackupMultiWizard;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * The handler to back up the selected Multi page and its dependent pages
 * 
 * 
 */
public class BackupMultiHandler extends AbstractHandler {
	/** static variable for log4j */
	private static Logger _logger = null;

	/**
	 * Result of the last setEnabled call; while it is false, isEnabled returns false whatever the
	 * superclass state.
	 */
	private boolean baseEnabled;
	/**
	 * Page of the selected block, written by setEnabled and read by execute; it stays null until a
	 * qualifying selection has been seen.
	 */
	private Page page;

	/**
	 * @return the Logger for this class.
	 */
	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(BackupMultiHandler.class);
		}
		return _logger;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.commands.AbstractHandler#isEnabled()
	 */
	@Override
	public boolean isEnabled() {
		if (!baseEnabled) {
			return false;
		}
		return super.isEnabled();
	}

	@Override
	public void setEnabled(Object evaluationContext) {
		// Starts as true, so a context that is not an evaluation context, or whose default
		// variable is not a list, leaves the command enabled.
		baseEnabled = true;

		/*
		 * check the current user rights.
		 */
		if (!MultiUtils.isUserAuthorised()) {
			baseEnabled = false;
			return;
		}

		/*
		 * Check the selected object is page.
		 */
		if (evaluationContext instanceof IEvaluationContext) {
			final IEvaluationContext evalContext = (IEvaluationContext) evaluationContext;
			if (evalContext.getDefaultVariable() instanceof List<?>) {

				/*
				 * Check if there are more than one page are selected.
				 */
				final List<?> objects = (List<?>) evalContext
						.getDefaultVariable();
				// Because && binds tighter than ||, this disables unless the list holds exactly
				// one element that is either a TBlockInstance without an abstract block or a
				// ComponentBlockType; a size other than one decides at once, so an empty list
				// never reaches get(0).
				if ((objects.size() != 1)
						|| (!(objects.get(0) instanceof TBlockInstance) || (((TBlockInstance) objects
								.get(0)).getAbstractBlock() != null))
						&& !(objects.get(0) instanceof ComponentBlockType)) {
					baseEnabled = false;
					return;
				}
				
				/*
				 * Check if the page is in active project or not
				 */
				if (objects.get(0) instanceof TBlockInstance) {
					// A TBlockInstance gives its page directly, while a ComponentBlockType reaches
					// it through its wrapped object.
					page = ((TBlockInstance) objects.get(0)).getPage();
				} else {
					page = ((ComponentBlockType) objects.get(0))
							.getWrappedObject().getPage();
				}
				if (!PlatformLogicPlugin.getProjectManager()
						.isObjectInActiveProject(page)) {
					baseEnabled = false;
					return;
				}
			}
		}

		super.setEnabled(evaluationContext);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		/*
		 * Log the same shown in the title.
		 */
		if (page != null) {
			PlatformCorePlugin.getUserActionsLogger()
					.log(Level.toLevel("USER_ACTION"),
							"Backing up Multi Page " + page.getName());

			/*
			 * Save all the dirty editors.
			 */
			boolean isCanceled = !EditorLinkUtil.saveAllDirtyEditors();
			// A false result from saveAllDirtyEditors is treated as the user cancelling, and
			// nothing is collected.
			if (isCanceled) {
				return null;
			}

			final Set<Page> allDependentPages = MultiModelUtils
					.getChildPagesOfPage(page);

			final Set<POU> allPOUsInMulti = MultiModelUtils
					.getUniquePOUsInPages(allDependentPages);
			// Any page with errors blocks the wizard, and the user only sees the error dialog.
			final boolean pageInError = checkForErrors(allDependentPages);
			if (pageInError) {
				final MessageDialog md = new MessageDialog(Display.getCurrent()
						.getActiveShell(), "PAS4000", null,
						PASmultiMessages.BackupMulti_PageInError,
						MessageDialog.ERROR,
						new String[] { IDialogConstants.OK_LABEL }, 0);
				md.open();
				return null;
			}

			final BackupMultiWizard wizard = new BackupMultiWizard(page,
					allDependentPages, allPOUsInMulti);
			new WizardDialog(Display.getCurrent().getActiveShell(), wizard)
					.open();
		}
		// Always returns null, whether or not a wizard was shown.
		return null;
	}

	/*
	 * Checks for error on selected page and its dependent pages
	 */
	private boolean checkForErrors(Set<Page> allDependentPages) {
		// The loop stops at the first page that reports errors; an empty set yields false.
		boolean hasError = false;

		for (final Page page : allDependentPages) {
			hasError = MultiModelUtils.checkForErrors(page);
			if (hasError) {
				break;
			}
		}

		return hasError;
	}

}
