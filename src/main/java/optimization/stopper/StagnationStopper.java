package optimization.stopper;

/**
 * Stops the process if there is no improvement in the best solution fitness value for a certain number of iterations or a unit fitness evolutions.
 */
public class StagnationStopper<T> implements IOptimisationStopper<T>
{
	/**
	 * Starting at negative infinity means any finite first fitness counts as an improvement.
	 */
	private double bestFitness = Double.NEGATIVE_INFINITY;
	private int count = 0;
	private final int countLimit;
	
	
	public StagnationStopper()
	{
		this(100);
	}
	
	public StagnationStopper(int stagnationCountLimit)
	{
		this.countLimit = stagnationCountLimit;
	}
	
	
	@Override
	public boolean shouldStop(T[] population, double[] populationFitnesses, double[] populationFunctionValues)
	{
		boolean improved = false;
		for (double unitFitness : populationFitnesses)
		{
			// Every member is scanned, so bestFitness ends as the best of the population.
			if(unitFitness > this.bestFitness)
			{
				this.bestFitness = unitFitness;
				this.count = 0;
				improved = true;
			}
		}
		if (improved)
			return false;
		
		// One is counted per check without improvement, and a stop comes after countLimit such
		// checks in a row.
		this.count++;
		if (this.count >= this.countLimit)
		{
			return true;
		}
		
		return false;
	}


	@Override
	public boolean shouldStop(T unit, double unitFitness, double unitValue)
	{
		// Only a strictly higher fitness counts as progress; equal values count toward stagnation.
		if(unitFitness > this.bestFitness)
		{
			this.bestFitness = unitFitness;
			this.count = 0;
			return false;
		}
		
		this.count++;
		if (this.count >= this.countLimit)
		{
			return true;
		}
		
		return false;
	}
}
