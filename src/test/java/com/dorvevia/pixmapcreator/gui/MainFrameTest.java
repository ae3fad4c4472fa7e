/*
 * Starts the real frame and checks that painting lands on the right cell. The lookup runs on the
 * event thread after main's queued frame construction. The test clicks the third swatch (red) and
 * dispatches a press at x = 3 cells + 1 and y = 5 cells + 1.
 */
package com.dorvevia.pixmapcreator.gui;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class MainFrameTest {

    @Test
    public void paintsSelectedSwatchUnderPointer() throws Exception {
        MainFrame.main(new String[0]);
        SwingUtilities.invokeAndWait(() -> {
            MainFrame frame = (MainFrame) Arrays.stream(Frame.getFrames())
                    .filter(f -> f instanceof MainFrame).findFirst().get();
            Collections.list(frame.palette.getElements()).get(2).doClick();
            int size = frame.map.pixelSize();
            frame.view.dispatchEvent(new MouseEvent(frame.view, MouseEvent.MOUSE_PRESSED, 0, 0,
                    3 * size + 1, 5 * size + 1, 1, false));
            assertEquals(Color.RED.getRGB(), frame.map.valueAt(5, 3));
            // The transposed cell must keep the blank value 0, which catches swapped row and
            // column arguments.
            assertEquals(0, frame.map.valueAt(3, 5));
        });
    }
}
