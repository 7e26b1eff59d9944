/*
 * Holds one process-wide StaticHardwareConfigProvider behind a single instance that is built
 * eagerly. As a result, every caller of getDefault().getStaticHardwareConfigProvider() gets the
 * same provider object, and no setter exists to replace it.
 */
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.hwconfig.config.StaticHardwareConfigProvider;

/**
 * The hardware configuration model's plug-in: the static module configuration that its users
 * share (read once from the bundle's configuration files).
 */
public final class HwconfigModelPlugin {

	/**
	 * Created during class initialisation, so the provider is constructed on first use of this
	 * class, and the JVM runs that construction once even under concurrent first access.
	 */
	private static final HwconfigModelPlugin INSTANCE = new HwconfigModelPlugin();

	private final StaticHardwareConfigProvider _staticHardwareConfigProvider = new StaticHardwareConfigProvider();

	/**
	 * The private constructor keeps INSTANCE as the only object of this class.
	 */
	private HwconfigModelPlugin() {
	}

	public static HwconfigModelPlugin getDefault() {
		return INSTANCE;
	}

	public StaticHardwareConfigProvider getStaticHardwareConfigProvider() {
		return _staticHardwareConfigProvider;
	}
}
