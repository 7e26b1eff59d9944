package com.dravera.pas.iec1131.gui.editor.dialogs;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import com.dravera.pas.testsupport.DisplayProbe;

/**
 * The instance path text box of the tree selector completes paths when the auto-completion
 * preference is on, and not when it is off. The widgets need a display, so the probe runs in a JVM
 * of its own on DISPLAY, else on an Xvfb the test starts.
 */
public class TreeSelectorTest {

	@Test
	public void pathCompletionFollowsTheAutoCompletionPreference() throws Exception {
		assertEquals(
				Arrays.asList("auto-completion true: path completion true",
						"auto-completion false: path completion false"),
				DisplayProbe.run(TreeSelectorProbe.class, "[selector] ", 120_000, Collections.<String, String>emptyMap()));
	}
}
