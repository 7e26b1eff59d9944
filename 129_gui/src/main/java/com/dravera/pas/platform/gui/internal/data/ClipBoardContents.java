package com.dravera.pas.platform.gui.internal.data;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Contains the items to be used at pasting time.<br>
 */
public class ClipBoardContents {
  /**
   * contains the map between the original objects (contributed by client) and the copies of those
   * objects. used at pasting time to replace the references on the pasted objects.
   */
  HashMap<PBaseObject, PBaseObject> originalToCopiesMap = new HashMap<PBaseObject, PBaseObject>();

  /**
   * map of copies of pbaseobjects & their owner project.
   */
  HashMap<PBaseObject, IPasProject> originalInProjectMap = new HashMap<PBaseObject, IPasProject>();
  /**
   * map of external objects, which are outside project of related objects
   */
  HashMap<Object, Object> externalOrRelatedObjectsMap = new HashMap<Object, Object>();

  /**
   * new (uuids/ ids updated) but user entered name of source object 'cause new may be restricted to certain
   * length for display purposes.
   */
  HashMap<PBaseObject, String> newUserEnteredName = new HashMap<PBaseObject, String>();

  /**
   * contains the list of copies, after they had their temp id updated to a uuid
   */
  List<PBaseObject> updatedCopiesWithIds = new ArrayList<PBaseObject>();

  /**
   * track only top level objects for "checkCopiedObjects" because this check currently only works for top level
   * PBaseObjects (i.e. PReceiveBufferVar, etc)
   */
  List<PBaseObject> originalTopLevelObjects = new ArrayList<PBaseObject>();

  /**
   * Returns the live map, not a copy, so callers that fill it change this clipboard's state
   * directly.
   */
  public HashMap<PBaseObject, String> getNewUserEnteredName() {

    return newUserEnteredName;
  }

  public void setNewUserEnteredName(HashMap<PBaseObject, String> newUserEnteredName) {

    this.newUserEnteredName = newUserEnteredName;
  }

  /**
   * Keys are the originals and values their copies, which is the lookup used when references on
   * pasted objects are rewritten.
   */
  public HashMap<PBaseObject, PBaseObject> getOriginalToCopiesMap() {

    return this.originalToCopiesMap;
  }

  public void setOriginalToCopiesMap(HashMap<PBaseObject, PBaseObject> originalToCopiesMap) {

    this.originalToCopiesMap = originalToCopiesMap;
  }

  /**
   * Holds copies only after their temporary id has been replaced by a uuid, so an object absent
   * here still has its temporary id.
   */
  public List<PBaseObject> getUpdatedCopiesWithIds() {

    return this.updatedCopiesWithIds;
  }

  public void setUpdatedCopiesWithIds(List<PBaseObject> updatedCopiesWithIds) {

    this.updatedCopiesWithIds = updatedCopiesWithIds;
  }

  /**
   * Only top level objects belong here, since the copied-object check handles nothing nested.
   */
  public List<PBaseObject> getOriginalTopLevelObjects() {

    return this.originalTopLevelObjects;
  }

  public void setOriginalTopLevelObjects(List<PBaseObject> originalTopLevelObjects) {

    this.originalTopLevelObjects = originalTopLevelObjects;
  }

  /**
   * Each setter swaps the whole collection, so any reference obtained earlier from a getter stops
   * being seen by this object.
   */
  public HashMap<PBaseObject, IPasProject> getOriginalInProjectMap() {

    return this.originalInProjectMap;
  }

  public void setOriginalInProjectMap(HashMap<PBaseObject, IPasProject> originalInProjectMap) {

    this.originalInProjectMap = originalInProjectMap;
  }

  public HashMap<Object, Object> getExternalOrRelatedObjectsMap() {

    return this.externalOrRelatedObjectsMap;
  }

  public void setExternalOrRelatedObjectsMap(HashMap<Object, Object> externalOrRelatedObjectsMap) {

    this.externalOrRelatedObjectsMap = externalOrRelatedObjectsMap;
  }

}
