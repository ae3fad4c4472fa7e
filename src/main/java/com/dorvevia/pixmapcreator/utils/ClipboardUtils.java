/*
 * Turns a pixel map into Java source text and puts it on the system clipboard. The text is a
 * two-dimensional int or Color array literal of the pixels, optionally followed by statements that
 * rebuild the map with its pixel size, line setting and paint. The int export uses the constructor
 * with the true flag, and the Color export uses the one-argument constructor.
 */
package com.dorvevia.pixmapcreator.utils;

import com.dorvevia.graphics.extras.GPixMap;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

public class ClipboardUtils {

    private ClipboardUtils() {
    }

    public static void expConstInt(GPixMap map) {
        String txt = getMatInt(map);
        txt += getConstructor(map, true);
        saveToClipboard(txt);
    }

    public static void expConstColor(GPixMap map) {
        String txt = getMatColor(map);
        txt += getConstructor(map, false);
        saveToClipboard(txt);
    }

    /**
     * The paint is written through getRGB as a signed decimal ARGB value, for example -16777216
     * for opaque black, and new Color(value, true) reads it back with its alpha. The cast requires
     * the paint to be a Color.
     */
    public static String getConstructor(GPixMap map, boolean isInt) {
        String txt = "";
        txt += isInt ? "\nGPixMap map = new GPixMap(data, true);\n"
                : "\nGPixMap map = new GPixMap(data);\n";
        txt += "map.setPixelSize(" + map.pixelSize() + ");\n";
        txt += "map.setDrawLines(" + map.drawLines() + ");\n";
        txt += "map.setPaint(new Color(" + ((Color) map.getPaint()).getRGB();
        txt += ", true));\n";
        return txt;
    }

    public static void expMatColor(GPixMap map) {
        saveToClipboard(getMatColor(map));
    }

    public static void expMatInt(GPixMap map) {
        saveToClipboard(getMatInt(map));
    }

    private static String getMatInt(GPixMap map) {
        String txt = "int[][] data = new int[][]{\n";
        int n = map.getYSize();
        // Rows run over the Y size and columns over the X size, and valueAt takes the row first.
        // Commas go only between elements, so a map one row high and two wide gives "
        // {0xff000000, 0xffffffff}" followed by "\n};".
        for (int i = 0; i < n; i++) {
            txt += "    {";
            int m = map.getXSize();
            for (int j = 0; j < m; j++) {
                txt += "0x" + Integer.toHexString(map.valueAt(i, j));
                if (j != m - 1) {
                    txt += ", ";
                }
            }
            if (i != n - 1) {
                txt += "},\n";
            } else {
                txt += "}";
            }
        }
        txt += "\n};";
        return txt;
    }

    private static String getMatColor(GPixMap map) {
        String txt = "Color[][] data = new Color[][]{\n";
        int n = map.getYSize();
        for (int i = 0; i < n; i++) {
            txt += "    {";
            int m = map.getXSize();
            for (int j = 0; j < m; j++) {
                // toHexString drops leading zeros, so 0x00ff00ff is written as 0xff00ff, which is
                // the same value.
                txt += "new Color(0x" + Integer.toHexString(map.valueAt(i, j));
                txt += ", true)";
                if (j != m - 1) {
                    txt += ", ";
                }
            }
            if (i != n - 1) {
                txt += "},\n";
            } else {
                txt += "}";
            }
        }
        txt += "\n};";
        return txt;
    }

    private static void saveToClipboard(String txt) {
        Toolkit tk = Toolkit.getDefaultToolkit();
        Clipboard clip = tk.getSystemClipboard();
        clip.setContents(new StringSelection(txt), null);
    }
}
