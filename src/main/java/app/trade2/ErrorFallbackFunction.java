package app.trade2;

/**
 * Maps any throwable to the constant given at construction, whatever the error's type.
 */
public final class ErrorFallbackFunction implements gb.o_2<Throwable, Long> {
    public final long value;

    public ErrorFallbackFunction(final long value) {
        this.value = value;
    }

    @Override
    public Long apply_2(final Throwable throwable) throws Exception {
        return value;
    }
}
