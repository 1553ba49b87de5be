/*
 * Holds two values that belong together, a left and a right one, fixed at construction.
 */
package dataModels;

public record Pair<L, R>(L left, R right) {

    public static <L, R> Pair<L, R> of(L left, R right) {
        return new Pair<>(left, right);
    }
}
