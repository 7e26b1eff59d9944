package com.dravera.pas.platform.license.gui.widget;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.gui.IStatusBarWidget;
import com.dravera.pas.platform.license.gui.views.inputs.AccountViewInput;
import com.dravera.pas.platform.license.logic.IPASAccountObserver;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.LicensePollingThread;
import com.dravera.pas.platform.license.logic.PASUnitAccount;
import com.dravera.pas.platform.license.logic.PASunitsAccountManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.menus.IWidget;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Status bar widget showing the amount due of the active project.
 */
public final class BarWidget extends ContributionItem implements IWidget, IStatusBarWidget, IPASAccountObserver {
	private final String CostBarWidgetId = "CostBarWidget"; //$NON-NLS-1$
	private static final int PREFERRED_WIDTH = 100;
	/** The amount due of the active project, -1 if not yet calculated **/
	private int _amountDue = -1;
	/** The account balance, -1 if unknown **/
	private long _accountBalance = -1;
	private String _projectValueBar;
	private String topBarName = ""; //$NON-NLS-1$
	private BarWidgetPaintListener _listener;
	private Canvas _canvas;

	/**
	 * Registers this widget at the license polling thread and starts the
	 * thread if it is not running yet.
	 * 
	 * @param topBarName
	 */
	public BarWidget(String topBarName) {
		// The constructor does the registering with the polling thread, so creating a widget is
		// enough to receive account updates.
		this.topBarName = topBarName;
		this.setId(CostBarWidgetId);
		LicensePollingThread pollingThread = LicensePollingThread.getInstance();
		pollingThread.attachObserver(this);
		// The thread is a shared singleton, so only the first widget starts it; a second start()
		// on a running thread would throw IllegalThreadStateException.
		if (!pollingThread.isAlive()) {
			pollingThread.start();
		}
	}

	/**
	 * Create a composite widget with canvas to draw the status bar.
	 * 
	 * @param parent
	 */
	public void fill(Composite parent) {
		Composite widgetComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		widgetComposite.setLayout(layout);
		/*
		 * create a canvas for drawing the statusbar
		 */
		_canvas = new Canvas(widgetComposite, SWT.NONE);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.widthHint = PREFERRED_WIDTH;
		_canvas.setLayoutData(data);
		// The paint listener reads the amount due and the balance back from this widget on every
		// repaint rather than holding copies of them.
		_listener = new BarWidgetPaintListener(this);
		_canvas.addPaintListener(_listener);
		_canvas.pack();
		addMouseListener();
	}

	private IPasProject getActiveProject() {
		IPasProject activeProject = null;
		activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		return activeProject;
	}

	public int getProjectAmountDue() {
		return _amountDue;
	}

	public long getAccountBalance() {
		return _accountBalance;
	}

	@Override
	public void dispose() {
		// The canvas exists only after fill(), and it may already be disposed together with the
		// status bar.
		if ((_canvas != null) && !_canvas.isDisposed()) {
			_canvas.removePaintListener(_listener);
		}
		LicensePollingThread pollingThread = LicensePollingThread.getInstance();
		// Detaching here stops the polling thread from calling updateValues on a widget that has
		// been thrown away.
		pollingThread.dettachObserver(this);
		super.dispose();
	}

	public String getTopBarName() {
		// This returns _projectValueBar, which nothing here assigns, not topBarName.
		return _projectValueBar;
	}

	private void updateValues(IPasProject pasProject) {
		PlatformCorePlugin.getLogger(BarWidget.class).info("Updating..."); //$NON-NLS-1$
		// An empty preference value is turned into null before it is used to look up the account.
		String activeAccountID = PlatformUI.getPreferenceStore().getString("DEFAULT_PAS_UNIT_ACCOUNT"); //$NON-NLS-1$
		if (activeAccountID.isEmpty()) {
			activeAccountID = null;
		}

		// With no active project the amount due is 0, so the bar shows "0" rather than "-".
		_amountDue = 0;
		if (pasProject != null) {
			_amountDue = calculateProjectAmountDue(pasProject);
		}
		PASunit unit = PASunitsAccountManager.getInstance().getPASunitForProduct(activeAccountID);
		// -1 marks an unknown balance when no PASunit is found for the account.
		_accountBalance = unit == null ? -1 : unit.getAmount();
		// updateValues can run on the polling thread, so the redraw is posted to the UI thread;
		// the canvas may be disposed by the time it runs.
		Display.getDefault().asyncExec(new Runnable() {

			@Override
			public void run() {
				if ((_canvas != null) && !_canvas.isDisposed()) {
					PlatformCorePlugin.getLogger(BarWidget.class).info("Redrawing Canvas..."); //$NON-NLS-1$
					_canvas.redraw();
				}
			}
		});

	}

	/**
	 * Update the status of the cost bar.
	 */
	protected void updateTooltip() {
		if ((_canvas != null) && !_canvas.isDisposed()) {
			// The -1 "not yet calculated" value is shown as 0 in the tooltip. The field itself is
			// also overwritten with 0 here.
			_amountDue = _amountDue == -1 ? 0 : _amountDue;
			_canvas.setToolTipText(topBarName + " " + _amountDue); //$NON-NLS-1$

		}
	}

	/*
	 * Returns 0 if the project credit covers the project cost, otherwise the
	 * (negative) difference between credit and cost.
	 */
	private int calculateProjectAmountDue(IPasProject pasProject) {
		int amountDue = 0;
		// The cost is cast to int, so a cost beyond the int range loses its value.
		int projectCost = (int) LicenseManager.getInstance(pasProject).getCostManager().getProjectCost();

		PASunit projectCreditInUnits = LicenseManager.getInstance(pasProject).getProjectLicense().getProjectCredit();
		int projectCredit = 0;
		if (projectCreditInUnits != null) {
			projectCredit = (int) projectCreditInUnits.getAmount();
		}

		// The result is never positive. For example, credit 30 and cost 50 give -20, and credit 60
		// and cost 50 give 0.
		if (projectCredit >= projectCost) {
			amountDue = 0;
		}
		else {
			amountDue = projectCredit - projectCost;
		}
		return amountDue;
	}

	@Override
	public void update(IPasProject pasProject) {
		updateValues(pasProject);
	}

	/**
	 * Opens the account view on double click.
	 */
	public void addMouseListener() {
		_canvas.addMouseListener(new MouseListener() {

			@Override
			public void mouseUp(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			//Check for active project and if no active project then dont display account view
			public void mouseDoubleClick(MouseEvent e) {
				// getActiveWorkbenchWindow() and getActivePage() are dereferenced without checks,
				// and only PartInitException is caught.
				try {
					IPasProject activeProject = getActiveProject();
					if (activeProject != null) {
						PlatformUI
								.getWorkbench()
								.getActiveWorkbenchWindow()
								.getActivePage()
								.openEditor(AccountViewInput.getInstance(), "com.dravera.pas.platform.license.gui.views.accountView"); //$NON-NLS-1$
					}
				}
				catch (PartInitException e1) {
					ExceptionLogger.logException(e1);
					PlatformCorePlugin.getLogger(BarWidget.class).error("Error opening account view", e1); //$NON-NLS-1$
				}
			}
		});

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

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.license.logic.IPASAccountObserver#update(com.dravera
	 * .pas.platform.license.logic.PASUnitAccount)
	 */
	@Override
	public void update(PASUnitAccount pasunitAccount) {
		// The account update carries no project, so the values are always recomputed for whichever
		// project is active at that moment.
		update(getActiveProject());
	}
}
