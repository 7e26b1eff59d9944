/*
 * Wizard page that shows which programs a protection change will affect and collects the name
 * recorded as the protector. The constructor scans the dependent set for SFC programs and uses
 * that result and the requested status to pick one error or warning message. isPageComplete
 * repeats the SFC check, so Finish stays blocked while any SFC program is present. createControl
 * builds the list of affected entries and a single-line name field. The name field is held in a
 * static, so getProtectedBy reads the page that most recently ran createControl and must not be
 * called before that.
 */
package com.dravera.pas.iec1131.gui.editor.protection.wizards;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;

import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CallTreePage extends WizardPage
{	
	/**
	 * Programs the protection will touch; they are scanned for SFC programs and turned into the
	 * displayed list.
	 */
	private Set<Program> _dependents;
	
	// Holds the POU protected by information
	private static Text _protectedBy;
	
	/**
	 * Requested protection. A null value selects the save warning in the constructor instead of a
	 * protection-specific message, and the value is also passed on when the affected list is
	 * built.
	 */
	private ProtectionStatus _status;
	Program _rootPOU;

	private static Logger logger = null;

	public static Logger getLogger(){
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CallTreePage.class);
		}
		return logger;
	}
	

	/**
	 * Create a new wizard page
	 * 
	 * @param dependents - the list of POU's
	 * @param statusString - the page name, e.g. the protection action title
	 * @param status 
	 * @param rootPOU 
	 * @param independentStatus 
	 */
	public CallTreePage(Set<Program> dependents, String statusString, ProtectionStatus status, Program rootPOU, boolean independentStatus)
	{
		super(statusString);
		_dependents = dependents;
		_status = status;
		_rootPOU = rootPOU;
		
		// Any SFC dependent makes this an error page, and independentStatus only chooses which of
		// the two error texts is shown. Example: one SFC program among three dependents gives the
		// error, and isPageComplete then returns false.
		if(!areAllPouLangsValid()) {
			if(independentStatus) {
				setMessage(ResourceMessages.POUProtection_SFC_POU_Independent_NOT_SUPPORTED, IMessageProvider.ERROR);
			} else {
				setMessage(ResourceMessages.POUProtection_ReadProtect_SFC_POU_PRESENT, IMessageProvider.ERROR);
			}
		} else {
			if (status == null) {
				setMessage(ResourceMessages.BlockIndependence_SAVE, IMessageProvider.WARNING);
			} else {
				
				// A status other than READ, WRITE and READ_CERTIFY, such as NONE, sets no message.
				if (status.equals(ProtectionStatus.READ)) {
					setMessage(ResourceMessages.POUProtection_Protect_READ_SAVE_AND_PROTECT, IMessageProvider.WARNING);
				}else if (status.equals(ProtectionStatus.WRITE)){
					setMessage(ResourceMessages.POUProtection_Protect_WRITE_SAVE_AND_PROTECT, IMessageProvider.WARNING);
				}else if (status.equals(ProtectionStatus.READ_CERTIFY)){
					setMessage(ResourceMessages.Certification_MESSAGE_CANNOT_REVERSE, IMessageProvider.WARNING);
				} 
			}
	
		}
	}

	public void createControl(Composite parent)
	{
		Composite area = new Composite(parent, SWT.NONE);
		GridLayout dridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		// Two columns: the list group spans both, and the name label and text field then share one
		// row.
		dridLayout.numColumns = 2;
		area.setLayout(dridLayout);
		area.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		addDependentEditor(area);
		
		addProtectedByField(area);
		
		setControl(area);
		
	}
	
	/**
	 * Add the list of POU's affected by the protection.
	 * @param parent
	 */
	protected void addDependentEditor(Composite parent){
		
		Composite gorup = new Composite(parent, SWT.NONE);
		GridData gridDataGroup = new GridData(GridData.FILL_BOTH);
		gridDataGroup.horizontalSpan = 2;
		gorup.setLayoutData(gridDataGroup);
		GridLayout layout = PilzGridLayoutFactory.getGridLayoutZero();
		gorup.setLayout(layout);
		
		Label commentLabel = new Label(gorup, SWT.NONE);
		commentLabel.setText(ResourceMessages.POUProtection_Affected_POUs);
		GridData gridDataComment = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		gridDataComment.grabExcessHorizontalSpace = true;
		gridDataComment.grabExcessVerticalSpace = true;
		gridDataComment.heightHint = 150;
		// Display strings are built from the dependents and the status, then copied to an array
		// because SWT's List.setItems takes a String array.
		List<String> strsArray = GUIUtilities.getProtectionAffectedProgs(_dependents, _status);
		// Create the list box
		org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(gorup,
				SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		String[] strs = strsArray.toArray(new String[strsArray.size()]);
		list.setItems(strs);
		
		list.setLayoutData(gridDataComment);
		
	}
	
	/**
	 * Add the POU protected by field.
	 * @param mainPanel
	 */
	protected void addProtectedByField(Composite mainPanel){
		Label _nameLabel = new Label(mainPanel, SWT.CENTER);
		_nameLabel.setText(ResourceMessages.PouProtection_Protected_By + ":");
		// Add the text box
		_protectedBy = new Text(mainPanel, SWT.BORDER | SWT.SINGLE);
		// Defaults to the OS user name. If the root program already carries any protection other
		// than NONE, the name stored on it is prefilled instead, so re-protecting keeps the
		// earlier protector.
		String protectedBy = System.getProperty("user.name");
		if(! _rootPOU.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.NONE)){
			protectedBy = _rootPOU.getPouProtectionProperty().getProtectedBy();
		}
		_protectedBy.setText(protectedBy);
		// Selecting all the text lets typing replace the prefilled name at once; input is capped
		// at 256 characters.
		_protectedBy.selectAll();
		_protectedBy.setTextLimit(256);
		_protectedBy.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		
	}
	
	/**
	 * Get the protected by information entered by the user.
	 * @return name
	 */
	public static String getProtectedBy(){
		String protectedBy = _protectedBy.getText();
		
		// An empty field falls back to the OS user name, so an empty string is never returned. The
		// static field is null until createControl has run, so calling this earlier throws
		// NullPointerException.
		if(protectedBy == null || protectedBy.length() < 1 ){
			
			protectedBy = System.getProperty("user.name");
		}
		return protectedBy;
	}
	
	private boolean areAllPouLangsValid() {
		// Returns false at the first SFC program; an empty dependent set counts as valid.
		for (Program pou : _dependents) {
			if(pou.getLanguage() == POULanguage.SFC) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isPageComplete()
	{	
		// The SFC check runs first, so the page cannot finish with an SFC dependent even when the
		// base state says it is complete.
		if(!this.areAllPouLangsValid()) { return false; }
		return super.isPageComplete();
	}

}
