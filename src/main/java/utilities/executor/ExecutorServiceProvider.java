/*
 * Hands out one shared fixed thread pool, sized to the processor count and created by the first
 * synchronized call, or a new pool of any size.
 */
package utilities.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorServiceProvider
{
	private ExecutorServiceProvider(){}

	private static ExecutorService EXECUTOR_SERVICE = null;
	public static synchronized ExecutorService getExecutorService(){
		if(EXECUTOR_SERVICE == null)
		{
			final int size = Runtime.getRuntime().availableProcessors();
			EXECUTOR_SERVICE = Executors.newFixedThreadPool(size);
		}
		return EXECUTOR_SERVICE;
	}
	
	/**
	 * Each call builds a separate pool that only the caller holds.
	 */
	public static ExecutorService getNewExecutorService(final int size){
		return Executors.newFixedThreadPool(size);
	}
}
