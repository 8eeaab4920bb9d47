/*
 * An Observer may also implement this to be told when its stream completes.
 */
package mvp;

public interface CompletionListener {

    void onComplete();
}
