package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;

import java.io.Serializable;
import java.nio.ByteOrder;

/**
 * An interface to access variables.
 * 
 *
 */
public interface IAccessInformation extends Serializable {

    /**
     * function to create access interface.
     * 
     * @param endianness set endianness 
     * @param parent parent node
     * @param instanceNo a choosen instance.
     * 
     * @return the created binary data
     */
    byte[] createBinary(ByteOrder endianness, ILnsNode parent, int instanceNo);
}
