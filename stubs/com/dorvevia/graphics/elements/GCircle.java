// Stand-in for the maker's graphics library, which can't be had.
package com.dorvevia.graphics.elements;

import java.awt.Graphics2D;

public class GCircle extends GElement {

    private final int x;
    private final int y;
    private final int radius;

    public GCircle(int x, int y, int radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    @Override
    public void draw(Graphics2D g) {
        if (fill) {
            g.setPaint(fillPaint);
            g.fillOval(x - radius, y - radius, 2 * radius, 2 * radius);
        }
        g.setPaint(paint);
        g.drawOval(x - radius, y - radius, 2 * radius, 2 * radius);
    }
}
