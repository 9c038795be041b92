/*
 * A Runnable whose run does nothing; it keeps a reference to the LoginCallback that created it.
 */
package app.im.react;

public class NoOpRunnable implements Runnable {

    private final LoginCallback owner;

    public NoOpRunnable(LoginCallback owner) {

        this.owner = owner;
    }

    @Override
    public void run() {
        // Intentionally does nothing.
    }
}
