/*
 * Plots points and the curves of functions inside a fixed window of x and y values, with y
 * growing upwards. Points may arrive from an evaluating thread while Swing paints, so points and
 * functions are held in copy-on-write lists.
 */
package ui.graph;

import java.awt.Graphics;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.DoubleUnaryOperator;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class SimpleGraph extends JPanel
{
	private final double xMin, xMax, yMin, yMax;

	private final List<double[]> points = new CopyOnWriteArrayList<>();
	private final List<DoubleUnaryOperator> functions = new CopyOnWriteArrayList<>();

	public SimpleGraph(double xMin, double xMax, double yMin, double yMax)
	{
		this.xMin = xMin;
		this.xMax = xMax;
		this.yMin = yMin;
		this.yMax = yMax;
	}

	public void addPoint(double x, double y)
	{
		points.add(new double[] { x, y });
	}

	/**
	 * The function is evaluated again on every paint, so a function whose coefficients change
	 * shows its current curve.
	 */
	public void addFunction(DoubleUnaryOperator function)
	{
		functions.add(function);
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		for (double[] point : points)
		{
			g.fillOval(toPixelX(point[0]) - 2, toPixelY(point[1]) - 2, 5, 5);
		}

		for (DoubleUnaryOperator function : functions)
		{
			// Joins the function's values at neighbouring pixel columns.
			int previous = toPixelY(function.applyAsDouble(toX(0)));
			for (int column = 1; column < getWidth(); column++)
			{
				int current = toPixelY(function.applyAsDouble(toX(column)));
				g.drawLine(column - 1, previous, column, current);
				previous = current;
			}
		}
	}

	private double toX(int column)
	{
		return xMin + column * (xMax - xMin) / (getWidth() - 1);
	}

	private int toPixelX(double x)
	{
		return (int) Math.round((x - xMin) / (xMax - xMin) * (getWidth() - 1));
	}

	private int toPixelY(double y)
	{
		return (int) Math.round((yMax - y) / (yMax - yMin) * (getHeight() - 1));
	}
}
