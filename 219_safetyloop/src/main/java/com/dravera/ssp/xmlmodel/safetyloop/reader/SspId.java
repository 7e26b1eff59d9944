/*
 * Holds one id's name and MD5 text as passed in; both are fixed once the object is constructed.
 */
package com.dravera.ssp.xmlmodel.safetyloop.reader;

class SspId
{
    public final String idName;
    public final String md5Hash;
    final DataFlowIdMapper owner;

    public SspId(DataFlowIdMapper p, String nameFromXml, String md5FromXml)
    {
        owner = p;
        idName = nameFromXml;
        md5Hash = md5FromXml;
    }
}
