package com.dravera.ssp.compiler.common.interfaces;

import java.io.Serializable;
import java.util.List;

/**
 *  An IL parameter with optional child parameters
 *
 */
public interface IILParameter extends Serializable {

    /**
     * Accessors of one IL parameter; child parameters nest further IILParameter instances.
     */
    String get_name();

    String get_value();

    long    get_position();

    String get_type();

    List<IILParameter> getChildParameters();
}
