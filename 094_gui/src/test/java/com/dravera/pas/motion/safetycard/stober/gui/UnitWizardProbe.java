/*
 * Drives the real units page in an SWT shell, acting as the user by setting texts and firing
 * Selection events by hand, and reports each observation as a prefixed line on standard output for
 * the test process to filter. main starts the workspace runtime, the display and the two GUI
 * bundles, then runs everything inside the display's data-binding realm. run makes a project and
 * card as the wizards do and opens the page. It queues the wizard steps with asyncExec before
 * pressing the button, because the press only returns once the modal wizard closes. It then reads
 * the card's unit parameters, types into the numerator and lists the axis pages of a two-axis
 * card's outline. Widgets are found by type and text through a depth-first search of the widget
 * tree.
 */
package com.dravera.pas.motion.safetycard.stober.gui;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.safetycard.common.gui.part.components.units.UnitsComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.outline.OutlineData;
import com.dravera.pas.motion.safetycard.common.gui.part.outline.OutlineItem;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.part.units.UnitsComponentController;
import com.dravera.pas.motion.safetycard.common.logic.project.CreateNewSafetyCardConfigController;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardComponentProjectManagerAdapter;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardDeviceData;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.osgi.framework.FrameworkUtil;

/**
 * Runs on a display: a drive's SE6 card made from the drive's card descriptions, its units page
 * built as the card editor builds it, the page's unit wizard button pressed and the wizard filled
 * in and confirmed as a user does; prints what the card holds then, and the axis pages that the
 * outline of a two-axis card's editor lists.
 */
public class UnitWizardProbe {

	/**
	 * Shared with the test so that both sides agree on which output lines count.
	 */
	private static final String PREFIX = UnitWizardTest.PREFIX;

