/*
 * Builds index and double streams that run in parallel when a flag says so, runs index tasks,
 * repeats a task over a parallel stream of processor-count indices, and copies bytes between
 * streams.
 */
package utilities.streamAndParallelization;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.function.Function;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;
import java.util.stream.BaseStream;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;

import javax.annotation.Nonnegative;

import utilities.lazy.UnsafeLazyInt;

public class PStreams
{
	private PStreams()
	{
	}
	
	/**
	 * The processor count is read once, on first use.
	 */
	public static final IntSupplier coresCounter		= new UnsafeLazyInt(() -> Runtime.getRuntime().availableProcessors())
													;
	/**
	 * Turns a Runnable into an IntConsumer that ignores the index.
	 */
	private static final Function <Runnable, IntConsumer>
													taskExecutor = (task) -> (id) -> task.run()
													;
	public static DoubleStream getStream(final double[] data, final boolean parallel)
	{
		return parallelize(Arrays.stream(data), parallel)
				;
	}


	public static void forEachIndexIn(@Nonnegative final int length, final boolean parallel, final IntConsumer task)
	{
		// The sequential case loops directly; a length of 0 or less runs nothing.
		if (!parallel)
		{
			for (int i = 0; i < length; i++)
			{
				task.accept(i);
			}
			return;
		}

		getIndexStream(length, parallel)
			.forEach(task)
			;
	}

	public static IntStream getIndexStream(final int length, final boolean parallel)
	{
		return parallelize(IntStream.range(0, length), parallel);
	}

	/**
	 * Applies parallelization to the given stream if true is passed.
	 */
	private static <E, S extends BaseStream<E, S>> S parallelize(final S stream, final boolean parallel)
	{
		if (parallel)
		{
			return stream.parallel();
		}
		else
		{
			return stream;
		}
	}


	public static void onEachSystemCore(final Runnable task)
	{
		// The task runs once per index; the parallel stream decides how many threads share them.
		getIndexStream(coresCounter.getAsInt(), true)
				.forEach(taskExecutor.apply(task))
				;
	}
	
	public static void copy(final InputStream input, final OutputStream output)
		throws IOException
	{
		// Copies up to 1024 bytes per read until read returns -1; neither stream is closed or
		// flushed here.
		byte[] buffer = new byte[1024];
		int len = input.read(buffer);
		while (len != -1) {
			output.write(buffer, 0, len);
		    len = input.read(buffer);
		}
	}
}
