package com.dravera.pas.services.diag.location;

/**
 * Request for the location information of every device of a project.
 */
public interface IGetAllLocationOperation extends IBaseLocationOperation {
}
