package com.dravera.ssp.compiler.common.interfaces;

import java.io.Serializable;

/**
 * @Description Template Description for Files, which contains DescriptionText in front.
 *  
 *
 */
public interface ITemplateDescription extends Serializable {
    String getIdtName();
    String getIdoName();
}
