/*
 * A thin subclass that only passes the target device ID, binary file location, document list ID,
 * timeout and listener to the platform download service; all behaviour comes from there.
 */
package com.dravera.pas.network.online.download;

/**
 * The project download of the network online functions: the platform's download service to a
 * controller's project server, with its static download helpers.
 */
public class DownloadService extends com.dravera.pas.platform.online.logic.DownloadService {

	public DownloadService(String targetDeviceId, String binaryFilesLocation, String docListId, long timeout,
			IDownloadListener listener) {
		super(targetDeviceId, binaryFilesLocation, docListId, timeout, listener);
	}
}
