/*
 * Empty holder class; it declares no members.
 */
package net.zenvevik.arcub.bindsupport;

public class BindingConverters {
}
