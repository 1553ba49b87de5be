/*
 * Dense double matrices with in-place and copying arithmetic, LU and LUP decomposition, and
 * linear-system solving and inversion built on them. To solve a system, rows are first rescaled
 * with preprocessFor. A clone is then decomposed in place, so L and U share one array, and forward
 * and backward substitution run on a right-hand side stored as row 0 of a matrix. Most instance
 * operations mutate this matrix and return it for chaining, while the static variants clone first.
 * A per-instance epsilon decides when a pivot counts as zero and sets the rounding used by
 * toString.
 */
package util;

import java.util.Arrays;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

/**
 * Matrix math
 */
public class Matrix implements Cloneable
{
	/**
	 * Indexed [row][column]. The three-argument constructor stores the given array and
	 * getMatrixData returns it, so outside writes show through.
	 */
	private double[][] matrixData;
	/**
	 * n is the row count and m the column count; neither is checked against the real shape of the
	 * array.
	 */
	private int n, m;
	/**
	 * Tolerance for zero pivots and diagonal entries; it also sets the rounding used by toString.
	 */
	private double epsilon = 1e-7;

	public Matrix(Matrix other)
	{
		// Allocates a fresh zero array of the same shape and copies the values in, so no rows are
		// shared with other. Epsilon is copied too.
		this(other.n, other.m);
		this.copy(other);
		this.epsilon = other.epsilon;
	}

	public Matrix(int n, int m)
	{
		this(n, m, new double[n][m]);
	}

	public Matrix(int n, int m, double[][] elements)
	{
		this.n = n;
		this.m = m;
		this.matrixData = elements;
	}

	public int getN()
	{
		return n;
	}

	public int getM()
	{
		return m;
	}

	public double getEpsilon()
	{
		return epsilon;
	}

	public void setEpsilon(double epsilon)
	{
		this.epsilon = epsilon;
	}

	public double[][] getMatrixData()
	{
		return matrixData;
	}

	/**
	 * Returns an n-by-n matrix with ones on the diagonal and zeros elsewhere.
	 */
	public static Matrix getE(int n)
	{
		double[][] data = new double[n][n];

		for (int i = 0; i < n; i++)
		{
			data[i][i] = 1;
		}

		return new Matrix(n, n, data);
	}

	public void preprocessFor(Matrix vector)
	{
		// For row i, the base-10 exponents of the row entries are compared with that of vector
		// element i. If all lie on the same side of 1, the row and the element are divided by 10
		// raised to the exponent closest to zero. Example: row {200, 3000} with b 500 has
		// exponents of about 2.3, 3.5 and 2.7, so it becomes {1, 15} with b 2.5. A negative entry
		// gives a NaN exponent, which compares unequal, so that row is not scaled.
		for (int i = 0; i < n; i++)
		{
			double solution10Power = Math.log10(vector.matrixData[0][i]);

			boolean areSamePowerSign = true;
			double sharedPower = solution10Power;
			for (int j = 0; j < m; j++)
			{
				double element10Power = Math.log10(this.matrixData[i][j]);

				if (Math.signum(solution10Power) != Math.signum(element10Power))
				{
					areSamePowerSign = false;
					break;
				}

				if (Math.abs(element10Power) < Math.abs(sharedPower))
				{
					sharedPower = element10Power;
				}
			}

			if (areSamePowerSign)
			{
				double correctionFactor = Math.pow(10, -1 * sharedPower);

				for (int j = 0; j < m; j++)
				{
					matrixData[i][j] *= correctionFactor;
				}

				vector.matrixData[0][i] *= correctionFactor;
			}
		}
	}

	private Matrix forwardSubstitute(Matrix vectorB)
	{
		// Solves L y = b with an implied unit diagonal: each y_i is b_i minus row i's entries left
		// of the diagonal times the earlier y values, so no division is needed. Only row 0 of b
		// and of the result is used.
		Matrix ySolution = new Matrix(vectorB.n, n);

		for (int i = 0; i < n; i++)
		{
			ySolution.matrixData[0][i] = vectorB.matrixData[0][i];

			for (int j = 0; j < i; j++)
			{
				ySolution.matrixData[0][i] -= matrixData[i][j] * ySolution.matrixData[0][j];
			}
		}

		return ySolution;
	}

	private Matrix backwardSubstitute(Matrix vectorY)
	{
		// Solves U x = y from the last row upward, subtracting the known x values and then
		// dividing by the diagonal. A diagonal entry within epsilon of zero, including the last
		// pivot that the decompositions never check, throws IllegalArgumentException.
		Matrix xSolution = new Matrix(vectorY.n, n);

		for (int i = n - 1; i >= 0; i--)
		{
			double sum = 0.0;

			for (int j = i + 1; j < n; j++)
			{
				sum += matrixData[i][j] * xSolution.matrixData[0][j];
			}

			if (areApproximatelyEqual(matrixData[i][i], 0, epsilon))
			{
				throw new IllegalArgumentException("The system does not have a solution!");
			}

			xSolution.matrixData[0][i] = (vectorY.matrixData[0][i] - sum) / matrixData[i][i];
		}

		return xSolution;
	}

