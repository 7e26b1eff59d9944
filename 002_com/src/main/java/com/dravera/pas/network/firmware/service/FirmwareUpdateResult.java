package com.dravera.pas.network.firmware.service;

/**
 * Ordinal order matters: completion codes select a constant by index.
 */
public enum FirmwareUpdateResult {
	Ok,
	PartiallyOk,
	TotalFailure,
	State_Init,
	/**
	 * State Pending means that there is no result yet
	 * */
	Pending,
	/**
	 * InternalTimeout means that the Runtime/firmware did not respond in time
	 * */
	InternalTimeout,
	/**
	 * InternalError means that sending the request failed or waiting for the response was interrupted
	 * */
	InternalError,
}
