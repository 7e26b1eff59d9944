package com.dravera.pas.platform.interaspect.interfaceModel;

/**
 * The type of an execution, such as a program that runtime programs are instances of.
 */
public interface IMExecutionType extends IMAbstractExecution {
}
