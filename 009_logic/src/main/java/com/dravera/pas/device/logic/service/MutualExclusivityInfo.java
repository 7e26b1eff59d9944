/*
 * Pairs an aspect id with the array of aspect ids it excludes and an EMF object. The array is
 * stored and returned as passed, without copying.
 */
package com.dravera.pas.device.logic.service;

import org.eclipse.emf.ecore.EObject;

public class MutualExclusivityInfo {

    private int myAspectId;
    private int [] myMutualExlusiveList;
    private EObject myEObj;

    public MutualExclusivityInfo(int aspectId, int [] mutuallyExclusiveList,
        EObject eObj) {
      myAspectId = aspectId;
      myMutualExlusiveList = mutuallyExclusiveList;
      myEObj = eObj;
    }

    public int getMyAspectId() {
      return myAspectId;
    }

    public int[] getMyMutualExlusiveList() {
      return myMutualExlusiveList;
    }

    public EObject getEObject() {
      return myEObj;
    }
  }
