/*
 * Supplier whose get may throw checked exceptions; ExceptionMaskingSupplier adapts it.
 */
package utilities.function;

public interface ThrowableSupplier<T>
{
	T get() throws Exception;
}
