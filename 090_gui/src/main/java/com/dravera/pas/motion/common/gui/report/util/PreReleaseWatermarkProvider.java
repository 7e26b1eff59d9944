/*
 * Builds a full-page watermark image and gives its file path, but only when the pre-release tag is
 * set. The image is sized from the page's paper size, scale and orientation. createImage draws the
 * rotated, stretched text, and the PNG is written into the bundle's images directory, replacing
 * any earlier one. The caller gets null when the tag is unset or writing fails.
 */
package com.dravera.pas.motion.common.gui.report.util;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.platform.report.core.extension.IWatermarkProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.osgi.framework.Bundle;

/**
 * Provide the watermark file url if the pre-release tag is set in the system
 * preference page.
 */
public class PreReleaseWatermarkProvider implements IWatermarkProvider {

    /** The directory name in the file location. */
    private static final String DIRECTORY_NAME = "images";

    /** The path in which watermark image is stored. */
    private static final String DIRECTORY_PATH = File.separator + DIRECTORY_NAME + File.separator;

    /** The watermark image name. */
    private static final String FILE_NAME = "prerelease";

    /**
     * This String format is used to concatenate paths to retrieve the watermark
     * image.
     */
    private static final String FILE_PATH_FORMAT = "%s%s.%s";

    /** Watermark image format. */
    private static final String FORMAT_NAME = "png";

    /**
     * {@inheritDoc}
     */
    @Override
    public String getWatermarkFilePath(final Object project, final PrintConstants.PageProperty pageProperty) {
        String watermarkFilePath = null;

        // When the tag is not set, nothing is drawn or written and the initial null is returned.
        boolean isPreRelease = GUIUtils.checkPreReleaseTag();

        if (isPreRelease) {
            PrintConstants.PaperSize paperSize = pageProperty.getPaperSize();

            // Paper dimensions times the scale's pixel factor give pixels. For example, width 210
            // and height 297 at 4 pixels each give 840 by 1188.
            float height = paperSize.getHeight() * paperSize.getScale().getPixels();
            float width = paperSize.getWidth() * paperSize.getScale().getPixels();
            PrintConstants.Orientation orientation = pageProperty.getOrientation();
            // Landscape swaps the two, so the example above becomes 1188 wide by 840 high.
            if (orientation == PrintConstants.Orientation.Landscape) {
                height = paperSize.getWidth() * paperSize.getScale().getPixels();
                width = paperSize.getHeight() * paperSize.getScale().getPixels();
            }
            // The float sizes are truncated to int for the image.
            BufferedImage image = createImage((int) width, (int) height);

            final Bundle bundle = Activator.getDefault().getBundle();
            URL url = FileLocator.find(bundle, new Path(DIRECTORY_PATH), null);
            try {
                // FileLocator.toFileURL gives a file-system URL for the bundle entry, and its path
                // is turned into a platform file string.
                String path = FileLocator.toFileURL(url).getPath();
                String fileString = URI.createFileURI(path).toFileString();
                // The format adds no separator between directory and name, so the directory string
                // must end with one to give a path like .../images/prerelease.png.
                watermarkFilePath = String.format(FILE_PATH_FORMAT, fileString, FILE_NAME, FORMAT_NAME);
                ImageIO.write(image, FORMAT_NAME, new File(watermarkFilePath));
            } catch (IOException e) {
                // A failed resolve or write is logged, and the path is reset so callers never get
                // a name for a file that was not written.
                MotionLogger.logError(e);
                watermarkFilePath = null;
            }
        }

        return watermarkFilePath;
    }

    /**
     * Creates the pre-release image.
     *
     * @param width
     *            - Report page width.
     * @param height
     *            - Report page height.
     *
     * @return The BufferedImage.
     */
    private BufferedImage createImage(final int width, final int height) {
        final int leftMargin = 20;
        // The image is RGB with no alpha, so it is first filled white to give a plain background.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();

        g.setColor(Color.white);
        g.fillRect(0, 0, width, height);

        g.setFont(new Font(g.getFont().getFontName(), Font.BOLD, 120));
        String message = Messages.Prerelease;

        FontMetrics fontMetrics = g.getFontMetrics();
        int stringWidth = fontMetrics.stringWidth(message);
        int stringHeight = fontMetrics.getAscent();

        AffineTransform affineTransform = new AffineTransform();
        // The origin moves to the page centre, pushed down by the margin, so later drawing is
        // placed relative to that point.
        double tx = width / 2.0;
        double ty = (height / 2.0) + leftMargin;
        affineTransform.setToTranslation(tx, ty);
        g.setTransform(affineTransform);

        // rotate the text by -1 radian
        g.rotate(-1);
        g.setPaint(Color.LIGHT_GRAY);

        // This is the page diagonal less the margin and text ascent: the length the text is
        // stretched to fill. At 840x1188 with a 110 ascent, it is sqrt(820²+1188²) - 110 - 20 ≈
        // 1313.5.
        double pageDiagonal = Math.sqrt(Math.pow((width - leftMargin), 2) + Math.pow(height, 2)) - stringHeight
                - leftMargin;
        double sx = pageDiagonal / stringWidth; // image width
        // Height cancels here, leaving 2 - a/(a-1) for ascent a. With a 110 ascent, sy ≈ 0.991, a
        // slight vertical squeeze.
        double sy = 2 - height / (height - ((double) height / stringHeight)); // image height

        g.scale(sx, sy);

        // Offsets of half the width and half the ascent centre the text on the rotated origin.
        g.drawString(message, -stringWidth / 2, stringHeight / 2);
        return image;
    }
}
