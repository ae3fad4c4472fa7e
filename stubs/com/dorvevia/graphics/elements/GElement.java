// Stand-in for the maker's graphics library, which can't be had.
package com.dorvevia.graphics.elements;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;

public abstract class GElement {

    protected Paint paint = Color.BLACK;
    protected Paint fillPaint;
    protected boolean fill;

    public Paint getPaint() {
        return paint;
    }

    public void setFillPaint(Paint fillPaint) {
        this.fillPaint = fillPaint;
    }

    public void setFill(boolean fill) {
        this.fill = fill;
    }

    public abstract void draw(Graphics2D g);
}
