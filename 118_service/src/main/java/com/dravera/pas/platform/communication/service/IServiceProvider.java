/*
 * Looks up a runtime service by its numeric service id.
 */
package com.dravera.pas.platform.communication.service;

/**
 * Hands out the services of the runtime by service id.
 */
public interface IServiceProvider {

	IService getService(int idService) throws RuntimeException;
}
