/*
 * Callback that takes three int arguments in one accept call and returns nothing.
 */
package app.callback;

public interface IntTripleCallback {
    void accept(int a, int b, int c);
}
