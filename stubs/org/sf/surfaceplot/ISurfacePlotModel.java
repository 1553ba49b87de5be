/*
 * Stand-in for the SurfacePlot library, which no registry serves: the model that a SurfaceCanvas
 * plots. It declares nothing, because the library's callers here only hand a model on.
 */
package org.sf.surfaceplot;

public interface ISurfacePlotModel
{
}
