/*
 * Checks that FirmwareUpdateManager refuses a second updateFirmware call while a first is still
 * under way. Two latches hold the first update's worker inside the retriever: serviceAsked signals
 * that the worker has started, and release lets it go. Because the manager is a singleton, the
 * retriever set here stays installed after the test.
 */
package com.dravera.pas.network.firmware.service;

import static org.junit.Assert.fail;

import com.dravera.pas.platform.communication.service.IService;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

/**
 * An update runs on a worker thread of its own; while it runs, no second update may start.
 */
public class FirmwareUpdateManagerTest
{
	@Test
	public void aSecondUpdateIsRefusedWhileTheFirstIsStarting() throws Exception
	{
		final CountDownLatch serviceAsked = new CountDownLatch(1);
		final CountDownLatch release = new CountDownLatch(1);
		FirmwareUpdateManager manager = FirmwareUpdateManager.getInstance();
		// The worker waits for its service, so the state is still Idle when the second call comes.
		manager.setFirmwareUpdateServiceRetreiver(new IFirmwareServiceRetreiver()
		{
			public IService getFirmwareUpdateService()
			{
				serviceAsked.countDown();
				try
				{
					// Blocks the worker until the finally block counts release down, which keeps
					// the first update running during the second call.
					release.await();
				}
				catch (InterruptedException e)
				{
					Thread.currentThread().interrupt();
				}
				// Once released, the worker gets this exception instead of a service.
				throw new IllegalStateException("no firmware update service");
			}

			public int seconds(Date timestamp)
			{
				// Fixed at 0, since the test checks no timestamps.
				return 0;
			}

			public int fractionSeconds(Date timestamp)
			{
				return 0;
			}
		});
		try
		{
			manager.updateFirmware(Collections.singletonList(new FirmwareUpdateDevice("PLC_1", "fw.zip")));
			// Waiting here makes sure the worker has started before the second call; without it
			// the second call could come first.
			serviceAsked.await();
			try
			{
				manager.updateFirmware(Collections.singletonList(new FirmwareUpdateDevice("PLC_2", "fw.zip")));
				fail("a second update started while the first was running");
			}
			catch (IllegalStateException expected)
			{
				// refused
			}
		}
		finally
		{
			// In finally, so the worker is freed even when an assertion fails and does not stay
			// blocked on the shared singleton.
			release.countDown();
		}
	}
}
