/*
 * A row of widgets for editing a diagnostic ID (kind combo, class field, number field), plus two
 * caches of IDs that the entry is validated against. createContent must run first, because it
 * builds the widgets that every other method reads. The caches hold keys with normalised class and
 * number, so validateDID matches the entry against other diagnostics' IDs and downloaded IDs
 * regardless of leading zeros or blanks. populate sets the edited diagnostic before reloading the
 * caches, so that diagnostic's own ID never counts as a clash.
 */
package com.dravera.pas.diag.ui.aspect.did;

import com.dravera.pas.diag.did.DIDModelUtils;
import com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Edits a diagnostic ID: kind (C or P), class and number (1..32767). An ID another diagnostic of
 * the project has is an error; an ID already downloaded to a device is a warning.
 */
public class DIDComposite extends Composite {

	/**
	 * Indexed by the kind combo's selection: entry 0 is C and entry 1 is P, matching the order in
	 * which createContent adds the labels.
	 */
	private static final char[] KINDS = { 'C', 'P' };

	/**
	 * The upper bound for both class and number. The text fields accept 5 characters, so a value
	 * such as 40000 can be typed but fails the range check.
	 */
	private static final int MAX_PART = Short.MAX_VALUE;

	private final Project _project;

	private Combo _kind;

	private Text _classPart;

	private Text _numberPart;

	private DiagnosticItem _item;

	/** the IDs of the other diagnostics of the project, as "kind-class-number" */
	private final List<String> _usedDids = new ArrayList<String>();

	/** the IDs downloaded to a device, as "kind-class-number" */
	private final List<String> _downloadedDids = new ArrayList<String>();

	public DIDComposite(Composite parent, int style, Project project) {
		super(parent, style);
		_project = project;
	}