	public Matrix getUpperMatrix()
	{
		// Works on a clone and zeroes the entries below the diagonal, which extracts U from
		// combined LU storage.
		Matrix clone = this.clone();

		return clone.perform((row) -> (column) -> {
			if (row > column)
			{
				clone.matrixData[row][column] = 0;
			}
		});
	}

	public Matrix getLowerMatrix()
	{
		// Keeps the entries below the diagonal, sets the diagonal to 1 and zeroes the rest, which
		// recovers L from combined LU storage.
		Matrix copy = this.clone();

		return copy.perform((row) -> (column) -> {
			if (row == column)
			{
				copy.matrixData[row][column] = 1;
			}
			else if (column > row)
			{
				copy.matrixData[row][column] = 0;
			}
		});
	}

	public Matrix getLuDecomposeIfSquare(boolean printSteps)
	{
		// Decomposes a clone, so this matrix is left unchanged.
		Matrix copy = this.clone();
		copy.luDecomposeIfSquare(printSteps);

		return copy;
	}

	public void luDecomposeIfSquare(boolean printSteps)
	{
		if (n != m)
		{
			throw new IllegalArgumentException("This is not a square matrix");
		}

		// Doolittle elimination in place without row swaps. After step i, column i below the pivot
		// holds the multipliers of L and the remaining rows are reduced. Example: [[2,1],[4,3]]
		// gives multiplier 2 and becomes [[2,1],[2,1]].
		for (int i = 0; i < n - 1; i++)
		{
			if (printSteps)
			{
				System.out.println("Pivot: " + matrixData[i][i]);
			}

			if (areApproximatelyEqual(matrixData[i][i], 0, epsilon))
			{
				throw new IllegalArgumentException("LU decompose tried to divide by 0.");
			}

			for (int j = i + 1; j < n; j++)
			{
				matrixData[j][i] /= matrixData[i][i];

				for (int k = i + 1; k < n; k++)
				{
					matrixData[j][k] -= matrixData[j][i] * matrixData[i][k];
				}
			}

			if (printSteps)
			{
				System.out.println(this);
			}
		}
	}

	public Matrix getLupDecomposeIfSquare(boolean printSteps, int[] permutationMatrixHolder)
	{
		Matrix copy = this.clone();
		int[] permutation_matrix = copy.lupDecomposeIfSquare(printSteps);

		// The holder needs at least n slots; position i receives the original index of the row now
		// at i.
		System.arraycopy(permutation_matrix, 0, permutationMatrixHolder, 0, n);

		return copy;
	}

	public int[] lupDecomposeIfSquare(boolean printSteps)
	{
		if (n != m)
		{
			throw new IllegalArgumentException("This is not a square matrix.");
		}

		// initialize permutation matrix
		int[] permutation_matrix = new int[n];
		for (int i = 0; i < n; i++)
		{
			permutation_matrix[i] = i;
		}

		// The same elimination with partial pivoting: before each step, the row at or below i with
		// the largest absolute value in column i is swapped up by exchanging row arrays, and ties
		// keep the upper row. After swapping rows 0 and 2 of a 3x3, the returned array reads {2,
		// 1, 0}.
		for (int i = 0; i < n - 1; i++)
		{
			int bestRowIndex = i;

			// find the index of the maximum element for the pivot
			for (int j = i + 1; j < n; j++)
			{
				if (Math.abs(matrixData[bestRowIndex][i]) < Math.abs(matrixData[j][i]))
				{
					bestRowIndex = j;
				}
			}

			// if the max found is not the current row then swap these 2 rows
			if (bestRowIndex != i)
			{
				// swap matrix row
				double[] matrixRowPointer = matrixData[i];
				matrixData[i] = matrixData[bestRowIndex];
				matrixData[bestRowIndex] = matrixRowPointer;

				// also keep this in permutation matrix for eventual permutation of
				// the result vector
				int copy = permutation_matrix[i];
				permutation_matrix[i] = permutation_matrix[bestRowIndex];
				permutation_matrix[bestRowIndex] = copy;

				if (printSteps)
				{
					System.out.println("Swaped row " + i + " and " + bestRowIndex + " .");
					System.out.println(this);
				}
			}

			if (printSteps)
			{
				System.out.println("Pivot: " + matrixData[i][i]);
			}

			if (areApproximatelyEqual(matrixData[i][i], 0, epsilon))
			{
				throw new IllegalArgumentException("LUP decompose tried to divide by 0.");
			}

			for (int j = i + 1; j < n; j++)
			{
				matrixData[j][i] /= matrixData[i][i];

				for (int k = i + 1; k < n; k++)
				{
					matrixData[j][k] -= matrixData[j][i] * matrixData[i][k];
				}
			}

			if (printSteps)
			{
				System.out.println(this);
			}
		}

		return permutation_matrix;
	}

