/*
 * A process-wide flag is set by apply and read by isApplied. Both methods synchronize on the
 * class, so a value set on one thread is seen on another.
 */
package com.dravera.pas.pmulti.diagram.part;

/**
 * Run before a page's resources are made ready and its diagram is made: keeps the diagram
 * runtime's bookmark advice from adding bookmark views to the off screen diagrams of pages. The
 * diagram runtime of this product has no bookmark advice, so there is nothing to switch off; the
 * fix only notes that it ran.
 */
public final class BookmarkAdviceFix {

	private static boolean applied;

	private BookmarkAdviceFix() {
	}

	public static synchronized void apply() {
		// Repeated calls change nothing, and the flag never returns to false.
		applied = true;
	}

	public static synchronized boolean isApplied() {
		return applied;
	}
}
