package com.dravera.pas.motion.common.logic.observe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * Helper class to administrate model observer objects easier.
 */
public class MotionModelObservationManager {

	/**
	 * Keys are the registered EObjects; each maps to the observer list that is notified when that
	 * object itself is the notifier.
	 */
	protected final Map<EObject, List<Observer>> _mapOfEObjectToObservers;

	private final EContentAdapter contentAdapter = new EContentAdapter() {

		@Override
		public void notifyChanged(Notification notification) {
			// The super call keeps the content adapter attached to contained children as they are
			// added or removed, so their changes also reach this adapter.
			super.notifyChanged(notification);

			// call update for every observer registered on a EMF Object
            if (_mapOfEObjectToObservers.containsKey(notification.getNotifier())) {
                final List<Observer> listOfObservers = _mapOfEObjectToObservers
                        .get(notification.getNotifier());
                for (Observer o : listOfObservers) {
                    // Observers get a fresh Observable each time, so only the second argument, the
                    // changed EObject, carries information.
                    o.update(new Observable(), notification.getNotifier());
                }

            }

		}

	};

	/**
	 * Constructor.
	 */
	public MotionModelObservationManager() {
		_mapOfEObjectToObservers = new HashMap<EObject, List<Observer>>();
	}

	/**
	 * Method that adds this Observer to the Adapter List of the modelObjects.
	 *
	 * @param o
	 *            Observer
	 * @param modelParts
	 *            to observe for changes.
	 */
	public void addObserver(Observer o, List<? extends EObject> modelParts) {

		// A null list registers nothing; null entries inside the list are skipped one by one.
		if (modelParts == null) {
			return;
		}

		// cycle through model parts (i.e. elements) to be observed
		for (EObject eObject : modelParts) {

			if (eObject != null) {

                // fetch adapters of current EObject
                final List<Adapter> eObjectAdapters = eObject.eAdapters();
                // One shared adapter per object; adding it twice would deliver every notification
                // twice.
                if (!eObjectAdapters.contains(contentAdapter)) {
                    eObjectAdapters.add(contentAdapter);
                }

                // create list of observers for EObject
                final List<Observer> listOfObservers = new ArrayList<Observer>();
                listOfObservers.add(o);

                // The first observer registered for an object creates its list; later observers for
                // the same object are added to that list once.
                if (!_mapOfEObjectToObservers.keySet().contains(eObject)) {
                    _mapOfEObjectToObservers.put(eObject, listOfObservers);
                } else if (!_mapOfEObjectToObservers.get(eObject).contains(o)) {
                    _mapOfEObjectToObservers.get(eObject).add(o);
                }

            }

		}

	}

	/**
	 * Methods that removes the observer from the observed EObject's adapters
	 * list. This is normally done in the dispose methods of the observer (i.e.
	 * views).
	 *
	 * @param eo
	 *            - EObject observer has been added earlier.
	 */
	public void removeObserver(EObject eo) {

        // The adapter is detached only while the map is empty; otherwise only the map entry is
        // dropped and the adapter stays on the object.
        if ((_mapOfEObjectToObservers == null || _mapOfEObjectToObservers.isEmpty()) && (eo != null)
                && (eo.eAdapters() != null)) {
            eo.eAdapters().remove(contentAdapter);

        }

		if (_mapOfEObjectToObservers != null && _mapOfEObjectToObservers.containsKey(eo)) {
			_mapOfEObjectToObservers.remove(eo);
		}
	}

	/**
	 * Stops observing all.
	 */
	public void stopObserveringEverything() {

		if (_mapOfEObjectToObservers != null && _mapOfEObjectToObservers.size() > 0) {

		    // The map is emptied before the adapter is detached from the keys: detaching notifies
		    // the adapter (and the keys' contents), which then finds no observers to update; an
		    // observer that stops observing from its update would otherwise change the map while
		    // it is walked here.
		    final List<EObject> keys = new ArrayList<EObject>(_mapOfEObjectToObservers.keySet());
		    _mapOfEObjectToObservers.clear();
		    for (EObject key : keys) {
		        key.eAdapters().remove(contentAdapter);
		    }

            // map should now be empty after..
			_mapOfEObjectToObservers.clear();

		}

	}

    /**
     * Returns the live map, not a copy; changes made by callers affect notification.
     */
    public Map<EObject, List<Observer>> getObservableObjects() {
        return _mapOfEObjectToObservers;
    }

}
