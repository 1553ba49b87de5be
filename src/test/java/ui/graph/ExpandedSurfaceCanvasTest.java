/*
 * Checks the panel's layout: a BorderLayout with the surface canvas in the centre and, at the page
 * end, a container of three labels that explain the mouse and key controls, in order.
 */
package ui.graph;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.sf.surfaceplot.ISurfacePlotModel;
import org.sf.surfaceplot.SurfaceCanvas;

class ExpandedSurfaceCanvasTest {

    @Test
    void theCanvasSitsAboveTheControlTips() {
        // An empty anonymous model is enough to build the panel.
        ExpandedSurfaceCanvas panel = new ExpandedSurfaceCanvas(new ISurfacePlotModel() {
        });
        BorderLayout layout = (BorderLayout) panel.getLayout();

        assertInstanceOf(SurfaceCanvas.class, layout.getLayoutComponent(BorderLayout.CENTER));
        Component[] tips = ((Container) layout.getLayoutComponent(BorderLayout.PAGE_END)).getComponents();
        assertEquals(List.of("Rotate: Mouse Click & Drag", "Zoom: Shift Key + Mouse Click & Drag",
                        "Move: Control Key + Mouse Click & Drag"),
                Arrays.stream(tips).map(tip -> ((JLabel) tip).getText()).toList());
    }
}
