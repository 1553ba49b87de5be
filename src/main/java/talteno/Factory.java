package talteno;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

import javax.annotation.Nonnull;

/**
 * This generic class lets us load other classes by class names given at
 * run-time. It also allows creating decorated versions of that object by
 * any number of decorating classes.
 */
public class Factory {
    
    private static final Class<?>[] emptyClazzArray = new Class<?>[0];
    private static final Object[] emptyObjectArray = new Object[0];

    /**
     * className is looked up inside package path, so ("Foo", "a.b") loads "a.b.Foo".
     */
    public static <T> T getInstance(final String className, final String path) throws Exception {
        return getInstance(combine(className, path));
    }
    
    public static <T> T getInstance(final String fullClassName) throws Exception {
        return getInstance(fullClassName, Factory.emptyClazzArray, Factory.emptyObjectArray);
    }

    public static <T> T getInstance(
            final String className,
            final String path,
            final Class<?>[] classTypes,
            final Object[] constructorArguments) throws Exception {
        return getInstance(combine(className, path), classTypes, constructorArguments);
        
    }
    
    /** returns an instance of the given class, using the given constructor arguments */
    public static <T> T getInstance(
            final String fullClassName,
            final Class<?>[] classTypes,
            final Object[] constructorArguments) throws Exception {
        // Unchecked cast: a mismatch with T surfaces only later as a ClassCastException at the
        // caller.
        final Class<T> clazz = (Class<T>) Class.forName(fullClassName);
        // Looks up only constructors declared on the class itself, so classTypes must match the
        // parameter types exactly.
        final Constructor<T> constructor = clazz.getDeclaredConstructor(classTypes);
        // Lets non-public constructors be called as well.
        constructor.setAccessible(true);
        return constructor.newInstance(constructorArguments);
    }

    /** returns a decorated instance of the given class
     * 
     * @param <T> base class
     * @param baseClass type the decorators take as their constructor argument
     * @param className top level class name
     * @param path package all classes involved in the object creation reside in
     * @param decorationClassNames class names of classes decorating the given base object
     * (all decoration class names need to be in the given package)
     * Any decoration will be applied in the order specified (first to last)
     * @return a new instance of the decorated class
     * @throws Exception if a class cannot be loaded or instantiated
     */
    public static <T> T getDecoratedInstance(
            final Class<T> baseClass,
            @Nonnull final String className,
            @Nonnull final String path,
            @Nonnull final String... decorationClassNames)
            throws Exception {
        // The base class is built with its no-argument constructor.
        T instance = getInstance(className, path);
        
        // apply decoration: any number of decoration layers on the base object
        instance = decorate(baseClass, path, instance, decorationClassNames);
        return instance;
    }

    /**
     * Wraps instance with each decorator in turn, each one taking the previous result; an empty
     * decoration list returns instance unchanged.
     */
    public static <T> T decorate(
            final Class<T> baseClass,
            final String path,
            T instance,
            final String... decorationClassNames) throws Exception {

        // Each decorator constructor must take exactly one parameter of type baseClass, not of a
        // subtype.
        final Class[] decoratorArgumentClass = (Class[]) Array.newInstance(Class.class, 1);
        decoratorArgumentClass[0] = baseClass;
        // The argument array is reused; its element is overwritten before each construction.
        final Object[] decoratorArgument = (Object[]) Array.newInstance(decoratorArgumentClass[0], 1);
        
        for (final String decoration : decorationClassNames) {
            decoratorArgument[0] = instance;
            instance = getInstance(decoration, path, decoratorArgumentClass, decoratorArgument);
        }
        return instance;
    }
    
    public static String combine(final String className, final String path) {
        // Arguments are reversed: the second is the package prefix, the first the simple name.
        return path + "." + className;
    }
}