	public void transpose()
	{
		double[][] transposed = new double[m][n];

		perform((row) -> (column) -> {
			transposed[column][row] = matrixData[row][column];
		});

		this.matrixData = transposed;

		int temp = n;
		n = m;
		m = temp;
	}

	public void resize(int newN, int newM)
	{
		// Keeps the overlapping top-left block and zero-fills new cells; an unchanged size returns
		// without copying.
		if (n == newN && m == newM)
			return;

		double[][] newMatrixData = new double[newN][newM];

		final int min_n = Math.min(n, newN);
		final int min_m = Math.min(m, newM);

		for (int i = 0; i < min_n; i++)
		{
			for (int j = 0; j < min_m; j++)
			{
				newMatrixData[i][j] = matrixData[i][j];
			}
		}

		this.matrixData = newMatrixData;
		n = newN;
		m = newM;
	}

	public void changeColumnOrder(int[] permutationVector)
	{
		// Reorders every row so that column j ends up with the value originally at column
		// permutationVector[j]. order records which original column now sits at each position, so
		// the search finds values moved by earlier swaps. Row {a,b,c} with {2,0,1} becomes
		// {c,a,b}. The vector must be a permutation of 0..m-1, or the search runs past the array.
		for (int i = 0; i < n; i++)
		{
			int[] order = new int[m];
			for (int j = 0; j < m; j++)
				order[j] = j;

			for (int j = 0; j < m; j++)
			{
				int index = 0;
				while (order[index] != permutationVector[j])
				{
					index++;
				}

				// swap
				int temp = order[j];
				order[j] = order[index];
				order[index] = temp;

				double temp2 = matrixData[i][j];
				matrixData[i][j] = matrixData[i][index];
				matrixData[i][index] = temp2;
			}
		}
	}

	public Matrix multiply(double scalar)
	{
		// Scales in place and returns this.
		return this.perform((row) -> (column) -> matrixData[row][column] *= scalar);
	}

	public void multiply(Matrix other)
	{
		// Replaces this matrix's shape and data with the product this times other.
		Matrix multiplyResult = Matrix.multiply(this, other);

		this.n = multiplyResult.n;
		this.m = multiplyResult.m;
		this.matrixData = multiplyResult.matrixData;
	}

	public Matrix add(Matrix other)
	{
		// add and sub change this matrix in place and require identical dimensions.
		this.checkDimension(other);

		return this.perform((row) -> (column) -> matrixData[row][column] += other.matrixData[row][column]);
	}

	public Matrix sub(Matrix other)
	{
		this.checkDimension(other);

		return this.perform((row) -> (column) -> matrixData[row][column] -= other.matrixData[row][column]);
	}

	public void copy(Matrix other)
	{
		this.checkDimension(other);

		// Writes into this matrix's existing array, so the shapes must match; other is not
		// changed.
		this.perform((row) -> (column) -> matrixData[row][column] = other.matrixData[row][column]);
	}

	private void checkDimension(Matrix matrix)
	{
		if (!areSameSize(this, matrix))
		{
			throw new IllegalArgumentException("Matrix dimension do not match!");
		}
	}

	private Matrix perform(IntFunction<IntConsumer> function)
	{
		// Visits every cell in row-major order, applying the outer function again for each cell,
		// and returns this.
		for (int i = 0; i < n; i++)
		{
			for (int j = 0; j < m; j++)
			{
				function.apply(i).accept(j);
			}
		}

		return this;
	}

	@Override
	public String toString()
	{
		// The rounding factor is 10 to the power of -log10(epsilon) truncated to an int, at least
		// 1, held as a double so that small epsilons do not overflow it. Each value is rounded half
		// up by that factor, with tabs between values and newlines between rows.
		double precision = Math.pow(10, Math.max((int) ((Math.log(epsilon) / Math.log(10) * -1)), 0));

		StringBuilder stringBuilder = new StringBuilder();

		for (int i = 0; i < n; i++)
		{
			if (i != 0)
				stringBuilder.append('\n');

			for (int j = 0; j < m; j++)
			{
				stringBuilder.append(Math.floor((matrixData[i][j] * precision) + 0.5) / precision)
						.append('\t');
			}
		}

		return stringBuilder.toString();
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		long temp;
		// Epsilon is part of the hash, consistent with equals.
		temp = Double.doubleToLongBits(epsilon);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + m;
		result = prime * result + Arrays.deepHashCode(matrixData);
		result = prime * result + n;
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Matrix other = (Matrix) obj;
		// Compares epsilon and every entry exactly; the tolerance is not applied here.
		if (Double.doubleToLongBits(epsilon) != Double.doubleToLongBits(other.epsilon))
			return false;
		if (m != other.m)
			return false;
		if (!Arrays.deepEquals(matrixData, other.matrixData))
			return false;
		if (n != other.n)
			return false;
		return true;
	}

