package exceptions;

/**
 * Rethrows checked exceptions from callbacks that cannot declare them.
 */
public final class RuntimeExceptions {

    private RuntimeExceptions() {
    }

    /**
     * Returns e itself when it is unchecked, else e wrapped in a RuntimeException; callers write
     * "throw RuntimeExceptions.propagate(e)".
     */
    public static RuntimeException propagate(Exception e) {
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }
        return new RuntimeException(e);
    }
}
