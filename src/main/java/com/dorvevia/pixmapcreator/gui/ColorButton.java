/*
 * A toggle button fixed at 33x33 pixels that cannot take focus and shows a filled circle in its
 * colour; changing the colour redraws the icon, and equality and hash code depend only on the
 * colour.
 */
package com.dorvevia.pixmapcreator.gui;

import com.dorvevia.graphics.elements.GCircle;
import com.dorvevia.graphics.utils.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Objects;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

public class ColorButton extends JToggleButton {

    private static final Dimension DIMENSION = new Dimension(33, 33);
    private Color color;

    public ColorButton(Color color) {
        setColor(color);
        setFocusable(false);
        setPreferredSize(DIMENSION);
        setMinimumSize(DIMENSION);
        setMaximumSize(DIMENSION);
        setSize(DIMENSION);
    }

    public void setColor(Color color) {
        this.color = color;
        // A new 24x24 image is drawn on each call, so the icon always shows the colour that was
        // set last.
        GCircle circ = new GCircle(12, 12, 10);
        circ.setFillPaint(color);
        circ.setFill(true);
        setIcon(new ImageIcon(Utils.draw(circ, 24, 24)));
    }

    public Color getColor() {
        return color;
    }

    @Override
    public int hashCode() {
        int hash = 13;
        hash = 37 * hash + Objects.hashCode(color);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        // Two separate buttons with the same colour are equal and have the same hashCode, so a
        // hash-based collection holds them as one entry.
        if (obj != null && obj instanceof ColorButton) {
            ColorButton but = (ColorButton) obj;
            return color.equals(but.color);
        }
        return false;
    }
}
