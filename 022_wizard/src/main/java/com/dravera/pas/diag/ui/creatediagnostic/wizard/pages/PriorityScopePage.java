package com.dravera.pas.diag.ui.creatediagnostic.wizard.pages;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.propertiesview.DiagnosticScale;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.util.ModelUtil;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Page containing information for priority and scopr severity that is required
 * for a diagnostic
 * 
 */
public class PriorityScopePage extends WizardPage {

	private Combo _scopeCombo = null;
	private PriorityScopePageModifyListener _modifyListener = null;
	private DiagnosticAspect _diagAspect = null;
	private DiagnosticScale _diagScale = null;

	public static final String PAGE_NAME = "PriorityScopeSeverity";
	private boolean _pageComplete = true;

	/**
	 * Constructor that initializes some of the priority/scope information.
	 * 
	 * @param project the project whose diagnostic aspect is used
	 */
	public PriorityScopePage(Project project) {
		super(PAGE_NAME, Messages.getString("PriorityScopeSeverityPage_WIZARD_PAGE_TITLE"), //$NON-NLS-1$
				null);

		setTitle(Messages.getString("PriorityScopeSeverityPage_WIZARD_PAGE_TITLE")); //$NON-NLS-1$
		setDescription(Messages.getString("PriorityScopeSeverityPage_description_WIZARD_PAGE_TITLE_HELP_TEXT"));

		_modifyListener = new PriorityScopePageModifyListener();
		// The project must have a diagnostic aspect, because createControl reads its priorities
		// and project.
		_diagAspect = (DiagnosticAspectImpl) DiagPersistenceUtils.getDiagnosticsAspect(project);
	}

	/**
	 * Create the main content of the wizard page.
	 */
	@Override
	public void createControl(final Composite parent) {

		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		comp.setLayout(gridLayout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		{
			_diagScale = new DiagnosticScale(comp, SWT.BORDER,
					_diagAspect.getPriorities());
			GridData diagScaleData = new GridData(GridData.FILL_HORIZONTAL);
			diagScaleData.horizontalSpan = 2;
			_diagScale.setLayoutData(diagScaleData);
			// The scale starts at priority 3.
			_diagScale.setPriority(3);
		}

		{

			Label scopeLabel = new Label(comp, SWT.LEFT);
			scopeLabel.setText((Messages.getString( "Scope_LABEL") + ": "));

			_scopeCombo = new Combo(comp, SWT.DROP_DOWN | SWT.READ_ONLY);
			_scopeCombo.setLayoutData(gd);
			_scopeCombo.removeAll();
			for(PSRListItem currScope : PSRModelObjectRetriever.getInstance().getPSRList(PSRType.SCOPE,_diagAspect.getProject())) {
				// Scopes with empty names are skipped, so they can never be chosen.
				if (currScope.getName().length() > 0) {
					String scopeName = currScope.getName();
					scopeName = DiagUtils.getInstance().getName(currScope, PSRTableContentProvider.PSRType.SCOPE);
					_scopeCombo.add(scopeName);
					// The display name is mapped to the scope number as a string, and getScope
					// parses it back with Integer.parseInt.
					_scopeCombo.setData(scopeName, Integer.toString(currScope.getNumber()));
				}
			}

			if (_scopeCombo.getItemCount() > 0) {
				// The first scope is preselected, so the page starts out complete whenever any
				// scope exists.
				_scopeCombo.select(0);
			}

			_scopeCombo.addModifyListener(_modifyListener);

		}
		setControl(comp);
	}
	
	/**
	 * @return returns the new priority
	 */
	public PSRListItem getPriority() {
		return _diagScale.getPriority();
	}
	
	/**
	 * @return returns a copy of the selected scope, or of scope 1 if none is selected
	 */
	public PSRListItem getScope(Project project) {
		PSRListItem selectedScope = null;
		if (!_scopeCombo.getText().isEmpty()) {
			// The combo is read-only, so its text is always one of the keys stored with setData
			// above.
			int psrNumber = Integer.parseInt((String) _scopeCombo.getData(_scopeCombo.getText()));
			// A copy without children is returned, so the caller does not share the project's
			// scope object.
			selectedScope = (PSRListItem) ModelUtil.copyWithoutChildren(
					PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.SCOPE, psrNumber, project));
		} else {
			// With no scope selected, scope number 1 is used.
			selectedScope = (PSRListItem) ModelUtil.copyWithoutChildren(
					PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.SCOPE, 1, project));
		}
		
		return selectedScope;
	}
	
	/**
	 * Check if required proprties page is edited are not.
	 * 
	 * @return true page is complete
	 * @return false page is not complete
	 */
	@Override
	public boolean isPageComplete() {
		return _pageComplete;
	}

	/**
	 * The modify listener is responsible for handling text modification event
	 * for this page.
	 * 
	 */
	private class PriorityScopePageModifyListener implements ModifyListener {
		@Override
		public void modifyText(ModifyEvent e) {

			if (_scopeCombo.getText().length() > 0) {
				_pageComplete = true;
			} else {
				// Completion follows the combo text, and refreshing the buttons applies the change
				// to Next and Finish.
				_pageComplete = false;
			}
			getWizard().getContainer().updateButtons();
		}
	}

}
