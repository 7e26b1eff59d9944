package com.dravera.pas.motion.safetycard.common.gui.part.io;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.logic.ISafetyCardCommandPrefixProvider;
import com.dravera.pas.motion.common.logic.impl.SafetyCardCommandPrefixService;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOController;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3.Dis3Factory;
import com.dravera.pas.testsupport.DisplayProbe;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The IO editor's title area validates the editor again when anything in its safety card changes.
 * It is a widget: it runs in a JVM of its own on a display (the one of DISPLAY, else an Xvfb that
 * the test starts).
 */
public class IOEditorTitleAreaTest {

	private static final String PREFIX = "[title area] ";

	@Test
	public void aChangeOfAFunctionAddedLaterValidatesTheEditor() throws Exception {
		List<String> out = DisplayProbe.run(Probe.class, PREFIX, 60_000, Map.of());
		assertEquals(List.of("validated on the change: true"), out);
	}

	/** Adds a function to the card below an open title area, renames it and prints whether that validated. */
	public static class Probe {

		private static int validations;

		public static class Prefix implements ISafetyCardCommandPrefixProvider {
			@Override
			public String getSafetyCardCommandPrefix() {
				return "CS ";
			}
		}

		public static void main(String[] args) throws Exception {
			// the IO controller reads its command prefix from the provider of an extension point
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
			String point = SafetyCardCommandPrefixService.EXT_PT_DATA_PROVIDER;
			String contribution = "<?xml version=\"1.0\"?><plugin><extension-point id=\""
					+ point.substring(point.lastIndexOf('.') + 1) + "\" name=\"prefix\"/><extension point=\"" + point
					+ "\"><provider class=\"" + Prefix.class.getName() + "\"/></extension></plugin>";
			registry.addContribution(new ByteArrayInputStream(contribution.getBytes(StandardCharsets.UTF_8)),
					ContributorFactorySimple.createContributor(point.substring(0, point.lastIndexOf('.'))), false, "prefix", null, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
			Display display = new Display();
			Shell shell = new Shell(display);
			// the title area's status icons come from the common GUI plug-in, started here by hand
			Field plugin = Activator.class.getDeclaredField("plugin");
			plugin.setAccessible(true);
			plugin.set(null, new Activator());
			SafetyCard card = Dis3Factory.eINSTANCE.createDIS3SafetyCard();
			card.setInformation(DisFactory.eINSTANCE.createSafetyCardInformation());
			// a card without axes needs no unit settings
			card.getInformation().setAxisCount(0);
			card.setFunctionsContainer(DisFactory.eINSTANCE.createFunctionContainer());
			try {
				new IOEditorTitleArea(shell, new IOController(new SafetyCardPartController(card, null)), "") {
					@Override
					protected void createButtonBar() {
						// the page and column buttons play no part here
					}

					@Override
					public void validateIOEditor() {
						validations++;
					}
				};
				LogicalFunction function = DisFactory.eINSTANCE.createLogicalFunction();
				card.getFunctionsContainer().getFunctions().add(function);
				int before = validations;
				function.setId("AND1");
				System.out.println(PREFIX + "validated on the change: " + (validations > before));
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
				System.out.println(PREFIX + "failed: " + e);
			}
			display.dispose();
		}
	}
}
