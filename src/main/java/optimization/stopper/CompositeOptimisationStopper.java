package optimization.stopper;

import java.util.Collection;
import java.util.function.DoubleFunction;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import utilities.PArrays;

/**
 * A composite stopper that wraps zero or more other stoppers of the same type and informs 
 * the calling client to stop, as soon as any one of its wrapped children do so.
 * 
 * Note: The performance of this stopper may be low or inappropriate (compared to the 
 * performance of standalone or other complex stoppers) due to:
 * 
 * 		I. Single reset for all children
 * 		II. Lack of messaging of the identity of the child that request a stop (ie which criterion was met)
 */
public class CompositeOptimisationStopper<T> implements IOptimisationStopper<T> 
{
	/**
	 * The children, checked in order; any one of them requesting a stop stops the whole composite.
	 */
	@Nonnull
	private final IOptimisationStopper<T>[] stoppers;

	@Nonnull    // SMELL: Deep lambda expressions. Consider functional decomposition
	private final Function<T[], Function<double[], Function<double[], Predicate<IOptimisationStopper<T>>>>> shouldStop;
	
	@Nonnull
	private final Function<T, DoubleFunction<DoubleFunction<Predicate<IOptimisationStopper<T>>>>> shouldStopBasedOnUnit;

	public CompositeOptimisationStopper(@Nonnull Collection<IOptimisationStopper<T>> stoppers)
	{
		this.stoppers = PArrays.toArray(stoppers, IOptimisationStopper.class);
	
		// The arguments are curried into a per-stopper predicate so anyMatch can test each child.
		// With no children nothing matches, and the composite never stops.
		this.shouldStop = population -> populationFitnesses -> populationFunctionValues -> (stopper -> stopper.shouldStop(population, populationFitnesses, populationFunctionValues));
		
		this.shouldStopBasedOnUnit = unit -> unitFitness -> unitValue -> (stopper -> stopper.shouldStop(unit, unitFitness, unitValue));
	}

	
	@Override
	public boolean shouldStop(@Nonnull T[] population, @Nonnull double[] populationFitnesses, @Nonnull double[] populationFunctionValues)
	{
		// If anyMatch short-circuits, children after the first match are not consulted, so any
		// state they keep (counters, stagnation) is not advanced this round.
		return PArrays.anyMatch(this.stoppers, this.shouldStop.apply(population).apply(populationFitnesses).apply(populationFunctionValues));
	}


	@Override
	public boolean shouldStop(@Nonnull T unit, double unitFitness, double unitValue)
	{
		return PArrays.anyMatch(this.stoppers, this.shouldStopBasedOnUnit.apply(unit).apply(unitFitness).apply(unitValue));
	}


	@Override
	public void reset()
	{
		// Every child is reset, whatever its position or whether it ever asked to stop.
		for(IOptimisationStopper<T> stopper : this.stoppers)
		{
			stopper.reset();
		}	
	}
}
