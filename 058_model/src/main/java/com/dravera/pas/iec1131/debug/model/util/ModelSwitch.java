/*
 * Dispatches on the EMF class of a debug model object. It calls the typed case methods from the
 * most specific class up through its supertypes and returns the first non-null result, else the
 * result of defaultCase. Subclasses override only the case methods they need. Every case returns
 * null here, so an unmodified switch yields null for every object.
 */
package com.dravera.pas.iec1131.debug.model.util;

import com.dravera.pas.iec1131.debug.model.DisplayedFormat;
import com.dravera.pas.iec1131.debug.model.ModelPackage;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject)} calls
 * {@code caseXXX} for each class of the object, from the class itself up its supertypes, until one
 * returns a non-null result.
 */
public class ModelSwitch<T> extends Switch<T> {

	/**
	 * Shared by all instances and set by the first constructor call; isSwitchFor compares against
	 * it by identity.
	 */
	protected static ModelPackage modelPackage;

	public ModelSwitch() {
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Only objects of this package reach the int-based doSwitch; objects of other packages are
		// handled by the Switch base class instead.
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		// Example: for a WatchListRoot whose caseWatchListRoot returns null, casePVersionObject is
		// tried next, then casePObject, casePBaseObject and finally defaultCase.
		case ModelPackage.WATCH_LIST_ROOT: {
			WatchListRoot watchListRoot = (WatchListRoot) theEObject;
			T result = caseWatchListRoot(watchListRoot);
			if (result == null) {
				result = casePVersionObject(watchListRoot);
			}
			if (result == null) {
				result = casePObject(watchListRoot);
			}
			if (result == null) {
				result = casePBaseObject(watchListRoot);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case ModelPackage.WATCH_LIST: {
			// The cast holds because the classifier ID names this class; WatchList has only
			// PBaseObject above it in this chain.
			WatchList watchList = (WatchList) theEObject;
			T result = caseWatchList(watchList);
			if (result == null) {
				result = casePBaseObject(watchList);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case ModelPackage.WATCHED_VARIABLE: {
			WatchedVariable watchedVariable = (WatchedVariable) theEObject;
			T result = caseWatchedVariable(watchedVariable);
			if (result == null) {
				result = casePBaseObject(watchedVariable);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// DisplayedFormat has no supertype case, so a null from its own case goes straight to
		// defaultCase.
		case ModelPackage.DISPLAYED_FORMAT: {
			DisplayedFormat displayedFormat = (DisplayedFormat) theEObject;
			T result = caseDisplayedFormat(displayedFormat);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	public T caseWatchListRoot(WatchListRoot object) {
		return null;
	}

	public T caseWatchList(WatchList object) {
		return null;
	}

	public T caseWatchedVariable(WatchedVariable object) {
		return null;
	}

	public T caseDisplayedFormat(DisplayedFormat object) {
		return null;
	}

	public T casePBaseObject(PBaseObject object) {
		return null;
	}

	public T casePObject(PObject object) {
		return null;
	}

	public T casePVersionObject(PVersionObject object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}
} //ModelSwitch
