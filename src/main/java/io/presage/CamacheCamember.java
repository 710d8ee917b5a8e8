/*
 * A package-private interface with one method that answers an object.
 */
package io.presage;

/** Something that gives a value. */
interface CamacheCamember {

    Object getValue();
}
