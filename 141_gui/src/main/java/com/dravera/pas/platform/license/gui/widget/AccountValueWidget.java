/*
 * Shows the PASunit balance as a status bar item. The constructor registers the widget with the
 * shared license polling thread. When the thread reports an account change, update reads the
 * default account id from the preferences, looks up its PASunit amount, stores it with negatives
 * clamped to zero and redraws the canvas. fill creates that canvas with a paint listener. On each
 * paint the listener reads the stored balance back and refreshes the tooltip. A double-click opens
 * the receipt editor, and dispose removes the paint listener and the observer registration.
 */
package com.dravera.pas.platform.license.gui.widget;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.gui.IStatusBarWidget;
import com.dravera.pas.platform.license.gui.views.inputs.PASUnitAccountViewInput;
import com.dravera.pas.platform.license.logic.IPASAccountObserver;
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
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * This class creates the Value of the AccountValue in the status bar.
 * 
 *
 */
public class AccountValueWidget extends ContributionItem implements IWidget, IStatusBarWidget, IPASAccountObserver {
	private final String AccountValueWidgetId = "AccountValueWidget";

	/**
	 * In order to have space for the PASunitAccountValue view in the ToolBar we need a preferred width.
	 */
	private static final int PREFERRED_WIDTH = 100;

	/**
	 * Starts at -1 before the first update, which the paint listener draws as "-"; updateValues
	 * and setPASunitAccountbalance never store a negative.
	 */
	private long _pasUnitsValue = -1;

	private String _pasUnitsBar;

	private String bottomBarName = "";

	private AccountValuePaintListener _listener;

	private PASunitsAccountManager _pasUnitAccountManager;

	private Canvas _canvas;

	/**
	 * Creates a contributionItem as the label in the status bar.
	 * 
	 *
	 */
	public AccountValueWidget(String bottomBarName) {
		super();
		this.bottomBarName = bottomBarName;
		setId(AccountValueWidgetId);
		_pasUnitAccountManager = PASunitsAccountManager.getInstance();
		
		// The polling thread is a singleton and is started only if it is not yet alive; each
		// widget instance attaches its own observer to that one thread.
		LicensePollingThread thread = LicensePollingThread.getInstance();
		thread.attachObserver(this);
		if(!thread.isAlive()){
			thread.start();
		}
		
	}

	/**
	 * Creates the canvas that paints the account balance.
	 */
	@Override
	public void fill(Composite parent) {
		final Composite widgetComposite = new Composite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout();

		widgetComposite.setLayout(layout);
		_canvas = new Canvas(widgetComposite, SWT.NONE);
		final GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.widthHint = PREFERRED_WIDTH;

		_canvas.setLayoutData(data);
		// The listener keeps a reference back to this widget and calls getPASunitAccountBalance
		// and updateTooltip on every paint.
		_listener = new AccountValuePaintListener(this);
		_canvas.addPaintListener(_listener);
		_canvas.pack();
		// Must come after the canvas is created, because addMouseListener uses _canvas directly.
		addMouseListener();
	}

	/**
	 * This method provides the currently active project.
	 * 
	 * @return the active project
	 */
	private IPasProject getActiveProject() {
		IPasProject activeProject = null;
		activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		return activeProject;
	}

	public long getPASunitAccountBalance() {
		return _pasUnitsValue;
	}
	
	/**
	 * Negative values are stored as 0.
	 */
	public void setPASunitAccountbalance(long value) {
		if(value < 0)
			value = 0;
			
		_pasUnitsValue = value;
	}

	@Override
	public void dispose() {
		// The canvas is null until fill runs and may already be disposed, so the listener is
		// removed only from a live canvas.
		if (_canvas != null && !_canvas.isDisposed()) {
			_canvas.removePaintListener(_listener);
		}
		LicensePollingThread thread = LicensePollingThread.getInstance();
		thread.dettachObserver(this);
		super.dispose();

	}

	public String getBottomBarName() {
		return _pasUnitsBar;
	}
	

	private void updateValues(IPasProject pasProject) {	
		PlatformCorePlugin.getLogger(AccountValueWidget.class).info("Updating...");
		

		// An empty preference value is turned into null before the account lookup.
		String activeAccountID = PlatformUI.getPreferenceStore().getString("DEFAULT_PAS_UNIT_ACCOUNT");
		
		if(activeAccountID.isEmpty()) {
			activeAccountID = null;
		}
		
		PASunit pasUnit = _pasUnitAccountManager.getPASunitForProduct(activeAccountID);
		// Example: an amount of 250 is stored as 250; a missing PASunit, or an amount of -1, ends
		// up as 0.
		_pasUnitsValue = (pasUnit != null) ? pasUnit.getAmount() : 0;
		
		// -1 is the null-value; it is shown as 0.
		if (_pasUnitsValue == -1) {
			_pasUnitsValue = 0;
		}

		setPASunitAccountbalance(_pasUnitsValue);
		// Before fill, or after the canvas is disposed, the value is only stored; a canvas created
		// later picks it up on its first paint.
		if (_canvas != null && !_canvas.isDisposed()) {
			PlatformCorePlugin.getLogger(AccountValueWidget.class).info("Redrawing Canvas...");
			_canvas.redraw();
		}
	}

	/**
	 * Gives access to the current tooltip of the widgets to be updated if the projectCredit has been changed.
	 */
	protected void updateTooltip() {
		if(_canvas != null && !_canvas.isDisposed()) {	
			// Clamps the value again, so the tooltip reads as the bar name, a space and a
			// non-negative balance.
			_pasUnitsValue = _pasUnitsValue < 0 ? 0: _pasUnitsValue;
				_canvas.setToolTipText(new StringBuilder(String.valueOf(bottomBarName)).append(" ").append(_pasUnitsValue).toString());
		}
	}

	/** {@inheritDoc} */
	@Override
	public void update(IPasProject pasProject) {
		updateValues(pasProject);
	}

	public void addMouseListener() {
		_canvas.addMouseListener(new MouseListener() {

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				try {
					IPasProject activeProject = getActiveProject();
					// Without an active project, the double-click does nothing.
					if (activeProject != null) {
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
								.openEditor(PASUnitAccountViewInput.getInstance(),
										"com.dravera.pas.platform.license.gui.views.receiptView");
					}
				} catch (PartInitException e1) {
					ExceptionLogger.logException(e1);
				}
			}

			@Override
			public void mouseDown(MouseEvent e) {
				// We don't need this one.
				
			}

			@Override
			public void mouseUp(MouseEvent e) {
				// We don't need this one.
				
			}
		});

	}

@Override
public IContributionItem getContributionItem() {
	return this;
}

	@Override
	public void update(PASUnitAccount pasunitAccount) {
		// The account passed in is not used; the balance is read again through the default-account
		// preference.
		update(getActiveProject());		
	}

}
