/*
 * Declares the factory that makes the watch-list model objects and exposes the package describing
 * them.
 */
package com.dravera.pas.iec1131.debug.model;

import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 */
public interface ModelFactory extends EFactory {
	/**
	 * Initialized through ModelFactoryImpl.init(), which prefers a factory already registered for
	 * the model's namespace URI over a new one.
	 */
	ModelFactory eINSTANCE = ModelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>WatchListRoot</em>'.
	 */
	WatchListRoot createWatchListRoot();

	/**
	 * Returns a new object of class '<em>WatchList</em>'.
	 */
	WatchList createWatchList();

	/**
	 * Returns a new object of class '<em>WatchedVariable</em>'.
	 */
	WatchedVariable createWatchedVariable();

	/**
	 * Returns a new object of class '<em>DisplayedFormat</em>'.
	 */
	DisplayedFormat createDisplayedFormat();

	ModelPackage getModelPackage();
} //ModelFactory
