/*
 * Shows the loaded library element's properties as read-only fields and writes the field values
 * back to that element when the wizard finishes. The wizard calls refresh through the model's
 * listener when an element is loaded, which copies element properties into the widgets.
 * updateLibraryElement does the reverse during performFinish, before the save page's options are
 * applied and the model saves. The element-location combo and the element's location type are kept
 * in step through the blockChoices table of display-string/type pairs. Both directions do nothing
 * with the element while the model holds none.
 */
package com.dravera.pas.librarymanagement.ui.blocktool.dialogs;

import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.ui.blocktool.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.blocktool.model.EditBlockModel;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.layout.grouplayout.GroupLayout;
import org.eclipse.wb.swt.layout.grouplayout.LayoutStyle;

/**
 * The details page for the edit library block wizard. This page shows the basic properties
 * of a library block.
 */
public class DetailsPage extends WizardPage {
	/**
	 * Shared with the load and save pages; getLibraryElement is read on every refresh and update
	 * rather than cached.
	 */
	private EditBlockModel model;
	private Text nameText;
	private Text versionText;
	private Text manufacturerText;
	private Text typeText;
	private Text elementValueText;
	private Combo elementLocationCombo;
	private Text minFirmwareVersionText;
	private Text checksumText;
	private Text safetyStateText;
	private Text deploymentRestrictionText;
	private Text minPASVersionText;

	// This list holds pairs of a display string and the corresponding element location type.
	// The display string populates the block locations combo box, the type is stored in the model.
	private final Object[] blockChoices = { ElementLocationType.HARDWARE_RELATED_BLOCKS.getLiteral(),
			ElementLocationType.HARDWARE_RELATED_BLOCKS,
			ElementLocationType.GENERAL_FS_BLOCKS.getLiteral(),
			ElementLocationType.GENERAL_FS_BLOCKS, ElementLocationType.GENERAL_ST_BLOCKS.getLiteral(),
			ElementLocationType.GENERAL_ST_BLOCKS, ElementLocationType.PRESS_BLOCKS.getLiteral(),
			ElementLocationType.PRESS_BLOCKS, ElementLocationType.BURNER_MANAGEMENT_BLOCKS.getLiteral(),
			ElementLocationType.BURNER_MANAGEMENT_BLOCKS, ElementLocationType.PILZ_DERIVED_DATA_TYPES.getLiteral(),
			ElementLocationType.PILZ_DERIVED_DATA_TYPES, ElementLocationType.USER_DEFINED.getLiteral(),
			ElementLocationType.USER_DEFINED };

	/**
	 * Create the page.
	 */
	public DetailsPage(EditBlockModel model) {
		// The page name is the key the wizard uses to identify this page.
		super("detailsPage"); //$NON-NLS-1$
		this.model = model;
		setDescription(Messages.DetailsPage_DESCRIPTION);
	}

