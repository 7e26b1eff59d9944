/*
 * Holds a list of translation entries and a long cycleTimeTicker value; the list has no setter, so
 * callers edit the returned list.
 */
package com.dravera.pas.profisafe.runtime.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

public interface ProfisafeRioGenericConfiguration extends PObject {

    EList<ProfisafeDocumentTranslationEntry> getDocumentTranslationList();

    long getCycleTimeTicker();

    void setCycleTimeTicker(long value);

}
