// Stand-in for the maker's graphics library, which can't be had.
package com.dorvevia.graphics.utils;

import com.dorvevia.graphics.elements.GElement;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Utils {

    private Utils() {
    }

    public static BufferedImage draw(GElement element, int width, int height) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        element.draw(g);
        g.dispose();
        return img;
    }
}
