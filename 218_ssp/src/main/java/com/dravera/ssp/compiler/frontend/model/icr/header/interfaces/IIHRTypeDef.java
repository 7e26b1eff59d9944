package com.dravera.ssp.compiler.frontend.model.icr.header.interfaces;

/**
 * IIHRTypeDef
 * 
 */
public interface IIHRTypeDef extends IIHRNode {

}
