/*
 * Puts a surface plot canvas bound to the given model in the centre of a panel. Below it sits a
 * centred strip of three labels that describe the mouse-and-key controls for rotating, zooming and
 * moving the plot.
 */
package ui.graph;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.sf.surfaceplot.ISurfacePlotModel;
import org.sf.surfaceplot.SurfaceCanvas;

public final class ExpandedSurfaceCanvas extends JPanel
{
	public ExpandedSurfaceCanvas(ISurfacePlotModel model)
	{
		super(new BorderLayout());

		{
			SurfaceCanvas canvas = new SurfaceCanvas();
			canvas.setModel(model);
			this.add(canvas, BorderLayout.CENTER);
		}

		{
			JLabel tip1 = new JLabel("Rotate: Mouse Click & Drag");
			JLabel tip2 = new JLabel("Zoom: Shift Key + Mouse Click & Drag");
			JLabel tip3 = new JLabel("Move: Control Key + Mouse Click & Drag");

			// Gaps of 50 px horizontally and 5 px vertically separate the labels.
			JPanel toolTipPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 50, 5));
			toolTipPanel.add(tip1);
			toolTipPanel.add(tip2);
			toolTipPanel.add(tip3);

			this.add(toolTipPanel, BorderLayout.PAGE_END);
		}
	}
}
