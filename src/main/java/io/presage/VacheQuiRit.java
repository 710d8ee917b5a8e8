/*
 * A package-private abstract base that stores an argument count fixed at construction.
 */
package io.presage;

/** The base of this package's function objects, taking the number of their arguments. */
abstract class VacheQuiRit {

    private final int arity;

    VacheQuiRit(int arity) {
        this.arity = arity;
    }
}
