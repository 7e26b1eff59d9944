/*
 * Describes one translation list entry, pairing an external and an internal string ID with integer
 * chid and channel-count values.
 */
package com.dravera.pas.profisafe.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface ProfisafeDocumentTranslationEntry extends PObject {

    String getExternalID();

    void setExternalID(String externalID);

    String getInternalID();

    void setInternalID(String internalID);

    int getChid();

    void setChid(int chid);

    int getNumChannels();

    void setNumChannels(int numChannels);
}
