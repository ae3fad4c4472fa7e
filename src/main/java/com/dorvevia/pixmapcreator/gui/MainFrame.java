/*
 * A Swing editor for painting a grid of ARGB cells. Pressing or dragging over the grid panel
 * writes the selected swatch's colour into the cell under the pointer, and the menus load the map
 * from a file, save it, or copy it to the clipboard as Java source. The view's painting, the mouse
 * handler and every menu action read the shared map field, and setMap swaps it for a new one.
 * Clicking the first swatch in the constructor sets selected before any press can reach paintAt.
 */
package com.dorvevia.pixmapcreator.gui;

import com.dorvevia.graphics.extras.GPixMap;
import com.dorvevia.pixmapcreator.utils.ClipboardUtils;
import com.dorvevia.pixmapcreator.utils.FileUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class MainFrame extends JFrame {

    final ButtonGroup palette = new ButtonGroup();
    /**
     * Starts as a 16 by 16 grid of zeros, which is the same fully transparent value the last
     * swatch paints.
     */
    GPixMap map = new GPixMap(new int[16][16], true);
    /**
     * Set only by a swatch's action listener, so it stays null until a swatch is clicked.
     */
    private Color selected;
    final JPanel view = new JPanel() {
        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            map.draw((Graphics2D) g);
        }

        @Override
        public Dimension getPreferredSize() {
            // The extra pixel fits the closing grid line, because drawRect covers width + 1
            // pixels; 16 cells of 16 px give 257.
            return new Dimension(map.getXSize() * map.pixelSize() + 1, map.getYSize() * map.pixelSize() + 1);
        }
    };

    public MainFrame() {
        super("PixMap Creator");
        JPanel swatches = new JPanel();
        for (Color color : new Color[]{Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE,
            Color.YELLOW, new Color(0, true)}) {
            ColorButton but = new ColorButton(color);
            but.addActionListener(e -> selected = but.getColor());
            palette.add(but);
            swatches.add(but);
        }
        // ButtonGroup keeps buttons in the order they were added, so this clicks the black swatch
        // and makes selected non-null before any painting.
        palette.getElements().nextElement().doClick(0);
        MouseAdapter painter = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                paintAt(e);
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                // Each drag event repeats the press logic, so only the cells under reported
                // pointer positions get painted, and a fast drag can skip cells between two
                // events.
                mousePressed(e);
            }
        };
        view.addMouseListener(painter);
        view.addMouseMotionListener(painter);

        JMenu file = new JMenu("File");
        // setMap ignores a null result, so a dialog that produces no map leaves the current one
        // untouched.
        file.add("Open...").addActionListener(e -> setMap(FileUtils.read(view)));
        file.add("Import image...").addActionListener(e -> setMap(FileUtils.importImage(view)));
        // The third argument is true only when the remembered path is an existing regular file.
        file.add("Save").addActionListener(e -> FileUtils.save(view, map, FileUtils.getLast().isFile()));
        file.add("Save as...").addActionListener(e -> FileUtils.save(view, map, false));
        JMenu export = new JMenu("Export");
        export.add("int[][] matrix").addActionListener(e -> ClipboardUtils.expMatInt(map));
        export.add("Color[][] matrix").addActionListener(e -> ClipboardUtils.expMatColor(map));
        export.add("int[][] with constructor").addActionListener(e -> ClipboardUtils.expConstInt(map));
        export.add("Color[][] with constructor").addActionListener(e -> ClipboardUtils.expConstColor(map));
        JMenuBar menus = new JMenuBar();
        menus.add(file);
        menus.add(export);
        setJMenuBar(menus);

        add(swatches, BorderLayout.NORTH);
        add(new JScrollPane(view), BorderLayout.CENTER);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(640, 480);
    }

    private void paintAt(MouseEvent e) {
        // floorDiv rounds toward negative infinity, so a drag to y = -5 with 16 px cells gives row
        // -1, which the bounds check rejects; plain division would give 0 and paint the top row.
        int row = Math.floorDiv(e.getY(), map.pixelSize());
        int column = Math.floorDiv(e.getX(), map.pixelSize());
        // The rectangle sits at the origin with width = columns and height = rows, and contains
        // takes x before y, so column goes first here.
        if (new Rectangle(map.getXSize(), map.getYSize()).contains(column, row)) {
            map.setValueAt(row, column, selected.getRGB());
            view.repaint();
        }
    }

    private void setMap(GPixMap newMap) {
        if (newMap != null) {
            map = newMap;
            // revalidate makes the scroll pane ask for the view's preferred size again, which
            // changes when the new map has different dimensions.
            view.revalidate();
            view.repaint();
        }
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> new MainFrame().setVisible(true));
    }
}