	public static void main(String[] args) throws Exception {
		EquinoxWorkspace.start();
		// Made before the bundles start and before any widget, since SWT widgets need a display on
		// the creating thread.
		Display display = new Display();
		// the plug-ins whose images and texts the page shows
		FrameworkUtil.getBundle(com.dravera.pas.motion.common.gui.Activator.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.motion.safetycard.common.gui.Activator.class).start();
		// The page's data binding needs a default realm; running inside the display's realm ties
		// the observables made during run to this thread. Exceptions are printed and not rethrown,
		// so missing lines surface as a failed comparison in the test.
		Realm.runWithDefault(DisplayRealm.getRealm(display), () -> {
			try {
				run(display);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		display.dispose();
		// Ends the JVM explicitly so that threads the runtime started can't keep it alive.
		System.exit(0);
	}

	private static void run(Display display) throws Exception {
		// The loader reads a directory, so the bundled descriptions are copied into a new temp
		// directory first.
		File devices = Files.createTempDirectory("devices").toFile();
		try (InputStream in = UnitWizardProbe.class.getResourceAsStream("/devices/safetycards.xml")) {
			Files.copy(in, new File(devices, "safetycards.xml").toPath());
		}
		DataDefinitionFunctionController.getInstance().loadData(devices);
		// a drive's project and its SE6 card, made as the new project and new card wizards make them
		MotionProject motionProject = MotionProjectManager.getInstance()
				.createProject(ResourcesPlugin.getWorkspace().getRoot().getProject("Line1"), null, "Tester", "", "1.0");
		// Registers the safety-card part of the new project, which getRegisteredSafetyCardProject
		// then returns.
		new SafetyCardComponentProjectManagerAdapter().onMotionProjectCreated(motionProject);
		CreateNewSafetyCardConfigController newCard = new CreateNewSafetyCardConfigController(
				SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(motionProject));
		List<SafetyCardDeviceData> types = newCard.getSafetyCardDeviceTypes();
		// Selects the type with order number 680110; if several match, the last one wins, and if
		// none matches, no index is set here.
		for (int i = 0; i < types.size(); i++) {
			if (types.get(i).getOrderNumber().equals("680110")) {
				newCard.setSelectedSafetyCardTypeIndex(i);
			}
		}
		// The first firmware of the selected type, then the name, serial and both password levels
		// as the wizard pages ask for them.
		newCard.setSelectedFirmwareVersionIndex(0);
		newCard.setSafetyCardName("Feed");
		newCard.setSafetyCardSerial("1234567", newCard.getSafetyCardProject());
		newCard.setPassword(PasswordLevel.FULL, "Full1234", "Full1234", "Main1234");
		newCard.setPassword(PasswordLevel.MAINTENANCE, "Main1234", "Main1234", "Full1234");
		SafetyCard card = newCard.createNewSafetyCardWithCurrentSettings("1");
		// The first units entry is the one the page edits and the one whose values are printed
		// afterwards.
		UnitConversionSettings settings = card.getUnitContainer().getUnits().get(0);

		Shell shell = new Shell(display);
		shell.setLayout(new FillLayout());
		// The page controller gets the card and an undo context of its own, as the editor would
		// give it.
		UnitsComponent page = new UnitsComponent(
				new UnitsComponentController(settings, new SafetyCardPartController(card, new ObjectUndoContext(card))));
		page.initComponentComposite(shell);
		page.focusGained();
		shell.setSize(1200, 900);
		shell.open();
		// Found by caption; find throws IndexOutOfBoundsException if no button has this text.
		Button wizardButton = (Button) find(shell, c -> c instanceof Button b && "Unit wizard...".equals(b.getText()));
		// Lets pending events run before the enabled state is read.
		dispatch(display);
		System.out.println(PREFIX + "button enabled: " + wizardButton.isEnabled());

		// the wizard is modal: the user's steps run in its event loop
		display.asyncExec(() -> {
			// At this point the active shell is the wizard.
			Shell wizard = display.getActiveShell();
			// The lead field is taken as the first visible text field that shows 1.0.
			Text lead = (Text) find(wizard, c -> c instanceof Text t && t.isVisible() && "1.0".equals(t.getText()));
			Button ok = (Button) find(wizard, c -> c instanceof Button b && "OK".equals(b.getText()));
			// OK with an empty lead must leave the wizard open, which is reported as not disposed.
			lead.setText("");
			ok.notifyListeners(SWT.Selection, new Event());
			System.out.println(PREFIX + "empty lead refused: " + !wizard.isDisposed());
			// A 5 mm lead; selecting mm from code sends no event, so Selection is fired by hand
			// for the combo's listener to see it.
			lead.setText("5");
			Combo units = (Combo) find(wizard, c -> c instanceof Combo combo && combo.indexOf("mm") >= 0);
			units.select(units.indexOf("mm"));
			units.notifyListeners(SWT.Selection, new Event());
			// Both radios are looked up while visible, before the gearing choice changes anything.
			Control turns = find(wizard, c -> c instanceof Button b && b.isVisible() && "Ratio in turns".equals(b.getText()));
			Button none = (Button) find(wizard, c -> c instanceof Button b && b.isVisible() && "No gearing".equals(b.getText()));
			// Radios set from code don't clear their siblings, so No gearing is cleared and
			// notified before Ratio in turns is selected.
			none.setSelection(false);
			none.notifyListeners(SWT.Selection, new Event());
			select(turns);
			List<Text> gearing = new ArrayList<>(); // motor, load
			// The two text fields under the ratio radio's parent, in tree order: motor turns, then
			// load turns. A 5 mm lead with 2 motor turns to 3 load turns gives 5 × 3 / 2 = 15/2
			// mm, the unit the test expects.
			collect(turns.getParent(), c -> c instanceof Text, gearing);
			gearing.get(0).setText("2");
			gearing.get(1).setText("3");
			ok.notifyListeners(SWT.Selection, new Event());
		});
		// Blocks until the wizard closes, while the queued runnable does the user's steps.
		wizardButton.notifyListeners(SWT.Selection, new Event());

		// Printed as numerator/denominator, then the unit name and the decimal points, as the card
		// holds them after OK.
		System.out.println(PREFIX + "position unit: " + value(settings, SafetyParameterNames.UNITS_POSITION_NUMERATOR) + "/"
				+ value(settings, SafetyParameterNames.UNITS_POSITION_DENOMINATOR) + " "
				+ value(settings, SafetyParameterNames.UNITS_POSITION_NAME) + ", "
				+ value(settings, SafetyParameterNames.UNITS_POSITION_DEC) + " decimal points");
		// The wizard's inputs are stored on the card; the lead read back should be 5.0.
		WizardData kept = (WizardData) card.getUnitWizardData();
		System.out.println(PREFIX + "wizard data kept: lead " + kept.getApplicationData().getLeadScrew().getLead());
		// the user types a numerator of eight digits, without decimal points, into the PSC's axis model
		// (its first field)
		Text numerator = (Text) find(shell, c -> c instanceof Text t && t.getEditable() && t.isEnabled());
		numerator.setText("12345678");
		// Two dispatch rounds, about two seconds in all, so the modify handling and any work it
		// posts have run before the numerator is read back.
		dispatch(display);
		dispatch(display);
		System.out.println(PREFIX + "conversion numerator: " + page.getUnitsConversionDataComponent().getNumerator().getText());
		shell.dispose();

		// the outline of a two-axis card's editor, through which the user opens its axis pages
		SafetyCard twoAxes = SafetyCardConfigUtil.createNewSafetyCardInstance("680110", "", "SE6: 680110",
				card.getInformation().getVersion(), new ArrayList<>(), PasswordLevel.FULL, "2", 2);
		List<String> axisPages = new ArrayList<>();
		for (OutlineItem item : new OutlineData(twoAxes).getRoot().getChildren()) {
			// Axis pages are the entries whose object id contains #; all other outline entries are
			// skipped.
			if (item.getObjectID().contains("#")) {
				axisPages.add(item.getObjectID());
			}
		}
		System.out.println(PREFIX + "outline axis pages: " + axisPages);
	}

	private static String value(UnitConversionSettings settings, SafetyParameterNames name) {
		return SafetyCardConfigUtil.getParameterValue(settings, name.getParamName());
	}

	private static void select(Control radio) {
		((Button) radio).setSelection(true);
		radio.notifyListeners(SWT.Selection, new Event());
	}

	private static void dispatch(Display display) throws InterruptedException {
		// Twenty rounds of draining the queue with 50 ms pauses, about one second, so that work
		// posted by timers or asyncExec in between is also handled.
		for (int i = 0; i < 20; i++) {
			while (display.readAndDispatch()) {
				// handle what is pending
			}
			Thread.sleep(50);
		}
	}

	private static Control find(Control root, Predicate<Control> test) {
		List<Control> found = new ArrayList<>();
		collect(root, test, found);
		// Throws IndexOutOfBoundsException when nothing matches, which ends run with a printed
		// stack trace.
		return found.get(0);
	}

	/**
	 * Depth-first with the parent before its children, so results come in widget tree order; the
	 * cast to T is unchecked, so a wrong T only fails where an element is used.
	 */
	private static <T> void collect(Control root, Predicate<Control> test, List<T> found) {
		if (test.test(root)) {
			@SuppressWarnings("unchecked")
			T control = (T) root;
			found.add(control);
		}
		if (root instanceof Composite composite) {
			for (Control child : composite.getChildren()) {
				collect(child, test, found);
			}
		}
	}
}
