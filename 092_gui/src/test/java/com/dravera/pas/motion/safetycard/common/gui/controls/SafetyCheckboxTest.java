package com.dravera.pas.motion.safetycard.common.gui.controls;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.Parameter;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardSetpointSettingsController;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.testsupport.DisplayProbe;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * A checkbox made with the parameter-name constructor reads the safe parameter of that name. The
 * checkbox is a widget: it runs in a JVM of its own on a display (the one of DISPLAY, else an Xvfb
 * that the test starts).
 */
public class SafetyCheckboxTest {

	private static final String PREFIX = "[checkbox] ";

	@Test
	public void aCheckboxMadeByParameterNameReadsThatParameter() throws Exception {
		List<String> out = DisplayProbe.run(Probe.class, PREFIX, 60_000, Map.of());
		assertEquals(List.of("model value: true"), out);
	}

	/** Makes a checkbox for a motor's brake parameter, which is set, and prints what it reads. */
	public static class Probe {

		public static void main(String[] args) {
			Display display = new Display();
			Shell shell = new Shell(display);
			Motor motor = DisFactory.eINSTANCE.createMotor();
			motor.setSafetyParametersContainer(DisFactory.eINSTANCE.createSafetyParametersContainer());
			SafeBoolean brake = DisFactory.eINSTANCE.createSafeBoolean();
			brake.setValue(true);
			motor.getSafetyParametersContainer().getSafetyParameters().put("MOTOR#brake", brake);
			SafetyCheckbox checkbox = new SafetyCheckbox(shell, "Brake", new SafetyCardSetpointSettingsController(null) {
				@Override
				public EObject getModel() {
					return motor;
				}

				@Override
				public Parameter getParameter(String parameterKey) {
					return null;
				}
			}, null, "MOTOR#brake");
			try {
				System.out.println(PREFIX + "model value: " + checkbox.getModelValue());
			} catch (RuntimeException e) {
				System.out.println(PREFIX + "failed: " + e);
			}
			display.dispose();
		}
	}
}
