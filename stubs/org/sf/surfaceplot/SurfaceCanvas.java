/*
 * Stand-in for the SurfacePlot library, which no registry serves: a plain Swing component that
 * keeps the model it is given. It renders no surface.
 */
package org.sf.surfaceplot;

import javax.swing.JComponent;

@SuppressWarnings("serial")
public class SurfaceCanvas extends JComponent
{
	private ISurfacePlotModel model;

	public void setModel(ISurfacePlotModel model)
	{
		this.model = model;
	}
}
