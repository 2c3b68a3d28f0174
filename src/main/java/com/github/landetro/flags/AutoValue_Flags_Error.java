/*
 * Holds a Flags.Error's message pattern and its varargs object, both required to be non-null, and
 * gives the error value-based equality and hashing over those two fields.
 */
package com.github.landetro.flags;

/**
 * Immutable value implementation of {@link Flags.Error}.
 */
final class AutoValue_Flags_Error extends Flags.Error {

    private final String message;
    private final Object varargs;

    AutoValue_Flags_Error(
        String message,
        Object varargs) {
        // Rejecting nulls here lets equals and hashCode use both fields without null checks.
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        this.message = message;
        if (varargs == null) {
            throw new NullPointerException("Null varargs");
        }
        this.varargs = varargs;
    }

    /**
     * Message pattern for string formatting
     */
    @Override
    public String message() {
        return message;
    }

    @Override
    protected Object varargs() {
        return varargs;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Flags.Error, not only this class, and compares it through its accessors.
        if (o instanceof Flags.Error) {
            Flags.Error that = (Flags.Error) o;
            return
                this.message.equals(that.message())
                && this.varargs.equals(that.varargs());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and then XOR-ing in that field's hash,
        // starting from 1.
        h *= 1000003;
        h ^= message.hashCode();
        h *= 1000003;
        h ^= varargs.hashCode();
        return h;
    }
}
