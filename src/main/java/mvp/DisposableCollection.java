package mvp;

/**
 * Interface for managing keyed collections of disposables.
 */
public interface DisposableCollection<T> {

    /** Whether the mapping for the given key holds a value that is still active. */
    boolean isActive(int key);

    /** Disposes and removes the mapping for the given key. */
    boolean remove(int key);

    /** Adds new mapping. */
    void put(int key, T data);

    /** Checks if the container contains mapping for given key. */
    boolean contains2(int key);

    /** Returns a data from current mapping. */
    T get2(int key);

    /**
     * Disposes all mapping. No data from disposed mapping should be received.
     */
    void clear();
}
