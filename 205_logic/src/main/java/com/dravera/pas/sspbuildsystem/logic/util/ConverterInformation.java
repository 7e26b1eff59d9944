package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.sspbuildsystem.model.Fsst;

/**
 * 
 * This class represents the info about a Converter channel and his communication partner.
 *
 */
public class ConverterInformation
{
    /**
     * Plain holder filled once in the constructor; no setters exist, so the fields never change
     * after creation.
     */
    private int _channelId;
    private Fsst _fsst;
    private String _converterName;
    
    /**
     * The constructor.
     * @param channelId
     * @param fsst
     * @param converterName
     */
    public ConverterInformation(int channelId, Fsst fsst, String converterName)
    {
        _channelId = channelId;
        // Must not be null when this object is passed to addDcoumentConverterMap, which reads the
        // fsst name.
        _fsst = fsst;
        _converterName = converterName;
    }

    /**
     * Gets the channelId property.
     * @return Returns the channelId property.
     */
    public int getChannelId()
    {
        return _channelId;
    }
    
    /**
     * Gets the fsst property.
     * @return Returns the fsst property.
     */
    public Fsst getFsst()
    {
        return _fsst;
    }
    
    /**
     * Gets the converterName property.
     * @return Returns the converterName property.
     */
    public String getConverterName()
    {
        return _converterName;
    }
    
}
