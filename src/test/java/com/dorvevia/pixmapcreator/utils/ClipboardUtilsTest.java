/*
 * Checks the exact Java source that ClipboardUtils puts on the system clipboard for a 2 by 2 map,
 * in int form and in Color form. Both forms end with the same settings lines. Values appear as
 * lowercase hex with no zero padding, so 0 comes out as 0x0 while 0xffff0000 keeps all eight
 * digits.
 */
package com.dorvevia.pixmapcreator.utils;

import static org.junit.Assert.assertEquals;

import com.dorvevia.graphics.extras.GPixMap;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import org.junit.Test;

public class ClipboardUtilsTest {

    /**
     * -16777216 is Color.BLACK.getRGB(), the default paint of every element, printed in signed
     * decimal and unlike the hex used for the cells.
     */
    private static final String SETTINGS = "map.setPixelSize(16);\nmap.setDrawLines(true);\n"
            + "map.setPaint(new Color(-16777216, true));\n";
    /**
     * The literals are ints, so 0xffff0000 and 0xff00ff00 are negative values; 0x80123456 adds a
     * half-transparent cell.
     */
    private final GPixMap map = new GPixMap(new int[][]{{0xffff0000, 0}, {0x80123456, 0xff00ff00}}, true);

    private static String clipboard() throws Exception {
        // Reading the system clipboard throws HeadlessException when no display is available.
        return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }

    @Test
    public void copiesIntMatrixWithConstructor() throws Exception {
        ClipboardUtils.expConstInt(map);
        assertEquals("int[][] data = new int[][]{\n"
                + "    {0xffff0000, 0x0},\n"
                + "    {0x80123456, 0xff00ff00}\n"
                + "};\n"
                + "GPixMap map = new GPixMap(data, true);\n"
                + SETTINGS, clipboard());
    }

    @Test
    public void copiesColorMatrixWithConstructor() throws Exception {
        ClipboardUtils.expConstColor(map);
        assertEquals("Color[][] data = new Color[][]{\n"
                + "    {new Color(0xffff0000, true), new Color(0x0, true)},\n"
                + "    {new Color(0x80123456, true), new Color(0xff00ff00, true)}\n"
                + "};\n"
                + "GPixMap map = new GPixMap(data);\n"
                + SETTINGS, clipboard());
    }
}
