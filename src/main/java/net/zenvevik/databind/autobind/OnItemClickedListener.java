/*
 * Callback that receives the element behind a clicked row or child view.
 */
package net.zenvevik.databind.autobind;

public interface OnItemClickedListener<T> {
    void onItemClicked(T item);
}
