package com.dravera.pas.services.diag.location;

/**
 * Request for every code mapping of a project.
 */
public interface ICodeMappingLocationOperation extends IBaseLocationOperation {
}
