/*
 * Builds a white two-column grid of caption/value label pairs that shows a project's license
 * status, the total cost of its components, its project credit and the credit left after
 * subtracting that cost. The constructor creates the grid and fills it through createContents.
 * updateSummary later reads the same license manager and project license again, rewrites the value
 * labels kept in fields, and resizes the grid to fit. While the project is licensed, it also
 * stamps a licensed date and creates a status marker.
 */
package com.dravera.pas.platform.license.gui.views.composites;

import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class SummaryComposite {
	/**
	 * Holds the two-column grid; each label is added to it in order, so captions and values
	 * alternate and form one row per pair.
	 */
	private final Composite summaryComposite;
	/**
	 * Value labels are kept in fields so updateSummary can change their text and color without
	 * rebuilding the grid; the caption labels are not kept.
	 */
	private Label _licenseStatusValue = null;
	private Label _totalComponentsCost = null;
	private Long _balanceValue = null;
	private Label _projectBalance = null;
	private ProjectLicense _projectLicense = null;
	private IPasProject _project = null;
	private PASunit _licenseBalanceValue = null;
	private long _totalCostValue;
	/**
	 * Despite its name, this label shows the remaining credit, which is the absolute value of
	 * credit minus total cost.
	 */
	Label _totalCost = null;
	
	/**
	 * Creates a new SummaryComposite.
	 * @param parent is the parent composite into which this Composite has to be inserted.
	 * @param style is an SWT style attribute.
	 * @param projectLicense is the project license.
	 * @param project is the pas project.
	 */
	public SummaryComposite(Composite parent, int style, ProjectLicense projectLicense, IPasProject project) {
		
		summaryComposite = new Composite(parent, SWT.NONE);
		summaryComposite.setLayout(new GridLayout(2, false));
		summaryComposite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
		// Display.getCurrent() returns a display only on the UI thread, so the constructor must
		// run there.
		summaryComposite.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		_projectLicense = projectLicense;
		_project = project;		
		
		// Called only after the license and project fields are set, because createContents reads
		// both.
		createContents();
	}
	
	/*
	 * creates the Contents of the ProjectValueView.
	 */
	private void createContents() {
		// Read once, so the cost label and the remaining-credit calculation use the same total.
		final long total = LicenseManager.getInstance(_project).getCostManager().getProjectCost();
		
		customLabel(summaryComposite, SWT.NONE, Messages.ProjectValueView_LicenseStatus_LABEL);
		_licenseBalanceValue = _projectLicense.getProjectCredit();
		_licenseStatusValue = customLabel(summaryComposite, SWT.NONE, "");
		if (_projectLicense.isIsLicensed()) {
			_licenseStatusValue.setText(Messages.ProjectValueView_LicenseStatus_Licensed_LABEL);
			_licenseStatusValue.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN));
		}
		else {
			_licenseStatusValue.setText(Messages.ProjectValueView_LicenseStatus_Unlicensed_LABEL);
			_licenseStatusValue.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_RED));
		}
		
		customLabel(summaryComposite, SWT.NONE, Messages.ProjectValueView_TotalCostofComponents);
		_totalComponentsCost = customLabel(summaryComposite, SWT.NONE,
				String.valueOf(new StringBuilder(String.valueOf(total)).append(" ").toString()));
		
		customLabel(summaryComposite, SWT.NONE, Messages.ProjectValueView_ProjectCredit_LABEL);
		_balanceValue = _licenseBalanceValue.getAmount();
		_projectBalance = customLabel(summaryComposite, SWT.NONE, String.valueOf(_balanceValue));
		
		customLabel(summaryComposite, SWT.NONE, Messages.ProjectValueView_RemainingProjectCredit_LABEL);
		// Example: credit 1000 and cost 1200 give -200, shown as "200" in red; credit 1500 and
		// cost 1200 give 300, shown in black.
		_totalCostValue = _balanceValue - total;
		_totalCost = customLabel(summaryComposite, SWT.NONE, String.valueOf(Math.abs(_totalCostValue)));
		
		if (_totalCostValue < 0) {
			_totalCost.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
		} else {
			_totalCost.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
		}
		
	}

	/**
	 * Each label fills its cell horizontally and gets a white background to match the grid.
	 */
	private Label customLabel(Composite parent, int style, String labelText) {
		Label newLabel = new Label(parent, style);
		newLabel.setText(labelText);
		newLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		newLabel.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		return newLabel;
	}
	
	/**
	 * Updates the displayed values.
	 */
	public void updateSummary() {	
		// Reads cost and credit again, so the labels reflect changes made since the grid was built
		// or last updated.
		final long totalProjectCost =
				LicenseManager.getInstance(_project).getCostManager().getProjectCost();
		_licenseBalanceValue =
				_projectLicense.getProjectCredit();
		
		if(_projectLicense.isIsLicensed()) {
			// Only the licensed branch writes the current date into the project property and
			// creates a license status marker, and it does so on every call while licensed; the
			// unlicensed branch changes only the label.
			_project.setProperty(IPasProject.Prop.PROJ_LICENSED_DATE, Utils.formatDate(new Date()));
			_licenseStatusValue.setText(Messages.ProjectValueView_LicenseStatus_Licensed_LABEL);
			_licenseStatusValue.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN));
			PlatformMarkerUtil.createLicenceStatusMarker(_project, 0,
					PASMessages.BuildResultsView_MESSAGE_Project_Licenced);
		}
		else {
			_licenseStatusValue.setText(Messages.ProjectValueView_LicenseStatus_Unlicensed_LABEL);
			_licenseStatusValue.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_RED));
		}
		
		_totalComponentsCost.setText(
				String.valueOf(
						new StringBuilder(String.valueOf(totalProjectCost)).append(" ").toString()));
		
		final Long balanceValue = _licenseBalanceValue.getAmount();
		_projectBalance.setText(String.valueOf(balanceValue));
		
		// Same rule as in createContents: a negative result means the cost is higher than the
		// credit, so the label turns red.
		final long totalCostValue = (balanceValue - totalProjectCost);
		_totalCost.setText(String.valueOf(Math.abs(totalCostValue)));
		
		if (totalCostValue < 0) {
			_totalCost.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
		} else {
			_totalCost.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
		}
		
		// -1 is SWT.DEFAULT for both hints, so the grid takes the preferred size of its new,
		// possibly longer texts before it is repainted.
		Point pt = summaryComposite.computeSize(-1, -1);
		summaryComposite.setSize(pt);
		summaryComposite.redraw();
	}
	
	

}