	@Override
	public Matrix clone()
	{
		// A deep copy through the copy constructor rather than super.clone; epsilon is kept.
		return new Matrix(this);
	}

	public static Matrix lu(Matrix matrix, Matrix vectorB, boolean print)
	{
		// Rescales the caller's matrix and vectorB in place before solving, so both arguments
		// change. b is then copied, and the decomposition runs on a clone.
		matrix.preprocessFor(vectorB);

		Matrix b = new Matrix(vectorB);

		Matrix lu = matrix.getLuDecomposeIfSquare(print);

		return performForwardBackwardSubstitute(b, lu);
	}

	public static Matrix lup(Matrix matrix, Matrix vectorB, boolean print)
	{
		matrix.preprocessFor(vectorB);

		Matrix b = new Matrix(vectorB);

		int[] permutation_matrix_holder = new int[matrix.n];
		Matrix lup = matrix.getLupDecomposeIfSquare(print, permutation_matrix_holder);

		// Reorders b to follow the pivot row swaps, because L times U equals the row-permuted
		// matrix.
		b.changeColumnOrder(permutation_matrix_holder);

		return performForwardBackwardSubstitute(b, lup);
	}

	public static Matrix invers(Matrix matrix)
	{
		// Solves once per unit vector and writes each solution into column i of the result.
		// preprocessFor is not called, so the input matrix is unchanged.
		int[] permutation_matrix_holder = new int[matrix.n];
		Matrix lup = matrix.getLupDecomposeIfSquare(false, permutation_matrix_holder);

		double[][] result = new double[matrix.n][matrix.m];

		for (int i = 0; i < matrix.n; i++)
		{
			double[][] e = new double[1][matrix.n];
			e[0][i] = 1;
			Matrix eM = new Matrix(1, matrix.m, e);
			eM.changeColumnOrder(permutation_matrix_holder);

			Matrix c = performForwardBackwardSubstitute(eM, lup);

			for (int j = 0; j < matrix.m; j++)
			{
				result[j][i] = c.matrixData[0][j];
			}
		}

		return new Matrix(matrix.m, matrix.n, result);
	}

	private static Matrix performForwardBackwardSubstitute(Matrix b, Matrix lup)
	{
		// Splits the combined storage into L and U, then solves L y = b and U x = y; x comes back
		// as a one-row matrix.
		Matrix lower = lup.getLowerMatrix();
		Matrix upper = lup.getUpperMatrix();

		Matrix y = lower.forwardSubstitute(b);
		Matrix x = upper.backwardSubstitute(y);
		return x;
	}

	public static Matrix multiply(Matrix first, Matrix second)
	{
		if (!canMultiply(first, second))
		{
			throw new IllegalArgumentException("Illegal matrix multiplication! Matrix dimensions do not match.");
		}

		// The result is first.n by second.m: a 2x3 times a 3x4 gives a 2x4.
		Matrix result = new Matrix(first.n, second.m);

		for (int i = 0; i < result.n; i++)
		{
			for (int j = 0; j < result.m; j++)
			{
				result.matrixData[i][j] = 0;

				for (int k = 0; k < first.m; k++)
				{
					result.matrixData[i][j] += first.matrixData[i][k] * second.matrixData[k][j];
				}
			}
		}

		return result;
	}

	public static Matrix multiply(Matrix matrix, double scalar)
	{
		// The static arithmetic variants clone their first operand and leave both arguments
		// untouched.
		Matrix clone = matrix.clone();
		clone.multiply(scalar);
		return clone;
	}

	public static Matrix add(Matrix first, Matrix second)
	{
		Matrix clone = first.clone();
		return clone.add(second);
	}

	public static Matrix sub(Matrix first, Matrix other)
	{
		return first.clone().sub(other);
	}

	private static boolean canMultiply(Matrix matrix1, Matrix matrix2)
	{
		if (matrix1.m == matrix2.n)
			return true;
		return false;
	}

	private static boolean areSameSize(Matrix matrix1, Matrix matrix2)
	{
		if (matrix1.n == matrix2.n && matrix1.m == matrix2.m)
			return true;
		return false;
	}

	private static boolean areApproximatelyEqual(double value1, double value2, double epsilon)
	{
		// The tolerance is inclusive: a difference exactly equal to epsilon still counts as equal.
		if (Math.abs(value1 - value2) <= epsilon)
			return true;
		return false;
	}
}
