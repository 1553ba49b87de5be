/*
 * Only next is overridden, so every Random method draws from the state in last.
 */
package utilities.random;

import java.util.Random;

/**
 * Xorshift random number generator, not thread safe.
 */
public class XorShiftRandom extends Random
{
	private long last;

	public XorShiftRandom()
	{
		this(System.currentTimeMillis());
	}
	
	public XorShiftRandom(final long seed)
	{
		last = seed;
	}

	@Override
	protected int next(final int bits)
	{
		long x = last;
		x ^= (x << 21);
		x ^= (x >>> 35);
		x ^= (x << 4);
		last = x;
		// Keeps the low bits: for 32 the mask is 0xFFFFFFFF, and the cast gives any int.
		x &= ((1L << bits) - 1);
		return (int) x;
	}
}
