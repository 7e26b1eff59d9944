/*
 * Provides the shared fields and name checks for the block and program details wizard pages. A
 * subclass builds its page by calling createFieldsArea, which also makes the area the page's
 * control, then adding its own name fields with addField and finishing with addCommonFields. Every
 * edit to an editable field stores the new value through its callback and then runs the subclass's
 * validate. That method reports the first error through showError, which also decides whether the
 * page is complete. The page starts incomplete, so the wizard cannot advance until a validation
 * passes.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.pages;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

/**
 * The fields the block and program details pages share: labelled name fields, author, creation
 * date (shown only) and comment. A name must be an identifier and not one of the taken names.
 */
abstract class AbstractDetailsPage extends WizardPage {

	/**
	 * The first character must be a letter or an underscore, and the rest letters, digits or
	 * underscores. For example, "Pump_1" passes, while "1Pump" and "Pump-1" fail.
	 */
	private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

	/**
	 * Names are stored in upper case, so the check is case-insensitive: taking "Motor" also blocks
	 * "MOTOR" and "motor".
	 */
	private final Set<String> takenNames = new HashSet<>();

	private Text authorText;
	private Text commentText;
	/**
	 * The author defaults to the operating-system user name, or to an empty string when that
	 * property is unset.
	 */
	private String author = System.getProperty("user.name", "");
	private String comment = "";

	protected AbstractDetailsPage(String pageName, String title, String description) {
		super(pageName);
		setTitle(title);
		setDescription(description);
		setPageComplete(false);
	}

	/**
	 * A null collection or null entries are skipped. Duplicates collapse in the set.
	 */
	protected void addTakenNames(Collection<String> names) {
		if (names != null) {
			for (String n : names) {
				if (n != null) {
					takenNames.add(n.toUpperCase());
				}
			}
		}
	}

	protected Composite createFieldsArea(Composite parent) {
		Composite area = new Composite(parent, SWT.NONE);
		area.setLayout(new GridLayout(2, false));
		setControl(area);
		return area;
	}

	protected Text addField(Composite area, String label, String value, boolean editable,
			java.util.function.Consumer<String> onChange) {
		new Label(area, SWT.NONE).setText(label);
		Text text = new Text(area, SWT.BORDER | SWT.SINGLE);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		text.setText(value == null ? "" : value);
		text.setEditable(editable);
		if (editable && onChange != null) {
			// The value is stored before validate runs, so validation always sees the text just
			// typed.
			text.addModifyListener(e -> {
				onChange.accept(text.getText());
				validate();
			});
		}
		return text;
	}

	protected void addCommonFields(Composite area) {
		authorText = addField(area, PASmultiMessages.ComponentDetailsPage_authorLabel, author, true, v -> author = v);
		// The creation date is the date at the moment the page is built, in the default locale's
		// format. It is read-only and is never stored in a field.
		addField(area, PASmultiMessages.ComponentDetailsPage_creationDateLabel,
				DateFormat.getDateInstance().format(new Date()), false, null);
		new Label(area, SWT.NONE).setText(PASmultiMessages.ComponentDetailsPage_commentLabel);
		commentText = new Text(area, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = 60;
		commentText.setLayoutData(gd);
		commentText.setText(comment);
		commentText.addModifyListener(e -> comment = commentText.getText());
	}

	/** @return the error of the name, null when it is valid */
	protected String checkName(String name) {
		// An empty or blank name returns the page description as the error, prompting for a name.
		if (name == null || name.trim().isEmpty()) {
			return PASmultiMessages.ComponentDetailsPage_description;
		}
		if (!IDENTIFIER.matcher(name).matches()) {
			return PASmultiMessages.ComponentDetailsPage_uniqueNameErrorMessage + ": " + name;
		}
		// A well-formed name is still rejected if any taken name matches it, ignoring case.
		if (takenNames.contains(name.toUpperCase())) {
			return PASmultiMessages.ComponentDetailsPage_uniqueNameErrorMessage + ": " + name;
		}
		return null;
	}

	/** Checks the fields, shows the first error and sets the page complete when there is none. */
	protected abstract void validate();

	protected void showError(String error) {
		setErrorMessage(error);
		// A null error clears the message and makes the page complete. Any error makes it
		// incomplete.
		setPageComplete(error == null);
	}

	public String getAuthor() {
		return author;
	}

	protected void setAuthor(String author) {
		// The author may be set before the controls exist. The value is kept, and addCommonFields
		// shows it later. Once the field exists, it is updated at once.
		this.author = author == null ? "" : author;
		if (authorText != null && !authorText.isDisposed()) {
			authorText.setText(this.author);
		}
	}

	public String getComment() {
		return comment;
	}
}
