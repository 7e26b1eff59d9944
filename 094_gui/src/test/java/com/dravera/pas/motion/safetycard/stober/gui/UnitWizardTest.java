/*
 * Launches the unit wizard probe in a separate display process through DisplayProbe and compares
 * the prefixed lines it prints, in order, with one expected list. The empty-lead check, the 15/2
 * mm position unit, the kept wizard data, the numerator text and the outline's axis pages all come
 * from that single list. Any print added to or reordered in the probe must be matched here.
 */
package com.dravera.pas.motion.safetycard.stober.gui;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.testsupport.DisplayProbe;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The unit wizard of a drive's safety card, opened from the card's units page: a lead refused
 * while empty, then a leadscrew of 5 mm per turn with a gearing of 2 motor turns to 3 load turns
 * becomes the PSC position unit 15/2 mm, and the wizard's data is kept in the card; a numerator of
 * eight digits without decimal points shows as those digits in the page's conversion; the outline of a
 * two-axis card's editor lists each axis's reactive current, motor and units page. The page is a
 * screen: it runs in a JVM of its own on a display (see DisplayProbe).
 */
public class UnitWizardTest {

	/**
	 * Package-visible so the probe prints with the same prefix this test filters on.
	 */
	static final String PREFIX = "[unitwizard] ";

	@Test
	public void theWizardsResultBecomesTheCardsPositionUnit() throws Exception {
		List<String> out = DisplayProbe.run(UnitWizardProbe.class, PREFIX, 120_000, Map.of());
		assertEquals(List.of("button enabled: true", "empty lead refused: true",
				"position unit: 15/2 mm, 0 decimal points", "wizard data kept: lead 5.0",
				"conversion numerator: 12345678",
				"outline axis pages: [REACTIVECURRENTSETTINGS#1, REACTIVECURRENTSETTINGS#2, MOTOR#1, UNITS#1, MOTOR#2, UNITS#2]"),
				out);
	}
}
