/*
 * Provides a standalone SWT window that opens the unit wizard dialog directly and shows the gear
 * factors it produces. main creates the display and this shell, then runs the event loop inside a
 * data binding realm tied to that display. Each click on the button builds a fresh WizardData
 * whose unit list UnitFactory fills and whose output unit is "cm", then opens UnitWizardDialog
 * modally. On OK, it writes the raw numerator and denominator and the converter's PGEARI and
 * PGEARO strings into four text fields.
 */
package com.dravera.pas.motion.unitwizard.gui.dialogs;

import com.dravera.pas.motion.unitwizard.logic.PASdriveUnitConverter;
import com.dravera.pas.motion.unitwizard.logic.pasdrive.UnitFactory;
import com.dravera.pas.motion.unitwizard.model.model.ModelFactory;
import com.dravera.pas.motion.unitwizard.model.model.Unit;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Mit dieser Klass kann der UnitWizard direkt gestartet werde, ohne über die GUI zu gehen. Erfolgt selbständig das mapping
 * auf ein PAS Unit mit entsprechen der Umrechnungsfaktoren ausgegeben. 
 *  
 */

public class DebugStarter extends Shell {
	
	/**
	 * The first two fields show the raw result as Double strings; the two fields with the _S
	 * suffix show the strings produced by PASdriveUnitConverter.
	 */
	private Text textPGEARI;
	private Text textPGEARO;
	private Text textPGEARI_S;
	private Text textPGEARO_S;

	/**
	 * Launch the application.
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			Display display = Display.getDefault();
			DebugStarter shell = new DebugStarter(display);
			
			WizardData data = ModelFactory.eINSTANCE.createWizardData();		
			UnitFactory unitFactory = new UnitFactory();
			
			data.getUnits().clear();
			unitFactory.addUnits(data.getUnits());
			
			Unit u = ModelFactory.eINSTANCE.createUnit();
			u.setExternal("cm");
			u.setInternal("cm");
			data.getOutput().setUnit(u);
						
			shell.open();
			shell.layout();
			// The loop runs with this display's realm as the default, so JFace data binding
			// observables created without an explicit realm find one on the UI thread.
			Realm.runWithDefault(DisplayRealm.getRealm(display), new Runnable() {
				public void run() {
					Display display = Display.getCurrent();
					// Dispatches events until the window is closed, sleeping whenever the queue is
					// empty.
					while (!shell.isDisposed()) {
						if (!display.readAndDispatch())
							display.sleep();
					}
				}
			});
		} catch (Exception e) {
			// Any exception during startup or the loop is only printed, after which main returns.
			e.printStackTrace();
		}
	}

	/**
	 * Create the shell.
	 * @param display
	 */
	public DebugStarter(Display display) {
		// SHELL_TRIM gives a top-level window with a title bar, close button and resizable border.
		super(display, SWT.SHELL_TRIM);
		
		Button btnLaunchUnitWizard = new Button(this, SWT.NONE);
		btnLaunchUnitWizard.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// A new model is built on every click, so a previous run's choices do not carry
				// over.
				WizardData data = ModelFactory.eINSTANCE.createWizardData();		
				UnitFactory unitFactory = new UnitFactory();
				
				// Clearing first leaves the list holding only the units UnitFactory adds.
				data.getUnits().clear();
				unitFactory.addUnits(data.getUnits());
				
				Unit u = ModelFactory.eINSTANCE.createUnit();
				u.setExternal("cm");
				u.setInternal("cm");
				data.getOutput().setUnit(u);

				UnitWizardDialog dlg = new UnitWizardDialog(getShell(), data);
				dlg.getKeys();
				
				// open() blocks until the dialog closes; the fields change only when the user
				// confirms with OK.
				if (dlg.open() == IDialogConstants.OK_ID) {
					
					// Wrapping the result in Double makes an integral numerator such as 10 display
					// as "10.0".
					Double Dpgeari= new Double(dlg.getData().getOutput().getResultNumerator());
					Double Dpgearo= new Double(dlg.getData().getOutput().getResultDenominator());
					textPGEARI.setText(Dpgeari.toString());
					textPGEARO.setText(Dpgearo.toString());
					
					PASdriveUnitConverter conv = new PASdriveUnitConverter(dlg.getData().getOutput());
					dlg.getData().getOutput().getUnit();
					String sPGEARI  = conv.getPGEARI();
					String sPGEARO  = conv.getPGEARO();
					
					textPGEARI_S.setText(sPGEARI);
					textPGEARO_S.setText(sPGEARO);
				}
			}
		});
		// The shell has no layout manager, so these absolute pixel bounds alone place each widget.
		btnLaunchUnitWizard.setBounds(10, 10, 247, 23);
		btnLaunchUnitWizard.setText("Launch unit wizard");
		
		textPGEARI = new Text(this, SWT.BORDER);
		textPGEARI.setBounds(68, 50, 189, 19);
		
		textPGEARO = new Text(this, SWT.BORDER);
		textPGEARO.setBounds(68, 75, 189, 19);
		
		Label lblPgeari = new Label(this, SWT.NONE);
		lblPgeari.setBounds(11, 56, 51, 13);
		lblPgeari.setText("PGEARI");
		
		Label lblPgearo = new Label(this, SWT.NONE);
		lblPgearo.setBounds(11, 75, 51, 13);
		lblPgearo.setText("PGEARO");
		
		Label lblGeshorteteValuten = new Label(this, SWT.NONE);
		lblGeshorteteValuten.setBounds(10, 115, 136, 19);
		lblGeshorteteValuten.setText("Geshortete Valuten:");
		
		Label label = new Label(this, SWT.NONE);
		label.setText("PGEARO");
		label.setBounds(10, 159, 51, 13);
		
		Label label_1 = new Label(this, SWT.NONE);
		label_1.setText("PGEARI");
		label_1.setBounds(10, 140, 51, 13);
		
		textPGEARI_S = new Text(this, SWT.BORDER);
		textPGEARI_S.setBounds(67, 134, 189, 19);
		
		textPGEARO_S = new Text(this, SWT.BORDER);
		textPGEARO_S.setBounds(67, 159, 189, 19);
		

		// Sets the title and the fixed size of 274 by 239 only after all widgets exist.
		createContents();
	}

	/**
	 * Create contents of the shell.
	 */
	protected void createContents() {
		setText("PNOZMultiConfigurator Lite");
		
		setSize(274, 239);
	}

	/**
	 * SWT normally throws when Shell is subclassed; this empty override allows DebugStarter to
	 * extend it.
	 */
	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
}
