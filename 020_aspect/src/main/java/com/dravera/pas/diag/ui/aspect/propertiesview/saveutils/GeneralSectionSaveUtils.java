/*
 * Writes the general tab's edits onto a diagnostic, each through the run helper, which hands the
 * change to SaveUtils.runInWorkspace. Every save method first drops null input and values equal to
 * what is already stored, so repeated calls with unchanged values write nothing. The singleton
 * holds no state.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview.saveutils;

import com.dravera.pas.diag.ui.aspect.did.DIDComposite;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.librarymanagement.LibraryResourceManager;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.widgets.Label;

/**
 * Stores what the general tab of a diagnostic changed: ID, priority, scope, text and comment. The
 * priority and scope are stored as copies of the project's entries.
 */
public class GeneralSectionSaveUtils {

	private static final GeneralSectionSaveUtils INSTANCE = new GeneralSectionSaveUtils();

	public static GeneralSectionSaveUtils getInstance() {
		return INSTANCE;
	}

	private GeneralSectionSaveUtils() {
	}

	public void saveDID(DIDComposite didComposite, final DiagnosticItem item) {
		if (item == null) {
			return;
		}
		// The ID is read from the composite before the change runs and stored as the composite
		// returns it, together with a new modification date.
		final DiagnosticID did = didComposite.getDID();
		run(() -> {
			item.setDiagnosticID(did);
			item.setLastModificationDate(new Date());
		});
	}

	public void savePriority(final PSRListItem priority, final DiagnosticInformation information) {
		// Equality here means the same number and the same name, so a priority with the same
		// number but a new name is stored again.
		if (priority == null || information == null || (information.getPriority() != null
				&& information.getPriority().getNumber() == priority.getNumber()
				&& priority.getName().equals(information.getPriority().getName()))) {
			return;
		}
		run(() -> information.setPriority(EcoreUtil.copy(priority)));
	}

	public void saveScope(String scopeNumber, DiagnosticItem item, final DiagnosticInformation information) {
		if (scopeNumber == null || item == null || information == null) {
			return;
		}
		// The number text is parsed and looked up among the item's project scopes; text that is
		// not numeric throws NumberFormatException out of this method.
		final PSRListItem scope = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.SCOPE,
				Integer.parseInt(scopeNumber), item.getProject());
		if (scope == null || (information.getScope() != null && information.getScope().getNumber() == scope.getNumber()
				&& scope.getName().equals(information.getScope().getName()))) {
			return;
		}
		run(() -> information.setScope(EcoreUtil.copy(scope)));
	}

	/**
	 * Stores the text unless it is what the stored text (or the text its reference stands for in the
	 * tool language) already shows.
	 */
	public void saveText(final DiagnosticInformation information, Map<String, String> texts,
			LibraryResourceManager libraryResources, Locale locale, final String text) {
		if (information == null || text == null) {
			return;
		}
		String stored = information.getShortText();
		String shown = stored;
		// The shown text is taken from the map first, then from the library resources for the
		// locale, and otherwise is the stored text itself. Example: a stored key that the map
		// resolves to the same text the user entered causes no change.
		if (stored != null && texts != null && texts.get(stored) != null) {
			shown = texts.get(stored);
		} else if (stored != null && libraryResources != null && libraryResources.getResourceValue(stored, locale) != null) {
			shown = libraryResources.getResourceValue(stored, locale);
		}
		if (text.equals(shown)) {
			return;
		}
		run(() -> information.setShortText(text));
	}

	public void saveComment(final DiagnosticItem item, final String comment, final Label lastModified) {
		if (item == null || comment == null || comment.equals(item.getComment())) {
			return;
		}
		// One timestamp is used for both the model and the label, so the two show the same moment.
		final Date now = new Date();
		run(() -> {
			item.setComment(comment);
			item.setLastModificationDate(now);
		});
		if (lastModified != null && !lastModified.isDisposed()) {
			// The label update is posted to the display thread and checks disposal again, because
			// the label can be disposed before the posted runnable runs.
			lastModified.getDisplay().asyncExec(() -> {
				if (!lastModified.isDisposed()) {
					lastModified.setText(DateFormat.getDateTimeInstance().format(now));
				}
			});
		}
	}

	private static void run(final Runnable change) {
		SaveUtils.runInWorkspace("Save diagnostic", change); //$NON-NLS-1$
	}
}
