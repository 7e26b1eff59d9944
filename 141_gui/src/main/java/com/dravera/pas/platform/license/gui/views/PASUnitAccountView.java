package com.dravera.pas.platform.license.gui.views;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.license.gui.handlers.TelephoneActivationHandler;
import com.dravera.pas.platform.license.gui.util.PASAccountUnitTable;
import com.dravera.pas.platform.license.logic.IPASAccountObserver;
import com.dravera.pas.platform.license.logic.LicensePollingThread;
import com.dravera.pas.platform.license.logic.PASUnitAccount;
import com.dravera.pas.platform.license.logic.PASunitsAccountManager;
import com.dravera.pas.platform.license.logic.external.IPASunitHandler;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.EditorPart;

/**
 * Editor for license accounts.
 *
 */
public class PASUnitAccountView extends EditorPart implements IPASAccountObserver {
    
	 /**
	  * The editor id. It must match the id this editor is registered under.
	  */
	 public static final String ID = "com.dravera.pas.platform.license.gui.views.receiptView"; //$NON-NLS-1$
	 
	 private FormToolkit _toolkit; 
	 private PASAccountUnitTable _table;
	 private Button _includeLANLicensesButton;
	 /**
	  * This same instance is needed to remove the display filter in dispose.
	  */
	 private SecretKeyEventListener _keyListener;
	 
	 /**
	  * Kept so dispose can free it. It is null when the icon could not be loaded.
	  */
	 private Image _refreshImage;
	 
	
	/**
	 * Constructor for initialisation
	 */
	public PASUnitAccountView(){
		
		/* Add this to the polling thread so that we're informed of when anything needs to update*/
		LicensePollingThread pollingThread = LicensePollingThread.getInstance();
		// The view is registered at construction and removed in dispose, so every instance must be
		// disposed to stop updates.
		pollingThread.attachObserver(this);
		
		// The filter is installed on Display.getCurrent(), so the constructor must run on the UI
		// thread.
		addSecretTelephoneLicenseActivationListener();
	}
	
	/**
	 * Create the right hand page.
	 */
	public void createPartControl(Composite parent) {
		//Parent composite
		_toolkit = new FormToolkit(parent.getDisplay());
		// Create the scrollable area
		
		ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL);
		
		Composite parentComposite = new Composite(scrolledComposite, SWT.NONE);
		parentComposite.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		parentComposite.setLayout(new GridLayout());
		
		//Table section
		Section tableSection = _toolkit.createSection(parentComposite, Section.EXPANDED | Section.TITLE_BAR);
		tableSection.setText(com.dravera.pas.platform.license.gui.internal.resources.Messages.PASUnitAccountView_Section_TITLE);
		tableSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		tableSection.setLayout(new GridLayout());
		
		
		//Table composite
		Composite tableComposite = new Composite(tableSection,SWT.NONE);
		// Two columns: the label and the refresh button on the first row, with the table spanning
		// both below.
		tableComposite.setLayout(new GridLayout(2, false));
		
		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		// Keeps the table area at least 100 pixels high inside the scrolled area.
		gridData.minimumHeight = 100;
		tableComposite.setLayoutData(gridData);
		tableComposite.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		
		//PASUNit info label
		Label projectInfo = _toolkit.createLabel(tableComposite,
				 com.dravera.pas.platform.license.gui.internal.resources.Messages.PASUnitAccountView_LABEL);
		projectInfo.setLayoutData(new GridData());
			
		// Add a refresh button
		addRefreshButton(tableComposite);
		
		//Table on account
		_table = new PASAccountUnitTable(tableComposite);
		// Spans both grid columns under the label and button.
		_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		
		
		tableSection.setClient(tableComposite);
		
		scrolledComposite.setContent(parentComposite);
		scrolledComposite.setExpandHorizontal(true);
		// With expansion on and no minimum size set, the content fills the viewport.
		scrolledComposite.setExpandVertical(true);
		
		
		// Let the user select whether to access licenses over LAN.
		_includeLANLicensesButton = new Button(parentComposite, SWT.CHECK);
		_includeLANLicensesButton.setText(com.dravera.pas.platform.license.gui.internal.resources.Messages.LICENSE_LAN_CHECK_BOX);
		
		Listener lanSupportButtonListener = new LANSupportButtonListener();
		
		_includeLANLicensesButton.addListener(SWT.Selection, lanSupportButtonListener);
		
