package com.dravera.pas.testsupport;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.json.JSONObject;

import standin.tooladapter.ToolAdapterStandIn;

/**
 * The runtime of this PC for a test, as the program finds it: a runtime folder whose tool adapter
 * process is the stand-in of stubs/ (the controllers behind it are the folders of its devices/,
 * none at first), named by the pilzRtDir setting of the communication service.
 */
public final class StandInRuntime {

	private StandInRuntime() {
	}

	/** Lays out the runtime folder given and points the communication service's settings at it. */
	public static void start(File runtime) throws IOException, URISyntaxException {
		new File(runtime, "devices").mkdirs();
		File adapter = new File(runtime, "bin/SFW_Tooladapter.exe");
		adapter.getParentFile().mkdirs();
		String classPath = location(ToolAdapterStandIn.class) + File.pathSeparator + location(JSONObject.class);
		String java = new File(System.getProperty("java.home"), "bin/java").getAbsolutePath();
		Files.write(adapter.toPath(), ("#!/bin/sh\nexec '" + java + "' -cp '" + classPath + "' "
				+ ToolAdapterStandIn.class.getName() + " '--devices=" + new File(runtime, "devices") + "' \"$@\"\n")
						.getBytes(StandardCharsets.UTF_8));
		adapter.setExecutable(true);
		// These are written to the default scope, so a value that the instance scope holds for the
		// same key still wins.
		IEclipsePreferences settings = DefaultScope.INSTANCE.getNode("com.dravera.pas.platform.communication.service");
		settings.put("pilzRtDir", runtime.getPath());
		settings.put("tooladapterTimeout", "30");
	}

	private static String location(Class<?> type) throws URISyntaxException {
		// For a jar this gives the jar file and for a class folder the folder, each as an absolute
		// path.
		return new File(type.getProtectionDomain().getCodeSource().getLocation().toURI()).getAbsolutePath();
	}
}
