/*
 * Routes single connections between blocks in a 400 by 200 workspace and checks the returned
 * points: they must start and end at the connection's ends, use only horizontal and vertical
 * pieces, and keep out of each block's inside.
 */
package com.dravera.pas.platform.linedrawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The diagram auto router as the safety card editor's IO diagram uses it (MotionAutoRouter): a
 * workspace with the blocks' bounds and the connections from a source block's right edge to a
 * target block's left edge, routed, and each connection's line looked up by its end points.
 */
public class AutoRouterTest {

	private static final PilzRectangle SOURCE = new PilzRectangle(20, 80, 40, 40);
	private static final PilzRectangle BLOCKER = new PilzRectangle(150, 80, 40, 40);
	private static final PilzRectangle TARGET = new PilzRectangle(280, 80, 40, 40);

	/**
	 * A new router and workspace are made per call, so cases share no routed state; the line is
	 * looked up with the same four values the connection was added with.
	 */
	private static List<PilzPoint> route(List<PilzRectangle> blocks, int x1, int y1, int x2, int y2) {
		IAutoRouter router = IAutoRouter.SingleTon.createRouter();
		IWorkSpace workSpace = router.getNewWorkSpace(new PilzRectangle(0, 0, 400, 200));
		workSpace.setBlockList(blocks);
		workSpace.addConnection(x1, y1, x2, y2);
		router.route();
		return router.getConnectionForEndPoints(x1, y1, x2, y2);
	}

	/** True if a horizontal or vertical piece of the line runs through the inside of the block. */
	private static boolean crosses(List<PilzPoint> line, PilzRectangle block) {
		for (int i = 1; i < line.size(); i++) {
			PilzPoint a = line.get(i - 1);
			PilzPoint b = line.get(i);
			int minX = Math.min(a.x, b.x), maxX = Math.max(a.x, b.x), minY = Math.min(a.y, b.y), maxY = Math.max(a.y, b.y);
			// Strict comparisons leave a block's edges free: the first piece starts at x 60, the
			// right edge of SOURCE (20 + 40), so its minX of 60 is not below 60 and touching the
			// edge does not count.
			if (maxX > block.x && minX < block.x + block.width && maxY > block.y && minY < block.y + block.height) {
				return true;
			}
		}
		return false;
	}

	private static void assertOrthogonalFromTo(List<PilzPoint> line, PilzPoint from, PilzPoint to) {
		assertEquals(from, line.get(0));
		assertEquals(to, line.get(line.size() - 1));
		for (int i = 1; i < line.size(); i++) {
			assertTrue("not orthogonal: " + line, line.get(i - 1).x == line.get(i).x || line.get(i - 1).y == line.get(i).y);
		}
	}

	@Test
	public void connectionIsRoutedAroundABlockInBetween() {
		// BLOCKER spans x 150 to 190 and y 80 to 120, right across the straight path at y 100, so
		// the route has to leave that y.
		List<PilzPoint> line = route(Arrays.asList(SOURCE, BLOCKER, TARGET), 60, 100, 280, 100);

		assertOrthogonalFromTo(line, new PilzPoint(60, 100), new PilzPoint(280, 100));
		assertFalse("runs through the block in between: " + line, crosses(line, BLOCKER));
		assertFalse(crosses(line, SOURCE));
		assertFalse(crosses(line, TARGET));
	}

	@Test
	public void connectionWithNothingInBetweenIsStraight() {
		List<PilzPoint> line = route(Arrays.asList(SOURCE, TARGET), 60, 100, 280, 100);

		assertEquals(Arrays.asList(new PilzPoint(60, 100), new PilzPoint(280, 100)), line);
	}

	@Test
	public void connectionToAnotherHeightBendsBetweenTheBlocks() {
		PilzRectangle lowTarget = new PilzRectangle(280, 140, 40, 40);
		List<PilzPoint> line = route(Arrays.asList(SOURCE, lowTarget), 60, 100, 280, 160);

		assertOrthogonalFromTo(line, new PilzPoint(60, 100), new PilzPoint(280, 160));
		// Four points mean horizontal, vertical, horizontal; the second and third point share an
		// x, which must lie strictly between the two blocks.
		assertEquals("one vertical piece: " + line, 4, line.size());
		assertTrue(line.get(1).x > 60 && line.get(1).x < 280);
	}
}
