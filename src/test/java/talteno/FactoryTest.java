/*
 * Checks the reflective factory. It creates objects from a class name, a package and constructor
 * arguments, and wraps an instance in decorators given by name. The nested Supplier classes serve
 * as a base and two decorators, so the output shows the order in which decorators are applied.
 */
package talteno;

import static org.junit.jupiter.api.Assertions.*;

import function.IFunction;

import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class FactoryTest {

    /**
     * Nested classes are named by their binary name, such as FactoryTest$Word, when passed to the
     * factory.
     */
    public static class Word implements Supplier<String> {
        @Override
        public String get() {
            return "word";
        }
    }

    public static class Exclaim implements Supplier<String> {
        private final Supplier<String> inner;

        Exclaim(Supplier<String> inner) {
            this.inner = inner;
        }

        @Override
        public String get() {
            return inner.get() + "!";
        }
    }

    public static class Quote implements Supplier<String> {
        private final Supplier<String> inner;

        Quote(Supplier<String> inner) {
            this.inner = inner;
        }

        @Override
        public String get() {
            return "'" + inner.get() + "'";
        }
    }

    @Test
    void createsByClassNameWithConstructorArguments() throws Exception {
        // XPowerN from function.common is built with the int 3, so an input of 2 gives 2^3 = 8.
        IFunction<double[]> cube = Factory.getInstance("XPowerN", "function.common", new Class<?>[]{int.class}, new Object[]{3});

        assertEquals(8, cube.applyAsDouble(new double[]{2}));
        // An unknown class name raises ClassNotFoundException.
        assertThrows(ClassNotFoundException.class, () -> Factory.getInstance("function.common.Missing"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void decoratorsAreAppliedInOrder() throws Exception {
        // Exclaim wraps the base first and Quote wraps that, giving 'word!'.
        Supplier<String> decorated = Factory.getDecoratedInstance(Supplier.class, "FactoryTest$Word", "talteno",
                "FactoryTest$Exclaim", "FactoryTest$Quote");

        assertEquals("'word!'", decorated.get());
        // Decorating an existing instance in the opposite order gives 'word'!.
        assertEquals("'word'!", Factory.decorate(Supplier.class, "talteno", new Word(), "FactoryTest$Quote",
                "FactoryTest$Exclaim").get());
    }
}
