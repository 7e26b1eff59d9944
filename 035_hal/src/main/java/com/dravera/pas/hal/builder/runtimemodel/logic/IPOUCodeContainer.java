package com.dravera.pas.hal.builder.runtimemodel.logic;

/**
 * The code a domain generates for the runtime programs of a project's build (the pmulti programs'
 * runtime programs, say), as the HAL builder keeps it for the project.
 */
public interface IPOUCodeContainer {

}
