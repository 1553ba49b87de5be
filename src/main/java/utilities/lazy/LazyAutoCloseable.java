package utilities.lazy;

import log.Log;

/**
 * Closes the wrapped value only after it has gone unused for waitBeforeClosing milliseconds after
 * close.
 */
public class LazyAutoCloseable<T extends AutoCloseable> extends LazyDecorator<T> implements AutoCloseable
{
	private volatile long interactionTime = 0;
	private volatile long closeTime = 0;
	private long waitBeforeClosing = 500;
	private volatile boolean startedClosing = false;

	public LazyAutoCloseable(final ILazy<T> lazy)
	{
		super(lazy);
	}

	@Override
	public synchronized T get()
	{
		// Stamped before loading so a pending close sees the use and waits longer.
		interactionTime = System.currentTimeMillis();
		return super.get();
	}

	@Override
	public synchronized T getOrThrow()
	{
		interactionTime = System.currentTimeMillis();
		return super.getOrThrow();
	}

	public long getWaitBeforeClosing()
	{
		return waitBeforeClosing;
	}

	public void setWaitBeforeClosing(final long waitBeforeClosing)
	{
		this.waitBeforeClosing = waitBeforeClosing;
	}

	@Override
	public void close() throws Exception
	{
		closeTime = System.currentTimeMillis();
		// Only one closing thread runs at a time; it clears startedClosing when it closes the
		// value, so a value loaded again is closed by a later close call.
		if (lazy.isLoaded() && !startedClosing)
		{
			startedClosing = true;
			new Thread(() -> {
				try
				{
					while (true)
					{
						Thread.sleep(waitBeforeClosing);
						// Closes only if no get came after the last stamp; otherwise stamps again
						// and waits another period. The check and the close hold the lock of get,
						// so no value is handed out between them.
						synchronized (LazyAutoCloseable.this)
						{
							if (closeTime > interactionTime)
							{
								closeInstance();
								return;
							}
							else
							{
								closeTime = System.currentTimeMillis();
							}
						}
					}
				}
				catch (final InterruptedException e)
				{
					// On interrupt the value is closed at once, without the wait.
					closeInstance();
					Log.addError(e);
				}
			}).start();
		}
	}


	private void closeInstance()
	{
		startedClosing = false;
		if (lazy.isLoaded())
		{
			try
			{
				lazy.getOrThrow().close();
				Log.addMessage(new StringBuilder("Closed lazy autoclosable ").append(lazy).toString(), Log.Type.Plain);
				// Reset runs only if close succeeded; on failure the lazy still holds the value.
				reset();
			}
			catch (final Exception e1)
			{
				Log.addError(e1);
				Log.addMessage(lazy + "probably did not close as it should!", Log.Type.Error);
			}
		}
	}
}
