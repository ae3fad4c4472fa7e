/*
 * Swing dialogs that save and load pixel maps through GPixMap's export and import, and turn a PNG
 * or GIF image into a map. LAST_FILE is shared static state. Every chooser opens at it, a forced
 * save writes to it without asking, and a successful choice updates it.
 */
package com.dorvevia.pixmapcreator.utils;

import com.dorvevia.graphics.extras.GPixMap;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileUtils {

    private static final Logger logger = Logger.getLogger("FileUtils");

    private FileUtils() {
    }

    /**
     * Starts as the user's home directory. save and read store the chosen file, while importImage
     * stores the parent directory of the chosen file.
     */
    private static File LAST_FILE = new File(System.getProperty("user.home"));

    public static boolean save(JComponent comp, GPixMap map, boolean force) {
        File file = null;
        // With force set, the dialog is skipped and LAST_FILE is reused as the target.
        if (force && LAST_FILE != null) {
            file = LAST_FILE;
        } else {
            JFileChooser chooser = new JFileChooser(LAST_FILE);
            chooser.setMultiSelectionEnabled(false);
            int opt = chooser.showSaveDialog(comp);
            if (opt == JFileChooser.APPROVE_OPTION) {
                File selected = chooser.getSelectedFile();
                // Overwriting needs confirmation. Answering No leaves file null, so nothing is
                // written, false is returned and LAST_FILE is kept.
                if (selected.exists()) {
                    int sopt = JOptionPane.showConfirmDialog(comp, String.format("'%s' already exists.", selected),
                            "Overwrite file?",
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE);
                    if (sopt == JOptionPane.YES_OPTION) {
                        LAST_FILE = selected;
                        file = selected;
                    }
                } else {
                    LAST_FILE = selected;
                    file = selected;
                }
            }
        }
        // Returns true only when the export finishes; a cancel, a refused overwrite or an
        // IOException each give false.
        if (file != null) {
            try {
                GPixMap.exportMap(map, file);
                return true;
            } catch (IOException ex) {
                logger.log(Level.SEVERE, null, ex);
                return false;
            }
        }
        return false;
    }

    public static GPixMap importImage(JComponent comp) {
        File file = null;
        JFileChooser chooser = new JFileChooser(LAST_FILE);
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileFilter(new FileNameExtensionFilter("Image", "png", "gif"));
        int opt = chooser.showOpenDialog(comp);
        if (opt == JFileChooser.APPROVE_OPTION) {
            file = chooser.getSelectedFile();
        }
        if (file != null) {
            try {
                BufferedImage img = ImageIO.read(file);
                // ImageIO.read returns null when no registered reader accepts the file. That case
                // is reported through the same IOException path as a read error.
                if (img == null) {
                    throw new IOException("Not an image: " + file);
                }
                int h = img.getHeight();
                int w = img.getWidth();
                // An image with either side over 128 is rejected; for example, a 130x100 image
                // shows an error and returns null without changing LAST_FILE.
                if (h > 128 || w > 128) {
                    JOptionPane.showMessageDialog(comp, "The maximum image size is 128x128px", "Image is too big!", JOptionPane.ERROR_MESSAGE);
                    return null;
                }
                int[][] data = new int[h][w];
                for (int i = 0; i < h; i++) {
                    for (int j = 0; j < w; j++) {
                        // getRGB takes x then y, so data is filled row-first as data[y][x] with
                        // ARGB ints in the default colour model.
                        data[i][j] = img.getRGB(j, i);
                    }
                }
                LAST_FILE = file.getParentFile();
                return new GPixMap(data, true);
            } catch (IOException ex) {
                logger.log(Level.SEVERE, null, ex);
                ex.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static GPixMap read(JComponent comp) {
        File file = null;
        JFileChooser chooser = new JFileChooser(LAST_FILE);
        chooser.setMultiSelectionEnabled(false);
        int opt = chooser.showOpenDialog(comp);
        if (opt == JFileChooser.APPROVE_OPTION) {
            file = chooser.getSelectedFile();
        }
        if (file != null) {
            try {
                GPixMap map = GPixMap.importMap(file);
                // LAST_FILE changes only after a successful import; a cancel or an IOException
                // returns null.
                LAST_FILE = file;
                return map;
            } catch (IOException ex) {
                logger.log(Level.SEVERE, null, ex);
            }
        }
        return null;
    }

    public static File getLast() {
        return LAST_FILE;
    }

    /**
     * Replaces the shared location that every later dialog and forced save uses.
     */
    public static void setLast(File file) {
        LAST_FILE = file;
    }
}
