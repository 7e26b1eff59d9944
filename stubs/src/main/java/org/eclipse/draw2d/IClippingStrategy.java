// Stand-in for org.eclipse.draw2d.IClippingStrategy of Draw2d releases after 3.2 (Draw2d 3.2, the
// release on Maven Central, has none): the ladder editor's connection layer asks for it.
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Tells in which areas a child figure may paint.
 */
public interface IClippingStrategy {

	Rectangle[] getClip(IFigure childFigure);
}
