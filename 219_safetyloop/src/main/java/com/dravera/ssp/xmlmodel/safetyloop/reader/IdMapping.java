/*
 * Pairs the external and internal id of one dataflow mapping entry. Each id is read from its
 * SSPIDName and SSPIDMD5 children, with surrounding whitespace trimmed.
 */
package com.dravera.ssp.xmlmodel.safetyloop.reader;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import org.jdom2.Element;

class IdMapping
{
    public final SspId externalId;
    public final SspId internalId;
    final DataFlowIdMapper owner;

    public IdMapping(DataFlowIdMapper p, Element external, Element internal) throws SafetyloopException
    {
        owner = p;
        Element ext = external.getChild("SSPIDName");
        Element ind = internal.getChild("SSPIDName");
        Element extId = external.getChild("SSPIDMD5");
        Element intId = internal.getChild("SSPIDMD5");
        // All four children must be present; if any one is missing, the constructor throws before
        // either id is created.
        if((ext != null)&&(ind != null)&&(extId != null)&&(intId != null))
        {
        	externalId = new SspId(p, ext.getTextTrim(), extId.getTextTrim());
        	internalId = new SspId(p, ind.getTextTrim(), intId.getTextTrim());
        }
        else
        {
            throw new SafetyloopException("Incomplete IDs in IDmap");
        }
    }
}
