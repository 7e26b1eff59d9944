package com.dravera.pas.platform.interaspect.interfaceModel;

/**
 * Switch class as implemented by the shared interfacemodel, see EMF
 * documentation for details.
 * 
 */
public interface IMSwitch {

}
