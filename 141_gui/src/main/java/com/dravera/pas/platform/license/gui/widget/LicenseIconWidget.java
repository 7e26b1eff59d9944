/*
 * Shows a status-bar label whose icon and tooltip tell whether the active project is licensed.
 * fill builds the composite and label and sets the first state from the active project;
 * update(IPasProject) recomputes the state later and then refreshes the status line of the active
 * view. Both paths go through setLicenseWidgetState, which does nothing until fill has created the
 * label. The Observer callback calls the inherited no-argument update rather than the
 * project-taking one.
 */
package com.dravera.pas.platform.license.gui.widget;

import com.dravera.pas.platform.gui.IStatusBarWidget;
import com.dravera.pas.platform.license.gui.Activator;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.menus.IWidget;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Extension point class that will add a license icon in the PAS status bar.
 */
public class LicenseIconWidget extends ContributionItem implements IWidget, Observer, IStatusBarWidget {
	/**
	 * Given to setId, so the status bar can tell this item apart from other contributions.
	 */
	public final String LicenseStatusBarWidgetId = "LicenseStatusBarWidget"; //$NON-NLS-1$
	/**
	 * Null until fill runs; setLicenseWidgetState checks it so that calls made before fill are
	 * harmless.
	 */
	private CLabel label;
	private Composite widgetComposite;


	public LicenseIconWidget() {
		setId(LicenseStatusBarWidgetId);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	@Override
	public void update(Observable o, Object arg) {
		// Calls the inherited no-argument update, not update(IPasProject), so no license state is
		// read here.
		update();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.menus.IWidget#getContributionItem()
	 */
	@Override
	public IContributionItem getContributionItem() {
		return this;
	}

	public void update(IPasProject pasProject) {
		boolean licensed = false;
		// A null project means no active project, and the label is then cleared rather than shown
		// as unlicensed.
		boolean thereIsAnActiveProject = pasProject != null;

		if (thereIsAnActiveProject) {
			LicenseManager licenseManager = LicenseManager.getInstance(pasProject);
			ProjectLicense license = licenseManager.getProjectLicense();
			// Unlike fill, the license is not checked for null here.
			licensed = license.isIsLicensed();
		}
		setLicenseWidgetState(licensed, thereIsAnActiveProject);

		if (thereIsAnActiveProject) {
			IWorkbenchWindow wb = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			// The status line is refreshed only when the active part has a view site; for an
			// editor part nothing more happens after the label state is set.
			IWorkbenchPart part = wb.getActivePage().getActivePart();
			IWorkbenchPartSite site = part.getSite();
			if (site instanceof IViewSite) {
				IViewSite vSite = (IViewSite) site;
				IActionBars actionBars = vSite.getActionBars();
				IStatusLineManager statusLineManager = actionBars.getStatusLineManager();
				statusLineManager.update(true);
			}
		}
	}

	/**
	 * Creates the license icon label and sets its state from the active project.
	 */
	public void fill(Composite parent) {
		widgetComposite = new Composite(parent, SWT.NONE);
		widgetComposite.setLayout(new FillLayout());
		label = new CLabel(widgetComposite, SWT.SHADOW_NONE);

		// The first state comes from the project active at the time fill runs; later changes
		// arrive through update(IPasProject).
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			setLicenseWidgetState(false, false);
		} else {
			ProjectLicense projectLicense = LicenseManager.getInstance(pasProject).getProjectLicense();
			// A missing license counts as unlicensed, because there is still an active project.
			if (projectLicense == null) {
				setLicenseWidgetState(false, true);
			} else {
				setLicenseWidgetState(projectLicense.isIsLicensed(), true);
			}
		}

		widgetComposite.update();
	}

	/**
	 * Sets tooltip and icon of the label: licensed, unlicensed, or empty when
	 * there is no active project.
	 * 
	 * @param licensed
	 * @param thereIsAnActiveProject
	 */
	private void setLicenseWidgetState(boolean licensed, boolean thereIsAnActiveProject) {

		// Licensed takes priority. Otherwise an active project gives the unlicensed icon, and no
		// project gives an empty tooltip and no image.
		if ((label != null) && licensed) {
			label.setToolTipText(Messages.ProjectValueView_LicenseStatus_Licensed_LABEL);
			label.setImage(Activator.getDefault().getBundledImage("/icons/licensed.gif")); //$NON-NLS-1$
		} else if (thereIsAnActiveProject && (label != null)) {
			label.setToolTipText(Messages.ProjectValueView_LicenseStatus_Unlicensed_LABEL);
			label.setImage(Activator.getDefault().getBundledImage("/icons/UnLicensed.gif")); //$NON-NLS-1$
		} else if (label != null) {
			label.setToolTipText(""); //$NON-NLS-1$
			label.setImage(null);
		}
	} 
}