	/**
	 * Create contents of the page.
	 * 
	 * @param parent
	 */
	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);

		// The page must register its control here or the wizard dialog has nothing to show for it.
		setControl(container);

		Label nameLabel = new Label(container, SWT.NONE);
		nameLabel.setText(Messages.DetailsPage_Name_Label);

		// Every text field is read-only, so the values written back by updateLibraryElement are
		// the ones refresh put there.
		nameText = new Text(container, SWT.BORDER | SWT.READ_ONLY);

		Label versionLabel = new Label(container, SWT.NONE);
		versionLabel.setText(Messages.DetailsPage_Version_Label);

		versionText = new Text(container, SWT.BORDER | SWT.READ_ONLY);

		Label manufacturerLabel = new Label(container, SWT.NONE);
		manufacturerLabel.setText(Messages.DetailsPage_Manufacturer_Label);

		manufacturerText = new Text(container, SWT.BORDER | SWT.READ_ONLY);

		Label typeLabel = new Label(container, SWT.NONE);
		typeLabel.setText(Messages.DetailsPage_Type_Label);

		typeText = new Text(container, SWT.BORDER | SWT.READ_ONLY);

		Label elementValueLabel = new Label(container, SWT.NONE);
		elementValueLabel.setText(Messages.DetailsPage_ElementValue_Label);

		elementValueText = new Text(container, SWT.BORDER | SWT.READ_ONLY);

		Label elementLocationLabel = new Label(container, SWT.NONE);
		elementLocationLabel.setText(Messages.DetailsPage_ElementLocation_Label);

		// The combo lists only the display strings; selection index k maps to blockChoices[2k] and
		// blockChoices[2k+1].
		elementLocationCombo = new Combo(container, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
		// populate the combo box with the "nice" string. The combo index is used to
		// find the matching location type in the blockChoices array
		for (int i = 0; i < blockChoices.length; i += 2) {
			// Stepping by two picks the even-index display strings, giving one combo item per
			// pair, seven in total, in table order.
			elementLocationCombo.add((String) blockChoices[i]);
		}
		// Disabled, so the selection is only ever the one refresh chooses.
		elementLocationCombo.setEnabled(false);

		Label minFirmwareVersionLabel = new Label(container, SWT.NONE);
		minFirmwareVersionLabel.setText(Messages.DetailsPage_MinFirmwareVersion_Label);

		minFirmwareVersionText = new Text(container, SWT.BORDER | SWT.READ_ONLY);

		// Created before its label, but on-screen position comes from the GroupLayout below, not
		// creation order.
		checksumText = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		checksumText.setEditable(false);

		Label checksumLabel = new Label(container, SWT.NONE);
		checksumLabel.setText(Messages.DetailsPage_Checksum_Label);

		Label safetyStateLabel = new Label(container, SWT.NONE);
		safetyStateLabel.setText(Messages.DetailsPage_SafetyState_Label);

		safetyStateText = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		safetyStateText.setEditable(false);

		Label deploymentRestrictionLabel = new Label(container, SWT.NONE);
		deploymentRestrictionLabel.setText(Messages.DetailsPage_DeploymentRestriction_Label);

		deploymentRestrictionText = new Text(container, SWT.BORDER | SWT.READ_ONLY);

		Label minPASVersionLabel = new Label(container, SWT.NONE);
		minPASVersionLabel.setText(Messages.DetailsPage_MinPASVersion_Label);

		minPASVersionText = new Text(container, SWT.BORDER | SWT.READ_ONLY);

		// Two columns: labels on the left, then a fixed 39-pixel gap, then fields that start at
		// 524 pixels wide and stretch with the page.
		GroupLayout gl_container = new GroupLayout(container);
		gl_container.setHorizontalGroup(
			gl_container.createParallelGroup(GroupLayout.TRAILING)
				.add(gl_container.createSequentialGroup()
					.add(gl_container.createParallelGroup(GroupLayout.LEADING)
						.add(gl_container.createSequentialGroup()
							.add(gl_container.createParallelGroup(GroupLayout.LEADING)
								.add(manufacturerLabel)
								.add(nameLabel)
								.add(versionLabel)
								.add(typeLabel)
								.add(elementValueLabel)
								.add(elementLocationLabel)
								.add(minFirmwareVersionLabel)
								.add(checksumLabel)
								.add(safetyStateLabel)
								.add(deploymentRestrictionLabel)
								.add(minPASVersionLabel))
							.add(39)
							.add(gl_container.createParallelGroup(GroupLayout.LEADING)
								.add(versionText, GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE)
								.add(nameText, GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE)
								.add(manufacturerText, GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE)
								.add(typeText, GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE)
								.add(elementValueText, GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE)
								.add(elementLocationCombo, GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE)
								.add(minFirmwareVersionText, GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE)
								.add(safetyStateText, GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE)
								.add(checksumText, GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE)
								.add(deploymentRestrictionText, GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE)
								.add(minPASVersionText, GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE))))
					.addContainerGap())
		);
		// Each row baseline-aligns a label with its field; rows are separated by the
		// related-control gap, with at least 48 pixels left below the last.
		gl_container.setVerticalGroup(
			gl_container.createParallelGroup(GroupLayout.LEADING)
				.add(gl_container.createSequentialGroup()
					.add(gl_container.createParallelGroup(GroupLayout.BASELINE)
						.add(nameLabel)
						.add(nameText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(gl_container.createParallelGroup(GroupLayout.BASELINE)
						.add(versionLabel)
						.add(versionText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(gl_container.createParallelGroup(GroupLayout.BASELINE)
						.add(manufacturerLabel)
						.add(manufacturerText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(gl_container.createParallelGroup(GroupLayout.BASELINE)
						.add(typeLabel)
						.add(typeText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(gl_container.createParallelGroup(GroupLayout.BASELINE)
						.add(elementValueLabel)
						.add(elementValueText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(gl_container.createParallelGroup(GroupLayout.BASELINE)
						.add(elementLocationLabel)
						.add(elementLocationCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(gl_container.createParallelGroup(GroupLayout.BASELINE)
						.add(minFirmwareVersionLabel)
						.add(minFirmwareVersionText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(gl_container.createParallelGroup(GroupLayout.BASELINE)
						.add(checksumLabel)
						.add(checksumText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(gl_container.createParallelGroup(GroupLayout.BASELINE)
						.add(safetyStateLabel)
						.add(safetyStateText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(gl_container.createParallelGroup(GroupLayout.BASELINE)
						.add(deploymentRestrictionLabel)
						.add(deploymentRestrictionText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(gl_container.createParallelGroup(GroupLayout.BASELINE)
						.add(minPASVersionLabel)
						.add(minPASVersionText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addContainerGap(48, Short.MAX_VALUE))
		);
		container.setLayout(gl_container);

	}
	
	/**
	 * Called from the wizard's performFinish before the save options are read and the model saves;
	 * with no element loaded it changes nothing.
	 */
	public void updateLibraryElement() {
		LibraryElement e = model.getLibraryElement();
		if (e != null) {
			// The name field shows the description or, if that was null, the element name, so a
			// null description becomes the element name here.
			e.setDescription(nameText.getText());
			e.setVersion(versionText.getText());
			e.setManufacturerName(manufacturerText.getText());
			// Integer.parseInt throws NumberFormatException for text that is not a decimal
			// integer; the exception leaves this method before the later setters run.
			e.setValue(Integer.parseInt(elementValueText.getText()));
			e.setElementlocation(elementLocationCombo.getText());
			e.setMinFirmwareVersion(minFirmwareVersionText.getText());
			e.setType(typeText.getText());
			e.setDeploymentRestriction(deploymentRestrictionText.getText());
			e.setElementlocation(elementLocationCombo.getText());
			e.setMinPASVersion(minPASVersionText.getText());
            // Reverse lookup from the combo's display string to its location type; if no display
            // string matches, the element's type is left as it was.
            for (int i = 0; i < blockChoices.length; i += 2) {
                if (((String) blockChoices[i]).equals(elementLocationCombo.getText())) {
                    e.setElementLocationType((ElementLocationType) blockChoices[i + 1]);
                    break;
                }
            }
		}
	}
	
	/**
	 * Runs from the wizard's model listener when an element has been loaded; null property values
	 * are handled only for the name, deployment restriction and minimum version fields.
	 */
	public void refresh() {
		LibraryElement e = model.getLibraryElement();
		if (e != null) {
			nameText.setText(e.getDescription() != null ? e.getDescription() : e.getElementName());
			versionText.setText(e.getVersion());
			manufacturerText.setText(e.getManufacturerName());
			elementValueText.setText(Integer.toString(e.getValue()));
			elementLocationCombo.setText(e.getElementlocation());
			minFirmwareVersionText.setText(e.getMinFirmwareVersion());
			safetyStateText.setText(e.getSafetyState());
			checksumText.setText(e.getFsChecksum());
			typeText.setText(e.getType());
			// A missing deployment restriction or minimum version is shown as empty text instead
			// of being passed to setText as null.
			deploymentRestrictionText.setText(e.getDeploymentRestriction() != null ? e.getDeploymentRestriction() : "");
			minPASVersionText.setText(e.getMinPASVersion() != null ? e.getMinPASVersion() : "");	
			
			// Stays 0 when nothing matches, so an unmatched element shows the first combo entry.
			int locationIndex = 0;
			// set the combo location to the location that corresponds to the element.
			// if the element is UNDEFINED, match it with the appropriate string representation. See blockChoices.
			for (int i = 0; i < blockChoices.length; i += 2) {
				// No table pair holds an undefined type, so such elements are matched by their
				// stored location string against the display strings instead.
				if (ElementLocationType.UNDEFINED.equals(e.getElementLocationType())) {
					if (blockChoices[i].equals(e.getElementlocation())) {
						locationIndex = i / 2;
						break;
					}
				} else {
					// Enum constants are singletons, so identity comparison is enough; e.g. a type
					// stored at blockChoices[3] matches at i = 2 and selects combo index 1.
					if (blockChoices[i+1] == e.getElementLocationType()) {
						locationIndex = i / 2;
						break;
					}
				}
			}
			// This selection sets what the combo finally shows, and so the text
			// updateLibraryElement reads back.
			elementLocationCombo.select(locationIndex);
		} else {
			// With no element loaded, the fields are cleared and the combo returns to its first
			// entry.
			nameText.setText("");
			versionText.setText("");
			manufacturerText.setText("");
			elementValueText.setText("");
			elementLocationCombo.setText("");
			minFirmwareVersionText.setText("");
			safetyStateText.setText("");
			checksumText.setText("");
			typeText.setText("");
			elementLocationCombo.select(0);
			minPASVersionText.setText("");
		}
		
	}
}
