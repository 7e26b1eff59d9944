package com.dravera.pas.profinet.report;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator implements BundleActivator {

	/**
	 * Set by start and cleared by stop, so it holds a context only while the bundle is active.
	 */
	private static BundleContext _context;

	/**
	 * Constructor Activator class.
	 */
	public Activator() {
		// Do nothing
	}

	/**
	 * @return the context
	 */
	static BundleContext getContext() {
		// Returns null before start has run and after stop has run.
		return _context;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext
	 * )
	 */
	@Override
	public void start(BundleContext bundleContext) throws Exception {
		_context = bundleContext;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext
	 * )
	 */
	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		_context = null;
	}

}
