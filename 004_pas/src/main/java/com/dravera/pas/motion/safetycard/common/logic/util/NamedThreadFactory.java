/*
 * Creates threads named by the given prefix plus a counter shared by all factory instances, e.g.
 * prefix Worker gives Worker0, then Worker1.
 */
package com.dravera.pas.motion.safetycard.common.logic.util;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory 
{
	private final String _name;
	 
	private static int counter = 0;
	 
	public NamedThreadFactory(String name) 
	{
		_name = name;
	}
	 
	@Override
	public Thread newThread(Runnable r) 
	{
		return new Thread(r, _name + counter++);
	}

}
