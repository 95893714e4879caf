/*
 * Marker interface with no members, used as the bound for every resolver and factory type.
 */
package net.zenvevik.app.viewmodel;

public interface ViewModel {
}
