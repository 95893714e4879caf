/*
 * Marks a view model that accepts the shared AppDataContext after creation.
 */
package net.zenvevik.arcub;

public interface InjectDataContext {
    void setDataContext(AppDataContext dataContext);
}