	public void createContent() {
		GridLayout layout = new GridLayout(5, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		_kind = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
		_kind.add(AspectMessages.getString("KindC_LABEL")); //$NON-NLS-1$
		_kind.add(AspectMessages.getString("KindP_LABEL")); //$NON-NLS-1$
		_kind.select(0);
		new Label(this, SWT.NONE).setText("-"); //$NON-NLS-1$
		_classPart = new Text(this, SWT.BORDER | SWT.SINGLE);
		_classPart.setTextLimit(5);
		_classPart.setLayoutData(new GridData(40, SWT.DEFAULT));
		new Label(this, SWT.NONE).setText("-"); //$NON-NLS-1$
		_numberPart = new Text(this, SWT.BORDER | SWT.SINGLE);
		_numberPart.setTextLimit(5);
		_numberPart.setLayoutData(new GridData(40, SWT.DEFAULT));
		// No diagnostic is set yet at this point, so the used-ID cache holds every diagnostic of
		// the project until populate reloads it.
		reloadDidCache(_project);
	}

	/** shows the ID of the diagnostic, or an empty ID of kind C */
	public void populate(DiagnosticItem item) {
		_item = item;
		DiagnosticID did = item == null ? null : item.getDiagnosticID();
		// A missing ID, or any kind other than P, selects C.
		_kind.select(did != null && did.getKindPart() == 'P' ? 1 : 0);
		_classPart.setText(did == null || did.getClassPart() == null ? "" : did.getClassPart()); //$NON-NLS-1$
		_numberPart.setText(did == null || did.getNumberPart() == null ? "" : did.getNumberPart()); //$NON-NLS-1$
		reloadDidCache(_project);
	}

	/** reads the IDs used in the project and downloaded to devices anew */
	public void reloadDidCache(Project project) {
		_usedDids.clear();
		_downloadedDids.clear();
		if (project == null) {
			return;
		}
		for (DiagnosticItem other : DiagPersistenceUtils.getDiagnosticsAspect(project).getDiagnosticItems()) {
			// Compared by identity; skipping the edited diagnostic lets its unchanged ID validate
			// without a clash.
			if (other != _item && other.getDiagnosticID() != null) {
				DiagnosticID did = other.getDiagnosticID();
				_usedDids.add(key(did.getKindPart(), did.getClassPart(), did.getNumberPart()));
			}
		}
		// Only the kind, class and number of the downloaded IDs are kept; a project without this
		// info leaves the cache empty.
		DiagnosticIDInfoImpl info = DIDModelUtils.getDiagocticIDInfo(project);
		if (info != null) {
			for (com.dravera.pas.diag.did.model.DiagnosticID did : info.getUsedDIDInProjectList()) {
				_downloadedDids.add(key(did.getKindPart(), did.getClassPart(), did.getNumberPart()));
			}
		}
	}

	/** proposes the class of the other diagnostics of the interface */
	public void setSelectedClassPart(IMInterface im) {
		// Never overwrites a class the user has already typed, and never touches the number.
		if (im == null || !_classPart.getText().isEmpty()) {
			return;
		}
		// Takes the first connected diagnostic that has a non-empty class, and copies its kind as
		// well.
		for (DiagnosticItem other : DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(im)) {
			if (other.getDiagnosticID() != null && other.getDiagnosticID().getClassPart() != null
					&& !other.getDiagnosticID().getClassPart().isEmpty()) {
				_kind.select(other.getDiagnosticID().getKindPart() == 'P' ? 1 : 0);
				_classPart.setText(other.getDiagnosticID().getClassPart());
				return;
			}
		}
	}

	public DiagnosticID getDID() {
		DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
		did.setKindPart(getKind());
		did.setClassPart(_classPart.getText().trim());
		did.setNumberPart(_numberPart.getText().trim());
		return did;
	}

	public DidValidationResult validateDID() {
		String classPart = _classPart.getText().trim();
		String numberPart = _numberPart.getText().trim();
		// Range is checked before uniqueness, so an out-of-range ID reports only the range error.
		// A blank or non-numeric part, or 0, also fails here.
		if (!inRange(classPart) || !inRange(numberPart)) {
			return DidValidationResult.error(AspectMessages.getString("DIDRange_ERROR_MESSAGE")); //$NON-NLS-1$
		}
		// Example: kind C, class "007" and number "12" give the key "C-7-12", the same key as a
		// stored ID with class 7 and number 12, so the entry clashes.
		String key = key(getKind(), classPart, numberPart);
		if (_usedDids.contains(key)) {
			return DidValidationResult.error(AspectMessages.getString("DIDNotUnique_ERROR_MESSAGE")); //$NON-NLS-1$
		}
		// A used ID is an error even if it was also downloaded; the downloaded check only runs for
		// IDs that are unique in the project.
		if (_downloadedDids.contains(key)) {
			return DidValidationResult.warning(AspectMessages.getString("DIDDownloaded_WARNING")); //$NON-NLS-1$
		}
		return DidValidationResult.OK;
	}

	public Text getClassPart() {
		return _classPart;
	}

	public Text getNumberPart() {
		return _numberPart;
	}

	private char getKind() {
		// getSelectionIndex returns -1 when nothing is selected; clamping to 0 falls back to C
		// instead of indexing out of bounds.
		return KINDS[Math.max(0, _kind.getSelectionIndex())];
	}

	private static boolean inRange(String part) {
		try {
			int value = Integer.parseInt(part);
			return value >= 1 && value <= MAX_PART;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static String key(char kind, String classPart, String numberPart) {
		return kind + "-" + normalise(classPart) + "-" + normalise(numberPart); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String normalise(String part) {
		try {
			// Parsing and printing again drops leading zeros and a plus sign, so "0042" becomes
			// "42".
			return Integer.toString(Integer.parseInt(part.trim()));
		} catch (RuntimeException e) {
			// Catches NumberFormatException for non-numbers and NullPointerException for a null
			// part. Such parts keep their trimmed text, so "A1" stays "A1", and null becomes
			// empty.
			return part == null ? "" : part.trim(); //$NON-NLS-1$
		}
	}
}
