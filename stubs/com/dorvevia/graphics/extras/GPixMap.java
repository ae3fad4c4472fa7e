// Stand-in for the maker's graphics library, which can't be had.
package com.dorvevia.graphics.extras;

import com.dorvevia.graphics.elements.GElement;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class GPixMap extends GElement {

    private final int[][] data;

    public GPixMap(int[][] data, boolean alpha) {
        this.data = data;
    }

    public int getXSize() {
        return data[0].length;
    }

    public int getYSize() {
        return data.length;
    }

    public int valueAt(int row, int column) {
        return data[row][column];
    }

    public void setValueAt(int row, int column, int value) {
        data[row][column] = value;
    }

    public int pixelSize() {
        return 16;
    }

    public boolean drawLines() {
        return true;
    }

    @Override
    public void draw(Graphics2D g) {
        int size = pixelSize();
        for (int i = 0; i < getYSize(); i++) {
            for (int j = 0; j < getXSize(); j++) {
                g.setColor(new Color(data[i][j], true));
                g.fillRect(j * size, i * size, size, size);
                if (drawLines()) {
                    g.setPaint(paint);
                    g.drawRect(j * size, i * size, size, size);
                }
            }
        }
    }

    public static void exportMap(GPixMap map, File file) throws IOException {
        BufferedImage img = new BufferedImage(map.getXSize(), map.getYSize(), BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < map.getYSize(); i++) {
            img.setRGB(0, i, map.getXSize(), 1, map.data[i], 0, map.getXSize());
        }
        ImageIO.write(img, "png", file);
    }

    public static GPixMap importMap(File file) throws IOException {
        BufferedImage img = ImageIO.read(file);
        if (img == null) {
            throw new IOException("Not an image: " + file);
        }
        int[][] data = new int[img.getHeight()][];
        for (int i = 0; i < data.length; i++) {
            data[i] = img.getRGB(0, i, img.getWidth(), 1, null, 0, img.getWidth());
        }
        return new GPixMap(data, true);
    }
}
