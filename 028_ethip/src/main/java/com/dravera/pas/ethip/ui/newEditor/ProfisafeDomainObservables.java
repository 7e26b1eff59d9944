/*
 * Declares a class with no fields or methods.
 */
package com.dravera.pas.ethip.ui.newEditor;

public class ProfisafeDomainObservables {

}
