/*
 * Keeps one shared table, as an enum singleton, that maps each consumption element to the
 * valid-bit element it had before a split, and then checks every element of the split consumptions
 * against that table. `storeConsumptionElementsWithValidBits` must run before
 * `validateProdutionElementsValidBitsFollowingSplit`, because the validator reads the map without
 * a null check. `reset` drops the map entirely, so after a reset the validator cannot run until
 * the next store. On the first mismatch the validator reports a `SafetyLoopException` to
 * `BuildManager` and returns false.
 */
package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class validates the valid bit safety loop for network configurations.
 * 
 * 
 */
public enum ValidBitSafetyLoop {
    INSTANCE;

    /**
     * Key is the consumption element and value is its valid-bit element; null until the first
     * store and again after `reset`.
     */
    private HashMap<Element, Element> _elementsWithValidBits;

    /**
     * Store all consumption elements with a valid bit.
     * 
     * @param currConsumption
     */
    public void storeConsumptionElementsWithValidBits(
            Consumption currConsumption) {
        // Each call rebuilds the table from scratch, so it only ever reflects the most recent
        // consumption passed in.
        if (_elementsWithValidBits == null) {
            _elementsWithValidBits = new HashMap<Element, Element>();
        } else {
            _elementsWithValidBits.clear();
        }
        for (Element currConsumptionElement : currConsumption.getElements()) {
            // Elements without a valid bit are not stored, which means the validator expects them
            // to stay without one.
            if (currConsumptionElement.getValidBit() != null) {
                _elementsWithValidBits.put(currConsumptionElement,
                        currConsumptionElement.getValidBit());
            }
        }
    }

    /**
     * Validate that all production valid bits exist (just on the elements that
     * had valid bits).
     * 
     * @param splitConsumptions
     * @param cloneMap
     * @return
     */
    public boolean validateProdutionElementsValidBitsFollowingSplit(
            List<Consumption> splitConsumptions, Map<Element, Element> cloneMap) {
        for (Consumption currConsumption : splitConsumptions) {
            for (Element currElement : currConsumption.getElements()) {
                // Elements recorded before the split must still carry a valid bit that maps back
                // to the recorded one.
                if (_elementsWithValidBits.keySet().contains(currElement)) {
                    // A cloned valid bit is translated back to its original through `cloneMap`, so
                    // it can be compared with the value recorded before cloning.
                    Element originalValidBit = cloneMap.get(currElement
                            .getValidBit());
                    // When `cloneMap` has no entry, the valid bit was not cloned, so the element's
                    // own valid bit is compared directly.
                    if (originalValidBit == null) {
                        originalValidBit = currElement.getValidBit();
                    }
                    if ((currElement.getValidBit() == null)
                            || originalValidBit == null
                            || !originalValidBit
                                    .equals(_elementsWithValidBits
                                            .get(currElement))) {
                        BuildManager
                                .setBuildSafetyFail(new SafetyLoopException(
                                        "Missing valid bit for :" + currElement.getElementName())); //$NON-NLS-1$
                        return false;
                    }
                } else if (currElement.getValidBit() != null) {
                    BuildManager
                            .setBuildSafetyFail(new SafetyLoopException(
                                    "Missing valid bit for :" + currElement.getElementName())); //$NON-NLS-1$
                    return false;
                }

            }

        }

        // Reached only when every element of every split consumption passed, including when the
        // list is empty.
        return true;
    }

    /**
     * Reset the class data.
     */
    public void reset() {
        // Nulls the map rather than clearing it, so the next store allocates a fresh one.
        _elementsWithValidBits = null;
    }
}