		_includeLANLicensesButton.setLayoutData(new GridData());
		_includeLANLicensesButton.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		// Get the state of the LAN license support from the preferences
		IPreferenceStore preferenceStore = PlatformUI.getPreferenceStore();
		// A missing key reads as false, so LAN access is off by default.
		boolean lanPreference = preferenceStore.getBoolean("LAN_LICENSE_PREFERENCE");
		_includeLANLicensesButton.setSelection(lanPreference);
	}
	
	/**
	 * Update the part with the accounts; possibly triggered from the polling thread.
	 */
	public void update(PASUnitAccount pasunitAccount) {
		
		// The account argument is ignored. The whole table is refreshed.
		updateTable();
	}
	
	/**
	 * Refreshes the contents of the account table.
	 */
	private void updateTable() {
		// Fails if called before createPartControl has created the table.
		_table.updateTableContents();
	}
	
	public void setFocus() {
		_table.setFocus();
	}
	
	/**
	 * Overriden method.
	 * Not required.
	 */
	public void doSave(IProgressMonitor monitor) {
		
	}

	/**
	 * Overriden method.
	 * Not required.
	 */
	public void doSaveAs() {
		
	}

	/**
	 * Overriden method.
	 * Sets the site and input of the editor.
	 */
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		
        super.setSite(site);
        super.setInput(input);
	}

	/**
	 * Overriden method.
	 * Not required.
	 */
	public boolean isDirty() {
		return false;
	}

	/**
	 * Overriden method.
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}
	
	@Override
	public void dispose() { 
		//Remove from the polling for updates
		LicensePollingThread pollingThread = LicensePollingThread.getInstance();
		// This must match attachObserver in the constructor, or the polling thread keeps notifying
		// a disposed view.
		pollingThread.dettachObserver(this);
		
		// Requires the UI thread, the same as when the filter was added.
		Display.getCurrent().removeFilter(SWT.KeyUp, _keyListener);
		_table.dispose();
		
		_toolkit.dispose();
		
		// The image was created here and is owned by this view, so it is disposed here. The button
		// does not free it.
		if(_refreshImage != null && !_refreshImage.isDisposed()) {
			_refreshImage.dispose();
		}
		 
		super.dispose();
	}
	
	
	/**
	 * Adds the refresh button which updates the account table
	 * 
	 * @param parent
	 */
	private void addRefreshButton(Composite parent) {
		Button refreshButton = new Button(parent, SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		refreshButton.setLayoutData(gridData);
		refreshButton.setToolTipText(com.dravera.pas.platform.license.gui.internal.resources.Messages.LICENSE_REFRESH_TOOLTIP);
		
		Listener refreshButtonListener = new RefreshButtonListener();
		refreshButton.addListener(SWT.Selection, refreshButtonListener);
		
		// Resolved through the class loader. A missing file gives a button with no image.
		_refreshImage = loadImage("/icons/refresh.gif");
		refreshButton.setImage(_refreshImage);
	}
	
	/**
	 * @return The image found at the path, but only if it is possible to load it.
	 * If the image can't be loaded then return null
	 */
	private Image loadImage(String imagePath) {
		ClassLoader classLoader = PASUnitAccountView.class.getClassLoader();
		InputStream inputStream = classLoader.getResourceAsStream(imagePath);
		
		// A missing resource is not an error. The caller receives null.
		if (inputStream == null) {
			//If the icon can't be found then show nothing
			return null;
		}
		
		Image image = null;
		
		try {
			// Decoding failures are swallowed and null is returned. The stream is always closed.
			image = new Image(Display.getCurrent(), inputStream);
		} catch (SWTException e) { 
			//Ignore failures to load the icon
			ExceptionLogger.handledException("ignore", e); //$NON-NLS-1$
		} finally {
			try {
				inputStream.close();
			} catch (IOException ioe) {
				//ignore
				ExceptionLogger.handledException("ignore", ioe); //$NON-NLS-1$
			}
		}
		
		return image;
	}
	
	/**
	 * Listener to handle the refresh button being clicked
	 * 
	 *
	 */
	private class RefreshButtonListener implements Listener {
		
		public void handleEvent(Event event) {
			updateTable();
		}
	}
	
	/**
	 * Listener to handle the setting of LAN support via the button on this view
	 * 
	 *
	 */
	private class LANSupportButtonListener implements Listener {
		
		public void handleEvent(Event event) {
			boolean isLANSupported = _includeLANLicensesButton.getSelection();

			IPreferenceStore preferenceStore = PlatformUI.getPreferenceStore();
			// The preference is written first, so the choice persists even if the handler call
			// fails.
			preferenceStore.setValue("LAN_LICENSE_PREFERENCE", isLANSupported);	

			IPASunitHandler handler = PASunitsAccountManager.getInstance().getPASUnitHandler();
			// The handler is switched before the refresh, so the table reflects the new LAN
			// setting.
			handler.setLANSupport(isLANSupported);
			updateTable();
		}
	}
	
	/**
	 * Inner class which handles the listening for the secret key combination that will allow a licence to
	 * be activated over the telephone.
	 * 
	 *
	 */
	private static class SecretKeyEventListener implements Listener {
		
		public void handleEvent(Event event) {
			int stateMask = event.stateMask;
			boolean ctrlPressed = false;
			boolean altPressed = false;
			// Both Ctrl and Alt must be held together with F12, tested on key release across the
			// whole display.
			if ((stateMask & SWT.CTRL) != 0) {
				ctrlPressed = true;
			}
			if ((stateMask & SWT.ALT) != 0) {
				altPressed = true;
			}
			if (ctrlPressed && altPressed && event.keyCode == SWT.F12) {

				TelephoneActivationHandler telephoneActivationHandler = new TelephoneActivationHandler();
				try {
					// Runs on every matching key release, even when this view is not focused,
					// because the filter is display-wide.
					telephoneActivationHandler.execute(null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
				}
			}		
		}
	}
	
	/**
	 * Set up a key up listener and through which we'll pick up on the secret key combination for allowing
	 * user to enter a text based licence activation code.
	 */
	private void addSecretTelephoneLicenseActivationListener() {
		_keyListener = new SecretKeyEventListener();
		// This is a display filter, so it sees key releases in all windows until dispose removes
		// it.
		Display.getCurrent().addFilter(SWT.KeyUp, _keyListener);
	}

}
