/*
 * A single-constant enum, so its one value is compared by identity.
 */
package io.presage;

/** The value given where there is nothing else to give. */
enum Sentinel {
    INSTANCE
}
