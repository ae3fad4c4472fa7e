/*
 * Drives FileUtils' modal file dialogs without a user. Before each call that opens a dialog,
 * answer() arms a Swing timer that polls for a showing JDialog and hands it to a step. The call
 * blocks on the test thread until that step approves or closes the dialog. The tests cover Save
 * as, then Save to the remembered file, then a read-back, as well as importing a small PNG,
 * refusing a 129-pixel-wide one, and rejecting a non-image file.
 */
package com.dorvevia.pixmapcreator.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvevia.graphics.extras.GPixMap;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.Timer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Written by a step on the event thread and read on the test thread, hence volatile.
     */
    private volatile String closed;

    /** Hands the next dialog that shows to the step, on the event thread. */
    private static void answer(Consumer<JDialog> step) {
        // The delay of 50 ms is both the first wait and the repeat period; polling goes on until a
        // dialog appears, then the timer stops so the step runs exactly once.
        Timer timer = new Timer(50, null);
        timer.addActionListener(e -> Arrays.stream(Window.getWindows())
                .filter(w -> w instanceof JDialog && w.isShowing()).findFirst().ifPresent(w -> {
                    timer.stop();
                    step.accept((JDialog) w);
                }));
        timer.start();
    }

    private static Consumer<JDialog> choose(File file) {
        return dialog -> {
            // Relies on JFileChooser's own dialog placing the chooser as the first child of its
            // content pane.
            JFileChooser chooser = (JFileChooser) dialog.getContentPane().getComponent(0);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        };
    }

    private File png(int width, int height) throws Exception {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        // setRGB takes x before y, so the map should hold red at row 0, column 1 and the
        // half-transparent blue at row 1, column 0; every other pixel stays 0.
        img.setRGB(1, 0, 0xffff0000);
        img.setRGB(0, 1, 0x800000ff);
        // The file is named by its width, so each size gets its own name; newFile throws if a file
        // with that name already exists.
        File file = folder.newFile(width + ".png");
        ImageIO.write(img, "png", file);
        return file;
    }

    /**
     * The timeout turns a dialog that nobody answers, which would block forever, into a failure.
     */
    @Test(timeout = 20000)
    public void saveAsToNewFileThenSaveWritesThere() throws Exception {
        File file = new File(folder.getRoot(), "b.png");
        GPixMap map = new GPixMap(new int[][]{{0xffff0000, 0}}, true);
        answer(choose(file));
        assertTrue(FileUtils.save(null, map, false));
        map.setValueAt(0, 1, 0xff0000ff);
        // No timer is armed here, so if this Save opened a chooser the test would block until the
        // timeout; passing shows it writes to the remembered file directly.
        assertTrue(FileUtils.save(null, map, true));
        answer(choose(file));
        GPixMap read = FileUtils.read(null);
        // The second cell must show the edit made after Save as, which proves Save overwrote
        // b.png.
        assertArrayEquals(new int[]{0xffff0000, 0xff0000ff}, new int[]{read.valueAt(0, 0), read.valueAt(0, 1)});
    }

    @Test(timeout = 20000)
    public void importsSmallImagesAndRefusesBigOnes() throws Exception {
        answer(choose(png(2, 3)));
        GPixMap map = FileUtils.importImage(null);
        int[][] rows = {{0, 0xffff0000}, {0x800000ff, 0}, {0, 0}};
        assertEquals(folder.getRoot(), FileUtils.getLast());
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(rows[i], new int[]{map.valueAt(i, 0), map.valueAt(i, 1)});
        }
        // After choosing the file, the chained step arms a second answer for the next dialog,
        // records its title and disposes it.
        answer(choose(png(129, 2)).andThen(chooser -> answer(dialog -> {
            closed = dialog.getTitle();
            dialog.dispose();
        })));
        assertNull(FileUtils.importImage(null));
        assertEquals("Image is too big!", closed);
        // Only the chooser is answered for this empty text file.
        answer(choose(folder.newFile("a.txt")));
        assertNull(FileUtils.importImage(null));
    }
}
