package com.dravera.pas.iec1131.aparameters.control.event;

import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinkEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;
import java.util.stream.Collectors;

/**
 * Defines the event which is used to announce changes of application parameter
 * objects.
 */
public class APEvent extends LinkEvent {

  /**
   * Event type keys. Listeners compare the type string passed to the constructor against these
   * constants, so the values must stay stable.
   */
  final public static String AP_OBJECT_ADDED_TYPE= "com.dravera.pas.iec1131.aparameters.control.event.ap.object.added"; //$NON-NLS-1$
  final public static String AP_OBJECT_REMOVED_TYPE= "com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed"; //$NON-NLS-1$
  final public static String AP_OBJECT_CHANGED_TYPE= "com.dravera.pas.iec1131.aparameters.control.event.ap.object.changed"; //$NON-NLS-1$

  /**
   * Held as given, not copied. Callers that later change the collection also change what this
   * event reports.
   */
  private final Collection<? extends APObject> _apObjects;


  /**
   * Creates a new {@link APEvent}, which contains the given application
   * parameter objects.
   *
   * @param apObjects
   *          The application parameter objects which are announced to be
   *          changed.
   * @param eventType
   *          The event type (e.g. {@link #AP_OBJECT_REMOVED_TYPE})
   * @param pasProject
   *          The pas project where the event occurred.
   */
  public APEvent(Collection<? extends APObject> apObjects, String eventType, IPasProject pasProject) {
    super(eventType, pasProject, Link.Domain.IEC1131);
    _apObjects= apObjects;
  }


  /**
   * Returns the application parameter objects.
   *
   * @return The application parameter objects.
   */
  public Collection<? extends APObject> getAPObjects() {
    // Returns the same collection the event was built with, which may mix groups and parameters.
    return _apObjects;
  }


  /**
   * Returns the groups which are changed by the event.
   *
   * @return The groups which are changed by the event.
   */
  public Collection<APGroup> getGroups() {
    // Only the elements that are APGroup or a subclass of it. The result is empty when the event
    // carries only parameters.
    return getAPObjects(APGroup.class);
  }


  /**
   * Returns the parameters which are changed by the event.
   *
   * @return The parameters which are changed by the event.
   */
  public Collection<ApplicationParameter> getParameters() {
    return getAPObjects(ApplicationParameter.class);
  }


  /**
   * The cast is unchecked, but the filter before it admits only instances of apObjectClass, so
   * each element really is an E.
   */
  @SuppressWarnings("unchecked")
  private <E extends APObject>Collection<E> getAPObjects(Class<E> apObjectClass) {
    // Builds a new list on every call and keeps the order of the event's collection.
    return _apObjects.stream()
                     .filter(o -> apObjectClass.isAssignableFrom(o.getClass()))
                     .map(o -> (E) o)
                     .collect(Collectors.toList());
  }

}
